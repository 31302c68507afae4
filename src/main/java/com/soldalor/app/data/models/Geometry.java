/*
 * Plain holder pairing a Location with a Viewport; either may be null.
 */
package com.soldalor.app.data.models;

public class Geometry {
  public Location location;
  public Viewport viewport;
}
