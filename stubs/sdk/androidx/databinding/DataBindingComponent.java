// Stand-in for the DataBindingComponent interface that the Android Gradle plugin generates for an app
// with no binding adapters; Maven has no data binding compiler.
package androidx.databinding;

public interface DataBindingComponent {
}
