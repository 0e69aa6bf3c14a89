/*
 * Starts the MIDlet headless in MicroEmulator before each test, then drives it by sending commands
 * through the display access and checking which screen is current and what the table model holds.
 * The midlet and display fields are set in start and shared by the helpers. A screen change passes
 * through the host's event queue, so each step first waits in current for the screen it needs
 * before sending the next command.
 */
package valvavik;

import static org.junit.Assert.*;

import java.lang.reflect.Method;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.CustomItem;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextBox;
import org.junit.Before;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.netbeans.microedition.lcdui.SimpleTableModel;

/** Each test starts the MIDlet in MicroEmulator, headless, and presses its commands as the host does. */
public class MyTableItemMidletTest {
   private MyTableItemMidlet_back midlet;
   private DisplayAccess display;

   @Before
   public void start() {
      // The cast below only works if the MIDlet class comes from the same class loader as this
      // test; otherwise Java throws ClassCastException.
      Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", MyTableItemMidlet_back.class.getName()});
      midlet = (MyTableItemMidlet_back) MIDletBridge.getCurrentMIDlet();
      display = MIDletBridge.getMIDletAccess().getDisplayAccess();
   }

   // The host shows a screen through its event queue, so this waits for it.
   private Displayable current(Displayable expected) throws InterruptedException {
      // Polls at most 100 times at 50 ms, about five seconds. It then returns whatever screen is
      // current, so a missing screen fails the caller's assertSame instead of hanging the test.
      for (int i = 0; i < 100 && display.getCurrent() != expected; i++) {
         Thread.sleep(50);
      }
      return display.getCurrent();
   }

   private void edit(String text) throws InterruptedException {
      // The item command on the form opens the text box, so edit must start from the form. Both
      // calls in the test expect the same starting title and text, so the box should show that
      // text each time rather than the previous entry.
      display.commandAction(midlet.get_itemCommand1(), midlet.get_form1());
      TextBox textBox = (TextBox) current(midlet.get_textBox1());
      assertEquals("Edit", textBox.getTitle());
      assertEquals("sdfsdklfjsdddfdfsdf", textBox.getString());
      textBox.setString(text);
      // OK is expected to write the text into the selected cell and return to the form, which the
      // next line waits for.
      display.commandAction(midlet.get_okCommand1(), textBox);
      assertSame(midlet.get_form1(), current(midlet.get_form1()));
   }

   @Test
   public void startShowsTheFormWithTheTable() throws Exception {
      Form form = midlet.get_form1();
      assertSame(form, current(form));
      // The table item must be the form's first item.
      assertSame(midlet.get_tableItem1(), form.get(0));
      SimpleTableModel model = midlet.get_simpleTableModel1();
      assertEquals(4, model.getRowCount());
      // The names must match exactly, including the trailing space in the first one.
      String[] names = {"column1 ", "column 2", "column 3", "column 4"};
      for (int column = 0; column < names.length; column++) {
         assertEquals(names[column], model.getColumnName(column));
      }
   }

   @Test
   public void editCellWritesTheTextIntoTheSelectedCell() throws Exception {
      current(midlet.get_form1());
      edit("first");
      assertEquals("first", midlet.get_simpleTableModel1().getValue(0, 0));

      // traverse is protected in CustomItem, so it is called through reflection. The 176 by 220
      // viewport and the visRect array are passed only to satisfy its signature.
      Method traverse = CustomItem.class.getDeclaredMethod("traverse", int.class, int.class, int.class, int[].class);
      traverse.setAccessible(true);
      // Starting at row 0, column 0: DOWN moves to row 1, and RIGHT twice moves to column 2.
      // getValue takes the column first, so that cell is getValue(2, 1). The assertNull on
      // getValue(1, 2) checks that the column and row were not swapped.
      for (int dir : new int[] {Canvas.DOWN, Canvas.RIGHT, Canvas.RIGHT}) {
         assertTrue((Boolean) traverse.invoke(midlet.get_tableItem1(), dir, 176, 220, new int[4]));
      }
      edit("second");
      assertEquals("second", midlet.get_simpleTableModel1().getValue(2, 1));
      assertNull(midlet.get_simpleTableModel1().getValue(1, 2));
      assertEquals("first", midlet.get_simpleTableModel1().getValue(0, 0));
   }

   @Test
   public void exitEndsTheMidlet() throws Exception {
      current(midlet.get_form1());
      display.commandAction(midlet.get_exitCommand1(), midlet.get_form1());
      // After exit, the bridge should no longer report this MIDlet as current.
      assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
   }
}
