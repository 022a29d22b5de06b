// Stands in for the data-binding library's component (DataBindingComponent) that the generated
// bindings of app/databinding are built with.
package j2;

public interface b {
}
