/*
 * Wraps the Android contacts and call-log providers in stateless static helpers. Some methods
 * build intents that hand the user to the system contacts, dialer or messaging screens, while
 * others query or delete provider rows directly through the ContentResolver. Each method takes the
 * Context it needs, and each query opens its own cursor. Photo lookup is split in two: a private
 * query returns the raw photo blob, and a public method decodes that blob into a Bitmap.
 * @JvmStatic lets Java callers use these as plain static methods.
 */
package com.example.freephone.contacts

import android.annotation.SuppressLint
import android.content.ContentProviderOperation
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.CallLog
import android.provider.ContactsContract
import android.text.TextUtils
import com.example.freephone.calllog.CallLogEntry.CallLogDetail
import com.google.gson.Gson
import com.landario.common_dealer.entity.PersonBean
import com.landario.common_dealer.utils.LogUtils
import kotlin.jvm.JvmStatic

class ContactActions {
    companion object {
        @JvmStatic
        fun createContact(phone: String, context: Context) {
            val intent = Intent(
                Intent.ACTION_INSERT,
                Uri.withAppendedPath(Uri.parse("content://com.android.contacts"), "contacts")
            )
            // Each assignment replaces the previous MIME type, so only the raw_contact type set
            // last takes effect. Intent.setType also clears the data URI given to the constructor,
            // so the intent is resolved by its action and type alone.
            intent.type = "vnd.android.cursor.dir/person"
            intent.type = "vnd.android.cursor.dir/contact"
            intent.type = "vnd.android.cursor.dir/raw_contact"
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone)
            context.startActivity(intent)
        }

        @JvmStatic
        fun insertOrEditContact(phone: String, context: Context) {
            // With ACTION_INSERT_OR_EDIT the contacts app lets the user choose an existing contact
            // or create a new one, and it prefills the number as a work phone.
            val intent = Intent(Intent.ACTION_INSERT_OR_EDIT)
            intent.type = "vnd.android.cursor.item/contact"
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone)
            intent.putExtra(
                ContactsContract.Intents.Insert.PHONE_TYPE,
                ContactsContract.CommonDataKinds.Phone.TYPE_WORK
            )
            context.startActivity(intent)
        }

        @JvmStatic
        fun deleteCallLogs(context: Context, callLogDetailList: List<CallLogDetail>): Int {
            // Counts the entries that removed at least one row, not the total rows deleted. For
            // example, if three entries delete 2, 0 and 1 rows, the method returns 2.
            var count = 0
            for (callLogDetail in callLogDetailList) {
                // A call-log row matches only when both its exact date (the millisecond value as a
                // string) and its number are equal to those of the entry.
                val len = context.contentResolver.delete(
                    CallLog.Calls.CONTENT_URI, "date =? and number =? ",
                    arrayOf(callLogDetail.date.toString(), callLogDetail.number)
                )
                LogUtils.e("delete++++", len.toString())
                if (len > 0) {
                    count++
                }
            }
            return count
        }

        @JvmStatic
        fun deleteContact(contactId: String?, context: Context): Boolean {
            // Raw contacts are deleted before their data rows, in one batch. The method returns
            // true whenever applyBatch does not throw, even if no rows matched. A null contactId
            // becomes the string "null", which matches no id.
            val operations = ArrayList<ContentProviderOperation>()
            operations.add(
                ContentProviderOperation.newDelete(ContactsContract.RawContacts.CONTENT_URI)
                    .withSelection("contact_id=?", arrayOf(contactId.toString())).build()
            )
            operations.add(
                ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI)
                    .withSelection("contact_id=?", arrayOf(contactId.toString())).build()
            )
            return try {
                context.contentResolver.applyBatch(ContactsContract.AUTHORITY, operations)
                true
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                false
            }
        }

        @JvmStatic
        fun editContact(contactId: String, context: Context) {
            // Skips a blank id and the value "-1", which is what queryContactIdByName returns when
            // nothing matches.
            if (!TextUtils.isEmpty(contactId) && !TextUtils.equals(contactId, "-1")) {
                val contactUri = Uri.parse("content://com.android.contacts/contacts/$contactId")
                context.startActivity(Intent(Intent.ACTION_EDIT, contactUri))
            }
        }

        @JvmStatic
        fun queryContactIdByName(name: String, context: Context): Long {
            // The name is wrapped in % wildcards, so this is a substring match. Any % or _
            // characters inside the name also act as wildcards.
            val selection = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " like ?"
            val projection = arrayOf(ContactsContract.CommonDataKinds.Phone.CONTACT_ID)
            val cursor = context.contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection, selection, arrayOf("%$name%"), null
            )
            // Only the contact id from the first matching phone row is returned, and -1 is
            // returned when there is none. The !! throws if the provider returns a null cursor.
            val contactId = if (cursor!!.moveToFirst()) cursor.getLong(0) else -1L
            cursor.close()
            return contactId
        }

        @SuppressLint("Recycle")
        @JvmStatic
        fun getPersonById(contactId: String?, context: Context): PersonBean? {
            // Scans every contact instead of querying by id. If nothing matches, the returned bean
            // has neither a name nor a phone list set.
            val personBean = PersonBean()
            val numberList = ArrayList<String>()
            val projects = arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME)
            val cursor =
                context.contentResolver.query(ContactsContract.Contacts.CONTENT_URI, projects, null, null, null)
            if (cursor!!.moveToFirst()) {
                do {
                    val id = cursor.getLong(0)
                    // The id is matched by comparing strings, so a null contactId never matches and the
                    // result is an empty PersonBean, never null.
                    if (TextUtils.equals(id.toString(), contactId)) {
                        val name = cursor.getString(1)
                        val projects1 = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)

                        //对id进行查询
                        personBean.name = name
                        // The phone rows are selected by concatenating the numeric id into the
                        // selection string. This relies on id being a Long read from the cursor.
                        val phones = context.contentResolver.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            projects1, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=" + id, null, null
                        )
                        //清除
                        if (numberList.size > 0) {
                            numberList.clear()
                        }

                        //查询该人的电话号码
                        if (phones != null) {
                            if (phones.moveToFirst()) {
                                do {
                                    val number = phones.getString(0)
                                    // Spaces are stripped from each number, so "555 0100" is
                                    // stored as "5550100".
                                    numberList.add(number.replace(" ", ""))
                                    LogUtils.e("num+++++", Gson().toJson(numberList))
                                } while (phones.moveToNext())
                            }
                        }
                        // The same list instance is assigned to the bean. That is why the list is
                        // cleared above rather than replaced when another match is found.
                        personBean.phoneList = numberList
                        LogUtils.e("num+++++", Gson().toJson(personBean.phoneList))
                    }
                } while (cursor.moveToNext())
                cursor.close()
            }
            return personBean
        }

        /**
         * query the photo blob of contact
         */
        private fun queryPhotoBytes(context: Context, contactId: String): ByteArray? {
            val uri = ContactsContract.Data.CONTENT_URI
            // A contact photo is stored as a Data row with the photo MIME type, and its image
            // bytes are in the DATA15 column.
            val projection = arrayOf(ContactsContract.Data.DATA15)
            val selection =
                "contact_id=? AND mimetype='vnd.android.cursor.item/photo'"
            val cursor = context.contentResolver
                .query(uri, projection, selection, arrayOf(contactId), null)
            var photoBlob: ByteArray? = null
            if (cursor != null) {
                if (cursor.count > 0) {
                    // Only the first photo row is read, even if the query returns more than one.
                    cursor.moveToFirst()
                    val columIndex = cursor.getColumnIndex(ContactsContract.Data.DATA15)
                    photoBlob = cursor.getBlob(columIndex)
                }
                cursor.close()
            }
            return photoBlob
        }

        /**
         * get photo of contact
         */
        @JvmStatic
        fun getContactPhoto(context: Context, contactId: String): Bitmap? {
            val photoBytes = queryPhotoBytes(context, contactId)
            return if (photoBytes != null) {
                // decodeByteArray returns null if the bytes are not a decodable image, so a null
                // result can mean either no photo or an unreadable photo.
                BitmapFactory.decodeByteArray(photoBytes, 0, photoBytes.size)
            } else {
                null
            }
        }

        @JvmStatic
        fun callPhone(phone: String, context: Context) {
            // ACTION_CALL starts the call without a dialer confirmation screen, and Android
            // requires the CALL_PHONE permission for it.
            val intent = Intent(Intent.ACTION_CALL)
            val data = Uri.parse("tel:$phone")
            intent.data = data
            context.startActivity(intent)
        }

        @JvmStatic
        fun sendSms(phone: String, context: Context) {
            // ACTION_SENDTO with the smsto scheme opens a messaging app with the number filled in
            // as the recipient.
            val uri = Uri.parse("smsto:$phone")
            val intent = Intent(Intent.ACTION_SENDTO, uri)
            context.startActivity(intent)
        }
    }
}
