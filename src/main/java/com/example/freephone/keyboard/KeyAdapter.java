/*
 * Feeds a list of key items into a RecyclerView grid and reports taps to one registered listener.
 * onCreateViewHolder inflates each cell and wires its click handler once. onBindViewHolder fills
 * the cell, treating adapter positions 9 and 11 as icon keys with fixed labels and every other
 * position as a digit with its letters. The listener is read at click time, so it may be set or
 * replaced after the adapter is attached.
 */
package com.example.freephone.keyboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.example.freephone.R;

import java.util.List;

public class KeyAdapter extends RecyclerView.Adapter<KeyAdapter.KeyViewHolder> {
    private Context context;
    private List<KeyItem> items;
    private OnKeyClickListener clickListener;

    public KeyAdapter(Context context, List<KeyItem> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Reads the position when the click happens, not when the handler is attached, because a
     * holder is rebound to other positions as the grid recycles. getAdapterPosition can return
     * RecyclerView.NO_POSITION (-1) if the item has left the adapter.
     */
    private void attachClickListener(KeyViewHolder holder) {
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener registered, taps are ignored.
                if (clickListener != null) {
                    clickListener.onKeyClick(view, holder, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the grid shows no cells.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(KeyViewHolder holder, final int position) {
        // Positions 9 and 11 ignore the KeyItem at their index and set their own icon and label,
        // so those keys look the same whatever the list holds.
        if (position == 9) {
            holder.pasteIcon.setVisibility(View.VISIBLE);
            holder.pasteIcon.setImageResource(R.drawable.keyboard_ic_qq);
            holder.keyText.setVisibility(View.GONE);
            holder.pasteText.setVisibility(View.VISIBLE);
            holder.pasteText.setText("客服");
        }else if (position == 11) {
            holder.pasteIcon.setVisibility(View.VISIBLE);
            holder.pasteIcon.setImageResource(R.drawable.keyboard_ic_copy);
            holder.keyText.setVisibility(View.GONE);
            holder.pasteText.setVisibility(View.VISIBLE);
            holder.pasteText.setText("粘贴");
        } else {
            // The plain branch resets pasteIcon and keyText visibility, so a holder reused
            // from position 9 or 11 shows the digit again.
            holder.pasteIcon.setVisibility(View.GONE);
            holder.keyText.setVisibility(View.VISIBLE);
            // items must have an entry at every bound position; its digit and letters are shown as
            // given.
            holder.keyText.setText(items.get(position).digit);
            holder.letterText.setText(items.get(position).letters);
            holder.pasteText.setVisibility(View.GONE);
        }
    }

    @Override
    public KeyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false gives the cell layout params suited to the
        // grid without adding it; RecyclerView adds the cell itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_key_board, viewGroup, false);
        final KeyViewHolder holder = new KeyViewHolder(view);
        attachClickListener(holder);
        return holder;
    }

    public void setOnKeyClickListener(OnKeyClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnKeyClickListener {
        void onKeyClick(View view, RecyclerView.ViewHolder viewHolder, int position);
    }

    class KeyViewHolder extends RecyclerView.ViewHolder {

        public TextView keyText;
        public TextView letterText;
        public ImageView pasteIcon;
        public TextView pasteText;
        private ConstraintLayout rootLayout;
        private View view;

        public KeyViewHolder(View view) {
            super(view);
            this.view = view;
            keyText = (TextView) view.findViewById(R.id.tv_key);
            letterText = (TextView) view.findViewById(R.id.tv_char);
            pasteIcon = view.findViewById(R.id.iv_paste);
            pasteText = view.findViewById(R.id.tv_char_paste);
            rootLayout = view.findViewById(R.id.con_root);
        }

        public View getView() {
            return view;
        }

        /**
         * Hiding sets width and height to 0 as well as GONE, so the cell takes no room. Showing
         * restores wrap-content height and full width. The cast requires itemView's layout params
         * to be RecyclerView.LayoutParams.
         */
        public void setItemVisible(boolean isVisible) {
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            RecyclerView.LayoutParams rvparams = (RecyclerView.LayoutParams) params;
            if (isVisible) {
                rvparams.height = RecyclerView.LayoutParams.WRAP_CONTENT;
                rvparams.width = RecyclerView.LayoutParams.MATCH_PARENT;
                itemView.setVisibility(View.VISIBLE);
            } else {
                itemView.setVisibility(View.GONE);
                rvparams.height = 0;
                rvparams.width = 0;
            }
            itemView.setLayoutParams(rvparams);
        }
    }
}
