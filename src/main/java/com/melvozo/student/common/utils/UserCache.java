/*
 * Keeps the signed-in user in one process-wide MutableLiveData and stores it in the local Room
 * tables through the user and score DAOs. Writers call setValue on the main thread and postValue
 * elsewhere, because LiveData allows setValue only there. save and queryLocal run under
 * Config.LOCK, and queryLocal loads from the database only while the LiveData is still empty. Read
 * helpers go through getUser and fall back to empty strings, zero, the default province or 2019
 * when no user is set.
 */
package com.melvozo.student.common.utils;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import com.melvozo.student.common.Config;
import com.melvozo.student.common.listener.TRunnable;
import com.melvozo.student.common.module.bean.StudScore;
import com.melvozo.student.common.module.bean.User;
import com.melvozo.student.common.module.dao.RoomUtils;

public class UserCache {

    private static final Singleton<UserCache> SINGLETON = new Singleton<UserCache>() {
        @Override
        protected UserCache create() {
            return new UserCache();
        }
    };

    private MutableLiveData<User> userLiveData;

    public static UserCache getInstance() {
        return SINGLETON.get();
    }

    /**
     * The LiveData starts without a value, so getUser and isLogin report no user until something
     * publishes one.
     */
    private UserCache() {
        if (this.userLiveData == null) {
            this.userLiveData = new MutableLiveData<>();
        }
    }

    /**
     * Posts the user for observers, then save publishes it again by thread and writes it to the
     * database.
     */
    public void updateCache(User user) {
        // 异步 临时使用，等需要时取出使用
        userLiveData.postValue(user);
        // 保存用户信息
        save(user);
    }

    /***
     * 单纯的设置用户信息 属于内存缓存
     */
    public void setUser(User user) {
        // 同步 临时使用，等需要时取出使用
        userLiveData.setValue(user);
    }

    /**
     * LiveData 提供数据
     */
    public LiveData<User> getUserLiveData() {
        return this.userLiveData;
    }

    /**
     * Builds a User from the server JSON, then overwrites its telphone and password with the
     * arguments before storing it.
     */
    public void oldRefresh(String json, String telphone, String password) {
        User user = JsonUtils.getInstance().toBean(json, User.class);
        // 补充关键字
        user.setTelphone(telphone);
        // 存储密码
        user.setPassword(password);
        save(user);
    }

    public void saveUser(User user) {
        save(user);
    }

    public void save(User user) {
        // 解决线程安全问题
        synchronized (Config.LOCK) {
            // On the main thread the user is visible at once, and the insert runs in an executor
            // task after the lock is released, so it is not guarded by Config.LOCK.
            if (SysUtils.getInstance().isMainThread()) {
                // 主线程
                userLiveData.setValue(user);
                // 执行保存操作 耗时操作
                ExecutorUtils.getInstance().addTask(new TRunnable<User>(user) {
                    @Override
                    public void run(User user) {
                        doSaveUser(user);
                    }
                });
            } else {
                // 子线程
                userLiveData.postValue(user);
                // Here the insert runs inline under the lock, but getUser may return the old user
                // until the posted value reaches the main thread.
                doSaveUser(user);
            }
        }
    }

    /**
     * Writes the user and, when present, its StudScore, then calls initToken now that a user is
     * stored.
     */
    private void doSaveUser(User user) {
        RoomUtils.getInstance().userDao().insert(user);

        if (user.getStuScore() != null) RoomUtils.getInstance().studScoreDao().insert(user.getStuScore());

        // 说明有缓存用户信息了，该领用户信息整体了
        OtherHelper.getInstance().initToken();
    }

    /**
     * 查询本地是否有缓存
     */
    public void queryLocal() {
        // 解决线程安全问题
        synchronized (Config.LOCK) {
            // A user already in memory wins, so the tables are read only on the first call or
            // after recovery cleared the cache.
            if (userLiveData.getValue() == null) {
                User user = RoomUtils.getInstance().userDao().query();
                StudScore score = RoomUtils.getInstance().studScoreDao().query();
                // The score is attached only to a found user; with no stored user, null is
                // published and initToken is skipped.
                if (user != null) {
                    user.setStuScore(score);
                }
                if (SysUtils.getInstance().isMainThread()) {
                    // 主线程有缓存
                    this.userLiveData.setValue(user);
                } else {
                    // 子线程有缓存
                    this.userLiveData.postValue(user);
                }
                if (user != null) {
                    OtherHelper.getInstance().initToken();
                }
            }
        }
    }

    /**
     * 获取用户信息，是需要登录的
     */
    public User getUser() {
        return userLiveData.getValue();
    }

    /**
     * 在用户敏感的操作中，是否登录了
     */
    public boolean isLogin() {
        return getUser() != null;
    }

    public boolean isOneself(int id) {
        return (getUser() != null && getUser().getId() == id);
    }

    // 我们与服务器打交道，一般是获取用户id
    public String getUserId() {
        // Without a user the ternary yields "", which String.valueOf returns unchanged; otherwise
        // an id of 42 gives "42".
        return String.valueOf(getUser() == null ? "" : getUser().getId());
    }

    public String getAccountId() {
        if (getUser() != null) {
            return String.valueOf(getUser().getAccount_id());
        } else {
            return "";
        }
    }
    public String getTelphone() {
        return getUser() == null ? "" : getUser().getTelphone();
    }

    public String getUserName() {
        return getUser() == null ? "" : getUser().getName();
    }
    public String getsex() {
        return getUser() == null ? "" : getUser().getSex();
    }
    public String getProvince() {
        // Falls back to the area code of Config.DEFAULT_PROVINCE; getProvinceName uses its name
        // instead.
        return getUser() == null ? Config.DEFAULT_PROVINCE.getArea_code() : getUser().getProvince();
    }
    public int getScore(){
        if(getUser() != null && getUser().getStuScore() != null){
            return getUser().getStuScore().getScore();
        } else {
            return 0;
        }
    }
    public String getProvinceName() {
        return getUser() == null ? Config.DEFAULT_PROVINCE.getArea_name() : getUser().getProvince_name();
    }
    public int getyear(){
        return  getUser()==null?2019:getUser().getYears();
    }
    public int getyugufen(){
        return getUser()==null?0:getUser().getYugufen();
    }
    public int getSubject(){
        return getUser()==null?0:getUser().getSubjectType();
    }


    /**
     * Clears the cached user for all observers and leaves the stored rows untouched; being
     * package-private, it is callable only from this package.
     */
    void recovery() {
        if (SysUtils.getInstance().isMainThread()) {
            // 在主线程执行操作
            userLiveData.setValue(null);
        } else {
            // 在子线程执行操作
            userLiveData.postValue(null);
        }
    }

}
