package androidx.databinding;

/**
 * The app's data-binding component: the bindings take it and hand it on; no binding adapter here is an
 * instance method, so it declares no getters.
 */
public interface DataBindingComponent {
}
