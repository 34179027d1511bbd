/*
 * Sends chat-related HTTP requests: fetching a chat token, rating a teacher, loading live-room
 * details and mute state, exchanging phone numbers, and mirroring a sent io.rong Message to the
 * server. Each method posts a Values map through HttpRequest and leaves the result to the caller's
 * HttpResponse. sendMsg also looks up the target teacher through ReqUser's local teacher cache, so
 * it can attach that teacher's school id.
 */
package com.melvozo.zwt.ui.m;

import com.welritro.abstracts.BaseSingleton;
import com.welritro.http.Values;
import com.melvozo.zwt.com.HttpRequest;
import com.melvozo.zwt.com.HttpResponse;
import com.melvozo.zwt.com.UserManager;
import com.melvozo.zwt.ui.entity.Teacher;

import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.ImageMessage;
import io.rong.message.RichContentMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

/**
 * 融云请求
 */

public class ReqRong {

  public static final BaseSingleton<ReqRong> SINGLETON = new BaseSingleton<ReqRong>() {
    @Override protected ReqRong newObj() {

      return new ReqRong();
    }
  };

  public ReqRong() { }

  public void getToken(HttpResponse httpResponse) {
    // Identifies the caller by account id and the fixed service value "teaapp".
    HttpRequest.customPost("http://api.campus-portal.example/api/chat/token",
        Values.newInstance()
            .put("account_id", UserManager.SINGLETON.getInstance().getAccountId())
            .put("service","teaapp"),
        httpResponse);
  }

  public void evaluate(String teacher_account, HttpResponse httpResponse) {
    HttpRequest.comPost("http://api.campus-portal.example/api/studentInfo/evaluateTeacher",
        Values.newInstance()
            .put("studentId", UserManager.SINGLETON.getInstance().getUserId())
            .put("accountId"  ,teacher_account),
        httpResponse);
  }

  /**
   * 获取直播详细信息
   */
  public void getLiveDetail(String chatId,HttpResponse httpResponse){
    // type is fixed at "2", and relateId is the current user's id.
    HttpRequest.customPost("http://api.campus-portal.example/api/chatRoom/liveDetail",
        Values.newInstance().put("id", chatId)
            .put("type","2")
            .put("relateId",UserManager.SINGLETON.getInstance().getUserId()), httpResponse);
  }

  /**
   * 交换手机号
   * @param studentId
   * @param accountId
   * */
  public void exchangePhone(String studentId,String accountId,HttpResponse httpResponse){
    // Sends studentId under the key accountId, and accountId under the key collegeAccountId.
    HttpRequest.customPost("http://api.campus-portal.example/api/chatRoom/exchangePhone",
        Values.newInstance().put("accountId", studentId).put("collegeAccountId", accountId), httpResponse);
  }
  /**
   * 融云发送消息
   * */
  public void sendMsg(final Message message , HttpResponse httpResponse){
    Values values=Values.newInstance();
    values.put("sendUserId",message.getSenderUserId());
    values.put("targetId",message.getTargetId());
    // The message's long timestamp is sent as a decimal string.
    values.put("sentTime",String.valueOf(message.getSentTime()));
    values.put("objectName",message.getObjectName());
    //消息类型
    MessageContent messageContent=message.getContent();
    // Passing a null listener means a cache miss only starts a background fetch that stores the
    // teacher. This request then goes out without targetSchoolId; a later message to the same
    // target can find the stored teacher.
    Teacher localTeacher=ReqUser.SINGLETON.getInstance().getLocalTeacher(message.getTargetId(), null);
    if(localTeacher!=null){
      values.put("targetSchoolId",String.valueOf(localTeacher.getSchool_id()));//添加学校id
    }
    // Each supported content type maps to one content string: the text, the image's remote URI,
    // the voice URI, or the rich-content text. Any other content type sends no content field.
    if(messageContent instanceof TextMessage){
      TextMessage textMessage=(TextMessage)messageContent;
      values.put("content",textMessage.getContent());
    }else if(messageContent instanceof ImageMessage){
      ImageMessage imageMessage=(ImageMessage)messageContent;
      values.put("content",imageMessage.getRemoteUri().toString());
    }else if(messageContent instanceof VoiceMessage){
      VoiceMessage voiceMessage=(VoiceMessage)messageContent;
      values.put("content",voiceMessage.getUri().toString());
    }else if(messageContent instanceof RichContentMessage){
      RichContentMessage richContentMessage=(RichContentMessage)messageContent;
      values.put("content",richContentMessage.getContent());
    }
    HttpRequest.comPost("http://api.campus-portal.example/api/chat/sendMsg",values,httpResponse);
  }

  /**
   * 查询直播间禁言状态
   * */
  public void canSpeak(String id,HttpResponse httpResponse){
    // type is fixed at "0", and id names the room whose mute state is queried.
    Values values=Values.newInstance()
        .put("id",id)
        .put("type","0");
    HttpRequest.customPost("http://api.campus-portal.example/api/chatRoom/bannedSpeak",values,httpResponse);
  }

}
