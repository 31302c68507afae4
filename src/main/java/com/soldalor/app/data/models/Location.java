/*
 * Latitude and longitude as boxed Doubles, so either may be null.
 */
package com.soldalor.app.data.models;

public class Location {
  public Double lat;
  public Double lng;
}
