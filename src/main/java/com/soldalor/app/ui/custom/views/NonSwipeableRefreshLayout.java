/*
 * Disables the swipe refresh layout in both constructors, so a pull gesture never starts a
 * refresh.
 */
package com.soldalor.app.ui.custom.views;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

public class NonSwipeableRefreshLayout extends SwipeRefreshLayout
{
    public NonSwipeableRefreshLayout(Context context)
    {
        super(context);
        setEnabled(false);
    }

    public NonSwipeableRefreshLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setEnabled(false);
    }

}
