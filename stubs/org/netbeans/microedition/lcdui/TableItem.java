/*
 * Stand-in for TableItem of NetBeans' MIDP components library, which no registry serves.
 * Own code, written from the callers in valvavik.MyTableItemMidlet_back: a custom item that draws
 * its model as a grid under a header row of column names and moves a selected cell on traversal.
 */
package org.netbeans.microedition.lcdui;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CustomItem;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class TableItem extends CustomItem {
   private static final int CELL_WIDTH = 43;
   private final Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
   private final SimpleTableModel model;
   private int selectedRow;
   private int selectedColumn;

   // The display is not needed to draw the table here.
   public TableItem(Display display, String label, SimpleTableModel model) {
      super(label);
      this.model = model;
      model.addTableModelListener(this);
   }

   public int getSelectedCellRow() {
      return selectedRow;
   }

   public int getSelectedCellColumn() {
      return selectedColumn;
   }

   void tableModelChanged() {
      repaint();
   }

   protected int getMinContentWidth() {
      return model.getColumnCount() * CELL_WIDTH + 1;
   }

   protected int getMinContentHeight() {
      return (model.getRowCount() + 2) * (font.getHeight() + 2) + 1;
   }

   protected int getPrefContentWidth(int height) {
      return getMinContentWidth();
   }

   protected int getPrefContentHeight(int width) {
      return getMinContentHeight();
   }

   // Row -1 is the header: each column name on two lines, split at its first space. A null cell
   // stays blank, and a text wider than its cell is cut at the cell's edge.
   protected void paint(Graphics g, int w, int h) {
      int cellHeight = font.getHeight() + 2;
      int clipX = g.getClipX(), clipY = g.getClipY();
      int clipWidth = g.getClipWidth(), clipHeight = g.getClipHeight();
      g.setFont(font);
      for (int row = -1; row < model.getRowCount(); row++) {
         int y = row < 0 ? 0 : (row + 2) * cellHeight;
         int height = row < 0 ? 2 * cellHeight : cellHeight;
         for (int column = 0; column < model.getColumnCount(); column++) {
            int x = column * CELL_WIDTH;
            if (row == selectedRow && column == selectedColumn) {
               g.setColor(0xC0C0FF);
               g.fillRect(x, y, CELL_WIDTH, height);
            }
            g.setColor(0);
            g.drawRect(x, y, CELL_WIDTH, height);
            g.clipRect(x, y, CELL_WIDTH, height);
            if (row < 0) {
               String name = model.getColumnName(column) + " ";
               int space = name.indexOf(' ');
               g.drawString(name.substring(0, space), x + 1, 1, Graphics.TOP | Graphics.LEFT);
               g.drawString(name.substring(space + 1), x + 1, cellHeight, Graphics.TOP | Graphics.LEFT);
            } else if (model.getValue(column, row) != null) {
               g.drawString(model.getValue(column, row), x + 1, y + 1, Graphics.TOP | Graphics.LEFT);
            }
            g.setClip(clipX, clipY, clipWidth, clipHeight);
         }
      }
   }

   // Moves the selection one cell; at the grid's edge it stays and lets the focus leave the item.
   protected boolean traverse(int dir, int viewportWidth, int viewportHeight, int[] visRect_inout) {
      int row = selectedRow + (dir == Canvas.DOWN ? 1 : dir == Canvas.UP ? -1 : 0);
      int column = selectedColumn + (dir == Canvas.RIGHT ? 1 : dir == Canvas.LEFT ? -1 : 0);
      if (row < 0 || row >= model.getRowCount() || column < 0 || column >= model.getColumnCount()) {
         return false;
      }
      selectedRow = row;
      selectedColumn = column;
      repaint();
      return true;
   }
}
