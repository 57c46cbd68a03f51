package com.lanvebex.catweb.misc.panel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;

/**
 * Lightweight label: its background and its text, 2 px in from the left and centred in height.
 */
public class Label2 extends Component {

  String text = "";

  public void setText(String theText){
    text = theText;
    repaint();
  }

  public String getText(){
    return text;
  }

  /**
   * The font set or inherited; before there is one, the font CellBool falls back to.
   */
  Font getTextFont(){
    Font f = getFont();
    return (f != null) ? f : new Font("Courier",Font.PLAIN,16);
  }

  public Dimension getPreferredSize(){
    FontMetrics fm = getFontMetrics(getTextFont());
    return new Dimension(fm.stringWidth(text)+4,fm.getHeight()+4);
  }

  public void paint(Graphics g){
    paintText(g,2);
  }

  /**
   * Fills the background and draws the text from x.
   */
  void paintText(Graphics g, int x){
    Dimension d = getSize();
    g.setColor(getBackground());
    g.fillRect(0,0,d.width,d.height);
    g.setColor(getForeground());
    g.setFont(getTextFont());
    FontMetrics fm = g.getFontMetrics();
    g.drawString(text,x,(d.height-fm.getHeight())/2+fm.getAscent());
  }
}
