package com.lanvebex.catweb.misc;

/**
 * Trace lines, written to standard error.
 */
public class Trace {

  public static void println(String line){
    System.err.println(line);
  }
}
