/*
 * Reads integer meta-data entries declared for the app's own package in the manifest and returns
 * them as strings. One shared instance is built lazily through Singleton, and its constructor
 * captures the context and package name that every lookup reuses.
 */
package com.melvozo.student.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 读取 MetaData 辅助类
 */
public class MetaDataHelper {
    /**
     * create() runs only on the first getInstance call; later calls return that same instance.
     */
    private static final Singleton<MetaDataHelper> SINGLETON = new Singleton<MetaDataHelper>() {
        @Override
        protected MetaDataHelper create() {
            return new MetaDataHelper();
        }
    };

    public static MetaDataHelper getInstance() {
        return SINGLETON.get();
    }
    private Context context;
    private String packageName;

    public MetaDataHelper() {
        // ContextUtils must already hold a context before the first getInstance call.
        context = ContextUtils.getInstance().getContext();
        packageName = context.getPackageName();
    }

    /**
     * 获取终端类型
     *
     * @return 客户端类型
     */
    public String getClientType() {
        // A missing CLIENT_TYPE key yields "0", because Bundle.getInt defaults to 0.
        return String.valueOf(getInt("CLIENT_TYPE"));
    }

    /**
     * 获取渠道信息
     *
     * @return chan
     */
    public String getChan() {
        return String.valueOf(getInt("CHAN"));
    }

    /**
     * Each call queries the PackageManager again, and returns 0 if the package lookup fails.
     */
    private int getInt(final String name) {
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(
                    packageName, PackageManager.GET_META_DATA);
            return applicationInfo.metaData.getInt(name);
        } catch (final PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
