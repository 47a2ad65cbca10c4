// Stand-in for the view properties that the Kotlin Android Extensions plugin generated for
// layout fragment_find (kotlinx.android.synthetic.main.fragment_find.*); the plugin is not served for this
// build. Each property finds its view by id in the fragment's view.
package kotlinx.android.synthetic.main.fragment_find

import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.dravibex.daniao.R

/**
 * These properties differ from the plugin's in two ways. The plugin's properties cache each view
 * and give null when the fragment has no view or the id is absent. These search the view tree on
 * every read and throw instead: requireView throws IllegalStateException before onCreateView or
 * after onDestroyView, and requireViewById throws IllegalArgumentException for an id that is not
 * in the view.
 */
val Fragment.app_bar_find: com.google.android.material.appbar.AppBarLayout
    get() = ViewCompat.requireViewById(requireView(), R.id.app_bar_find)

val Fragment.ll_head_find: android.widget.LinearLayout
    get() = ViewCompat.requireViewById(requireView(), R.id.ll_head_find)

val Fragment.fl_inside_head_find: android.widget.FrameLayout
    get() = ViewCompat.requireViewById(requireView(), R.id.fl_inside_head_find)

val Fragment.fl_adv_find: android.widget.FrameLayout
    get() = ViewCompat.requireViewById(requireView(), R.id.fl_adv_find)

val Fragment.fl_adv_in_find: android.widget.FrameLayout
    get() = ViewCompat.requireViewById(requireView(), R.id.fl_adv_in_find)

val Fragment.fl_new_find: android.widget.FrameLayout
    get() = ViewCompat.requireViewById(requireView(), R.id.fl_new_find)

val Fragment.tv_top_time_find: android.widget.TextView
    get() = ViewCompat.requireViewById(requireView(), R.id.tv_top_time_find)

val Fragment.tv_date_find: android.widget.TextView
    get() = ViewCompat.requireViewById(requireView(), R.id.tv_date_find)

val Fragment.tv_big_time_find: android.widget.TextView
    get() = ViewCompat.requireViewById(requireView(), R.id.tv_big_time_find)

val Fragment.tv_good_find: android.widget.TextView
    get() = ViewCompat.requireViewById(requireView(), R.id.tv_good_find)

val Fragment.tv_bad_find: android.widget.TextView
    get() = ViewCompat.requireViewById(requireView(), R.id.tv_bad_find)

val Fragment.tv_small_find: android.widget.TextView
    get() = ViewCompat.requireViewById(requireView(), R.id.tv_small_find)

val Fragment.tv_week_find: android.widget.TextView
    get() = ViewCompat.requireViewById(requireView(), R.id.tv_week_find)

val Fragment.tv_temperature_find: android.widget.TextView
    get() = ViewCompat.requireViewById(requireView(), R.id.tv_temperature_find)

val Fragment.tv_weather_find: android.widget.TextView
    get() = ViewCompat.requireViewById(requireView(), R.id.tv_weather_find)

val Fragment.tv_temperature_more_find: android.widget.TextView
    get() = ViewCompat.requireViewById(requireView(), R.id.tv_temperature_more_find)

val Fragment.tv_address_find: android.widget.TextView
    get() = ViewCompat.requireViewById(requireView(), R.id.tv_address_find)

val Fragment.iv_eight_find: android.widget.ImageView
    get() = ViewCompat.requireViewById(requireView(), R.id.iv_eight_find)

val Fragment.btn_back_find: android.widget.Button
    get() = ViewCompat.requireViewById(requireView(), R.id.btn_back_find)

val Fragment.rv_lucky_find: androidx.recyclerview.widget.RecyclerView
    get() = ViewCompat.requireViewById(requireView(), R.id.rv_lucky_find)
