/*
 * Stores response bodies as .json files in a jsonCache folder under the app's cache storage and
 * reads them back by path, or by method name through HttpJson records kept with LiteOrmUtil.
 * getPath and clearCache rely on init having set cacheDir, which is null until then. Method names
 * are the URL tail from its last "api", with slashes turned into underscores. updateIntegral posts
 * a signed request for the cached user and saves the returned value on that user.
 */
package com.melvozo.zwt.develop.helper;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.welritro.abstracts.TRunnable;
import com.welritro.tools.JsonUtils;
import com.melvozo.student.common.module.bean.User;
import com.melvozo.student.common.utils.UserCache;
import com.melvozo.zwt.ui.entity.ApiModel;
import com.melvozo.zwt.ui.entity.HttpJson;
import com.melvozo.zwt.ui.util.ExecutorManager;
import com.melvozo.zwt.ui.util.LiteOrmUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

public class JsonCache {
    private static JsonCache ourInstance = new JsonCache();

    public static JsonCache getInstance() {
        return ourInstance;
    }

    private Context context;
    private File cacheDir;

    private JsonCache() {
    }

    /**
     * Keeps the application context rather than the caller's, so no Activity is held by this
     * singleton.
     */
    public void init(Context context) {
        this.context = context.getApplicationContext();
        cacheDir = getCacheDir(this.context);
    }

    /**
     * Returns "" for an empty path, a missing file or a read error. Otherwise it reads the whole
     * file in one read sized from file.length() and decodes it as UTF-8.
     */
    public String get(String path) {
        if (TextUtils.isEmpty(path))
            return "";
        FileInputStream fis = null;
        File file = new File(path);
        if (!file.exists())
            return "";
        try {
            byte[] buffer = new byte[(int) file.length()];
            fis = new FileInputStream(file);
            fis.read(buffer);
            fis.close();
            return new String(buffer, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null)
                    fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Uses the first record whose method matches. It returns "" when there is none, which get and
     * delete treat as nothing to do.
     */
    public String getPathByMethod(String method) {
        HttpJson json = LiteOrmUtil.queryFirst(HttpJson.class, "method", new String[]{method});
        if (json == null)
            return "";
        else return json.getPath();
    }

    public String getByMethod(String method) {
        return get(getPathByMethod(method));
    }

    public String getMethodName(String url) {
        String method = url.substring(url.lastIndexOf("api"));
        return method.replaceAll("/", "_");
    }

    /**
     * Only overwrites a file that a record already points to; it never creates a record.
     */
    public void putByMethod(String method, String json) {
        HttpJson httpJson = LiteOrmUtil.queryFirst(HttpJson.class, "method", new String[]{method});
        if (httpJson != null) {
            put(httpJson.getPath(), json);
        }
    }

    /**
     * Key "abc" maps to "<cacheDir>/abc.json".
     */
    public String getPath(String name) {
        return cacheDir.getAbsolutePath() + File.separator + name + ".json";
    }

    /**
     * Removes matching records on the ExecutorManager thread and leaves their files.
     * deleteByMethod does the opposite and removes only the file.
     */
    public void deleteByName(String name) {
        ExecutorManager.getInstance().add(new TRunnable<String>(name) {
            @Override
            public void run(String name) {
                LiteOrmUtil.deleteWhere(HttpJson.class, "method", new String[]{name});
            }
        });
    }

    public void deleteByMethod(String method) {
        delete(getPathByMethod(method));
    }

    public void delete(String path) {
        if (TextUtils.isEmpty(path))
            return;
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Truncates any existing file. It returns true only once the write and flush succeed, and an
     * empty path or body is rejected with false.
     */
    public boolean put(String path, String json) {
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(json))
            return false;
        File file = new File(path);
        FileOutputStream out = null;
        BufferedWriter writer = null;
        try {
            if (!file.exists())
                file.createNewFile();
            out = new FileOutputStream(file.getAbsolutePath(), false);
            writer = new BufferedWriter(new OutputStreamWriter(out));
            writer.write(json);
            writer.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (writer != null)
                    writer.close();
                if (out != null)
                    out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Deletes the files in the cache directory; does nothing before init or when the directory
     * is gone.
     */
    public void clearCache() {
        if (cacheDir != null) {
            File[] files = cacheDir.listFiles();
            if (files == null)
                return;
            for (File file : files) {
                file.delete();
            }
        }
    }

    /**
     * Prefers the external cache dir when storage is mounted or built in, and falls back to
     * internal cache when that dir is unavailable.
     */
    private File getCacheDir(Context context) {
        String cachePath;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            cachePath = (context.getExternalCacheDir() == null ? context.getCacheDir() : context.getExternalCacheDir()).getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }
        File file = new File(cachePath + File.separator + "jsonCache");
        if (!file.exists()) {
            file.getParentFile().delete();
            file.mkdirs();
        }
        return file;
    }

    /**
     * Does nothing without a cached user. Network failures are ignored, and the value is saved
     * only when CODE is 1 and data parses as an int.
     */
    public void updateIntegral() {
        User user = UserCache.getInstance().getUser();
        if (user == null)
            return;
        Map<String, String> map = new HashMap<>();
        map.put("account_id", String.valueOf(user.getAccount_id()));
        HttpManager.customPost("https://api.sample.example/api/integral/student", map, new HttpManager.StringCallback() {
            @Override
            public void onFailure(Request request, IOException e) {

            }

            @Override
            public void onResponse(String response) {
                ApiModel model = JsonUtils.toBean(response, ApiModel.class);
                if (model != null && model.getCODE() == 1) {
                    try {
                        // Runs on the main thread, since HttpManager posts onResponse there, so
                        // this database update happens on the UI thread.
                        user.setIntegral(Integer.parseInt(model.getData()));
                        LiteOrmUtil.update(user);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
