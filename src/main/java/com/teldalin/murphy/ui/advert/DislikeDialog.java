/*
 * Shows ad dislike reasons in a list view supplied by the ad SDK's dialog base class. The
 * constructor flattens nested reasons into one list of leaf words, and WordAdapter renders each
 * one as a centred black TextView. A tap on any row dismisses the dialog and then notifies the
 * listener, which is not told which word was chosen.
 */
package com.teldalin.murphy.ui.advert;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeListView;
import com.teldalin.murphy.R;

import java.util.ArrayList;
import java.util.List;

public class DislikeDialog extends TTDislikeDialogAbstract {
	public interface OnDislikeListener {
		void onDislikeSelected();
	}


	private final List<FilterWord> words;
	private OnDislikeListener listener;


	public DislikeDialog(@NonNull Context context, List<FilterWord> words) {
		super(context);

		// Flattening happens once, at construction, so the adapter works on a single flat list.
		this.words = flattenWords(words);
	}

	/**
	 * Depth-first and recursive: a word with second options is replaced by its leaf options. For
	 * example, [A, B{B1, B2}, C] becomes [A, B1, B2, C], and a null list gives an empty list.
	 */
	private List<FilterWord> flattenWords(List<FilterWord> words) {
		List<FilterWord> array = new ArrayList<>();
		if (words != null) {
			for (FilterWord word : words) {
				if (word.hasSecondOptions()) {
					array.addAll(flattenWords(word.getOptions()));
				} else {
					array.add(word);
				}
			}
		}
		return array;
	}


	public void setListener(OnDislikeListener l) {
		this.listener = l;
	}


	@Override
	public int getLayoutId() {
		return R.layout.murphy_dislike_custom_layout;
	}

	@Override
	public ViewGroup.LayoutParams getLayoutParams() {
		return null;
	}

	@Override
	public int[] getTTDislikeListViewIds() {
		// This id must match the list view in the layout that onCreate looks up and gives an
		// adapter.
		return new int[] {R.id.tt_dislike_custom,};
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		TTDislikeListView listView = findViewById(R.id.tt_dislike_custom);
		listView.setAdapter(new WordAdapter());

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The dialog is dismissed before the listener is called; the clicked position is
				// not passed on.
				dismiss();
				if (listener != null) {
					listener.onDislikeSelected();
				}
			}

		});
	}


	class WordAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return words == null ? 0 : words.size();
		}

		@Override
		public Object getItem(int i) {
			return words == null ? null : words.get(i);
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(int i, View view, ViewGroup viewGroup) {
			FilterWord word = (FilterWord) getItem(i);
			// A new TextView is built on every call, ignoring the recycled view, with 40 px
			// padding on each side.
			TextView textView = new TextView(getContext());
			textView.setPadding(40, 40, 40, 40);
			textView.setTextColor(Color.BLACK);
			textView.setGravity(Gravity.CENTER);
			textView.setText(word.getName());
			return textView;
		}

	}

}
