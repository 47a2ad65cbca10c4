/*
 * Turns each API answer stream into either onSuccess or onError(BaseData). The loading view is
 * shown when the observer is subscribed and dismissed on completion or failure. A failure from the
 * stream becomes an envelope with CODE_NETWORK_ERROR, so callers handle both kinds of failure in
 * one method.
 */
package com.landario.common_dealer.base;

import io.reactivex.observers.DisposableObserver;

/**
 * Observer of one API call: shows the view's loading state while it runs, hands a code-200 answer
 * to onSuccess and anything else (another code, or a network failure turned into a BaseData with a
 * message) to onError(BaseData). It observes BaseData<?> so that callers may name a looser T
 * (Any?, List<*>) than the call's own answer type; the answer is cast to BaseData<T>.
 */
public abstract class BaseObserver<T> extends DisposableObserver<BaseData<?>> {
    /** Code given to failures that never reached the server's envelope. */
    public static final int CODE_NETWORK_ERROR = -1;

    private final IBaseView view;

    public BaseObserver(IBaseView view) {
        this.view = view;
    }

    public abstract void onSuccess(BaseData<T> success);

    public abstract void onError(BaseData<T> error);

    @Override
    protected void onStart() {
        // Runs once, when the observer is subscribed and before any answer.
        if (view != null) {
            view.showLoadingView();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onNext(BaseData<?> answer) {
        // The cast is not checked at runtime. A mismatched T only fails where the subclass reads
        // getData().
        BaseData<T> data = (BaseData<T>) answer;
        if (data != null && data.getCode() == BaseData.CODE_SUCCESS) {
            onSuccess(data);
        } else {
            // A null answer becomes a CODE_NETWORK_ERROR envelope with a fixed message. onNext
            // never dismisses the loading view; onComplete or onError(Throwable) does.
            onError(data != null ? data : new BaseData<T>(CODE_NETWORK_ERROR, "暂无数据"));
        }
    }

    @Override
    public void onError(Throwable e) {
        if (view != null) {
            view.showDismissView();
        }
        String msg = e.getMessage();
        // A throwable with message "timeout" gives the fixed prefix, a colon and "timeout". A null
        // or empty message gives the prefix alone.
        onError(new BaseData<T>(CODE_NETWORK_ERROR, msg == null || msg.isEmpty() ? "网络连接失败" : "网络连接失败：" + msg));
    }

    @Override
    public void onComplete() {
        if (view != null) {
            view.showDismissView();
        }
    }
}
