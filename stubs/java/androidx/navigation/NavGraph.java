// Stand-in for android.arch.navigation 1.0.0-alpha (not available from a registry): a destination that holds other destinations and a start destination.
package androidx.navigation;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.SparseArray;


public class NavGraph extends NavDestination {
    private final SparseArray<NavDestination> mNodes = new SparseArray<>();
    private int mStartDestId;

    public NavGraph(@NonNull Navigator<? extends NavGraph> navGraphNavigator) {
        super(navGraphNavigator);
    }

    /** Also reads app:startDestination. */
    @Override
    public void onInflate(@NonNull Context context, @NonNull AttributeSet attrs) {
        super.onInflate(context, attrs);
        setStartDestination(NavInflater.attr(attrs, "startDestination"));
    }

    public final void addDestination(@NonNull NavDestination node) {
        if (node.getId() == 0) throw new IllegalArgumentException("Destinations must have an id.");
        node.setParent(this);
        mNodes.put(node.getId(), node);
    }

    /** The destination with this id among this graph's nodes and the graphs nested in it. */
    @Nullable
    public final NavDestination findNode(@IdRes int resid) {
        NavDestination node = mNodes.get(resid);
        for (int i = 0; node == null && i < mNodes.size(); i++) {
            if (mNodes.valueAt(i) instanceof NavGraph) node = ((NavGraph) mNodes.valueAt(i)).findNode(resid);
        }
        return node;
    }

    @IdRes
    public final int getStartDestination() {
        return mStartDestId;
    }

    public final void setStartDestination(@IdRes int startDestId) {
        mStartDestId = startDestId;
    }
}
