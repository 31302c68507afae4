/*
 * Turns a tap on the right compound drawable into a call to the listener. When both a right
 * drawable and a listener exist, every touch in the strip made up of the drawable's width plus the
 * right padding is consumed, and only the release runs the listener. All other touches get normal
 * EditText handling.
 */
package com.soldalor.app.ui.custom.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * EditText whose right compound drawable is a button: a touch released on it runs the listener
 * instead of moving the cursor.
 */
public class EditTextDrawableClickable extends AppCompatEditText
{
    private Runnable onDrawableClickListener;

    public EditTextDrawableClickable(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setOnDrawableClickListener(Runnable onDrawableClickListener)
    {
        this.onDrawableClickListener = onDrawableClickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // getCompoundDrawables returns left, top, right and bottom in that order, so index 2 is
        // the right drawable.
        Drawable right = getCompoundDrawables()[2];
        // For example, with a width of 300, a right padding of 16 and a drawable 24 wide, any
        // touch with x of 260 or more counts as a drawable tap.
        if (right != null && onDrawableClickListener != null
                && event.getX() >= getWidth() - getPaddingRight() - right.getBounds().width())
        {
            if (event.getAction() == MotionEvent.ACTION_UP)
            {
                onDrawableClickListener.run();
            }
            // The down and move events are consumed as well, so the field does not take focus or
            // move its cursor for a tap on the drawable.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
