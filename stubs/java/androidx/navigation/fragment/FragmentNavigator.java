// Stand-in for android.arch.navigation 1.0.0-alpha (not available from a registry): the destination of a fragment navigator, naming the Fragment class to show.
package androidx.navigation.fragment;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;

import androidx.navigation.NavDestination;
import androidx.navigation.Navigator;

/** Only its Destination is used here: the app navigates fragments with a navigator of its own. */
public abstract class FragmentNavigator extends Navigator<FragmentNavigator.Destination> {

    /** A destination shown as a Fragment of the class named by android:name. */
    public static class Destination extends NavDestination {
        private Class<? extends Fragment> mFragmentClass;

        public Destination(@NonNull Navigator<? extends Destination> fragmentNavigator) {
            super(fragmentNavigator);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onInflate(@NonNull Context context, @NonNull AttributeSet attrs) {
            super.onInflate(context, attrs);
            TypedArray a = context.getResources().obtainAttributes(attrs, new int[]{android.R.attr.name});
            String className = a.getString(0);
            a.recycle();
            if (className == null) return;
            if (className.startsWith(".")) className = context.getPackageName() + className;
            try {
                setFragmentClass((Class<? extends Fragment>) Class.forName(className, true, context.getClassLoader()));
            } catch (ClassNotFoundException e) {
                throw new RuntimeException(e);
            }
        }

        @NonNull
        public Destination setFragmentClass(@NonNull Class<? extends Fragment> clazz) {
            mFragmentClass = clazz;
            return this;
        }

        @NonNull
        public Class<? extends Fragment> getFragmentClass() {
            return mFragmentClass;
        }

        /** A new instance of the fragment class with args as its arguments. */
        @NonNull
        public Fragment createFragment(@Nullable Bundle args) {
            if (mFragmentClass == null) throw new IllegalStateException("fragment class not set");
            try {
                Fragment f = mFragmentClass.newInstance();
                if (args != null) f.setArguments(args);
                return f;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }
}
