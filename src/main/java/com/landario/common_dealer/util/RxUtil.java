/*
 * Gives API observables one threading rule: subscription and the network work run on the io pool,
 * and results arrive on the main thread, so subscribers can touch views. Apply it with compose on
 * each call.
 */
package com.landario.common_dealer.util;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Rx helpers for API calls.
 */
public class RxUtil {
    /** Runs the call on the io scheduler and delivers its results on the Android main thread. */
    public static <T> ObservableTransformer<T, T> schedulerTransformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
