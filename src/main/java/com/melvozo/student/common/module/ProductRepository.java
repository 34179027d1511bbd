/*
 * Requests one page of the signed-in account's orders, filtered by goods name and type, and routes
 * the response into the caller's LiveData. A parameter map is built from UserCache and the
 * arguments, then handed to an HttpTask whose SysOrderApi client comes from the inherited
 * httpUtils.
 */
package com.melvozo.student.common.module;

import android.arch.lifecycle.MutableLiveData;

import com.melvozo.student.common.http.task.HttpTask;
import com.melvozo.student.common.module.api.SysOrderApi;
import com.melvozo.student.common.module.bean.ApiModel;
import com.melvozo.student.common.module.bean.OrderInfo;
import com.melvozo.student.common.utils.UserCache;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductRepository extends BaseRepository {
    /**
     * 分类 订单列表
     * @param liveData
     * @param goodsName
     * @param status
     * @param page
     */
    public void orderList(MutableLiveData<ApiModel<List<OrderInfo>>> liveData, String goodsName, String status,int page) {
        Map<String, String> params = new HashMap<>(5);
        // accountId用户Id
        params.put("account_id", UserCache.getInstance().getAccountId());
        params.put("goods_name", goodsName);
        // The status argument is sent under the key "type", not "status".
        params.put("type", status);
        // The page number is sent as decimal text, so page 3 becomes "3".
        params.put("page", String.valueOf(page));
        new HttpTask<ApiModel<List<OrderInfo>>>()
                .call(httpUtils.create(SysOrderApi.class).orderList(params))
                .netApiLive(liveData)
                .start();
    }
}
