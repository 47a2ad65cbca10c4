/*
 * Holds the shared steps the page tests are built from. signIn starts the server and logs a user
 * in through the app's own Retrofit API. coins and minutes read the account and add up its totals.
 * open runs a GotoManager route from a bare FragmentActivity and builds the activity it asked for.
 * waitFor and rowShown let the main thread run until answers from other threads show on screen.
 */
package com.dravibex.daniao.pages;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.landario.common_dealer.api.Api;
import com.landario.common_dealer.base.BaseData;
import com.landario.common_dealer.entity.AccountBean;
import com.landario.common_dealer.util.RetrofitUtil;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import stubserver.app.AppApi;
import testsupport.SignedIn;
import testsupport.StubServers;

/**
 * The pages' tests: a signed-in user on the stand-in API, a page opened the way the app opens it
 * (a GotoManager route from a screen), and waiting on real answers.
 */
final class Pages {
    /**
     * No instances; everything here is static.
     */
    private Pages() {
    }

    /** Signs in through user/loginByWx with a WeChat code (a new code makes a new user). */
    static AppApi signIn(String wxCode) {
        // The returned AppApi is bound to this server's port, so callers can look up users by
        // WeChat code.
        AppApi backend = AppApi.of(StubServers.start().port());
        // "100000" fills the second argument, the same slot InvitePosterTest fills with an
        // inviter's id.
        BaseData<?> answer = api().submitWxLogin(wxCode, "100000").blockingFirst();
        // Any code other than 200 fails the test, using the server's message as the reason.
        if (answer.getCode() != 200) {
            fail("login failed: " + answer.getMsg());
        }
        return backend;
    }

    static Api api() {
        // The app's own client, so test calls and page calls go to the same server with the same
        // session.
        return RetrofitUtil.getApi();
    }

    static AccountBean account() {
        // blockingFirst blocks the test thread until the account answer arrives.
        return api().getAccount().blockingFirst().getData();
    }

    /** Call minutes, bought and given, as the mine tab adds them up. */
    static int minutes() {
        AccountBean account = account();
        // For example, a timeCount of 10 and a timeCount_send of 5 gives 15.
        return account.timeCount + account.timeCount_send;
    }

    /** Coins, earned and given, as the mine tab adds them up. */
    static int coins() {
        AccountBean account = account();
        return account.gold + account.gold_send;
    }

    /** Runs the route from a screen and starts the page it asked for. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Consumer<Activity> route) {
        // A plain, fully set-up FragmentActivity stands in as the screen the route starts from.
        FragmentActivity from = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        route.accept(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A route that starts nothing fails here instead of later, with a null intent.
        assertNotNull("the route started nothing", intent);
        // Unchecked cast: if the page is the wrong type, the caller gets a ClassCastException
        // where it assigns the result.
        return (T) startedFrom(intent);
    }

    /** Starts the activity an intent names, as Android would. */
    static Activity startedFrom(Intent intent) {
        try {
            // The class comes from the intent's component; a class that is not an Activity fails
            // asSubclass.
            Class<? extends Activity> page = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // The intent is passed so the page sees its extras; setup runs create, start and
            // resume.
            return Robolectric.buildActivity(page, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the list lays its first row out on the screen (a list without room shows none). */
    static void rowShown(RecyclerView list) {
        // getGlobalVisibleRect is false for a row with no visible area, so a list with no room
        // never passes.
        waitFor("a row on the screen", () -> list.getChildCount() > 0 && list.getChildAt(0).getGlobalVisibleRect(new Rect()));
    }

    /** Runs main-thread work until the condition holds (HTTP answers arrive on other threads). */
    static void waitFor(String what, BooleanSupplier condition) {
        SignedIn.waitFor(what, condition);
    }
}
