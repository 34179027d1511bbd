// Stand-in for android.arch.navigation 1.0.0-alpha (not available from a registry): keeps the back stack of destinations as its navigators report it, and navigates by destination id.
package androidx.navigation;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class NavController {
    private static final String KEY_NAVIGATOR_STATE = "android-support-nav:controller:navigatorState";
    private static final String KEY_BACK_STACK_IDS = "android-support-nav:controller:backStackIds";
    private final Context mContext;
    private NavInflater mInflater;
    private NavGraph mGraph;
    private final Deque<NavDestination> mBackStack = new ArrayDeque<>();
    private Bundle mNavigatorStateToRestore;
    private int[] mBackStackToRestore;

    private final Navigator.OnNavigatorNavigatedListener mOnNavigatorNavigated = new Navigator.OnNavigatorNavigatedListener() {
        @Override
        public void onNavigatorNavigated(@NonNull Navigator navigator, int destId, int backStackEffect) {
            if (backStackEffect == Navigator.BACK_STACK_DESTINATION_POPPED) {
                // Drop this navigator's entries above the destination it now shows.
                while (!mBackStack.isEmpty() && mBackStack.peekLast().getNavigator() == navigator
                        && mBackStack.peekLast().getId() != destId) {
                    mBackStack.removeLast();
                }
                return;
            }
            NavDestination dest = findDestination(destId);
            if (dest == null) throw new IllegalArgumentException("Navigator " + navigator + " reported navigation to unknown destination id " + destId);
            if (backStackEffect == Navigator.BACK_STACK_UNCHANGED && !mBackStack.isEmpty()) mBackStack.removeLast();
            mBackStack.add(dest);
        }
    };

    private final NavigatorProvider mNavigatorProvider = new NavigatorProvider() {
        @Nullable
        @Override
        public Navigator<? extends NavDestination> addNavigator(@NonNull String name, @NonNull Navigator<? extends NavDestination> navigator) {
            Navigator<? extends NavDestination> previous = super.addNavigator(name, navigator);
            if (previous != navigator) {
                if (previous != null) previous.removeOnNavigatorNavigatedListener(mOnNavigatorNavigated);
                navigator.addOnNavigatorNavigatedListener(mOnNavigatorNavigated);
            }
            return previous;
        }
    };

    public NavController(@NonNull Context context) {
        mContext = context;
        // Only the graph navigator is registered here; the library's constructor also registers an
        // activity navigator, so <activity> destinations fail in this stub.
        mNavigatorProvider.addNavigator(new NavGraphNavigator());
    }

    @NonNull
    public NavigatorProvider getNavigatorProvider() {
        return mNavigatorProvider;
    }

    @NonNull
    public NavInflater getNavInflater() {
        if (mInflater == null) mInflater = new NavInflater(mContext, mNavigatorProvider);
        return mInflater;
    }

    /** Replaces the graph, clearing the back stack, and shows its start destination; after restoreState it brings the saved back stack back instead. */
    public void setGraph(@NonNull NavGraph graph, @Nullable Bundle startDestinationArgs) {
        if (!mBackStack.isEmpty()) popBackStack(mBackStack.peekFirst().getId(), true);
        mGraph = graph;
        if (mNavigatorStateToRestore != null) {
            for (String name : mNavigatorStateToRestore.keySet()) {
                mNavigatorProvider.getNavigator(name).onRestoreState(mNavigatorStateToRestore.getBundle(name));
            }
            mNavigatorStateToRestore = null;
        }
        if (mBackStackToRestore != null) {
            for (int destId : mBackStackToRestore) {
                NavDestination dest = findDestination(destId);
                if (dest == null) throw new IllegalStateException("unknown destination during restore: " + destId);
                mBackStack.add(dest);
            }
            mBackStackToRestore = null;
        }
        // This stub goes straight to the start destination, while the library first tries a deep
        // link from the activity's intent.
        if (mBackStack.isEmpty()) graph.navigate(startDestinationArgs, null);
    }

    /** The navigators' states and the back stack's destination ids, or null when there is nothing to save. */
    @Nullable
    public Bundle saveState() {
        Bundle navigatorState = new Bundle();
        for (Map.Entry<String, Navigator<? extends NavDestination>> e : mNavigatorProvider.getNavigators().entrySet()) {
            Bundle state = e.getValue().onSaveState();
            if (state != null) navigatorState.putBundle(e.getKey(), state);
        }
        if (navigatorState.isEmpty() && mBackStack.isEmpty()) return null;
        Bundle b = new Bundle();
        b.putBundle(KEY_NAVIGATOR_STATE, navigatorState);
        int[] ids = new int[mBackStack.size()];
        int i = 0;
        for (NavDestination dest : mBackStack) ids[i++] = dest.getId();
        b.putIntArray(KEY_BACK_STACK_IDS, ids);
        return b;
    }

    /** Keeps a saveState() bundle for the next setGraph. */
    public void restoreState(@Nullable Bundle navState) {
        if (navState == null) return;
        mNavigatorStateToRestore = navState.getBundle(KEY_NAVIGATOR_STATE);
        mBackStackToRestore = navState.getIntArray(KEY_BACK_STACK_IDS);
    }

    private NavDestination findDestination(@IdRes int destId) {
        if (mGraph == null) return null;
        if (mGraph.getId() == destId) return mGraph;
        return mGraph.findNode(destId);
    }

    /** Shows the destination with this id. */
    public void navigate(@IdRes int resId, @Nullable Bundle args) {
        // Only destination ids are looked up here; the library also accepts an action id of the
        // current destination and applies that action's options.
        NavDestination node = findDestination(resId);
        if (node == null) {
            throw new IllegalArgumentException("navigation destination " + mContext.getResources().getResourceName(resId)
                    + " is unknown to this NavController");
        }
        node.navigate(args, null);
    }

    /** Goes back one destination; false at the first one. */
    public boolean navigateUp() {
        // At one destination this stub returns false, while the library may start the parent
        // activity's task and return true.
        if (mBackStack.size() <= 1) return false;
        return popBackStack();
    }

    public boolean popBackStack() {
        if (mBackStack.isEmpty()) return false;
        return popBackStack(mBackStack.peekLast().getId(), true);
    }

    /** Pops destinations down to destinationId (and it too when inclusive); false when it is not on the back stack or nothing popped. */
    public boolean popBackStack(@IdRes int destinationId, boolean inclusive) {
        List<Navigator> popOperations = new ArrayList<>();
        boolean found = false;
        for (Iterator<NavDestination> it = mBackStack.descendingIterator(); it.hasNext(); ) {
            NavDestination dest = it.next();
            if (inclusive || dest.getId() != destinationId) popOperations.add(dest.getNavigator());
            if (dest.getId() == destinationId) {
                found = true;
                break;
            }
        }
        if (!found) return false;
        boolean popped = false;
        for (Navigator navigator : popOperations) {
            if (!navigator.popBackStack()) break;
            popped = true;
        }
        return popped;
    }
}
