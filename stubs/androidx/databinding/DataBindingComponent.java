// Stands in for androidx.databinding:databinding-runtime, which the registry lacks. The data binding
// compiler would list the app's binding adapters here; the layouts use none, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
