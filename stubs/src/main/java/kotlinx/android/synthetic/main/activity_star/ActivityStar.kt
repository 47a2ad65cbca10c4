/*
 * Stands in for the properties the Kotlin Android Extensions plugin generated for layout
 * activity_star (kotlinx.android.synthetic.main.activity_star.*): the plugin is not served for this
 * build. Each property finds its view by id in the activity, as the generated code did.
 */
@file:Suppress("ObjectPropertyName")

package kotlinx.android.synthetic.main.activity_star

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravibex.daniao.R

/**
 * Each property reruns findViewById whenever it is read, while the plugin's versions returned a
 * cached view after the first search; no Fragment variants are declared here.
 */
val Activity.btn_detail_year_star: TextView get() = findViewById(R.id.btn_detail_year_star)
val Activity.fl_bg_full_head: FrameLayout get() = findViewById(R.id.fl_bg_full_head)
val Activity.iv_back: ImageView get() = findViewById(R.id.iv_back)
val Activity.ll_choose_star: LinearLayout get() = findViewById(R.id.ll_choose_star)
val Activity.ll_today_star: LinearLayout get() = findViewById(R.id.ll_today_star)
val Activity.rb_today_star: RadioButton get() = findViewById(R.id.rb_today_star)
val Activity.rg_star: RadioGroup get() = findViewById(R.id.rg_star)
val Activity.rv_star: RecyclerView get() = findViewById(R.id.rv_star)
val Activity.tv_color_star: TextView get() = findViewById(R.id.tv_color_star)
val Activity.tv_detail_month_star: TextView get() = findViewById(R.id.tv_detail_month_star)
val Activity.tv_detail_today_star: TextView get() = findViewById(R.id.tv_detail_today_star)
val Activity.tv_fraction_star: TextView get() = findViewById(R.id.tv_fraction_star)
val Activity.tv_number_star: TextView get() = findViewById(R.id.tv_number_star)
val Activity.tv_object_star: TextView get() = findViewById(R.id.tv_object_star)
val Activity.tv_star: TextView get() = findViewById(R.id.tv_star)
val Activity.tv_time_star: TextView get() = findViewById(R.id.tv_time_star)
val Activity.tv_title_left: TextView get() = findViewById(R.id.tv_title_left)
