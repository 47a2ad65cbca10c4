/*
 * Stands in for the phone under Robolectric. install() registers this one provider class under the
 * contacts, call log and media authorities, and each registration builds its own instance with its
 * own in-memory SQLite database holding every table. The helpers contact, call and photo write
 * through the application's ContentResolver, so a row reaches the instance for its URI's authority
 * and then the table named by the URI's last segment, where the code under test later queries it.
 * install() has to run before any helper inserts. pages() is a JUnit rule that closes the
 * activities a test left alive, and openPhoneTab, dialogShows and row let a test drive and read
 * the phone tab.
 */
package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.example.freephone.PhoneTabFragment;

import org.junit.rules.ExternalResource;
import org.junit.rules.TestRule;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The phone the tests and the start host run on: its contacts, call log and gallery (the host has
 * no such providers; here one SQLite table per path the code reads, named by the URI's last
 * segment), its permissions, and the phone tab opened as MainActivity opens it.
 */
public final class Device extends ContentProvider {
    /**
     * Set in onCreate, one per registered authority; it lives only in memory, so its rows go when
     * the provider goes.
     */
    private SQLiteDatabase db;

    /** Registers the three providers, empty. */
    public static void install() {
        Robolectric.setupContentProvider(Device.class, ContactsContract.AUTHORITY);
        Robolectric.setupContentProvider(Device.class, CallLog.AUTHORITY);
        Robolectric.setupContentProvider(Device.class, MediaStore.AUTHORITY);
    }

    /**
     * Closes, when a test ends, the pages it opened ({@code @Rule public final TestRule pages =
     * Device.pages();}). Robolectric leaves alive a page the test finished or left open, with its
     * receivers, timers and polling threads, which go on posting to the main looper that the next
     * test shares. Here each page still alive is paused, stopped and destroyed, the last opened
     * first, as the phone does; then the requests still in flight are let finish
     * ({@link SignedIn#settle}), so their answers come in this test and not in the next one.
     */
    public static TestRule pages() {
        // ExternalResource runs before() ahead of the test and its @Before methods, and runs
        // after() once the test ends, whether it passed or failed.
        return new ExternalResource() {
            /** The pages alive: 0 created, 1 started, 2 resumed. */
            private final Map<Activity, Integer> alive = new LinkedHashMap<>();
            private final Application.ActivityLifecycleCallbacks tracker = new Application.ActivityLifecycleCallbacks() {
                public void onActivityCreated(Activity a, Bundle state) {
                    // put on an activity already in the map only replaces its state, so the
                    // LinkedHashMap keeps the order in which pages were created.
                    alive.put(a, 0);
                }

                public void onActivityStarted(Activity a) {
                    alive.put(a, 1);
                }

                public void onActivityResumed(Activity a) {
                    alive.put(a, 2);
                }

                public void onActivityPaused(Activity a) {
                    alive.put(a, 1);
                }

                // A stopped page goes back to 0 because, like one only created, it needs nothing
                // but destroying.
                public void onActivityStopped(Activity a) {
                    alive.put(a, 0);
                }

                public void onActivitySaveInstanceState(Activity a, Bundle state) {
                }

                // This removal also happens while after() is closing pages, which is why after()
                // loops over a copy and checks each page again.
                public void onActivityDestroyed(Activity a) {
                    alive.remove(a);
                }
            };

            @Override
            protected void before() {
                // Only activities created after this call are tracked, so one created before the
                // rule runs is never closed by it.
                RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(tracker);
            }

            @Override
            protected void after() {
                Instrumentation phone = InstrumentationRegistry.getInstrumentation();
                // The loop works on a copy because each destroy fires onActivityDestroyed, which
                // removes from alive during the loop. The copy is reversed so the last opened page
                // closes first: with A created and then B, B is closed before A.
                List<Activity> pages = new ArrayList<>(alive.keySet());
                Collections.reverse(pages);
                for (Activity page : pages) {
                    // The state is null when an earlier page's teardown, or the looper work that
                    // ran after it, has already destroyed this page.
                    Integer state = alive.get(page);
                    if (state == null) {
                        continue;
                    }
                    // State 2 (resumed) gets pause, stop and destroy; state 1 (started) gets stop
                    // and destroy; state 0 gets destroy only, so the lifecycle steps are never
                    // skipped or repeated.
                    if (state == 2) {
                        phone.callActivityOnPause(page);
                    }
                    if (state >= 1) {
                        phone.callActivityOnStop(page);
                    }
                    phone.callActivityOnDestroy(page);
                    // The work each destroy posted runs now, page by page, before the next page is
                    // closed.
                    ShadowLooper.idleMainLooper();
                }
                // The callbacks are unregistered only after the loop, so destroys done during
                // teardown still update alive.
                RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(tracker);
                SignedIn.settle();
            }
        };
    }

    /** Grants the tab's permissions and shows PhoneTabFragment in an activity, as MainActivity does. */
    public static PhoneTabFragment openPhoneTab() {
        // The permissions are granted before the fragment is attached, so checks the tab makes
        // while it is created already see them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_CALL_LOG);
        // setup() takes the plain FragmentActivity through create, start and resume, so the
        // fragment added next comes up resumed with it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PhoneTabFragment tab = new PhoneTabFragment();
        // commitNow attaches the fragment synchronously, into the window's content frame.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Runs the work the fragment posted while starting, so the tab is returned with that work
        // finished.
        shadowOf(Looper.getMainLooper()).idle();
        return tab;
    }

    /** Whether the latest dialog shows and holds a view with that id. */
    public static boolean dialogShows(int id) {
        // Only the most recent dialog is checked: an older one still on screen is not seen, and
        // null means no dialog was made.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // isShowing() is false once the dialog is dismissed; the id check tells which dialog it
        // is.
        return dialog != null && dialog.isShowing() && dialog.findViewById(id) != null;
    }

    /** The row the list shows at that position. */
    @SuppressWarnings("unchecked")
    public static View row(RecyclerView list, int position) {
        // A holder is made and bound fresh instead of reading a child of the list, so a position
        // need not be laid out; the view returned is not attached to the list. The adapter must be
        // set and the position must be in range.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Adds a contact with one number (as a phone data row), returning its contact id. */
    public static long contact(long id, String name, String number) {
        // Keys are the literal names of the ContactsContract columns (data1 is Phone.NUMBER),
        // matching the data table made in onCreate.
        ContentValues v = new ContentValues();
        v.put("contact_id", id);
        v.put("display_name", name);
        v.put("data1", number);
        v.put("mimetype", ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        // Data.CONTENT_URI ends in "data", so the row lands in that table, and the phones and
        // contacts views then show it.
        RuntimeEnvironment.getApplication().getContentResolver().insert(ContactsContract.Data.CONTENT_URI, v);
        ContentValues raw = new ContentValues();
        raw.put("contact_id", id);
        // Each call adds a raw_contacts row: contact(7, "Ann", ...) done twice gives two data rows
        // and two raw_contacts rows, but one contacts row with _id 7.
        RuntimeEnvironment.getApplication().getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, raw);
        // Returns the id it was given, not the row id that the insert made.
        return id;
    }

    /**
     * Adds a call-log row, with its duration fixed at 30 seconds; type takes CallLog.Calls' type
     * values. It lands in the calls table, the last segment of CallLog.Calls.CONTENT_URI.
     */
    public static void call(String name, String number, long date, int type) {
        ContentValues v = new ContentValues();
        v.put("name", name);
        v.put("number", number);
        v.put("date", date);
        v.put("duration", 30);
        v.put("type", type);
        RuntimeEnvironment.getApplication().getContentResolver().insert(CallLog.Calls.CONTENT_URI, v);
    }

    /** Saves a small PNG under the device's Pictures folder and adds it to the gallery. */
    public static void photo(String name) throws IOException {
        // mkdirs is called because the Pictures folder may not exist yet. The same name writes the
        // same file again but adds a second gallery row.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name + ".png");
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        // Red comes from the name's hash, so different names mostly get different colours: "a"
        // hashes to 97, which gives rgb(97, 160, 200).
        bitmap.eraseColor(Color.rgb(name.hashCode() & 0xff, 160, 200));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ContentValues v = new ContentValues();
        v.put("_data", file.getAbsolutePath());
        v.put("_display_name", file.getName());
        v.put("mime_type", "image/png");
        // date_added is counted in seconds and datetaken in milliseconds, as MediaStore counts
        // them.
        v.put("date_added", System.currentTimeMillis() / 1000);
        v.put("datetaken", System.currentTimeMillis());
        // EXTERNAL_CONTENT_URI ends in "media", the table made in onCreate.
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
    }

    @Override
    public boolean onCreate() {
        // create(null) opens a database that lives only in memory, one for each provider instance.
        db = SQLiteDatabase.create(null);
        // The columns carry the platform's own names, so the app's projections and selections run
        // unchanged; contact() leaves data15 empty.
        db.execSQL("create table data (_id integer primary key, contact_id integer, display_name text, data1 text, mimetype text, data15 blob)");
        db.execSQL("create table raw_contacts (_id integer primary key, contact_id integer)");
        db.execSQL("create table calls (_id integer primary key, name text, number text, date integer, duration integer, type integer)");
        db.execSQL("create table media (_id integer primary key, _data text, _display_name text, mime_type text, date_added integer, datetaken integer, duration integer)");
        // Phone.CONTENT_URI ends in "phones", so this view answers it, showing only the phone rows
        // of data.
        db.execSQL("create view phones as select * from data where mimetype = '" + ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE + "'");
        // Contacts.CONTENT_URI ends in "contacts". The view gives one row per distinct contact_id
        // and display_name pair, with contact_id renamed _id as CursorAdapter needs.
        db.execSQL("create view contacts as select distinct contact_id as _id, display_name from data");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Projection, selection and sort order pass to SQLite as given, with no grouping, so the
        // caller's columns must exist in the table or view the last segment names.
        return db.query(uri.getLastPathSegment(), projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The new row id is appended to the URI; SQLite's insert gives -1 when the row cannot be
        // added, and that -1 is appended as well.
        return ContentUris.withAppendedId(uri, db.insert(uri.getLastPathSegment(), null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // Returns the number of rows removed, which is 0 when the selection matches none.
        return db.delete(uri.getLastPathSegment(), selection, args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update(uri.getLastPathSegment(), values, selection, args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
