// Stand-in for the view properties that the Kotlin Android Extensions plugin generated for
// layout fragment_mine (kotlinx.android.synthetic.main.fragment_mine.*); the plugin is not served for this
// build. Each property finds its view by id in the fragment's view.
package kotlinx.android.synthetic.main.fragment_mine

import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import com.dravibex.daniao.R

/**
 * The plugin caches each found view per fragment and gives null when the fragment has no view or
 * the id is missing. These properties keep no cache and search the view tree again on every read,
 * so code that reads one repeatedly, such as in a loop or a refresh callback, should hold it in a
 * local val. They throw rather than give null: IllegalStateException from requireView outside the
 * onCreateView–onDestroyView window, and IllegalArgumentException from requireViewById for an id
 * that is not in the fragment's view.
 */
val Fragment.iv_head_mine: android.widget.ImageView
    get() = ViewCompat.requireViewById(requireView(), R.id.iv_head_mine)

val Fragment.iv_vip_mine: android.widget.ImageView
    get() = ViewCompat.requireViewById(requireView(), R.id.iv_vip_mine)

val Fragment.iv_partner_mine: android.widget.ImageView
    get() = ViewCompat.requireViewById(requireView(), R.id.iv_partner_mine)

val Fragment.iv_more_mine: android.widget.ImageView
    get() = ViewCompat.requireViewById(requireView(), R.id.iv_more_mine)

val Fragment.tv_phone_mine: android.widget.TextView
    get() = ViewCompat.requireViewById(requireView(), R.id.tv_phone_mine)

val Fragment.btv_id_mine: android.widget.TextView
    get() = ViewCompat.requireViewById(requireView(), R.id.btv_id_mine)

val Fragment.tv_nickname_mine: android.widget.TextView
    get() = ViewCompat.requireViewById(requireView(), R.id.tv_nickname_mine)

val Fragment.tv_master_id: android.widget.TextView
    get() = ViewCompat.requireViewById(requireView(), R.id.tv_master_id)

val Fragment.tv_vip_tip_one_mine: android.widget.TextView
    get() = ViewCompat.requireViewById(requireView(), R.id.tv_vip_tip_one_mine)

val Fragment.tv_vip_tip_two_mine: android.widget.TextView
    get() = ViewCompat.requireViewById(requireView(), R.id.tv_vip_tip_two_mine)

val Fragment.tv_time_mine: android.widget.TextView
    get() = ViewCompat.requireViewById(requireView(), R.id.tv_time_mine)

val Fragment.tv_coin_mine: android.widget.TextView
    get() = ViewCompat.requireViewById(requireView(), R.id.tv_coin_mine)

val Fragment.tv_more_mine: android.widget.TextView
    get() = ViewCompat.requireViewById(requireView(), R.id.tv_more_mine)

val Fragment.v_phone_mine: android.view.View
    get() = ViewCompat.requireViewById(requireView(), R.id.v_phone_mine)

val Fragment.vf_good_product_mine: android.widget.ViewFlipper
    get() = ViewCompat.requireViewById(requireView(), R.id.vf_good_product_mine)

val Fragment.sfl_mine: com.scwang.smart.refresh.layout.SmartRefreshLayout
    get() = ViewCompat.requireViewById(requireView(), R.id.sfl_mine)

val Fragment.rv_health_mine: androidx.recyclerview.widget.RecyclerView
    get() = ViewCompat.requireViewById(requireView(), R.id.rv_health_mine)

val Fragment.rv_estimate_mine: androidx.recyclerview.widget.RecyclerView
    get() = ViewCompat.requireViewById(requireView(), R.id.rv_estimate_mine)

val Fragment.mdv_cpl_game_mine: com.cyrilia.task.widget.MyDragView
    get() = ViewCompat.requireViewById(requireView(), R.id.mdv_cpl_game_mine)

val Fragment.mdv_new_treasure_box_mine: com.cyrilia.task.widget.MyDragView
    get() = ViewCompat.requireViewById(requireView(), R.id.mdv_new_treasure_box_mine)

val Fragment.ib_setup_mine: android.widget.ImageButton
    get() = ViewCompat.requireViewById(requireView(), R.id.ib_setup_mine)

val Fragment.btn_vip_mine: android.widget.Button
    get() = ViewCompat.requireViewById(requireView(), R.id.btn_vip_mine)

val Fragment.ll_estimate_mine: android.widget.LinearLayout
    get() = ViewCompat.requireViewById(requireView(), R.id.ll_estimate_mine)

val Fragment.ll_health_mine: android.widget.LinearLayout
    get() = ViewCompat.requireViewById(requireView(), R.id.ll_health_mine)

val Fragment.ll_one_cash: android.widget.LinearLayout
    get() = ViewCompat.requireViewById(requireView(), R.id.ll_one_cash)

val Fragment.ll_time_mine: android.widget.LinearLayout
    get() = ViewCompat.requireViewById(requireView(), R.id.ll_time_mine)

val Fragment.ll_coin_mine: android.widget.LinearLayout
    get() = ViewCompat.requireViewById(requireView(), R.id.ll_coin_mine)

val Fragment.ll_top_up_mine: android.widget.LinearLayout
    get() = ViewCompat.requireViewById(requireView(), R.id.ll_top_up_mine)

val Fragment.ll_exchange_mine: android.widget.LinearLayout
    get() = ViewCompat.requireViewById(requireView(), R.id.ll_exchange_mine)

val Fragment.ll_invite_mine: android.widget.LinearLayout
    get() = ViewCompat.requireViewById(requireView(), R.id.ll_invite_mine)

val Fragment.fl_good_product_mine: android.widget.FrameLayout
    get() = ViewCompat.requireViewById(requireView(), R.id.fl_good_product_mine)

val Fragment.fl_everyday_red_bag_mine: android.widget.FrameLayout
    get() = ViewCompat.requireViewById(requireView(), R.id.fl_everyday_red_bag_mine)

val Fragment.fl_my_red_bag_mine: android.widget.FrameLayout
    get() = ViewCompat.requireViewById(requireView(), R.id.fl_my_red_bag_mine)

val Fragment.fl_exchange_history: android.widget.FrameLayout
    get() = ViewCompat.requireViewById(requireView(), R.id.fl_exchange_history)

val Fragment.fl_task_history_mine: android.widget.FrameLayout
    get() = ViewCompat.requireViewById(requireView(), R.id.fl_task_history_mine)

val Fragment.fl_health_more: android.widget.FrameLayout
    get() = ViewCompat.requireViewById(requireView(), R.id.fl_health_more)
