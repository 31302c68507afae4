/*
 * Wraps a string for data binding so that reads never return null and observers are notified only
 * when the text actually changes; the binding conversion lets layouts use it wherever a plain
 * String is expected.
 */
package com.soldalor.app.binding.fields;

import android.databinding.BaseObservable;
import android.databinding.BindingConversion;

public class ObservableString extends BaseObservable {

    private String value = "";

    public ObservableString() {
    }

    public ObservableString(String value) {
        this.value = value;
    }

    public String get() {
        return value == null ? "" : value;
    }

    public void set(String value) {
        if (value == null) value = "";

        // The constructor can store null, so this is checked first; text equal to the current
        // value skips notifyChange.
        if (this.value == null || !this.value.contentEquals(value)) {
            this.value = value;

            notifyChange();
        }
    }

    public boolean isEmpty() {
        return value == null || value.isEmpty();
    }

    public void clear() {
        set(null);
    }

    @BindingConversion
    public static String convertToString(ObservableString observableString) {
        return observableString.get();
    }
}
