/*
 * Exposes the app's permission name as a string constant nested under permission.
 */
package com.soldalor.app;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.soldalor.app.permission.C2D_MESSAGE";
  }
}
