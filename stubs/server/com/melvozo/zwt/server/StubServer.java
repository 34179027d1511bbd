// Stand-in for the app's backend (the real server can't be had): a small HTTP server that answers the paths the
// app posts to with {code, msg, data, total}, computed from each request, from data.json and from what it stored.
package com.melvozo.zwt.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

public class StubServer {

    /** One answer: code 1 with data, or code 0 with a message. */
    static final class Answer {
        final int code; final String msg; final Object data; final int total;
        Answer(int code, String msg, Object data, int total) { this.code = code; this.msg = msg; this.data = data; this.total = total; }
    }

    interface Handler { Answer handle(Map<String, String> form, String path); }

    final HttpServer http;
    private final Map<String, Handler> handlers = new LinkedHashMap<String, Handler>();
    final JSONObject data;
    /** accounts by phone */
    final Map<String, JSONObject> accounts = new LinkedHashMap<String, JSONObject>();
    private final Map<String, String> smsCodes = new TreeMap<String, String>();
    private String lastSmsCode = "";
    private final Map<String, String> verified = new TreeMap<String, String>();
    private final Random random = new Random();
    private int nextId = 1001;

    public StubServer(int port) throws IOException {
        data = JSON.parseObject(read(StubServer.class.getResourceAsStream("data.json")));
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", new com.sun.net.httpserver.HttpHandler() {
            @Override public void handle(HttpExchange ex) throws IOException { serve(ex); }
        });
        accountPaths();
        profilePaths();
        LibraryPaths.register(this);
        ChatPaths.register(this);
        HomePaths.register(this);
        MajorPaths.register(this);
        SchoolPaths.register(this);
    }

    /** A data file beside this class, for the paths of one area. */
    static JSONObject load(String name) {
        try {
            return JSON.parseObject(read(StubServer.class.getResourceAsStream(name)));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Adds an account as registration leaves it, with the profile filled in when complete: for trying and testing
     * the screens behind log-in.
     */
    public synchronized JSONObject addAccount(String phone, String password, boolean complete) {
        JSONObject user = newAccount(phone, md5(password));
        if (complete) {
            JSONObject school = data.getJSONArray("highschools").getJSONObject(0);
            user.put("name", "李雷");
            user.put("highschool_id", school.getIntValue("id"));
            user.put("highschool_name", school.getString("school_name"));
            for (String key : new String[]{"province", "city", "area"}) {
                user.put(key, school.getString(key));
                user.put(key + "_name", school.getString(key + "_name"));
            }
            user.put("yugufen", 580);
            user.put("subject", "理科");
            user.put("sex", "男");
            user.put("years", 2027);
        }
        return user;
    }

    /** A new account as registration makes it: no profile, no avatar, no points. */
    private JSONObject newAccount(String phone, String passwordMd5) {
        JSONObject user = new JSONObject(true);
        int id = nextId++;
        user.put("id", id);
        user.put("account_id", id + 50000);
        user.put("telphone", phone);
        user.put("password", passwordMd5);
        user.put("nick_name", "");
        user.put("type", 1);
        user.put("status", 1);
        user.put("reg_time", System.currentTimeMillis());
        user.put("yugufen", 0);
        user.put("years", 0);
        user.put("integral", 0);
        user.put("pic", "");
        user.put("picRealPath", "");
        accounts.put(phone, user);
        return user;
    }

    public StubServer start() { http.start(); return this; }

    public void stop() { http.stop(0); }

    /** The code the SMS stand-in printed last, as the person trying the app reads it. */
    public synchronized String lastSmsCode() { return lastSmsCode; }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort(); }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080).start();
        System.out.println("backend stand-in at " + server.baseUrl());
    }

    // ------------------------------------------------------------------ transport

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> form = parse(ex.getRequestURI().getRawQuery());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readBytes(ex.getRequestBody());
        if (type == null || !type.startsWith("multipart/")) {
            form.putAll(parse(new String(body, StandardCharsets.UTF_8)));
        } else {
            form.putAll(multipart(type, body));
        }
        Answer answer;
        Handler handler = find(path);
        synchronized (this) {
            answer = handler == null ? fail("接口不存在: " + path) : handler.handle(form, path);
        }
        JSONObject json = new JSONObject(true);
        json.put("code", answer.code);
        json.put("msg", answer.msg);
        json.put("data", answer.data);
        json.put("total", answer.total);
        byte[] out = json.toJSONString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        ex.sendResponseHeaders(handler == null ? 404 : 200, out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    Handler find(String path) {
        for (Map.Entry<String, Handler> e : handlers.entrySet()) {
            if (path.equals(e.getKey()) || (e.getKey().endsWith("/") && path.startsWith(e.getKey()))) {
                return e.getValue();
            }
        }
        return null;
    }

    void on(String path, Handler handler) { handlers.put(path, handler); }

    /** A signed post (HttpRequest.customPost): the sign must match one account's phone; that account is the caller. */
    void onSigned(String path, final SignedHandler handler) {
        on(path, new Handler() {
            @Override public Answer handle(Map<String, String> form, String p) {
                JSONObject user = signer(form);
                return user == null ? fail("签名错误") : handler.handle(form, user);
            }
        });
    }

    interface SignedHandler { Answer handle(Map<String, String> form, JSONObject caller); }

    JSONObject signer(Map<String, String> form) {
        String timestamp = form.get("timestamp"), sign = form.get("sign");
        if (timestamp == null || sign == null) return null;
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<String, String>(form).entrySet()) {
            if (e.getKey().equals("timestamp") || e.getKey().equals("sign") || e.getValue().isEmpty()) continue;
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        String params = sb.length() > 0 ? sb.substring(0, sb.length() - 1) : "";
        for (JSONObject user : accounts.values()) {
            String secretKey = reverse(timestamp + user.getString("telphone"));
            String expected = md5(reverse(md5(params + "&secretKey=" + secretKey).toUpperCase())).toUpperCase();
            if (expected.equals(sign)) return user;
        }
        return null;
    }

    static Answer ok(Object data) { return new Answer(1, "操作成功", data, data instanceof List ? ((List<?>) data).size() : 0); }

    static Answer page(List<?> all, Map<String, String> form, int rows) {
        int page = Math.max(1, num(form.get("page"), 1));
        rows = num(form.get("rows"), rows);
        int from = Math.min(all.size(), (page - 1) * rows);
        return new Answer(1, "操作成功", new ArrayList<Object>(all.subList(from, Math.min(all.size(), from + rows))), all.size());
    }

    static Answer fail(String msg) { return new Answer(0, msg, null, 0); }

    static int num(String s, int def) {
        try { return Integer.parseInt(s); } catch (Exception e) { return def; }
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }

    static String reverse(String s) { return new StringBuilder(s).reverse().toString(); }

    private static Map<String, String> parse(String s) {
        Map<String, String> map = new TreeMap<String, String>();
        if (s == null || s.isEmpty()) return map;
        for (String pair : s.split("&")) {
            int i = pair.indexOf('=');
            try {
                if (i > 0) map.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            } catch (Exception ignored) { }
        }
        return map;
    }

    /** The parts of a multipart body: a text part by its name, a file part by "file:" + its name with its bytes as ISO-8859-1 text. */
    private static Map<String, String> multipart(String type, byte[] body) {
        Map<String, String> map = new TreeMap<String, String>();
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split), content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            if (headers.contains("filename=")) map.put("file:" + name.group(1), content);
            else map.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static String read(InputStream in) throws IOException { return new String(readBytes(in), StandardCharsets.UTF_8); }

    // ------------------------------------------------------------------ accounts

    private void accountPaths() {
        on("/api/SMS/CreateCode_new/", new Handler() {
            @Override public Answer handle(Map<String, String> form, String path) {
                String[] parts = path.split("/");
                String phone = form.get("tel"), type = parts[parts.length - 1];
                if (phone == null || !phone.matches("1\\d{10}")) return fail("手机号格式不正确");
                if (type.equals("1") && accounts.containsKey(phone)) return fail("该手机号已注册");
                if (type.equals("2") && !accounts.containsKey(phone)) return fail("该手机号未注册");
                // The code is never sent as a text message: the six-digit code is only kept for
                // the phone, printed to standard output and kept as lastSmsCode, so the person
                // trying the app reads it from there.
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(phone, code);
                lastSmsCode = code;
                System.out.println("[sms stand-in] code for " + phone + ": " + code);
                return ok(null);
            }
        });
        on("/api/SMS/VaildCode", new Handler() {
            @Override public Answer handle(Map<String, String> form, String path) {
                String phone = form.get("tel");
                if (phone == null || form.get("smsCode") == null || !form.get("smsCode").equals(smsCodes.get(phone))) {
                    return fail("验证码错误");
                }
                verified.put(phone, form.get("smsCode"));
                return ok(phone);
            }
        });
        on("/api/user/forgotpwd", new Handler() {
            @Override public Answer handle(Map<String, String> form, String path) {
                JSONObject user = accounts.get(form.get("tel"));
                if (user == null) return fail("该手机号未注册");
                if (form.get("smsCode") == null || !form.get("smsCode").equals(smsCodes.get(form.get("tel")))) return fail("验证码错误");
                // this path gets the password as typed: it is stored hashed, as log-in sends it
                user.put("password", md5(form.get("password")));
                smsCodes.remove(form.get("tel"));
                return ok(null);
            }
        });
        on("/api/userStudent/regist_new", new Handler() {
            @Override public Answer handle(Map<String, String> form, String path) {
                String phone = form.get("telphone");
                if (phone == null || accounts.containsKey(phone)) return fail("该手机号已注册");
                if (!verified.containsKey(phone)) return fail("请先验证手机号");
                String pwd = form.get("password");
                if (pwd == null || pwd.isEmpty()) return fail("密码不能为空");
                JSONObject user = newAccount(phone, pwd);
                user.put("nick_name", form.containsKey("nick_name") ? form.get("nick_name") : "");
                verified.remove(phone);
                smsCodes.remove(phone);
                return ok(null);
            }
        });
        on("/api/login_new/stuapp", new Handler() {
            @Override public Answer handle(Map<String, String> form, String path) {
                JSONObject user = accounts.get(form.get("login_name"));
                if (user == null || form.get("login_pwd") == null || !form.get("login_pwd").equalsIgnoreCase(user.getString("password"))) {
                    return fail("用户名或密码错误");
                }
                user.put("login_time", System.currentTimeMillis());
                user.put("login_number", user.getIntValue("login_number") + 1);
                return ok(user);
            }
        });
        onSigned("/api/admissions/serviceAreaValidation", new SignedHandler() {
            @Override public Answer handle(Map<String, String> form, JSONObject caller) {
                JSONObject user = byId(form.get("studentId"));
                boolean served = user != null && data.getJSONArray("served_provinces").contains(user.getString("province"));
                JSONObject area = new JSONObject();
                area.put("return_code", served ? 1 : 0);
                return ok(area);
            }
        });
        on("/api/admissions/moduleOnOff", new Handler() {
            @Override public Answer handle(Map<String, String> form, String path) { return ok(data.getJSONObject("modules")); }
        });
        on("/api/jpush/config", new Handler() {
            @Override public Answer handle(Map<String, String> form, String path) {
                JSONObject user = byId(form.get("id"));
                if (user == null) return fail("用户不存在");
                JSONObject conf = new JSONObject();
                conf.put("tags", form.get("jtype") + "," + user.getString("province") + "," + user.getIntValue("years"));
                conf.put("alias", String.valueOf(user.getIntValue("account_id")));
                return ok(conf);
            }
        });
    }

    /** What a student collected: majors, schools (type 3, also a followed school), recruit majors. */
    static JSONArray collections(JSONObject student) {
        if (!student.containsKey("collections")) student.put("collections", new JSONArray());
        return student.getJSONArray("collections");
    }

    static JSONObject collected(JSONObject student, String type, String id) {
        for (Object o : collections(student)) {
            JSONObject c = (JSONObject) o;
            if (c.getString("item_type").equals(type) && c.getString("item_id").equals(id)) return c;
        }
        return null;
    }

    static void collect(JSONObject student, String type, String id, String orgCode) {
        JSONObject c = new JSONObject(true);
        c.put("stu_id", student.getIntValue("id"));
        c.put("item_type", type);
        c.put("item_id", id);
        c.put("org_code", orgCode);
        c.put("create_time", System.currentTimeMillis());
        collections(student).add(c);
    }

    JSONObject byId(String id) {
        for (JSONObject user : accounts.values()) {
            if (String.valueOf(user.getIntValue("id")).equals(id)) return user;
        }
        return null;
    }

    JSONObject byAccount(String accountId) {
        for (JSONObject user : accounts.values()) {
            if (String.valueOf(user.getIntValue("account_id")).equals(accountId)) return user;
        }
        return null;
    }

    // ------------------------------------------------------------------ profile steps and areas

    private void profilePaths() {
        on("/api/baseArea/getProvince", new Handler() {
            @Override public Answer handle(Map<String, String> form, String path) { return ok(children("")); }
        });
        on("/api/baseArea/getCity", new Handler() {
            @Override public Answer handle(Map<String, String> form, String path) { return ok(children(form.get("province"))); }
        });
        on("/api/base/highschoollistByCode", new Handler() {
            @Override public Answer handle(Map<String, String> form, String path) {
                List<Object> list = new ArrayList<Object>();
                for (Object o : data.getJSONArray("highschools")) {
                    JSONObject s = (JSONObject) o;
                    if (s.getString("province").equals(form.get("province")) && s.getString("city").equals(form.get("city"))
                            && s.getString("area").equals(form.get("area"))) list.add(s);
                }
                return ok(list);
            }
        });
        onSigned("/api/userStudent/saveStuInfoNew", new SignedHandler() {
            @Override public Answer handle(Map<String, String> form, JSONObject caller) {
                JSONObject user = byId(form.get("id"));
                if (user == null || user != caller) return fail("用户不存在");
                switch (num(form.get("step"), 0)) {
                    case 1:
                        JSONObject school = null;
                        for (Object o : data.getJSONArray("highschools")) {
                            if (((JSONObject) o).getString("id").equals(form.get("highschool_id"))) school = (JSONObject) o;
                        }
                        if (school == null) return fail("请选择所在高中");
                        if (form.get("name") == null || form.get("name").isEmpty()) return fail("请输入姓名");
                        // the place is stored as the app sends it: the school's province, the user's own city and area
                        // when it has them, else the school's
                        for (String key : new String[]{"province", "city", "area"}) {
                            JSONObject place = area(form.get(key));
                            if (place == null) return fail("请选择所在地区");
                            user.put(key, place.getString("area_code"));
                            user.put(key + "_name", place.getString("area_name"));
                        }
                        user.put("name", form.get("name"));
                        user.put("highschool_id", school.getIntValue("id"));
                        user.put("highschool_name", school.getString("school_name"));
                        user.put("area_code", user.getString("area"));
                        break;
                    case 2:
                        if (num(form.get("score"), -1) < 0) return fail("请输入您的考试成绩");
                        int subject = num(form.get("subject_type"), 0);
                        if (subject < 1 || subject >= SUBJECTS.length) return fail("请选择文理科");
                        user.put("yugufen", num(form.get("score"), 0));
                        user.put("subject", SUBJECTS[subject]);
                        break;
                    case 3:
                        if (num(form.get("years"), 0) <= 0) return fail("请选择高考年份");
                        user.put("sex", "1".equals(form.get("sex")) ? "男" : "女");
                        user.put("years", num(form.get("years"), 0));
                        break;
                    case 4:
                        if (form.get("continent") == null || !form.get("continent").matches("0|[1-6](,[1-6])*")) return fail("请选择留学区域");
                        user.put("target_abroad", form.get("continent"));
                        break;
                    default:
                        return fail("参数错误");
                }
                return ok(null);
            }
        });
        onSigned("/api/getSubjectEntity", new SignedHandler() {
            @Override public Answer handle(Map<String, String> form, JSONObject caller) {
                JSONObject user = byAccount(form.get("account_id"));
                return user == null ? fail("用户不存在") : ok(user);
            }
        });
    }

    /** The subject track by the code step 2 sends (subject_type); the app reads it back by name. */
    private static final String[] SUBJECTS = {"", "理科", "文科", "艺术理科", "艺术文科"};

    private JSONObject area(String code) {
        for (Object o : data.getJSONArray("areas")) {
            if (((JSONObject) o).getString("area_code").equals(code)) return (JSONObject) o;
        }
        return null;
    }

    private List<Object> children(String parent) {
        List<Object> list = new ArrayList<Object>();
        for (Object o : data.getJSONArray("areas")) {
            if (((JSONObject) o).getString("parent_code").equals(parent == null ? "" : parent)) list.add(o);
        }
        return list;
    }

    JSONArray array(String name) { return data.getJSONArray(name); }
}
