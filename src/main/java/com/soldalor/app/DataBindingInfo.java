/*
 * An empty public class with only a no-argument constructor; it holds no state.
 */
package com.soldalor.app;

public class DataBindingInfo {

    public DataBindingInfo() {
    }
}
