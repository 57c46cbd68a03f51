package com.lanvebex.catweb.misc.panel;

import java.awt.event.KeyListener;

/**
 * A table cell. The cell gets its keys as its own KeyListener.
 */
public interface Cell extends KeyListener {

  public boolean isEditable();

  public void setEditable(boolean editable);

  public boolean isSelected();

  public void setSelected(boolean b);

  /**
   * The value as text.
   */
  public String getString();
}
