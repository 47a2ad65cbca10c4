/*
 * SurfaceView that draws a square grid of prize cells, normally 3x3 with a start button in the
 * center, and moves a highlight around the outer ring until it stops on a chosen winning cell.
 * setPrizes must run first: it supplies the beans whose bitmaps and hit rects the drawing and
 * touch code use, and it creates the sound pool that each step plays. A touch on the center cell
 * sets the started flag. startLottery then runs a worker loop that, while started stays true,
 * redraws the grid, advances and draws the highlight, draws the prizes and sleeps for a growing
 * delay. Once enough slow steps have passed and the highlight sits on the winning index, the loop
 * clears the flag and the listener is called on the UI thread.
 */
package com.dravibex.daniao.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.landario.common_dealer.entity.LotteryBean;
import com.landario.common_dealer.utils.LogUtils;
import com.dravibex.daniao.R;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 九宫格抽奖 SurfaceView
 */
public class LotteryView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Index into prizes, compared with currentPosition; setLottery refuses the center index.
     */
    private int winPosition = 6;  //默认中奖位置
    private SurfaceHolder holder;

    /**
     * Advanced before each highlight draw, so starting from 2, the first highlighted cell on a 3x3
     * grid is 5.
     */
    private int currentPosition = 2;  //当前位置（默认从位置2开始翻转）

    private SoundPool soundPool;
    private int beepSoundId;   // 音效id

    /**
     * Shared between the UI thread, which sets it through touch, setStartFlags and
     * surfaceDestroyed, and the worker loop, which runs while it is true and clears it on a win.
     */
    private boolean started;

    /**
     * Counts the steps taken after tickCount passes slowdownThreshold; the spin can stop only once
     * this exceeds 2.
     */
    private int spinCount;
    private int tickCount = 0;
    private int desiredWidth, desiredHeight;
    private WinningListener winningListener;
    private int slowdownThreshold = 40;

    private Paint paint;   //画图集的画笔
    private List<LotteryBean> prizes;//存储宫格内各个位置的对象
    private int cellPadding = 6;  //每个格子内间距

    Bitmap unselectedBitmap;  //未选中背景位图
    Bitmap selectedBitmap;    //选中背景位图
    Bitmap centerBitmap;  //中央按钮位图

    public LotteryView(Context context) {
        this(context, null);
    }

    public LotteryView(Context context, AttributeSet attrs) {
        super(context, attrs);
        //注册背景图片
        unselectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lottery_un_choosed);
        selectedBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lottery_choosed);
        centerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.lottery_center);
        holder = this.getHolder();
        holder.addCallback(this);
    }

    /**
     * Example with threshold 40: step 10 sleeps 20 ms, step 40 sleeps 80 ms, and step 41 sleeps
     * 205 ms and raises spinCount. The earliest stop is at tick 43, when spinCount reaches 3, and
     * only if currentPosition equals winPosition; otherwise the ring keeps turning with ever
     * longer pauses until that cell comes up.
     */
    private void spinOnce() {
        //睡眠时间递增, 转动效果变慢; 超过阈值后每步睡眠 tickCount*5 毫秒并累计圈数
        if (tickCount > slowdownThreshold) {
            spinCount++;
            SystemClock.sleep(tickCount * 5);
        } else {
            SystemClock.sleep(tickCount * 2);
        }

        // Needs the sound pool created in setPrizes; it plays at volume 0.01 on both channels,
        // with no loop and at normal rate.
        soundPool.play(beepSoundId, 0.01f, 0.01f, 0, 0, 1);
        tickCount++;
        if (spinCount > 2 && (winPosition == currentPosition)) {
            // Both counters are reset so the next spin starts with fast steps again;
            // currentPosition is kept, so the next spin continues from the winning cell.
            spinCount = 0;
            tickCount = 0;
            setStartFlags(false);
            if (winningListener != null) {
                // spinOnce runs on the worker thread, so the listener is posted to the view's UI
                // thread, and it reads currentPosition when it runs.
                post(new Runnable() {
                    @Override
                    public void run() {
                        winningListener.onWinningPosition(currentPosition);
                    }
                });
            }
        }
    }

    /**
     * 初始化画图元素
     */
    private void drawCells(Canvas canvas) {
        // The surface is cleared first and then filled with the dark background, before the cell
        // bitmaps are drawn.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        canvas.drawColor(Color.parseColor("#35364e"));
        if (null == prizes)
            return;

        // Each cell is a third of the measured width, and ROWS is the integer square root of the
        // prize count. Example: 9 prizes give ROWS 3 and center index 4; with width 900, cell 5
        // sits at x = left padding + 600 and y = top padding + 300, inset by cellPadding on each
        // side.
        final int SPACE = getMeasuredWidth() / 3;
        int ROWS = (int) Math.sqrt(prizes.size());
        for (int i = 0; i < ROWS * ROWS; i++) {
            int x = getPaddingLeft() + Math.abs(i) % ROWS * SPACE;
            int y = getPaddingTop() + i / ROWS * SPACE;
            Rect dstRect = new Rect(x + cellPadding, y + cellPadding, x + SPACE - cellPadding, y + SPACE - cellPadding);
            if (i == ROWS * ROWS / 2) {
                canvas.drawBitmap(centerBitmap, null, dstRect, null);
            } else {
                canvas.drawBitmap(unselectedBitmap, null, dstRect, null);
            }
        }
    }

    /**
     * 绘制每个位置的图集信息
     */
    private void drawPrizes(Canvas canvas) {
        // Unlike drawCells, this has no null check, so prizes must already be set; any exception
        // is caught by the caller's try.
        final int SPACE = getMeasuredWidth() / 3;
        int ROWS = (int) Math.sqrt(prizes.size());
        for (int i = 0; i < ROWS * ROWS; i++) {
            if (i != ROWS * ROWS / 2) {
                LotteryBean prize = prizes.get(i);
                int x = getPaddingLeft() + Math.abs(i) % ROWS * SPACE;  //x轴方向,游标位置
                int y = getPaddingTop() + i / ROWS * SPACE;
                // Icons are inset by a sixth of the cell; for example, a 300 px cell gives a
                // centered 200 px square icon.
                int padding = SPACE / 6;
                Rect dstRect = new Rect(x + padding, y + padding, x + SPACE - padding, y + SPACE - padding);

                // Stores the drawn rect on the bean, so each bean's rect matches the last frame
                // drawn.
                prize.setRect(dstRect);

                if (paint == null) {
                    paint = new Paint();
                    paint.setAntiAlias(true);
                    paint.setFilterBitmap(true);
                }
                canvas.drawBitmap(prize.bitmap, null, dstRect, paint);
            }
        }
    }


    /**
     * 绘制当前选中的位置
     */
    private void drawHighlight(Canvas canvas) {
        if (null == prizes) {
            return;
        }
        final int SPACE = getMeasuredWidth() / 3;
        int ROWS = (int) Math.sqrt(prizes.size());

        //设置下一步当前选中的位置
        currentPosition = nextPosition(currentPosition, ROWS);

        int x = getPaddingLeft() + Math.abs(currentPosition) % ROWS * SPACE;  //x轴方向,游标位置
        int y = getPaddingTop() + currentPosition / ROWS * SPACE;
        Rect dstRect = new Rect(x + cellPadding, y + cellPadding, x + SPACE - cellPadding, y + SPACE - cellPadding);
        canvas.drawBitmap(selectedBitmap, null, dstRect, null);
    }

    /**
     * 执行下一个位置
     */
    public int nextPosition(int currentPosition, int ROWS) {
        int nextPosition = currentPosition + 1;
        //首行时允许向右跃迁
        if (nextPosition < ROWS) {
            return nextPosition;
        }
        //最右边时, 向下跃迁一位
        if ((nextPosition % ROWS == 0) & (currentPosition < ROWS * ROWS - 1)) {
            return currentPosition + ROWS;
        }
        // 最左边时, 向上跃迁一位
        if ((currentPosition % ROWS == 0)) {
            return currentPosition - ROWS;
        }
        // 最下边时向左
        if (currentPosition < ROWS * ROWS) {
            return currentPosition - 1;
        }
        return currentPosition;
    }

    /**
     * Draws the cells and prizes but no highlight; in finally, the canvas is posted only if
     * lockCanvas returned one.
     */
    public void drawFrame() {

        Canvas canvas = null;

        try {
            canvas = holder.lockCanvas();
            drawCells(canvas);
            drawPrizes(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (canvas != null) {
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag ends the spin loop at its next check; the sound pool released here is
        // created again only by another setPrizes call.
        setStartFlags(false);
        if (null != soundPool) {
            soundPool.pause(beepSoundId);
            soundPool.release();
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The measured size is replaced by the values from setDesiredSize, so the view measures 0
        // by 0 until that is called.
        setMeasuredDimension(desiredWidth, desiredHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        handleClick(event);
        // The click is handled first; the return value still comes from SurfaceView's own
        // handling.
        return super.onTouchEvent(event);
    }

    /**
     * 处理点击
     */
    public void handleClick(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();

        Point point = new Point(x, y);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (prizes != null) {
                // For 9 prizes this is index 4, the center button. Only ACTION_DOWN inside its
                // click area does anything, and a touch while a spin is running is ignored.
                LotteryBean prize = prizes.get(Math.round(prizes.size()) / 2);
                if (prize.isClick(point, getMeasuredWidth())) {
                    LogUtils.i("flag++++", started + "");
                    if (!started) {
                        // Only sets the flag; the loop itself is started by startLottery, which
                        // must run while the flag is true, or its loop exits at once.
                        setStartFlags(true);
                        prize.click();
                    }
                }
            }
        }
    }

    /**
     * 设置宽高
     *
     * @param desiredWidth  宽
     * @param desiredHeight 高
     */
    public void setDesiredSize(int desiredWidth, int desiredHeight) {
        this.desiredWidth = desiredWidth;
        this.desiredHeight = desiredHeight;
    }

    /**
     * 开始抽奖
     *
     * @param winPosition 中奖位置
     */
    public void startLottery(int winPosition) {
        setLottery(winPosition);
        // Each call creates a new thread pool and runs one SpinRunnable on it.
        ExecutorService executor = Executors.newCachedThreadPool();
        executor.execute(new SpinRunnable());
    }

    public void setLottery(int winPosition) {
        if (null != prizes) {
            // size/2 is integer division, so with 9 prizes, index 4 is refused with a
            // RuntimeException.
            if (Math.round(prizes.size() / 2) == winPosition) {
                throw new RuntimeException("开始抽奖按钮不能设置为中奖位置！");
            }
        }
        this.winPosition = winPosition;
    }


    /**
     * 设置中奖监听
     *
     * @param winningListener 监听器
     */
    public void setOnTransferWinningListener(WinningListener winningListener) {
        this.winningListener = winningListener;
    }

    /**
     * 设置奖品位置数据
     *
     * @param prizes 奖品列表
     */
    public void setPrizes(List<LotteryBean> prizes) {
        this.prizes = prizes;
        //设置surfaceView透明
        this.setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSPARENT);
        setZOrderMediaOverlay(true);
        // Up to 10 streams on the system stream. If the asset fails to open, the exception is
        // dropped and beepSoundId stays 0.
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        try {
            beepSoundId = soundPool.load(getContext().getAssets().openFd("beep.ogg"), 1);
        } catch (IOException e) {
            //ignore
        }
    }

    public void setStartFlags(boolean started) {
        this.started = started;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Canvas canvas = null;

        try {
            // Only the cell backgrounds are drawn when the surface is created; the prizes appear
            // through drawFrame or the spin loop.
            canvas = this.holder.lockCanvas();
            drawCells(canvas);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (canvas != null) {
                this.holder.unlockCanvasAndPost(canvas);
            }
        }
    }

    public interface WinningListener {
        void onWinningPosition(int position);
    }

    private class SpinRunnable implements Runnable {
        @Override
        public void run() {
            // Each pass draws cells, then the highlight, then prizes, so the icons sit on top of
            // the highlight. spinOnce, which sleeps, runs before finally posts the canvas, so each
            // new frame appears only after that sleep.
            while (started) {
                Canvas canvas = null;
                try {
                    canvas = holder.lockCanvas();
                    drawCells(canvas);
                    drawHighlight(canvas);
                    drawPrizes(canvas);
                    spinOnce();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (canvas != null) {
                        holder.unlockCanvasAndPost(canvas);
                    }
                }

            }
        }
    }
}
