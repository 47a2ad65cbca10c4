/*
 * Stands in for the properties the Kotlin Android Extensions plugin generated for layout
 * activity_bind_phone (kotlinx.android.synthetic.main.activity_bind_phone.*): the plugin is not served for this
 * build. Each property finds its view by id in the activity, as the generated code did.
 */
@file:Suppress("ObjectPropertyName")

package kotlinx.android.synthetic.main.activity_bind_phone

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.landario.common_dealer.widget.NoDoubleClickButton
import com.dravibex.daniao.R

/**
 * No cache here: each access repeats findViewById, while the plugin's getters reused the view
 * found first.
 */
val Activity.btn_code_bind_phone: NoDoubleClickButton get() = findViewById(R.id.btn_code_bind_phone)
val Activity.btn_save_bind_phone: NoDoubleClickButton get() = findViewById(R.id.btn_save_bind_phone)
val Activity.et_code_bind_phone: EditText get() = findViewById(R.id.et_code_bind_phone)
val Activity.et_phone_bind_phone: EditText get() = findViewById(R.id.et_phone_bind_phone)
val Activity.iv_back: ImageView get() = findViewById(R.id.iv_back)
val Activity.tv_title: TextView get() = findViewById(R.id.tv_title)
