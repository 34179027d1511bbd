/*
 * Adds or removes a collection entry through CollectionRepository and reports the new state to a
 * listener. Each call creates its own LiveData and observes it on the fragment's lifecycle. It
 * then starts the request, which posts the ApiModel into that LiveData.
 */
package com.melvozo.zwt.develop.helper;

import android.arch.lifecycle.MutableLiveData;
import android.support.v4.app.Fragment;

import com.melvozo.student.common.module.CollectionRepository;
import com.melvozo.student.common.module.bean.ApiModel;
import com.melvozo.zwt.widget.ToastUtils;

public class ServiceHelper {

    /**
     * Same as the full overload, with an empty remark.
     */
    public static void collection(Fragment fragment, String id, String type, boolean isCollection, CollectionListener listener) {
        collection(fragment, id, type, "", isCollection, listener);
    }

    /**
     * isCollection is the current state: true sends a cancel request, false sends an add request
     * carrying the remark.
     */
    public static void collection(final Fragment fragment, String id, String type, String remark, final boolean isCollection, final CollectionListener listener) {
        CollectionRepository repository = new CollectionRepository();
        final MutableLiveData<ApiModel> data = new MutableLiveData<>();
        // On a response with code 1, the listener receives the flipped state (for example false
        // becomes true after an add), the observer is detached, and the server message is toasted.
        data.observe(fragment, apiModel -> {
            if (apiModel != null && apiModel.getCode() == 1) {
                listener.result(!isCollection);
                data.removeObservers(fragment);
                ToastUtils.show(apiModel.getMsg());
            }
        });
        if (isCollection) {
            repository.cancel(data, type, id);
        } else {
            repository.add(data, type, id, remark);
        }

    }

    public interface CollectionListener {

        void result(boolean isCollection);
    }
}
