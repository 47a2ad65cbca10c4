/*
 * Base for presenters that hold one view and fetch shared data through the Api obtained from
 * RetrofitUtil in the constructor. A caller attaches a view, then calls getAccount, getConfig,
 * getJumpDoList or getUserInfo. Each of these subscribes through RxUtil's scheduler transformer
 * and hands non-null data to the matching view callback, or else shows a "no data" or error toast.
 * detachView clears the view, so responses that arrive afterwards are dropped, and it disposes any
 * subscriptions added through addRequest.
 */
package com.landario.common_dealer.base;

import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.landario.common_dealer.api.Api;
import com.landario.common_dealer.entity.AccountBean;
import com.landario.common_dealer.entity.ConfigBean;
import com.landario.common_dealer.entity.JumpDoBean;
import com.landario.common_dealer.entity.UserBean;
import com.landario.common_dealer.util.RetrofitUtil;
import com.landario.common_dealer.util.RxUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePresenter<T extends IBaseView> implements IBasePresenter<T> {
    /**
     * Taken from RetrofitUtil at construction; every request method skips its call when this is
     * null.
     */
    protected Api mApi;
    /**
     * Set by attachView and cleared by detachView; callbacks read it when the response arrives,
     * not when the request was made.
     */
    protected T mView;
    /**
     * Created lazily on the first addRequest, so it stays null if nothing is ever added.
     */
    private CompositeDisposable mCompositeDisposable;

    public BasePresenter() {
        mApi = RetrofitUtil.getApi();
    }

    /**
     * Collects a subscription so detachView can cancel it. The field is not replaced after
     * detachView disposes it, so RxJava disposes any later request added here at once.
     */
    public void addRequest(Disposable request) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(request);
    }

    @Override
    public void attachView(T iview) {
        mView = iview;
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView = null;
        }

        // Stays null when addRequest was never called, so there is nothing to dispose.
        if (mCompositeDisposable != null) {
            //取消所有正在执行的订阅
            mCompositeDisposable.dispose();
        }
    }

     /**
     * 获取账户信息
     */
     @SuppressLint("CheckResult")
     public void getAccount() {
         if (mApi != null) {
             mApi.getAccount().compose(RxUtil.schedulerTransformer())
                     .subscribeWith(new BaseObserver<AccountBean>(mView) {
                         // A null response and a null data field give the same "no data" toast;
                         // only non-null data reaches getAccountSuccess.
                         @Override
                         public void onSuccess(BaseData<AccountBean> success) {
                             // The view may have been detached while the request was in flight, in
                             // which case the result is dropped.
                             if (mView != null) {
                                 if (success != null) {
                                     if (success.getData() != null) {
                                         mView.getAccountSuccess(success.getData());
                                     } else {
                                         mView.showToastMsg("暂无数据");
                                     }
                                 } else {
                                     mView.showToastMsg("暂无数据");
                                 }
                             }
                         }

                         @Override
                         public void onError(BaseData<AccountBean> error) {
                             if (mView != null) {
                                 // Shows the message carried by the error response; the success
                                 // callback is not invoked.
                                 mView.showToastMsg(error.getMsg());
                             }
                         }

                     });
         }
     }


     /**
     * 获取配置数据
     */
     @SuppressLint("CheckResult")
     public void getConfig(List<String> keys) {
         // A null or empty key list sends no request and gives the view no callback.
         if (keys != null && keys.size()>0) {
             // Gson encodes this ArrayList as a JSON array string: keys a and b become ["a","b"],
             // which is sent as the single params argument.
             List<String> result = new ArrayList<>(keys);
             String params = new Gson().toJson(result);

             if (mApi != null) {
                 mApi.getConfig(params).compose(RxUtil.schedulerTransformer())
                         .subscribeWith(new BaseObserver<List<ConfigBean>>(mView) {
                             @Override
                             public void onSuccess(BaseData<List<ConfigBean>> success) {
                                 if (mView != null) {
                                     if (success != null) {
                                         if (success.getData() != null) {
                                             // Passes the whole list, which may be empty; only a
                                             // null list turns into the toast.
                                             mView.getConfigSuccess(success.getData());
                                         } else {
                                             mView.showToastMsg("暂无数据");
                                         }
                                     } else {
                                         mView.showToastMsg("暂无数据");
                                     }
                                 }
                             }

                             @Override
                             public void onError(BaseData<List<ConfigBean>> error) {
                                 if (mView != null) {
                                     mView.showToastMsg(error.getMsg());
                                 }
                             }

                         });
             }
         }
     }


     /**
     * 按类型获取跳转列表
     */
     @SuppressLint("CheckResult")
     public void getJumpDoList(String dataType) {
         if (mApi != null) {
             mApi.getJumpDoList(dataType).compose(RxUtil.schedulerTransformer())
                     .subscribeWith(new BaseObserver<List<JumpDoBean>>(mView) {
                         @Override
                         public void onSuccess(BaseData<List<JumpDoBean>> success) {
                             if (mView != null) {
                                 if (success != null) {
                                     if (success.getData() != null) {
                                         // dataType is handed back with the list so one view can
                                         // tell apart the results of several getJumpDoList calls
                                         // with different types.
                                         mView.getJumpDoListSuccess(success.getData(), dataType);
                                     } else {
                                         mView.showToastMsg("暂无数据");
                                     }
                                 } else {
                                     mView.showToastMsg("暂无数据");
                                 }
                             }
                         }

                         @Override
                         public void onError(BaseData<List<JumpDoBean>> error) {
                             if (mView != null) {
                                 mView.showToastMsg(error.getMsg());
                             }
                         }

                     });
         }
     }


    /**
     * 获取用户信息
     */
    @SuppressLint("CheckResult")
    public void getUserInfo() {
         if (mApi != null) {
             mApi.getUserInfo().compose(RxUtil.schedulerTransformer())
                     .subscribeWith(new BaseObserver<UserBean>(mView) {
                         @Override
                         public void onSuccess(BaseData<UserBean> success) {
                             if (mView != null) {
                                 if (success != null) {
                                     if (success.getData() != null) {
                                         // Same null handling as getAccount: the view gets either
                                         // the user data or a "no data" toast, never both.
                                         mView.getUserInfoSuccess(success.getData());
                                     } else {
                                         mView.showToastMsg("暂无数据");
                                     }
                                 } else {
                                     mView.showToastMsg("暂无数据");
                                 }
                             }
                         }

                         @Override
                         public void onError(BaseData<UserBean> error) {
                             // The error path mirrors the other requests: only a toast, guarded
                             // against a detached view.
                             if (mView != null) {
                                 mView.showToastMsg(error.getMsg());
                             }
                         }

                     });
         }
    }
}
