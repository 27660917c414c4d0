package androidx.databinding;

/**
 * The component that data binding hands to the bindings; it lists instance binding adapters, and the app has none.
 */
public interface DataBindingComponent {
}
