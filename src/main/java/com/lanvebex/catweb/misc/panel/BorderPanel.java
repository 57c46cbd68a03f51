package com.lanvebex.catweb.misc.panel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;

/**
 * Panel with a border of the given width drawn round what it holds.
 */
public class BorderPanel extends Panel {

  int width;

  public BorderPanel(int width){
    this.width = width;
  }

  public Insets getInsets(){
    return new Insets(width,width,width,width);
  }

  public void paint(Graphics g){
    Dimension d = getSize();
    g.setColor(Color.black);
    for (int i=0;i<width;i++)
      g.drawRect(i,i,d.width-1-2*i,d.height-1-2*i);
    // The lightweight rows
    super.paint(g);
  }
}
