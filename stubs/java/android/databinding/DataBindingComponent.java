// Stands in for the Android data-binding runtime library (android.databinding), which no registry here
// serves; written from the app's callers. The app has no instance binding adapters, so it has no members.
package android.databinding;

public interface DataBindingComponent {
}
