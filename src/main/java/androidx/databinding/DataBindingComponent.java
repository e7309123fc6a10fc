package androidx.databinding;

/**
 * What the data-binding compiler generates for an app whose binding adapters are all static: an
 * empty component interface. The binding classes in app/binding are hand-kept, so no compiler
 * runs to make it.
 */
public interface DataBindingComponent {
}
