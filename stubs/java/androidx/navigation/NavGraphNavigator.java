// Stand-in for android.arch.navigation 1.0.0-alpha (not available from a registry): navigating to a graph goes to its start destination.
package androidx.navigation;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

@Navigator.Name("navigation")
public class NavGraphNavigator extends Navigator<NavGraph> {

    @NonNull
    @Override
    public NavGraph createDestination() {
        return new NavGraph(this);
    }

    @Override
    public void navigate(@NonNull NavGraph destination, @Nullable Bundle args,
                         @Nullable NavOptions navOptions, @Nullable Extras navigatorExtras) {
        // Here findNode also searches nested graphs; the library checks only direct children.
        NavDestination start = destination.findNode(destination.getStartDestination());
        if (start == null) {
            throw new IllegalArgumentException("navigation destination " + destination.getStartDestination()
                    + " is not a direct child of this NavGraph");
        }
        start.navigate(args, navOptions);
    }

    @Override
    public boolean popBackStack() {
        return false;
    }
}
