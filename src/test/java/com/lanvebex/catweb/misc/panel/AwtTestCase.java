/*
 * Test base that puts components in a real Frame and drives them with synthetic mouse, key and
 * action events. Each helper runs its work through invokeAndWait, so a handler has finished before
 * the caller's next assertion runs. show must come first: it builds the frame on the event thread
 * and waits for the queue to go idle, so that layout and showing are done. disposeFrame closes the
 * frame after each test.
 */
package com.lanvebex.catweb.misc.panel;

import java.awt.Component;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Robot;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import org.junit.After;

/**
 * Shows components in a real Frame and dispatches events to them on the event thread.
 */
public abstract class AwtTestCase {

  /**
   * This stays null until show runs, which is why disposeFrame checks it.
   */
  Frame frame;

  void show(final Component... components) throws Exception {
    edt(() -> {
      frame = new Frame("test");
      frame.setLayout(new FlowLayout());
      for (Component c : components) frame.add(c);
      frame.setBounds(100,100,500,200);
      frame.setVisible(true);
    });
    idle();
  }

  void edt(Runnable r) throws Exception {
    EventQueue.invokeAndWait(r);
  }

  /** Waits until the event queue has nothing left to dispatch. */
  void idle() throws Exception {
    // Robot cannot be created in a headless environment, so these tests need a display.
    new Robot().waitForIdle();
  }

  void mouse(final Component c, final int id) throws Exception {
    // Button 1 with no modifiers and a click count of 1, at (3,3) inside the component.
    edt(() -> c.dispatchEvent(new MouseEvent(c,id,System.currentTimeMillis(),0,3,3,1,false,MouseEvent.BUTTON1)));
  }

  /** A press, then a release. */
  void click(Component c) throws Exception {
    mouse(c,MouseEvent.MOUSE_PRESSED);
    mouse(c,MouseEvent.MOUSE_RELEASED);
  }

  void key(final Component c, final int id, final int code, final char ch) throws Exception {
    edt(() -> c.dispatchEvent(new KeyEvent(c,id,System.currentTimeMillis(),0,code,ch)));
  }

  void action(final Object source, final String command) throws Exception {
    edt(() -> {
      ActionEvent e = new ActionEvent(source,ActionEvent.ACTION_PERFORMED,command);
      // A MenuItem is a MenuComponent, not a Component, so each kind needs its own dispatchEvent.
      if (source instanceof Component) ((Component) source).dispatchEvent(e);
      else ((java.awt.MenuComponent) source).dispatchEvent(e);
    });
  }

  @After
  public void disposeFrame() throws Exception {
    if (frame != null) edt(() -> frame.dispose());
  }
}
