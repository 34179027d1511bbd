/*
 * Implements the head_message binding. Ten view ids are assigned slots 1 to 10, with the system
 * group first and the push group second. Construction walks the tree once into an 11-slot array,
 * passes each view to the parent constructor and keeps the LinearLayout root in a private field.
 * The dirty flag is the only state: invalidateAll sets it and executeBindings clears it, both
 * under the instance lock.
 */
package com.melvozo.zwt.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.melvozo.zwt.R;

public class HeadMessageBindingImpl extends HeadMessageBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The system views take slots 1 to 5 in the order rl, image, time, text, msg_count. The
        // push views take slots 6 to 10 in the same order.
        sViewsWithIds.put(R.id.system_rl, 1);
        sViewsWithIds.put(R.id.system_image, 2);
        sViewsWithIds.put(R.id.system_time, 3);
        sViewsWithIds.put(R.id.system_text, 4);
        sViewsWithIds.put(R.id.system_msg_count, 5);
        sViewsWithIds.put(R.id.push_rl, 6);
        sViewsWithIds.put(R.id.push_image, 7);
        sViewsWithIds.put(R.id.push_time, 8);
        sViewsWithIds.put(R.id.push_text, 9);
        sViewsWithIds.put(R.id.push_msg_count, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HeadMessageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots cover the root at 0 plus the ten id'd views in slots 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private HeadMessageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, pushImage reads slot 7 and systemImage reads slot 2. Reordering the puts
        // above without updating these indices would hand the wrong view to each field.
        super(bindingComponent, root, 0
            , (com.welritro.view.image.RoundedImageView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (com.welritro.view.image.RoundedImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The root must be a LinearLayout, otherwise this cast fails during construction.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only defined flag, so it marks the whole binding dirty and
                // requestRebind schedules executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check runs under the same lock as invalidateAll and executeBindings, so it never
            // sees a half-updated flag word.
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
            // The read and reset happen in one locked step, so an invalidation that arrives
            // mid-pass survives for the next one.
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
