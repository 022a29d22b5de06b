// Stands in for the data-binding library's androidx.databinding.DataBindingComponent, which the
// generated bindings of app/databinding are built with (the data-binding runtime is not served here).
package androidx.databinding;

public interface DataBindingComponent {
}
