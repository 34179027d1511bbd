// Stand-in for the app's backend, chat area: IM tokens, teachers by account (chat.json's, which the school paths list
// too), sent-message copies, chat rooms and their speaking ban, teacher evaluations, phone exchanges and points for
// shares.
package com.melvozo.zwt.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class ChatPaths {
    private ChatPaths() { }

    /**
     * The chat data set with what the app stored: "sent" messages, "evaluations", "exchanges", "shares", and the
     * account ids of "refused_tokens".
     */
    public static JSONObject of(StubServer s) { return s.data.getJSONObject("chat"); }

    static void register(final StubServer s) {
        final JSONObject chat = StubServer.load("chat.json");
        for (String key : new String[]{"sent", "evaluations", "exchanges", "shares", "refused_tokens"}) chat.put(key, new JSONArray());
        s.data.put("chat", chat);

        s.onSigned("/api/chat/token", new StubServer.SignedHandler() {
            @Override public StubServer.Answer handle(Map<String, String> form, JSONObject caller) {
                if (!String.valueOf(caller.getIntValue("account_id")).equals(form.get("account_id"))) return StubServer.fail("用户不存在");
                if (caller.getIntValue("status") != 1) {
                    chat.getJSONArray("refused_tokens").add(form.get("account_id"));
                    return StubServer.fail("账号已停用");
                }
                // The token is only "token-" plus the account id, not one issued by RongCloud, so
                // a real RongIM connect would reject it.
                return StubServer.ok("token-" + caller.getIntValue("account_id"));
            }
        });
        s.onSigned("/api/teacher/getListByPhone", new StubServer.SignedHandler() {
            @Override public StubServer.Answer handle(Map<String, String> form, JSONObject caller) {
                List<Object> list = new ArrayList<Object>();
                for (Object o : chat.getJSONArray("teachers")) {
                    if (String.valueOf(((JSONObject) o).getIntValue("account_id")).equals(form.get("account_id"))) list.add(o);
                }
                return StubServer.ok(list);
            }
        });
        s.on("/api/chat/sendMsg", new StubServer.Handler() {
            @Override public StubServer.Answer handle(Map<String, String> form, String path) {
                if (s.byAccount(form.get("sendUserId")) == null) return StubServer.fail("用户不存在");
                if (form.get("targetId") == null || form.get("objectName") == null) return StubServer.fail("参数错误");
                chat.getJSONArray("sent").add(new JSONObject(new java.util.TreeMap<String, Object>(form)));
                return StubServer.ok(null);
            }
        });
        s.onSigned("/api/chatRoom/bannedSpeak", new StubServer.SignedHandler() {
            @Override public StubServer.Answer handle(Map<String, String> form, JSONObject caller) {
                JSONObject room = find(chat.getJSONArray("rooms"), "id", form.get("id"));
                return room == null ? StubServer.fail("直播间不存在") : StubServer.ok(String.valueOf(room.getIntValue("banned")));
            }
        });
        s.onSigned("/api/chatRoom/liveDetail", new StubServer.SignedHandler() {
            @Override public StubServer.Answer handle(Map<String, String> form, JSONObject caller) {
                JSONObject room = find(chat.getJSONArray("rooms"), "id", form.get("id"));
                return room == null ? StubServer.fail("直播间不存在") : StubServer.ok(room);
            }
        });
        s.onSigned("/api/chatRoom/exchangePhone", new StubServer.SignedHandler() {
            @Override public StubServer.Answer handle(Map<String, String> form, JSONObject caller) {
                if (!String.valueOf(caller.getIntValue("account_id")).equals(form.get("accountId"))) return StubServer.fail("用户不存在");
                JSONObject teacher = find(chat.getJSONArray("teachers"), "account_id", form.get("collegeAccountId"));
                if (teacher == null) return StubServer.fail("老师不存在");
                JSONObject exchange = new JSONObject(true);
                exchange.put("accountId", form.get("accountId"));
                exchange.put("collegeAccountId", form.get("collegeAccountId"));
                chat.getJSONArray("exchanges").add(exchange);
                return StubServer.ok(teacher.getString("phone"));
            }
        });
        s.on("/api/studentInfo/evaluateTeacher", new StubServer.Handler() {
            @Override public StubServer.Answer handle(Map<String, String> form, String path) {
                if (s.byId(form.get("studentId")) == null) return StubServer.fail("用户不存在");
                if (find(chat.getJSONArray("teachers"), "account_id", form.get("accountId")) == null) return StubServer.fail("老师不存在");
                for (Object o : chat.getJSONArray("evaluations")) {
                    JSONObject e = (JSONObject) o;
                    if (e.getString("studentId").equals(form.get("studentId")) && e.getString("accountId").equals(form.get("accountId"))) {
                        return StubServer.fail("您已评价过该老师");
                    }
                }
                JSONObject evaluation = new JSONObject(true);
                evaluation.put("studentId", form.get("studentId"));
                evaluation.put("accountId", form.get("accountId"));
                chat.getJSONArray("evaluations").add(evaluation);
                return StubServer.ok(null);
            }
        });
        s.onSigned("/api/integral/share", new StubServer.SignedHandler() {
            @Override public StubServer.Answer handle(Map<String, String> form, JSONObject caller) {
                if (!String.valueOf(caller.getIntValue("account_id")).equals(form.get("account_id"))) return StubServer.fail("用户不存在");
                Integer points = chat.getJSONObject("share_points").getInteger(form.get("type"));
                if (points == null) return StubServer.fail("分享类型不存在");
                // points once a day for each kind of share
                String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
                JSONObject result = new JSONObject(true);
                for (Object o : chat.getJSONArray("shares")) {
                    JSONObject share = (JSONObject) o;
                    if (share.getString("account_id").equals(form.get("account_id")) && share.getString("type").equals(form.get("type"))
                            && share.getString("day").equals(today)) {
                        result.put("result", false);
                        result.put("addIntegral", 0);
                        return StubServer.ok(result);
                    }
                }
                JSONObject share = new JSONObject(true);
                share.put("account_id", form.get("account_id"));
                share.put("type", form.get("type"));
                share.put("day", today);
                chat.getJSONArray("shares").add(share);
                caller.put("integral", caller.getIntValue("integral") + points);
                result.put("result", true);
                result.put("addIntegral", points);
                return StubServer.ok(result);
            }
        });
    }

    private static JSONObject find(JSONArray list, String key, String value) {
        for (Object o : list) {
            if (String.valueOf(((JSONObject) o).get(key)).equals(value)) return (JSONObject) o;
        }
        return null;
    }
}
