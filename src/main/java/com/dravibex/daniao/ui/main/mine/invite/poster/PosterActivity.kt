/*
 * Fetches the posters on start and again on every share tap through requestSharePoster, whose flag
 * comes back unchanged in showPosters. With false, the answer only refills the list; with true, it
 * refills the list and then shares the picked poster's image URL as plain text. The pick is an
 * index into posters, kept in checked, and the adapter draws the check mark on the row whose
 * position equals it.
 */
package com.dravibex.daniao.ui.main.mine.invite.poster

import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.common_dealer.base.BaseKotlinActivity
import com.landario.common_dealer.entity.InvitePosterBean
import com.landario.common_dealer.utils.ToastUtil
import com.dravibex.daniao.R
import com.dravibex.daniao.binding.PosterActivityBinding

/**
 * 邀请海报: the user's invite posters to pick from; share asks for them again and sends the
 * picked one.
 */
class PosterActivity : BaseKotlinActivity<InvitePosterContract.InvitePosterPresenterContract>(), InvitePosterContract.InvitePosterView {
    private var binding: PosterActivityBinding? = null
    private val posters = mutableListOf<InvitePosterBean>()
    /**
     * Index of the picked poster. It starts at 0, so the first poster counts as picked until the
     * user taps another.
     */
    private var checked = 0
    private var adapter: BaseQuickAdapter<InvitePosterBean, BaseViewHolder>? = null

    override fun initLayout() {
        binding = PosterActivityBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
    }

    override fun initView() {
        val b = binding!!
        b.headPoster.tvTitle.text = "邀请海报"
        adapter = object : BaseQuickAdapter<InvitePosterBean, BaseViewHolder>(R.layout.item_poster, posters) {
            override fun convert(holder: BaseViewHolder, item: InvitePosterBean) {
                Glide.with(context).load(item.imgUrl).into(holder.getView<ImageView>(R.id.iv_pic_item_poster))
                // Only the row whose layout position equals checked shows the mark, so exactly one
                // mark shows after a full rebind.
                holder.setVisible(R.id.iv_check_item_poster, holder.layoutPosition == checked)
            }
        }
        adapter!!.setOnItemClickListener { _, _, position ->
            checked = position
            // The whole list is rebound so that the old mark is cleared as the new one is drawn.
            adapter!!.notifyDataSetChanged()
        }
        b.recyclerPoster.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        b.recyclerPoster.adapter = adapter
    }

    override fun initListener() {
        val b = binding!!
        b.headPoster.ivBack.setOnClickListener { finish() }
        b.llShare.setOnClickListener { mPresenter?.requestSharePoster(true) }
    }

    override fun initPresenter() {
        mPresenter = InvitePosterPresenter()
        mPresenter?.attachView(this)
    }

    override fun initPermission() {}

    override fun initData() {
        mPresenter?.requestSharePoster(false)
    }

    override fun showPosters(invitePosterBeanList: List<InvitePosterBean?>?, isToShare: Boolean) {
        posters.clear()
        invitePosterBeanList?.filterNotNull()?.let { posters.addAll(it) }
        // A shorter new list can leave the index past its end. For example, checked 4 with 3
        // posters resets to 0, which keeps posters[checked] below in range.
        if (checked >= posters.size) checked = 0
        adapter?.notifyDataSetChanged()
        // Null entries were dropped above, and an empty answer shares nothing even when sharing
        // was asked for.
        if (isToShare && posters.isNotEmpty()) {
            // Shares the image URL as text, not the image itself.
            val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, posters[checked].imgUrl)
            startActivity(Intent.createChooser(send, "分享海报"))
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {}
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {}
    override fun onRationaleAccepted(requestCode: Int) {}
    override fun onRationaleDenied(requestCode: Int) {}

    override fun showLoadingView() {
        if (!isFinishing) dialog?.show()
    }

    override fun showDismissView() {
        dialog?.dismiss()
    }

    override fun showToastMsg(msg: String?) {
        ToastUtil.shortShow(this, msg)
    }
}
