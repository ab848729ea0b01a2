/*
 * Holds the custom push message permission name as a constant.
 */
package com.ralmerex.mds.sysc;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.ralmerex.mds.sysc.permission.JPUSH_MESSAGE";
  }
}
