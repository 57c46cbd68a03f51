/*
 * Shows the three panel controls side by side in a Frame, laid out left to right with 10 px gaps,
 * and echoes their events to standard output. Closing the window ends the program, because an AWT
 * Frame does nothing by itself when its close box is pressed.
 */
import com.lanvebex.catweb.misc.panel.CellBool;
import com.lanvebex.catweb.misc.panel.ComboBox;
import com.lanvebex.catweb.misc.panel.ComboBox2;

import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * The three controls in a Frame. Prints CellBool's action commands and ComboBox2's item events.
 */
public class Example {

  public static void main(String[] args){
    Frame frame = new Frame("catweb panel controls");
    frame.setLayout(new FlowLayout(FlowLayout.LEFT,10,10));

    CellBool cell = new CellBool();
    cell.addActionListener(new ActionListener(){
      public void actionPerformed(ActionEvent e){ System.out.println("CellBool: "+e.getActionCommand()); }
    });

    ComboBox combo = new ComboBox(12);
    combo.add("Red");
    combo.add("Green");
    combo.add("Blue");

    // The constructor's string is the starting text, as ComboBox2Test checks. Adding it again as
    // an item lets the user pick it back after choosing another.
    ComboBox2 combo2 = new ComboBox2("Paris");
    combo2.addItem("Paris");
    combo2.addItem("London");
    // The separator takes a row of its own in the list, and clicking it chooses nothing.
    combo2.addSeparator();
    combo2.addItem("Rome");
    combo2.addItemListener(new ItemListener(){
      public void itemStateChanged(ItemEvent e){ System.out.println("ComboBox2: "+e.getItem()); }
    });

    frame.add(cell);
    frame.add(combo);
    frame.add(combo2);
    frame.addWindowListener(new WindowAdapter(){
      public void windowClosing(WindowEvent e){ System.exit(0); }
    });
    frame.setSize(420,200);
    frame.setVisible(true);
  }
}
