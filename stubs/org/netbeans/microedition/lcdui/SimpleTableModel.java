/*
 * Stand-in for SimpleTableModel of NetBeans' MIDP components library, which no registry serves.
 * Own code, written from the callers in valvavik.MyTableItemMidlet_back: it holds a table's values
 * and column names and tells its table items when they change.
 */
package org.netbeans.microedition.lcdui;

import java.util.Vector;

public class SimpleTableModel {
   private String[][] values = new String[0][];
   private String[] columnNames = new String[0];
   private final Vector listeners = new Vector();

   public void setValues(String[][] values) {
      this.values = values;
   }

   public void setColumnNames(String[] columnNames) {
      this.columnNames = columnNames;
   }

   public void setValue(int column, int row, String value) {
      values[row][column] = value;
   }

   public String getValue(int column, int row) {
      return values[row][column];
   }

   public int getRowCount() {
      return values.length;
   }

   public int getColumnCount() {
      return columnNames.length;
   }

   public String getColumnName(int column) {
      return columnNames[column];
   }

   void addTableModelListener(TableItem item) {
      listeners.addElement(item);
   }

   public void fireTableModelChanged() {
      for (int i = 0; i < listeners.size(); i++) {
         ((TableItem) listeners.elementAt(i)).tableModelChanged();
      }
   }
}
