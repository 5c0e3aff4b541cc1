/*
 * Hands back one of the activity's view-model providers, chosen by mode, each time invoke is
 * called.
 */
package screens;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;

/** The producers of a `by viewModels()` delegate: 0 factory, 1 store, 2 creation extras. */
public final class ViewModelSource implements Function0 {
    public final ComponentActivity activity;
    public final int mode;

    public ViewModelSource(ComponentActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        // Modes 0 and 1 pick the factory and the store. Every other value, not only 2, returns the
        // creation extras.
        switch (mode) {
            case 0:
                return activity.getDefaultViewModelProviderFactory();
            case 1:
                return activity.getViewModelStore();
            default:
                return activity.getDefaultViewModelCreationExtras();
        }
    }
}
