/*
 * Shows ringtone categories in a horizontal list and the chosen category's ringtones in a vertical
 * list, and plays one ringtone at a time. initData asks the presenter for categories. showRings
 * fills the top list and opens the first category, and openSection asks for its ringtones, which
 * arrive in showRingSongs. A tap on a ringtone goes through togglePlay, which always stops the
 * current player first, so at most one MediaPlayer exists. The adapter draws the play and isOpen
 * flags on the song beans, and every change to them is followed by notifyDataSetChanged.
 */
package com.dravibex.daniao.ui.main.ring

import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.common_dealer.base.BaseKotlinFragment
import com.landario.common_dealer.entity.RingBean
import com.landario.common_dealer.entity.RingSongBean
import com.landario.common_dealer.utils.LogUtils
import com.landario.common_dealer.utils.ToastUtil
import com.dravibex.daniao.R
import com.dravibex.daniao.adapter.RingSongAdapter
import com.dravibex.daniao.binding.FragmentRingBinding

/**
 * 来电铃声: the categories in a row on top, the chosen category's ringtones below. Tapping a
 * ringtone opens its row and plays it; tapping it again stops it.
 */
class RingtoneFragment : BaseKotlinFragment<RingSongContract.RingSongContractPresenter>(), RingSongContract.RingSongView {
    /**
     * instance is set in initView. onDestroyView clears it only while it still points at this
     * page, so a newer page's registration is not wiped.
     */
    companion object {
        /** The page MainActivity stops when another tab shows. */
        var instance: RingtoneFragment? = null
    }

    private var binding: FragmentRingBinding? = null
    /**
     * These lists are handed to the adapters by reference. They are cleared and refilled in place,
     * so the adapters always see the current data.
     */
    private val types: MutableList<RingBean.ColsBean> = ArrayList()
    private val songs: MutableList<RingSongBean> = ArrayList()
    private var typeAdapter: RingTypeAdapter? = null
    private var songAdapter: RingSongAdapter? = null
    /**
     * section is the category whose ringtones show; pull-to-refresh reuses it. player is the one
     * live player, null whenever nothing plays or loads.
     */
    private var section: RingBean.ColsBean? = null
    private var player: MediaPlayer? = null

    override fun initLayout(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = FragmentRingBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun initView() {
        instance = this
        typeAdapter = RingTypeAdapter(types)
        binding!!.recyclerFirst.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
        binding!!.recyclerFirst.adapter = typeAdapter
        typeAdapter!!.setOnItemClickListener { _, _, position -> openSection(types[position]) }

        songAdapter = RingSongAdapter(R.layout.item_ring_song, songs)
        binding!!.recyclerSecond.layoutManager = LinearLayoutManager(mActivity)
        binding!!.recyclerSecond.adapter = songAdapter
        songAdapter!!.setOnItemClickListener { _, _, position -> togglePlay(songs[position]) }
        // Refresh reloads the open category, and does nothing before any category has been opened.
        binding!!.refreshLayout.setOnRefreshListener { section?.let { openSection(it) } }
    }

    override fun initPresenter() {
        mPresenter = RingPresenter()
        mPresenter?.attachView(this)
    }

    override fun initPermission() {
    }

    override fun initData() {
        mPresenter?.loadRings()
    }

    override fun isVisibleCreated() {
        LogUtils.e("fragment+++", "RingtoneFragment")
    }

    /**
     * Playback stops before the switch, so a ringtone from the old list cannot keep playing. The
     * request always asks for page "1" with a size of "20", and a null id or callRingIds is sent
     * as an empty string.
     */
    private fun openSection(col: RingBean.ColsBean) {
        stopPlayback()
        section = col
        mPresenter?.loadRingSongs("1", "20", col.id ?: "", col.callRingIds ?: "")
    }

    override fun showRings(cols: List<*>?) {
        types.clear()
        // A null list empties the categories, and items that are not ColsBean are dropped instead
        // of failing a cast.
        cols?.filterIsInstance<RingBean.ColsBean>()?.let { types.addAll(it) }
        typeAdapter?.notifyDataSetChanged()
        // The first category opens by itself, so the lower list fills without a tap.
        if (types.isNotEmpty()) {
            openSection(types[0])
        }
    }

    override fun showRingSongs(list: List<*>) {
        songs.clear()
        songs.addAll(list.filterIsInstance<RingSongBean>())
        songAdapter?.notifyDataSetChanged()
        // Ends a running pull-to-refresh spinner, if there is one.
        binding?.refreshLayout?.finishRefresh()
    }

    private fun togglePlay(song: RingSongBean) {
        // wasPlaying is read before stopPlayback, which clears every play flag. Example: tapping
        // the song that plays gives true, so it only stops. Tapping another song gives false, so
        // the old one stops and the new one starts.
        val wasPlaying = song.play
        stopPlayback()
        // Exactly the tapped row is marked open, even when the tap only stops it.
        for (s in songs) {
            s.isOpen = s === song
        }
        if (!wasPlaying) {
            song.play = true
            try {
                player = MediaPlayer().apply {
                    setDataSource(song.url)
                    // prepareAsync returns at once. Playback starts only in the prepared callback,
                    // and when the sound completes, the rows are reset through stopPlayback.
                    setOnPreparedListener { it.start() }
                    setOnCompletionListener { stopPlayback() }
                    prepareAsync()
                }
            } catch (e: Exception) {
                LogUtils.e("RingtoneFragment", e.toString())
            }
        }
        songAdapter?.notifyDataSetChanged()
    }

    /** Stops the ringtone that plays, if any, and shows every row as stopped. */
    fun stopPlayback() {
        // stop() throws IllegalStateException while the player is still preparing. The exception
        // is caught so that release() always runs.
        player?.let {
            try {
                it.stop()
            } catch (e: IllegalStateException) {
                // not started yet
            }
            it.release()
        }
        player = null
        // The list is redrawn only when a play flag actually changed.
        var changed = false
        for (s in songs) {
            if (s.play) {
                s.play = false
                changed = true
            }
        }
        if (changed) {
            songAdapter?.notifyDataSetChanged()
        }
    }

    override fun showLoadingView() {
    }

    override fun showDismissView() {
        binding?.refreshLayout?.finishRefresh()
    }

    override fun showToastMsg(msg: String?) {
        ToastUtil.shortShow(mActivity, msg)
    }

    override fun onDestroyView() {
        // The player is released together with the view, so no sound outlives the page.
        stopPlayback()
        if (instance === this) {
            instance = null
        }
        super.onDestroyView()
    }

    /** One category: picture and name (item_ring_type). */
    private class RingTypeAdapter(data: MutableList<RingBean.ColsBean>) :
        BaseQuickAdapter<RingBean.ColsBean, BaseViewHolder>(R.layout.item_ring_type, data) {
        /**
         * Glide shows the placeholder picture while the category image loads.
         */
        override fun convert(holder: BaseViewHolder, item: RingBean.ColsBean) {
            holder.setText(R.id.tv_item_ring_type, item.name)
            Glide.with(context).load(item.imgurl).placeholder(R.drawable.ring_bg_no_picture)
                .into(holder.getView<ImageView>(R.id.iv_item_ring_type))
        }
    }
}
