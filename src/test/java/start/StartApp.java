/*
 * Drives the app as a phone would, one scripted step at a time, keeping its own back stack of
 * activity controllers and a map of created services. start() prepares the device, launches the
 * launcher activity, and runs each step through act(). Every step ends with settle(), which
 * launches requested activities, starts requested services and unwinds finished activities until a
 * pass changes nothing. show() then prints the screen's texts and writes a numbered PNG. find(),
 * dialog() and popup() always look at the top activity's windows, so taps land on whatever covers
 * the screen.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.CallLog;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowUsageStatsManager.UsageStatsBuilder;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.app.AppApi;

import testsupport.Device;
import testsupport.StubServers;

/**
 * The start command's host (README "Start"), not a test: starts the stand-in servers, launches the
 * manifest's launcher activity under the manifest's Application as Android would, and plays the
 * rest of the phone: the activities and services the app starts, results back to the activity
 * below, the user's touches, system broadcasts, the battery, contacts, call log, gallery, a
 * location fix, media playback, other apps and the settings screens. After each step it prints
 * the screen and saves target/screens/N.png. Steps (-Dsteps, separated by ';') are listed in the
 * README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// a Chinese phone, as the app is made for, at robolectric.properties' size
@Config(qualifiers = "+zh-rCN", shadows = {PhoneSurfaceView.class, PhoneGeocoder.class, PhoneClock.class})
public class StartApp {
    /** An activity on the back stack, with the intent that started it and its request code (-1: none). */
    private static final class Entry {
        final ActivityController<? extends Activity> controller;
        final Intent started;
        final int requestCode;

        Entry(ActivityController<? extends Activity> controller, Intent started, int requestCode) {
            this.controller = controller;
            this.started = started;
            this.requestCode = requestCode;
        }
    }

    // The head of the deque is the foreground activity: launch pushes onto it and settle pops
    // finished ones. top() and most steps assume it is not empty.
    private final Deque<Entry> stack = new ArrayDeque<>();
    // Keyed by service class name, so a second start reaches the service already created, with a
    // new start id.
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private Application app;
    /** The record of started activities (one for the whole app, read through any activity's shadow). */
    private ShadowActivity starts;
    /** The other app in the foreground (open:PKG), or null while the app is. */
    private String otherApp;
    // Counts screenshots; each file is named with its two-digit value, 00.png first.
    private int screen;
    // Grows with every start, so each startCommand sees a new id.
    private int startId;
    // Each contact step takes the next id, starting from 1.
    private long contactId;
    /** The last SMS the phone received. */
    private volatile String sms;
    /** When the phone picked up its call (the phone's clock), or -1 while no call is on. */
    private long offhookAt = -1;

    /** The servers are up before the Application starts (its SDKs ask them at once, as on a phone). */
    @BeforeClass
    public static void servers() {
        StubServers.start();
    }

    @Test
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        device();
        // Resolves this package's launcher activity as a home screen would. The first match is
        // used, so the manifest must declare one.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launcher, 0);
        // requestCode -1 means no result goes back when this activity finishes.
        launch(launcher.setClassName(app, found.get(0).activityInfo.name), -1);
        show("start");
        // Example: -Dsteps="tap:ID; wait:1000" gives two steps. Blank pieces, such as one after a
        // trailing ';', are skipped.
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            try {
                act(step);
            } catch (IllegalArgumentException notHere) {
                System.out.println(notHere.getMessage());
            }
            show(step);
            // Once the last activity has finished there is no top left to act on, so the remaining
            // steps are dropped.
            if (stack.isEmpty()) {
                break;
            }
        }
    }

    /** What every phone has: WeChat, the settings screens, providers, a SIM and network in China, storage, a battery, a location, media. */
    private void device() {
        // WeChat.install runs before the launcher activity starts, so whatever it sets up is in
        // place for the first screen.
        WeChat.install(app);
        ComponentName settings = new ComponentName("com.android.settings", "com.android.settings.Settings");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(settings);
        // The system settings activity gets filters for the overlay and usage-access actions, so
        // the app's requests for them resolve to it and outside() can grant the access. The
        // overlay filter takes the package scheme so that a request carrying a package: URI also
        // matches.
        IntentFilter overlay = new IntentFilter(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
        overlay.addDataScheme("package");
        for (IntentFilter filter : new IntentFilter[] {overlay, new IntentFilter(Settings.ACTION_USAGE_ACCESS_SETTINGS)}) {
            // CATEGORY_DEFAULT is needed because implicit activity resolution only matches filters
            // that carry it.
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(settings, filter);
        }
        Device.install();
        // Texts the servers deliver to the phone replace sms, for the sms: step to read. The field
        // is volatile because the callback need not run on the main thread.
        AppApi.of(StubServers.start().port()).deliverSms((number, text) -> sms = text);
        ShadowTelephonyManager telephony = shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE));
        telephony.setSimState(TelephonyManager.SIM_STATE_READY);
        telephony.setSimCountryIso("cn");
        telephony.setNetworkCountryIso("cn");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The phone starts at 80% and unplugged.
        battery(80, false);
        // -Dlocation is LAT,LNG[,CITY]. Without a city the geocoder knows no place, but the
        // location fix below still comes from the first two values.
        String[] latLng = System.getProperty("location", "39.9042,116.4074,北京").split(",");
        if (latLng.length > 2) {
            PhoneGeocoder.name(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1]), latLng[2]);
        }
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Both providers are enabled with the same fix, stamped now with 20 m accuracy, so the app
        // finds a last location whichever provider it asks.
        for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location fix = new Location(provider);
            fix.setLatitude(Double.parseDouble(latLng[0]));
            fix.setLongitude(Double.parseDouble(latLng[1]));
            fix.setAccuracy(20);
            fix.setTime(System.currentTimeMillis());
            shadowOf(locations).setProviderEnabled(provider, true);
            shadowOf(locations).setLastKnownLocation(provider, fix);
        }
        // Every media source reports a length of 30 s and no preparation delay, so playback can
        // begin for any source.
        ShadowMediaPlayer.setMediaInfoProvider((DataSource source) -> new ShadowMediaPlayer.MediaInfo(30_000, 0));
    }

    private void act(String step) throws Exception {
        // arg is everything after the first ':', and parts splits it once at the first '=' or '?'.
        // Example: type:ID=TEXT gives parts ID and TEXT, and install:PKG?K=V gives PKG and K=V.
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        String[] parts = arg.split("[=?]", 2);
        if (step.startsWith("tap:")) {
            touch(find(arg), arg);
        } else if (step.startsWith("row:")) {
            row(arg);
        } else if (step.startsWith("pull:")) {
            pull(find(arg), arg);
        } else if (step.startsWith("type:")) {
            ((EditText) find(parts[0])).setText(parts[1]);
        } else if (step.startsWith("sms:")) {
            // the user reads the code off the phone's last SMS and types it
            Matcher code = Pattern.compile("\\d{4,8}").matcher(sms == null ? "" : sms);
            if (!code.find()) {
                throw new IllegalArgumentException("no code in the phone's SMS: " + sms);
            }
            ((EditText) find(arg)).setText(code.group());
        } else if (step.equals("back")) {
            // Back goes to whatever is in front, in this order: another app, then a popup, then a
            // dialog, and only then the activity.
            Dialog dialog = dialog();
            View popup = popup();
            if (otherApp != null) {
                // Coming back from another app records this package as foreground and restarts the
                // top activity that open: had stopped.
                foreground(app.getPackageName());
                stack.peek().controller.restart().resume();
            } else if (popup != null) {
                // a focusable PopupWindow takes the key and closes
                popup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                popup.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else if (dialog != null) {
                dialog.onBackPressed();
            } else {
                top().onBackPressed();
            }
        } else if (step.startsWith("wait")) {
            // Waits in slices of 50 ms of both real time and phone time, so background threads
            // sleeping by the phone's clock and main-thread work move on together. Example:
            // wait:120 idles for 50, 50 and then 20 ms. With no argument it waits 3000 ms.
            for (long left = arg.isEmpty() ? 3000 : Long.parseLong(arg); left > 0; left -= 50) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(50, left)));
                // Settles inside the loop, so activities started during the wait are launched
                // before the next slice.
                settle();
            }
        } else if (step.startsWith("wx:")) {
            WeChat.deliverLogin(app, arg);
        } else if (step.startsWith("send:")) {
            // A name without a dot is taken as a standard action: send:PHONE_STATE?state=OFFHOOK
            // sends android.intent.action.PHONE_STATE with a string extra. Extras are KEY=VALUE
            // pairs joined by '&', and all of them are strings.
            Intent broadcast = new Intent(parts[0].contains(".") ? parts[0] : "android.intent.action." + parts[0]);
            for (String pair : parts.length > 1 ? parts[1].split("&") : new String[0]) {
                broadcast.putExtra(pair.split("=")[0], pair.split("=")[1]);
            }
            String state = broadcast.getStringExtra(TelephonyManager.EXTRA_STATE);
            if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(broadcast.getAction()) && state != null) {
                // the phone's call state, which TelephonyManager answers, changes with the broadcast
                shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCallState(
                        state.equals(TelephonyManager.EXTRA_STATE_RINGING) ? TelephonyManager.CALL_STATE_RINGING
                        : state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK) ? TelephonyManager.CALL_STATE_OFFHOOK
                        : TelephonyManager.CALL_STATE_IDLE, broadcast.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER));
                // the carrier tells the callback server of the hang-up, with the talk's length
                if (state.equals(TelephonyManager.EXTRA_STATE_OFFHOOK)) {
                    // Taken from the wall clock; the talk's length is the gap, in ms, between this
                    // moment and the later IDLE.
                    offhookAt = System.currentTimeMillis();
                } else if (state.equals(TelephonyManager.EXTRA_STATE_IDLE) && offhookAt >= 0) {
                    // Example: OFFHOOK at 10000 and IDLE at 70000 report 60000 ms. offhookAt then
                    // goes back to -1, so a second IDLE reports nothing.
                    AppApi.of(StubServers.start().port()).lineHungUp(System.currentTimeMillis() - offhookAt);
                    offhookAt = -1;
                }
            }
            app.sendBroadcast(broadcast);
        } else if (step.startsWith("battery:")) {
            // battery:LEVEL or battery:LEVEL:charging. Example: battery:20:charging sets 20% on AC
            // power.
            battery(Integer.parseInt(arg.split(":")[0]), arg.endsWith(":charging"));
        } else if (step.startsWith("contact:")) {
            // contact:A=B passes both halves, in order, along with the next contact id.
            Device.contact(++contactId, parts[0], parts[1]);
        } else if (step.startsWith("called:")) {
            // Logs an outgoing call entry for arg at the current wall-clock time.
            Device.call(null, arg, System.currentTimeMillis(), CallLog.Calls.OUTGOING_TYPE);
        } else if (step.startsWith("photo:")) {
            Device.photo(arg);
        } else if (step.startsWith("install:")) {
            // Installs a package with a launcher MainActivity, so launcher queries find it. The
            // package-added broadcast with a package: URI then tells the app about it.
            PackageInfo info = new PackageInfo();
            info.packageName = parts[0];
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = parts[0];
            // the meta-data its manifest carries (install:PKG?KEY=VALUE&...), such as the channel of the download
            info.applicationInfo.metaData = new Bundle();
            for (String pair : parts.length > 1 ? parts[1].split("&") : new String[0]) {
                info.applicationInfo.metaData.putString(pair.split("=")[0], pair.split("=")[1]);
            }
            shadowOf(app.getPackageManager()).installPackage(info);
            ComponentName main = new ComponentName(parts[0], parts[0] + ".MainActivity");
            IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
            launcher.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
            app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + parts[0])));
        } else if (step.startsWith("open:")) {
            // The app's top activity stops and the other package is recorded in front; a later
            // back step brings the app back.
            stack.peek().controller.pause().stop();
            foreground(arg);
        } else {
            // Caught in start() and printed, like a missing view.
            throw new IllegalArgumentException("unknown step " + step);
        }
        // Every step ends by settling, so the screen printed next shows the step's result.
        settle();
    }

    /** The sticky battery broadcast every phone keeps, and the battery service's answers. */
    private void battery(int level, boolean charging) {
        // Keeps the two sources the app may read in agreement: the sticky ACTION_BATTERY_CHANGED
        // intent, and BatteryManager's capacity and charging state.
        Intent state = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, charging ? BatteryManager.BATTERY_PLUGGED_AC : 0)
                .putExtra(BatteryManager.EXTRA_STATUS, charging ? BatteryManager.BATTERY_STATUS_CHARGING : BatteryManager.BATTERY_STATUS_DISCHARGING);
        // Sticky, so a receiver registered later gets this state at once; each call replaces the
        // state before it.
        app.sendStickyBroadcast(state);
        BatteryManager manager = (BatteryManager) app.getSystemService(Context.BATTERY_SERVICE);
        shadowOf(manager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, level);
        shadowOf(manager).setIsCharging(charging);
    }

    /** The package moves to the foreground, as the usage-stats events show it; the app's activity yields. */
    private void foreground(String pkg) {
        UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        // The event is what usage-stats queries for the foreground app will see. otherApp is
        // cleared when the app's own package comes back.
        shadowOf(usage).addEvent(pkg, System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND);
        otherApp = pkg.equals(app.getPackageName()) ? null : pkg;
    }

    /**
     * Runs what the main thread has queued, then starts the activities and services the app asked
     * for, and finishes the activities that finished: one under the top is destroyed at once, the
     * top one gives its result to the activity below.
     */
    private void settle() {
        // Queued work runs first, so start requests made by queued tasks are in the records before
        // they are read.
        shadowOf(Looper.getMainLooper()).idle();
        boolean more = true;
        // Loops until a whole pass changes nothing, because each launch, service start or finish
        // can lead to more, such as an activity that starts another or finishes at once.
        while (more) {
            more = false;
            ShadowActivity.IntentForResult next;
            // starts is the shadow of the newest launched activity, through which the shared start
            // record is read. Each request is taken off the record as it is launched.
            while (starts != null && (next = starts.getNextStartedActivityForResult()) != null) {
                launch(next.intent, next.requestCode);
                more = true;
            }
            Intent service;
            while ((service = shadowOf(app).getNextStartedService()) != null) {
                startService(service);
                more = true;
            }
            // Iterates over a copy so entries can be removed during the loop. The top is skipped
            // here and handled below, so that it can deliver its result.
            for (Entry below : new ArrayList<>(stack)) {
                if (below != stack.peek() && below.controller.get().isFinishing()) {
                    stack.remove(below);
                    below.controller.destroy();
                    more = true;
                }
            }
            while (!stack.isEmpty() && top().isFinishing()) {
                // The finished activity pauses first, and the one below receives the result and
                // resumes before the finished one stops and is destroyed.
                Entry done = stack.pop();
                done.controller.pause();
                if (!stack.isEmpty()) {
                    // Only a start with a request code of 0 or more gets a result back; plain
                    // starts carry -1.
                    if (done.requestCode >= 0) {
                        ShadowActivity finished = shadowOf(done.controller.get());
                        shadowOf(top()).receiveResult(done.started, finished.getResultCode(), finished.getResultIntent());
                    }
                    stack.peek().controller.restart().resume();
                }
                done.controller.stop().destroy();
                more = true;
            }
            // Runs the work the lifecycle calls queued before the records are checked again.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void launch(Intent started, int requestCode) {
        // A runtime permission request shows up in the start record as this intent; allow()
        // answers it instead of launching anything.
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(started.getAction())) {
            allow(started);
            return;
        }
        // A copy is resolved, so the intent kept in Entry and given back with a result is the one
        // the app sent.
        Intent intent = new Intent(started);
        if (intent.getComponent() == null) {
            ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
            if (target != null) {
                intent.setClassName(target.activityInfo.packageName, target.activityInfo.name);
            }
        }
        // An intent that stays unresolved, or that names another package's activity, goes to
        // outside(); only the app's own activities are built.
        if (intent.getComponent() == null || !intent.getComponent().getPackageName().equals(app.getPackageName())) {
            outside(started, requestCode);
            return;
        }
        if (!stack.isEmpty()) {
            // The current top stops before the new activity is created, as when one activity
            // covers another.
            stack.peek().controller.pause().stop();
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            stack.push(new Entry(Robolectric.buildActivity(type, intent).setup(), started, requestCode));
            // starts follows the newest activity, because settle reads the start record through
            // it.
            starts = shadowOf(top());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        // launch and settle call each other. Whatever the new activity asks for while being
        // created is handled before this launch returns.
        settle();
    }

    /**
     * An activity of another app: WeChat answers a pay request; on the overlay and usage-access
     * settings screens the user grants the access and comes back (a settings screen answers
     * RESULT_CANCELED, as Android's do).
     */
    private void outside(Intent started, int requestCode) {
        String action = String.valueOf(started.getAction());
        System.out.println("started outside the app: " + (started.getAction() == null ? "" : action + " ") + started);
        // Returns at once when WeChat.answerPay handled the intent, or when the action is neither
        // of the two settings screens; other outside activities are only printed.
        if (WeChat.answerPay(app, started) || !action.equals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                && !action.equals(Settings.ACTION_USAGE_ACCESS_SETTINGS)) {
            return;
        }
        stack.peek().controller.pause().stop();
        if (action.equals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)) {
            // Granting overlay access makes canDrawOverlays answer true from now on.
            ShadowSettings.setCanDrawOverlays(true);
        } else {
            // Usage access: an entry for the app's package spanning timestamp 1 to now is added,
            // so usage-stats queries return something for the app.
            UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
            shadowOf(usage).addUsageStats(UsageStatsManager.INTERVAL_BEST, UsageStatsBuilder.newBuilder()
                    .setPackageName(app.getPackageName()).setFirstTimeStamp(1).setLastTimeStamp(System.currentTimeMillis()).build());
        }
        System.out.println("granted: " + action);
        if (requestCode >= 0) {
            // Only a request with a code gets RESULT_CANCELED. It reaches the paused top activity
            // before that activity resumes.
            shadowOf(top()).receiveResult(started, Activity.RESULT_CANCELED, null);
        }
        stack.peek().controller.restart().resume();
    }

    private void startService(Intent started) {
        Intent intent = new Intent(started);
        if (intent.getComponent() == null) {
            // Implicit service intents are resolved through the package manager; ones that do not
            // resolve are printed and dropped.
            ResolveInfo target = app.getPackageManager().resolveService(intent, 0);
            if (target == null) {
                System.out.println("service outside the app: " + started);
                return;
            }
            intent.setClassName(target.serviceInfo.packageName, target.serviceInfo.name);
        }
        String name = intent.getComponent().getClassName();
        ServiceController<? extends Service> service = services.get(name);
        // A service is created only once and then kept, so later starts reuse it and create runs
        // only once.
        if (service == null) {
            try {
                service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
            services.put(name, service);
        }
        // Each start passes flags 0 and a new start id.
        service.withIntent(intent).startCommand(0, ++startId);
        System.out.println("service started: " + name);
    }

    /**
     * The device's part of a runtime permission request: the system's dialog pauses the activity,
     * the user allows, Android answers the activity and resumes it.
     */
    private void allow(Intent request) {
        // Every requested name is granted. The result reports each one as granted, because a new
        // int array holds only zeros, the value of PERMISSION_GRANTED.
        String[] names = request.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        stack.peek().controller.pause();
        shadowOf(app).grantPermissions(names);
        System.out.println("allowed: " + String.join(", ", names));
        // The request code is the one Robolectric recorded for the top activity's last permission
        // request.
        top().onRequestPermissionsResult(shadowOf(top()).getLastRequestedPermission().requestCode, names, new int[names.length]);
        stack.peek().controller.resume();
    }

    /**
     * A finger's tap: the view is scrolled into sight by its scrolling parents, then touched down
     * and up at the centre of its visible part through its window, so parents may intercept.
     */
    private void touch(View view, String name) {
        // Asks scrolling parents to bring the whole view into sight at once. The short idle lets
        // the scroll take effect before the visible part is measured.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        Rect seen = seen(view, name);
        if (seen == null) {
            return;
        }
        long down = SystemClock.uptimeMillis();
        // Sent through the root view so parents can intercept, as with a real touch, at the centre
        // of the visible part. Example: a visible rect of 0,100,200,300 is touched at 100,200.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, seen.exactCenterX(), seen.exactCenterY(), 0));
        // 50 ms of phone time between down and up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, seen.exactCenterX(), seen.exactCenterY(), 0));
    }

    /**
     * The visible part of the view where a finger can reach it, or null (printed as `not on screen`)
     * when it does not show or lies under a showing PopupWindow or dialog.
     */
    private Rect seen(View view, String name) {
        Rect seen = new Rect();
        Dialog dialog = dialog();
        View popup = popup();
        // isShown checks this view and all its ancestors; a false from getGlobalVisibleRect means
        // no part of the view is on screen.
        if (!view.isShown() || !view.getGlobalVisibleRect(seen)) {
            System.out.println("not on screen: " + name);
            return null;
        } else if (popup != null && view.getRootView() != popup) {
            System.out.println("not on screen: " + name + " (under a PopupWindow)");
            return null;
        } else if (popup == null && dialog != null && view.getRootView() != dialog.getWindow().getDecorView()) {
            System.out.println("not on screen: " + name + " (under " + dialog.getClass().getName() + ")");
            return null;
        }
        return seen;
    }

    /** row:LIST#N: the list shows its Nth row (scrolling there), which is then tapped. */
    private void row(String spec) {
        // Example: row:ID#3 scrolls the list with that id to position 3 and taps that row.
        View list = find(spec.split("#")[0]);
        int position = Integer.parseInt(spec.split("#")[1]);
        View row = null;
        if (list instanceof RecyclerView) {
            ((RecyclerView) list).scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            RecyclerView.ViewHolder holder = ((RecyclerView) list).findViewHolderForAdapterPosition(position);
            row = holder == null ? null : holder.itemView;
        } else if (list instanceof AbsListView) {
            ((AbsListView) list).setSelection(position);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // An AbsListView's children are only its visible rows, so the child index is the
            // position minus the first visible one; an index out of range gives null.
            row = ((AbsListView) list).getChildAt(position - ((AbsListView) list).getFirstVisiblePosition());
        }
        if (row == null) {
            System.out.println("not on screen: " + spec);
        } else {
            touch(row, spec);
        }
    }

    /**
     * A finger's pull down: touched near the top of the view's visible part and dragged down three
     * quarters of its height through its window, then lifted, as a user pulls a list to refresh it.
     * A refresh layout's spinner is a view animation, which Android runs as the screen draws its
     * frames, and whose end tells the layout's listener; the host draws those frames (Robolectric
     * would run the animation without that end).
     */
    private void pull(View view, String name) {
        Rect seen = seen(view, name);
        if (seen == null) {
            return;
        }
        float x = seen.exactCenterX();
        // Starts an eighth of the way down the visible part. Example: a part 800 high with its top
        // at 0 starts at y 100 and is released at 100 + 600 = 700.
        float y = seen.top + seen.height() / 8f;
        long down = SystemClock.uptimeMillis();
        ShadowView.setUseRealViewAnimations(true);
        try {
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
            // Ten moves, 16 ms apart, each 3/40 of the height further down; the tenth reaches
            // three quarters of the height.
            for (int i = 1; i <= 10; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + seen.height() * 3 * i / 40f, 0));
            }
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y + seen.height() * 3 / 4f, 0));
            // A canvas of the view's size that is thrown away; drawing into it is only what moves
            // the animations on.
            Canvas frame = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
            for (int i = 0; i < 40; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                // The shadow's drawing time is set to the phone's clock through reflection before
                // each draw, so the animation sees time pass. 40 frames of 16 ms give it 640 ms.
                ReflectionHelpers.callInstanceMethod(Shadow.extract(view), "setDrawingTime", ClassParameter.from(long.class, SystemClock.uptimeMillis()));
                view.draw(frame);
            }
        } finally {
            // Real view animations are switched off again even if a touch throws, so later steps
            // run as before.
            ShadowView.setUseRealViewAnimations(false);
        }
    }

    /** The root view of the topmost PopupWindow showing over the foreground activity (in its own window), if any. */
    private View popup() {
        // The windows in the order they were added, so walking from the end finds the newest
        // first.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
        for (int i = windows.size() - 1; i >= 0; i--) {
            // A PopupWindow's root is its PopupDecorView class, matched by name. Popups that
            // belong to activities below the top are ignored.
            if (windows.get(i).getClass().getName().equals(PopupWindow.class.getName() + "$PopupDecorView") && activityOf(windows.get(i).getContext()) == top()) {
                return windows.get(i);
            }
        }
        return null;
    }

    /** The topmost dialog showing over the foreground activity, if any. */
    private Dialog dialog() {
        // The list may hold dialogs shown earlier, so only one still showing counts.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && activityOf(shown.get(i).getContext()) == top()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** The activity a window's context belongs to (unwrapped), or the context itself. */
    private static Context activityOf(Context owner) {
        // Unwraps ContextWrappers until an Activity or a context that is not a wrapper is reached,
        // so a window built on a wrapped context still matches its activity.
        while (owner instanceof ContextWrapper && !(owner instanceof Activity)) {
            owner = ((ContextWrapper) owner).getBaseContext();
        }
        return owner;
    }

    // peek returns null on an empty stack, so every caller needs at least one activity on it.
    private Activity top() {
        return stack.peek().controller.get();
    }

    /** ID or ID#N: the (Nth, from 0, in drawing order) view with that id, in the dialog if it has one. */
    private View find(String spec) {
        String[] idN = spec.split("#");
        // The id name is looked up in the top activity's package; an unknown name gives 0.
        int id = top().getResources().getIdentifier(idN[0], "id", top().getPackageName());
        List<View> found = new ArrayList<>();
        Dialog dialog = dialog();
        View popup = popup();
        // Searches the popup first, then the dialog, then the activity, and stops at the first
        // window with a match, so the frontmost window wins.
        if (popup != null) {
            collect(popup, id, found);
        }
        if (found.isEmpty() && dialog != null) {
            collect(dialog.getWindow().getDecorView(), id, found);
        }
        if (found.isEmpty()) {
            collect(top().getWindow().getDecorView(), id, found);
        }
        // Example: ID#1 is the second match in depth-first order, counting only views that are not
        // GONE.
        int n = idN.length > 1 ? Integer.parseInt(idN[1]) : 0;
        if (found.size() <= n) {
            // Caught in start() and printed, and the run goes on.
            throw new IllegalArgumentException("no view " + spec + " on " + top().getClass().getName());
        }
        return found.get(n);
    }

    private static void collect(View view, int id, List<View> found) {
        // A GONE view and everything under it are skipped; INVISIBLE views are still collected.
        if (view.getVisibility() == View.GONE) {
            return;
        }
        if (view.getId() == id) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), id, found);
        }
    }

    private void show(String step) throws Exception {
        System.out.println("== " + step);
        if (stack.isEmpty()) {
            System.out.println("(no activity)");
            return;
        }
        if (otherApp != null) {
            System.out.println("foreground: " + otherApp + " (another app)");
        }
        Activity activity = top();
        System.out.println("activity: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        Dialog dialog = dialog();
        if (dialog != null) {
            System.out.println("dialog: " + dialog.getClass().getName());
            printTexts(dialog.getWindow().getDecorView());
        }
        View popup = popup();
        if (popup != null) {
            System.out.println("popup:");
            printTexts(popup);
        }
        if (ShadowToast.shownToastCount() > 0) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        // Toasts are cleared once printed, so each screen reports only toasts shown during its own
        // step.
        ShadowToast.reset();
        File dir = new File("target/screens");
        dir.mkdirs();
        // Example: the start screen is saved as 00.png and the first step as 01.png.
        File png = new File(dir, String.format("%02d.png", screen++));
        // A floating (dialog-themed) activity shows over the activity below it, as a dialog does.
        Window floating = null;
        // The stack iterates from the top down. The nearest non-floating activity is drawn as the
        // background and the floating window goes over it.
        if (activity.getWindow().isFloating()) {
            for (Entry entry : stack) {
                Window below = entry.controller.get().getWindow();
                if (!below.isFloating()) {
                    floating = activity.getWindow();
                    root = below.getDecorView();
                    break;
                }
            }
        }
        // At least 1x1, because createBitmap rejects zero sizes, as for a window not laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // root.draw leaves SurfaceViews empty, so their posted frames are painted over the
        // picture.
        surfaces(root, canvas);
        if (floating != null) {
            over(canvas, root, floating);
        }
        if (dialog != null) {
            over(canvas, root, dialog.getWindow());
        }
        if (popup != null) {
            // The popup's window where its gravity and offsets place it over the activity's.
            WindowManager.LayoutParams at = (WindowManager.LayoutParams) popup.getLayoutParams();
            Rect place = new Rect();
            // Gravity.apply places the popup's size inside the screen by its gravity and its x and
            // y offsets. It is drawn last, over any floating window, dialog and dimming.
            Gravity.apply(at.gravity, popup.getWidth(), popup.getHeight(), new Rect(0, 0, root.getWidth(), root.getHeight()), at.x, at.y, place);
            Canvas over = new Canvas(bitmap);
            over.translate(place.left, place.top);
            popup.draw(over);
        }
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: " + png.getAbsolutePath());
    }

    /** The window over the dimmed screen, placed by its gravity. */
    private static void over(Canvas canvas, View screen, Window window) {
        View view = window.getDecorView();
        // Only vertical gravity is followed; the window is always centred horizontally.
        int gravity = window.getAttributes().gravity & Gravity.VERTICAL_GRAVITY_MASK;
        // The whole picture drawn so far is dimmed before the window goes on top.
        canvas.drawColor(0x99000000);
        canvas.save();
        // Example: a window 600 high on a screen 1920 high sits at 0 for TOP, at 1320 for BOTTOM,
        // and at 660 otherwise.
        canvas.translate((screen.getWidth() - view.getWidth()) / 2f, gravity == Gravity.TOP ? 0
                : gravity == Gravity.BOTTOM ? screen.getHeight() - view.getHeight() : (screen.getHeight() - view.getHeight()) / 2f);
        view.draw(canvas);
        canvas.restore();
    }

    /** Each SurfaceView's last posted frame where it shows (over the window, as the lottery's is). */
    private static void surfaces(View view, Canvas canvas) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only a SurfaceView carries a posted frame, read from its PhoneSurfaceView shadow; the
        // cast relies on that shadow being configured for the class.
        Bitmap frame = view instanceof SurfaceView ? ((PhoneSurfaceView) Shadow.extract(view)).posted() : null;
        Rect seen = new Rect();
        if (frame != null && view.getGlobalVisibleRect(seen)) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            canvas.save();
            // Clipped to the visible rect and drawn at the view's place in the window, so only the
            // part that shows is painted.
            canvas.clipRect(seen);
            canvas.drawBitmap(frame, at[0], at[1], null);
            canvas.restore();
        }
        // Recursion only reaches children of visible groups, because the check at the top stops at
        // any view that is not VISIBLE.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            surfaces(((ViewGroup) view).getChildAt(i), canvas);
        }
    }

    /** The texts on screen, and the address each WebView on screen loads. */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A TextView is printed only if some part of it is on screen.
        boolean seen = view.getGlobalVisibleRect(new Rect());
        // the host's WebView measures 0x0 and draws nothing, so its place on screen is its parent's
        if (view instanceof WebView && ((View) view.getParent()).getGlobalVisibleRect(new Rect())) {
            System.out.println("  web: " + shadowOf((WebView) view).getLastLoadedUrl());
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && seen) {
            String id = "";
            try {
                // getResourceEntryName throws for an id without a resource name; such views print
                // with an empty id.
                id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException noName) {
                // a view without an id name
            }
            System.out.println("  text " + id + ": " + ((TextView) view).getText());
        }
        // Children are walked even when the group itself is off screen, since only each TextView's
        // own visibility decides what is printed.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
