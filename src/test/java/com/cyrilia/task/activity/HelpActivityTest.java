/*
 * Exercises the help page and the screens it leads to. The config is fetched and waited for first,
 * because the customer-service dialog shows the configured ID. The help page is opened through the
 * navigator, and its WebView must load the FAQ URL; the service dialog's copy button must then put
 * the ID on the clipboard. A download started through the WebView's download listener opens
 * DialogH5DownloadActivity, and the test waits for the install label and a non-empty file in the
 * APK directory.
 */
package com.cyrilia.task.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyrilia.task.R;
import com.cyrilia.task.http.TaskRequests;
import com.cyrilia.task.manager.TaskHelper;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.cyrilia.task.widget.MyProgressView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import testsupport.Device;
import testsupport.SignedIn;

/** Help, customer service and H5 download: the FAQ page, the WeChat service dialog, a page's APK download. */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    @Rule
    public final TestRule pages = Device.pages();

    @Test
    public void helpPageLeadsToCustomerServiceAndDownloadsTheApkThePageOffers() {
        SignedIn.user("wx-help");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // A null callback is passed, so success is judged by polling the stored config value.
        TaskRequests.fetchConfig(host, "", null);
        // weixinId stays empty until the config arrives, which makes it the signal waited on.
        SignedIn.waitFor("the config", () -> !TaskHelper.getInstance().getConfigValue("weixinId").isEmpty());

        TaskNavigatorImpl.getInstance().openCustomerService(host);
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        WebView web = help.findViewById(R.id.wv_data);
        assertEquals(TaskHelper.getInstance().getHelpFaqUrl(), shadowOf(web).getLastLoadedUrl());

        help.findViewById(R.id.ll_wx).performClick();
        DialogWeixinKefuActivity kefu = Robolectric.buildActivity(DialogWeixinKefuActivity.class, shadowOf(help).getNextStartedActivity()).setup().get();
        assertEquals("daniao-kefu", ((TextView) kefu.findViewById(R.id.tv_text)).getText().toString());
        kefu.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clip = (ClipboardManager) kefu.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("daniao-kefu", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // The APK URL is built from the daniao.task.server system property, so the test downloads
        // from whichever server the run configured.
        String apk = System.getProperty("daniao.task.server") + "/download/com.example.h5game.apk";
        // Calling the listener directly acts as the WebView starting a download of this URL, with
        // the APK MIME type and a length of 0.
        shadowOf(web).getDownloadListener().onDownloadStart(apk, "", "", "application/vnd.android.package-archive", 0);
        Intent download = shadowOf(help).getNextStartedActivity();
        DialogH5DownloadActivity page = Robolectric.buildActivity(DialogH5DownloadActivity.class, download).setup().get();
        MyProgressView button = page.findViewById(R.id.tv_go);
        // getPreStr switching to 立即安装 marks the download as finished.
        SignedIn.waitFor("the download", () -> "立即安装".equals(button.getPreStr()));
        // The saved path joins the APK directory, a 0 prefix and the file name with no separator
        // added, so getApkDir must end with one.
        File saved = new File(com.cyrilia.task.util.AppDirectories.getApkDir(page) + "0com.example.h5game.apk");
        assertTrue(saved.length() > 0);
    }
}
