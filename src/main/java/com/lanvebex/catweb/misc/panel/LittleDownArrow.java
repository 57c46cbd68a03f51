package com.lanvebex.catweb.misc.panel;

import java.awt.AWTEventMulticaster;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionListener;

/**
 * The arrow beside a combo's text: a small raised button with a down-pointing triangle. It fires
 * nothing by itself; the combo's listener sends its action through actionListener.
 */
public class LittleDownArrow extends Component {

  ActionListener actionListener;

  /**
   * @param combo the combo the arrow belongs to
   */
  public LittleDownArrow(Component combo){
  }

  public void addActionListener(ActionListener l){
    actionListener = AWTEventMulticaster.add(actionListener,l);
  }

  public void removeActionListener(ActionListener l){
    actionListener = AWTEventMulticaster.remove(actionListener,l);
  }

  /**
   * 14 px wide, the room ComboBox.getMinimumSize leaves for it.
   */
  public Dimension getPreferredSize(){
    return new Dimension(14,14);
  }

  public Dimension getMinimumSize(){
    return getPreferredSize();
  }

  public void paint(Graphics g){
    paintArrow(g,false);
  }

  /**
   * Draws the button, sunk when down, and the triangle in its middle.
   */
  void paintArrow(Graphics g, boolean down){
    Dimension d = getSize();
    g.setColor(Color.lightGray);
    g.fillRect(0,0,d.width,d.height);
    g.draw3DRect(0,0,d.width-1,d.height-1,!down);
    // A triangle half the button's width, its point down
    int w = d.width/2;
    int x = (d.width-w)/2 + (down ? 1 : 0);
    int y = (d.height-w/2)/2 + (down ? 1 : 0);
    g.setColor(Color.black);
    g.fillPolygon(new int[]{x,x+w,x+w/2},new int[]{y,y,y+w/2},3);
  }
}
