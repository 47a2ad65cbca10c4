/*
 * Shows one dream entry's title, description and extra lines, fetched through
 * DreamDetailPresenterImpl by the id passed in the intent. initPresenter attaches the presenter,
 * and initData requests the detail. showDreamDetail then fills the text views and, depending on
 * BaseApplication.isOpen(1), either blurs the extra lines behind an unlock button or shows them
 * plainly. Tapping the button plays a video through CSJAdManager, and when the video ends the
 * lines kept in detailBean are shown unblurred. isFirst and firstOrRefresh limit the loading
 * dialog to the first request.
 */
package com.dravibex.daniao.ui.main.find.dreamdetail

import android.graphics.BlurMaskFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.MaskFilterSpan
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.landario.common_dealer.base.BaseApplication
import com.landario.common_dealer.base.BaseKotlinActivity
import com.landario.common_dealer.entity.DreamDetailBean
import com.landario.common_dealer.manager.CSJAdManager
import com.landario.common_dealer.utils.LogUtils
import com.landario.common_dealer.utils.ToastUtil
import com.landario.common_dealer.widget.NoDoubleClickButton
import com.dravibex.daniao.R
import com.dravibex.daniao.ui.main.find.dreamdetail.DreamDetailContract.DreamDetailPresenter
import com.dravibex.daniao.ui.main.find.dreamdetail.DreamDetailContract.DreamDetailView

/**
 * 周公解梦的详情界面
 */
class DreamDetailActivity : BaseKotlinActivity<DreamDetailPresenter>(), DreamDetailView {

    /**
     * Set to true, with firstOrRefresh at 1, when the first request starts, and cleared by
     * showDismissView, so later loads show no dialog.
     */
    private var isFirst = false
    /**
     * Number of dismiss calls still needed before the dialog closes: showDismissView lowers values
     * above 1 and closes the dialog at 1 or below.
     */
    private var firstOrRefresh = 0
    /**
     * The last detail received, kept so the video's end callback can reveal its list; it stays
     * null until showDreamDetail runs with data.
     */
    private var detailBean:DreamDetailBean?=null
    override fun onRationaleAccepted(requestCode: Int) {

    }

    override fun onRationaleDenied(requestCode: Int) {
       
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {

    }

    override fun initLayout() {
        setContentView(R.layout.activity_dream_detail)
        ImmersionBar.with(this)
            .reset()
            .statusBarColor(R.color.light_yellow)
            .statusBarDarkFont(true)
            .fitsSystemWindows(true)
            .navigationBarColor(R.color.black)
            .init()
    }

    override fun initPermission() {

    }

    override fun initData() {

        // The header frame gets the same light_yellow as the status bar set in initLayout.
        resources?.let {
            val color = it.getColor(R.color.light_yellow)
            findViewById<FrameLayout>(R.id.fl_bg_default_head).setBackgroundColor(color)
        }

        findViewById<TextView>(R.id.tv_title).text="周公解梦详情"
        // The counters are set before the request so that showLoadingView shows the dialog for it;
        // an empty id makes no request.
        val id = intent.getStringExtra("id").toString()
        if (!TextUtils.isEmpty(id)){
            isFirst = true
            firstOrRefresh = 1
            mPresenter?.getDreamDetail(id)
        }

    }

    override fun initView() {

    }

    override fun initListener() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
        // The button is visible only while the content is blurred, and showPlainContent hides it
        // again.
        findViewById<NoDoubleClickButton>(R.id.btn_unlock_dream_detail).setOnClickListener {
            showAdAndUnlock()
        }

    }

    /**
     * 显示广告并解锁
     */
    private fun showAdAndUnlock() {
        // The dialog is shown only while the activity is alive; whichever video callback fires
        // closes it.
        if (!mActivity!!.isFinishing) {
            dialog?.show()
        }
        // A new manager is built on every tap, so each tap loads its own video.
        val csjAdManager = CSJAdManager(CSJAdManager.Builder(mActivity))

        csjAdManager.init()
        csjAdManager.loadVideo("945293579")
        csjAdManager.setOnVideoListener(object : CSJAdManager.OnVideoListener {
            override fun start() {
                dialog?.dismiss()
                LogUtils.e("adv++++loadVideo","start")
            }

            override fun error() {
                dialog?.dismiss()
                LogUtils.e("adv++++loadVideo","error")
            }


            // Only the end callback unlocks the content; start and error just close the dialog and
            // leave the text blurred.
            override fun end() {
                dialog?.dismiss()
                LogUtils.e("adv++++loadVideo","end")
                // If no detail has arrived, or its list is null, nothing is revealed.
                detailBean?.let {
                    it.list?.let {list->
                        showPlainContent(list)
                    }
                }
            }

        })
    }

    override fun initPresenter() {
        mPresenter = DreamDetailPresenterImpl()
        mPresenter?.attachView(this)
    }

    override fun showDismissView() {

        // Example: initData sets isFirst to true and firstOrRefresh to 1, so the first dismiss
        // closes the dialog and resets both; a count of 3 would need three calls.
        if (isFirst) {
            if(firstOrRefresh > 1){
                firstOrRefresh--
            }else{
                dialog?.dismiss()
                isFirst = false
                firstOrRefresh = 0
            }
        }

    }

    override fun showLoadingView() {

        // This holds only until the first showDismissView resets the flags, so later loads run
        // without the dialog.
        if (firstOrRefresh == 1 && isFirst) { //只有第一次才弹出
            if (!mActivity!!.isFinishing) dialog?.show()
        }

    }

    override fun showToastMsg(msg: String?) {
        ToastUtil.shortShow(this, msg)
    }

    override fun showDreamDetail(dreamDetailBean: DreamDetailBean?) {
        // A null bean leaves the views and detailBean unchanged.
        dreamDetailBean?.let {
            findViewById<TextView>(R.id.tv_title_dream_detail).text = it.title
            findViewById<TextView>(R.id.tv_content_dream_detail).text = it.des

            if (BaseApplication.isOpen(1)){
                showBlurredContent(it.list)
            }else{
                showPlainContent(it.list)
            }
            // The bean is stored whichever branch ran, so an unlock can later reveal its list.
            detailBean = it

        }
    }

    /**
     * 显示模糊文本
     */
    private fun showBlurredContent(content: MutableList<String>) {
        var strBuffer = ""
        for (value in content){
            // Each line gets a trailing newline, so ["a", "b"] becomes "a\nb\n".
            strBuffer+=value+"\n"
        }
        // Mask filters are not drawn under hardware acceleration, so the text view switches to a
        // software layer for the blur to show.
        findViewById<TextView>(R.id.tv_more_dream_detail).setLayerType(View.LAYER_TYPE_SOFTWARE,null)
        val blurMaskFilter = BlurMaskFilter(10f,BlurMaskFilter.Blur.NORMAL)
        val spannableString = SpannableString(strBuffer)
        val maskFilterSpan  = MaskFilterSpan(blurMaskFilter)
        // A single span over the whole string blurs every line with radius 10.
        spannableString.setSpan(maskFilterSpan,0,spannableString.length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        findViewById<TextView>(R.id.tv_more_dream_detail).text=spannableString
        findViewById<NoDoubleClickButton>(R.id.btn_unlock_dream_detail).visibility = View.VISIBLE


    }

    /**
     * 显示清晰的文本
     */
    private fun showPlainContent(content:MutableList<String>){
        var strBuffer = ""
        for (value in content){
            strBuffer+=value+"\n"
        }
        findViewById<TextView>(R.id.tv_more_dream_detail).text = strBuffer
        // Hiding the button closes the unlock path once the plain text is shown.
        findViewById<NoDoubleClickButton>(R.id.btn_unlock_dream_detail).visibility = View.GONE


    }
}
