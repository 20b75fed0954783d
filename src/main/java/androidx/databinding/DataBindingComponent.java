package androidx.databinding;

/**
 * The binding component that the data binding compiler generates for the app. The app declares no
 * instance binding adapters, so the component has no getters; bindings take it as an optional
 * argument and always receive null here.
 */
public interface DataBindingComponent {
}
