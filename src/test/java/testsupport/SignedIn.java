/*
 * Signs a test user in against the stub servers and waits out the task module's HTTP traffic.
 * user() starts the servers if needed, logs in with the given WeChat code through the app's own
 * Retrofit API, and stores the answer so that later requests carry that user. settle() and
 * waitFor() poll the main looper until the answers from background threads have been delivered.
 */
package testsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.alibaba.fastjson.JSON;
import com.cyrilia.task.http.AsyncHttpHelper;
import com.cyrilia.task.util.PreferenceHelper;
import com.landario.common_dealer.base.BaseData;
import com.landario.common_dealer.entity.UserBean;
import com.landario.common_dealer.util.RetrofitUtil;
import com.landario.common_dealer.utils.SPUtils;
import com.loopj.android.http.AsyncHttpClient;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

/**
 * A user signed in on the stand-in app API with a WeChat code (a new code makes a new user) and
 * stored where LoginActivity stores one, so the task module's signed requests name that user.
 */
public final class SignedIn {
    private SignedIn() {
    }

    public static UserBean user(String wxCode) {
        StubServers.start();
        // blockingFirst waits on this thread for the answer; any code other than 200 fails the
        // test, with the server's msg as the message.
        BaseData<UserBean> answer = RetrofitUtil.getApi().submitWxLogin(wxCode, "100000").blockingFirst();
        assertEquals(answer.getMsg(), 200, answer.getCode());
        UserBean user = answer.getData();
        PreferenceHelper.getInstance().putUser(RuntimeEnvironment.getApplication(), user);
        // The user is stored twice, once in each module's own store, so both the task module and
        // the app find it.
        SPUtils.getInstance().setAccountData(RuntimeEnvironment.getApplication(), "com.dravibex.daniaosp_user_bean", JSON.toJSONString(user));
        return user;
    }

    /**
     * Runs main-thread work until no request of the task API's shared client (AsyncHttpHelper's:
     * each runs on the client's pool and posts its answer to the main looper) is in flight, so its
     * answer runs now and not in whichever test runs next.
     */
    public static void settle() {
        try {
            java.lang.reflect.Field client = AsyncHttpHelper.class.getDeclaredField("client");
            client.setAccessible(true);
            // This cast relies on the client's pool being a ThreadPoolExecutor, whose active count
            // drops to 0 once no request is running.
            ThreadPoolExecutor pool = (ThreadPoolExecutor) ((AsyncHttpClient) client.get(null)).getThreadPool();
            waitFor("the requests in flight", () -> pool.getActiveCount() == 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // One more pass runs the answers that were posted just before the count reached 0.
        ShadowLooper.idleMainLooper();
    }

    /** Runs main-thread work until the condition holds (HTTP answers arrive on other threads). */
    public static void waitFor(String what, BooleanSupplier condition) {
        // Polls every 20 ms for up to 15 s, running main-looper work before each check, so a
        // condition that is already true returns without any sleep.
        long end = System.currentTimeMillis() + 15_000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the wait stops, which still ends in fail
                // below.
                Thread.currentThread().interrupt();
                break;
            }
        }
        fail("timed out waiting for " + what);
    }
}
