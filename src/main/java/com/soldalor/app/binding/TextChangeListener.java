/*
 * Builds a TextWatcher from lambdas, as the two-way text binding does with only the third callback
 * set. Each of the three watcher methods forwards its arguments unchanged to the matching
 * single-method interface given at construction.
 */
package com.soldalor.app.binding;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A TextWatcher made of up to three callbacks; a null callback is skipped.
 */
public class TextChangeListener implements TextWatcher {

    public interface BeforeTextChanged {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }

    public interface OnTextChanged {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }

    /**
     * Fixed at construction. Any of them may be null, and each watcher method checks its own
     * callback on every call.
     */
    private final BeforeTextChanged before;
    private final OnTextChanged on;
    private final AfterTextChanged after;

    public TextChangeListener(BeforeTextChanged before, OnTextChanged on, AfterTextChanged after) {
        this.before = before;
        this.on = on;
        this.after = after;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (before != null) before.beforeTextChanged(s, start, count, after);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (on != null) on.onTextChanged(s, start, before, count);
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (after != null) after.afterTextChanged(s);
    }
}
