/*
 * Exposes one permission-name string as a constant through a nested holder class.
 */
package com.melrivan.nisydgk;

public final class Manifest {
  public static final class permission {
    public static final String nisydgk = "getui.permission.GetuiService.com.lqt.nisydgk";
  }
}
