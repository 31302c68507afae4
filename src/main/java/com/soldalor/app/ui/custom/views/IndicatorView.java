/*
 * Shows a message's delivery status by adding one custom drawable state to the view and letting
 * the selector background pick the matching image. setStatus maps the enum to a one-element state
 * array, stores it in currentState and requests a drawable state refresh. Android then calls
 * onCreateDrawableState, which merges that stored array into the base states. The view is also
 * refreshed when attached to a window, so a status set earlier shows up once it is on screen.
 */
package com.soldalor.app.ui.custom.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.soldalor.app.R;

public class IndicatorView extends View
{
    /**
     * Each array holds a single custom attribute, so mergeDrawableStates adds exactly one status
     * state at a time.
     */
    private static final int[] STATE_PENDING = {R.attr.state_pending};
    private static final int[] STATE_SENT = {R.attr.state_sent};
    private static final int[] STATE_DELIVERED = {R.attr.state_delivered};
    private static final int[] STATE_READ = {R.attr.state_read};
    private static final int[] STATE_ERROR = {R.attr.state_error};

    /**
     * Extra slots reserved in the drawable state array for the status states.
     */
    private static final int STATES_COUNT = 5;

    public enum State
    {
        PENDING,
        SENT,
        DELIVERED,
        READ,
        ERROR
    }

    /**
     * Starts as pending, so a view whose status is never set still shows the pending item.
     */
    private int[] currentState = STATE_PENDING;

    public IndicatorView(Context context)
    {
        super(context);
        initialize();
    }

    public IndicatorView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initialize();
    }

    private void initialize()
    {
        setBackgroundResource(R.drawable.selector_indicator);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        refreshDrawableState();
    }

    public void setStatus(State status)
    {
        // A null status throws a NullPointerException here, because a switch on an enum reads its
        // ordinal.
        switch (status)
        {
            case PENDING:
                currentState = STATE_PENDING;
                break;
            case SENT:
                currentState = STATE_SENT;
                break;
            case DELIVERED:
                currentState = STATE_DELIVERED;
                break;
            case READ:
                currentState = STATE_READ;
                break;
            case ERROR:
                currentState = STATE_ERROR;
                break;
        }

        refreshDrawableState();
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace)
    {
        // Asking the superclass for spare slots leaves room for the merge below, which writes into
        // the same array.
        int[] drawableState = super.onCreateDrawableState(extraSpace + STATES_COUNT);
        mergeDrawableStates(drawableState, currentState);
        return drawableState;
    }
}
