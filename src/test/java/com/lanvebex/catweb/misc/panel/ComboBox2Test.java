/*
 * Checks ComboBox2's drop-down list and in-place editing. The arrow toggles the list window.
 * Choosing a row sets the text and the label, closes the list and fires one item event. Pressing
 * the label shows a text field that commits on Enter or when focus leaves, unless the combo is not
 * editable. The list also closes when another combo's list opens, when the frame moves and on
 * removeAll. While disabled, the combo ignores presses.
 */
package com.lanvebex.catweb.misc.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Button;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.Vector;

import org.junit.Test;

public class ComboBox2Test extends AwtTestCase {

  ComboBox2 combo = new ComboBox2("Paris");
  Vector items = new Vector();

  void fillCombo() {
    combo.addItem("Paris");
    combo.addItem("London");
    combo.addSeparator();
    combo.addItem("Rome");
    // The list records the item of every ItemEvent, so repeated or missing events show up in the
    // assertions.
    combo.addItemListener(e -> items.addElement(e.getItem()));
  }

  void pressArrow(ComboBox2 c) throws Exception {
    mouse(c.lda,MouseEvent.MOUSE_PRESSED);
    // The list window opens through the event queue, so the test waits before checking it.
    idle();
  }

  Component row(int i) {
    // Rows follow fillCombo's order: 0 Paris, 1 London, 2 separator, 3 Rome.
    return (Component) combo.dropDownList.elementAt(i);
  }

  @Test
  public void choosingAnItemSetsTheTextClosesTheListAndTellsOnce() throws Exception {
    fillCombo();
    show(combo);
    pressArrow(combo);
    assertTrue(combo.dropDownWindow.isShowing());
    assertTrue(combo.lda.inFocus);
    assertSame(combo.bp,row(1).getParent());
    // Row 2 is the separator: clicking it must leave the list open.
    click(row(2));
    assertNotNull("the separator does nothing",combo.dropDownWindow);
    click(row(1));
    assertEquals("London",combo.getText());
    assertEquals("London",combo.label.getText());
    assertNull(combo.dropDownWindow);
    assertFalse(combo.lda.inFocus);
    assertEquals("[London]",items.toString());
    pressArrow(combo);
    // The first press reopens the list, and the second closes it again.
    pressArrow(combo);
    assertNull("a second press closes the list",combo.dropDownWindow);
  }

  @Test
  public void labelPressEditsTheTextUntilEnterOrFocusLeaves() throws Exception {
    Button other = new Button("other");
    fillCombo();
    show(combo,other);
    mouse(combo.label,MouseEvent.MOUSE_PRESSED);
    idle();
    // A width above 0 means the text field is shown over the label; 0 means it is hidden.
    assertTrue(combo.textField.getWidth() > 0);
    assertEquals("Paris",combo.textField.getText());
    edt(() -> combo.textField.setText("Berlin"));
    // Enter on the text field arrives as an action event. It copies the text to the label and
    // hides the field.
    action(combo.textField,"Berlin");
    assertEquals("Berlin",combo.label.getText());
    assertEquals(0,combo.textField.getWidth());
    mouse(combo.label,MouseEvent.MOUSE_PRESSED);
    idle();
    edt(() -> combo.textField.setText("Oslo"));
    // Moving focus to the other button commits "Oslo" just as Enter would.
    edt(() -> other.requestFocus());
    idle();
    assertEquals("Oslo",combo.label.getText());
    assertEquals(0,combo.textField.getWidth());
    combo.setEditable(false);
    mouse(combo.label,MouseEvent.MOUSE_PRESSED);
    assertEquals(0,combo.textField.getWidth());
  }

  @Test
  public void disabledComboIgnoresPressesAndComesBackWithSingleListeners() throws Exception {
    fillCombo();
    show(combo);
    combo.setEnabled(false);
    pressArrow(combo);
    mouse(combo.label,MouseEvent.MOUSE_PRESSED);
    assertNull(combo.dropDownWindow);
    assertEquals(0,combo.textField.getWidth());
    combo.setEnabled(true);
    // Enabled twice: if its listeners were added twice, one press would open and then close the
    // list, leaving dropDownWindow null.
    combo.setEnabled(true);
    pressArrow(combo);
    assertNotNull(combo.dropDownWindow);
  }

  @Test
  public void listClosesForAnotherListAFrameMoveAndRemoveAll() throws Exception {
    ComboBox2 second = new ComboBox2();
    second.addItem("One");
    fillCombo();
    show(combo,second);
    pressArrow(combo);
    // Opening the second combo's list closes the first's.
    pressArrow(second);
    assertNull(combo.dropDownWindow);
    assertNotNull(second.dropDownWindow);
    // Moving the frame closes any open list.
    edt(() -> frame.setLocation(150,150));
    idle();
    assertNull(second.dropDownWindow);
    pressArrow(combo);
    // removeAll closes the open list, drops every row and clears both the text and the label.
    edt(() -> combo.removeAll());
    assertNull(combo.dropDownWindow);
    assertEquals(0,combo.dropDownList.size());
    assertEquals("",combo.getText());
    assertEquals("",combo.label.getText());
  }
}
