package com.lanvebex.catweb.misc.panel;

import java.awt.Graphics;

/**
 * ComboBox2's arrow, drawn pressed while the list is open.
 */
public class LittleDownArrow2 extends LittleDownArrow {

  // True while the list is open
  boolean inFocus = false;

  public LittleDownArrow2(ComboBox2 combo){
    super(combo);
  }

  public void paint(Graphics g){
    paintArrow(g,inFocus);
  }
}
