/*
 * Opens the one-key share menu for an AppShareParam. When a share completes and carries a source,
 * it asks the server to award points for it. The award path runs shareCount, which sends the user
 * to login if nobody is signed in. It then runs showDialog, which adds the earned points to the
 * locally stored user and shows a hint built by makeKeyword with the number highlighted.
 */
package com.melvozo.zwt.develop.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.weibo.TencentWeibo;

import com.welritro.tools.JsonUtils;
import com.melvozo.zwt.R;
import com.melvozo.zwt.com.HttpResponse;
import com.melvozo.zwt.com.UserManager;
import com.melvozo.zwt.ui.activity.LoginActivity;
import com.melvozo.zwt.ui.entity.AppShareParam;
import com.melvozo.zwt.ui.entity.ShareResult;
import com.melvozo.zwt.ui.entity.User;
import com.melvozo.zwt.ui.m.ReqUser;
import com.melvozo.zwt.ui.util.LiteOrmUtil;

public class ShareHelper {

    public static void share(Activity activity, AppShareParam param) {
        OnekeyShare oks = new OnekeyShare();
        // Tencent Weibo is left out of the platforms offered in the share menu.
        oks.addHiddenPlatform(TencentWeibo.NAME);
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        oks.setSilent(true);
        // title标题
        oks.setTitle(param.getTitle());
        // titleUrl是标题的网络链接
        oks.setTitleUrl(param.getTitleUrl());
        // text是分享文本
        oks.setText(param.getText());
        oks.setImageUrl(param.getImageUrl());
        // The content link reuses the title URL, so both point to the same page.
        oks.setUrl(param.getTitleUrl());
        // 分享成功后统计分享积分
        oks.setCallback(new OnPlatformActionListener(activity, param, new OnShareCallbackListener() {
            @Override
            public void onComplete(Activity activity, AppShareParam param) {
                // Shares without a source earn no points. Cancel and error do nothing here beyond
                // the toast that OnPlatformActionListener already shows.
                if (TextUtils.isEmpty(param.getSource())) {
                    return;
                }
                shareCount(activity, param.getSource());
            }

            @Override
            public void onCancel(Activity activity, AppShareParam param) {

            }

            @Override
            public void onError(Activity activity, AppShareParam param) {

            }
        }));
        // 启动分享GUI
        oks.show(activity);
    }

    /**
     * Needs a signed-in user; with none, it opens LoginActivity and sends no request. source is
     * passed to the points request to identify what was shared.
     */
    public static void shareCount(Activity context, String source) {
        User user = UserManager.SINGLETON.getInstance().getUser();
        if (user == null) {
            context.startActivity(new Intent(context, LoginActivity.class));
            return;
        }
        ReqUser.SINGLETON.getInstance().shareIntegral(source, new HttpResponse() {
            @Override
            public void onSuccess(boolean isSuccess, String data, int curPage, String isNext) {
                // The dialog appears only when the request succeeds, the data parses into a
                // ShareResult, and its result flag is true. onFailure does nothing.
                if (isSuccess) {
                    ShareResult result = JsonUtils.toBean(data, ShareResult.class);
                    if (result != null && result.isResult()) {
                        showDialog(context, result);
                    }
                }
            }

            @Override
            public void onFailure(String errorMessage) {

            }
        });
    }

    /**
     * Adds the awarded points to the signed-in user's integral and saves the user through
     * LiteOrmUtil. It then shows a dialog that closes on the button or on a touch outside it.
     */
    private static void showDialog(Activity activity, ShareResult result) {
        final Dialog dialog = new Dialog(activity, R.style.MyDialogStyleTop);
        dialog.setContentView(R.layout.view_integral_hint);
        TextView hint_text = dialog.findViewById(R.id.hint_text);
        TextView iknow = dialog.findViewById(R.id.iknow);
        iknow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        User user = UserManager.SINGLETON.getInstance().getUser();
        if (user != null) {
            user.setIntegral(user.getIntegral() + result.getAddIntegral());
            LiteOrmUtil.update(user);
        }

        hint_text.setText(makeKeyword(activity, String.valueOf(result.getAddIntegral())));
        dialog.setCanceledOnTouchOutside(true);
        // A transparent window background leaves only the layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawableResource(
                android.R.color.transparent);
        dialog.show();
    }

    /**
     * Puts keyword into the fixed success sentence, then colours it and sets its size to 38 px.
     * The sentence ends with the two-character word for points, so the keyword ends two characters
     * before the end. For keyword "5" the text is 12 characters long, end is 10, and both spans
     * cover index 9 to 10, which is the "5".
     */
    public static SpannableString makeKeyword(Context context, String keyword) {
        SpannableString spannableString = new SpannableString("分享成功！您已获得" + keyword + "积分");
        int start = spannableString.length();
        int end = start - 2;
        // 设置关键字颜色
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.f9ae38)), end - keyword.length(), end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置关键字字体大小
        spannableString.setSpan(new AbsoluteSizeSpan(38), end - keyword.length(), end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
