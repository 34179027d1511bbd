/*
 * Routes a push message to a screen through an eagerly created singleton: type 3 opens a notice
 * page in WebViewActivity, type 5 opens MosaicWebActivity with an id, and any other type or a null
 * message does nothing.
 */
package com.melvozo.zwt.com;

import android.app.Activity;
import android.content.Intent;

import com.melvozo.zwt.ui.activity.MosaicWebActivity;
import com.melvozo.zwt.ui.activity.WebViewActivity;
import com.melvozo.zwt.ui.entity.MosaicAttr;
import com.melvozo.zwt.ui.entity.PushMessage;
import com.melvozo.zwt.ui.entity.WebAttr;

public class PushHelper {

    private static PushHelper ourInstance = new PushHelper();

    public static PushHelper getInstance() {
        return ourInstance;
    }

    private PushHelper() {
    }

    public void handle(Activity activity, PushMessage message) {
        if (message == null) {
            return;
        }
        // Switches on the int type; unmatched types leave the switch without starting anything.
        switch (message.getMsg_type()) {
            case 3://公告
                Intent noticIntent = new Intent(activity, WebViewActivity.class);
                WebAttr webAttr = new WebAttr();
                webAttr.setTitle(message.getMsg_title());
                webAttr.setAuthorization(AuthorizationHelper.common());
                // The message content is the notice id: content "42" opens NOTICDETAIL with ?id=42
                // appended.
                webAttr.setUrl(Api.NOTICDETAIL + "?id=" + message.getMsg_content());
                noticIntent.putExtra("WebAttr", webAttr);
                noticIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(noticIntent);
                break;
            case 5://院校详情
                Intent intent = new Intent(activity, MosaicWebActivity.class);
                MosaicAttr mosaicAttr = new MosaicAttr();
                mosaicAttr.setTitle(message.getMsg_title());
                // Content must be a decimal integer here; anything else throws
                // NumberFormatException out of handle.
                mosaicAttr.setId(Integer.valueOf(message.getMsg_content()));
                intent.putExtra("MosaicAttr", mosaicAttr);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent);
                break;
        }
    }
}
