/*
 * Adapts a list of upload steps to RecyclerView rows and lets BaseListAdapter handle any other
 * view type. onCreateViewHolder builds an AnswerViewHolder for view type 26 and a ReviewViewHolder
 * for types 27 and 28, and onBindViewHolder picks the bind method by holder class. An answer row
 * rebuilds its content on every bind from the step's taskAnswerEntity, choosing a layout by
 * requrieType, and reports typed or picked answers through AnswerActionListener. A review row
 * passes the step's upload items, together with the shared TaskStatusListener, to a
 * TaskMoreItemsView. setListeners should run before rows bind, because both listeners are read
 * while binding or clicking.
 */
package com.cyrilia.task.adapter;

import android.app.Activity;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrilia.task.R;
import com.cyrilia.task.entity.TaskUploadStepEntity;
import com.cyrilia.task.listener.TaskStatusListener;
import com.cyrilia.task.manager.TaskNavigatorImpl;
import com.cyrilia.task.util.ScreenUtil;
import com.cyrilia.task.util.TextHelper;
import com.cyrilia.task.widget.TaskMoreItemsView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.landario.common_dealer.util.ImageShowder;
import com.landario.common_dealer.utils.ToastUtil;

public class TaskUploadStepAdapter extends BaseListAdapter<TaskUploadStepEntity> {



    /**
     * Not used by the answer rows; each ReviewViewHolder.bindData reads it and hands it to its
     * TaskMoreItemsView, so a row bound before setListeners keeps whatever value was set at that
     * time.
     */
    public  TaskStatusListener itemListener;
    /**
     * Each new ReviewViewHolder overwrites this field in its constructor, so it always points at
     * the items view of the most recently created review holder, not at any particular bound row.
     */
    public TaskMoreItemsView itemsView;
    /**
     * Only the answer rows call it: from option clicks, from the submit button and from edit-box
     * focus changes; the submit and focus handlers check it for null first.
     */
    private AnswerActionListener answerListener;
    /**
     * Letter prefixes put in front of choice options by index, so option 0 reads "A. " plus its
     * text; nine prefixes are defined.
     */
    private String [] strings = {"A. ","B. ","C. ","D. ","E. ","F. ","G. ","H. ","I. "};

    public TaskUploadStepAdapter(Activity context) {
        super(context);
    }

    /**
     * Both listeners are replaced together; pass null for one to clear it.
     */
    public void setListeners(AnswerActionListener answerListener,TaskStatusListener itemListener) {
        this.answerListener = answerListener;
        this.itemListener = itemListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches by holder class rather than by view type, so any holder not created by
        // onCreateViewHolder below still reaches the base class binding.
        if (holder instanceof AnswerViewHolder) {
            AnswerViewHolder vh = (AnswerViewHolder)holder;
            vh.bindData(items.get(position), position);
        } else if (holder instanceof ReviewViewHolder) {
            ReviewViewHolder vh = (ReviewViewHolder)holder;
            vh.bindData(items.get(position), position);
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 27 and 28 share the same layout and holder; every other type, including those the
        // base class knows, is created by BaseListAdapter.
        if (viewType == 26) {
            View view = inflater.inflate(R.layout.item_task_more_answer, parent, false);
            return new AnswerViewHolder(view);
        }else if (viewType == 27||viewType ==28) {
            View view = inflater.inflate(R.layout.item_task_more_shenhe, parent, false);
            return new ReviewViewHolder(view);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }


    public interface AnswerActionListener {
        /**
         * content is the answer text: the trimmed edit-box text or the raw option text without its
         * letter prefix; dId and pId are filled from the entity's stepDetailId and questionId.
         */
        void submitAnswer(String content,int dId,int pId);
        /**
         * Called with the edit box when it gains focus; only rows with requrieType 6 install the
         * focus listener.
         */
        void onFocusChangeEdit(View view);
    }


    /**
     * Holds an empty container; bindData inflates a fresh answer layout into it on every bind and
     * re-looks-up all child views, so the view fields below always refer to the most recent bind.
     */
    public class AnswerViewHolder extends BindableViewHolder {
        private LinearLayout containerLayout;

        public AnswerViewHolder(View itemView) {
            super(itemView);
            // The one view kept across binds; everything else is rebuilt inside it.
            containerLayout = (LinearLayout)itemView.findViewById(R.id.layout);
        }

        /**
         * Click handlers read this field when clicked, not when created, which stays correct
         * because the views holding those handlers are discarded and rebuilt on each bind.
         */
        private TaskUploadStepEntity stepEntity;

        @Override
        public void onClick(View view) {
        }

        @Override
        public void bindData(Object data, int position) {
            // A null item leaves the row showing whatever it held from its previous bind.
            if (data == null) {
                return;
            }
            stepEntity = (TaskUploadStepEntity)data;
            if (stepEntity.taskAnswerEntity != null) {
                // Rows are recycled, so the old content must be removed first or layouts would
                // pile up in the container.
                containerLayout.removeAllViews();
                containerLayout.setVisibility(View.VISIBLE);
                View view = null;
                // A requrieType matching none of the cases leaves view null, so the container
                // stays visible but empty.
                switch (stepEntity.taskAnswerEntity.requrieType){
                    case 5:

                        //选择单/多选
                        view = inflater.inflate(R.layout.item_task_answer_choice, null);

                        imageLayout = (LinearLayout) view.findViewById(R.id.ll_img);
                        imageView = (SimpleDraweeView) view.findViewById(R.id.iv_face);

                        addAnswerLayout = (LinearLayout) view.findViewById(R.id.ll_add_answer);
                        titleView = ((TextView) view.findViewById(R.id.tv_des));
                        errorStatusView = ((TextView) view.findViewById(R.id.tv_status));


                        // With thisNo 2 and sumNO 5 the prefix is "(2/5)", five characters, drawn
                        // at 11 dip while the title from index 5 on is drawn at 15 dip; a single
                        // question shows the bare title.
                        if (stepEntity.taskAnswerEntity.sumNO>1) {
                            String text1 = "("+stepEntity.taskAnswerEntity.thisNo+"/"+stepEntity.taskAnswerEntity.sumNO+")";
                            String text2 =text1+stepEntity.taskAnswerEntity.qTitle;
                            SpannableStringBuilder builder = new SpannableStringBuilder(text2);
                            builder.setSpan(new AbsoluteSizeSpan(11,true),0, text1.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            builder.setSpan(new AbsoluteSizeSpan(15,true),text1.length(), text2.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            titleView.setText(builder);
                            titleView.setMovementMethod(LinkMovementMethod.getInstance());
                        }else {
                            titleView.setText(stepEntity.taskAnswerEntity.qTitle);
                        }



                        if (stepEntity.taskAnswerEntity.isError) {
                            errorStatusView.setVisibility(View.VISIBLE);
                        } else {
                            errorStatusView.setVisibility(View.GONE);
                        }


                        // Inflates one row per option and appends it to addAnswerLayout; the item
                        // view fields are overwritten on each pass, so each click handler relies
                        // on its captured index instead.
                        for (int i = 0 ;i <stepEntity.taskAnswerEntity.qOptions.length;i++){
                            View conView = inflater.inflate(R.layout.item_task_answer_choice_item, null);
                            itemTextView = (TextView) conView.findViewById(R.id.tv_timu);
                            itemSelectIcon = (ImageView) conView.findViewById(R.id.img_select);
                            // After a wrong answer, the option equal to isClickName shows the icon
                            // in its unselected state; every other option, and every option when
                            // there is no error or no clicked name, hides it.
                            if (stepEntity.taskAnswerEntity.isError){
                                if (TextHelper.isNotNullOrZero(stepEntity.taskAnswerEntity.isClickName)){
                                    if (stepEntity.taskAnswerEntity.isClickName.equals(stepEntity.taskAnswerEntity.qOptions[i])){
                                        itemSelectIcon.setVisibility(View.VISIBLE);
                                        itemSelectIcon.setSelected(false);
                                    }else {
                                        itemSelectIcon.setVisibility(View.GONE);
                                    }
                                }else {
                                    itemSelectIcon.setVisibility(View.GONE);
                                }
                            }else {
                                itemSelectIcon.setVisibility(View.GONE);
                            }

                            itemRootLayout = (LinearLayout) conView.findViewById(R.id.root);
                            itemTextView.setText(strings[i]+stepEntity.taskAnswerEntity.qOptions[i]);
                            // A copy of the loop variable so the click handler below can use it.
                            final int index= i;
                            itemRootLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view2) {

                                    // Submits the plain option text, not the lettered label; an
                                    // empty option submits nothing.
                                    String content = stepEntity.taskAnswerEntity.qOptions[index];
                                   if (TextHelper.isNotNullOrZero(content)){

                                       answerListener.submitAnswer(content,stepEntity.taskAnswerEntity.stepDetailId,stepEntity.taskAnswerEntity.questionId);
                                   }

                                }
                            });

                            addAnswerLayout.addView(conView);
                        }

                        // The picture container is shown only when qPic passes the check;
                        // otherwise the whole block is hidden.
                        if (TextHelper.isNotNullOrZero(stepEntity.taskAnswerEntity.qPic)){
                            imageLayout.setVisibility(View.VISIBLE);

                            ImageShowder.show(imageView, Uri.parse(stepEntity.taskAnswerEntity.qPic));
                        }else {
                            imageLayout.setVisibility(View.GONE);
                        }
                        // Width is the screen width less the converted 220 dp, and height keeps a
                        // 135:240 ratio; if the screen is 1080 and dpToPx returns 660, width is
                        // 420 and height is 420*240/135 = 746 by integer division.
                        int oberpwidth = ScreenUtil.getScreenWidth(activity)-ScreenUtil.dpToPx(activity,220);
                        ScreenUtil.setImageSize(activity,imageView,oberpwidth,oberpwidth*240/135);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Opens the question picture with the outer adapter's activity;
                                // the adapter is reached through getAdapter.
                                TaskNavigatorImpl.getInstance().openAnswerPhoto(getAdapter().activity, stepEntity.taskAnswerEntity.qPic);
                            }
                        });
                        break;
                    case 7:
//                        图片
                        view = inflater.inflate(R.layout.item_task_answer_photo, null);
                        descView = ((TextView) view.findViewById(R.id.tv_des));
                        copyLayout = (LinearLayout) view.findViewById(R.id.ll_copy);
                        copyTextView = (TextView) view.findViewById(R.id.tv_copy);
                        putView = (TextView) view.findViewById(R.id.tv_put);
                        faceView = (SimpleDraweeView) view.findViewById(R.id.iv_face);
                        answerEdit = (EditText) view.findViewById(R.id.edit);
                        statusView = (TextView) view.findViewById(R.id.tv_status);

                        // The copy strip is shown only when copyContent passes the check; tapping
                        // it copies that text through ScreenUtil and shows a short toast.
                        if (TextHelper.isNotNullOrZero(stepEntity.taskAnswerEntity.copyContent)) {
                            copyLayout.setVisibility(View.VISIBLE);
                            copyTextView.setText(stepEntity.taskAnswerEntity.copyContent);
                            copyTextView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ScreenUtil.copyToClipboard(stepEntity.taskAnswerEntity.copyContent,activity);
                                    ToastUtil.shortShow(activity, "已复制到剪贴板");
                                }
                            });

                        } else {
                            copyLayout.setVisibility(View.GONE);
                        }

                        // Same sizing as in the choice layout: screen width less 220 dp, with
                        // height at width*240/135.
                        int width = ScreenUtil.getScreenWidth(activity)-ScreenUtil.dpToPx(activity,220);

                        ScreenUtil.setImageSize(activity,faceView,width,width*240/135);

                        putView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (answerListener != null) {
                                    // The text is read and trimmed when the button is tapped;
                                    // blank input shows a toast instead of submitting.
                                    String txt = answerEdit.getText().toString().trim();
                                   if (TextHelper.isNotNullOrZero(txt)){
                                       answerListener.submitAnswer(txt,stepEntity.taskAnswerEntity.stepDetailId,stepEntity.taskAnswerEntity.questionId);
                                   }else {
                                       ToastUtil.shortShow(activity,"请输入答案");
                                   }

                                }
                            }
                        });

                        descView.setText(stepEntity.taskAnswerEntity.qTitle);

                        if (TextHelper.isNotNullOrZero(stepEntity.taskAnswerEntity.qPic)){
                            faceView.setVisibility(View.VISIBLE);
                            ImageShowder.show(faceView, Uri.parse(stepEntity.taskAnswerEntity.qPic));
                        }else {
                            faceView.setVisibility(View.GONE);
                        }
                        if (stepEntity.taskAnswerEntity.isError) {
                            statusView.setVisibility(View.VISIBLE);
                        } else {
                            statusView.setVisibility(View.GONE);
                        }
                        break;
                    case 6:
//                        图片
                        view = inflater.inflate(R.layout.item_task_answer_photo, null);
                        descView = ((TextView) view.findViewById(R.id.tv_des));
                        copyLayout = (LinearLayout) view.findViewById(R.id.ll_copy);
                        copyTextView = (TextView) view.findViewById(R.id.tv_copy);
                        putView = (TextView) view.findViewById(R.id.tv_put);
                        faceView = (SimpleDraweeView) view.findViewById(R.id.iv_face);
                        answerEdit = (EditText) view.findViewById(R.id.edit);
                        statusView = (TextView) view.findViewById(R.id.tv_status);

                        if (TextHelper.isNotNullOrZero(stepEntity.taskAnswerEntity.copyContent)) {
                            copyLayout.setVisibility(View.VISIBLE);
                            copyTextView.setText(stepEntity.taskAnswerEntity.copyContent);
                            copyTextView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ScreenUtil.copyToClipboard(stepEntity.taskAnswerEntity.copyContent,activity);
                                    ToastUtil.shortShow(activity, "已复制到剪贴板");
                                }
                            });

                        } else {
                            copyLayout.setVisibility(View.GONE);
                        }
                        // The picture size here follows the demo picture's dimensions instead of
                        // the fixed ratio used elsewhere.
                        try {
                            int width1 = 0;
                            // A landscape demo, wider than long, gets a fixed 300 dp width; any
                            // other gets screen width less 220 dp.
                            if (stepEntity.taskAnswerEntity.demoWidth>stepEntity.taskAnswerEntity.demoLength){
                                width1 =ScreenUtil.dpToPx(activity,300);
                            }else {
                                width1 = ScreenUtil.getScreenWidth(activity)-ScreenUtil.dpToPx(activity,220);

                            }
                            // The multiplication runs before the integer division; with demoWidth
                            // 1200, demoLength 800 and a 900 px width the height is 900*800/1200 =
                            // 600.
                            ScreenUtil.setImageSize(activity,faceView,width1,width1*stepEntity.taskAnswerEntity.demoLength/stepEntity.taskAnswerEntity.demoWidth);

                        }catch (Exception e){
                            e.printStackTrace();
                            int width1 = ScreenUtil.getScreenWidth(activity)-ScreenUtil.dpToPx(activity,220);
                            ScreenUtil.setImageSize(activity,faceView,width1,width1*240/135);
                        }


                        putView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (answerListener != null) {
                                    String txt = answerEdit.getText().toString().trim();
                                    if (TextHelper.isNotNullOrZero(txt)){
                                        answerListener.submitAnswer(txt,stepEntity.taskAnswerEntity.stepDetailId,stepEntity.taskAnswerEntity.questionId);
                                    }else {
                                        ToastUtil.shortShow(activity,"请输入答案");
                                    }
                                }
                            }
                        });

                        faceView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                TaskNavigatorImpl.getInstance().openAnswerPhoto(getAdapter().activity, stepEntity.taskAnswerEntity.qPic);
                            }
                        });
                        // Same counter-prefixed title as in the choice layout, built here for
                        // descView.
                        if (stepEntity.taskAnswerEntity.sumNO>1) {
                            String text1 = "("+stepEntity.taskAnswerEntity.thisNo+"/"+stepEntity.taskAnswerEntity.sumNO+")";
                            String text2 =text1+stepEntity.taskAnswerEntity.qTitle;
                            SpannableStringBuilder builder = new SpannableStringBuilder(text2);
                            builder.setSpan(new AbsoluteSizeSpan(11,true),0, text1.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            builder.setSpan(new AbsoluteSizeSpan(15,true),text1.length(), text2.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            descView.setText(builder);
                            descView.setMovementMethod(LinkMovementMethod.getInstance());
                        }else {
                            descView.setText(stepEntity.taskAnswerEntity.qTitle);
                        }

                        if (TextHelper.isNotNullOrZero(stepEntity.taskAnswerEntity.qPic)){
                            faceView.setVisibility(View.VISIBLE);
                            ImageShowder.show(faceView, Uri.parse(stepEntity.taskAnswerEntity.qPic));
                        }else {
                            faceView.setVisibility(View.GONE);
                        }
                        if (stepEntity.taskAnswerEntity.isError) {
                            statusView.setVisibility(View.VISIBLE);
                        } else {
                            statusView.setVisibility(View.GONE);
                        }
                        // Only this layout reports focus, passing the focused edit box to the
                        // listener.
                        answerEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus &&answerListener != null) {
                                    answerListener.onFocusChangeEdit(v);
                                }

                            }
                        });
                        break;
                }

                // Only the layout built for a known requrieType is added.
                if (view != null) {
                    containerLayout.addView(view);
                }
            } else {
                // A step without an answer entity hides the container; its old children are not
                // removed here.
                containerLayout.setVisibility(View.GONE);
            }

        }
        /**
         * Child views of the current answer layout; they are reassigned on every bind, and the
         * handlers read them when clicked.
         */
        private TextView descView;
        private TextView titleView;
        private TextView copyTextView;
        private TextView putView;
        private TextView statusView;
        private TextView errorStatusView;
        private TextView itemTextView;

        private LinearLayout itemRootLayout;
        private ImageView itemSelectIcon;
        private LinearLayout copyLayout;
        private SimpleDraweeView faceView;
        private SimpleDraweeView imageView;
        private EditText answerEdit;
        private LinearLayout addAnswerLayout;
        private LinearLayout imageLayout;
        /**
         * Lets the anonymous click handlers reach the enclosing adapter, and through it the
         * activity field inherited from BaseListAdapter.
         */
        final TaskUploadStepAdapter getAdapter() {
            return TaskUploadStepAdapter.this;
        }
    }

    /**
     * This holder hands a step's upload items to its own TaskMoreItemsView.
     */
    public class ReviewViewHolder extends BindableViewHolder {
        /**
         * Kept from the last bind; not read elsewhere in this holder.
         */
        private TaskUploadStepEntity stepEntity;
        private TaskMoreItemsView holderItemsView;
        public ReviewViewHolder(@NonNull View itemView) {
            super(itemView);
            holderItemsView = (TaskMoreItemsView) itemView.findViewById(R.id.v_task_items);
            // Also published to the adapter's public itemsView field.
            itemsView = holderItemsView;
        }

        @Override
        public void onClick(View v) {

        }

        @Override
        public void bindData(Object data, int position) {
            if (data == null) {
                return;
            }
            stepEntity = (TaskUploadStepEntity) data;
            // The item list is shown only when it is non-null and non-empty; otherwise the view is
            // only cleared.
            if (stepEntity.taskUploadItemEntities != null && stepEntity.taskUploadItemEntities.size() > 0) {
                // Clearing before setItems keeps a recycled row from keeping the previous step's
                // items; status, isMmine and packageId are passed along unchanged.
                holderItemsView.clear2();
                holderItemsView.setItems(itemListener, stepEntity.taskUploadItemEntities, stepEntity.status, stepEntity.isMmine, stepEntity.packageId);
            } else {
                holderItemsView.clear2();
            }

        }
    }
}
