/*
 * Stands in for the properties the Kotlin Android Extensions plugin generated for layout
 * activity_bill_detail (kotlinx.android.synthetic.main.activity_bill_detail.*): the plugin is not served for this
 * build. Each property finds its view by id in the activity, as the generated code did.
 */
@file:Suppress("ObjectPropertyName")

package kotlinx.android.synthetic.main.activity_bill_detail

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.dravibex.daniao.R

/**
 * Every read searches the views again; the plugin cached them after the first lookup.
 */
val Activity.iv_back: ImageView get() = findViewById(R.id.iv_back)
val Activity.mvp_bill_detail: ViewPager get() = findViewById(R.id.mvp_bill_detail)
val Activity.tl_bill_detail: SlidingTabLayout get() = findViewById(R.id.tl_bill_detail)
val Activity.tv_title: TextView get() = findViewById(R.id.tv_title)
