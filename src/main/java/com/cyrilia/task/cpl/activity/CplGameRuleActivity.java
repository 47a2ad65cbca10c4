/*
 * Shows a rules page made of five HTML-styled text blocks under a title bar that fades in as the
 * page scrolls. onCreate inflates the binding and reads the prize limit from preferences before
 * initData2 builds the texts, then wires the back button. Below the scroll threshold, each scroll
 * event sets the title alpha in proportion to the offset. Past the threshold, flagS lets the
 * opaque style be applied once per crossing. On the first window focus, the distance from ll1 to
 * ll5 sets the height of a vertical line.
 */
package com.cyrilia.task.cpl.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.cyrilia.task.R;
import com.cyrilia.task.activity.BaseTaskActivity;
import com.cyrilia.task.binding.CplGameRuleBinding;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.cyrilia.task.util.PreferenceHelper;
import com.cyrilia.task.util.ScreenUtil;
import com.cyrilia.task.widget.TaskGuideHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.landario.common_dealer.widget.TitleView;

public class CplGameRuleActivity extends BaseTaskActivity  {

    public CplGameRuleBinding binding;
    /**
     * Falls back to 100 when the preference is absent, and it is filled in before the texts that
     * show it are built.
     */
    private int prizeLimit = 100;
    private int titleAlpha;

    private void setupBackListener() {

        binding.titleView.setListener(new TitleView.TitleViewListener() {
            @Override
            public void onClickBack() {
                finish();
            }
        });
    }

    private void onHelpClicked(View view) {

        TaskNavigatorImpl.getInstance().openCustomerService(activity);
    }


    /**
     * Resolves each img tag in tv2 by parsing its source as a resource id, because the HTML embeds
     * mipmap ids as numbers. Every icon is drawn as an 18dp square.
     */
    Html.ImageGetter imageGetter = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String source) {

            // source 为图片的资源 id
            int resId = Integer.parseInt(source);
            Drawable drawable = getResources().getDrawable(resId);
            drawable.setBounds(0, 0, ScreenUtil.dp2px(activity, 18), ScreenUtil.dp2px(activity, 18));
            return drawable;
        }
    };

    @Override
    protected void initData2() {
        super.initData2();


        binding.titleView.setTransStyle();

        // Scroll offsets below this value fade the title in, and larger offsets switch it to the
        // opaque style.
        counterR = screenDensity;


        binding.titleView.setDrakCpl(titleAlpha, true);

        // title rightView
        binding.titleView.setRight(view -> onHelpClicked(view));


        binding.tv1.setText(Html.fromHtml("冲顶鸭APP内的"+"<font color= #FF752F>"+"所有游戏"+"</font>"+"的任务奖励、充值奖励、冲顶均计入本次活动（奖励卡等加成金额除外）"));
        // Passing imageGetter lets the two inline icons render inside the text.
        binding.tv2.setText(Html.fromHtml("当本期游戏赚取金额满相应金额时即可"+"<font color= #FF752F>"+"领取机会"+"</font>"+"并投掷（请点击<img src=\""+R.mipmap.img_fuweng_home_shaizi+"\"/>下方的<img src=\""+R.mipmap.btn_fuweng_home_add+"\"/>查看）", imageGetter, null));
        binding.tv3.setText(Html.fromHtml("骰子的点数为前进的格数，停下时脚下的金额便是此次机会获得的额外奖励，"+"<font color= #FF752F>"+"投掷的越多，前进的越多，获得的金额也越多"+"</font>"));
        // prizeLimit is joined into the markup here, so it must be read from preferences before
        // this method runs.
        binding.tv4.setText(Html.fromHtml(""+"<font color= #FF752F>"+"本期游戏累计赚取金额的前20名"+"</font>"+"在本期结束后再次获得最高"+"<font color= #FF752F>"+prizeLimit+"元"+"</font>"+"的现金奖励"+"<br/>"+"<font color= #348BED>"+"最终奖励=骰子投掷获得的金额+上榜金额"+"</font>"));
        binding.tv5.setText(Html.fromHtml("冲刺赛区的top20的上榜奖励将在每期结束后的"+"<font color= #FF752F>"+"第一个工作日的24h内自动发放"+"</font>"+";骰子投掷获得的金额实时发放"));



        binding.scroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY < counterR) {
                    // The multiplication comes before the integer division to keep precision. If
                    // counterR were 300 and scrollY 150, this would give 255*150/300 = 127.
                    int alpha = 255 * scrollY / counterR;
                    // Resetting the flag means crossing the threshold again reapplies the opaque
                    // style.
                    flagS = false;
                    binding.titleView.setDrakCpl(alpha, true);
                    ImmersionBar.with(activity).transparentStatusBar().navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();

                } else {
                    // The flag stops the opaque style from being reapplied on every scroll event
                    // past the threshold.
                    if (!flagS) {
                        flagS = true;
                        binding.titleView.setDrakCpl(255, false);
                        ImmersionBar.with(activity).transparentStatusBar().statusBarDarkFont(true, 0.5f).navigationBarColor(R.color.black).navigationBarDarkIcon(true).init();

                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = CplGameRuleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // This runs before initData2 because tv4 shows the limit.
        prizeLimit = PreferenceHelper.getInstance().getInt(activity, "cpl_game_config_prize", 100);

        initData2();

        setupBackListener();
    }

    private boolean focusHandled;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Window focus can change many times, and the flag limits the measuring to the first call,
        // after layout has placed the views.
        if (!focusHandled) {
            focusHandled = true;
            int top = TaskGuideHelper.getInstance().getLocationInWindow(binding.ll1)[1];
            int bottom = TaskGuideHelper.getInstance().getLocationInWindow(binding.ll5)[1];

            // The line spans from the top of ll1 to the top of ll5. For example, window y values
            // of 200 and 900 give a height of 700.
            ScreenUtil.setViewHeight(activity, binding.viewLine, 1, bottom - top);

        }

    }
}
