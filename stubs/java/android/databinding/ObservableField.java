// Stands in for the Android data-binding runtime library (android.databinding), which no registry here
// serves; written from the app's callers.
package android.databinding;

public class ObservableField<T> extends BaseObservable {

    private T mValue;

    public T get() {
        return mValue;
    }

    public void set(T value) {
        if (value != mValue) {
            mValue = value;
            notifyChange();
        }
    }
}
