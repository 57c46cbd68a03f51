package com.lanvebex.catweb.misc.panel;

import java.awt.AWTEvent;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * ComboBox's listener, on the arrow, the text field and the PopupMenu.
 */
class ComboListener
extends MouseAdapter
implements FocusListener,KeyListener,ActionListener
{

  // The Combo
  ComboBox cb;

  public ComboListener
  (ComboBox comboBox)
    {
      cb = comboBox;
    }

  public void focusGained(FocusEvent e) {
  }

  public void focusLost(FocusEvent e) {
  }

  /**
   * A press on the down arrow drops down the list
   * @param e the event to be processed
   */
  public void mousePressed(MouseEvent e) {
    if (e.getSource() == cb.lda) SendActionFromLDA(e);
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
    if ((e.getSource() == cb.lda) && (e.getKeyChar() == ' ')) SendActionFromLDA(e);
  }

  /**
   * From the down arrow drops down the list; from the PopupMenu, the chosen item's label goes
   * into the text field.
   * @param e the event to be processed
   */
  public void actionPerformed(ActionEvent e) {
    if (e.getSource() == cb.lda) cb.dropDownTheList();
    else if (e.getSource() == cb.dropDown) cb.textField.setText(e.getActionCommand());
  }

  void SendActionFromLDA(AWTEvent e){
    cb.lda.actionListener.actionPerformed(new ActionEvent(e.getSource(),ActionEvent.ACTION_PERFORMED,"Push !"));
  }
}
