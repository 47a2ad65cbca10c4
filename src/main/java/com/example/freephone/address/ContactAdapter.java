/*
 * Adapts a SortModel list to a ListView and answers letter lookups for it. updateData swaps the
 * displayed list wholesale. getView combines getSectionForPosition and getPositionForSection so
 * that a letter header appears only on the first row of each letter. A separate selectedItems list
 * records rows flipped by toggleSelection.
 */
package com.example.freephone.address;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.example.freephone.binding.ContactItemBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 通讯录好友Adapter
 */
public class ContactAdapter extends BaseAdapter implements SectionIndexer {

    private Context context;

    private LayoutInflater inflater;

    private List<SortModel> contacts;

    /**
     * Membership uses List.contains, so equality follows SortModel's equals. getSelectedItems
     * returns this list itself.
     */
    private List<SortModel> selectedItems;

    public ContactAdapter(Context context, List<SortModel> contacts) {
        this.context = context;
        this.selectedItems = new ArrayList<>();
        if (contacts == null) {
            this.contacts = new ArrayList<>();
        } else {
            this.contacts = contacts;
        }
    }

    private boolean isSelected(SortModel model) {
        return selectedItems.contains(model);
    }

    private void deselectItem(int position) {
        if (selectedItems.contains(contacts.get(position))) {
            selectedItems.remove(contacts.get(position));
        }
    }

    private void selectItem(int position) {
        if (!selectedItems.contains(contacts.get(position))) {
            selectedItems.add(contacts.get(position));
        }
    }

    public List<SortModel> getSelectedItems() {
        return selectedItems;
    }

    /**
     * position indexes the current contacts list, so it must be below getCount().
     */
    public void toggleSelection(int position) {
        if (isSelected(contacts.get(position))) {
            deselectItem(position);
        } else {
            selectItem(position);
        }
    }

    /**
     * Keeps the given reference rather than copying it, and turns null into an empty list.
     * selectedItems is kept across updates.
     */
    public void updateData(List<SortModel> data) {
        if (data == null) {
            this.contacts = new ArrayList<>();
        } else {
            this.contacts = data;
        }
        notifyDataSetChanged();
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getPositionForSection(int section) {
        // A linear scan for the first row whose sort letter, upper-cased with Locale.CHINESE,
        // equals section as a char code. Every row needs a non-empty sortLetters, or charAt(0)
        // throws.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = contacts.get(i).sortLetters;
            char firstChar = sortStr.toUpperCase(Locale.CHINESE).charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the char code of the first sort letter; for example, 'B' gives 66.
        return contacts.get(position).sortLetters.charAt(0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        final SortModel mContact = contacts.get(position);

        // Reuse convertView when it is given. Its ViewHolder tag caches the three text views, so
        // recycled rows skip inflating and binding.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            ContactItemBinding binding = ContactItemBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = binding.getRoot();
            viewHolder.nameView = binding.titleText;
            viewHolder.numberView = binding.numberText;
            viewHolder.letterView = binding.catalogText;
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //根据position获取字母的ASCII码
        int section = getSectionForPosition(position);

        //如果当前位置在该字母首次出现的位置，进行显示
        if (position == getPositionForSection(section)) {
            // With rows A, A, B, row 2 has section 66 and is the first B, so its header shows. Row
            // 1 shares A with row 0, so its header is hidden.
            viewHolder.letterView.setVisibility(View.VISIBLE);
            viewHolder.letterView.setText(mContact.sortLetters);
        } else {
            viewHolder.letterView.setVisibility(View.GONE);
        }

        viewHolder.nameView.setText(contacts.get(position).nameSpannable);
        viewHolder.numberView.setText(contacts.get(position).number);

        return convertView;
    }

    public static class ViewHolder {
        /**
         * 首字母视图
         */
        public TextView letterView;
        /**
         * 姓名视图
         */
        public TextView nameView;
        /**
         * 电话号码视图
         */
        public TextView numberView;
    }
}
