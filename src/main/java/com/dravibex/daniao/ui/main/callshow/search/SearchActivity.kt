/*
 * Runs the ringtone search screen through its presenter: initData asks for the hot keywords, a
 * search from SearchRingView restarts at page 1, and each page of results comes back through
 * showRingSongs. The keyword, pageIndex and hasMore fields are shared by the listeners and the
 * view callbacks, so paging asks again with the stored keyword. The hot grid stays hidden once any
 * result arrives.
 */
package com.dravibex.daniao.ui.main.callshow.search

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.landario.common_dealer.base.BaseKotlinActivity
import com.landario.common_dealer.entity.RingSongBean
import com.landario.common_dealer.utils.ToastUtil
import com.dravibex.daniao.R
import com.dravibex.daniao.adapter.RingSongAdapter
import com.dravibex.daniao.binding.ActivitySearchBinding
import com.dravibex.daniao.custom.SearchRingView

/**
 * 铃声搜索: the hot keywords until the user searches, then the ringtones found, 20 a page; scrolling
 * to the end loads the next page. Tapping a ringtone opens or closes its row.
 */
class SearchActivity : BaseKotlinActivity<SearchContract.SearchContractPresenter>(), SearchContract.SearchView {
    private var binding: ActivitySearchBinding? = null
    private val keywords = mutableListOf<String>()
    private val songs = mutableListOf<RingSongBean>()
    private var songAdapter: RingSongAdapter? = null
    /**
     * The last searched text, reused for every later page.
     */
    private var keyword = ""
    private var pageIndex = 1
    private val pageSize = 20
    /**
     * True only after a full page arrives; it gates the next request and is cleared as soon as one
     * is sent.
     */
    private var hasMore = false

    override fun initLayout() {
        binding = ActivitySearchBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
    }

    override fun initView() {
        val b = binding!!
        val hotAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_search_hot, keywords) {
            override fun convert(holder: BaseViewHolder, item: String) {
                // layoutPosition starts at 0, so the first keyword shows rank 1.
                holder.setText(R.id.tv_name_item_search_hot, item)
                    .setText(R.id.tv_num_item_search_hot, "${holder.layoutPosition + 1}")
            }
        }
        hotAdapter.setOnItemClickListener { _, _, position -> b.searchRing.setSearchText(keywords[position]) }
        b.listOne.layoutManager = GridLayoutManager(this, 2)
        b.listOne.adapter = hotAdapter
        songAdapter = RingSongAdapter(R.layout.item_ring_song, songs)
        // Flips the tapped song's open flag and rebinds just that row, so the other rows keep
        // their state.
        songAdapter!!.setOnItemClickListener { _, _, position ->
            songs[position].isOpen = !songs[position].isOpen
            songAdapter!!.notifyItemChanged(position)
        }
        b.listTwo.layoutManager = LinearLayoutManager(this)
        b.listTwo.adapter = songAdapter
        // The results and the empty note both stay hidden until the first result arrives, leaving
        // the hot grid shown.
        b.listTwo.visibility = View.GONE
        b.textValue.visibility = View.GONE
    }

    override fun initListener() {
        val b = binding!!
        b.searchRing.setOnKeywordSearchListener(object : SearchRingView.KeywordSearchListener {
            override fun onKeywordSearch(text: String) {
                keyword = text
                // Resetting to page 1 makes showRingSongs clear the old results instead of
                // appending to them.
                pageIndex = 1
                mPresenter?.searchRingSongs(pageIndex.toString(), pageSize.toString(), keyword)
            }

            override fun onCancel() {
                finish()
            }
        })
        b.listTwo.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // More is loaded only once scrolling stops at the very bottom
                // (canScrollVertically(1) is false) and the last page was full.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && hasMore && !recyclerView.canScrollVertically(1)) {
                    // Cleared before the call so that more idle events at the bottom cannot
                    // request the same page again while it loads.
                    hasMore = false
                    pageIndex++
                    mPresenter?.searchRingSongs(pageIndex.toString(), pageSize.toString(), keyword)
                }
            }
        })
    }

    override fun initPresenter() {
        mPresenter = SearchPresenter()
        mPresenter?.attachView(this)
    }

    override fun initPermission() {}

    override fun initData() {
        mPresenter?.loadSearchKeywords()
    }

    override fun showSearchKeywords(callRingKey: List<String>?) {
        keywords.clear()
        callRingKey?.let { keywords.addAll(it) }
        binding?.listOne?.adapter?.notifyDataSetChanged()
    }

    override fun showRingSongs(ringSongs: List<*>) {
        val b = binding ?: return
        val found = ringSongs.filterIsInstance<RingSongBean>()
        // Page 1 is a new search, so the old list goes; later pages append.
        if (pageIndex == 1) {
            songs.clear()
        }
        songs.addAll(found)
        // A full page of 20 leaves more to fetch; a page of 7 ends paging until the next search.
        hasMore = found.size >= pageSize
        songAdapter?.notifyDataSetChanged()
        // The hot keywords give way to results from here on, even when the search found nothing.
        b.listOne.visibility = View.GONE
        b.listTwo.visibility = if (songs.isEmpty()) View.GONE else View.VISIBLE
        b.textValue.visibility = if (songs.isEmpty()) View.VISIBLE else View.GONE
        // The note is set every time but shows only when the list is empty.
        b.textValue.text = "没有找到相关铃声"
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
