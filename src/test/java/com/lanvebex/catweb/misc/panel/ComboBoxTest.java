/*
 * Checks that ComboBox's arrow drops its items as a PopupMenu attached to the text field, and that
 * choosing an item sets the text. A separator keeps its place among the items. With no items, the
 * menu stays empty and is never attached.
 */
package com.lanvebex.catweb.misc.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.awt.event.MouseEvent;

import org.junit.Test;

public class ComboBoxTest extends AwtTestCase {

  ComboBox combo = new ComboBox(10);

  void drop() throws Exception {
    show(combo);
    // The press goes straight to the arrow, with no wait: everything it triggers runs inside the
    // dispatch.
    mouse(combo.lda,MouseEvent.MOUSE_PRESSED);
  }

  @Test
  public void pressOnTheArrowDropsTheItemsAndChoosingOneSetsTheText() throws Exception {
    combo.add("Red");
    combo.add("Green");
    combo.add("Blue");
    drop();
    assertSame(combo.textField,combo.dropDown.getParent());
    assertEquals(3,combo.dropDown.getItemCount());
    assertEquals("Green",combo.dropDown.getItem(1).getLabel());
    // Dispatching the item's action event acts as choosing Green from the menu.
    action(combo.dropDown.getItem(1),"Green");
    assertEquals("Green",combo.getText());
    action(combo.dropDown.getItem(2),"Blue");
    assertEquals("Blue",combo.getText());
  }

  @Test
  public void separatorStandsWhereItWasAdded() throws Exception {
    combo.add("Red");
    combo.addSeparator();
    combo.add("Blue");
    drop();
    assertEquals(3,combo.dropDown.getItemCount());
    // AWT's addSeparator adds an item labelled "-", here at index 1, between Red and Blue.
    assertEquals("-",combo.dropDown.getItem(1).getLabel());
  }

  @Test
  public void withNoItemsTheArrowOpensNothing() throws Exception {
    drop();
    assertEquals(0,combo.dropDown.getItemCount());
    // With nothing to show, the menu has no parent, so it was never added to the text field.
    assertEquals(null,combo.dropDown.getParent());
  }
}
