/*
 * Stands in for the properties the Kotlin Android Extensions plugin generated for layout
 * activity_secrecy (kotlinx.android.synthetic.main.activity_secrecy.*): the plugin is not served for this
 * build. Each property finds its view by id in the activity, as the generated code did.
 */
@file:Suppress("ObjectPropertyName")

package kotlinx.android.synthetic.main.activity_secrecy

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import com.dravibex.daniao.R

/**
 * These repeat findViewById on each read, where the plugin cached the first result.
 */
val Activity.btn_right: Button get() = findViewById(R.id.btn_right)
val Activity.iv_back: ImageView get() = findViewById(R.id.iv_back)
val Activity.swith_friend_secrecy: Switch get() = findViewById(R.id.swith_friend_secrecy)
val Activity.swith_recom_master_secrecy: Switch get() = findViewById(R.id.swith_recom_master_secrecy)
val Activity.swith_recom_secrecy: Switch get() = findViewById(R.id.swith_recom_secrecy)
val Activity.tv_title: TextView get() = findViewById(R.id.tv_title)
