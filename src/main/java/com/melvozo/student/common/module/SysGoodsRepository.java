/*
 * Handles goods details, the activation-code hint and code activation over the network, feeding
 * each result into LiveData the caller supplies. Each method builds its API client from the
 * inherited httpUtils and starts an HttpTask. The account id and phone number come from UserCache,
 * and the device identifier comes from SysUtils.
 */
package com.melvozo.student.common.module;

import android.arch.lifecycle.MutableLiveData;

import com.melvozo.student.common.http.task.HttpTask;
import com.melvozo.student.common.module.api.PayApi;
import com.melvozo.student.common.module.api.SysGoodsApi;
import com.melvozo.student.common.module.api.UserStudentApi;
import com.melvozo.student.common.module.bean.ApiModel;
import com.melvozo.student.common.module.bean.GoodsServiceDetial;
import com.melvozo.student.common.module.bean.InvitationIntegral;
import com.melvozo.student.common.utils.SysUtils;
import com.melvozo.student.common.utils.UserCache;

public class SysGoodsRepository extends BaseRepository {
    /**
     * 服务详情
     * @param liveData
     * @param goodsId
     */
    public void getGoodsExplain(MutableLiveData<GoodsServiceDetial> liveData, String goodsId) {
        // The goods id comes from the caller and the account id from UserCache. The unwrapped
        // detail is delivered through netLive.
        new HttpTask<GoodsServiceDetial>()
                .call(httpUtils.create(SysGoodsApi.class).getGoodsExplain(goodsId, UserCache.getInstance().getAccountId()))
                .netLive(liveData)
                .start();
    }

    /**
     *激活码提示
     * @param liveData
     */
    public void activatedCodeHint(MutableLiveData<String> liveData) {
        // The hint text needs no user data and is delivered as a plain String.
        new HttpTask<String>()
                .call(httpUtils.create(PayApi.class).activatedCodeHint())
                .netLive(liveData)
                .start();
    }

    /**
     *激活码
     * @param liveData
     * @param activatedCode
     */
    public void studentActivate(MutableLiveData<ApiModel<InvitationIntegral>> liveData, String activatedCode) {
        // The request sends the account id, the code, the cached phone number and the device IMEI,
        // in that order. The whole ApiModel is posted regardless of ex, so observers must check
        // whether activation succeeded.
        new HttpTask<ApiModel<InvitationIntegral>>()
                .call(httpUtils.create(UserStudentApi.class).studentActivate(UserCache.getInstance().getAccountId(),activatedCode, UserCache.getInstance().getTelphone(),SysUtils.getInstance().imei()))
                .apiModel((bean, ex) -> liveData.postValue(bean))
                .start();
    }

}
