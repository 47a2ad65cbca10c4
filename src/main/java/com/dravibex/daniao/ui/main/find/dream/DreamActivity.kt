/*
 * Runs a dream keyword search screen. A typed keyword, or the text of one of eleven preset views
 * copied into the search view, is sent to the presenter, and results come back through
 * showDreamKeywords. One list instance is shared with the adapter and refilled in place. The
 * isCancel flag lets a cancel outrank responses that arrive after it. Tapping a result row opens
 * its detail page by that row's id.
 */
package com.dravibex.daniao.ui.main.find.dream

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.landario.common_dealer.base.BaseKotlinActivity
import com.landario.common_dealer.entity.DreamKeywordBean
import com.landario.common_dealer.manager.GotoManager
import com.landario.common_dealer.utils.ToastUtil
import com.dravibex.daniao.R
import com.dravibex.daniao.adapter.DreamAdapter
import com.dravibex.daniao.custom.SearchDreamView
import kotlinx.android.synthetic.main.activity_dream.*

/**
 * @describe 查询梦象页面
 */
class DreamActivity : BaseKotlinActivity<DreamKeywordContract.DreamKeywordPresenter>(), DreamKeywordContract.DreamKeywordView {

    // Only assigned in initList and handed to the adapter as its data. Updates clear and refill
    // this same instance, so the adapter keeps reading it.
    private var dreamKeywordBeans: MutableList<DreamKeywordBean>? = null
    private var dreamAdapter: DreamAdapter? = null
    // Set by cancel and cleared by each new search. While it is set, showDreamKeywords drops
    // incoming results, so a request still in flight cannot bring the list back.
    private var isCancel:Boolean = false //点击取消

    override fun initPermission() {

    }


    override fun initData() {
        tv_title.text = "周公解梦"
        resources?.let {
            val color = it.getColor(R.color.light_yellow)
            fl_bg_default_head.setBackgroundColor(color)
        }
    }


    private fun initList(){
        dreamKeywordBeans = ArrayList()
    }

    // Needs initList to have run first. With a null list the adapter has no backing data, and
    // later addAll calls are skipped by the null-safe call.
    private fun initAdapter(){
        dreamAdapter = DreamAdapter(R.layout.item_dream, dreamKeywordBeans)
        rv_result_dream.layoutManager = LinearLayoutManager(this)
        rv_result_dream.adapter = dreamAdapter
        // Reads the bean at the clicked position of the shared list. If the list were null, the
        // null-safe chain would pass a null id on.
        dreamAdapter?.setOnItemClickListener {
                adapter, view, position ->
            GotoManager.toDreamDetail(this, dreamKeywordBeans?.get(position)?.id)
        }
    }


    override fun initLayout() {
        setContentView(R.layout.activity_dream)

        ImmersionBar.with(this)
            .reset()
            .statusBarColor(R.color.light_yellow)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.black)
            .init()
    }


    override fun initListener() {
        iv_back.setOnClickListener {
            finish()
        }

        dsv_dream.setOnKeywordSearchListener(object :SearchDreamView.KeywordSearchListener2{
            override fun onKeywordSearch(keyword: String) {
                // Reset before the request so that its response is shown.
                isCancel = false
                mPresenter?.getDreamKeywordList(keyword)
            }

            override fun onCancel() {
                isCancel = true
                // Empties the shared list in place and notifies the adapter. The screen then
                // returns to the hot search panel with both empty-state views hidden.
                dreamKeywordBeans?.let {
                    if (it.size>0) it.clear()
                }
                dreamAdapter?.notifyDataSetChanged()
                rv_result_dream.visibility = View.GONE
                ll_hot_search_dream.visibility = View.VISIBLE
                tv_empty_dream.visibility = View.GONE
                iv_empty_dream.visibility = View.GONE
            }
        })


        // Each preset view copies its own text into the search view. The eleven handlers differ
        // only in which view they read.
        tv_one_dream.setOnClickListener {
            dsv_dream.setKeyword(tv_one_dream.text.toString())//设置dsv_dream里面的内容
        }
        tv_two_dream.setOnClickListener {
            dsv_dream.setKeyword(tv_two_dream.text.toString())
        }
        tv_three_dream.setOnClickListener {
            dsv_dream.setKeyword(tv_three_dream.text.toString())
        }
        tv_four_dream.setOnClickListener {
            dsv_dream.setKeyword(tv_four_dream.text.toString())
        }
        tv_five_dream.setOnClickListener {
            dsv_dream.setKeyword(tv_five_dream.text.toString())
        }
        tv_six_dream.setOnClickListener {
            dsv_dream.setKeyword(tv_six_dream.text.toString())
        }
        tv_seven_dream.setOnClickListener {
            dsv_dream.setKeyword(tv_seven_dream.text.toString())
        }
        tv_eight_dream.setOnClickListener {
            dsv_dream.setKeyword(tv_eight_dream.text.toString())
        }
        tv_nine_dream.setOnClickListener {
            dsv_dream.setKeyword(tv_nine_dream.text.toString())
        }
        tv_ten_dream.setOnClickListener {
            dsv_dream.setKeyword(tv_ten_dream.text.toString())
        }
        tv_elven_dream.setOnClickListener {
            dsv_dream.setKeyword(tv_elven_dream.text.toString())
        }

    }

    override fun initPresenter() {
        mPresenter = DreamKeywordPresenterImpl()
        mPresenter?.attachView(this)
    }

    override fun initView() {
        // Order matters: initAdapter passes the list that initList creates.
        initList()
        initAdapter()
    }

    override fun showLoadingView() {

    }

    override fun showDismissView() {

    }

    override fun showToastMsg(msg: String?) {
        ToastUtil.shortShow(this, msg)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    }

    override fun onRationaleAccepted(requestCode: Int) {
    }

    override fun onRationaleDenied(requestCode: Int) {
    }

    override fun showDreamKeywords(dreamKeywordBeanList: List<DreamKeywordBean>?) {
        // Null and empty responses are handled alike: the hot search panel shows beside the empty
        // icon and text, and the result list hides. Otherwise the content is replaced, so 3
        // earlier beans and a response of 5 leave exactly those 5 shown.
        if (!isCancel){//若点击取消，则忽略请求回来的梦
            if (dreamKeywordBeanList.isNullOrEmpty()){
                ll_hot_search_dream.visibility = View.VISIBLE
                tv_empty_dream.visibility = View.VISIBLE
                iv_empty_dream.visibility = View.VISIBLE
                rv_result_dream.visibility = View.GONE
            }else{
                ll_hot_search_dream.visibility = View.GONE
                tv_empty_dream.visibility = View.GONE
                iv_empty_dream.visibility = View.GONE
                rv_result_dream.visibility = View.VISIBLE
                dreamKeywordBeans?.let {
                    if (it.size>0) it.clear()
                }
                dreamKeywordBeans?.addAll(dreamKeywordBeanList)
                dreamAdapter?.notifyDataSetChanged()
            }
        }

    }
}
