// Stand-in for android.arch.navigation 1.0.0-alpha (not available from a registry): navigates to one kind of destination and reports each change of its back stack.
package androidx.navigation;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class Navigator<D extends NavDestination> {
    public static final int BACK_STACK_UNCHANGED = 0;
    public static final int BACK_STACK_DESTINATION_ADDED = 1;
    public static final int BACK_STACK_DESTINATION_POPPED = 2;

    /** The tag name this navigator's destinations have in a navigation graph XML. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface Name {
        String value();
    }

    /** Navigator-specific things to pass along with a navigation. */
    public interface Extras {
    }

    public interface OnNavigatorNavigatedListener {
        void onNavigatorNavigated(@NonNull Navigator navigator, int destId, int backStackEffect);
    }

    private final CopyOnWriteArrayList<OnNavigatorNavigatedListener> listeners = new CopyOnWriteArrayList<>();

    @NonNull
    public abstract D createDestination();

    public abstract void navigate(@NonNull D destination, @Nullable Bundle args,
                                  @Nullable NavOptions navOptions, @Nullable Extras navigatorExtras);

    public abstract boolean popBackStack();

    @Nullable
    public Bundle onSaveState() {
        return null;
    }

    public void onRestoreState(@NonNull Bundle savedState) {
    }

    public final void addOnNavigatorNavigatedListener(@NonNull OnNavigatorNavigatedListener listener) {
        listeners.add(listener);
    }

    public final void removeOnNavigatorNavigatedListener(@NonNull OnNavigatorNavigatedListener listener) {
        listeners.remove(listener);
    }

    protected final void dispatchOnNavigatorNavigated(int destId, int backStackEffect) {
        for (OnNavigatorNavigatedListener listener : listeners) {
            listener.onNavigatorNavigated(this, destId, backStackEffect);
        }
    }
}
