/*
 * A combo box in a null-layout Container: a Label2 shows the current text, a TextField kept at
 * zero size takes over the label's area for editing, and a LittleDownArrow2 at the right opens the
 * item list. Opening builds a borderless Window below the combo that holds the item components in
 * a BorderPanel, usually inside a ScrollPane, and killWindow closes it again. One ComboListener2
 * sends events from the arrow, label, text field, items and owning frame back into these methods.
 * Choosing an item copies its command into both text holders, closes the list and fires an
 * ItemEvent. The static droper field lets each opening close the list of the combo opened before
 * it.
 */
package com.lanvebex.catweb.misc.panel;

import com.lanvebex.catweb.base.awt.PortalColors;

import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.ItemSelectable;
import java.awt.Panel;
import java.awt.Point;
import java.awt.PopupMenu;
import java.awt.Rectangle;
import java.awt.ScrollPane;
import java.awt.TextField;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Vector;

public class ComboBox2 
extends Container 
implements ItemSelectable
{
  // The combo whose list is currently dropped down
  static ComboBox2 droper;
  // The frame this panel is contained in
  Frame fr;
  
  // The Items
  public TextField textField;
  public Label2 label;
  LittleDownArrow2 lda;
  Panel comboboxpanel;
  /**
   * Elements are cast to Component in getMaxSize and defineListPanel, so only components such as
   * ComboElement or Button may be stored here.
   */
  public Vector dropDownList;


  Window dropDownWindow;
  PopupMenu dropDown;    

  // Panel for the list
  ScrollPane sp;
  /**
   * Rebuilt on every drop-down. The items are re-added to it each time.
   */
  BorderPanel bp;  
  
  // Listener for the ComBo
  ComboListener2 cbl=null;
  
  final static byte[] bt={31};
  
  /**
   * True while the text field covers the label. It stops showTextField and hideTextField from
   * repeating their work.
   */
  boolean textfieldshow = false;
  
  /**
   * The label's area: a 2-pixel inset, narrowed by the arrow width. resize computes it, and the
   * show and hide methods reuse it.
   */
  public Rectangle thesize = new Rectangle(0,0,0,0);
  
  /**
   * Only checked by showTextField. Clearing it does not hide a field that is already showing.
   */
  boolean editable = true;

  Vector listener = new Vector(0);
  
  /**
   * When true, the list goes into the window without a ScrollPane, and the minimum width drops its
   * extra 25 pixels.
   */
  boolean treein = false;
  
  /**
   * The early return in setEnabled relies on this flag, because addCBListeners adds cbl again
   * without checking.
   */
  boolean enabled = true;
  
  public ComboBox2() {
    GUI();
    dropDownList = new Vector();    
  }
  
  public ComboBox2(String theText) {
    GUI();
    label.setText(theText);
    textField.setText(theText);
    dropDownList = new Vector();    
  }
  
  public ComboBox2(String theText, int maxNumVisibleRows) {
    GUI();
    label.setText(theText);
    textField.setText(theText);
    // maxNumVisibleRows only sets the Vector's starting capacity. It does not limit the rows
    // shown.
    dropDownList = new Vector(maxNumVisibleRows);    
  }
  
  public ComboBox2(int columns) {
    GUI();
    textField.setColumns(columns);
    dropDownList = new Vector();
  }
  
  public ComboBox2(int columns, int maxNumVisibleRows) {
    GUI();
    textField.setColumns(columns);
    dropDownList = new Vector(maxNumVisibleRows);
  }


  public void setEnabled(boolean b){
    if (enabled==b) return;
    enabled = b;
    label.setEnabled(b);
    textField.setEnabled(b);
    lda.setEnabled(b);
    if (!enabled){
      removeCBListeners();
    }
    else
      addCBListeners();
  }
  
  public boolean isEnabled(){
    return enabled;
  }
  
  
  public void setEditable(boolean bool){
    editable = bool;
  }
  
  public boolean isEditable(){
    return editable;
  }

  public void addSeparator(){
    dropDownList.addElement(new ComboElement("_________"));
  }
    
  /**
   * Registering cbl makes a click on the item reach ComboListener2.actionPerformed, which takes
   * its action command as the new text. addSeparator registers nothing, so a separator cannot be
   * chosen.
   */
  public void addItem(String key){
    ComboElement comboElement = new ComboElement(key);
    dropDownList.addElement(comboElement);
    comboElement.addActionListener(cbl);
  }
  
  public void addItem(String key, Image image){
    ComboElement comboElement = new ComboElement(key,image);
    dropDownList.addElement(comboElement);
    comboElement.addActionListener(cbl);
  }

  public void addItem(Button b){
    dropDownList.addElement(b);
    b.addActionListener(cbl);
  }

  /**
   * The list window is closed first because it holds the item components being removed.
   */
  public void removeAll(){
    killWindow();
    dropDownList.removeAllElements();
    textField.setText("");
    label.setText("");
    repaint();
  }

  /**
   * Widest preferred width plus padding. For example, a label of 60 gives 85, and an item of 100
   * raises the result to 110.
   */
  int getMaxSize(){
    // start with the label width
    int max = label.getPreferredSize().width+25;
    Component traveler = null;
    // loop on all elements to get max
    for (int i=0;i<dropDownList.size();i++){
      traveler = (Component) dropDownList.elementAt(i);
      max = Math.max(traveler.getPreferredSize().width + 10,max);
    }   
    return max;
  }
  
  public java.awt.Dimension getMinimumSize(){
    // For example, a text field preferred width of 80 and getMaxSize of 110 give max(110, 135) =
    // 135 when treein is false. The height is the field's minimum plus 4.
    if (!treein)
      return new Dimension(Math.max(textField.getPreferredSize().width + 30, getMaxSize()+25),
			   textField.getMinimumSize().height+4);
    else
      return new Dimension(Math.max(textField.getPreferredSize().width + 30, getMaxSize()),
			   textField.getMinimumSize().height+4);
  }
  
  public java.awt.Dimension getPreferredSize()
  {
    return getMinimumSize();
  }
  
  void GUI(){
    // The listener is created first because addCBListeners and every addItem call use it.
    cbl = new ComboListener2(this);
    setBackground(PortalColors.getColor("Button.Background"));
    setForeground(PortalColors.getColor("Text"));

    // Create a textfield to set the text
    textField = new TextField(); 
    textField.setBackground(Color.white);
    textField.setForeground(Color.black);
    textField.setFont(getFont());
    // The text field starts hidden, and the label shows the text.
    textField.setVisible(false);

    // Create a label to show the text
    label = new Label2(); 
    label.setBackground(Color.white);
    label.setForeground(Color.black); 
    
    // Create our own litlle down arrow for the combo box
    lda = new LittleDownArrow2(this);
    
    // No layout manager, the components are placed by resize()
    setLayout(null);
    
    
    // The constraints
    GridBagConstraints theC = new GridBagConstraints();
    theC.fill = GridBagConstraints.BOTH;
    theC.weightx = 1;
    theC.weighty = 1;
    theC.gridwidth = GridBagConstraints.RELATIVE;
    theC.weightx =  0;
    theC.gridwidth = GridBagConstraints.REMAINDER;
    
    
    // ADD
    add(textField);
    add(label);
    add(lda);
    
    // Validate and layout
    resize();
    // Showing and then hiding leaves the field visible but 0x0, with textfieldshow false. Later
    // edits then only resize it.
    showTextField();
    hideTextField();
    invalidate();
    validate();
    textField.setBounds(0,0,0,0);
    
    // Set listeners
    addCBListeners();        
  }
  

    /**
     * With no layout manager, each bounds change must place the children again through resize.
     */
    public void setBounds(int x, int y, int w, int h) {
      super.setBounds(x,y,w,h);
      resize();
    }
    
    public void setBounds(Rectangle r) {
      super.setBounds(r);
      resize();
    }


    /**
     * Fills the background, draws two sunken bevels, then lets Container paint the children.
     */
    public void paint(Graphics g) {
      g.setColor(getBackground());
      Dimension thesize = getSize();
      g.fillRect(0,0,thesize.width-1,thesize.height-1);      
      g.setColor(Color.lightGray);
      g.draw3DRect(0,0,thesize.width-1,thesize.height-1,false);
      g.setColor(Color.gray);
      g.draw3DRect(1,1,thesize.width-3,thesize.height-3,false);
      super.paint(g);
    }


    /**
     * Any open list is closed first because its position comes from this geometry. For a 150x24
     * combo: h=20, wbutton=14, label (2,2,132,20), arrow (134,2,14,20). The arrow height is capped
     * at 30, while the label always fills height-4.
     */
    public void resize(){
      if (dropDownWindow!=null) killWindow();
      Dimension thesize = getSize();
      int h = Math.min(thesize.height - 4,30);
      int wbutton = (int)(h*0.7);
      this.thesize = new Rectangle(2,
				   2,
				   thesize.width - wbutton-4,
				   thesize.height-4);
      label.setBounds(this.thesize);
      textField.setSize(0,0);
      lda.setBounds(thesize.width-wbutton-2,2,wbutton,h);
      validate();
    }
  
  void addCBListeners(){
    lda.addActionListener(cbl);
    lda.addFocusListener(cbl);
    lda.addMouseListener(cbl);
    lda.addKeyListener(cbl);
    label.addMouseListener(cbl);
    label.addFocusListener(cbl);
    textField.addFocusListener(cbl);
    textField.addActionListener(cbl);
  }
  
  void removeCBListeners(){
    lda.removeActionListener(cbl);
    lda.removeFocusListener(cbl);
    lda.removeMouseListener(cbl);
    lda.removeKeyListener(cbl);
    label.removeMouseListener(cbl);
    label.removeFocusListener(cbl);
    textField.removeFocusListener(cbl);
    textField.removeActionListener(cbl);
  }
  
  /**
   * The text is read from the field, and setText keeps field and label equal.
   */
  public String getText(){
    return textField.getText();
  }
  
  public void setText(String theText){
    textField.setText(theText);
    label.setText(theText);
    repaint();
  }

  /**
   * While the list is open, focus goes to its window.
   */
  public void requestFocus(){
      if (dropDownWindow == null){
        label.requestFocus();
      }
      else{
        dropDownWindow.requestFocus();        
      }
  }
  
  public void showTextField(){
    if (!textfieldshow && editable){
      // The field covers the label area plus 2 in width and 4 in height from the origin. The label
      // is shrunk to 0x0 rather than hidden.
      textField.setBounds(0,0,this.thesize.width+2,this.thesize.height+4);
      label.setSize(0,0);
      validate();      
      textField.setVisible(true);
      textField.setText(label.getText());
      textfieldshow = true;
      textField.requestFocus();
    }
  }
  
  public void hideTextField(){
    if (textfieldshow){
      // The edited text is copied back to the label. No ItemEvent is fired for typed text.
      label.setText(textField.getText());
      label.setBounds(this.thesize);
      textField.setSize(0,0);
      validate();
      textfieldshow = false;
    }
  }//hide textfield

  /**
   * Each item gets its own full-width row. dropDownWindow must already exist, because the panel is
   * added straight into it.
   */
  void defineListPanel(){
    // Create Panels
    bp = new BorderPanel(1);
    GridBagLayout gbl = new GridBagLayout();
    bp.setLayout(gbl);
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.fill = GridBagConstraints.BOTH;
    gbc.gridwidth = GridBagConstraints.REMAINDER;
    gbc.weightx = 1.0;
    gbc.ipadx=0;
    gbc.ipady=0;
    // add components
    Component traveler = null;
    for (int i=0;i<dropDownList.size();i++){
      traveler = (Component) dropDownList.elementAt(i);
      gbl.setConstraints(traveler,gbc);
      bp.add(traveler);
      traveler.repaint();
    }
    bp.validate();
    
    // add bp to win
    sp = new ScrollPane();
    if (!treein){
      sp.add(bp);
      dropDownWindow.add(sp);        
    }
    else
      dropDownWindow.add(bp);                
  }

  void dropDownTheList(){
    // Closes another combo's open list first. droper is set even when this list turns out empty.
    if (droper != null) droper.killWindow();
    droper = this;
    // The number of choices
    int numChoices;
    
    // Do nothing if no items
    if ((numChoices = dropDownList.size()) == 0) return;
    // Listening to this combo lets a move, resize, show or hide close the list.
    addComponentListener(cbl);
    lda.inFocus = true;
    lda.repaint();
    if(fr == null) fr = getFrame(this);
    
    // Get Screen height
    int screenHeight = Toolkit.getDefaultToolkit().getScreenSize().height-20;
    
    // The size of the combo
    Dimension theSize = getSize();
    
    // The position of the combo on screen
    Point thePos = getLocationOnScreen();
    
    // The width of the down arrow (Little panel)
    Dimension theLDASize = lda.getSize();
    
    // The position of the dropDown
    int theDDPositionX = thePos.x;
    // The window sits directly under the combo and matches its width.
    int theDDPositionY = thePos.y + theSize.height;
    
    // The width of the combo
    int panelWidth = theSize.width;
    
    int finalDDPositionY = theDDPositionY;
    
    // Create the new window
    dropDownWindow = new Window(getFrame(this));
      dropDownWindow.setFont(getFont());
      dropDownWindow.setLayout(null);
      dropDownWindow.setBackground(Color.lightGray);
      // With its peer made first, a heavyweight item (a Button) has its real size below.
      dropDownWindow.addNotify();
  
      // Create Panels
      defineListPanel();
      
      int theSX=0;
      int theSY = 0;
      
      // Height of the list, limited to the space below the combo
      int theSizeH = screenHeight-thePos.y-theSize.height;
      // The height is the smaller of the space left on screen and the panel's need. For example,
      // screenHeight 1004, y 500 and height 24 leave 480, and a panel preferred height of 200 uses
      // 203.
      if (bp.getPreferredSize().height + 3 < theSizeH) theSizeH = bp.getPreferredSize().height + 3;
      
      // Set good dimension of the win
      dropDownWindow.setBounds(theDDPositionX,theDDPositionY,panelWidth,theSizeH);

      bp.validate();            
      if (!treein)
	      sp.setBounds(0,0,panelWidth,theSizeH);
      else
	      bp.setBounds(0,0,panelWidth,theSizeH);
      sp.validate();
      bp.validate();
      
      dropDownWindow.show();
      dropDownWindow.validate();
      dropDownWindow.doLayout();

      
      // Request focus to handle focus lost
      dropDownWindow.requestFocus();
      
      // Listeners
      getFrame(this).addWindowListener(cbl);
      getFrame(this).addComponentListener(cbl);
      getFrame(this).addFocusListener(cbl);
  
  }
    
    
  /**
   * Undoes dropDownTheList: hides and disposes the window, removes the frame and self listeners,
   * and returns focus to the label. It leaves droper unchanged.
   */
  void killWindow(){
    if (dropDownWindow != null){
      dropDownWindow.setVisible(false);
      dropDownWindow.dispose();
      dropDownWindow = null;
      getFrame(this).removeWindowListener(cbl);
      getFrame(this).removeComponentListener(cbl);
      getFrame(this).removeFocusListener(cbl);
      removeComponentListener(cbl);
      label.requestFocus();
      lda.inFocus = false;
      lda.repaint();
    }
  }
  
  public void addItemListener(ItemListener l){
      listener.addElement(l);
  }
  
  public void removeItemListener(ItemListener l){
      listener.removeElement(l);
  }

  /**
   * Returns the label text, not the chosen component.
   */
  public Object[] getSelectedObjects(){
      Object[] selected = new Object[1];
      selected[0] = label.getText();
      return selected;
  }
      

  //----------------------------------------------------------------------
  protected void fireItemEvent(Object command) {
    Vector targets;
    synchronized (this) {
      // The listeners are copied under the lock, so a listener may add or remove listeners while
      // the event is being sent. The item is the command string, and the state is always SELECTED.
      targets = (Vector) listener.clone();
    }
    
    ItemEvent e = new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED,command, ItemEvent.SELECTED);
    
    for (int i = 0; i < targets.size(); i++) {
      ItemListener target = (ItemListener)targets.elementAt(i);
      target.itemStateChanged(e);
    }
  }//----------------------------------------------------------------------
  
  
  //----------------------------------------------------------------------
  static final Frame getFrame(Component theComponent){
    // Walks up the parents and returns the first Frame, or null when there is none.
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
  }//getFrame

}
