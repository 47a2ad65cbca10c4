package com.example.freephone;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.provider.CallLog;
import android.provider.ContactsContract;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The phone the tests run on: its contacts and call log (the host has no such providers; here one
 * SQLite table per path the code reads, named by the URI's last segment), its permissions, and
 * the phone tab opened as MainActivity opens it.
 */
final class Device extends ContentProvider {
    private SQLiteDatabase db;

    /** Registers both providers, empty. */
    static void install() {
        Robolectric.setupContentProvider(Device.class, ContactsContract.AUTHORITY);
        Robolectric.setupContentProvider(Device.class, CallLog.AUTHORITY);
    }

    /** Grants the tab's permissions and shows PhoneTabFragment in an activity, as MainActivity does. */
    static PhoneTabFragment openPhoneTab() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS,
                Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_CALL_LOG);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PhoneTabFragment tab = new PhoneTabFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return tab;
    }

    /** Whether the latest dialog shows and holds a view with that id. */
    static boolean dialogShows(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.findViewById(id) != null;
    }

    /** The row the list shows at that position. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Adds a contact with one number (as a phone data row), returning its contact id. */
    static long contact(long id, String name, String number) {
        ContentValues v = new ContentValues();
        v.put("contact_id", id);
        v.put("display_name", name);
        v.put("data1", number);
        v.put("mimetype", ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
        RuntimeEnvironment.getApplication().getContentResolver().insert(ContactsContract.Data.CONTENT_URI, v);
        ContentValues raw = new ContentValues();
        raw.put("contact_id", id);
        RuntimeEnvironment.getApplication().getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, raw);
        return id;
    }

    static void call(String name, String number, long date, int type) {
        ContentValues v = new ContentValues();
        v.put("name", name);
        v.put("number", number);
        v.put("date", date);
        v.put("duration", 30);
        v.put("type", type);
        RuntimeEnvironment.getApplication().getContentResolver().insert(CallLog.Calls.CONTENT_URI, v);
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("create table data (_id integer primary key, contact_id integer, display_name text, data1 text, mimetype text, data15 blob)");
        db.execSQL("create table raw_contacts (_id integer primary key, contact_id integer)");
        db.execSQL("create table calls (_id integer primary key, name text, number text, date integer, duration integer, type integer)");
        db.execSQL("create view phones as select * from data where mimetype = '" + ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE + "'");
        db.execSQL("create view contacts as select distinct contact_id as _id, display_name from data");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return db.query(uri.getLastPathSegment(), projection, selection, args, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, db.insert(uri.getLastPathSegment(), null, values));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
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
