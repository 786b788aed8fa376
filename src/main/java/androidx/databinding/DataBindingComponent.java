package androidx.databinding;

/**
 * Normally written by the data-binding compiler, with one getter per class that holds instance
 * binding adapters. The app has none, so it is empty. It is not in databinding-runtime.
 */
public interface DataBindingComponent {
}
