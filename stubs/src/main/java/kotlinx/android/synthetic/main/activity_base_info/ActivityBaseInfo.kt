/*
 * Stands in for the properties the Kotlin Android Extensions plugin generated for layout
 * activity_base_info (kotlinx.android.synthetic.main.activity_base_info.*): the plugin is not served for this
 * build. Each property finds its view by id in the activity, as the generated code did.
 */
@file:Suppress("ObjectPropertyName")

package kotlinx.android.synthetic.main.activity_base_info

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dravibex.daniao.R

/**
 * Each read runs findViewById anew, where the plugin cached found views per activity; the plugin's
 * Fragment receivers do not exist here.
 */
val Activity.fl_address_base_info: FrameLayout get() = findViewById(R.id.fl_address_base_info)
val Activity.fl_ali_base_info: FrameLayout get() = findViewById(R.id.fl_ali_base_info)
val Activity.fl_birth_base_info: FrameLayout get() = findViewById(R.id.fl_birth_base_info)
val Activity.fl_phone_base_info: FrameLayout get() = findViewById(R.id.fl_phone_base_info)
val Activity.fl_sex_base_info: FrameLayout get() = findViewById(R.id.fl_sex_base_info)
val Activity.fl_wechat_base_info: FrameLayout get() = findViewById(R.id.fl_wechat_base_info)
val Activity.iv_back: ImageView get() = findViewById(R.id.iv_back)
val Activity.tv_address_base_info: TextView get() = findViewById(R.id.tv_address_base_info)
val Activity.tv_birth_base_info: TextView get() = findViewById(R.id.tv_birth_base_info)
val Activity.tv_name_ali_base_info: TextView get() = findViewById(R.id.tv_name_ali_base_info)
val Activity.tv_name_phone_base_info: TextView get() = findViewById(R.id.tv_name_phone_base_info)
val Activity.tv_name_wechat_base_info: TextView get() = findViewById(R.id.tv_name_wechat_base_info)
val Activity.tv_sex_base_info: TextView get() = findViewById(R.id.tv_sex_base_info)
val Activity.tv_title: TextView get() = findViewById(R.id.tv_title)
