/*
 * Draws the LETTERS column and turns touches on it into letter changes. dispatchTouchEvent maps
 * the touch height to an index and reports each new index to the listener. It also shows that
 * letter in the overlay TextView set by setTextView and stores the index in lastIndex, which
 * onDraw highlights. Lifting the finger clears the background, resets lastIndex and hides the
 * overlay.
 */
package com.example.freephone.address;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.example.freephone.R;

/**
 * 侧边字母栏
 */
public class SideBar extends View {
    public static String[] LETTERS = new String[]{"#", "A", "B", "C", "D",
            "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q",
            "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    private Context context;             //上下文
    private TextView overlayView;        //当前字母（中间）
    private OnTouchingLetterChangedListener touchListener;//自定义触摸滑动字母列表时的监听 滑动监听
    /**
     * Index of the letter last reported, or -1 when no touch is active. onDraw uses it to pick the
     * highlighted letter.
     */
    private int lastIndex = -1;
    private Paint paint = new Paint();

    public SideBar(Context context) {
        super(context);
        this.context = context;
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        float y = event.getY();
        int oldIndex = lastIndex;
        OnTouchingLetterChangedListener listener = touchListener;
        // Splits the height into 27 equal bands. With height 540 and y 100, 100 / 540 * 27 = 5.0
        // gives index 5, which is "E". Touches past the bottom give 27 or more and are ignored
        // below.
        int currentIndex = (int) (y / getHeight() * LETTERS.length);//计算 列表中 哪一个 字母 被点击
        if (action == MotionEvent.ACTION_UP) {
            setBackgroundDrawable(new ColorDrawable(0x00000000));
            lastIndex = -1;
            invalidate();
            if (overlayView != null) {
                overlayView.setVisibility(INVISIBLE);
            }
        } else {
            //限制在滑动过程中  在每个字母之间  触发滑动监听的频率
            if (oldIndex != currentIndex) {
                if (currentIndex >= 0 && currentIndex < LETTERS.length) {
                    if (listener != null) {
                        listener.onTouchingLetterChanged(LETTERS[currentIndex]);//触发滑动监听
                    }
                    if (overlayView != null) {
                        overlayView.setText(LETTERS[currentIndex]);
                        //设置滑动到 对应的字母时 中间显示的字母
                        overlayView.setVisibility(VISIBLE);
                    }
                    lastIndex = currentIndex;
                    invalidate();
                }
            }
        }
        // Consuming every event keeps the whole gesture, including the final ACTION_UP, coming to
        // this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int height = getHeight();
        int width = getWidth();
        float sectionHeight = (height * 1.f) / LETTERS.length;
        // Baselines are spaced by fontSection rather than sectionHeight. With height 540,
        // sectionHeight is 20 and fontSection is (540 - 10) / 27 ≈ 19.63, so the first baseline is
        // at 19.63 and the last at 530.
        float fontSection = (height * 1.f - sectionHeight / 2) / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(context.getResources().getColor(R.color.initial_color));
            paint.setTypeface(Typeface.DEFAULT);
            paint.setAntiAlias(true);
            paint.setTextSize(DensityUtils.toPx(context, 10));
            //选中的状态
            if (i == lastIndex) {
                paint.setColor(Color.parseColor("#F6F6F6"));
                paint.setFakeBoldText(true);
            }
            // Centres the letter horizontally; width / 2 is integer division done before the float
            // subtraction.
            float xPos = width / 2 - paint.measureText(LETTERS[i]) / 2;
            float yPos = fontSection * i + fontSection;
            //绘制单个字母
            canvas.drawText(LETTERS[i], xPos, yPos, paint);
            // reset clears the highlight colour and bold flag, so every paint setting is reapplied
            // at the top of the loop.
            paint.reset();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }


    public void setOnTouchingLetterChangedListener(
            OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.touchListener = onTouchingLetterChangedListener;
    }

    public void setTextView(TextView mTextDialog) {
        this.overlayView = mTextDialog;
    }


    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

}
