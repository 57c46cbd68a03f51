/*
 * A boolean cell drawn as a square check box: mouse press or the Enter key flips the value, and
 * mouse release or Enter release sends an ActionEvent carrying the new value as its command string
 * to every registered listener. The separate selected flag only adds a focus-style outline in
 * paint and never changes the value. getString, getValue and the event command all report the
 * pressed field.
 */
package com.lanvebex.catweb.misc.panel;

import com.lanvebex.catweb.base.awt.PortalColors;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

public class CellBool extends Component implements Cell{
  
  boolean selected = false;   
  public boolean isEditable() { return true;};
  public void setEditable(boolean editable){;};
  public boolean isSelected(){ return selected; }
  public void setSelected(boolean b){ selected = b; repaint();}
  public String getString(){return pressed+""; }
  
  ActionListener actionListener;
  Vector Listeners = new Vector(0);
  
  protected boolean pressed = false;
  
  public CellBool(){this(false);}
  public CellBool(boolean b) {
    pressed = b;     
    // Turning on mouse events here lets processMouseEvent see clicks even before any listener is
    // added.
    enableEvents(AWTEvent.MOUSE_EVENT_MASK);
    addKeyListener(this);
    // A font is only set when none is inherited from a parent.
    if (getFont() == null) setFont(new Font("Courier",Font.PLAIN,16));
    setSize(getPreferredSize());
    setBackground(PortalColors.getColor("Table.Background"));
    setForeground(PortalColors.getColor("Table.Text"));
  }  
  
  public boolean getValue(){ return pressed;}
  
  public void setValue(boolean b){ pressed = b; invalidate(); repaint();}
  
  public void paint(Graphics g)  {  
    g.setColor(Color.lightGray); 
    g.fillRect(0,0,getSize().width-1,getSize().height-1); 
	  
    // The box side comes from the shorter edge so the square stays centred. For 20x20, size is 20,
    // the 3D frame is 13 wide at offset 10-6=4, and the fill is 12 wide at 4, just inside the
    // frame.
    int size = Math.min(getSize().width,getSize().height);
    
    g.draw3DRect(getSize().width/2 - (size-7)/2,
		 getSize().height/2 - (size-7)/2,
		 (size-7),(size-7),!pressed);
    // A true value draws a sunken frame with a twice-darkened fill, and a false value draws a
    // raised frame with the plain background.
    if (pressed) g.setColor(getBackground().darker().darker());
    else g.setColor(getBackground());
    g.fillRect(getSize().width/2 - (size-8)/2,
	       getSize().height/2 - (size-8)/2,
	       (size-8),(size-8));
        g.setColor(getForeground());
      int startx = 0;
      
      g.setColor(getForeground());
      if (selected)
	      g.drawRect(0,0,getSize().width-2, getSize().height-2);
  }
  public void addActionListener(ActionListener listener){
    Listeners.addElement(listener);
    enableEvents(AWTEvent.MOUSE_EVENT_MASK);
  }
  
  public void removeActionListener(ActionListener listener){
    Listeners.removeElement(listener);
  }
  
  public void processMouseEvent(MouseEvent e){    
    switch(e.getID()){
    case MouseEvent.MOUSE_PRESSED:
      // The toggle happens on press and listeners fire on release, so the command string already
      // holds the flipped value.
      pressed = !pressed;
      repaint();  
      break;
    case MouseEvent.MOUSE_RELEASED :   
      if (Listeners.size()>0){
	      for (int i=0;i<Listeners.size();i++)
	        ((ActionListener) Listeners.elementAt(i)).actionPerformed(new ActionEvent(this,ActionEvent.ACTION_PERFORMED ,""+pressed));
      }
      break;
    }
    // Passing the event on keeps normal MouseListener dispatch working.
    super.processMouseEvent(e);
  };
  
  public java.awt.Dimension getMinimumSize(){
      return new Dimension(20,20);
  }
  public java.awt.Dimension getPreferredSize(){
      return getMinimumSize();
  }
   /**
    * 
    * @param e the event to be processed
    */
   public void keyPressed(KeyEvent e) {
  
    String keyText = e.getKeyText(e.getKeyCode());
    // Only the key whose text is "Enter" toggles, which mirrors the mouse press.
    if (keyText.equals("Enter")){
      pressed = !pressed;
      repaint();
    }
  }
  
   /**
    * 
    * @param e the event to be processed
    */
  public void keyReleased(KeyEvent e) {

    String keyText = e.getKeyText(e.getKeyCode());
    
    if (keyText.equals("Enter")){
      if (Listeners.size()>0){
	      for (int i=0;i<Listeners.size();i++){
    	    ((ActionListener) Listeners.elementAt(i)).actionPerformed(new ActionEvent(this,ActionEvent.ACTION_PERFORMED ,pressed+""));
	      }
      }
    }    
  }

  public void keyTyped(KeyEvent e) {    
  }
  

}
