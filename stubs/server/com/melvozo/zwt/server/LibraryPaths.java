// Stand-in for the app's backend (the real server can't be had): the paths of the library calls with no screen
// (student.common's Retrofit APIs and the develop.control view models), computed from library.json, the accounts
// and what the app posted: sign-ins and awards, invitation codes, scores, collections, orders, sign-ups, payments.
package com.melvozo.zwt.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * Builds one instance per server in register, which attaches each group of handlers to the
 * StubServer through on, or through onSigned where the handler receives the calling account.
 * Handlers answer by filtering library.json arrays with where and first, and clone a record before
 * adding fields, so the loaded data is left unchanged. Per-account progress is stored as arrays on
 * the caller's object, which state creates on first use. Orders, payments and sign-ups are held in
 * this instance's lists, and payment ids, order numbers and score ids all draw on the one nextId
 * counter.
 */
final class LibraryPaths {
    private final StubServer s;
    private final JSONObject d = StubServer.load("library.json");
    // sign-in days, awards taken, invitations and scores are kept on each account; these are the server's own
    private final List<JSONObject> orders = new ArrayList<JSONObject>();
    private final List<JSONObject> payments = new ArrayList<JSONObject>();
    private final List<JSONObject> signUps = new ArrayList<JSONObject>();
    private int nextId = 1;

    private LibraryPaths(StubServer s) { this.s = s; }

    static void register(final StubServer s) {
        LibraryPaths p = new LibraryPaths(s);
        p.mine();
        p.userStudent();
        p.collection();
        p.newGaokao();
        p.insight();
        p.goodsAndOrders();
        p.expert();
        p.abroad();
    }

    // ------------------------------------------------------------------ helpers

    private List<Object> where(String array, Predicate<JSONObject> keep) {
        List<Object> list = new ArrayList<Object>();
        for (Object o : d.getJSONArray(array)) if (keep.test((JSONObject) o)) list.add(o);
        return list;
    }

    private JSONObject first(String array, String key, String value) {
        List<Object> list = where(array, o -> o.getString(key).equals(value));
        return list.isEmpty() ? null : (JSONObject) list.get(0);
    }

    /** The caller of a signed post, if the id it names (stu_id/student_id/user_id or account_id) is its own. */
    private static boolean own(JSONObject caller, Map<String, String> form, String key) {
        String id = String.valueOf(caller.getIntValue(key.equals("account_id") ? "account_id" : "id"));
        return id.equals(form.get(key));
    }

    private static String blank(String v) { return v == null ? "" : v; }

    private static List<String> codes(String csv) {
        List<String> list = new ArrayList<String>();
        for (String c : blank(csv).split(",")) if (!c.trim().isEmpty()) list.add(c.trim());
        return list;
    }

    private static JSONArray state(JSONObject user, String key) {
        if (user.getJSONArray(key) == null) user.put(key, new JSONArray());
        return user.getJSONArray(key);
    }

    private static String today() { return new SimpleDateFormat("yyyy-MM-dd").format(new Date()); }

    // ------------------------------------------------------------------ mine: banner, sign-in, awards, help video, invitations

    private void mine() {
        s.on("/api/sysAd/signIn", (form, path) -> ok(where("ads", a -> a.getString("position").equals("signIn")
                && (a.getString("province").isEmpty() || a.getString("province").equals(form.get("province"))))));
        s.onSigned("/api/signIn/getSignInInfo", (form, caller) -> {
            if (!own(caller, form, "account_id")) return StubServer.fail("用户不存在");
            JSONArray days = state(caller, "sign_in_days"), taken = state(caller, "awards_taken");
            JSONObject info = new JSONObject(true);
            info.put("is_sign_in", days.contains(today()));
            info.put("sign_in_count", days.size());
            List<Object> awards = new ArrayList<Object>();
            for (Object o : d.getJSONArray("signin_awards")) {
                JSONObject a = (JSONObject) ((JSONObject) o).clone();
                a.put("is_get", taken.contains(a.getString("goods_code")) ? 1 : 0);
                awards.add(a);
            }
            info.put("cumulative_exchange", awards);
            return ok(info);
        });
        s.onSigned("/api/signIn/signIn", (form, caller) -> {
            if (!own(caller, form, "account_id")) return StubServer.fail("用户不存在");
            JSONArray days = state(caller, "sign_in_days");
            if (days.contains(today())) return StubServer.fail("今天已经签到过了");
            days.add(today());
            caller.put("integral", caller.getIntValue("integral") + 1);
            JSONObject result = new JSONObject(true);
            result.put("sign_in_count", days.size());
            result.put("integral", caller.getIntValue("integral"));
            return ok(result);
        });
        s.onSigned("/api/signIn/getAward", (form, caller) -> {
            if (!own(caller, form, "account_id")) return StubServer.fail("用户不存在");
            JSONObject award = first("signin_awards", "goods_code", blank(form.get("goods_code")));
            if (award == null) return StubServer.fail("奖励不存在");
            JSONArray taken = state(caller, "awards_taken");
            if (taken.contains(award.getString("goods_code"))) return StubServer.fail("奖励已领取");
            if (state(caller, "sign_in_days").size() < award.getIntValue("days")) return StubServer.fail("签到天数不足");
            taken.add(award.getString("goods_code"));
            caller.put("integral", caller.getIntValue("integral") + award.getIntValue("integral"));
            return ok(String.valueOf(award.getIntValue("integral")));
        });
        s.on("/api/sysLecture/useHelpVideo", (form, path) -> ok(d.getString("help_video")));
        s.on("/api/getActivatedCodeTxt", (form, path) -> ok(d.getJSONObject("activation").getString("hint")));
        // each account's invitation code is "YQ" + its account id; a friend activates with it once, from one device
        s.onSigned("/api/student/activate", (form, caller) -> {
            if (!own(caller, form, "account_id")) return StubServer.fail("用户不存在");
            if (blank(form.get("imei")).isEmpty()) return StubServer.fail("无法识别设备");
            String code = blank(form.get("code"));
            JSONObject owner = code.startsWith("YQ") ? s.byAccount(code.substring(2)) : null;
            if (owner == null) return StubServer.fail("邀请码不存在");
            if (owner == caller) return StubServer.fail("不能使用自己的邀请码");
            if (caller.containsKey("activated_by")) return StubServer.fail("已经激活过了");
            JSONObject conf = d.getJSONObject("activation");
            JSONArray invited = state(owner, "invited");
            if (invited.size() >= conf.getIntValue("limit")) return StubServer.fail("邀请码已用完");
            for (Object o : invited) {
                if (((JSONObject) o).getString("imei").equals(form.get("imei"))) return StubServer.fail("该设备已激活过");
            }
            JSONObject one = new JSONObject(true);
            one.put("telphone", caller.getString("telphone"));
            one.put("time", (int) (System.currentTimeMillis() / 1000));
            one.put("imei", form.get("imei"));
            invited.add(one);
            caller.put("activated_by", code);
            int add = conf.getIntValue("add_integral");
            caller.put("integral", caller.getIntValue("integral") + add);
            owner.put("integral", owner.getIntValue("integral") + add);
            JSONObject result = new JSONObject(true);
            result.put("integral", caller.getIntValue("integral"));
            result.put("addIntegral", add);
            return ok(result);
        });
        s.onSigned("/api/student/getActivationList", (form, caller) -> {
            List<Object> list = new ArrayList<Object>();
            for (Object o : state(caller, "invited")) {
                JSONObject one = new JSONObject(true);
                one.put("telphone", ((JSONObject) o).getString("telphone"));
                one.put("time", ((JSONObject) o).getIntValue("time"));
                list.add(one);
            }
            return ok(list);
        });
        s.onSigned("/api/student/activateCount", (form, caller) -> {
            if (!own(caller, form, "stu_id")) return StubServer.fail("用户不存在");
            JSONObject conf = d.getJSONObject("activation");
            int activated = state(caller, "invited").size();
            JSONObject info = new JSONObject(true);
            info.put("activated", activated);
            info.put("activatedCount", conf.getIntValue("limit"));
            info.put("inactive", conf.getIntValue("limit") - activated);
            info.put("url", conf.getString("url") + "YQ" + caller.getIntValue("account_id"));
            return ok(info);
        });
    }

    // ------------------------------------------------------------------ user: points, score records

    private void userStudent() {
        s.onSigned("/api/integral/student", (form, caller) -> own(caller, form, "account_id")
                ? ok(String.valueOf(caller.getIntValue("integral"))) : StubServer.fail("用户不存在"));
        s.onSigned("/api/userStudent/scoreList", (form, caller) -> own(caller, form, "stu_id")
                ? ok(new ArrayList<Object>(state(caller, "scores"))) : StubServer.fail("用户不存在"));
        // a saved score is the student's latest: log-in hands it back as the user's stuScore
        s.onSigned("/api/userStudent/saveScore", (form, caller) -> {
            if (!own(caller, form, "stu_id")) return StubServer.fail("用户不存在");
            int score = StubServer.num(form.get("score"), -1);
            if (score < 0 || score > 750) return StubServer.fail("请输入正确的分数");
            JSONObject one = new JSONObject(true);
            one.put("id", nextId++);
            one.put("stu_id", caller.getIntValue("id"));
            one.put("type_id", StubServer.num(form.get("type_id"), 0));
            one.put("type", StubServer.num(form.get("type"), 0));
            one.put("score", score);
            one.put("precedence", StubServer.num(form.get("rank"), 0));
            one.put("title", today() + " 成绩");
            state(caller, "scores").add(one);
            caller.put("stuScore", one);
            return ok(null);
        });
    }

    // ------------------------------------------------------------------ collections (schools, majors, products)

    private void collection() {
        s.onSigned("/api/collection/list", (form, caller) -> {
            if (!own(caller, form, "stu_id")) return StubServer.fail("用户不存在");
            List<Object> list = new ArrayList<Object>();
            for (Object c : StubServer.collections(caller)) {
                if (((JSONObject) c).getString("item_type").equals(form.get("item_type"))) list.add(c);
            }
            return StubServer.page(list, form, 10);
        });
        // collection/add and cancel: MajorPaths, which checks the item against its data
    }

    // ------------------------------------------------------------------ new gaokao: subjects, majors, professions

    private boolean open(Map<String, String> form) { return d.getJSONArray("ngk_open").contains(form.get("province")); }

    /** Majors (not categories) a subject choice may apply for: each subject the major requires is chosen. */
    private List<Object> fitMajors(String subjects, int type) {
        List<String> chosen = codes(subjects);
        return where("ngk_majors", m -> !m.getString("parentCode").isEmpty() && (type == 0 || m.getIntValue("type") == type)
                && chosen.containsAll(codes(m.getString("subjects"))));
    }

    private JSONObject tree(Predicate<JSONObject> keep) {
        JSONObject base = new JSONObject(true);
        for (int type = 1; type <= 2; type++) {
            List<Object> categories = new ArrayList<Object>();
            for (Object o : where("ngk_majors", m -> m.getString("parentCode").isEmpty())) {
                JSONObject c = (JSONObject) ((JSONObject) o).clone();
                List<Object> children = where("ngk_majors", m -> m.getString("parentCode").equals(c.getString("code")) && keep.test(m));
                if (c.getIntValue("type") != type || children.isEmpty()) continue;
                c.put("childMajorList", children);
                categories.add(c);
            }
            base.put(type == 1 ? "bblist" : "zzlist", categories);
        }
        return base;
    }

    private void newGaokao() {
        s.on("/api/queryOpenMenu", (form, path) -> ok(open(form) ? "1" : "0"));
        s.onSigned("/api/chooseMajor/getSubjects", (form, caller) -> open(form)
                ? ok(new ArrayList<Object>(d.getJSONArray("ngk_subjects"))) : StubServer.fail("该省份尚未实行新高考"));
        s.onSigned("/api/chooseMajor/getScale", (form, caller) -> {
            if (codes(form.get("subjects")).size() != 3) return StubServer.fail("请选择三门科目");
            int type = StubServer.num(form.get("schoolType"), 0);
            int all = fitMajors("wl,ls,hx,sw,zz,dl", type).size();
            return ok(all == 0 ? "0%" : fitMajors(form.get("subjects"), type).size() * 100 / all + "%");
        });
        s.onSigned("/api/chooseMajor/chooseDescribe", (form, caller) -> {
            if (codes(form.get("subjects")).size() != 3) return StubServer.fail("请选择三门科目");
            List<String> chosen = codes(form.get("subjects"));
            Collections.sort(chosen);
            JSONObject describe = new JSONObject(true);
            describe.put("describe", "该组合可报考" + fitMajors(form.get("subjects"), 0).size() + "个专业");
            describe.put("expertOpinion", first("ngk_opinions", "subjects", String.join(",", chosen)));
            return ok(describe);
        });
        s.onSigned("/api/chooseMajor/chooseSubjects", (form, caller) -> {
            if (!own(caller, form, "stu_id")) return StubServer.fail("用户不存在");
            if (codes(form.get("subjects")).size() != 3) return StubServer.fail("请选择三门科目");
            JSONObject fit = new JSONObject(true);
            fit.put("goods_code", "new_gaokao");
            fit.put("isBuy", 0);
            fit.put("majorList", StubServer.page(fitMajors(form.get("subjects"), 0), form, 10).data);
            return ok(fit);
        });
        s.on("/api/selectSubject/queryAllMajor", (form, path) -> ok(tree(m -> true)));
        s.on("/api/selectSubject/searchBaseMajor", (form, path) -> {
            String keyword = blank(form.get("keyword"));
            if (keyword.isEmpty()) return StubServer.fail("请输入专业名称");
            return ok(tree(m -> m.getString("name").contains(keyword)));
        });
        s.on("/api/selectSubject/queryChildMajor", (form, path) -> {
            JSONObject category = first("ngk_majors", "code", blank(form.get("c_code")));
            if (category == null) return StubServer.fail("专业类别不存在");
            JSONObject c = (JSONObject) category.clone();
            c.put("childMajorList", where("ngk_majors", m -> m.getString("parentCode").equals(c.getString("code"))));
            return ok(c);
        });
        s.on("/api/selectSubject/majorCategoriesDetails", (form, path) -> {
            JSONObject category = first("ngk_majors", "code", blank(form.get("major_code")));
            if (category == null || !category.getString("parentCode").isEmpty()) return StubServer.fail("专业类别不存在");
            JSONObject c = (JSONObject) category.clone();
            c.put("childMajorList", where("ngk_majors", m -> m.getString("parentCode").equals(c.getString("code"))));
            return ok(c);
        });
        s.onSigned("/api/selectSubject/majorDetails", (form, caller) -> {
            if (!own(caller, form, "student_id")) return StubServer.fail("用户不存在");
            JSONObject major = first("ngk_majors", "code", blank(form.get("c_code")));
            if (major == null || major.getString("parentCode").isEmpty()) return StubServer.fail("专业不存在");
            JSONObject m = (JSONObject) major.clone();
            m.put("schools", where("ngk_recruits", r -> r.getString("c_code").equals(m.getString("code"))
                    && r.getString("province").equals(caller.getString("province"))));
            return ok(m);
        });
        s.onSigned("/api/selectSubject/querySubjectCombination", (form, caller) -> {
            JSONObject major = first("ngk_majors", "code", blank(form.get("subjects")));
            if (major == null) return StubServer.fail("专业不存在");
            JSONObject c = new JSONObject(true);
            c.put("code", major.getString("code"));
            c.put("name", major.getString("name"));
            c.put("year", form.get("names"));
            c.put("subjects", major.getString("subjects"));
            c.put("schools", where("ngk_recruits", r -> r.getString("c_code").equals(major.getString("code"))
                    && r.getString("province").equals(form.get("province"))).size());
            return ok(c);
        });
        s.onSigned("/api/selectSubject/recruitSchoolList", (form, caller) -> {
            List<Object> schools = where("ngk_recruits", r -> r.getString("c_code").equals(form.get("c_code"))
                    && r.getString("province").equals(form.get("province"))
                    && (blank(form.get("tag")).isEmpty() || r.getString("school_name").contains(form.get("tag"))));
            JSONObject state = new JSONObject(true);
            state.put("is_buy", 0);
            state.put("goods_code", "new_gaokao");
            state.put("list", schools);
            state.put("percentage", new ArrayList<Object>());
            return ok(state);
        });
        s.on("/api/selectProfession/queryAllProfession", (form, path) -> {
            List<Object> top = new ArrayList<Object>();
            for (Object o : where("professions", p -> p.getIntValue("lv") == 1)) {
                JSONObject p = (JSONObject) ((JSONObject) o).clone();
                p.put("childProfessionList", where("professions", c -> c.getString("p_code").equals(p.getString("c_code"))));
                top.add(p);
            }
            return ok(top);
        });
        s.on("/api/selectProfession/searchProfessionList", (form, path) -> {
            String keyword = blank(form.get("keyword"));
            if (keyword.isEmpty()) return StubServer.fail("请输入职业名称");
            return ok(where("professions", p -> p.getIntValue("lv") == 2 && p.getString("type_name").contains(keyword)));
        });
        s.on("/api/selectProfession/queryProfessionDetails", (form, path) -> {
            JSONObject p = first("professions", "c_code", blank(form.get("c_code")));
            return p == null ? StubServer.fail("职业不存在") : ok(p);
        });
        s.on("/api/selectProfession/queryCounterpartMajorList", (form, path) -> {
            JSONObject p = first("professions", "c_code", blank(form.get("c_code")));
            if (p == null) return StubServer.fail("职业不存在");
            List<String> majors = codes(p.getString("majors"));
            return StubServer.page(where("ngk_majors", m -> majors.contains(m.getString("code"))), form, 20);
        });
    }

    // ------------------------------------------------------------------ school insight: schools by score, then by ids

    private void insight() {
        // a school whose average the score passes by 15 or more is safe (greater15), by 0..14 steady (greater0),
        // and one up to 5 points above it is a reach (less5)
        s.onSigned("/api/schoolInsight/scoreGetList", (form, caller) -> {
            if (!own(caller, form, "student_id")) return StubServer.fail("用户不存在");
            int score = StubServer.num(form.get("score"), -1);
            if (score < 0) return StubServer.fail("请输入分数");
            JSONObject result = new JSONObject(true);
            String[] names = {"greater15", "greater0", "less5"};
            int[][] ranges = {{15, 1000}, {0, 14}, {-5, -1}};
            for (int i = 0; i < names.length; i++) {
                final int[] r = ranges[i];
                List<String> ids = new ArrayList<String>();
                for (Object o : where("insight_lines", l -> l.getString("sprovince").equals(form.get("province"))
                        && l.getString("subject_type").equals(form.get("subject_type"))
                        && score - l.getIntValue("score_avg") >= r[0] && score - l.getIntValue("score_avg") <= r[1])) {
                    ids.add(((JSONObject) o).getString("school_id"));
                }
                JSONObject group = new JSONObject(true);
                group.put("id", i + 1);
                group.put("name", names[i]);
                group.put("schoolids", String.join(",", ids));
                group.put("total", ids.size());
                result.put(names[i], group);
            }
            result.put("isBuy", false);
            result.put("goods_code", "school_insight");
            return ok(result);
        });
        s.on("/api/schoolInsight/queryListByids", (form, path) -> {
            List<String> ids = codes(form.get("ids"));
            return StubServer.page(where("insight_lines", l -> ids.contains(l.getString("school_id"))
                    && l.getString("sprovince").equals(form.get("sprovince"))
                    && (blank(form.get("province")).isEmpty() || l.getString("province").equals(form.get("province")))
                    && (blank(form.get("school_feature")).isEmpty() || l.getString("school_feature").equals(form.get("school_feature")))
                    && (blank(form.get("school_attribute")).isEmpty() || l.getString("school_attribute").equals(form.get("school_attribute")))), form, 20);
        });
    }

    // ------------------------------------------------------------------ goods, orders, payments, fill-wish

    private boolean bought(JSONObject caller, String productCode) {
        for (JSONObject o : orders) {
            if (o.getIntValue("account_id") == caller.getIntValue("account_id") && o.getString("product_code").equals(productCode)
                    && o.getIntValue("type") == 1) return true;
        }
        return false;
    }

    private void goodsAndOrders() {
        s.onSigned("/api/sysGoods/getGoodsExplain", (form, caller) -> {
            if (!own(caller, form, "account_id")) return StubServer.fail("用户不存在");
            JSONObject goods = first("goods", "id", blank(form.get("goods_id")));
            if (goods == null) return StubServer.fail("商品不存在");
            JSONObject g = (JSONObject) goods.clone();
            g.put("expert_video_buy", bought(caller, "lecture_video") ? 1 : 0);
            return ok(g);
        });
        s.onSigned("/api/wish/isBuy", (form, caller) -> own(caller, form, "account_id")
                ? ok(bought(caller, "fill_wish") ? "1" : "0") : StubServer.fail("用户不存在"));
        s.onSigned("/api/sysOrder/orderList", (form, caller) -> {
            if (!own(caller, form, "account_id")) return StubServer.fail("用户不存在");
            List<Object> list = new ArrayList<Object>();
            for (JSONObject o : orders) {
                if (o.getIntValue("account_id") == caller.getIntValue("account_id")
                        && (blank(form.get("type")).isEmpty() || o.getString("type").equals(form.get("type")))
                        && o.getString("goods_name").contains(blank(form.get("goods_name")))) list.add(o);
            }
            return StubServer.page(list, form, 10);
        });
        // an unpaid order (type 0) until its payment is made
        s.onSigned("/api/pay", (form, caller) -> {
            if (!own(caller, form, "user_id")) return StubServer.fail("用户不存在");
            if (!Arrays.asList("alipay", "wx").contains(form.get("channel"))) return StubServer.fail("不支持的支付方式");
            if (StubServer.num(form.get("amount"), 0) <= 0) return StubServer.fail("金额错误");
            JSONObject pay = new JSONObject(true);
            pay.put("id", "ch_" + nextId++);
            pay.put("stu_id", caller.getIntValue("id"));
            pay.put("amount", StubServer.num(form.get("amount"), 0));
            pay.put("subject", blank(form.get("subject")));
            pay.put("status", "created");
            payments.add(pay);
            return ok(pay.getString("id"));
        });
        s.onSigned("/api/pay/search", (form, caller) -> {
            if (!own(caller, form, "stu_id")) return StubServer.fail("用户不存在");
            for (int i = payments.size() - 1; i >= 0; i--) {
                if (payments.get(i).getIntValue("stu_id") == caller.getIntValue("id")) return ok(payments.get(i).getString("status"));
            }
            return StubServer.fail("没有支付记录");
        });
    }

    // ------------------------------------------------------------------ experts: questions, one-to-one orders, lectures

    private void expert() {
        s.onSigned("/api/expert/questionList", (form, caller) -> {
            if (!own(caller, form, "stu_id")) return StubServer.fail("用户不存在");
            String type = blank(form.get("type")), keyword = blank(form.get("keyword"));
            return StubServer.page(where("questions", q -> q.getString("province").equals(form.get("province"))
                    && (type.isEmpty() || q.getString("type").equals(type)) && q.getString("title").contains(keyword)), form, 10);
        });
        s.on("/api/expert/questionTypeSort", (form, path) -> ok(new ArrayList<Object>(d.getJSONArray("question_types"))));
        s.on("/api/expert/getChatListNews", (form, path) -> ok(where("experts", e -> e.getString("province").equals(form.get("province")))));
        s.onSigned("/api/expert/expertListByTypeOneToOne", (form, caller) -> {
            if (!own(caller, form, "stu_id")) return StubServer.fail("用户不存在");
            JSONObject expert = first("experts", "id", blank(form.get("id")));
            if (expert == null) return StubServer.fail("专家不存在");
            JSONObject detail = (JSONObject) expert.clone();
            detail.put("is_buy", 0);
            return ok(detail);
        });
        s.onSigned("/api/expert/createOneToOneOrder", (form, caller) -> {
            if (!own(caller, form, "account_id")) return StubServer.fail("用户不存在");
            JSONObject expert = first("experts", "id", blank(form.get("id")));
            if (expert == null) return StubServer.fail("专家不存在");
            // the price is the server's, whatever the client sends
            if (StubServer.num(form.get("price"), -1) != expert.getIntValue("price")) return StubServer.fail("价格已变动，请刷新");
            JSONObject order = new JSONObject(true);
            order.put("order_no", "NO" + (100000 + nextId++));
            order.put("account_id", caller.getIntValue("account_id"));
            order.put("goods_name", expert.getString("name") + "一对一咨询");
            order.put("product_code", "one_to_one");
            order.put("price", expert.getIntValue("price"));
            order.put("type", 0);
            order.put("create_time", System.currentTimeMillis());
            orders.add(order);
            return ok(order);
        });
        s.onSigned("/api/expert/expertListOffline", (form, caller) -> {
            if (!own(caller, form, "stu_id")) return StubServer.fail("用户不存在");
            JSONObject detail = (JSONObject) d.getJSONObject("offline").clone();
            List<Object> lessons = new ArrayList<Object>();
            for (Object o : d.getJSONArray("lessons")) {
                JSONObject l = (JSONObject) ((JSONObject) o).clone();
                l.put("is_sign", signUp(caller, l.getString("id")) != null ? 1 : 0);
                l.put("left", l.getIntValue("seats") - signUps(l.getString("id")));
                lessons.add(l);
            }
            detail.put("expertList", lessons);
            return ok(detail);
        });
        s.onSigned("/api/expert/signUp", (form, caller) -> {
            if (!own(caller, form, "stu_id")) return StubServer.fail("用户不存在");
            JSONObject lesson = first("lessons", "id", blank(form.get("lesson_id")));
            if (lesson == null) return StubServer.fail("讲座不存在");
            if (signUp(caller, lesson.getString("id")) != null) return StubServer.fail("您已报名");
            if (signUps(lesson.getString("id")) >= lesson.getIntValue("seats")) return StubServer.fail("名额已满");
            JSONObject one = new JSONObject(true);
            one.put("lesson_id", lesson.getString("id"));
            one.put("stu_id", caller.getIntValue("id"));
            signUps.add(one);
            return new StubServer.Answer(1, "报名成功", null, 0);
        });
        s.on("/api/expert/getExpertListByGoodService", (form, path) -> {
            List<Object> experts = where("experts", e -> e.getString("province").equals(form.get("province")));
            List<Object> hot = new ArrayList<Object>(), modules = new ArrayList<Object>();
            for (Object o : experts) if (((JSONObject) o).getIntValue("is_hot") == 1) hot.add(o);
            for (int type = 1; type <= 2; type++) {
                final int t = type;
                JSONObject module = new JSONObject(true);
                module.put("type", type);
                module.put("value", where("experts", e -> experts.contains(e) && e.getIntValue("type") == t));
                modules.add(module);
            }
            JSONObject find = new JSONObject(true);
            find.put("appHotCount", hot.size());
            find.put("appHotList", hot);
            find.put("expertList", modules);
            return ok(find);
        });
        s.on("/api/club/hotList", (form, path) -> {
            List<Object> clubs = where("clubs", c -> c.getIntValue("is_hot") == 1);
            clubs.sort((a, b) -> ((JSONObject) a).getIntValue("rank") - ((JSONObject) b).getIntValue("rank"));
            return ok(clubs);
        });
    }

    private JSONObject signUp(JSONObject caller, String lessonId) {
        for (JSONObject one : signUps) {
            if (one.getString("lesson_id").equals(lessonId) && one.getIntValue("stu_id") == caller.getIntValue("id")) return one;
        }
        return null;
    }

    private int signUps(String lessonId) {
        int n = 0;
        for (JSONObject one : signUps) if (one.getString("lesson_id").equals(lessonId)) n++;
        return n;
    }

    // ------------------------------------------------------------------ study abroad and organisations' products

    private void abroad() {
        s.on("/api/abroad/newsList", (form, path) -> StubServer.page(where("abroad_news",
                n -> blank(form.get("tag")).isEmpty() || n.getString("tag").equals(form.get("tag"))), form, 10));
        s.on("/api/abroad/collegeList", (form, path) -> ok(new ArrayList<Object>(d.getJSONArray("abroad_colleges"))));
        s.on("/api/abroad/teacherList", (form, path) -> StubServer.page(where("abroad_teachers",
                t -> t.getString("school_name").contains(blank(form.get("school_name")))), form, 10));
        s.onSigned("/api/abroad/getGroupDetail", (form, caller) -> {
            if (!own(caller, form, "stu_id")) return StubServer.fail("用户不存在");
            JSONObject group = first("groups", "code", blank(form.get("code")));
            if (group == null) return StubServer.fail("群组不存在");
            JSONObject g = (JSONObject) group.clone();
            g.put("is_join", group.getJSONArray("members").contains(caller.getIntValue("id")) ? 1 : 0);
            g.put("member_count", group.getJSONArray("members").size());
            return ok(g);
        });
        s.on("/api/abroad/getStaffProduct", (form, path) -> StubServer.page(where("org_products",
                p -> p.getString("staff_id").equals(form.get("staff_id"))), form, 10));
        s.on("/api/orgProduct/list", (form, path) -> {
            if (blank(form.get("org_code")).isEmpty()) return StubServer.fail("机构不存在");
            return StubServer.page(where("org_products", p -> p.getString("org_code").equals(form.get("org_code"))
                    && (blank(form.get("product_type")).isEmpty() || p.getString("product_type").equals(form.get("product_type")))
                    && p.getString("name").contains(blank(form.get("keyword")))), form, 10);
        });
    }

    private static StubServer.Answer ok(Object data) { return StubServer.ok(data); }
}
