/*
 * Base for every repository: subclasses share one static HttpUtils and one RoomUtils instance, and
 * may override the empty onCleared hook.
 */
package com.melvozo.student.common.module;

import com.melvozo.student.common.http.HttpUtils;
import com.melvozo.student.common.module.dao.RoomUtils;

public abstract class BaseRepository {

    protected static final HttpUtils httpUtils = HttpUtils.getInstance();

    protected static final RoomUtils roomUtils = RoomUtils.getInstance();

    public void onCleared(){

    }
}
