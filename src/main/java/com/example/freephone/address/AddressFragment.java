/*
 * Shows a searchable, letter-indexed contact list. setContacts fills and sorts contacts, which is
 * the same list handed to ContactAdapter in initView. Every refresh runs
 * ContactSearchUtils.searchContacts over that list and passes the result to adapter.updateData.
 * Search edits, side-bar letters and row taps drive the list. onResume and setUserVisibleHint
 * clear the search text, which sends the list back through the empty-query search.
 */
package com.example.freephone.address;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.freephone.activity.person.FPPersonActivity;
import com.example.freephone.binding.FragmentAddressBinding;
import com.example.freephone.contacts.ContactSearchUtils;
import com.example.freephone.contacts.KeyboardUtils;
import com.landario.common_dealer.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AddressFragment extends Fragment {
    /**
     * Set in onCreateView and cleared in onDestroy. The listeners and setUserVisibleHint read it,
     * so it must be non-null when they run.
     */
    private FragmentAddressBinding binding;
    private ContactAdapter adapter;
    /**
     * The adapter gets this same list in initView, and setContacts clears and refills it in place
     * rather than replacing it.
     */
    private List<SortModel> contacts = new ArrayList<>();

    private void clearSearchText(View v) {
        binding.etSearch.setText("");
    }

    /**
     * Only the first char of s is used. For example, "C" (67) whose first contact is row 4 selects
     * row 4. A letter with no contacts gives -1 and leaves the list where it is.
     */
    private void scrollToLetter(String s) {
        //该字母首次出现的位置
        int position = adapter.getPositionForSection(s.charAt(0));
        if (position != -1) {
            binding.lvContacts.setSelection(position);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListener() {
        //清除输入的文本
        binding.ivClearText.setOnClickListener(v -> clearSearchText(v));

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String value = binding.etSearch.getText().toString();

                if ("".equals(value)) {
                    binding.ivClearText.setVisibility(View.INVISIBLE);
                } else {
                    binding.ivClearText.setVisibility(View.VISIBLE);
                }
                // Both branches run the same search with the current text, so an empty query also
                // refills the list instead of leaving it filtered.
                if (value.length() > 0) {
                    //执行搜索任务
                    List<SortModel> results = ContactSearchUtils.searchContacts(new String[]{value}, contacts);
                    adapter.updateData(results);
                } else {
                    List<SortModel> results = ContactSearchUtils.searchContacts(new String[]{value}, contacts);
                    adapter.updateData(results);
                }
                binding.lvContacts.setSelection(0);
            }
        });

        //设置右侧触摸监听
        binding.sideBar.setOnTouchingLetterChangedListener(s -> scrollToLetter(s));
        //ListView点击事件
        binding.lvContacts.setOnItemClickListener((parent, view, position, id) -> onContactItemClick(parent, view, position, id));
        //ListView的触摸事件
        binding.lvContacts.setOnTouchListener((view, event) -> onListTouch(view, event));
    }

    /**
     * Runs after binding is inflated and before initListener, because the callbacks wired there
     * use adapter.
     */
    private void initView() {
        binding.sideBar.setTextView(binding.dialogTitle);

        adapter = new ContactAdapter(getActivity(), contacts);
        binding.lvContacts.setAdapter(adapter);

        List<SortModel> results = ContactSearchUtils.searchContacts(new String[]{""}, contacts);
        adapter.updateData(results);
    }

    /**
     * position indexes the adapter's current, possibly filtered, list, both for the toggle and for
     * the item passed to FPPersonActivity.
     */
    private void onContactItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.toggleSelection(position);
        FPPersonActivity.start(getActivity(), (SortModel) parent.getItemAtPosition(position));
    }

    private boolean onListTouch(View view, MotionEvent event) {
        KeyboardUtils.hideKeyboard(getActivity());
        // Returning false leaves the event to the ListView, so scrolling and item clicks still
        // work after the keyboard is hidden.
        return false;
    }

    /**
     * May run before the view exists. Then adapter is null, only contacts is filled, and initView
     * builds the adapter from it later. Null or empty data empties the list.
     */
    public void setContacts(@Nullable ArrayList<SortModel> data) {
        if (data != null && data.size() > 0) {
            if (contacts.size() > 0) {
                contacts.clear();
            }
            contacts.addAll(data);
            try {

                if (contacts != null) {
                    // An exception from the comparator is printed, and the adapter is still
                    // refreshed below.
                    Collections.sort(contacts, new SortComparator());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (adapter != null) {
                List<SortModel> results = ContactSearchUtils.searchContacts(new String[]{""}, contacts);
                adapter.updateData(results);
            }
        } else {
            if (contacts.size() > 0) {
                contacts.clear();
            }
            if (adapter != null) {
                List<SortModel> results = ContactSearchUtils.searchContacts(new String[]{""}, contacts);
                adapter.updateData(results);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = FragmentAddressBinding.inflate(inflater, container, false);
        LogUtils.e("fragment+++", "AddressFragment+onCreateView");
        initView();
        initListener();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.e("fragment+++", "AddressFragment+onResume");
        // Clearing the text fires the watcher, which refreshes the list with the empty query and
        // scrolls to the top.
        binding.etSearch.setText("");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Uses binding, so this only runs once the view has been created; before that, onResume
        // clears the search text.
        if (isVisibleToUser && binding != null) {
            LogUtils.e("fragment+++", "AddressFragment+setUserVisibleHint");
            binding.etSearch.setText("");
        }
    }
}
