// Stand-in for the app's backend, school paths: search, school detail, recruit majors and score lines, the school
// library, teachers (chat.json's, one set with the chat paths), common questions, follows, collections and
// registrations, from school.json and what the app posts.
package com.melvozo.zwt.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class SchoolPaths {
    private static final JSONObject DATA = StubServer.load("school.json");
    private static final String[] BAT_NAMES = {"全部", "本科一批", "本科二批", "专科批"};

    private final StubServer s;

    private SchoolPaths(StubServer s) { this.s = s; }

    static void register(final StubServer s) {
        new SchoolPaths(s).paths();
    }

    private void paths() {
        // home: recommended schools of the student's province, else of the whole country
        s.on("/api/school/listIndex", new StubServer.Handler() {
            @Override public StubServer.Answer handle(Map<String, String> form, String path) {
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (JSONObject school : schools()) {
                    if (school.getString("province").equals(form.get("province"))) list.add(asSchool(school));
                }
                if (list.isEmpty()) for (JSONObject school : schools()) list.add(asSchool(school));
                return StubServer.page(list, form, 8);
            }
        });
        // search: most searched first, the student's own province before others
        s.on("/api/school/searchHotList", new StubServer.Handler() {
            @Override public StubServer.Answer handle(Map<String, String> form, String path) {
                final String province = form.get("stu_province");
                if (province == null || province.isEmpty()) return StubServer.fail("缺少省份");
                List<JSONObject> list = schools();
                Collections.sort(list, new Comparator<JSONObject>() {
                    @Override public int compare(JSONObject a, JSONObject b) {
                        int local = Boolean.compare(province.equals(b.getString("province")), province.equals(a.getString("province")));
                        return local != 0 ? local : b.getIntValue("hot") - a.getIntValue("hot");
                    }
                });
                List<JSONObject> hot = new ArrayList<JSONObject>();
                for (JSONObject school : list) hot.add(asLibrarySchool(school, "logoRealPath"));
                return StubServer.page(hot, form, 10);
            }
        });
        // search suggestions while typing
        s.on("/api/school/list", new StubServer.Handler() {
            @Override public StubServer.Answer handle(Map<String, String> form, String path) {
                String name = form.get("school_name"), tag = form.get("tag");
                if (name == null || name.isEmpty()) return StubServer.fail("请输入学校名称");
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (JSONObject school : schools()) {
                    if (school.getString("school_name").contains(name) && (tag == null || tag.isEmpty() || school.getString("tag").contains(tag))) {
                        list.add(asSchool(school));
                    }
                }
                return StubServer.page(list, form, 10);
            }
        });
        // search result (school_name) and the school library (provinces, school type and attributes, college type,
        // admissions office); the student's own province comes first
        s.on("/api/school/querySchoolList", new StubServer.Handler() {
            @Override public StubServer.Answer handle(Map<String, String> form, String path) {
                final String own = form.get("province");
                List<JSONObject> found = new ArrayList<JSONObject>();
                for (JSONObject school : schools()) {
                    if (matches(school, form)) found.add(school);
                }
                Collections.sort(found, new Comparator<JSONObject>() {
                    @Override public int compare(JSONObject a, JSONObject b) {
                        return Boolean.compare(b.getString("province").equals(own), a.getString("province").equals(own));
                    }
                });
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (JSONObject school : found) list.add(asLibrarySchool(school, "logo"));
                Map<String, String> paging = new TreeMap<String, String>(form);
                if (form.containsKey("pagesize")) paging.put("rows", form.get("pagesize"));
                return StubServer.page(list, paging, 10);
            }
        });
        s.on("/api/school/schoolType", new StubServer.Handler() {
            @Override public StubServer.Answer handle(Map<String, String> form, String path) {
                return StubServer.ok(DATA.getJSONArray("school_types"));
            }
        });
        s.onSigned("/api/school/detail", new StubServer.SignedHandler() {
            @Override public StubServer.Answer handle(Map<String, String> form, JSONObject caller) {
                JSONObject school = school(form.get("id"));
                if (school == null) return StubServer.fail("学校不存在");
                JSONObject detail = new JSONObject(true);
                for (String key : new String[]{"id", "school_name", "logo", "logoRealPath", "province", "province_name", "city",
                        "address", "tag", "remark", "fees_bonuses", "graduates_employment", "share_url"}) {
                    detail.put(key, school.get(key));
                }
                String id = school.getString("id");
                int attns = 0;
                for (JSONObject user : s.accounts.values()) if (StubServer.collected(user, "3", id) != null) attns++;
                detail.put("attns", attns);
                detail.put("is_att", StubServer.collected(caller, "3", id) != null);
                detail.put("is_reg", list(caller, "registrations").contains(id));
                return StubServer.ok(detail);
            }
        });
        s.on("/api/school/videoList", new StubServer.Handler() {
            @Override public StubServer.Answer handle(Map<String, String> form, String path) {
                if (school(form.get("school_id")) == null) return StubServer.fail("学校不存在");
                Map<String, String> paging = new TreeMap<String, String>();
                paging.put("page", form.get("type"));
                return StubServer.page(rowsOf("media", form.get("school_id")), paging, 20);
            }
        });
        s.on("/api/school/newsList", new StubServer.Handler() {
            @Override public StubServer.Answer handle(Map<String, String> form, String path) {
                if (school(form.get("school_id")) == null) return StubServer.fail("学校不存在");
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (JSONObject news : rowsOf("news", form.get("school_id"))) {
                    String tag = form.get("tag");
                    if (news.getString("type").equals(form.get("type")) && (tag == null || tag.isEmpty() || tag.equals(news.getString("tag")))) {
                        list.add(news);
                    }
                }
                return StubServer.page(list, form, 10);
            }
        });
        // majors the school recruits in the student's province and subject track, by batch, then by category
        s.on("/api/school/recruitMajor", new StubServer.Handler() {
            @Override public StubServer.Answer handle(Map<String, String> form, String path) {
                if (school(form.get("school_id")) == null) return StubServer.fail("学校不存在");
                Map<Integer, Map<String, JSONArray>> bats = new TreeMap<Integer, Map<String, JSONArray>>();
                for (JSONObject major : recruits(form.get("school_id"), form.get("province"), form.get("subject_type"))) {
                    Map<String, JSONArray> groups = bats.get(major.getIntValue("bat"));
                    if (groups == null) bats.put(major.getIntValue("bat"), groups = new LinkedHashMap<String, JSONArray>());
                    if (!groups.containsKey(major.getString("psubject_name"))) groups.put(major.getString("psubject_name"), new JSONArray());
                    JSONObject child = new JSONObject(true);
                    for (String key : new String[]{"id", "major_name", "recruit_num", "year"}) child.put(key, major.get(key));
                    groups.get(major.getString("psubject_name")).add(child);
                }
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (Map.Entry<Integer, Map<String, JSONArray>> bat : bats.entrySet()) {
                    JSONArray parents = new JSONArray();
                    for (Map.Entry<String, JSONArray> group : bat.getValue().entrySet()) {
                        JSONObject parent = new JSONObject(true);
                        parent.put("name", group.getKey());
                        parent.put("childrens", group.getValue());
                        parents.add(parent);
                    }
                    list.add(batch(bat.getKey(), parents));
                }
                return StubServer.ok(list);
            }
        });
        // the school's score lines in the student's province and subject track, by batch, newest year first
        s.on("/api/school/scoreLine", new StubServer.Handler() {
            @Override public StubServer.Answer handle(Map<String, String> form, String path) {
                if (school(form.get("school_id")) == null) return StubServer.fail("学校不存在");
                Map<Integer, JSONArray> bats = new TreeMap<Integer, JSONArray>();
                for (JSONObject line : rowsOf("score_lines", form.get("school_id"))) {
                    if (!line.getString("province").equals(form.get("province")) || !line.getString("subject_type").equals(form.get("subject_type"))) continue;
                    if (!bats.containsKey(line.getIntValue("bat"))) bats.put(line.getIntValue("bat"), new JSONArray());
                    JSONObject row = new JSONObject(true);
                    for (String key : new String[]{"year", "score_avg", "score_top", "scove_min", "controlline"}) row.put(key, line.get(key));
                    bats.get(line.getIntValue("bat")).add(row);
                }
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (Map.Entry<Integer, JSONArray> bat : bats.entrySet()) list.add(batch(bat.getKey(), bat.getValue()));
                return StubServer.ok(list);
            }
        });
        // one recruit major of a school, with the student's collect and personality-match state
        s.on("/api/school/majorRecruitDetail", new StubServer.Handler() {
            @Override public StubServer.Answer handle(Map<String, String> form, String path) {
                JSONObject major = byId("recruit_majors", form.get("id"));
                if (major == null) return StubServer.fail("专业不存在");
                JSONObject student = s.byId(form.get("stu_id"));
                JSONObject cmr = new JSONObject(true);
                for (String key : new String[]{"id", "major_name", "major_type", "psubject_name", "recruit_num", "nature_code", "remark", "major_scores"}) {
                    cmr.put(key, major.get(key));
                }
                cmr.put("school_name", school(major.getString("school_id")).getString("school_name"));
                cmr.put("collection_state", student != null && StubServer.collected(student, "4", major.getString("id")) != null ? 1 : 0);
                // 0: no personality test taken; 1: the result suits the major; 2: it shows no clear fit
                String mbti = student == null ? null : student.getString("mbti");
                cmr.put("match_state", mbti == null || mbti.isEmpty() ? 0 : Arrays.asList(major.getString("nature_code").split(",")).contains(mbti) ? 1 : 2);
                JSONObject schoolMajor = new JSONObject(true);
                schoolMajor.put("cmr", cmr);
                return StubServer.ok(schoolMajor);
            }
        });
        // majors of the same category recruited in the same province and track by other schools
        s.on("/api/school/provinceRecruitMajor", new StubServer.Handler() {
            @Override public StubServer.Answer handle(Map<String, String> form, String path) {
                JSONObject major = byId("recruit_majors", form.get("major_zy"));
                if (major == null) return StubServer.fail("专业不存在");
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (Object o : DATA.getJSONArray("recruit_majors")) {
                    JSONObject other = (JSONObject) o;
                    if (other != major && other.getString("psubject_name").equals(major.getString("psubject_name"))
                            && other.getString("province").equals(major.getString("province"))
                            && other.getIntValue("subject_type") == major.getIntValue("subject_type")) {
                        JSONObject row = new JSONObject(true);
                        row.put("id", other.get("id"));
                        row.put("major_name", other.getString("major_name") + "（" + school(other.getString("school_id")).getString("school_name") + "）");
                        list.add(row);
                    }
                }
                return StubServer.page(list, form, 10);
            }
        });
        s.on("/api/teacher/listBySchoolId", new StubServer.Handler() {
            @Override public StubServer.Answer handle(Map<String, String> form, String path) {
                if (school(form.get("school_id")) == null) return StubServer.fail("学校不存在");
                String keyword = form.get("keyword");
                List<JSONObject> list = new ArrayList<JSONObject>();
                // the one set of teachers, which the chat paths look up by account too
                for (Object o : ChatPaths.of(s).getJSONArray("teachers")) {
                    JSONObject teacher = (JSONObject) o;
                    if (teacher.getString("school_id").equals(form.get("school_id")) && (keyword == null || teacher.getString("name").contains(keyword))) {
                        list.add(teacher);
                    }
                }
                return StubServer.ok(list);
            }
        });
        // a school's common questions (a teacher's chat), by enrolment type, whose title or tags hold the keyword
        s.on("/api/school/questionList", new StubServer.Handler() {
            @Override public StubServer.Answer handle(Map<String, String> form, String path) {
                if (school(form.get("school_id")) == null) return StubServer.fail("学校不存在");
                String keyword = form.get("keyword") == null ? "" : form.get("keyword");
                List<JSONObject> list = new ArrayList<JSONObject>();
                for (JSONObject question : rowsOf("questions", form.get("school_id"))) {
                    if (question.getString("enroll_type").equals(form.get("enroll_type"))
                            && (question.getString("title").contains(keyword) || question.getString("tags").contains(keyword))) {
                        JSONObject row = (JSONObject) question.clone();
                        row.remove("answer");
                        list.add(row);
                    }
                }
                Collections.sort(list, new Comparator<JSONObject>() {
                    @Override public int compare(JSONObject a, JSONObject b) { return a.getIntValue("show_order") - b.getIntValue("show_order"); }
                });
                return StubServer.page(list, form, 10);
            }
        });
        s.on("/api/school/questionDetail", new StubServer.Handler() {
            @Override public StubServer.Answer handle(Map<String, String> form, String path) {
                JSONObject question = byId("questions", form.get("id"));
                return question == null ? StubServer.fail("问题不存在") : StubServer.ok(question);
            }
        });
        s.onSigned("/api/school/studentRegistration", new StubServer.SignedHandler() {
            @Override public StubServer.Answer handle(Map<String, String> form, JSONObject caller) {
                if (!caller.getString("id").equals(form.get("stu_id"))) return StubServer.fail("用户不存在");
                if (school(form.get("school_id")) == null) return StubServer.fail("学校不存在");
                if (!add(caller, "registrations", form.get("school_id"))) return StubServer.fail("不能重复报名");
                return StubServer.ok(null);
            }
        });
        s.onSigned("/api/school/subscribe", new StubServer.SignedHandler() {
            @Override public StubServer.Answer handle(Map<String, String> form, JSONObject caller) {
                if (!caller.getString("id").equals(form.get("stu_id"))) return StubServer.fail("用户不存在");
                String idCard = form.get("id_card");
                if (idCard == null || !idCard.matches("\\d{17}[\\dXx]")) return StubServer.fail("身份证号格式错误");
                caller.put("id_card", idCard);
                return new StubServer.Answer(1, "预约成功", null, 0);
            }
        });
        // follow a school from a major's school list
        s.onSigned("/api/studentAttention/save", new StubServer.SignedHandler() {
            @Override public StubServer.Answer handle(Map<String, String> form, JSONObject caller) {
                if (!caller.getString("id").equals(form.get("student_id"))) return StubServer.fail("用户不存在");
                if (school(form.get("school_id")) == null) return StubServer.fail("学校不存在");
                if (StubServer.collected(caller, "3", form.get("school_id")) != null) return StubServer.fail("已关注");
                StubServer.collect(caller, "3", form.get("school_id"), "");
                return new StubServer.Answer(1, "关注成功", null, 0);
            }
        });
        // collections of any kind; type 3 is a followed school and must name a known one
        s.onSigned("/api/collection/add", new StubServer.SignedHandler() {
            @Override public StubServer.Answer handle(Map<String, String> form, JSONObject caller) {
                String type = form.get("item_type"), item = form.get("item_id");
                if (!caller.getString("id").equals(form.get("stu_id"))) return StubServer.fail("用户不存在");
                if (type == null || item == null) return StubServer.fail("参数错误");
                if (!type.matches("[134]")) return StubServer.fail("收藏类型错误");
                if (type.equals("3") && school(item) == null) return StubServer.fail("学校不存在");
                if (MajorPaths.refuseItem(type, item) != null) return MajorPaths.refuseItem(type, item);
                if (StubServer.collected(caller, type, item) != null) return StubServer.fail(type.equals("3") ? "已关注" : "已收藏");
                StubServer.collect(caller, type, item, form.get("org_code") == null ? "" : form.get("org_code"));
                return new StubServer.Answer(1, type.equals("3") ? "关注成功" : "收藏成功", null, 0);
            }
        });
        s.onSigned("/api/collection/cancel", new StubServer.SignedHandler() {
            @Override public StubServer.Answer handle(Map<String, String> form, JSONObject caller) {
                String type = form.get("item_type");
                if (!caller.getString("id").equals(form.get("stu_id"))) return StubServer.fail("用户不存在");
                if (!StubServer.collections(caller).remove(StubServer.collected(caller, type, form.get("item_id")))) return StubServer.fail("未收藏");
                return new StubServer.Answer(1, "3".equals(type) ? "已取消关注" : "已取消收藏", null, 0);
            }
        });
    }

    /** What an account keeps besides its collections (StubServer.collect): "registrations" (school ids). */
    private static JSONArray list(JSONObject account, String name) {
        if (account.getJSONArray(name) == null) account.put(name, new JSONArray());
        return account.getJSONArray(name);
    }

    private static boolean add(JSONObject account, String name, String value) {
        return !list(account, name).contains(value) && list(account, name).add(value);
    }

    /** Whether a school passes the search name and the school library's filters; an empty filter passes all. */
    private static boolean matches(JSONObject school, Map<String, String> form) {
        String name = form.get("school_name");
        if (name != null && !school.getString("school_name").contains(name)) return false;
        if (!anyOf(form.get("provinces"), school.getString("province"))) return false;
        String type = form.get("school_type");
        if (type != null && !type.isEmpty() && !type.equals(school.getString("school_type"))) return false;
        if (!attrs(form.get("school_attr_b"), school.getString("attr_b"))) return false;
        if (!attrs(form.get("school_attr_z"), school.getString("attr_z"))) return false;
        if (!anyOf(form.get("college_type"), school.getString("college_type"))) return false;
        return !"1".equals(form.get("is_admissions")) || "1".equals(school.getString("is_admissions"));
    }

    /** A comma list of wanted codes: empty wants all, else one of them. */
    private static boolean anyOf(String wanted, String value) {
        return wanted == null || wanted.isEmpty() || Arrays.asList(wanted.split(",")).contains(value);
    }

    /** Attribute codes of one school type: "0" (all of that type) or empty wants all, else one the school has. */
    private static boolean attrs(String wanted, String has) {
        if (wanted == null || wanted.isEmpty() || Arrays.asList(wanted.split(",")).contains("0")) return true;
        for (String code : wanted.split(",")) {
            if (Arrays.asList(has.split(",")).contains(code)) return true;
        }
        return false;
    }

    private static List<JSONObject> schools() {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (Object o : DATA.getJSONArray("schools")) list.add((JSONObject) o);
        return list;
    }

    private static JSONObject school(String id) {
        for (JSONObject school : schools()) if (school.getString("id").equals(id)) return school;
        return null;
    }

    private static List<JSONObject> rowsOf(String name, String schoolId) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (Object o : DATA.getJSONArray(name)) {
            if (((JSONObject) o).getString("school_id").equals(schoolId)) list.add((JSONObject) o);
        }
        return list;
    }

    private static List<JSONObject> recruits(String schoolId, String province, String subjectType) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        for (JSONObject major : rowsOf("recruit_majors", schoolId)) {
            if (major.getString("province").equals(province) && major.getString("subject_type").equals(subjectType)) list.add(major);
        }
        return list;
    }

    /** A row of school.json by id: a recruit major, a common question, a school's article (its detail page reads it). */
    static JSONObject byId(String name, String id) {
        for (Object o : DATA.getJSONArray(name)) {
            if (((JSONObject) o).getString("id").equals(id)) return (JSONObject) o;
        }
        return null;
    }

    private static JSONObject batch(int bat, JSONArray data) {
        JSONObject o = new JSONObject(true);
        o.put("bat", bat);
        o.put("name", bat < BAT_NAMES.length ? BAT_NAMES[bat] : "");
        o.put("data", data);
        return o;
    }

    /** A school as the home grid and the search suggestions read it. */
    private static JSONObject asSchool(JSONObject school) {
        JSONObject o = new JSONObject(true);
        o.put("id", school.get("id"));
        o.put("school_id", school.get("id"));
        for (String key : new String[]{"school_name", "logoRealPath", "bat", "remark", "province_name", "tag"}) o.put(key, school.get(key));
        return o;
    }

    /** A school as the hot list (logo under logoRealPath) and the library (logo under logo) read it. */
    private static JSONObject asLibrarySchool(JSONObject school, String logoKey) {
        JSONObject o = new JSONObject(true);
        o.put("school_id", school.get("id"));
        o.put("school_name", school.get("school_name"));
        o.put(logoKey, school.get("logo"));
        o.put("is_admissions", school.get("is_admissions"));
        o.put("bat", String.valueOf(school.getIntValue("bat")));
        return o;
    }
}
