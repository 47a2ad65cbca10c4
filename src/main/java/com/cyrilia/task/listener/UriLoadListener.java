/*
 * Generic Uri load callback: start, failure with throwable, success with typed result.
 */
package com.cyrilia.task.listener;

import android.net.Uri;

public interface UriLoadListener<T> {

    void onLoadStarted(Uri uri);

    void onLoadFailed(Uri uri, Throwable e);

    void onLoadSucceeded(Uri uri, T result);

}
