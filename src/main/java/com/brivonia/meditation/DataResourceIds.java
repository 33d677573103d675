/*
 * Holds a single int, data, assigned once in a static initializer.
 */
package com.brivonia.meditation;

public final class DataResourceIds {
  public static final int data;

  static {
    data = 2131886080;
  }
}
