/*
 * Drives the message list through a MessageHelper. Each resume loads the latest push and system
 * messages and requests page 1. While the view exists, each MsgEven on the EventBus also reloads
 * page 1.
 */
package com.melvozo.zwt.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melvozo.zwt.even.MsgEven;
import com.melvozo.zwt.ui.basics.BasePullRefreshFragment;
import com.melvozo.zwt.ui.vm.BaseHelper;
import com.melvozo.zwt.ui.vm.MessageHelper;

import io.rong.eventbus.EventBus;

public class MessageFragment extends BasePullRefreshFragment{
    private MessageHelper mMessageHelper=null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registered before the view is built and unregistered in onDestroyView, so events are
        // handled only while a view exists to show them.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    public void onEventMainThread(MsgEven even) {
        // The helper stays null until initHelper runs, so an event that arrives earlier is ignored
        // instead of failing.
        if (null!=mMessageHelper)
            mMessageHelper.reqData(1);
    }

    @Override
    public BaseHelper initHelper() {
        return mMessageHelper = new MessageHelper();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null!=mMessageHelper){
            mMessageHelper.loadLastPushMsg();
            mMessageHelper.loadLastXitongMsg();
            mMessageHelper.reqData(1);
        }
    }
}
