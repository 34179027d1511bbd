/*
 * Starts the app's database, library, user cache and JSON cache in onCreate, and keeps the
 * instance in a static field. Static state also tracks the area being picked and where the pick
 * came from. A list of open area pages lets finishAllAreaActivity close them together.
 */
package com.melvozo.zwt;

import android.app.Activity;

import com.melvozo.student.common.utils.LibControl;
import com.melvozo.student.common.utils.UserCache;
import com.melvozo.zwt.develop.helper.JsonCache;
import com.melvozo.zwt.ui.entity.City;
import com.melvozo.zwt.ui.entity.HighSchool;
import com.melvozo.zwt.ui.util.LiteOrmUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Application extends android.app.Application {

    private static Application instance;

    /**
     * 地区选择过程中选中的省、市、区县（"province"、"city"、"area"）及高中（"highschool"）
     */
    public static AreaMap areaMap = new AreaMap();

    /**
     * 当前地区选择的来源，随AreaEven发出
     */
    public static String cur_area_action;

    private static List<Activity> areaListStack = new ArrayList<>();

    public static Application getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so code run by the init calls below can already reach getInstance.
        instance = this;
        LiteOrmUtil.createDb(this);
        LibControl.getInstance().init(this);
        // 上次登录的用户从 Room 读回，请求签名和 Authorization 用它；接口缓存的文件目录
        UserCache.getInstance().queryLocal();
        JsonCache.getInstance().init(this);
    }

    public List<Activity> getAreaListStack() {
        return areaListStack;
    }

    /**
     * 关闭所有地区选择页面
     */
    public static void finishAllAreaActivity() {
        for (Activity activity : areaListStack) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        // Clearing after the loop drops the references to finished pages; pages enter this list
        // only through getAreaListStack.
        areaListStack.clear();
    }

    public static class AreaMap extends HashMap<String, City> {
        /**
         * Stores a HighSchool in the City-typed map through a raw cast, so reading that key as a
         * City throws ClassCastException.
         */
        public void put(String key, HighSchool highSchool) {
            ((Map) this).put(key, highSchool);
        }
    }
}
