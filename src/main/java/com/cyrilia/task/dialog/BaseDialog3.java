/*
 * Abstract base for dialogs that take their layout from a subclass and read their display data
 * from public fields. Each constructor picks a dialog theme, stores its own subset of arguments in
 * those fields, and then calls a shared setup. That setup sets the content view from getLayoutId,
 * sizes the window to wrap its content at the caller's gravity, records the screen width and
 * finally calls initViews. Because setup runs inside the constructor, initViews sees every field
 * the chosen constructor assigned and Java defaults for the rest. A handler lets subclasses
 * schedule a delayed dismiss, which onStop cancels.
 */
package com.cyrilia.task.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.cyrilia.task.DialogCallback;
import com.cyrilia.task.R;
import com.cyrilia.task.callback.SimpleActionListener;
import com.cyrilia.task.entity.AdVideoEntity;
import com.cyrilia.task.entity.AnswerDialogEntity;
import com.cyrilia.task.entity.CardTomorrowEntity;
import com.cyrilia.task.entity.SignFiveListEntity;
import com.cyrilia.task.entity.TaskCplRewardEntity;
import com.cyrilia.task.entity.TaskEntity;
import com.cyrilia.task.entity.TaskUploadStepEntity;
import com.cyrilia.task.entity.TicketEntity;
import com.cyrilia.task.util.ScreenUtil;
import com.landario.common_dealer.utils.LogUtils;

import java.util.List;

/**
 * Subclasses supply getLayoutId, initViews and onClick. getLayoutId and initViews run from this
 * class's constructor, before the subclass constructor body and the subclass's own field
 * initializers. They must therefore rely only on fields declared here.
 */
public abstract class BaseDialog3 extends Dialog implements View.OnClickListener, DialogCallback {
    /**
     * Stored by setup before the content view is set; screenWidth is measured from this activity.
     */
    public Activity activity;
    public View contentView;

    /**
     * The data fields from here down keep Java defaults (0, false, null) unless the chosen
     * constructor assigns them. Each constructor assigns its fields before setup, so initViews can
     * read them.
     */
    public int pageIndex;
    public int adPosition;
    public String title;
    public String message;
    public SimpleActionListener listener;
    public AdVideoEntity adVideo;
    public int stepIndex;
    public float rewardPrize;
    public float taskPrize;
    public int columns;
    public int signDays;
    public int screenWidth;
    public boolean otherUser;
    public TaskEntity task;
    public List<TicketEntity> tickets;
    public List<AnswerDialogEntity> answers;
    public List<SignFiveListEntity> signList;
    public List<TaskUploadStepEntity> uploadSteps;
    public CardTomorrowEntity tomorrowCard;

    /**
     * Field initializers run right after super() and before the constructor body, so 10 is already
     * in place when initViews is called.
     */
    public int maxCount=10;
    /**
     * Created during field initialization, so it already exists when setup calls initViews and
     * subclasses can post to it from there. The no-argument Handler binds to the looper of the
     * thread that builds the dialog. Only message code 2001 triggers dismiss; any other code is
     * ignored.
     */
    @SuppressLint ("HandlerLeak")
    public Handler dismissHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 2001) {
                dismiss();
            }
        }
    };

    public TaskCplRewardEntity cplReward;
    /**
     * Order matters here. The activity is stored before the screen width is read from it, and the
     * content view is set before the window layout is applied. screenWidth is filled in before
     * initViews, so a subclass can size its views from it.
     */
    private void setupWindow(Activity activity, int gravity, SimpleActionListener listener) {
        this.activity = activity;
        this.listener = listener;
        setContentView(getLayoutId());
        getWindow().setGravity(gravity);
        // Wrapping both dimensions makes the dialog take its size from the layout's root view, not
        // from the screen.
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT);
        screenWidth = ScreenUtil.getScreenWidth(this.activity);
        initViews();
    }
    @Override
    protected void onStop () {
        super.onStop();
        dismissHandler.removeMessages(2001);
        dismissHandler.removeCallbacks(null);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Runs the same sequence as setupWindow; only the loadDialog-style constructor calls it.
     */
    private void setupWindowWithFlag(Activity activity, int gravity, SimpleActionListener listener, boolean isFlag) {
        this.activity = activity;
        this.listener = listener;
        setContentView(getLayoutId());
        getWindow().setGravity(gravity);
        getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT);
        screenWidth = ScreenUtil.getScreenWidth(this.activity);
        initViews();
    }

    /**
     * Only constructor using the loadDialog style instead of the transparent theme; isFlag is not
     * stored in otherUser here.
     */
    public BaseDialog3(Activity activity, int gravity,SimpleActionListener listener,boolean isFlag) {
        super(activity, R.style.loadDialog);
        LogUtils.e("ddddddddd","调用了1");
        setupWindowWithFlag(activity, gravity,listener,isFlag);
    }
    /**
     * Resource id that setup passes to setContentView during construction.
     */
    public abstract int getLayoutId();
    /**
     * Called once, at the end of construction, after the window is laid out and screenWidth is
     * set. This is where subclasses bind views and read the data fields.
     */
    public abstract void initViews();




    /**
     * Plain variant: transparent theme, with only the activity, gravity and listener set.
     */
    public BaseDialog3(Activity activity, int gravity,SimpleActionListener listener) {
        super(activity, R.style.Theme_TransparentDialog);
        LogUtils.e("ddddddddd","调用了1");
        setupWindow(activity, gravity,listener);
    }
    /**
     * The prize values and columns are assigned before setupWindow so that initViews can render
     * them.
     */
    public BaseDialog3(Activity activity, int gravity,SimpleActionListener listener,float rewardPrize,float taskPrize,int columns) {
        super(activity, R.style.Theme_TransparentDialog);
        this.rewardPrize=rewardPrize;
        this.columns=columns;
        this.taskPrize=taskPrize;
        setupWindow(activity, gravity,listener);
    }
    public float cardMoney;
    public float reward;

    /**
     * answers and stepIndex are not parameters here, so lines assigning them keep their current values
     * (null and 0).
     */
    public BaseDialog3(Activity activity, int gravity,SimpleActionListener listener,boolean otherUser,TaskEntity task,List<TicketEntity> tickets,CardTomorrowEntity tomorrowCard,boolean unlocked,float cardMoney,float reward,int columns) {
        super(activity, R.style.Theme_TransparentDialog);
        this.otherUser=otherUser;
        this.task=task;
        this.tickets=tickets;
        this.answers=answers;
        this.tomorrowCard=tomorrowCard;
        this.unlocked=unlocked;
        this.stepIndex=stepIndex;
        this.cardMoney=cardMoney;
        this.reward=reward;
        this.columns=columns;
        setupWindow(activity, gravity,listener);
    }

    /**
     * The fullest task variant; unlike the overload above, it also takes answers and stepIndex as
     * arguments.
     */
    public BaseDialog3(Activity activity, int gravity,SimpleActionListener listener,boolean otherUser,TaskEntity task,List<TicketEntity> tickets,CardTomorrowEntity tomorrowCard,boolean unlocked,List<AnswerDialogEntity> answers,int stepIndex,float cardMoney,float reward,int columns) {
        super(activity, R.style.Theme_TransparentDialog);
        this.otherUser=otherUser;
        this.task=task;
        this.tickets=tickets;
        this.answers=answers;
        this.tomorrowCard=tomorrowCard;
        this.unlocked=unlocked;
        this.stepIndex=stepIndex;
        this.cardMoney=cardMoney;
        this.reward=reward;
        this.columns=columns;
        setupWindow(activity, gravity,listener);
    }

    public boolean unlocked;

    public List<String> labels;

    /**
     * Only labels is set, for dialogs that render a list of strings.
     */
    public BaseDialog3(Activity activity, int gravity,SimpleActionListener listener,List<String> labels) {
        super(activity, R.style.Theme_TransparentDialog);
        this.labels=labels;
        setupWindow(activity, gravity,listener);
    }

    public BaseDialog3(Activity activity, int gravity,SimpleActionListener listener,String title) {
        super(activity, R.style.Theme_TransparentDialog);
        this.title=title;
        setupWindow(activity, gravity,listener);
    }
    /**
     * Stores the ad position together with the video entry; the overload below stores only the
     * video, leaving adPosition at 0.
     */
    public BaseDialog3(Activity activity, int gravity,SimpleActionListener listener,int adPosition,AdVideoEntity video) {
        super(activity, R.style.Theme_TransparentDialog);
        this.adPosition=adPosition;
        this.adVideo=video;
        setupWindow(activity, gravity,listener);
    }
    public BaseDialog3(Activity activity, int gravity,SimpleActionListener listener,AdVideoEntity video) {
        super(activity, R.style.Theme_TransparentDialog);
        this.adVideo=video;
        setupWindow(activity, gravity,listener);
    }

    public int adIndex;
    public int count;
    /**
     * Carries three plain counters for ad-related dialogs; everything else keeps its default.
     */
    public BaseDialog3(Activity activity, int gravity,SimpleActionListener listener,int count,int adPosition,int adIndex) {
        super(activity, R.style.Theme_TransparentDialog);
        this.count=count;
        this.adPosition=adPosition;
        this.adIndex=adIndex;
        setupWindow(activity, gravity,listener);
    }
    /**
     * Task variant without answers, uploads or columns, so those keep their defaults.
     */
    public BaseDialog3(Activity activity, int gravity,SimpleActionListener listener,boolean otherUser,TaskEntity task,List<TicketEntity> tickets,CardTomorrowEntity tomorrowCard,boolean unlocked,int stepIndex,float cardMoney,float reward) {
        super(activity, R.style.Theme_TransparentDialog);
        this.otherUser=otherUser;
        this.task=task;
        this.tickets=tickets;
        this.tomorrowCard=tomorrowCard;
        this.unlocked=unlocked;
        this.stepIndex=stepIndex;
        this.cardMoney=cardMoney;
        this.reward=reward;
        setupWindow(activity, gravity,listener);
    }
    /**
     * task, stepIndex, cardMoney and reward stay at their defaults with this overload.
     */
    public BaseDialog3(Activity activity, int gravity,SimpleActionListener listener,boolean otherUser,List<TicketEntity> tickets,CardTomorrowEntity tomorrowCard,boolean unlocked,List<TaskUploadStepEntity> uploads,int columns) {
        super(activity, R.style.Theme_TransparentDialog);
        this.otherUser=otherUser;
        this.tickets=tickets;
        this.uploadSteps=uploads;
        this.tomorrowCard=tomorrowCard;
        this.unlocked=unlocked;
        this.columns=columns;
        setupWindow(activity, gravity,listener);
    }
    /**
     * Task variant that carries uploadSteps along with task, stepIndex and the money values;
     * columns stays 0.
     */
    public BaseDialog3(Activity activity, int gravity,SimpleActionListener listener,boolean otherUser,TaskEntity task,List<TicketEntity> tickets,CardTomorrowEntity tomorrowCard,boolean unlocked,List<TaskUploadStepEntity> uploadSteps,int stepIndex,float cardMoney,float reward) {
        super(activity, R.style.Theme_TransparentDialog);
        this.otherUser=otherUser;
        this.task=task;
        this.tickets=tickets;
        this.uploadSteps=uploadSteps;
        this.tomorrowCard=tomorrowCard;
        this.unlocked=unlocked;
        this.stepIndex=stepIndex;
        this.cardMoney=cardMoney;
        this.reward=reward;
        setupWindow(activity, gravity,listener);
    }


    /**
     * Sign-in variant: only signList and signDays are set before setup.
     */
    public BaseDialog3(Activity activity, int gravity,SimpleActionListener listener,List<SignFiveListEntity> list,int signDays) {
        super(activity, R.style.Theme_TransparentDialog);
        this.signList=list;
        this.signDays=signDays;
        setupWindow(activity, gravity,listener);
    }
    public ImageView imageView;

}
