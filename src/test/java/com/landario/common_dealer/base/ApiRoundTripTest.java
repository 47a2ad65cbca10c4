/*
 * Sends app API requests through RetrofitUtil to a server started by StubServers and checks what
 * reaches an IBaseView. In the first test a fresh sign-in creates a user. The presenter's
 * user-info and account calls then each show and dismiss the loading view once and deliver their
 * data. The second test covers two failures: a reply with an error code reaches a BaseObserver's
 * onError with the server's message, and an unreachable server ends in a toast with no data
 * delivered. Replies arrive on the main looper, and waitFor drives it until the expected callbacks
 * have run.
 */
package com.landario.common_dealer.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.landario.common_dealer.entity.AccountBean;
import com.landario.common_dealer.entity.ConfigBean;
import com.landario.common_dealer.entity.JumpDoBean;
import com.landario.common_dealer.entity.UserBean;
import com.landario.common_dealer.entity.WeatherBean;
import com.landario.common_dealer.util.RetrofitUtil;
import com.landario.common_dealer.util.RxUtil;

import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.app.AppApi;
import testsupport.Device;
import testsupport.StubServers;

/** App API requests through RetrofitUtil and BaseObserver, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ApiRoundTripTest {

    @Rule
    public final TestRule pages = Device.pages();

    @Test
    public void presenterRequestComesBackThroughBaseObserver() {
        StubServers.start();
        // Signing in sets the session that later calls carry (a new WeChat code: a new user).
        UserBean user = RetrofitUtil.getApi().submitWxLogin("robolectric-" + System.nanoTime(), "")
                .blockingFirst().getData();
        RecordingView view = new RecordingView();
        // An empty anonymous subclass, so only the shared BasePresenter requests are exercised.
        BasePresenter<IBaseView> presenter = new BasePresenter<IBaseView>() {
        };
        presenter.attachView(view);

        presenter.getUserInfo();
        presenter.getAccount();
        // dismissed reaching 2 shows that both requests finished, not only that their data
        // arrived.
        waitFor(() -> view.user != null && view.account != null && view.dismissed == 2);

        assertEquals(user.userId, view.user.userId);
        // A new user's seeded balances: 100 coins, 10 given minutes.
        assertEquals(Integer.valueOf(100), view.account.gold);
        assertEquals(Integer.valueOf(10), view.account.timeCount_send);
        // One loading view per request.
        assertEquals(2, view.loading);
        // No toast, because neither request failed.
        assertNull(view.toast);
    }

    @Test
    public void failingCodeAndServerDownReachOnError() {
        AppApi api = AppApi.of(StubServers.start().port());
        RecordingView view = new RecordingView();
        // A one-element array so the anonymous observer can hand back the error it receives.
        final BaseData<?>[] failed = new BaseData<?>[1];
        RetrofitUtil.getApi().getWeather("拉萨").compose(RxUtil.schedulerTransformer())
                .subscribeWith(new BaseObserver<WeatherBean>(view) {
                    @Override
                    public void onSuccess(BaseData<WeatherBean> success) {
                        throw new AssertionError("no weather is seeded for this city");
                    }

                    @Override
                    public void onError(BaseData<WeatherBean> error) {
                        failed[0] = error;
                    }
                });
        // The failing reply also dismisses the loading view, once.
        waitFor(() -> failed[0] != null && view.dismissed == 1);
        assertEquals(AppApi.NO_WEATHER, failed[0].getCode());
        assertEquals("暂无拉萨的天气", failed[0].getMsg());

        BasePresenter<IBaseView> presenter = new BasePresenter<IBaseView>() {
        };
        presenter.attachView(view);
        // The finally brings the server back even when the wait fails, so later requests are
        // answered again.
        api.setDown(true);
        try {
            presenter.getConfig(Collections.singletonList("wxLoginAppId"));
            waitFor(() -> view.toast != null);
        } finally {
            api.setDown(false);
        }
        assertTrue(view.toast, view.toast.startsWith("网络连接失败"));
        // The config success callback is never reached on a network failure.
        assertNull(view.configs);
        // Two dismissals in total: one from the weather call and one from the failed config call.
        assertEquals(2, view.dismissed);
    }

    /** Runs the main looper until the condition holds (the answers come back on it), 10 s at most. */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            // Fails instead of hanging when no answer comes within 10 seconds.
            assertTrue("no answer in 10 s", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Counts loading and dismiss calls and keeps the last value each callback received;
     * getJumpDoListSuccess records nothing.
     */
    private static final class RecordingView implements IBaseView {
        int loading;
        int dismissed;
        String toast;
        UserBean user;
        AccountBean account;
        List<ConfigBean> configs;

        @Override
        public void showLoadingView() {
            loading++;
        }

        @Override
        public void showDismissView() {
            dismissed++;
        }

        @Override
        public void showToastMsg(String msg) {
            toast = msg;
        }

        @Override
        public void getAccountSuccess(AccountBean object) {
            account = object;
        }

        @Override
        public void getConfigSuccess(List<ConfigBean> list) {
            configs = list;
        }

        @Override
        public void getJumpDoListSuccess(List<JumpDoBean> list, String type) {
        }

        @Override
        public void getUserInfoSuccess(UserBean object) {
            user = object;
        }
    }
}
