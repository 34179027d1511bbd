/*
 * Binds and releases the five view fields of LiveInviteView.ViewHolder. The constructor looks each
 * field's view up by id in the inflated item view and casts it. unbind nulls those fields and the
 * held target, so the holder no longer references the views.
 */
package com.melvozo.zwt.rong.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welritro.view.image.RoundedImageView;
import com.melvozo.zwt.R;

public class LiveInviteView$ViewHolder_ViewBinding implements Unbinder {
    private LiveInviteView.ViewHolder target;

    @UiThread
    public LiveInviteView$ViewHolder_ViewBinding(LiveInviteView.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with a message naming the field if source lacks the id or
        // the view has another type, so the item layout must contain all five ids.
        target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", RoundedImageView.class);
        target.text1 = Utils.findRequiredViewAsType(source, R.id.text1, "field 'text1'", TextView.class);
        target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
        target.text4 = Utils.findRequiredViewAsType(source, R.id.text4, "field 'text4'", TextView.class);
        target.text5 = Utils.findRequiredViewAsType(source, R.id.text5, "field 'text5'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LiveInviteView.ViewHolder target = this.target;
        // A second unbind call throws, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.image1 = null;
        target.text1 = null;
        target.text3 = null;
        target.text4 = null;
        target.text5 = null;
    }
}
