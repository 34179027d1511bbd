/*
 * Implements the fragment_main binding. A static table assigns each of nineteen view ids to a slot
 * from 1 to 19. Construction walks the inflated tree once into a 20-slot array and hands each
 * slot, cast to its view type, to the parent constructor. Like the other bindings here, it has no
 * variables. Its only state is a dirty-flag word that invalidateAll sets and executeBindings
 * clears under the instance lock.
 */
package com.melvozo.zwt.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvozo.zwt.R;

public class FragmentMainBindingImpl extends FragmentMainBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow this order of puts, not the field order. text2 gets slot 1, text1
        // gets slot 2, and so on up to gridView at slot 19.
        sViewsWithIds.put(R.id.text2, 1);
        sViewsWithIds.put(R.id.text1, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.viewflow, 4);
        sViewsWithIds.put(R.id.viewflow_indic, 5);
        sViewsWithIds.put(R.id.k_text1, 6);
        sViewsWithIds.put(R.id.listView, 7);
        sViewsWithIds.put(R.id.image2, 8);
        sViewsWithIds.put(R.id.image1, 9);
        sViewsWithIds.put(R.id.text5, 10);
        sViewsWithIds.put(R.id.text6, 11);
        sViewsWithIds.put(R.id.tabLayout, 12);
        sViewsWithIds.put(R.id.f_text1, 13);
        sViewsWithIds.put(R.id.f_text2, 14);
        sViewsWithIds.put(R.id.f_text3, 15);
        sViewsWithIds.put(R.id.f_text4, 16);
        sViewsWithIds.put(R.id.layout1, 17);
        sViewsWithIds.put(R.id.d_text1, 18);
        sViewsWithIds.put(R.id.gridView, 19);
    }

    public FragmentMainBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is one more than the largest slot in the table (19), because slot 0 holds the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentMainBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so the slot indices jump around. Changing
        // the table above means updating each cast here to match.
        super(bindingComponent, root, 0
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (com.welritro.view.abslist.GridView) bindings[19]
            , (com.welritro.view.image.RoundedImageView) bindings[9]
            , (com.welritro.view.image.RoundedImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[17]
            , (com.welritro.view.abslist.ListView) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (android.widget.TableLayout) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.welritro.view.bannerview.ViewFlow) bindings[4]
            , (com.welritro.view.bannerview.CircleFlowIndicator) bindings[5]
            );
        // The root is exposed as coordinatorLayout, so its tag is cleared through that field
        // rather than through a separate private root field.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0x1 is defined, so this requests a full rebind of a layout with
                // nothing to bind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true until the first executeBindings clears the flags, including the
            // all-ones value set at field initialisation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping in 0 under the lock lets a concurrent invalidateAll schedule another pass
            // instead of being overwritten.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
