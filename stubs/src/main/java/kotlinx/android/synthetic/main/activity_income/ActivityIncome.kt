/*
 * Stands in for the properties the Kotlin Android Extensions plugin generated for layout
 * activity_income (kotlinx.android.synthetic.main.activity_income.*): the plugin is not served for this
 * build. Each property finds its view by id in the activity, as the generated code did.
 */
@file:Suppress("ObjectPropertyName")

package kotlinx.android.synthetic.main.activity_income

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.dravibex.daniao.R

/**
 * Unlike the plugin's cached properties, each of these searches the activity's view tree on every
 * read, and they are declared only on Activity, so a Fragment cannot use them as it could the
 * plugin's.
 */
val Activity.full_head_income: View get() = findViewById(R.id.full_head_income)
val Activity.iv_back: ImageView get() = findViewById(R.id.iv_back)
val Activity.iv_history_income: ImageView get() = findViewById(R.id.iv_history_income)
val Activity.ll_history_income: LinearLayout get() = findViewById(R.id.ll_history_income)
val Activity.rv_income: RecyclerView get() = findViewById(R.id.rv_income)
val Activity.srl_income: SmartRefreshLayout get() = findViewById(R.id.srl_income)
val Activity.tv_all_income: TextView get() = findViewById(R.id.tv_all_income)
val Activity.tv_direct_coin_income: TextView get() = findViewById(R.id.tv_direct_coin_income)
val Activity.tv_direct_num_income: TextView get() = findViewById(R.id.tv_direct_num_income)
val Activity.tv_gold_income: TextView get() = findViewById(R.id.tv_gold_income)
val Activity.tv_title_center: TextView get() = findViewById(R.id.tv_title_center)
val Activity.tv_today_direct_coin_income: TextView get() = findViewById(R.id.tv_today_direct_coin_income)
val Activity.tv_today_direct_num_income: TextView get() = findViewById(R.id.tv_today_direct_num_income)
val Activity.tv_today_un_direct_coin_income: TextView get() = findViewById(R.id.tv_today_un_direct_coin_income)
val Activity.tv_today_un_direct_num_income: TextView get() = findViewById(R.id.tv_today_un_direct_num_income)
val Activity.tv_un_direct_coin_income: TextView get() = findViewById(R.id.tv_un_direct_coin_income)
val Activity.tv_un_direct_num_income: TextView get() = findViewById(R.id.tv_un_direct_num_income)
val Activity.tv_yesterday_direct_coin_income: TextView get() = findViewById(R.id.tv_yesterday_direct_coin_income)
val Activity.tv_yesterday_direct_num_income: TextView get() = findViewById(R.id.tv_yesterday_direct_num_income)
val Activity.tv_yesterday_un_direct_coin_income: TextView get() = findViewById(R.id.tv_yesterday_un_direct_coin_income)
val Activity.tv_yesterday_un_direct_num_income: TextView get() = findViewById(R.id.tv_yesterday_un_direct_num_income)
