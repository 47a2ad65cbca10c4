/*
 * Launches the app's screens by building explicit intents that name each target activity class as
 * a string inside the caller's own package, so a wrong or renamed class name only shows up when
 * that screen is opened. Most methods just attach extras and call startActivity on the given
 * context. toJumpDo and toJumpDoComplex read a JumpDoBean and route it to one of these launchers
 * or to a web view, and toJumpDoComplex also records click counts. toLogin also clears the stored
 * account and closes every tracked activity. SP_USER_BEAN and the click-event ids come from the
 * implemented Constant interface.
 */
package com.landario.common_dealer.manager;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.landario.common_dealer.Constant;
import com.landario.common_dealer.base.BaseApplication;
import com.landario.common_dealer.entity.ExchangeBean;
import com.landario.common_dealer.entity.JumpDoBean;
import com.landario.common_dealer.utils.SPUtils;
import com.landario.common_dealer.utils.UMeventStatistics;

public class GotoManager implements Constant {

    /**
     * Like most launchers here it sets no task flag, so it relies on being given an activity
     * context. Only toLogin adds FLAG_ACTIVITY_NEW_TASK.
     */
    public static void toBaseInfo(Context mContex) {
        Intent intent = new Intent();
        intent.setClassName(mContex.getPackageName(), "com.dravibex.daniao.ui.main.mine.baseinfo.BaseInfoActivity");
        mContex.startActivity(intent);
    }

    /**
     * The Boolean is unboxed to pick the primitive putExtra overload, so a null isCoin throws
     * NullPointerException.
     */
    public static void toBillDetail(Context mContex, Boolean isCoin) {
        Intent intent = new Intent();
        intent.setClassName(mContex.getPackageName(), "com.dravibex.daniao.ui.main.mine.billdetail.BillDetailActivity");
        intent.putExtra("isCoin", isCoin);
        mContex.startActivity(intent);
    }

    public static void toBindAli(Context mContex) {
        Intent intent = new Intent();
        intent.setClassName(mContex.getPackageName(), "com.dravibex.daniao.ui.main.mine.bindali.BindAliActivity");
        mContex.startActivity(intent);
    }

    public static void toBindPhone(Context mContex) {
        Intent intent = new Intent();
        intent.setClassName(mContex.getPackageName(), "com.dravibex.daniao.ui.main.mine.bindphone.BindPhoneActivity");
        mContex.startActivity(intent);
    }

    public static void toBindWeChat(Context mContex) {
        Intent intent = new Intent();
        intent.setClassName(mContex.getPackageName(), "com.dravibex.daniao.ui.main.mine.bindwx.BindWechatActivity");
        mContex.startActivity(intent);
    }

    public static void toBindWq(Context mContex) {
        Intent intent = new Intent();
        intent.setClassName(mContex.getPackageName(), "com.dravibex.daniao.ui.main.mine.bindwq.BindWQActivity");
        mContex.startActivity(intent);
    }

    /**
     * The url and title keys match toWebView and toGuideWebView, so the jump methods can switch
     * between targets without changing how the page and header are passed.
     */
    public static void toComplexWebView(Context mContex, String url, String title) {
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.setClassName(mContex.getPackageName(), "com.dravibex.daniao.ui.webview.ComplexWebViewActivity");
        mContex.startActivity(intent);
    }

    public static void toDream(Context mContex) {
        Intent intent = new Intent();
        intent.setClassName(mContex.getPackageName(), "com.dravibex.daniao.ui.main.find.dream.DreamActivity");
        mContex.startActivity(intent);
    }

    /**
     * The id travels as a string under key id.
     */
    public static void toDreamDetail(Context mContex, String id) {
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.setClassName(mContex.getPackageName(), "com.dravibex.daniao.ui.main.find.dreamdetail.DreamDetailActivity");
        mContex.startActivity(intent);
    }

    public static void toEarnPhoneBillActivity(Context mContex) {
        Intent intent = new Intent();
        intent.setClassName(mContex.getPackageName(),
                "com.dravibex.daniao.ui.main.mine.earnphonebill.EarnPhoneBillActivity");
        mContex.startActivity(intent);
    }

    public static void toExchange(Context mContex) {
        Intent intent = new Intent();
        intent.setClassName(mContex.getPackageName(), "com.dravibex.daniao.ui.main.mine.exchange.ExchangeActivity");
        mContex.startActivity(intent);
    }

    public static void toExchangeHistory(Context mContex) {
        Intent intent = new Intent();
        intent.setClassName(mContex.getPackageName(),
                "com.dravibex.daniao.ui.main.mine.exchangehistory.ExchangeHistoryActivity");
        mContex.startActivity(intent);
    }

    /**
     * The jump methods pick this when an outer aim ends in .png.
     */
    public static void toGuideWebView(Context mContex, String url, String title) {
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.setClassName(mContex.getPackageName(), "com.dravibex.daniao.ui.webview.GuideWebViewActivity");
        mContex.startActivity(intent);
    }

    public static void toIncome(Context mContex) {
        Intent intent = new Intent();
        intent.setClassName(mContex.getPackageName(), "com.dravibex.daniao.ui.main.mine.invite.income.IncomeActivity");
        mContex.startActivity(intent);
    }

    /**
     * This class sits outside the package the other targets use, but it is still looked up inside
     * the caller's application package, so it must be declared in the same app.
     */
    public static void toInvite(Context mContex) {
        Intent intent = new Intent();
        intent.setClassName(mContex.getPackageName(), "com.cyrilia.task.invite.InviteTaskActivity");
        mContex.startActivity(intent);
    }

    /**
     * Dispatches on aimType. For inner, the aim names one of three screens (invite_more, recharge,
     * lottery), and any other aim does nothing. For outer, the aim is a URL. A URL ending in .png
     * opens the guide web view, and anything else opens the plain web view, both with the bean's
     * title. A null bean, an empty aim or any other aimType is ignored. Example: aimType outer
     * with aim ".../a.png" opens GuideWebViewActivity.
     */
    public static void toJumpDo(JumpDoBean jumpDoBean, Context context) {
        if (jumpDoBean != null) {
            // TextUtils.equals tolerates a null aimType. The isEmpty check also rejects a null
            // aim, which keeps the string switch below from throwing.
            if (TextUtils.equals(jumpDoBean.getAimType(), "inner") && !TextUtils.isEmpty(jumpDoBean.getAim())) {
                switch (jumpDoBean.getAim()) {
                    case "invite_more":
                        GotoManager.toInvite(context);
                        break;
                    case "recharge":
                        GotoManager.toTopUp(context);
                        break;
                    case "lottery":
                        GotoManager.toLottery(context);
                        break;
                }
            } else if (TextUtils.equals(jumpDoBean.getAimType(), "outer") && !TextUtils.isEmpty(jumpDoBean.getAim())) {
                // The suffix test is case-sensitive, so an aim ending in .PNG goes to the plain
                // web view.
                if (jumpDoBean.getAim().endsWith(".png")) {
                    GotoManager.toGuideWebView(context, jumpDoBean.getAim(), jumpDoBean.getTitle());
                } else {
                    GotoManager.toWebView(context, jumpDoBean.getAim(), jumpDoBean.getTitle());
                }
            }
        }
    }

    /**
     * Works like toJumpDo with two more inner aims, xingzuo and dream. Each one counts a click
     * event first and then opens its screen, and xingzuo also passes the bean's title to toStar.
     * Outer aims that are not images open the complex web view instead of the plain one.
     */
    public static void toJumpDoComplex(JumpDoBean jumpDoBean, Context context) {
        if (jumpDoBean != null) {
            if (TextUtils.equals(jumpDoBean.getAimType(), "inner") && !TextUtils.isEmpty(jumpDoBean.getAim())) {
                switch (jumpDoBean.getAim()) {
                    case "xingzuo":
                        UMeventStatistics.setUmeventNum(context, UM_CLICK_STAR);
                        GotoManager.toStar(context, jumpDoBean.getTitle());
                        break;
                    case "invite_more":
                        GotoManager.toInvite(context);
                        break;
                    case "recharge":
                        GotoManager.toTopUp(context);
                        break;
                    case "dream":
                        UMeventStatistics.setUmeventNum(context, UM_CLICK_DREAM);
                        GotoManager.toDream(context);
                        break;
                    case "lottery":
                        GotoManager.toLottery(context);
                        break;
                }
            } else if (TextUtils.equals(jumpDoBean.getAimType(), "outer") && !TextUtils.isEmpty(jumpDoBean.getAim())) {
                if (jumpDoBean.getAim().endsWith(".png")) {
                    GotoManager.toGuideWebView(context, jumpDoBean.getAim(), jumpDoBean.getTitle());
                } else {

                    // Task ids 33 and 35 only add an event count before the page opens. Any other
                    // id opens it with no event recorded.
                    switch (jumpDoBean.getTaskId()) {
                        case 33:
                            //好运幸运月
                            UMeventStatistics.setUmeventNum(context, UM_CLICK_MONTH_LUCK);
                            break;
                        case 35:
                            //好货
                            UMeventStatistics.setUmeventNum(context, UM_CLICK_GOOD_PRODUCT);
                            break;
                    }
                    GotoManager.toComplexWebView(context, jumpDoBean.getAim(), jumpDoBean.getTitle());
                }
            }
        }
    }

    /**
     * Writes null under SP_USER_BEAN to drop the saved user before launching login.
     * FLAG_ACTIVITY_NEW_TASK lets this call work from a context that is not an activity.
     */
    public static void toLogin(Context mContex) {
        SPUtils.getInstance().setAccountData(mContex, SP_USER_BEAN, null);
        Intent intent = new Intent();
        intent.setClassName(mContex.getPackageName(), "com.dravibex.daniao.ui.login.LoginActivity");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContex.startActivity(intent);
        // Runs after startActivity, so the login screen has already been requested when every
        // activity tracked by BaseApplication is removed.
        BaseApplication.getInstance().removeAllActivity();
    }

    /**
     * Private, and reached only through the lottery aim of the two jump methods.
     */
    private static void toLottery(Context context) {
        Intent intent = new Intent();
        intent.setClassName(context.getPackageName(), "com.dravibex.daniao.ui.main.mine.lottery.LotteryActivity");
        context.startActivity(intent);
    }

    public static void toNewTreasureBox(Context mContex) {
        Intent intent = new Intent();
        intent.setClassName(mContex.getPackageName(), "com.cyrilia.task.newtreasurebox.activity.NewTreasureBoxActivity");
        mContex.startActivity(intent);
    }

    public static void toPoster(Context mContex) {
        Intent intent = new Intent();
        intent.setClassName(mContex.getPackageName(), "com.dravibex.daniao.ui.main.mine.invite.poster.PosterActivity");
        mContex.startActivity(intent);
    }

    public static void toRingSearch(Context mContex) {
        Intent intent = new Intent();
        intent.setClassName(mContex.getPackageName(), "com.dravibex.daniao.ui.main.callshow.search.SearchActivity");
        mContex.startActivity(intent);
    }

    public static void toSecrecy(Context mContex) {
        Intent intent = new Intent();
        intent.setClassName(mContex.getPackageName(), "com.dravibex.daniao.ui.main.mine.secrecy.SecrecyActivity");
        mContex.startActivity(intent);
    }

    /**
     * weixin goes under the url key and tel under the title key, so the service screen finds them
     * under those names.
     */
    public static void toService(Context mContex, String weixin, String tel) {
        Intent intent = new Intent();
        intent.putExtra("url", weixin);
        intent.putExtra("title", tel);
        intent.setClassName(mContex.getPackageName(), "com.dravibex.daniao.ui.main.mine.service.ServiceActivity");
        mContex.startActivity(intent);
    }

    public static void toSetup(Context mContex) {
        Intent intent = new Intent();
        intent.setClassName(mContex.getPackageName(), "com.dravibex.daniao.ui.main.mine.setup.SetupActivity");
        mContex.startActivity(intent);
    }

    /**
     * When reached through toJumpDoComplex, the title comes from the jump bean.
     */
    public static void toStar(Context mContex, String title) {
        Intent intent = new Intent();
        intent.putExtra("title", title);
        intent.setClassName(mContex.getPackageName(), "com.dravibex.daniao.ui.main.find.star.StarActivity");
        mContex.startActivity(intent);
    }

    /**
     * Both jump methods open this screen for the recharge aim.
     */
    public static void toTopUp(Context mContex) {
        Intent intent = new Intent();
        intent.setClassName(mContex.getPackageName(), "com.dravibex.daniao.ui.main.mine.topup.TopUpActivity");
        mContex.startActivity(intent);
    }

    /**
     * The tag value is stored under key type.
     */
    public static void toVip(Context mContex, int tag) {
        Intent intent = new Intent();
        intent.putExtra("type", tag);
        intent.setClassName(mContex.getPackageName(), "com.dravibex.daniao.ui.main.mine.vip.VipActivity");
        mContex.startActivity(intent);
    }

    public static void toWebView(Context mContex, String url, String title) {
        Intent intent = new Intent();
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.setClassName(mContex.getPackageName(), "com.dravibex.daniao.ui.webview.WebViewActivity");
        mContex.startActivity(intent);
    }

    /**
     * putExtra accepts exchangeBean only because ExchangeBean is Serializable or Parcelable. The
     * yue amount goes under key gold.
     */
    public static void toWithdraw(Context mContex, ExchangeBean exchangeBean, int yue) {
        Intent intent = new Intent();
        intent.setClassName(mContex.getPackageName(), "com.dravibex.daniao.ui.main.mine.withdraw.WithdrawActivity");
        intent.putExtra("exchangeBean", exchangeBean);
        intent.putExtra("gold", yue);
        mContex.startActivity(intent);
    }

}
