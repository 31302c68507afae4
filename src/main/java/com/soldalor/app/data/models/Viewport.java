/*
 * Plain pair of corner locations bounding a rectangular area.
 */
package com.soldalor.app.data.models;

public class Viewport {
    public Location northeast;
    public Location southwest;
}
