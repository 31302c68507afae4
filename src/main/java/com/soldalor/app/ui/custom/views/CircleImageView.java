/*
 * Forces the rounded image view to be square by reusing its measured width as its height, so a
 * view measured at 120 by 80 ends up 120 by 120.
 */
package com.soldalor.app.ui.custom.views;

import android.content.Context;
import android.util.AttributeSet;

import com.makeramen.roundedimageview.RoundedImageView;

public class CircleImageView extends RoundedImageView
{

    public CircleImageView(Context context)
    {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Get the width measurement
        int size = getMeasuredWidth();
        // Set the square dimensions
        setMeasuredDimension(size, size);
    }
}
