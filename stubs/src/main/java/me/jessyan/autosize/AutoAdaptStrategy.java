// Stand-in for AndroidAutoSize's adapt strategy callback (me.jessyan.autosize), in the
// one-method form the app hands it as a lambda.
package me.jessyan.autosize;

import android.app.Activity;

/**
 * This is never called here, because the stub AutoSizeConfig drops any strategy it is given.
 */
public interface AutoAdaptStrategy {
    void applyAdapt(Object target, Activity activity);
}
