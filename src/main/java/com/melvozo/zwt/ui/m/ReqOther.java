/*
 * Builds and sends the student app's HTTP requests for college recommendations, notices, banners,
 * regions and high schools, the four-step profile form, SMS codes, registration, password reset
 * and profile edits. Each method fills a Values map and passes it, with a URL and the caller's
 * HttpResponse, to HttpRequest.comPost, customPost or fileUpload. No method returns data, so
 * results arrive only through the callback. Most requests read the current user's id from
 * UserManager at call time, so they always reflect whoever is logged in at that moment.
 * getJPushTagAndAlias is the one method that handles its own response, turning it into push tags
 * and an alias through XGPushManager.
 */
package com.melvozo.zwt.ui.m;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.welritro.abstracts.BaseSingleton;
import com.welritro.http.Values;
import com.melvozo.zwt.Application;
import com.melvozo.zwt.com.HttpRequest;
import com.melvozo.zwt.com.HttpResponse;
import com.melvozo.zwt.com.ResID;
import com.melvozo.zwt.com.UserManager;
import com.melvozo.zwt.ui.entity.User;
import com.tencent.android.tpush.XGPushManager;

import java.io.File;

public class ReqOther {
  /**
   * Callers reach the shared instance through SINGLETON.getInstance(), with newObj supplying it.
   * The class holds no fields, so every caller can share that one instance.
   */
  public static final BaseSingleton<ReqOther> SINGLETON = new BaseSingleton<ReqOther>() {
    @Override protected ReqOther newObj() {
      return new ReqOther();
    }
  };

  /**
   * 按学生所在省份获取推荐院校
   * 省份为空时默认 420000
   * */
  public void getRecommendCollege(HttpResponse httpResponse) {
    // A null or empty province falls back to "420000". The page is always "1", so this call offers
    // no paging.
    final String province = UserManager.SINGLETON.getInstance().getUser().getProvince();//目前所在省份
    String url="http://api.campus-portal.example/api/school/listIndex";
    Values values=Values.newInstance().put("province",TextUtils.isEmpty(province)?"420000":province).put("page","1");

    HttpRequest.comPost(url,values,httpResponse);
  }

  /**
   * 新消息fragment 获取默认的招办公告信息
   * */
  public void getDefNotics(HttpResponse httpResponse){
    // Type "2" is not "1", so getNotics takes the admissions branch and requests page 1 with 5
    // rows.
    getNotics("2",1,"5",httpResponse);
  }
  /**
   * 获取新消息
   * fragment  或者分页
   * 招办公告  或 生日公告
   * */
  public void getNoticsByPage(String noticeType,int page,HttpResponse httpResponse){
    // The branch is chosen as in getNotics, but the page size is fixed at 20 rows.
    getNotics(noticeType,page,"20",httpResponse);
  }
  /**
   * 获取新的消息 招办公告 生日公告
   * */
  public void getNotics(String noticeType,int page,String rows,HttpResponse httpResponse){
    String url="";
    Values values = null;
    // Only the exact string "1" selects the birthday list. Any other value, including null, goes
    // to the admissions list. Both branches send the same three fields and differ only in URL.
    if("1".equals(noticeType)){//生日
        url="http://api.campus-portal.example/api/admissions/sysMsgList";//生日公告
        values = Values.newInstance()
            .put("studentId", UserManager.SINGLETON.getInstance().getUserId())
            .put("rows", String.valueOf(rows))
            .put("page", String.valueOf(page));//当前页码
    }else{//招办
        url="http://api.campus-portal.example/api/admissions/mainSysMsgList";//招办公告
      values = Values.newInstance()
          .put("studentId", UserManager.SINGLETON.getInstance().getUserId())
          .put("rows", String.valueOf(rows))
          .put("page", String.valueOf(page));//当前页码
    }
    HttpRequest.customPost(url,values,httpResponse);
  }

  /**
   * 根据id 获取详情
   * */
  public void getNoticDetail(int id,HttpResponse httpResponse){
    // Sends only the id. getNewDetail posts to the same address but also sends the current user's
    // id.
    String url="http://api.campus-portal.example/api/admissions/sysMsg";
    Values values = Values.newInstance()
        .put("id", String.valueOf(id));
    HttpRequest.customPost(url, values, httpResponse);
  }



  /**
   * 获取首页广告栏
   * */
  public void getBanner(HttpResponse httpResponse){
    HttpRequest.customPost("http://api.campus-portal.example/api/admissions/bannerList",Values.newInstance().put("studentId",UserManager.SINGLETON.getInstance().getUserId()),httpResponse);
  }

    /**
     * 获取省份或城市
     * */
    public void getArea(int type,String provinceCode,HttpResponse httpResponse){
        // Type 1 requests the province list. Any other type requests the cities of provinceCode;
        // for example, getArea(2, code) posts province=code to the city endpoint.
        String url="";
        if(type==1){//type 1 为获取省份
            url="http://api.campus-portal.example/api/baseArea/getProvince";
        }else{//获取城市
	  url="http://api.campus-portal.example/api/baseArea/getCity";
        }
      // Clears the parameter for type 1, so the province-list request never carries a code,
      // whatever the caller passed.
      if(type==1) provinceCode="";
        HttpRequest.comPost(url,Values.newInstance().put
	    ("province",provinceCode),httpResponse);
    }

  /**
   * 获取中学列表
   * */
  public void getSchoolData(String pro_ID,String city_ID,String area_ID,HttpResponse httpResponse){
    // The three codes are sent exactly as given; null or empty values are not filtered out here.
    HttpRequest.comPost("http://api.campus-portal.example/api/base/highschoollistByCode",Values.newInstance()
             .put("province", pro_ID)
            .put("city",city_ID)
            .put("area",area_ID), httpResponse);
  }

  /**
   * 第一个界面传入数据
   * */
  public void requestData(String pro_ID, String city_ID, String area_ID,String school_ID,String name_ID, HttpResponse httpResponse) {
    // requestData through requestData3 all post to one save endpoint and are told apart by the
    // step field, 1 to 4. Each step sends only its own fields plus the current user id.
    HttpRequest.customPost("http://api.campus-portal.example/api/userStudent/saveStuInfoNew", Values.newInstance()
        .put("id", UserManager.SINGLETON.getInstance().getUserId())
        .put("step", 1 + "")
        .put("province", pro_ID)
        .put("city", city_ID)
        .put("area", area_ID)
        .put("highschool_id", school_ID)
        .put("name", name_ID), httpResponse);
  }
  /**
   * 第二界面传入参数
   * */
  public void requestData1(String score_ID, String subject_ID, HttpResponse httpResponse) {
    HttpRequest.customPost("http://api.campus-portal.example/api/userStudent/saveStuInfoNew", Values.newInstance()
        .put("id", UserManager.SINGLETON.getInstance().getUserId())
        .put("step", 2 + "")
        .put("score",score_ID)
        .put("subject_type", subject_ID),
        httpResponse);
  }
  /**
   * 第三界面传入参数
   * */
  public void requestData2(String sex_ID, String time_ID, HttpResponse httpResponse) {
    HttpRequest.customPost("http://api.campus-portal.example/api/userStudent/saveStuInfoNew", Values.newInstance()
        .put("id", UserManager.SINGLETON.getInstance().getUserId())
        .put("step", 3 + "")
        .put("sex", sex_ID)
        .put("years", time_ID), httpResponse);

  }
  /**
   * 第四界面传入参数
   * */
  public void requestData3(String continent_ID, HttpResponse httpResponse) {
    HttpRequest.customPost("http://api.campus-portal.example/api/userStudent/saveStuInfoNew", Values.newInstance()
        .put("id", UserManager.SINGLETON.getInstance().getUserId())
        .put("step", 4 + "")
        .put("continent", continent_ID), httpResponse);

  }

  /**
   * Wraps the caller's callback so that a null httpResponse is allowed; in that case results are
   * dropped instead of forwarded.
   */
  public void UpdateUserInfo(String accountId,final HttpResponse httpResponse){
    HttpRequest.customPost("http://api.campus-portal.example/api/getSubjectEntity", Values.newInstance()
        .put("account_id", accountId), new HttpResponse() {
      @Override public void onSuccess(boolean success, String data, int code, String errorInfo) {
        if(httpResponse!=null){
          httpResponse.onSuccess(success,data,code,errorInfo);
        }
      }

      @Override public void onFailure(String error) {
        if(httpResponse!=null){
          httpResponse.onFailure(error);
        }
      }
    });
  }

  //根据用户id获取推送标签和别名
  public void getJPushTagAndAlias(){
    // Sends the fixed jtype "gzxs" with the user id. The callback below applies the result, and
    // onFailure does nothing, so a failed request leaves the push tags and alias as they were.
    HttpRequest.comPost("http://api.campus-portal.example/api/jpush/config",Values.newInstance()
        .put("jtype","gzxs")
        .put("id", UserManager.SINGLETON.getInstance().getUserId()),new HttpResponse() {

      @Override public void onSuccess(boolean success, String data, int code, String errorInfo) {
        if (success) {
          // Expects data to be a JSON object with a comma-separated "tags" string and an "alias".
          // For example, tags "a,b" sets tag a, then tag b, and only then binds the alias.
          JSONObject jObj = JSONObject.parseObject(data);
          String tag = jObj.getString("tags");
          String alias=jObj.getString ("alias");
          String[] tagArr = tag.split(",");
          Application app=Application.getInstance();
          //设置标签
          for (String s : tagArr) {
            XGPushManager.setTag(app, s);
          }
          //设置完标签后绑定别名
          XGPushManager.bindAccount(app, alias);
        }
      }

      @Override public void onFailure(String error) {

      }
    });
  }

  public void getZhaobanDayiTea(int page,HttpResponse httpResponse){
            // Calls getCity and getId directly on getUser(), so a user must be loaded. The city is
            // sent under the key area_code.
            User user=UserManager.SINGLETON.getInstance().getUser();
           HttpRequest.customPost("http://api.campus-portal.example/api/admissions/answerQuestionList", Values.newInstance()
             .put("area_code", user.getCity())
             .put("studentId", String.valueOf(user.getId()))
             .put("page", String.valueOf(page)), httpResponse);
  }

  /**
   * 校验验证码
   * */
  public void checkCode(String tel, String code,HttpResponse httpResponse) {
    String url = "https://api.campus-portal.example/api/SMS/VaildCode";
    Values values = Values
        .newInstance()
        .put("tel", tel)
        .put("smsCode", code);
    HttpRequest.comPost(url, values, httpResponse);
  }

  /**
   * 发送验证码
   * type 为 ResID.user.register 时路径参数为 1，否则为 2
   * */
  public void sendCode(String mobile,int type,HttpResponse httpResponse){
    // The mobile number goes into the URL path and again into the body as tel. For mobile M, a
    // type equal to ResID.user.register ends the path with "/M/1", and any other type ends it with
    // "/M/2".
    String url="http://api.campus-portal.example/api/SMS/CreateCode_new/"+mobile+"/"+(type==ResID.user.register?"1":"2");
    Values item;
    item=Values.newInstance()
        .put("tel", mobile);
    HttpRequest.comPost(url,item,httpResponse);
  }
  /**
   * 保存新密码
   * */
  public void savePassword(String mobile,String password,String code,HttpResponse httpResponse){
    String url="https://api.campus-portal.example/api/user/forgotpwd";
    // The SMS code travels in the same request as the new password and phone number.
    Values values = Values.newInstance()
        .put("tel", mobile)
        .put("password", password)
        .put("smsCode",code);
    HttpRequest.comPost(url,values,httpResponse);
  }
  //手机验证码注册
  public void register(String tel, String pwd, String name, String pic,
                       String sex,String openId,String thirdPartyType,String hasRegist,final HttpResponse httpResponse) {
    String url="https://api.campus-portal.example/api/userStudent/regist_new";
    // Optional fields below are added only when non-empty, so null and "" are both left out of the
    // request entirely.
    Values values=new Values();
    values.put("telphone", tel);
    values.put("password", pwd);
    values.put("nick_name", name);
    if(!TextUtils.isEmpty(pic)){
      values.put("pic",pic);
    }
    if(!TextUtils.isEmpty(sex)){
      // Exactly "男" maps to "1"; any other non-empty text maps to "2".
      values.put("sex",("男".equals(sex) ?"1" : "2"));
    }
    if(!TextUtils.isEmpty(openId)){
      values.put("open_id",openId);
    }
    if(!TextUtils.isEmpty(thirdPartyType)){
      values.put("type",thirdPartyType);
    }
    if(!TextUtils.isEmpty(hasRegist)){
      values.put("has_regist",hasRegist);//第三方登录 去注册时候,如果存在直接登录 1 存在 2 不存在
    }
    // app_type is always "3", whether or not the user came from a third-party login.
    values.put("app_type","3");//1教师端 2 pc端 3学生端
    HttpRequest.comPost(url,values,httpResponse);
  }

  /**
   * 提交选考科目
   * @param subject 1语数英科 0 x语数已    2语数政生
   */
  public void saveSubject(int subject, HttpResponse httpResponse) {
    // subject is sent as its decimal string under the key "sub", with no range check here.
    HttpRequest.customPost("http://api.campus-portal.example/api/userStudent/saveSubject",
            Values.newInstance()
                    .put("id", UserManager.SINGLETON.getInstance().getUserId())
                    .put("sub",String.valueOf(subject)),
            httpResponse);
  }

  /**
   * 修改昵称
   *
   * @param nickName 昵称
   */
  public void updateNickName(String nickName, HttpResponse httpResponse) {
    HttpRequest.customPost("http://api.campus-portal.example/api/userStudent/updateNickName",
        Values.newInstance()
            .put("id", UserManager.SINGLETON.getInstance().getUserId())
            .put("nick_name", nickName),
        httpResponse);
  }

  /**
   * 修改所在地 和 当前就读中学
   *
   * @param province 省编号
   * @param city     城市编号
   * @param area     区域编号
   * @param school   中学编号
   */
  public void saveArea(String province, String city, String area, int school, HttpResponse httpResponse) {
    // school is an int id, converted to a string and sent under the key highschoolId.
    HttpRequest.customPost("http://api.campus-portal.example/api/userStudent/saveArea",
        Values.newInstance()
            .put("id", UserManager.SINGLETON.getInstance().getUserId())
            .put("province", province)
            .put("city", city)
            .put("area", area)
            .put("highschoolId", String.valueOf(school)),
        httpResponse);
  }

  /**
   *上传
   *
   * @param files 文件
   */
  public void upload(File files, HttpResponse httpResponse) {
    // Identifies the user by account id rather than user id, and wraps the single file in a
    // one-element array for fileUpload.
    HttpRequest.fileUpload("http://api.campus-portal.example/api/user/changePhoto",
        Values.newInstance().put("id",UserManager.SINGLETON.getInstance().getAccountId()),
        new File[]{files},
        httpResponse);
  }
  /**
   * 获取新消息详情
   * @param id 消息id
   * */
  public void getNewDetail(String id, HttpResponse httpResponse) {
    // String.valueOf leaves a String id unchanged, except that a null id is sent as the text
    // "null".
    HttpRequest.customPost("http://api.campus-portal.example/api/admissions/sysMsg",
        Values.newInstance()
            .put("studentId", UserManager.SINGLETON.getInstance().getUserId())
            .put("id", String.valueOf(id)),
        httpResponse);
  }
}
