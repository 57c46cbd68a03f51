/*
 * Checks CellBool's toggle. A mouse press or the Enter key flips the value at once, but the
 * ActionListener hears about it only on the release, with the new value as the command. Other keys
 * change nothing. Selection changes only the painted outline.
 */
package com.lanvebex.catweb.misc.panel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Vector;

import org.junit.Test;

public class CellBoolTest extends AwtTestCase {

  /**
   * JUnit makes a new instance for each test, so each test gets a fresh cell, starting false, and
   * an empty command list.
   */
  CellBool cell = new CellBool();
  Vector commands = new Vector();

  void showCell() throws Exception {
    cell.addActionListener(e -> commands.addElement(e.getActionCommand()));
    show(cell);
  }

  @Test
  public void clickFlipsTheValueAndTellsItOnRelease() throws Exception {
    showCell();
    mouse(cell,MouseEvent.MOUSE_PRESSED);
    assertTrue(cell.getValue());
    assertEquals(0,commands.size());
    // The command is the value after the flip, as a string: the first flip gives "true".
    mouse(cell,MouseEvent.MOUSE_RELEASED);
    assertEquals("[true]",commands.toString());
    assertEquals("true",cell.getString());
    // A second press and release flips it back, and the command list records both values in order.
    click(cell);
    assertFalse(cell.getValue());
    assertEquals("[true, false]",commands.toString());
  }

  @Test
  public void enterFlipsTheValueAndOtherKeysDoNot() throws Exception {
    showCell();
    key(cell,KeyEvent.KEY_PRESSED,KeyEvent.VK_A,'a');
    key(cell,KeyEvent.KEY_RELEASED,KeyEvent.VK_A,'a');
    assertFalse(cell.getValue());
    assertEquals(0,commands.size());
    key(cell,KeyEvent.KEY_PRESSED,KeyEvent.VK_ENTER,'\n');
    assertTrue(cell.getValue());
    key(cell,KeyEvent.KEY_RELEASED,KeyEvent.VK_ENTER,'\n');
    assertEquals("[true]",commands.toString());
  }

  @Test
  public void selectionDrawsTheOutlineOnly() {
    // The cell is painted into an image without being shown; the corner pixel tells the unselected
    // fill (light gray) from the selected outline (black).
    cell.setSize(20,20);
    BufferedImage image = new BufferedImage(20,20,BufferedImage.TYPE_INT_RGB);
    cell.paint(image.getGraphics());
    assertEquals(Color.lightGray.getRGB(),image.getRGB(0,0));
    cell.setSelected(true);
    cell.paint(image.getGraphics());
    assertEquals(Color.black.getRGB(),image.getRGB(0,0));
    assertEquals("false",cell.getString());
  }
}
