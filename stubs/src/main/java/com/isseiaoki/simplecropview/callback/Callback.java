// Stand-in for SimpleCropView 1.0.x (com.isseiaoki.simplecropview, not served here): the error half
// shared by its callbacks.
package com.isseiaoki.simplecropview.callback;

public interface Callback {
    void onError();
}
