/*
 * A text view painted entirely by its own onDraw, either as a plain button or as a progress bar. A
 * progress of -1 means button mode, which draws only the background and the preStr label.
 * setProgress clamps the value to 0–100, switches the label to a percentage and redraws. onDraw
 * paints the fill on an offscreen layer with the stored blend mode. The two-argument constructor
 * reads colors, corner radius, font size and the initial label from XML attributes. Paints are
 * created on first draw and dropped on detach.
 */
package com.cyrilia.task.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.cyrilia.task.R;
import com.landario.common_dealer.utils.LogUtils;

public class MyProgressView extends AppCompatTextView {
    private Paint bgPaint;
    int width;
    int height;
    /**
     * -1 means no progress bar; onDraw draws the progress pass only when this is 0 or more.
     */
    private int progress = -1;
    /**
     * Set by every setProgress call, including calls that return early, and cleared only by
     * resetHasProgress.
     */
    private boolean hasProgress;
    private int bgColor;
    private int progressColor;
    private int fontColor;
    private int grayColor;
    private int round;
    private int fontSize;
    private Paint progressPaint;
    private Paint textPaint;
    Xfermode xfermode;

    /**
     * When false, onDraw replaces preStr with the percentage on every frame that draws progress;
     * setProgress forces it to false.
     */
    private boolean showPercent; // 现在是百分比，还是汉字
    private String preStr;
    private boolean progressFillet;

    public MyProgressView(Context context) {
        super(context);
        bgColor = getResources().getColor(R.color.soft); // 背景，圆角时有用
        progressColor = getResources().getColor(R.color.white); // 进度颜色
        fontColor = getResources().getColor(R.color.white); // 字体颜色
        grayColor = getResources().getColor(R.color.commen_999999);
        round = 0; // 默认0圆角
        fontSize = 10;
    }

    /**
     * 重置hasProgress
     */
    public void resetHasProgress() {
        hasProgress = false;
    }

    //为按钮置文字, showPercent, "%"百分比
    public void setPreStr(boolean showPercent, String preStr) {
        this.preStr = preStr;
        this.showPercent = showPercent;
        invalidate();
    }

    //显示进度条的同时显示文字，showPercent, "%"百分比 progress, 0-100
    public void setProgressWithText(boolean showPercent, String preStr, int progress) {
        this.progress = progress;
        this.preStr = preStr;
        this.showPercent = showPercent;
        invalidate();
    }

    public boolean getIsHasProgress() {
        return this.hasProgress;
    }

    public String getPreStr() {
        return preStr;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Nulling the paints makes onDraw build them again after reattachment, picking up the
        // fontSize and fontColor current at that time.
        bgPaint = null;
        progressPaint = null;
        textPaint = null;
        super.onDetachedFromWindow();
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void onDraw(Canvas canvas) {
        int round = this.round;
        canvas.drawColor(Color.TRANSPARENT);
        if (bgPaint == null) {
            bgPaint = new Paint();
        }
        // The background uses progressColor once progress is above 0, and bgColor at 0 or -1.
        if (progress > 0) {
            bgPaint.setColor(progressColor);
        } else {
            bgPaint.setColor(bgColor); // 背景
        }
        bgPaint.setStyle(Paint.Style.FILL); //设置填充样式
        // The float-coordinate drawRoundRect needs API 21, so older devices, and any radius of 0,
        // get a square rectangle.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP || round <= 0) {
            canvas.drawRect(0, 0, width, height, bgPaint);
        } else {
            canvas.drawRoundRect(0, 0, width, height, round, round, bgPaint);//设置圆角大小
        }
        bgPaint.setXfermode(xfermode);
        if (progress > -1) { // 画进度
            if (progressPaint == null) {
                progressPaint = new Paint();
                progressPaint.setAntiAlias(true);
            }
            float progressWidth = 0;
            // Example: progress 37 on a 250 px view gives 92.5, which is rounded half up to 93.
            progressWidth = progress * 1.0f / 100 * width;
            progressWidth = (int) (progressWidth + 0.5f);
            // The offscreen layer holds only the outline drawn next, so the fill blends against
            // that outline rather than against the background beneath.
            int count = canvas.saveLayer(null, null, Canvas.ALL_SAVE_FLAG);
            progressPaint.setColor(progressColor);
            canvas.drawRoundRect(new RectF(0, 0, width, height), round, round, progressPaint);
            progressPaint.setXfermode(xfermode);
            progressPaint.setColor(bgColor);
            progressPaint.setStyle(Paint.Style.FILL);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                if (progressFillet && round > 0) {
                    // The rect runs from progressWidth - width to progressWidth, so on the view
                    // bgColor covers 0 to progressWidth and the outline's progressColor stays to
                    // the right. With progressFillet set, the fill's right end is rounded as well.
                    canvas.drawRoundRect(new RectF(progressWidth - width, 0, progressWidth, height), round, round,
                            progressPaint);
                } else {
                    canvas.drawRoundRect(new RectF(progressWidth - width, 0, progressWidth, height), 0, 0, progressPaint);
                }
            } else {
                canvas.drawRect(0, 0, progressWidth, height, progressPaint);
            }

            if (!showPercent) { // 显示百分比
                preStr = progress + "%";
            }
            // The blend mode is cleared so the next frame's outline, drawn with this paint, uses
            // normal blending; restoreToCount then merges the layer onto the canvas.
            progressPaint.setXfermode(null);
            canvas.restoreToCount(count);
        }

        if (!TextUtils.isEmpty(preStr)) {
            // The paint is built once, with the font size and color current at that moment; later
            // changes to those fields take effect only after a detach recreates it.
            if (textPaint == null) {
                textPaint = new Paint();
                textPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                textPaint.setTextAlign(Paint.Align.LEFT);
                textPaint.setTextSize(fontSize);
                textPaint.setColor(fontColor);
            }

            float textCenterVerticalBaselineY;
            float textWidth = textPaint.measureText(preStr);
            float x = (getWidth() - textWidth) / 2;
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            // The baseline is half the height plus half of (|ascent| - descent). For example,
            // height 40, ascent -10 and descent 3 give 20 + 3.5 = 23.5. getHeight() / 2 uses
            // integer division.
            textCenterVerticalBaselineY = getHeight() / 2
                    + ((Math.abs(fm.ascent) - fm.descent) / 2);

            canvas.drawText(preStr, x, textCenterVerticalBaselineY, textPaint);

        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
        invalidate();
    }

    public void setBtn(String preStr) { // 为按钮置文字
        // Setting progress to -1 leaves progress mode, so onDraw skips the fill and draws the
        // background in bgColor.
        progress = -1;
        this.preStr = preStr;
        invalidate();
    }

    public void setProgress(int progress) { // 设置进度条，需要加入setPreStr(boolean, String);显示文字
        // The labeled block provides early exits: a repeated nonzero value or a negative value
        // returns without a redraw.
        the:
        {
            hasProgress = true;
            // 0 is excluded, so setProgress(0) redraws every time. setProgress(150) stores 100,
            // and a second call with 150 does not equal 100, so it redraws again.
            if (progress != 0 && progress == this.progress) {
                break the;
            }
            if (progress < 0) {
                break the;
            }
            showPercent = false;
            LogUtils.e("progress", progress + "");
            if (progress > 100) {
                this.progress = 100;
            } else if (progress <= 0) {
                this.progress = 0;
            } else {
                this.progress = progress;
            }
            invalidate();
        }
    }

    /**
     * 动态修改文字
     *
     * @param text
     */
    public void setText(String text) {
        // A String argument selects this overload over TextView's setText(CharSequence), so the
        // label goes to preStr and any progress display is cleared.
        setBtn(text);
    }

    public MyProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        bgColor = getResources().getColor(R.color.soft); // 背景，圆角时有用
        progressColor = getResources().getColor(R.color.white); // 进度颜色
        fontColor = getResources().getColor(R.color.white); // 字体颜色
        grayColor = getResources().getColor(R.color.commen_999999);
        round = 0; // 默认0圆角
        fontSize = 10;
        // The blend mode is created only in this constructor; the one-argument constructor leaves
        // it null.
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP);
        TypedArray array = context.obtainStyledAttributes(attributeSet, R.styleable.MyProgressView);
        // Attribute values override the defaults set above; fontSize falls back to 12 here,
        // against 10 in the one-argument constructor.
        bgColor = array.getInt(R.styleable.MyProgressView_bgcolor, getResources().getColor(R.color.soft));
        progressColor = array.getInt(R.styleable.MyProgressView_progresscolor,
                getResources().getColor(R.color.white));
        fontColor = array.getInt(R.styleable.MyProgressView_fontColor, getResources().getColor(R.color.white));
        round = array.getDimensionPixelSize(R.styleable.MyProgressView_round, 0);
        fontSize = array.getDimensionPixelSize(R.styleable.MyProgressView_fontSize, 12);
        progressFillet = array.getBoolean(R.styleable.MyProgressView_progressfillet, false);
        // When the attribute is absent this is null, and onDraw then draws no label.
        preStr = array.getString(R.styleable.MyProgressView_textcon);

        array.recycle();
    }

}
