// Stands in for androidx.databinding:databinding-runtime's DataBindingComponent (no component getters are used).
package androidx.databinding;

public interface DataBindingComponent {
}
