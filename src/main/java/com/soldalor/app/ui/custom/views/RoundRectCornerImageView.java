/*
 * Clips the view's drawing to a rounded rectangle the size of the view, then lets the normal image
 * drawing run inside that clip.
 */
package com.soldalor.app.ui.custom.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView whose content is clipped to a rectangle with rounded corners.
 */
public class RoundRectCornerImageView extends AppCompatImageView
{
    private static final float RADIUS_DP = 8;

    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundRectCornerImageView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        // Converts dp to pixels on each draw, e.g. 8 dp at density 2.0 gives a 16 px corner
        // radius.
        float radius = RADIUS_DP * getResources().getDisplayMetrics().density;
        rect.set(0, 0, getWidth(), getHeight());
        // The path object is reused across draws, so it must be emptied first or each frame's
        // rectangles would pile up in it.
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
