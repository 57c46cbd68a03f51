package com.lanvebex.catweb.misc.panel;

import com.lanvebex.catweb.misc.Trace;

import java.awt.AWTEvent;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

/**
 * One listener per combo. It is attached to the arrow, label, text field and items, and, while the
 * list is open, to the combo and its frame.
 */
class ComboListener2
extends MouseAdapter
implements FocusListener,KeyListener,ActionListener,WindowListener, ComponentListener
{
    
  // The Combo
  ComboBox2 cb;
  Frame frame ;

  // To send action event to the parent
  ActionEvent ae;
  
  long listLostFocus = 0L;
  
  //--------------------------------------------------
  // Constructor
  //--------------------------------------------------
  public ComboListener2
  (ComboBox2 comboBox)
    {
      cb = comboBox; 
      frame = ComboBox2.getFrame(this.cb);
    }

  /**
   * Focus Gained
   * @param e the event to be processed
   */
  public void focusGained(FocusEvent e) {
    if (e.getSource() == frame){
      Trace.println("FOCUS");
    }
  }
  /**
   * Focus lost
   * @param e the event to be processed
   */
  public void focusLost(FocusEvent e) {
    // Leaving the text field commits the edit to the label.
    if (e.getSource() == cb.textField) {      
      cb.hideTextField();
    }
  }
  
  /**
   * On the down arrow drops down the list, on the label shows the textfield
   * @param e the event to be processed
   */
  public void mousePressed(MouseEvent e) {
    // The arrow reacts to a press only when there are items to show.
    if ((e.getSource() == cb.lda) && (cb.dropDownList.size() > 0)){
      SendActionFromLDA(e);
    }
    
    if (e.getSource() == cb.label) cb.showTextField();    
  }

  public void keyPressed(KeyEvent e) {
  }
  
  public void keyReleased(KeyEvent e) {
  }
  /**
   * The space key on the down arrow drops down the list
   * @param e the event to be processed
   */
  public void keyTyped(KeyEvent e) {
    if (e.getSource() == cb.lda){
      if (e.getKeyChar() == ' '){
	      SendActionFromLDA(e);
      }    
    }  
  }
  
  /**
   * From the down arrow toggles the list, from the text field ends the edit, otherwise takes the
   * chosen item
   * @param e the event to be processed
   */
  public void actionPerformed(ActionEvent e) {
    // Events from the arrow toggle the list open or closed.
    if (e.getSource() == cb.lda){
      if (cb.dropDownWindow == null) {
	      cb.dropDownTheList();
      }
      else cb.killWindow();            
    }
    else if (e.getSource() != cb.textField){
      cb.textField.setText(e.getActionCommand());
      cb.label.setText(e.getActionCommand());
      cb.killWindow();                
      cb.repaint();
      cb.fireItemEvent(e.getActionCommand());
    }
    else {
      cb.hideTextField();
    }
  }
  
  void SendActionFromLDA(AWTEvent e){
    // The event keeps the arrow as its source, so actionPerformed treats it as a toggle.
    ae = new ActionEvent(e.getSource(),ActionEvent.ACTION_PERFORMED,"Push !");
    cb.lda.actionListener.actionPerformed(ae);          
  }
  //----------------------------------------------------------------------
  //
  // Changes of the owner frame close the list
  //
  //----------------------------------------------------------------------
  public void windowActivated(WindowEvent e) {
    // Bringing the frame back to the front closes the list.
    Trace.println("Active");
    cb.killWindow();
  }
  public void windowOpened(WindowEvent e) {}
  public void windowClosing(WindowEvent e) {cb.killWindow();}
  public void windowClosed(WindowEvent e) {cb.killWindow();}
  public void windowIconified(WindowEvent e) {cb.killWindow();}
  public void windowDeiconified(WindowEvent e) {}
  public void windowDeactivated(WindowEvent e) {
      Trace.println("Window deactivated");
  }

  /**
   * Resize, move, show and hide events come from both the frame and the combo, and each of them
   * closes the list.
   */
  public void componentResized(ComponentEvent e){
    Trace.println("Resized !");
    cb.killWindow();
  }

  public void componentMoved(ComponentEvent e){
    Trace.println("Moved !");
    cb.killWindow();
  }

  public void componentShown(ComponentEvent e){
    Trace.println("Show");
    cb.killWindow();
  }

  public void componentHidden(ComponentEvent e){
    Trace.println("Hide !");
    cb.killWindow();
  }


}
