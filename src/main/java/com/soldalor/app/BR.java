package com.soldalor.app;

/**
 * Binding-variable ids, written by hand (no data-binding compiler runs in this build) with the ids that
 * DataBinderMapperImpl's InnerBrLookup and the generated bindings use.
 */
public class BR {
    public static final int _all = 0;
    public static final int date = 1;
    public static final int link = 2;
    public static final int viewModel = 3;
    public static final int wrapper = 4;
    public static final int place = 5;
    public static final int category = 6;
    public static final int account = 7;
}
