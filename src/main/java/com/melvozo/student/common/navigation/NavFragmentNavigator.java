package com.melvozo.student.common.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.FragmentNavigator;

import java.util.ArrayDeque;

/**
 * Navigator that navigates through {@link Fragment FragmentTransactions}, replacing the
 * content of the container and keeping its own back stack of destination ids.
 */
@Navigator.Name("fragment")
public class NavFragmentNavigator extends Navigator<FragmentNavigator.Destination> {
    /**
     * Bundle key for the saved destination ids, shared by onSaveState and onRestoreState.
     */
    private static final String KEY_BACK_STACK_IDS =
            "androidx-nav-fragment:navigator:backStackIds";
    private Fragment fragment;

    private final FragmentManager mFragmentManager;
    private final int mContainerId;
    /**
     * Destination ids, bottom to top. The first destination is never put on the FragmentManager
     * back stack, so this deque holds one more entry than the FragmentManager has.
     */
    private ArrayDeque<Integer> mBackStack = new ArrayDeque<>();

    private Context mContext;

    /**
     * Creates a Navigator using the given {@link Context}, {@link FragmentManager}
     * and container id. The container will be used to place Fragments from this Navigator
     * in the View hierarchy.
     *
     * @param context The Context used to resolve back stack entry names.
     * @param fragmentManager The FragmentManager that this Navigator should use to create
     * and place Fragments into the container view.
     * @param containerId The id of the container in which Fragments should be placed.
     */
    NavFragmentNavigator(@NonNull Context context, @NonNull FragmentManager fragmentManager,
                         int containerId) {
        mContext = context;
        mFragmentManager = fragmentManager;
        mContainerId = containerId;
        this.mFragmentManager.addOnBackStackChangedListener(() -> {
            // When popping the back stack using the FragmentManager, ensure
            // that our internal state matches that of the FragmentManager
            int newCount = mFragmentManager.getBackStackEntryCount() + 1;
            // Example: with 3 ids and the FragmentManager count dropping to 1, newCount is 2 and
            // one id is removed. This listener only trims; it never adds ids.
            if (newCount  < mBackStack.size()) {
                while (mBackStack.size() > newCount) {
                    mBackStack.removeLast();
                }
                // 2: a destination was popped
                dispatchOnNavigatorNavigated(mBackStack.isEmpty() ? 0 :
                        mBackStack.peekLast(), BACK_STACK_DESTINATION_POPPED);
            }
        });
    }

    /**
     * True when only the first destination is left, which has no FragmentManager entry to pop.
     */
    boolean isLastOne() {
        return mBackStack.size() == 1;
    }

    
    @Override
    public boolean popBackStack() {
        // A count of 0 means only the first destination, or none, is showing. There is nothing to
        // pop.
        if (mFragmentManager.getBackStackEntryCount() == 0) {
            return false;
        }
        mFragmentManager.popBackStack();
        // The id is removed right away. When the pop later reaches the listener, the sizes already
        // match and no second id is removed.
        mBackStack.removeLast();
        dispatchOnNavigatorNavigated(!mBackStack.isEmpty() ? mBackStack.peekLast() : 0,
                BACK_STACK_DESTINATION_POPPED);
        return true;
    }

    @SuppressWarnings("deprecation")
    @NonNull
    @Override
    public FragmentNavigator.Destination createDestination() {
        return new FragmentNavigator.Destination(this);
    }

    /**
     * Creates the destination's Fragment with the given arguments and replaces the
     * content of the container with it.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    public void navigate(@NonNull FragmentNavigator.Destination destination, @Nullable Bundle args,
                         @Nullable NavOptions navOptions, @Nullable Extras navigatorExtras) {


        Fragment frag = destination.createFragment(args);

        final FragmentTransaction ft = mFragmentManager.beginTransaction();

        // -1 means the animation is not set. If any one is set, the others become 0 because
        // setCustomAnimations takes all four.
        int enterAnim = navOptions != null ? navOptions.getEnterAnim() : -1;
        int exitAnim = navOptions != null ? navOptions.getExitAnim() : -1;
        int popEnterAnim = navOptions != null ? navOptions.getPopEnterAnim() : -1;
        int popExitAnim = navOptions != null ? navOptions.getPopExitAnim() : -1;
        if (enterAnim != -1 || exitAnim != -1 || popEnterAnim != -1 || popExitAnim != -1) {
            enterAnim = enterAnim != -1 ? enterAnim : 0;
            exitAnim = exitAnim != -1 ? exitAnim : 0;
            popEnterAnim = popEnterAnim != -1 ? popEnterAnim : 0;
            popExitAnim = popExitAnim != -1 ? popExitAnim : 0;
            ft.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim);
        }

        // Holds the last fragment created here. Pops do not update it.
        fragment = frag;
        ft.replace(mContainerId, frag);
        final @IdRes int destId = destination.getId();
        // Computed before destId is added, so it is true only for the very first navigation.
        final boolean initialNavigation = mBackStack.isEmpty();
        final boolean isClearTask = navOptions != null && navOptions.shouldClearTask();
        // Single-top applies only when the current top id is already destId.
        final boolean isSingleTopReplacement = navOptions != null && !initialNavigation
                && navOptions.shouldLaunchSingleTop()
                && mBackStack.peekLast() == destId;

        boolean isAdded;
        // The first navigation and clear-task navigations are not added to the FragmentManager
        // back stack.
        if (!initialNavigation && !isClearTask && !isSingleTopReplacement) {
            ft.addToBackStack(getBackStackName(destId));
            isAdded = true;
        } else if (isSingleTopReplacement) {
            // Single Top means we only want one instance on the back stack
            if (mBackStack.size() > 1) {
                // If the Fragment to be replaced is on the FragmentManager's
                // back stack, a simple replace() isn't enough so we
                // remove it from the back stack and put our replacement
                // on the back stack in its place
                mFragmentManager.popBackStack();
                // With only one id, the top is the first destination, which has no back stack
                // entry. A plain replace is enough then.
                ft.addToBackStack(getBackStackName(destId));
            }
            isAdded = false;
        } else {
            isAdded = true;
        }
        ft.setReorderingAllowed(true);
        ft.commit();
        // The commit succeeded, update our view of the world
        if (initialNavigation || !isSingleTopReplacement) {
            // A single-top replacement leaves the deque unchanged, because its top is already
            // destId.
            mBackStack.add(destId);
        }
        // 1: a destination was added, 0: the back stack is unchanged
        dispatchOnNavigatorNavigated(destId, isAdded ? BACK_STACK_DESTINATION_ADDED : BACK_STACK_UNCHANGED);
    }

    @NonNull
    private String getBackStackName(@IdRes int destId) {
        try {
            return mContext.getResources().getResourceName(destId);
        } catch (Resources.NotFoundException e) {
            return Integer.toString(destId);
        }

    }

    public Fragment getFragment() {
        return fragment;
    }

    @Nullable
    @Override
    public Bundle onSaveState() {
        Bundle b = new Bundle();
        // Ids are saved bottom to top. An empty stack saves an empty array.
        int[] backStack = new int[mBackStack.size()];
        int index = 0;
        for (int id : mBackStack) {
            backStack[index++] = id;
        }
        b.putIntArray(KEY_BACK_STACK_IDS, backStack);
        return b;
    }

    @Override
    public void onRestoreState(@Nullable Bundle savedState) {
        if (savedState != null) {
            // Restored ids are appended to the current deque. A null bundle or a missing key
            // leaves it as it is.
            int[] backStack = savedState.getIntArray(KEY_BACK_STACK_IDS);
            if (backStack != null) {
                for (int destId : backStack) {
                    mBackStack.add(destId);
                }
            }
        }
    }
}
