/*
 * Stand-in for the data binding runtime (androidx.databinding:databinding-runtime), which no
 * registry here serves. Only what the app's binding classes and mappers call.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
