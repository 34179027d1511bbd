package com.melvozo.zwt.ui.util;

import com.melvozo.zwt.Application;
import com.welritro.db.SharedUtils;

/**
 * Description: 模式再封装
 **/
public class Preferences {
    //data_sp_name
    private static final String FILE_NAME = "share_data";


    /**
     * Stores by runtime type, through SharedUtils on the file share_data. Null is ignored.
     */
    public static void setParam(String key, Object o) {
        if (o == null) return;

        // Every stored value is logged.
        AppLoggerUtils.e(o.toString());
        SharedUtils.getInstance(Application.getInstance(), FILE_NAME).put(key, o);
    }

    /**
     * The default's type picks the getter, so o must not be null. Reading a key stored under
     * another type throws ClassCastException.
     */
    public static Object getParam(String key, Object o) {
        return SharedUtils.getInstance(Application.getInstance(), FILE_NAME).get(key, o);
    }
}
