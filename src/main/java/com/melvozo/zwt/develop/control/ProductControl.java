/*
 * Loads the user's order list. reqOrderList forwards the search key, status filter and page number
 * to ProductRepository, which delivers the result into the single holder returned by
 * getOrderListLiveData. That holder is reused across requests, so observers attach once and see
 * each page, and onCleared drops both references.
 */
package com.melvozo.zwt.develop.control;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;

import com.melvozo.student.common.module.ProductRepository;
import com.melvozo.student.common.module.bean.ApiModel;
import com.melvozo.student.common.module.bean.OrderInfo;

import java.util.List;

public class ProductControl extends AndroidViewModel {

    private ProductRepository repository = new ProductRepository();
    private MutableLiveData<ApiModel<List<OrderInfo>>> orderListLiveData = new MutableLiveData<>();

    public ProductControl(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        repository = null;
        orderListLiveData = null;
    }

    public MutableLiveData<ApiModel<List<OrderInfo>>> getOrderListLiveData() {
        return orderListLiveData;
    }

    public void reqOrderList(String searchKey, String status, int page) {
        repository.orderList(orderListLiveData, searchKey, status, page);
    }
}
