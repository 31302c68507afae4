/*
 * Lets an image keep its measured width while its height may not exceed that width. Width 200 with
 * height 300 becomes 200 by 200, while 200 by 150 stays unchanged.
 */
package com.soldalor.app.ui.custom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MaxHeightSquareImage extends ImageView
{

    public MaxHeightSquareImage(Context context)
    {
        super(context);
    }

    public MaxHeightSquareImage(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();
        // Height is capped at the width
        final int cappedHeight = width > height ? height : width;
        setMeasuredDimension(width, cappedHeight);
    }

}
