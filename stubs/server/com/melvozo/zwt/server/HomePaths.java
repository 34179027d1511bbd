// Stand-in for the app's backend (the real server can't be had): the home screen's paths (banners, news, pushes,
// admissions teachers, system notices and the messages tab's newest of each, their detail pages and those of a
// school's articles) and the "mine" profile edits, with the uploaded avatars.
package com.melvozo.zwt.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class HomePaths {
    private HomePaths() { }

    static void register(final StubServer s) {
        final JSONObject home = StubServer.load("home.json");
        // pushes a student has opened: "studentId:msgId"
        final Set<String> read = new HashSet<String>();
        // uploaded pictures by path, served where the upload's answer says
        final Map<String, byte[]> uploads = new java.util.HashMap<String, byte[]>();

        // the log-in answer carries the app's name for the student's province (the home header shows it)
        final StubServer.Handler login = s.find("/api/login_new/stuapp");
        s.on("/api/login_new/stuapp", new StubServer.Handler() {
            @Override public StubServer.Answer handle(Map<String, String> form, String path) {
                StubServer.Answer answer = login.handle(form, path);
                if (answer.data instanceof JSONObject) {
                    JSONObject user = (JSONObject) answer.data;
                    user.put("app_showname", home.getJSONObject("shownames").getString(user.getString("province")));
                }
                return answer;
            }
        });
        s.onSigned("/api/admissions/bannerList", new StubServer.SignedHandler() {
            @Override public StubServer.Answer handle(Map<String, String> form, JSONObject caller) {
                if (s.byId(form.get("studentId")) != caller) return StubServer.fail("用户不存在");
                return StubServer.ok(matching(home.getJSONArray("banners"), "province", caller.getString("province")));
            }
        });
        s.onSigned("/api/admissions/mainSysMsgList", new StubServer.SignedHandler() {
            @Override public StubServer.Answer handle(Map<String, String> form, JSONObject caller) {
                if (s.byId(form.get("studentId")) != caller) return StubServer.fail("用户不存在");
                List<JSONObject> list = newestFirst(matching(home.getJSONArray("news"), "city_code", caller.getString("city")));
                for (JSONObject n : list) n.put("type", 2);
                return StubServer.page(list, form, 20);
            }
        });
        s.onSigned("/api/admissions/sysMsgList", new StubServer.SignedHandler() {
            @Override public StubServer.Answer handle(Map<String, String> form, JSONObject caller) {
                if (s.byId(form.get("studentId")) != caller) return StubServer.fail("用户不存在");
                List<JSONObject> list = newestFirst(pushes(home, caller));
                for (JSONObject n : list) n.put("isRead", read.contains(caller.getString("id") + ":" + n.getString("id")) ? 1 : 0);
                return StubServer.page(list, form, 20);
            }
        });
        s.onSigned("/api/admissions/sysMsg", new StubServer.SignedHandler() {
            @Override public StubServer.Answer handle(Map<String, String> form, JSONObject caller) {
                if (s.byId(form.get("studentId")) != caller) return StubServer.fail("用户不存在");
                JSONObject msg = message(home, form.get("id"));
                if (msg == null) return StubServer.fail("消息不存在");
                read.add(caller.getString("id") + ":" + msg.getString("id"));
                return StubServer.ok(summary(msg, home, read, caller));
            }
        });
        // the messages tab: the newest push with the unread count, and the newest system notice
        s.onSigned("/api/admissions/newSysMsg", new StubServer.SignedHandler() {
            @Override public StubServer.Answer handle(Map<String, String> form, JSONObject caller) {
                if (s.byId(form.get("studentId")) != caller) return StubServer.fail("用户不存在");
                List<JSONObject> list = newestFirst(pushes(home, caller));
                return StubServer.ok(list.isEmpty() ? null : summary(list.get(0), home, read, caller));
            }
        });
        s.on("/api/base/queryNewNotic", new StubServer.Handler() {
            @Override public StubServer.Answer handle(Map<String, String> form, String path) {
                JSONArray notices = home.getJSONArray("notices");
                return StubServer.ok(notices.isEmpty() ? null : notices.get(notices.size() - 1));
            }
        });
        s.onSigned("/api/admissions/answerQuestionList", new StubServer.SignedHandler() {
            @Override public StubServer.Answer handle(Map<String, String> form, JSONObject caller) {
                if (form.get("area_code") == null) return StubServer.fail("缺少地区");
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (Object o : home.getJSONArray("teachers")) {
                    if (((JSONObject) o).getString("area_code").equals(form.get("area_code"))) list.add((JSONObject) o);
                }
                return StubServer.page(list, form, 10);
            }
        });
        s.on("/api/base/queryNoticList", new StubServer.Handler() {
            @Override public StubServer.Answer handle(Map<String, String> form, String path) {
                List<Object> list = new ArrayList<Object>(home.getJSONArray("notices"));
                Collections.reverse(list);
                return StubServer.page(list, form, 10);
            }
        });
        s.on("/api/user/changePhoto", new StubServer.Handler() {
            @Override public StubServer.Answer handle(Map<String, String> form, String path) {
                JSONObject user = s.byAccount(form.get("id"));
                if (user == null) return StubServer.fail("用户不存在");
                String file = null;
                for (Map.Entry<String, String> e : form.entrySet()) {
                    if (e.getKey().startsWith("file:")) file = e.getValue();
                }
                if (file == null || file.isEmpty()) return StubServer.fail("请选择图片");
                String pic = "upload/avatar/" + user.getIntValue("account_id") + "_" + System.currentTimeMillis() + ".jpg";
                uploads.put("/" + pic, file.getBytes(StandardCharsets.ISO_8859_1));
                user.put("pic", pic);
                user.put("picRealPath", s.baseUrl() + "/" + pic);
                return StubServer.ok(user.getString("picRealPath"));
            }
        });
        s.onSigned("/api/userStudent/updateNickName", new StubServer.SignedHandler() {
            @Override public StubServer.Answer handle(Map<String, String> form, JSONObject caller) {
                if (s.byId(form.get("id")) != caller) return StubServer.fail("用户不存在");
                if (form.get("nick_name") == null || form.get("nick_name").trim().isEmpty()) return StubServer.fail("请填写昵称");
                caller.put("nick_name", form.get("nick_name"));
                return StubServer.ok(null);
            }
        });
        s.onSigned("/api/userStudent/saveSubject", new StubServer.SignedHandler() {
            @Override public StubServer.Answer handle(Map<String, String> form, JSONObject caller) {
                if (s.byId(form.get("id")) != caller) return StubServer.fail("用户不存在");
                int sub = StubServer.num(form.get("sub"), 0);
                if (sub != 1 && sub != 2) return StubServer.fail("参数错误");
                caller.put("subject", sub == 1 ? "文科" : "理科");
                return StubServer.ok(null);
            }
        });
        // the detail pages the web views load: HTML, for a request that carries an Authorization header
        s.http.createContext("/api/admissions/newsDetail", new Page(s) {
            @Override JSONObject find(Map<String, String> query) { return message(home, query.get("id")); }
        });
        s.http.createContext("/api/view/notic/detail", new Page(s) {
            @Override JSONObject find(Map<String, String> query) { return byId(home.getJSONArray("notices"), query.get("id")); }
        });
        s.http.createContext("/upload/", new HttpHandler() {
            @Override public void handle(HttpExchange ex) throws IOException {
                byte[] out;
                synchronized (s) { out = uploads.get(ex.getRequestURI().getPath()); }
                if (out == null) {
                    ex.sendResponseHeaders(404, -1);
                } else {
                    ex.getResponseHeaders().set("Content-Type", "image/jpeg");
                    ex.sendResponseHeaders(200, out.length);
                    ex.getResponseBody().write(out);
                }
                ex.close();
            }
        });
    }

    /** Items whose key is empty (for everybody) or equals value. */
    private static List<JSONObject> matching(JSONArray items, String key, String value) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (Object o : items) {
            String v = ((JSONObject) o).getString(key);
            if (v.isEmpty() || v.equals(value)) list.add((JSONObject) ((JSONObject) o).clone());
        }
        return list;
    }

    /** A push as the app shows it, with how many of the student's pushes are still unread. */
    private static JSONObject summary(JSONObject msg, JSONObject home, Set<String> read, JSONObject student) {
        int unread = 0;
        for (JSONObject p : pushes(home, student)) {
            if (!read.contains(student.getString("id") + ":" + p.getString("id"))) unread++;
        }
        JSONObject detail = new JSONObject(true);
        detail.put("id", msg.getIntValue("id"));
        detail.put("title", msg.getString("title"));
        // a school's article carries its date as text
        detail.put("createtimeString", msg.containsKey("create_time")
                ? new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(msg.getLongValue("create_time"))) : msg.getString("createtimeString"));
        detail.put("noReadCount", unread);
        return detail;
    }

    private static List<JSONObject> pushes(JSONObject home, JSONObject student) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (Object o : home.getJSONArray("pushes")) {
            int to = ((JSONObject) o).getIntValue("account_id");
            if (to == 0 || to == student.getIntValue("account_id")) list.add((JSONObject) ((JSONObject) o).clone());
        }
        return list;
    }

    private static List<JSONObject> newestFirst(List<JSONObject> list) {
        Collections.sort(list, new Comparator<JSONObject>() {
            @Override public int compare(JSONObject a, JSONObject b) { return Long.compare(b.getLongValue("create_time"), a.getLongValue("create_time")); }
        });
        return list;
    }

    /** A news item, a push or a school's article by id. */
    private static JSONObject message(JSONObject home, String id) {
        JSONObject msg = byId(home.getJSONArray("news"), id);
        if (msg == null) msg = byId(home.getJSONArray("pushes"), id);
        return msg != null ? msg : SchoolPaths.byId("news", id);
    }

    private static JSONObject byId(JSONArray items, String id) {
        for (Object o : items) {
            if (((JSONObject) o).getString("id").equals(id)) return (JSONObject) o;
        }
        return null;
    }

    /** An HTML page with an item's title and text. */
    private abstract static class Page implements HttpHandler {
        private final StubServer s;
        Page(StubServer s) { this.s = s; }

        abstract JSONObject find(Map<String, String> query);

        @Override public void handle(HttpExchange ex) throws IOException {
            Map<String, String> query = new java.util.TreeMap<String, String>();
            String raw = ex.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) query.put(pair.substring(0, i), java.net.URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
            JSONObject item;
            synchronized (s) { item = find(query); }
            int status = ex.getRequestHeaders().getFirst("Authorization") == null ? 401 : item == null ? 404 : 200;
            String html = status == 200
                    ? "<html><head><meta charset=\"utf-8\"><title>" + item.getString("title") + "</title></head><body><h3>"
                      + item.getString("title") + "</h3><p>" + item.getString("content") + "</p></body></html>"
                    : "<html><body>" + status + "</body></html>";
            byte[] out = html.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "text/html;charset=utf-8");
            ex.sendResponseHeaders(status, out.length);
            OutputStream os = ex.getResponseBody();
            os.write(out);
            os.close();
        }
    }
}
