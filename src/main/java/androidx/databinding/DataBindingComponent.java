package androidx.databinding;

/**
 * The app's binding component type, which the data-binding runtime names but the app provides. The
 * app has no instance binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
