/*
 * Dialog that shows a three-column grid built from the parallel arrays Constant.STAR and
 * Constant.STAR_TIME. Tapping a cell passes that cell's bean to the callback and closes the
 * dialog.
 */
package com.dravibex.daniao.dialog

import android.content.Context
import android.view.View
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import com.landario.common_dealer.Constant
import com.landario.common_dealer.callback.DialogCallBack
import com.landario.common_dealer.dialog.BaseDialog
import com.landario.common_dealer.entity.DialogStarBean
import com.dravibex.daniao.R
import com.dravibex.daniao.ui.adapter.DialogStarAdapter
import com.dravibex.daniao.binding.DialogStarBinding

class StarDialog(context: Context, gravity: Int, back: DialogCallBack?) : BaseDialog<DialogStarBinding>(context, gravity, back) {

    private fun initAdapter() {
        val list = mutableListOf<DialogStarBean>()
        // Loops over STAR's indices, so STAR_TIME must be at least as long as STAR or the lookup
        // throws.
        for (i in Constant.STAR.indices) {
            val bean = DialogStarBean()
            bean.name = Constant.STAR[i]
            bean.time = Constant.STAR_TIME[i]
            list.add(bean)
        }
        val adapter = DialogStarAdapter(R.layout.item_dialog_star, list)
        // getLayout assigns mBinding before init runs, so these safe calls find the grid.
        mBinding?.recyclerView?.layoutManager = GridLayoutManager(context, 3)
        mBinding?.recyclerView?.adapter = adapter

        // The position indexes the same list the adapter was built from, so it picks the tapped
        // bean.
        adapter.setOnItemClickListener { _, _, position ->
            callBack.onClick(list[position])
            dismiss()
        }
    }

    override fun getLayout(): View {
        mBinding = DialogStarBinding.inflate(layoutInflater)
        return mBinding!!.root
    }

    override fun init() {
        initAdapter()
    }

    override fun initLayout(layoutParams: WindowManager.LayoutParams) {
    }

}
