package com.melvozo.zwt.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Majors: the major search, standard majors, the schools that recruit a major, collecting majors, following a
 * school from a major's page, the personality test's result and the points it gives. Data from major.json; what a
 * student collects (StubServer.collect; type 3 a followed school) and tests is kept on the account.
 */
final class MajorPaths {
    private static final JSONObject DATA = StubServer.load("major.json");
    private static final String[][] PAIRS = {{"E", "I"}, {"S", "N"}, {"T", "F"}, {"J", "P"}};

    private MajorPaths() { }

    static void register(final StubServer s) {
        s.on("/api/major/search", new StubServer.Handler() {
            @Override public StubServer.Answer handle(Map<String, String> form, String path) {
                String keyword = str(form.get("major_name")), category = str(form.get("category_code"));
                List<JSONObject> norm = new ArrayList<JSONObject>(), recruit = new ArrayList<JSONObject>();
                Set<String> standard = new LinkedHashSet<String>();
                for (JSONObject m : list("majors")) {
                    standard.add(m.getString("name"));
                    if (m.getString("name").contains(keyword) && (category.isEmpty() || category.equals(m.getString("category_code")))) {
                        norm.add(searchMajor(m.getString("name"), m.getIntValue("type"), m.getString("category_code"), form));
                    }
                }
                Set<String> names = new LinkedHashSet<String>();
                for (JSONObject r : recruits(form)) {
                    String name = r.getString("major_name");
                    if (!standard.contains(name) && name.contains(keyword) && (category.isEmpty() || category.equals(r.getString("category_code")))
                            && names.add(name)) {
                        recruit.add(searchMajor(name, r.getIntValue("major_type"), r.getString("category_code"), form));
                    }
                }
                // one page of norm rows followed by recruit rows
                List<JSONObject> all = new ArrayList<JSONObject>(norm);
                all.addAll(recruit);
                StubServer.Answer page = StubServer.page(all, form, 10);
                JSONObject lists = new JSONObject();
                lists.put("norm", new ArrayList<Object>());
                lists.put("recruit", new ArrayList<Object>());
                for (Object o : (List<?>) page.data) lists.getJSONArray(norm.contains(o) ? "norm" : "recruit").add(o);
                return new StubServer.Answer(1, page.msg, lists, page.total);
            }
        });
        s.on("/api/major/tag", new StubServer.Handler() {
            @Override public StubServer.Answer handle(Map<String, String> form, String path) {
                String text = DATA.getJSONObject("tags").getString(str(form.get("tag_code")));
                return text == null ? StubServer.fail("标签不存在") : StubServer.ok(text);
            }
        });
        s.on("/api/baseProfessionals/getProfesByName", new StubServer.Handler() {
            @Override public StubServer.Answer handle(Map<String, String> form, String path) {
                String name = str(form.get("major_name"));
                if (name.isEmpty()) return StubServer.fail("专业名称不能为空");
                JSONObject major = null;
                for (JSONObject m : list("majors")) if (m.getString("name").equals(name)) major = m;
                if (major == null) {
                    // a major of the recruit plans only: no standard entry to collect or describe
                    major = new JSONObject();
                    major.put("id", 0);
                    major.put("name", name);
                    major.put("category_code", str(form.get("category_code")));
                    major.put("type", StubServer.num(form.get("major_type"), 1));
                    major.put("summary", "");
                }
                return StubServer.ok(professional(major, s.byId(form.get("stu_id"))));
            }
        });
        s.on("/api/baseProfessionals/getProfesById", new StubServer.Handler() {
            @Override public StubServer.Answer handle(Map<String, String> form, String path) {
                JSONObject major = major(form.get("id"));
                return major == null ? StubServer.fail("专业不存在") : StubServer.ok(professional(major, s.byId(form.get("stu_id"))));
            }
        });
        s.on("/api/school/recruitList", new StubServer.Handler() {
            @Override public StubServer.Answer handle(Map<String, String> form, String path) {
                int type = StubServer.num(form.get("major_type"), 0);
                List<JSONObject> rows = new ArrayList<JSONObject>();
                for (JSONObject r : recruits(form)) {
                    if (r.getString("major_name").equals(form.get("major_name")) && (type == 0 || type == r.getIntValue("major_type"))) {
                        JSONObject row = school(r.getIntValue("school_id"), s.byId(form.get("student_id")));
                        row.putAll(r);
                        row.put("remark", r.getIntValue("year") + "年招生" + r.getIntValue("recruit_num") + "人");
                        rows.add(row);
                    }
                }
                return StubServer.page(rows, form, 10);
            }
        });
        s.on("/api/school/listbyprofess", new StubServer.Handler() {
            @Override public StubServer.Answer handle(Map<String, String> form, String path) {
                JSONObject major = major(form.get("profess"));
                if (major == null) return StubServer.fail("专业不存在");
                List<JSONObject> rows = new ArrayList<JSONObject>();
                for (JSONObject r : recruits(form)) {
                    if (r.getString("major_name").equals(major.getString("name"))) {
                        JSONObject row = school(r.getIntValue("school_id"), s.byId(form.get("student_id")));
                        row.put("remark", r.getIntValue("year") + "年招生" + r.getIntValue("recruit_num") + "人");
                        rows.add(row);
                    }
                }
                return StubServer.page(rows, form, 10);
            }
        });
        s.onSigned("/api/evaluation/getResultNew", new StubServer.SignedHandler() {
            @Override public StubServer.Answer handle(Map<String, String> form, JSONObject caller) {
                if (!String.valueOf(caller.getIntValue("id")).equals(form.get("userid"))) return StubServer.fail("用户不存在");
                String[] answers = str(form.get("result")).split(",");
                // the whole test's answers (one letter each), or a type already worked out (four letters)
                String type = answers.length == 1 ? answers[0] : typeOf(answers);
                if (type == null || !type.matches("[EI][SN][TF][JP]")) return StubServer.fail("测评结果无效");
                int points = 0;
                if (answers.length > 1) {
                    caller.put("mbti", type);
                    if (!caller.getBooleanValue("mbti_points")) {
                        points = DATA.getIntValue("test_points");
                        caller.put("mbti_points", true);
                        caller.put("integral", caller.getIntValue("integral") + points);
                    }
                }
                StringBuilder names = new StringBuilder(), description = new StringBuilder();
                for (char c : type.toCharArray()) {
                    JSONArray letter = DATA.getJSONObject("letters").getJSONArray(String.valueOf(c));
                    names.append(names.length() > 0 ? " " : "").append(letter.getString(0));
                    description.append(letter.getString(1));
                }
                JSONObject result = new JSONObject();
                result.put("result", type);
                result.put("name", names.toString());
                result.put("description", description.toString());
                result.put("rows", points);
                return StubServer.ok(result);
            }
        });
        s.onSigned("/api/integral/student", new StubServer.SignedHandler() {
            @Override public StubServer.Answer handle(Map<String, String> form, JSONObject caller) {
                if (!String.valueOf(caller.getIntValue("account_id")).equals(form.get("account_id"))) return StubServer.fail("用户不存在");
                return StubServer.ok(String.valueOf(caller.getIntValue("integral")));
            }
        });
    }

    /** Whether a collected major exists: 1 a standard major, 4 a school's recruit major; null when it does. */
    static StubServer.Answer refuseItem(String type, String id) {
        if (type.equals("1") && major(id) == null || type.equals("4") && find("recruits", id) == null) return StubServer.fail("收藏的内容不存在");
        return null;
    }

    /** The type the answers vote for: the more chosen letter of each pair, the first one on a tie. */
    private static String typeOf(String[] answers) {
        StringBuilder type = new StringBuilder();
        for (String[] pair : PAIRS) {
            int a = 0, b = 0;
            for (String answer : answers) {
                if (answer.equals(pair[0])) a++;
                else if (answer.equals(pair[1])) b++;
            }
            if (a + b == 0) return null;
            type.append(a >= b ? pair[0] : pair[1]);
        }
        return type.toString();
    }

    private static JSONObject professional(JSONObject major, JSONObject student) {
        JSONObject p = new JSONObject();
        p.putAll(major);
        p.remove("natures");
        p.put("remark", major.getString("summary"));
        p.put("collection_state", student != null && StubServer.collected(student, "1", String.valueOf(major.getIntValue("id"))) != null ? 1 : 0);
        String mbti = student == null ? null : student.getString("mbti");
        // 0 not tested, 1 the student's type suits the major, 2 no clear match
        p.put("match_state", mbti == null ? 0 : ("," + str(major.getString("natures")) + ",").contains("," + mbti + ",") ? 1 : 2);
        p.put("nature_code", mbti);
        return p;
    }

    private static JSONObject searchMajor(String name, int type, String category, Map<String, String> form) {
        Set<Integer> schools = new LinkedHashSet<Integer>();
        for (JSONObject r : recruits(form)) if (r.getString("major_name").equals(name)) schools.add(r.getIntValue("school_id"));
        JSONObject m = new JSONObject();
        m.put("major_name", name);
        m.put("major_type", type);
        m.put("category_code", category);
        m.put("school_num", schools.size());
        return m;
    }

    /** Recruit plans for the student's province and subject, where the request names them. */
    private static List<JSONObject> recruits(Map<String, String> form) {
        String province = str(form.get("province")), subject = str(form.get("subject_type"));
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (JSONObject r : list("recruits")) {
            if ((province.isEmpty() || province.equals(r.getString("province"))) && (subject.isEmpty() || subject.equals(r.getString("subject_type")))) out.add(r);
        }
        return out;
    }

    private static JSONObject school(int id, JSONObject student) {
        JSONObject row = new JSONObject();
        row.putAll(find("schools", String.valueOf(id)));
        row.put("school_id", id);
        row.put("logoRealPath", "");
        row.put("is_att", student != null && StubServer.collected(student, "3", String.valueOf(id)) != null);
        return row;
    }

    private static JSONObject major(String id) { return find("majors", id); }

    private static JSONObject find(String name, String id) {
        for (JSONObject o : list(name)) if (o.getString("id").equals(id)) return o;
        return null;
    }

    private static List<JSONObject> list(String name) { return DATA.getJSONArray(name).toJavaList(JSONObject.class); }

    private static String str(String s) { return s == null ? "" : s.trim(); }
}
