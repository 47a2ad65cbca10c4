/*
 * Static guide screen. It inflates fragment_new_guide, gives seven text views the DIN typeface
 * through TaskHelper, and sizes seven images to one shared width. Each image gets a fixed aspect
 * ratio based on 280 units of width. The width is the screen width minus 95dp, so every image
 * scales with the device while keeping its shape.
 */
package com.cyrilia.task.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cyrilia.task.R;
import com.cyrilia.task.manager.TaskHelper;
import com.cyrilia.task.util.ScreenUtil;

public class NewGuideFragment extends BaseTaskFragment {
    private TextView guideText1, guideText2, guideText3, guideText4, guideText5, guideText6, guideText7;
    private ImageView guideImage1, guideImage2, guideImage3, guideImage4, guideImage5, guideImage6, guideImage7;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_new_guide, container, false);
        return rootView;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        readyFlag = true;
    }

    @Override
    protected void initViews() {
        super.initViews();
        guideText1 = (TextView) rootView.findViewById(R.id.tv1);
        guideText2 = (TextView) rootView.findViewById(R.id.tv2);
        guideText3 = (TextView) rootView.findViewById(R.id.tv3);
        guideText4 = (TextView) rootView.findViewById(R.id.tv4);
        guideText5 = (TextView) rootView.findViewById(R.id.tv5);
        guideText6 = (TextView) rootView.findViewById(R.id.tv6);
        guideText7 = (TextView) rootView.findViewById(R.id.tv7);
        // Applied to each of the seven text views one by one, right after they are looked up.
        TaskHelper.getInstance().applyDinTypeface(activity, guideText1);
        TaskHelper.getInstance().applyDinTypeface(activity, guideText2);
        TaskHelper.getInstance().applyDinTypeface(activity, guideText3);
        TaskHelper.getInstance().applyDinTypeface(activity, guideText4);
        TaskHelper.getInstance().applyDinTypeface(activity, guideText5);
        TaskHelper.getInstance().applyDinTypeface(activity, guideText6);
        TaskHelper.getInstance().applyDinTypeface(activity, guideText7);

        guideImage1 = (ImageView) rootView.findViewById(R.id.img1);
        guideImage2 = (ImageView) rootView.findViewById(R.id.img2);
        guideImage3 = (ImageView) rootView.findViewById(R.id.img3);
        guideImage4 = (ImageView) rootView.findViewById(R.id.img4);
        guideImage5 = (ImageView) rootView.findViewById(R.id.img5);
        guideImage6 = (ImageView) rootView.findViewById(R.id.img6);
        guideImage7 = (ImageView) rootView.findViewById(R.id.img7);

        //按图片比例设置各图片的宽高
        final int width = ScreenUtil.getScreenWidth(activity) - ScreenUtil.dp2px(activity, 95);

        // Multiplies before dividing because 140/280 alone would be 0 in integer math. With width
        // 795: 795 * 140 = 111300, and 111300 / 280 = 397 after truncation. That makes the image
        // half as tall as it is wide.
        ScreenUtil.setViewSize(activity, guideImage1, width, width * 140 / 280);
        final int height2 = width * 200 / 280;
        // With width 795: 795 * 200 = 159000, and 159000 / 280 = 567 after truncation.
        ScreenUtil.setViewSize(activity, guideImage2, width, height2);
        final int height3 = width * 144 / 280;
        // With width 795: 795 * 144 = 114480, and 114480 / 280 = 408 after truncation.
        ScreenUtil.setViewSize(activity, guideImage3, width, height3);
        // Images 4 to 7 share image 1's 140:280 ratio, so each gets the same height as image 1.
        final int height4 = width * 140 / 280;
        ScreenUtil.setViewSize(activity, guideImage4, width, height4);
        final int height5 = width * 140 / 280;
        ScreenUtil.setViewSize(activity, guideImage5, width, height5);
        final int height6 = width * 140 / 280;
        ScreenUtil.setViewSize(activity, guideImage6, width, height6);
        final int height7 = width * 140 / 280;
        ScreenUtil.setViewSize(activity, guideImage7, width, height7);
    }

}
