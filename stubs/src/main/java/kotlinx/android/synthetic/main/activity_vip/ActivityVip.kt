/*
 * Stands in for the properties the Kotlin Android Extensions plugin generated for layout
 * activity_vip (kotlinx.android.synthetic.main.activity_vip.*): the plugin is not served for this
 * build. Each property finds its view by id in the activity, as the generated code did.
 */
@file:Suppress("ObjectPropertyName")

package kotlinx.android.synthetic.main.activity_vip

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dravibex.daniao.R

/**
 * Each read searches again for the view, while the plugin's properties served it from a
 * per-activity cache.
 */
val Activity.btn_small_vip_vip: Button get() = findViewById(R.id.btn_small_vip_vip)
val Activity.btn_vip_vip: Button get() = findViewById(R.id.btn_vip_vip)
val Activity.full_head_vip: View get() = findViewById(R.id.full_head_vip)
val Activity.iv_back: ImageView get() = findViewById(R.id.iv_back)
val Activity.iv_head_vip: ImageView get() = findViewById(R.id.iv_head_vip)
val Activity.iv_vip_vip: ImageView get() = findViewById(R.id.iv_vip_vip)
val Activity.srl_vip: SmartRefreshLayout get() = findViewById(R.id.srl_vip)
val Activity.tv_phone_vip: TextView get() = findViewById(R.id.tv_phone_vip)
val Activity.tv_time_vip: TextView get() = findViewById(R.id.tv_time_vip)
val Activity.tv_title_left: TextView get() = findViewById(R.id.tv_title_left)
