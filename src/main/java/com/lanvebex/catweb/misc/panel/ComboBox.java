package com.lanvebex.catweb.misc.panel;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.List;
import java.awt.MenuItem;
import java.awt.Panel;
import java.awt.Point;
import java.awt.PopupMenu;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.Window;

/**
 * Text field plus arrow. Items are stored in an AWT List, but they are shown through a PopupMenu
 * that is rebuilt from that List on every drop.
 */
public class ComboBox 
extends Panel 
{
  
  // The frame this panel is contained in
  Frame fr;
  
  // The Items
  public TextField textField;
  LittleDownArrow lda;
  Panel comboboxpanel;
  public List dropDownList;

  // To handle the dropDown list
  Window dropDownWindow;
  PopupMenu dropDown;  
  
  // Listener for the ComBo
  ComboListener cbl;
  
  static final byte[] bt={31};  
  
  /**
   * In every constructor, dropDownList is created only after GUI(), so items can be added only
   * once construction is done.
   */
  public ComboBox() {
    GUI();
    dropDownList = new List();    
  }
  
  public ComboBox(String theText) {
    GUI();
    textField.setText(theText);
    dropDownList = new List();    
  }
  
  /**
   * maxNumVisibleRows only sets the row count of the backing List.
   */
  public ComboBox(String theText, int maxNumVisibleRows) {
    GUI();
    textField.setText(theText);
    dropDownList = new List(maxNumVisibleRows);    
  }
  
  public ComboBox(int columns) {
    GUI();
    textField.setColumns(columns);
    dropDownList = new List();
  }
  
  public ComboBox(int columns, int maxNumVisibleRows) {
    GUI();
    textField.setColumns(columns);
    dropDownList = new List(maxNumVisibleRows);
  }

  public void addSeparator(){
    dropDownList.add("-");
  }
    
  public java.awt.Dimension getMinimumSize()
    {
      // The extra 14 px of width leaves room for the down arrow; the extra 10 px of height is
      // padding.
      return new Dimension(textField.getMinimumSize().width+14,
			   textField.getMinimumSize().height+10);
    }
  
  public java.awt.Dimension getPreferredSize()
    {
      return getMinimumSize();
    }
  
  void GUI(){
    // Create a textfield to set the text
    textField = new TextField(); 
    
    // Create our own litlle down arrow for the combo box
    lda = new LittleDownArrow(this);
    
    // We make a single cell grid layout to hold the inner panel
    setLayout(new GridLayout(1,1));
    
    // We make a grid bag layout to add the textfield and the down arrow
    GridBagLayout gbl;
    // The layout is kept in gbl because setConstraints must be called on the same instance.
    comboboxpanel = new Panel(gbl = new GridBagLayout());
    
    // The constraints
    GridBagConstraints theC = new GridBagConstraints();
    theC.fill = GridBagConstraints.BOTH;
    theC.weightx = 1;
    theC.weighty = 1;
    // RELATIVE makes the text field the next-to-last cell and REMAINDER ends the row at the arrow.
    // Because the arrow's weightx is 0, all extra width goes to the text field.
    theC.gridwidth = GridBagConstraints.RELATIVE;
    gbl.setConstraints(textField,theC);  
    
    theC.weightx = 0;
    theC.gridwidth = GridBagConstraints.REMAINDER;
    gbl.setConstraints(lda,theC);
    
    // ADD
    comboboxpanel.add(textField);
    comboboxpanel.add(lda);
    add(comboboxpanel);
    
    // Validate and layout
    validate();
    
    // Create our dropdown list
    dropDown = new PopupMenu();
    
    // Set listeners
    addCBListeners();        
  }
  
  void addCBListeners(){
    cbl = new ComboListener(this);
    lda.addActionListener(cbl);
    lda.addFocusListener(cbl);
    lda.addMouseListener(cbl);
    lda.addKeyListener(cbl);
    textField.addFocusListener(cbl);
    dropDown.addActionListener(cbl);
  }
  
  public String getText(){
    return textField.getText();
  }
  
  public void setText(String theText){
    textField.setText(theText);
  }
  
  public void add(String item){
    dropDownList.add(item);
  }
  
  public void requestFocus(){
    textField.requestFocus();
  }
  
  void dropDownTheList(){
    // The number of choices
    int numChoices;
    
    // Do nothing if no items
    if ((numChoices = dropDownList.getItemCount()) == 0) return;
    // The frame is looked up once and cached.
    if(fr == null) fr = getFrame(this);
    
    // Get Screen height
    int screenHeight = Toolkit.getDefaultToolkit().getScreenSize().height-20;
    
    // The size of the text field
    Dimension theSize = textField.getSize();
    
    // The position of the textfield on screen
    Point thePos = textField.getLocationOnScreen();
    
    // The width of the down arrow (Little panel)
    Dimension theLDASize = lda.getSize(); 
    
    // The position of the dropDown
    int theDDPositionX = thePos.x;
    int theDDPositionY = thePos.y + theSize.height;
    
    // Compute the final y position of the dropDown
    int finalDDPositionY = theDDPositionY;
    
    // The size of the panel + down arrow
    int panelWidth = theSize.width + theLDASize.width;
    
    // Remove all the items from the menu
    dropDown.removeAll();
    
    // Add all the items of the menu
    for (int k=0; k<numChoices; k++){
      // Rebuilding the menu from the List each time keeps it in step with items added since the
      // last drop.
      dropDown.add(new MenuItem(dropDownList.getItem(k)));
    }
    textField.add(dropDown);
    // The popup opens just under the text field, 1 px in from its left edge.
    dropDown.show(textField,1,theSize.height);
    int theDX = 0, theDY = 0;
    textField.requestFocus();
  }
  
  /**
   * Does nothing unless a drop-down window is open. Listeners come off the List before the window
   * is disposed.
   */
  void killWindow(){
    if (dropDownWindow != null){
      dropDownWindow.setVisible(false);
      dropDownList.removeActionListener(cbl);
      dropDownList.removeFocusListener(cbl);
      dropDownWindow.dispose();
      dropDownWindow = null;           
    }
  }

  //----------------------------------------------------------------------
  static Frame getFrame
  (Component theComponent)
    {
      // Returns the component itself if it is a Frame. Otherwise returns the nearest Frame
      // ancestor, or null if there is none.
      Component traveler = theComponent;
      
      // Is it a frame ?
      if (traveler instanceof Frame) return (Frame)traveler;
      
      // Look above until a frame is found
      do {
        traveler = traveler.getParent();
        
        // No more ?
        if (traveler == null) return null;
      } while (!(traveler instanceof Frame));
      
      return (Frame)traveler;
    } 
  //----------------------------------------------------------------------
  
}
