/*
 * Stands in for the properties the Kotlin Android Extensions plugin generated for layout
 * activity_dream (kotlinx.android.synthetic.main.activity_dream.*): the plugin is not served for this
 * build. Each property finds its view by id in the activity, as the generated code did.
 */
@file:Suppress("ObjectPropertyName")

package kotlinx.android.synthetic.main.activity_dream

import android.app.Activity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dravibex.daniao.custom.SearchDreamView
import com.dravibex.daniao.R

/**
 * Each getter here looks its view up again on every call, unlike the plugin, which stored views in
 * a cache on the activity; repeated reads each pay for a search of the view tree.
 */
val Activity.dsv_dream: SearchDreamView get() = findViewById(R.id.dsv_dream)
val Activity.fl_bg_default_head: FrameLayout get() = findViewById(R.id.fl_bg_default_head)
val Activity.iv_back: ImageView get() = findViewById(R.id.iv_back)
val Activity.iv_empty_dream: ImageView get() = findViewById(R.id.iv_empty_dream)
val Activity.ll_hot_search_dream: LinearLayout get() = findViewById(R.id.ll_hot_search_dream)
val Activity.rv_result_dream: RecyclerView get() = findViewById(R.id.rv_result_dream)
val Activity.tv_eight_dream: TextView get() = findViewById(R.id.tv_eight_dream)
val Activity.tv_elven_dream: TextView get() = findViewById(R.id.tv_elven_dream)
val Activity.tv_empty_dream: TextView get() = findViewById(R.id.tv_empty_dream)
val Activity.tv_five_dream: TextView get() = findViewById(R.id.tv_five_dream)
val Activity.tv_four_dream: TextView get() = findViewById(R.id.tv_four_dream)
val Activity.tv_nine_dream: TextView get() = findViewById(R.id.tv_nine_dream)
val Activity.tv_one_dream: TextView get() = findViewById(R.id.tv_one_dream)
val Activity.tv_seven_dream: TextView get() = findViewById(R.id.tv_seven_dream)
val Activity.tv_six_dream: TextView get() = findViewById(R.id.tv_six_dream)
val Activity.tv_ten_dream: TextView get() = findViewById(R.id.tv_ten_dream)
val Activity.tv_three_dream: TextView get() = findViewById(R.id.tv_three_dream)
val Activity.tv_title: TextView get() = findViewById(R.id.tv_title)
val Activity.tv_two_dream: TextView get() = findViewById(R.id.tv_two_dream)
