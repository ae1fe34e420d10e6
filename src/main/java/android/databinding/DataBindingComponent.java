package android.databinding;

// What an Android build generates for the data binding library: the app binds with no adapters of its own.
public interface DataBindingComponent {
}
