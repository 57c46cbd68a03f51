package com.lanvebex.catweb.misc.panel;

import java.awt.event.KeyListener;

/**
 * A table cell. The cell gets its keys as its own KeyListener.
 */
public interface Cell extends KeyListener {
}
