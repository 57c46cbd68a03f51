package com.lanvebex.catweb.base.awt;

import java.awt.Color;
import java.util.Hashtable;

/**
 * The colours the controls are drawn with, looked up by key. A key that is not in the table gives
 * null.
 */
public class PortalColors {

  static Hashtable colors = new Hashtable();

  static {
    colors.put("Table.Background", Color.white);
    colors.put("Table.Text", Color.black);
    colors.put("Button.Background", Color.lightGray);
    colors.put("Text", Color.black);
  }

  public static Color getColor(String key){
    return (Color) colors.get(key);
  }
}
