/*
 * On first start and on pull to refresh, loads four independent pieces: the rolling reward tips,
 * the top inviters, the user's totals and the share link. Each presenter answer lands in its own
 * view callback, which refills a list owned here or sets text. The share button depends on the
 * stored link: without it, a click only asks for the link again; with it, a click opens the system
 * share sheet. The rolling list is started once it has rows and is stopped in onDestroy.
 */
package com.dravibex.daniao.ui.main.mine.invite

import android.content.Intent
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.common_dealer.base.BaseKotlinActivity
import com.landario.common_dealer.entity.InviteAutoBean
import com.landario.common_dealer.entity.InviteBoardBean
import com.landario.common_dealer.entity.InviteInfoBean
import com.landario.common_dealer.entity.InviteUrlBean
import com.landario.common_dealer.manager.GotoManager
import com.landario.common_dealer.utils.ToastUtil
import com.dravibex.daniao.R
import com.dravibex.daniao.adapter.InviteBoardAdapter
import com.dravibex.daniao.binding.InviteBinding

/**
 * 邀请好友: the rolling list of recent invite rewards, the user's totals, the board of top
 * inviters, sharing the invite link, the poster page and the income page. Pull to refresh reloads.
 */
class InviteActivity : BaseKotlinActivity<InviteContract.InviteContractPresenter>(), InviteContract.InviteContractView {
    private var binding: InviteBinding? = null
    private val autoList = mutableListOf<InviteAutoBean>()
    private val boardList = mutableListOf<InviteBoardBean>()
    private var autoAdapter: BaseQuickAdapter<InviteAutoBean, BaseViewHolder>? = null
    private var boardAdapter: InviteBoardAdapter? = null
    /**
     * Set only by showInviteShareUrl. It is null until that answer arrives, and while it is null
     * or empty the share button fetches instead of sharing.
     */
    private var shareUrl: String? = null

    override fun initLayout() {
        binding = InviteBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
    }

    override fun initView() {
        val b = binding!!
        b.titleBar.tvTitle.text = "邀请好友"
        autoAdapter = object : BaseQuickAdapter<InviteAutoBean, BaseViewHolder>(R.layout.item_invite_auto, autoList) {
            override fun convert(holder: BaseViewHolder, item: InviteAutoBean) {
                holder.setText(R.id.tv_tip_item_invite_auto, item.content)
                // Glide loads each face image with the adapter's context into the row's image
                // view.
                Glide.with(context).load(item.faceUrl).into(holder.getView<ImageView>(R.id.iv_head_item_invite_auto))
            }
        }
        b.rvInviteFriend.layoutManager = LinearLayoutManager(this)
        b.rvInviteFriend.adapter = autoAdapter
        boardAdapter = InviteBoardAdapter(R.layout.item_invite_board, boardList)
        b.rvPondSelector.layoutManager = LinearLayoutManager(this)
        b.rvPondSelector.adapter = boardAdapter
    }

    override fun initListener() {
        val b = binding!!
        b.titleBar.ivBack.setOnClickListener { finish() }
        b.refreshInviteFriend.setOnRefreshListener { loadAll() }
        b.tvAudit.setOnClickListener { GotoManager.toIncome(this) }
        b.btnCancel.setOnClickListener { GotoManager.toPoster(this) }
        b.btnSure.setOnClickListener {
            // Copied to a local so that the empty check and the intent use the same value.
            val url = shareUrl
            if (url.isNullOrEmpty()) {
                // The click that fetches the link does not share it. The user has to tap again
                // after the answer arrives.
                mPresenter?.getInviteShareUrl()
            } else {
                // Sends the link as plain text through the system chooser, so any app that takes
                // text can receive it.
                val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
                startActivity(Intent.createChooser(send, "邀请好友"))
            }
        }
    }

    override fun initPresenter() {
        mPresenter = InvitePresenter()
        mPresenter?.attachView(this)
    }

    override fun initPermission() {}

    /**
     * Loaded here, not in onResume, so coming back from the income or poster page does not reload
     * the screen.
     */
    override fun initData() {
        loadAll()
    }

    private fun loadAll() {
        mPresenter?.getInviteAutoList()
        mPresenter?.getInviteBoardList()
        mPresenter?.getInviteInfo()
        mPresenter?.getInviteShareUrl()
    }

    override fun showInviteAutoList(list: List<*>?) {
        autoList.clear()
        // The contract hands over an untyped list. Only InviteAutoBean elements are kept and
        // others are dropped. A null list leaves the tips empty.
        list?.filterIsInstance<InviteAutoBean>()?.let { autoList.addAll(it) }
        autoAdapter?.notifyDataSetChanged()
        // start is called only when there are rows. An empty answer leaves the view as it was.
        if (autoList.isNotEmpty()) binding?.rvInviteFriend?.start()
    }

    override fun showInviteBoardList(list: List<*>?) {
        boardList.clear()
        list?.filterIsInstance<InviteBoardBean>()?.let { boardList.addAll(it) }
        boardAdapter?.notifyDataSetChanged()
    }

    override fun showInviteInfo(bean: InviteInfoBean?) {
        val b = binding ?: return
        // Only the totals answer ends the pull to refresh, and it does so even when the bean is
        // null.
        b.refreshInviteFriend.finishRefresh()
        if (bean == null) return
        b.tvAll.text = "${bean.goldIncomeAll}"
        // Today's direct and indirect rewards are added, for example 3 and 2 show 5. The next
        // field shows the all-time direct plus indirect invite counts.
        b.tvDay.text = "${bean.directUserRewardToday + bean.indirectUserRewardToday}"
        b.tvMonth.text = "${bean.directUserCountAll + bean.indirectUserCountAll}"
    }

    override fun showInviteShareUrl(bean: InviteUrlBean?) {
        // A null bean clears the stored link, so the next share click fetches it again.
        shareUrl = bean?.url
        binding?.tvTitle?.text = bean?.url
    }

    override fun onDestroy() {
        // Stopped before super.onDestroy, while the binding still holds the view.
        binding?.rvInviteFriend?.stop()
        super.onDestroy()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {}
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {}
    override fun onRationaleAccepted(requestCode: Int) {}
    override fun onRationaleDenied(requestCode: Int) {}

    override fun showLoadingView() {}

    override fun showDismissView() {
        binding?.refreshInviteFriend?.finishRefresh()
    }

    override fun showToastMsg(msg: String?) {
        ToastUtil.shortShow(this, msg)
    }
}
