/*
 * Title bar built from the widget_title layout, with a back area, a title, a v_cha area and
 * several optional right-side items that all start hidden and are revealed by setters. Back clicks
 * go to a TitleViewListener if one is set, while the right-side items share one OnClickListener.
 * The setDrak-style methods restyle the bar: each sets a background colour, then uses isDark to
 * pick white or black text, the matching back icon and the bottom line. Each then fades the
 * background to the given alpha.
 */
package com.landario.common_dealer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landario.common_dealer.R;
import com.landario.common_dealer.manager.DCommManager;

public class TitleView extends LinearLayout {
    private Context mContext;
    private LinearLayout mLlRoot;
    private TextView mTvTitle;
    private TextView mTvRight;
    private ImageView mIvRight;
    private RelativeLayout mRlRight;
    private RelativeLayout mRlCha;
    /**
     * Standalone right image (img_right), separate from mIvRight; it is the view returned by
     * getRightView and rotated by onRotateAnim.
     */
    private ImageView mRight;
    private TextView tv_everyday_hongbao_gonglue;
    private ImageView mIvBack;
    private RelativeLayout reBack;
    /**
     * Receives back clicks; it may stay null, in which case back taps do nothing.
     */
    private TitleViewListener mListener;

    /**
     * Shows the divider under the bar; the light branches of the styling methods call it, the dark
     * ones call addBottomLineGone.
     */
    public void addBottomLine() {
        findViewById(R.id.ic_line).setVisibility(VISIBLE);
    }

    public void addBottomLineGone() {
        findViewById(R.id.ic_line).setVisibility(View.GONE);
    }

    public View getRightView() {
        return mRight;
    }

    /**
     * Turns mRight about its centre to 45 degrees when opentag is true and back to 0 when false,
     * over 100 ms. setFillAfter keeps the end angle once the animation ends, so the icon stays
     * turned until the opposite call.
     */
    public void onRotateAnim(boolean opentag) {
        Animation animationtag;
        if (opentag) {
            animationtag = new RotateAnimation(0, 45, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        } else {
            animationtag = new RotateAnimation(45, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }
        //LinearInterpolator一直均匀不变动画令人流畅，特别转圈动画
        animationtag.setInterpolator(new LinearInterpolator());
        animationtag.setDuration(100);//设置动画持续时间
        animationtag.setRepeatCount(0);//设置重复次数
        animationtag.setFillAfter(true);
        mRight.setAnimation(animationtag);
        mRight.startAnimation(animationtag);
    }

    /**
     * Reveals the v_cha area, hidden since construction, and gives it its own listener, separate
     * from the right-side one.
     */
    public void setCha(OnClickListener listener) {
        mRlCha.setVisibility(View.VISIBLE);
        mRlCha.setOnClickListener(listener);
    }

    /**
     * Same dark look the constructor applies for titleStyle "dark".
     */
    public void setDrak() {
        setDrak(Color.parseColor("#282828"));
    }

    public void setDrak(int color) {
        mTvTitle.setTextColor(mContext.getResources().getColor(R.color.white));
        mLlRoot.setBackgroundColor(color);
        mIvBack.setImageResource(R.mipmap.back_dark);
    }

    /**
     * Like setDrak but with the bg colour for the title and the back_ight icon.
     */
    public void setDrak1(int color) {
        mTvTitle.setTextColor(mContext.getResources().getColor(R.color.bg));
        mLlRoot.setBackgroundColor(color);
        mIvBack.setImageResource(R.mipmap.back_ight);
    }


    /**
     * The background is reset to opaque white before the alpha is applied, so alpha alone sets how
     * visible the bar is: 0 leaves it transparent, 255 fully white, 128 about half. isDark true
     * gives white text, back_dark, the white xiala icon on mRight and no divider. False gives
     * black text, back_ight, the hui xiala icon and the divider.
     */
    public void setDrak2(int alpha, boolean isDark) {
        mLlRoot.setBackgroundColor(Color.parseColor("#ffffff"));
        if (isDark) {
            mTvTitle.setTextColor(mContext.getResources().getColor(R.color.white));
            mIvBack.setImageResource(R.mipmap.back_dark);
            mRight.setImageResource(R.mipmap.ic_task_xiala_white);
            addBottomLineGone();
        } else {
            mTvTitle.setTextColor(mContext.getResources().getColor(R.color.black));
            mIvBack.setImageResource(R.mipmap.back_ight);
            mRight.setImageResource(R.mipmap.ic_task_xiala_hui);
            addBottomLine();
        }
        // 直接赋值透明
        setViewBackgroundAlpha(mLlRoot, alpha);
    }

    /**
     * Same as setDrak2 but with mRight hidden, so only title, back icon, divider and background
     * change.
     */
    public void setDrak3(int alpha, boolean isDark) {
        mRight.setVisibility(View.GONE);
        mLlRoot.setBackgroundColor(Color.parseColor("#ffffff"));
        if (isDark) {
            mTvTitle.setTextColor(mContext.getResources().getColor(R.color.white));
            mIvBack.setImageResource(R.mipmap.back_dark);
            addBottomLineGone();
        } else {
            mTvTitle.setTextColor(mContext.getResources().getColor(R.color.black));
            mIvBack.setImageResource(R.mipmap.back_ight);
            addBottomLine();
        }
        // 直接赋值透明
        setViewBackgroundAlpha(mLlRoot, alpha);
    }

    /**
     * setRightVisibility(true) hides the v_right group and shows mRight, which gets the caller's
     * res icon in both branches.
     */
    public void setDrakChenjinshiRight(int alpha, boolean isDark, int res) {
        mLlRoot.setBackgroundColor(Color.parseColor("#ffffff"));
        setRightVisibility(true);
        if (isDark) {
            mTvTitle.setTextColor(mContext.getResources().getColor(R.color.white));
            mIvBack.setImageResource(R.mipmap.back_dark);
            mRight.setImageResource(res);
            addBottomLineGone();
        } else {
            mTvTitle.setTextColor(mContext.getResources().getColor(R.color.black));
            mIvBack.setImageResource(R.mipmap.back_ight);
            mRight.setImageResource(res);
            addBottomLine();
        }
        // 直接赋值透明
        setViewBackgroundAlpha(mLlRoot, alpha);
    }

    /**
     * Shows mRight with the kefu icon in white or hui to match isDark.
     */
    public void setDrakCpl(int alpha, boolean isDark) {
        mRight.setVisibility(View.VISIBLE);
        mLlRoot.setBackgroundColor(Color.parseColor("#ffffff"));
        if (isDark) {
            mTvTitle.setTextColor(mContext.getResources().getColor(R.color.white));
            mIvBack.setImageResource(R.mipmap.back_dark);
            mRight.setImageResource(R.mipmap.ic_task_kefu_white);
            addBottomLineGone();
        } else {
            mTvTitle.setTextColor(mContext.getResources().getColor(R.color.black));
            mIvBack.setImageResource(R.mipmap.back_ight);
            mRight.setImageResource(R.mipmap.ic_task_kefu_hui);
            addBottomLine();
        }
        // 直接赋值透明
        setViewBackgroundAlpha(mLlRoot, alpha);
    }

    /**
     * Hides mRight and recolours tv_right along with the title.
     */
    public void setDrakNanfengChuanguang(int alpha, boolean isDark) {
        mRight.setVisibility(View.GONE);
        mLlRoot.setBackgroundColor(Color.parseColor("#ffffff"));
        if (isDark) {
            mTvRight.setTextColor(getResources().getColor(R.color.white));
            mTvTitle.setTextColor(getResources().getColor(R.color.white));
            mIvBack.setImageResource(R.mipmap.back_dark);
            addBottomLineGone();
        } else {
            mTvRight.setTextColor(getResources().getColor(R.color.black));
            mTvTitle.setTextColor(getResources().getColor(R.color.black));
            mIvBack.setImageResource(R.mipmap.back_ight);
            addBottomLine();
        }
        // 直接赋值透明
        setViewBackgroundAlpha(mLlRoot, alpha);
    }

    /**
     * Touches no right-side view, changing only title, back icon, divider and background.
     */
    public void setDrakNoRight(int alpha, boolean isDark) {
        mLlRoot.setBackgroundColor(Color.parseColor("#ffffff"));
        if (isDark) {
            mTvTitle.setTextColor(mContext.getResources().getColor(R.color.white));
            mIvBack.setImageResource(R.mipmap.back_dark);
            addBottomLineGone();
        } else {
            mTvTitle.setTextColor(mContext.getResources().getColor(R.color.black));
            mIvBack.setImageResource(R.mipmap.back_ight);
            addBottomLine();
        }
        // 直接赋值透明
        setViewBackgroundAlpha(mLlRoot, alpha);
    }

    /**
     * Uses #6351DF instead of white, so the alpha fades that colour in.
     */
    public void setDrakToday(int alpha, boolean isDark) {
        mRight.setVisibility(View.VISIBLE);
        mLlRoot.setBackgroundColor(Color.parseColor("#6351DF"));
        if (isDark) {
            mTvTitle.setTextColor(mContext.getResources().getColor(R.color.white));
            mIvBack.setImageResource(R.mipmap.back_dark);
            mRight.setImageResource(R.mipmap.ic_task_kefu_white);
            addBottomLineGone();
        } else {
            mTvTitle.setTextColor(mContext.getResources().getColor(R.color.black));
            mIvBack.setImageResource(R.mipmap.back_ight);
            mRight.setImageResource(R.mipmap.ic_task_kefu_hui);
            addBottomLine();
        }
        // 直接赋值透明
        setViewBackgroundAlpha(mLlRoot, alpha);
    }

    /**
     * Reveals the tv_everyday_hongbao_gonglue text and wires it, together with the other
     * right-side views, to clickListener.
     */
    public void setEvertDayRight(OnClickListener clickListener) {
        tv_everyday_hongbao_gonglue.setVisibility(View.VISIBLE);
        setRightListener(clickListener);
    }

    /**
     * Recolours tv_everyday_hongbao_gonglue together with the title but leaves its visibility
     * unchanged.
     */
    public void setEveryDay(int alpha, boolean isDark) {
        mLlRoot.setBackgroundColor(Color.parseColor("#ffffff"));
        if (isDark) {
            mTvTitle.setTextColor(mContext.getResources().getColor(R.color.white));
            mIvBack.setImageResource(R.mipmap.back_dark);
            tv_everyday_hongbao_gonglue.setTextColor(mContext.getResources().getColor(R.color.white));
            addBottomLineGone();
        } else {
            mTvTitle.setTextColor(mContext.getResources().getColor(R.color.black));
            tv_everyday_hongbao_gonglue.setTextColor(mContext.getResources().getColor(R.color.black));
            mIvBack.setImageResource(R.mipmap.back_ight);
            addBottomLine();
        }
        // 直接赋值透明
        setViewBackgroundAlpha(mLlRoot, alpha);
    }

    /**
     * isDark is not read: the bar is always white on #3C64C9 with no divider, and only the alpha
     * varies.
     */
    public void setGonglueNoRight(int alpha, boolean isDark) {
        mLlRoot.setBackgroundColor(Color.parseColor("#3C64C9"));
        mTvTitle.setTextColor(mContext.getResources().getColor(R.color.white));
        mIvBack.setImageResource(R.mipmap.back_dark);
        addBottomLineGone();
        setViewBackgroundAlpha(mLlRoot, alpha);
    }

    /**
     * true clears the title text and hides the back area. false shows the back area and
     * left-aligns the title but does not restore the cleared text, so setTitle must be called
     * again.
     */
    public void setLeftIcon(boolean fade) {
        if (fade) {
            mTvTitle.setText("");
            reBack.setVisibility(View.GONE);
        } else {
            setTitleLeft();
            reBack.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Callback for the back area, the only event delivered through this interface.
     */
    public interface TitleViewListener {
        void onClickBack();
    }

    public void setListener(TitleViewListener listener) {
        this.mListener = listener;
    }

    public void setRight(String rightText, OnClickListener rightListener) {
        setRightText(rightText);
        setRightListener(rightListener);
    }

    /**
     * Only v_right is disabled; mRight and the everyday text keep reacting to clicks.
     */
    public void setRightEnable(boolean isEnable) {
        mRlRight.setEnabled(isEnable);
    }

    /**
     * One listener goes to all three right-side targets, so whichever is visible reports the same
     * click; a later call replaces it on all three.
     */
    public void setRightListener(OnClickListener rightListener) {
        mRlRight.setOnClickListener(rightListener);
        mRight.setOnClickListener(rightListener);
        tv_everyday_hongbao_gonglue.setOnClickListener(rightListener);
    }

    public void setRightText(String rightText) {
        mRlRight.setVisibility(View.VISIBLE);
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(rightText);
    }

    public void setRightTextColor(int color) {
        mTvRight.setTextColor(color);
    }

    /**
     * true shows the standalone mRight and hides the v_right group; false shows the group with
     * iv_right and hides mRight. tv_right visibility is left untouched either way.
     */
    public void setRightVisibility(boolean isTvRight) {
        if (isTvRight) {
            mRlRight.setVisibility(View.GONE);
            mRight.setVisibility(View.VISIBLE);
        } else {
            mRlRight.setVisibility(View.VISIBLE);
            mIvRight.setVisibility(View.VISIBLE);
            mRight.setVisibility(View.GONE);
        }
    }

    /**
     * Shows v_right and iv_right with rightOkResId; tv_right keeps whatever visibility it had.
     */
    public void setRight(int rightOkResId, OnClickListener rightListener) {
        mRlRight.setVisibility(View.VISIBLE);
        mIvRight.setVisibility(View.VISIBLE);
        mIvRight.setImageResource(rightOkResId);
        setRightListener(rightListener);
    }

    public void setRight(OnClickListener rightListener) {
        setRightListener(rightListener);
    }


    /**
     * Sets tv_right to "攻略" and makes it visible without touching v_right's visibility. Dark mode
     * shows that text in white at 0.7 alpha; light mode shows it in black at full opacity.
     * iv_right gets the matching qiandao icon.
     */
    public void setSignDay(int alpha, boolean isDark) {
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText("攻略");
        mLlRoot.setBackgroundColor(Color.parseColor("#ffffff"));
        if (isDark) {
            mTvTitle.setTextColor(mContext.getResources().getColor(R.color.white));
            mIvBack.setImageResource(R.mipmap.back_dark);
            mIvRight.setImageResource(R.mipmap.ic_qiandao_gonglue);
            mTvRight.setAlpha(0.7f);
            mTvRight.setTextColor(mContext.getResources().getColor(R.color.white));
            addBottomLineGone();
        } else {
            mTvTitle.setTextColor(mContext.getResources().getColor(R.color.black));
            mIvBack.setImageResource(R.mipmap.back_ight);
            mIvRight.setImageResource(R.mipmap.ic_qiandao_gonglue_hui);
            mTvRight.setAlpha(1f);
            mTvRight.setTextColor(mContext.getResources().getColor(R.color.black));
            addBottomLine();
        }
        // 直接赋值透明
        setViewBackgroundAlpha(mLlRoot, alpha);
    }

    /**
     * Applies exactly the same styling as setDrak2.
     */
    public void setSignGonglue(int alpha, boolean isDark) {
        mLlRoot.setBackgroundColor(Color.parseColor("#ffffff"));
        if (isDark) {
            mTvTitle.setTextColor(mContext.getResources().getColor(R.color.white));
            mIvBack.setImageResource(R.mipmap.back_dark);
            mRight.setImageResource(R.mipmap.ic_task_xiala_white);
            addBottomLineGone();
        } else {
            mTvTitle.setTextColor(mContext.getResources().getColor(R.color.black));
            mIvBack.setImageResource(R.mipmap.back_ight);
            mRight.setImageResource(R.mipmap.ic_task_xiala_hui);
            addBottomLine();
        }
        // 直接赋值透明
        setViewBackgroundAlpha(mLlRoot, alpha);
    }

    public void setTitle(String title) {
        mTvTitle.setText(title);
    }

    public void setTitleCenter() {
        mTvTitle.setGravity(Gravity.CENTER);
    }

    public void setTitleLeft() {
        mTvTitle.setGravity(Gravity.LEFT);
    }

    /**
     * Gives the root a top padding equal to the status bar height from DCommManager, so the bar's
     * contents sit below a status bar drawn over it; the other sides are set to 0.
     */
    public void setTransStyle() {
        int topStatusBarHeight = DCommManager.getStateBarHeight(mContext);
        mLlRoot.setPadding(0, topStatusBarHeight, 0, 0);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        // Attaching to `this` puts the layout under this LinearLayout, so both findViewById and
        // view.findViewById reach the same views.
        View view = LayoutInflater.from(context).inflate(R.layout.widget_title, this);
        mLlRoot = view.findViewById(R.id.ll_root);
        reBack = findViewById(R.id.v_back);
        // The listener is read at click time, so setListener may be called any time after
        // construction.
        reBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClickBack();
                }
            }
        });
        mTvTitle = view.findViewById(R.id.tv_title);
        mRlRight = view.findViewById(R.id.v_right);
        mTvRight = view.findViewById(R.id.tv_right);
        mIvRight = view.findViewById(R.id.iv_right);
        mRight = view.findViewById(R.id.img_right);
        tv_everyday_hongbao_gonglue = view.findViewById(R.id.tv_everyday_hongbao_gonglue);
        // Every right-side item starts hidden; setRight, setRightText, setRightVisibility and the
        // styling methods reveal them as needed.
        mRlRight.setVisibility(View.GONE);
        mTvRight.setVisibility(View.GONE);
        mIvRight.setVisibility(View.GONE);
        mRight.setVisibility(View.GONE);
        tv_everyday_hongbao_gonglue.setVisibility(View.GONE);
        mIvBack = view.findViewById(R.id.iv_back);
        mRlCha = view.findViewById(R.id.v_cha);
        mRlCha.setVisibility(View.GONE);
        // Only the exact value "dark" is recognised, giving the same look as setDrak(). The
        // isEmpty check keeps a missing attribute, which reads as null, away from equals.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MyTitleView);
        String titleStyle = typedArray.getString(R.styleable.MyTitleView_titleStyle);
        if (!TextUtils.isEmpty(titleStyle) && titleStyle.equals("dark")) {
            mTvTitle.setTextColor(mContext.getResources().getColor(R.color.white));
            mLlRoot.setBackgroundColor(Color.parseColor("#282828"));
            mIvBack.setImageResource(R.mipmap.back_dark);
        }
    }

    /**
     * mutate() gives this view its own drawable state, so the alpha change does not carry over to
     * other views sharing the same background. A null view or a view without a background is left
     * unchanged; bgAlpha follows Drawable's 0 to 255 range.
     */
    public void setViewBackgroundAlpha(View view, int bgAlpha) {
        if (view == null) {
            return;
        }
        Drawable background = view.getBackground();
        if (background != null) {
            background.mutate().setAlpha(bgAlpha);
        }
    }
}
