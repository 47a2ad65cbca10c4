/*
 * Stands in for the properties the Kotlin Android Extensions plugin generated for layout
 * activity_lottery (kotlinx.android.synthetic.main.activity_lottery.*): the plugin is not served for this
 * build. Each property finds its view by id in the activity, as the generated code did.
 */
@file:Suppress("ObjectPropertyName")

package kotlinx.android.synthetic.main.activity_lottery

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.dravibex.daniao.custom.LotteryView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dravibex.daniao.R

/**
 * Every read here repeats findViewById; the plugin kept each found view in a cache on the
 * activity.
 */
val Activity.full_head: View get() = findViewById(R.id.full_head)
val Activity.iv_back: ImageView get() = findViewById(R.id.iv_back)
val Activity.ll_light_bottom: LinearLayout get() = findViewById(R.id.ll_light_bottom)
val Activity.ll_light_left: LinearLayout get() = findViewById(R.id.ll_light_left)
val Activity.ll_light_right: LinearLayout get() = findViewById(R.id.ll_light_right)
val Activity.ll_light_top: LinearLayout get() = findViewById(R.id.ll_light_top)
val Activity.lv_lottery: LotteryView get() = findViewById(R.id.lv_lottery)
val Activity.srl_lottery: SmartRefreshLayout get() = findViewById(R.id.srl_lottery)
val Activity.tv_times_lottery: TextView get() = findViewById(R.id.tv_times_lottery)
