package valvavik;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

import org.netbeans.microedition.lcdui.SimpleTableModel;
import org.netbeans.microedition.lcdui.TableItem;

/**
 * A simple MIDlet that use TableItem widget to display and edit table data.
 *
 */
public class MyTableItemMidlet_back extends MIDlet implements CommandListener {
   private SimpleTableModel simpleTableModel1;

   private Form form1;
   private Command exitCommand1;
   private Command itemCommand1;
   private TextBox textBox1;
   private Command okCommand1;
   private TableItem tableItem1;

   /**
    * The MyTableItemMidlet_back constructor.
    */
   public MyTableItemMidlet_back() {
      initialize();
   }
   
   /**
    * A class initializer. It is invoked from the MIDlet constructor,
    * before startApp is called.
    */
   private void initialize() {
      getDisplay().setCurrent(get_form1());
   }
   // handles the command events of the form and the text box
   public void commandAction(Command command, Displayable displayable) {
      // The identity checks rely on each screen being created once by its lazy getter. textBox1
      // stays null until the first edit, and the comparison is still valid then.
      if (displayable == textBox1) {
            if (command == okCommand1) {
                // The cell is read when Ok is pressed. The form is not shown while editing, so
                // this is the cell that was selected when Edit Cell was chosen.
                int row = tableItem1.getSelectedCellRow();
                int column = tableItem1.getSelectedCellColumn();
                simpleTableModel1.setValue(column,row, textBox1.getString());
                // Notifies the model's listeners, such as the table item, so the edited value is
                // redrawn when the form returns.
                simpleTableModel1.fireTableModelChanged();
                getDisplay().setCurrent(get_form1());
            }
        } else if (displayable == form1) {
            if (command == exitCommand1) {
                exitMIDlet();
            } else if (command == itemCommand1) {
                // The editor always starts from this fixed text. The cell's current value is not
                // loaded, and the previous input is discarded.
                get_textBox1().setString("sdfsdklfjsdddfdfsdf");
                getDisplay().setCurrent(get_textBox1());
            }
        }
      
      
   }
   
   /**
    * Returns a display instance.
    * @return the display instance.
    */
   public Display getDisplay () {
      return Display.getDisplay(this);
   }
   
   /**
    * Exit MIDlet.
    */
   public void exitMIDlet() {
      // notifyDestroyed does not call destroyApp itself, so destroyApp is called explicitly before
      // it.
      getDisplay().setCurrent(null);
      destroyApp(true);
      notifyDestroyed();
   }
   
   /**
    * Called when the MIDlet is started. The MIDlet's logic is event-driven,
    * so nothing is done here.
    */
   public void startApp() {
   }
   
   /**
    * Called when the MIDlet is paused.
    */
   public void pauseApp() {
   }
   
   /**
    * This method should destroy the MIDlet. Finalization code such as closing
    * record stores should be placed here.
    * @param unconditional If true when this method is called, the MIDlet must 
    *    cleanup and release all resources. If false the MIDlet may throw 
    *    MIDletStateChangeException  to indicate it does not want to be destroyed 
    *    at this time.
    */
   public void destroyApp(boolean unconditional) {
   }
   
   /**
    * Returns an initiliazed instance of simpleTableModel1 component.
    * @return the initialized component instance
    */
   public SimpleTableModel get_simpleTableModel1 () {
      if (simpleTableModel1 == null) {
         simpleTableModel1 = new SimpleTableModel();
         // This is a 4x4 grid. The first column starts as empty strings and the other cells start
         // as null until edited.
         simpleTableModel1.setValues (new String [][] {{"", null, null, null},
         {"", null, null, null},
         {"", null, null, null},
         {"", null, null, null}});
         simpleTableModel1.setColumnNames (new String [] {"column1 ", "column 2", "column 3", "column 4"});
      }
      return simpleTableModel1;
   }
   
   /**
    * Returns an initiliazed instance of form1 component.
    * @return the initialized component instance
    */
   public Form get_form1 () {
      if (form1 == null) {
         form1 = new Form (null, new Item[] {get_tableItem1()});
         form1.addCommand(get_exitCommand1());
         form1.addCommand(get_itemCommand1());
         form1.setCommandListener(this);
      }
      return form1;
   }
   
   /**
    * Returns an initiliazed instance of exitCommand1 component.
    * @return the initialized component instance
    */
   public Command get_exitCommand1 () {
      if (exitCommand1 == null) {
         exitCommand1 = new Command ("Exit", Command.EXIT, 1);
      }
      return exitCommand1;
   }
   
   /**
    * Returns an initiliazed instance of itemCommand1 component.
    * @return the initialized component instance
    */
   public Command get_itemCommand1 () {
      if (itemCommand1 == null) {
         itemCommand1 = new Command ("Edit Cell", Command.ITEM, 1);
      }
      return itemCommand1;
   }
   
   /**
    * Returns an initiliazed instance of textBox1 component.
    * @return the initialized component instance
    */
   public TextBox get_textBox1 () {
      if (textBox1 == null) {
         // Input is capped at 120 characters with no input constraint. setString with longer text
         // throws IllegalArgumentException.
         textBox1 = new TextBox ("Edit", "", 120, TextField.ANY);
         textBox1.addCommand(get_okCommand1());
         textBox1.setCommandListener(this);
      }
      return textBox1;
   }
   
   /**
    * Returns an initiliazed instance of okCommand1 component.
    * @return the initialized component instance
    */
   public Command get_okCommand1 () {
      if (okCommand1 == null) {
         okCommand1 = new Command ("Ok", Command.OK, 1);
      }
      return okCommand1;
   }
   
   /**
    * Returns an initiliazed instance of tableItem1 component.
    * @return the initialized component instance
    */
   public TableItem get_tableItem1 () {
      if (tableItem1 == null) {
         // The table item needs the Display. Building it also builds the model.
         tableItem1 = new TableItem (getDisplay(), "TableItem example\n", get_simpleTableModel1());
      }
      return tableItem1;
   }
}
