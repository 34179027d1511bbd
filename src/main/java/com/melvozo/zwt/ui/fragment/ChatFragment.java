/*
 * Shows the chat screen layout and, while resumed, passes the content of each incoming RongIM
 * message to a ChatHelper so it can update the speaking status.
 */
package com.melvozo.zwt.ui.fragment;

import com.melvozo.zwt.R;
import com.melvozo.zwt.ui.basics.BaseBindingFragment;
import com.melvozo.zwt.ui.vm.BaseHelper;
import com.melvozo.zwt.ui.vm.ChatHelper;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

public class ChatFragment extends BaseBindingFragment {

    private ChatHelper helper=null;

    @Override
    public void init() {
        super.init();


    }

    @Override
    public BaseHelper initHelper() {
        // The helper is kept in a field because the receive listener calls it, so this must run
        // before onResume registers that listener.
        return helper=new ChatHelper(this);
    }


    @Override
    public void onResume() {
        // Registering here and clearing the listener in onPause limits status updates to the time
        // this fragment is in the foreground.
        RongIM.setOnReceiveMessageListener(receiveMessageListener);
        super.onResume();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
      RongIM.setOnReceiveMessageListener(null);
        super.onPause();
    }

    @Override
    public int bindLayoutId() {
        return R.layout.fragment_chat;
    }


    RongIMClient.OnReceiveMessageListener receiveMessageListener = new RongIMClient.OnReceiveMessageListener() {
        @Override
        public boolean onReceived(Message message, int i) {
            //收到的消息的状态：message.getContent()
            helper.setSpeakStatus(message.getContent());

            return false;
        }
    };

}
