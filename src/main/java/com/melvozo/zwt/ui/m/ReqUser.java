/*
 * Sends account and information requests: login, module switches, a service-area check, teacher
 * lookup, notice lists, the latest notices and share points. getLocalTeacher adds a cache in front
 * of the teacher lookup. It reads teachers from the local LiteOrm database by account_id. On a
 * miss, it fetches from the server and saves the first result, so later lookups hit the cache. The
 * other methods only post a Values map and report through the caller's HttpResponse.
 */
package com.melvozo.zwt.ui.m;

import com.welritro.abstracts.BaseSingleton;
import com.welritro.http.Values;
import com.welritro.tools.JsonUtils;
import com.melvozo.zwt.com.HttpRequest;
import com.melvozo.zwt.com.HttpResponse;
import com.melvozo.zwt.com.UserManager;
import com.melvozo.zwt.listener.OnRefTeaListener;
import com.melvozo.zwt.ui.entity.Teacher;
import com.melvozo.zwt.ui.util.LiteOrmUtil;

import java.util.List;

public class ReqUser {
  public static final BaseSingleton<ReqUser> SINGLETON = new BaseSingleton<ReqUser>() {
    @Override protected ReqUser newObj() {
      return new ReqUser();
    }
  };

  public ReqUser() {
  }

  /**
   * 登陆
   * 返回  accountId  id
   */

  public void login(String user_name, String login_pwd, HttpResponse httpResponse) {
    HttpRequest.comPost("https://api.campus-portal.example/api/login_new/stuapp",
        Values.newInstance()
            .put("login_name", user_name)
            .put("login_pwd", login_pwd), httpResponse);
  }

  /**
   * 获取配置信息
   * online开关 => 是否展示在线直播入口，1展示直播，0不展示
   * app_open开关 => 是否开启APP，1开启，0不开启
   * */
  public void getConfig(HttpResponse httpResponse){
    // Posts an empty parameter set; the switch values come back in the response.
    HttpRequest.comPost("http://api.campus-portal.example/api/admissions/moduleOnOff",Values.newInstance(),httpResponse);
  }

  /**
   *学生服务省份检测
   * */
  public void valiServiceArea(String province,HttpResponse httpResponse){
    // The value passed as province is sent under the key studentId.
    HttpRequest.customPost("http://api.campus-portal.example/api/admissions/serviceAreaValidation",Values.newInstance().put("studentId",province),httpResponse);
  }

  public void getTeacherInfo(String account_id, HttpResponse httpResponse) {
    String url="http://api.campus-portal.example/api/teacher/getListByPhone";
    Values values = Values.newInstance().put("account_id", account_id);
    HttpRequest.customPost(url, values, httpResponse);
  }
  /*
  * 获取本地教师信息
  * */
  public Teacher getLocalTeacher(final String accountId, final OnRefTeaListener listener) {
    //首先查询本地数据库有无此人
    List<Teacher> teachers =
        LiteOrmUtil.getQueryByWhere(Teacher.class, "account_id", new String[] { accountId });
    // A hit returns the first stored row at once. A miss returns null immediately, and the
    // teacher, if found, arrives later through listener.onTeacher.
    if (teachers != null && teachers.size() >0) {
      return teachers.get(0);
    }else{
      //再去请求
      getTeacherInfo(accountId, new HttpResponse() {

        @Override public void onSuccess(boolean success, String data, int code, String errorInfo) {
          // Only the first teacher in the response is saved and passed on. An empty or null list
          // does nothing, and onFailure ignores errors.
          List<Teacher> teas = JsonUtils.toList(data, Teacher.class);
          if (teas != null && teas.size() > 0) {
            Teacher model = teas.get(0);
            if (model != null) {
              LiteOrmUtil.save(model);
              if (listener != null) listener.onTeacher(model);
            }
          }
        }

        @Override public void onFailure(String error) {

        }
      });
    }
    // Reached only on a cache miss, before the server request has completed.
    return null;
  }

  public void getNoticeList(int page, HttpResponse httpResponse) {
    String url="http://api.campus-portal.example/api/base/queryNoticList";
    Values values = Values.newInstance().put("page", String.valueOf(page));//当前页码
    HttpRequest.comPost(url, values, httpResponse);
  }

  //查询公告最新的
  public void getLastNotice(HttpResponse httpResponse) {
    HttpRequest.comPost("http://api.campus-portal.example/api/base/queryNewNotic", Values.newInstance(),
        httpResponse);
  }

  //查询招办和生日最新的一篇
  public void getLastNew(HttpResponse httpResponse) {
    HttpRequest.customPost("http://api.campus-portal.example/api/admissions/newSysMsg",Values.newInstance().put("studentId", UserManager.SINGLETON.getInstance().getUserId()),httpResponse);
  }

  public void shareIntegral(String type, HttpResponse httpResponse) {
    // Identifies the user by account id and passes type through unchanged.
    HttpRequest.customPost("http://api.campus-portal.example/api/integral/share", Values.newInstance()
        .put("account_id", UserManager.SINGLETON.getInstance().getAccountId())
        .put("type", type), httpResponse);
  }
}
