package androidx.databinding;

/**
 * The app's binding component. Data binding generates it into the app; it is empty because every
 * binding adapter the layouts use is static.
 */
public interface DataBindingComponent {
}
