// Stand-in for android.arch.navigation 1.0.0-alpha (not available from a registry): one node of a navigation graph, with its id.
package androidx.navigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

public class NavDestination {
    private final Navigator mNavigator;
    private NavGraph mParent;
    private int mId;

    public NavDestination(@NonNull Navigator<? extends NavDestination> navigator) {
        mNavigator = navigator;
    }

    /** Reads android:id of the destination's tag. */
    public void onInflate(@NonNull Context context, @NonNull AttributeSet attrs) {
        TypedArray a = context.getResources().obtainAttributes(attrs, new int[]{android.R.attr.id});
        setId(a.getResourceId(0, 0));
        a.recycle();
    }

    @Nullable
    public final NavGraph getParent() {
        return mParent;
    }

    final void setParent(NavGraph parent) {
        mParent = parent;
    }

    @IdRes
    public final int getId() {
        return mId;
    }

    public final void setId(@IdRes int id) {
        mId = id;
    }

    @NonNull
    public final Navigator getNavigator() {
        return mNavigator;
    }

    /** Navigates here through this destination's navigator. */
    @SuppressWarnings("unchecked")
    public void navigate(@Nullable Bundle args, @Nullable NavOptions navOptions) {
        mNavigator.navigate(this, args, navOptions, null);
    }
}
