// Stands in for androidx.databinding.DataBindingComponent (data binding runtime, not served): the
// holder of instance binding adapters that generated bindings receive; the app declares none.
package androidx.databinding;

public interface DataBindingComponent {
}
