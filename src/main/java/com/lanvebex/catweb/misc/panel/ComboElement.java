package com.lanvebex.catweb.misc.panel;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

/**
 * One row of ComboBox2's list: its key as text, after its image if it has one. A click tells the
 * ActionListeners, with the key as the command.
 */
public class ComboElement extends Label2 {

  Image image;
  ActionListener actionListener;

  public ComboElement(String key){
    this(key,null);
  }

  public ComboElement(String key, Image image){
    text = key;
    this.image = image;
    enableEvents(AWTEvent.MOUSE_EVENT_MASK);
  }

  public void addActionListener(ActionListener l){
    actionListener = AWTEventMulticaster.add(actionListener,l);
  }

  /**
   * The room the image takes before the text, 2 px of gap included.
   */
  int imageWidth(){
    return (image == null) ? 0 : Math.max(image.getWidth(this),0)+2;
  }

  public Dimension getPreferredSize(){
    Dimension d = super.getPreferredSize();
    int h = (image == null) ? 0 : image.getHeight(this)+2;
    return new Dimension(d.width+imageWidth(),Math.max(d.height,h));
  }

  public void paint(Graphics g){
    paintText(g,2+imageWidth());
    if (image != null)
      g.drawImage(image,2,(getSize().height-image.getHeight(this))/2,this);
  }

  /**
   * The press, then the release, makes the click.
   */
  public void processMouseEvent(MouseEvent e){
    if ((e.getID() == MouseEvent.MOUSE_RELEASED) && (actionListener != null))
      actionListener.actionPerformed(new ActionEvent(this,ActionEvent.ACTION_PERFORMED,text));
    super.processMouseEvent(e);
  }
}
