/*
 * Round-trips objects through Java serialization and Base64 text in a private preferences file
 * opened from the application instance, so get returns what save stored under the same file name
 * and key.
 */
package com.melvozo.zwt.ui.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.melvozo.zwt.Application;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * 以序列化后Base64文本的形式把对象存进SharedPreferences（对象需实现Serializable）
 */
public class SharedPreferenceUtil {

    public static void save(String fileName, String key, Object object) {
        SharedPreferences sp = Application.getInstance().getSharedPreferences(fileName, Context.MODE_PRIVATE);
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            // An object that cannot be serialized throws here and is only logged, so nothing is
            // written and any old value stays.
            oos.writeObject(object);
            oos.close();
            // commit writes synchronously, so the calling thread blocks until the value is stored.
            sp.edit().putString(key, Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT)).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Object get(String fileName, String key) {
        SharedPreferences sp = Application.getInstance().getSharedPreferences(fileName, Context.MODE_PRIVATE);
        String value = sp.getString(key, null);
        if (value == null) {
            return null;
        }
        try {
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)));
            Object object = ois.readObject();
            ois.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any decode or class failure is logged and returned as null, exactly like a missing key;
        // callers must cast a non-null result themselves.
        return null;
    }
}
