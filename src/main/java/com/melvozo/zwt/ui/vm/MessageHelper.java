/*
 * Builds the messages tab on top of BaseRefreshHelper: a title header, a header with system-notice
 * and push-notice rows, and a paged list of private RongIM conversations. reqData pages by
 * received time: page 1 resets the cursor to 0, and each non-empty page saves the last
 * conversation's received time as the cursor for the next call. Each row gets its teacher's name
 * and picture from ReqUser's local lookup. When a lookup finishes later through its listener, the
 * RongIM user cache is updated and the whole list is redrawn. loadLastXitongMsg and
 * loadLastPushMsg fill the two header rows, and nothing in this class calls them.
 */
package com.melvozo.zwt.ui.vm;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.welritro.abstracts.OnClickListener;
import com.welritro.abstracts.TRunnable;
import com.welritro.tools.JsonUtils;
import com.welritro.view.recycler.QuickAdapter;
import com.welritro.view.recycler.ViewHolder;
import com.melvozo.student.common.utils.GlideUtils;
import com.melvozo.zwt.R;
import com.melvozo.zwt.com.HttpResponse;
import com.melvozo.zwt.com.RoomHelper;
import com.melvozo.zwt.databinding.FragmentBaseRefreshBinding;
import com.melvozo.zwt.databinding.HeadMessageBinding;
import com.melvozo.zwt.databinding.HeadTitleBinding;
import com.melvozo.zwt.listener.OnRefTeaListener;
import com.melvozo.zwt.ui.activity.ChatActivity;
import com.melvozo.zwt.ui.activity.FragmentProxyActivity;
import com.melvozo.zwt.ui.entity.ChatAttr;
import com.melvozo.zwt.ui.entity.NoticeDetail;
import com.melvozo.zwt.ui.entity.ProxyAttr;
import com.melvozo.zwt.ui.entity.SysMsg;
import com.melvozo.zwt.ui.entity.Teacher;
import com.melvozo.zwt.ui.fragment.XitongMsgFragment;
import com.melvozo.zwt.ui.fragment.ZhanbanNewsFragment;
import com.melvozo.zwt.ui.m.ReqUser;
import com.melvozo.zwt.ui.util.DateUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.List;

public class MessageHelper extends BaseRefreshHelper<Conversation> {
    /**
     * Assigned as a side effect of initAdapter. reqData and toChat read it, so initAdapter must
     * have run before either.
     */
    private QuickAdapter<Conversation> adapter = null;
    private HeadMessageBinding messageBinding;
    /**
     * Used both as the number of conversations requested and as the size a page must reach for
     * more pages to be allowed.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Paging cursor sent to RongIM. It is 0 for the first page and otherwise the received time of
     * the last row loaded.
     */
    private long timeStamp = 0L;

    @Override
    protected void init() {
        HeadTitleBinding headTitleBinding = inflate(R.layout.head_title);
        addHead(headTitleBinding.getRoot());
        headTitleBinding.setTitle("消息");
        // Kept in a field because loadLastXitongMsg and loadLastPushMsg write into it, so they
        // must be called after init.
        messageBinding = inflate(R.layout.head_message);
        addFollowHead(messageBinding.getRoot());
        messageBinding.systemRl.setOnClickListener(clickListener);
        messageBinding.pushRl.setOnClickListener(clickListener);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        public void onClick(View v) {
            Intent intent = new Intent(getActivity(), FragmentProxyActivity.class);
            ProxyAttr proxyAttr = new ProxyAttr();

            // Only systemRl and pushRl are given this listener in init, so one of the two cases
            // always runs before the activity starts.
            switch (v.getId()) {
                case R.id.push_rl:
                    proxyAttr.setTitle("推送通知");
                    proxyAttr.setStringValue("1");
                    proxyAttr.setClazzName(ZhanbanNewsFragment.class.getName());
                    break;
                case R.id.system_rl:
                    proxyAttr.setTitle("系统通知");
                    proxyAttr.setClazzName(XitongMsgFragment.class.getName());
                    break;
            }
            intent.putExtra("ProxyAttr", proxyAttr);
            getActivity().startActivity(intent);
        }
    };


    @Override
    public void reqData(int page) {
        if (page == 1) {
            // Resetting here makes a refresh send 0 instead of the cursor left over from earlier
            // pages.
            timeStamp = 0;
        }
        RongIMClient.getInstance().getConversationListByPage(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                FragmentBaseRefreshBinding binding = getBinding();
                binding.refreshLayout.finishRefresh();
                if (conversations != null) {
                    // A first page replaces the old rows, also when two loads of it overlap.
                    if (page == 1) adapter.clear();
                    int size = conversations.size();
                    if (size > 0) {
                        adapter.addData(conversations);
                        // Example: a full page of 20 rows stores the 20th row's received time, and
                        // the next call passes it as the cursor.
                        timeStamp = conversations.get(size - 1).getReceivedTime();
                    }
                    // a page shorter than PAGE_SIZE is the last one
                    if (size < PAGE_SIZE) {
                        // A page of exactly 20 keeps load-more open even when nothing is left. The
                        // next call then returns 0 rows and closes it here.
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        binding.refreshLayout.finishLoadMore();
                    }
                    refreshView(binding);
                } else {
                    // A null list empties the rows but does not end the refresh-footer states.
                    adapter.clear();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // The rows stay; the refresh or load-more ends so it can be tried again.
                FragmentBaseRefreshBinding binding = getBinding();
                binding.refreshLayout.finishRefresh();
                binding.refreshLayout.finishLoadMore(false);
            }
        }, timeStamp, PAGE_SIZE, Conversation.ConversationType.PRIVATE);
    }

    @Override
    protected QuickAdapter<Conversation> initAdapter() {
        return (adapter = new QuickAdapter<Conversation>(R.layout.item_message) {
            @Override
            protected void convert(ViewHolder helper, int position, Conversation item) {
                Conversation conversation = getItem(position);
                String targetId = conversation.getTargetId();
                // A non-null result means the teacher is already known locally, and the row is
                // filled only in that case. The listener updates RongIM's user cache and rebinds
                // every row once the teacher arrives.
                Teacher localTeacher = ReqUser.SINGLETON.getInstance().getLocalTeacher(targetId, new OnRefTeaListener() {
                    @Override
                    public void onTeacher(Teacher teacher) {
                        // The UserInfo is keyed by the teacher's account id as a string, the same
                        // id toChatWithTea uses as the chat target.
                        RongIM.getInstance().refreshUserInfoCache(new UserInfo(String.valueOf(teacher.getAccount_id()), teacher.getName(), Uri.parse(teacher.getPicRealPath())));
                        notifyDataSetChanged();
                    }
                });
                // When no teacher is known yet, none of this row's views or click listeners are
                // set in this call.
                if (localTeacher != null) {
                    helper.setText(R.id.text1, DateUtils.getPastTime(conversation.getReceivedTime()));
                    // The pin button's label shows the action a tap will take, and image3 marks a
                    // pinned row.
                    helper.setText(R.id.text5, conversation.isTop() ? "取消\n置顶" : "置顶");
                    helper.setVisible(R.id.image3, conversation.isTop());
                    helper.setText(R.id.text2, localTeacher.getName());
                    GlideUtils.getInstance().loadImage(helper.getView(R.id.image1), localTeacher.getPicRealPath());
                    helper.setText(R.id.text3, RoomHelper.getContent(conversation.getLatestMessage()));
                    int count = conversation.getUnreadMessageCount();
                    boolean isShow = count > 0;
                    helper.setVisible(R.id.relative3, isShow);
                    // The badge shows the real number up to 99, so 99 shows "99" while 100 shows
                    // "...".
                    if (isShow) helper.setText(R.id.text4, count > 99 ? "..." : String.valueOf(count));
                    helper.setOnClickListener(R.id.relative2, new OnClickListener(position) {
                        @Override
                        public void onClick(View v, int p) {
                            // The row ignores taps for 500 ms so a quick double tap opens only one
                            // chat.
                            v.setClickable(false);
                            toChat(p);
                            v.postDelayed(new TRunnable<View>(v) {
                                @Override
                                public void run(View t) {
                                    t.setClickable(true);
                                }
                            }, 500);
                        }
                    });

                    helper.setOnClickListener(R.id.text5, new OnClickListener(position) {
                        public void onClick(View v, int p) {
                            Conversation p1 = getItem(p);
                            // The local flag is flipped first so that setConversationToTop sends
                            // the new state. The callback is null, so the result is not checked
                            // before refresh reloads the list.
                            p1.setTop(!p1.isTop());
                            RongIMClient.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, p1.getTargetId(), p1.isTop(), null);
                            refresh();
                        }
                    });
                    helper.setOnClickListener(R.id.text6, new OnClickListener(position) {
                        public void onClick(View v, int p) {
                            Conversation p1 = getItem(p);
                            // Removes the private conversation with this target, with no callback,
                            // and then reloads the list.
                            RongIMClient.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, p1.getTargetId(), null);
                            refresh();
                        }
                    });
                }
            }
        });
    }

    @Override
    protected View initEmptyView(Context context, ViewGroup parent) {
        return null;
    }

    private void toChat(int p) {
        Conversation conversation = adapter.getItem(p);
        String targetId = conversation.getTargetId();
        // If the teacher is known, the chat opens at once. Otherwise the listener opens it when
        // the lookup delivers the teacher.
        Teacher localTeacher = ReqUser.SINGLETON.getInstance().getLocalTeacher(targetId, new OnRefTeaListener() {
            @Override
            public void onTeacher(Teacher teacher) {
                toChatWithTea(teacher);
            }
        });
        if (localTeacher != null) {
            toChatWithTea(localTeacher);
        }
    }

    private void toChatWithTea(Teacher teacher) {
        Intent intent = new Intent(getActivity(), ChatActivity.class);
        ChatAttr attr = new ChatAttr();
        attr.setTitle(teacher.getName());
        attr.setTargetId(String.valueOf(teacher.getAccount_id()));
        intent.putExtra("ChatAttr", attr);
        getActivity().startActivity(intent);
    }

    public void loadLastXitongMsg() {
        ReqUser.SINGLETON.getInstance().getLastNotice(new HttpResponse() {
            @Override
            public void onSuccess(boolean res, String data, int code, String msg) {
                SysMsg sysMsg = JsonUtils.toBean(data, SysMsg.class);
                if (sysMsg != null) {
                    String title = sysMsg.getTitle();
                    // TextUtils.isEmpty treats a null title the same as an empty one and shows the
                    // placeholder in its place.
                    messageBinding.systemText.setText(TextUtils.isEmpty(title) ? "暂无通知" : title);
                    messageBinding.systemTime.setText(sysMsg.getCreate_time());
                }
            }

            @Override
            public void onFailure(String errMsg) {
            }
        });
    }

    public void loadLastPushMsg() {
        ReqUser.SINGLETON.getInstance().getLastNew(new HttpResponse() {
            @Override
            public void onSuccess(boolean res, String data, int code, String msg) {
                NoticeDetail noticeDetail = JsonUtils.toBean(data, NoticeDetail.class);
                if (noticeDetail != null) {
                    String title = noticeDetail.getTitle();
                    messageBinding.pushText.setText(TextUtils.isEmpty(title) ? "暂无推送" : title);
                    messageBinding.pushTime.setText(noticeDetail.getCreatetimeString());
                    int noReadCount = noticeDetail.getNoReadCount();
                    // The unread badge is shown only for a count above 0, but its text is set in
                    // every case.
                    messageBinding.pushMsgCount.setVisibility(noReadCount > 0 ? View.VISIBLE : View.GONE);
                    messageBinding.pushMsgCount.setText(String.valueOf(noReadCount));

                }
            }

            @Override
            public void onFailure(String errMsg) {
            }
        });
    }

}
