/*
 * Holds one boolean that data binding observes: set notifies observers through BaseObservable, and
 * the conversion lets layouts pass the field where a plain boolean is expected.
 */
package com.soldalor.app.binding.fields;

import android.databinding.BaseObservable;
import android.databinding.BindingConversion;

public class ObservableBoolean extends BaseObservable {

    private boolean value;

    public ObservableBoolean(boolean value) {
        this.value = value;
    }

    public boolean get() {
        return value;
    }

    public void set(boolean value) {
        // Observers are notified only when the value really changes.
        if (this.value != value) {
            this.value = value;

            notifyChange();
        }
    }

    /**
     * A null field passed here throws NullPointerException.
     */
    @BindingConversion
    public static boolean convertToBoolean(ObservableBoolean observableBoolean) {
        return observableBoolean.get();
    }
}
