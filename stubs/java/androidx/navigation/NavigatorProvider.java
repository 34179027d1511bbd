// Stand-in for android.arch.navigation 1.0.0-alpha (not available from a registry): the navigators of a controller, by the name their destinations have in a graph XML.
package androidx.navigation;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class NavigatorProvider {
    private final HashMap<String, Navigator<? extends NavDestination>> mNavigators = new HashMap<>();

    static String getNameForNavigator(Class<?> navigatorClass) {
        Navigator.Name name = navigatorClass.getAnnotation(Navigator.Name.class);
        if (name == null) throw new IllegalArgumentException("No @Navigator.Name annotation found for " + navigatorClass.getSimpleName());
        return name.value();
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public <D extends NavDestination, T extends Navigator<? extends D>> T getNavigator(@NonNull String name) {
        Navigator<? extends NavDestination> navigator = mNavigators.get(name);
        if (navigator == null) throw new IllegalStateException("Could not find Navigator with name \"" + name + "\"");
        return (T) navigator;
    }

    Map<String, Navigator<? extends NavDestination>> getNavigators() {
        return mNavigators;
    }

    @Nullable
    public Navigator<? extends NavDestination> addNavigator(@NonNull Navigator<? extends NavDestination> navigator) {
        return addNavigator(getNameForNavigator(navigator.getClass()), navigator);
    }

    @Nullable
    public Navigator<? extends NavDestination> addNavigator(@NonNull String name, @NonNull Navigator<? extends NavDestination> navigator) {
        return mNavigators.put(name, navigator);
    }
}
