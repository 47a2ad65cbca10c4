/*
 * Loads the picture at the key_data URL into the face view with Glide. A tap on the picture or on
 * the area around it closes the screen.
 */
package com.cyrilia.task.activity;

import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.cyrilia.task.binding.AnswerPhotoBinding;

/**
 * Full-screen view of one example picture (TaskNavigatorImpl.openAnswerPhoto, key_data = url);
 * BaseTaskActivity hides the system bars for it. A tap closes it.
 */
public class AnswerPhotoActivity extends BaseTaskActivity {
    private AnswerPhotoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = AnswerPhotoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        String url = getIntent().getStringExtra("com.belnelin.ttqw.key_data");
        Glide.with(this).load(url).into(binding.face);
        binding.container.setOnClickListener(v -> finish());
        binding.face.setOnClickListener(v -> finish());
    }
}
