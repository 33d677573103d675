// Stand-in for the DataBindingComponent that the data binding compiler generates: the app binds no adapter instances through it.
package androidx.databinding;

public interface DataBindingComponent { }
