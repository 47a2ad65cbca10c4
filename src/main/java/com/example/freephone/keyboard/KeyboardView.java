/*
 * Builds a custom on-screen numeric keypad over the bound layout: a three-column grid of twelve
 * keys, a text field that accepts up to 20 digits, and call, delete and dismiss icons. The
 * constructor chain ends in init, which inflates the layout into this view, builds the key list,
 * wires listeners and loads the show and hide animations. Key taps go through KeyAdapter's
 * listener into insertText or into the paste and help actions. Every text change is forwarded to
 * the registered TextChangeListener, and the call icon passes the trimmed text to its onSubmit.
 * The system soft keyboard is suppressed so that only this grid types into the field.
 */
package com.example.freephone.keyboard;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.freephone.R;
import com.example.freephone.binding.KeyboardLayoutBinding;
import com.landario.common_dealer.manager.GotoManager;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class KeyboardView extends RelativeLayout implements View.OnClickListener {

    private List<KeyItem> keys;
    private KeyAdapter adapter;
    private String[] letters = new String[]{"A", "B", "C",
            "D", "E", "F", "G", "H", "I", "J",
            "K", "L", "M", "N", "O", "P", "Q",
            "R", "S", "T", "U", "V", "W", "X",
            "Y", "Z"};

    private TextChangeListener textChangeListener;
    private Animation showAnimation, hideAnimation;

    public KeyboardLayoutBinding binding;
    /**
     * Set by any touch on the text field and cleared when the text becomes empty. While it is set,
     * each non-empty text change requests focus for the field.
     */
    private boolean touched = false;

    public KeyboardView(Context context) {
        this(context, null);
    }

    public KeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Replaces the current selection, or inserts at the cursor, with text, then moves the cursor
     * just past it. For example, field "123" with the cursor at 3 and text "4" gives "1234" with
     * the cursor at 4. Empty text, text over 20 characters, or a result over 20 characters leaves
     * the field unchanged.
     */
    private void insertText(String text) {
        if (text.length() <= 0) {
            return;
        }

        if (text.length() > 20) {
            return;
        }

        int start = binding.etTel.getSelectionStart();
        int end = binding.etTel.getSelectionEnd();

        StringBuffer buffer = new StringBuffer(binding.etTel.getText().toString().trim());
        buffer.delete(start, end);
        buffer.insert(start, text);

        if (buffer.length() > 20) {
            return;
        }

        binding.etTel.setText(buffer);
        binding.etTel.setSelection(start + text.length());
    }

    /**
     * Reads only the first clip item and does nothing when the clip is empty or already equals the
     * field text. Every "+86" is removed, then digitsOnly reduces the rest to at most 20 digits.
     * If any digits remain, the field is reset and insertText adds them under its own length
     * checks.
     */
    private void pasteFromClipboard() {
        ClipboardManager mClipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData data = mClipboard.getPrimaryClip();
        if (data != null) {
            ClipData.Item item = data.getItemAt(0);
            if (item != null && !TextUtils.isEmpty(item.getText())) {
                String inputStr = item.getText().toString().trim();
                if (!TextUtils.equals(binding.etTel.getText(), inputStr)) {
                    if (inputStr.contains("+86")) {
                        inputStr = inputStr.replace("+86", "");
                    } else {
                        inputStr = inputStr.trim();
                    }
                    String digits = digitsOnly(inputStr);
                    if (digits.length() > 0) {
                        binding.etTel.setText(" ");
                        insertText(digits);
                    }
                }
            }
        }
    }

    /**
     * Order matters: binding must exist before initViews touches its views, and keys must be built
     * before initViews hands them to KeyAdapter.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        binding = KeyboardLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        buildKeys();
        initViews();
        loadAnimations();
    }

    private void loadAnimations() {
        showAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.keyboard_in);
        hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.keyboard_out);
    }

    /**
     * Indexes 0 to 8 get digits 1 to 9, and index 0 gets no letters, so its letters stay null.
     * Groups are sliced from letters: i=1 takes 0..2 (ABC on 2), i=5 takes 12..14 (MNO on 6), i=6
     * takes four, 15..18 (PQRS on 7), i=7 shifts by one to 19..21 (TUV on 8), and i=8 takes 22..25
     * (WXYZ on 9). Index 10 is 0, and indexes 9 and 11 have empty digits because the adapter draws
     * them as the help and paste keys.
     */
    private void buildKeys() {
        keys = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            if (i < 9) {
                KeyItem item = new KeyItem();
                item.digit = String.valueOf(i + 1);
                if (i == 0) {
                } else if (i < 6) {
                    item.letters = letters[(i - 1) * 3] + letters[((i - 1) * 3) + 1] + letters[((i - 1) * 3) + 2];
                } else if (i == 6) {
                    item.letters = letters[(i - 1) * 3] + letters[((i - 1) * 3) + 1] + letters[((i - 1) * 3) + 2] + letters[((i - 1) * 3) + 3];
                } else if (i == 7) {
                    item.letters = letters[((i - 1) * 3) + 1] + letters[((i - 1) * 3) + 2] + letters[((i - 1) * 3) + 3];
                } else if (i == 8) {
                    item.letters = letters[((i - 1) * 3) + 1] + letters[((i - 1) * 3) + 2] + letters[((i - 1) * 3) + 3] + letters[((i - 1) * 3) + 4];
                }
                keys.add(item);
            } else if (i == 9) {
                KeyItem item = new KeyItem();
                item.digit = "";
                item.letters = "";
                keys.add(item);
            } else if (i == 10) {
                KeyItem item = new KeyItem();
                item.digit = "0";
                item.letters = "";
                keys.add(item);
            } else {
                KeyItem item = new KeyItem();
                item.digit = "";
                item.letters = "";
                keys.add(item);
            }
        }
    }


    private void setupTextListeners() {
        binding.etTel.setOnTouchListener((v, event) -> onEditTouch(v, event));
        binding.etTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Forwards every change, including ones made by setText inside this class, to the
                // listener. When the text becomes empty, conTop plays the hide animation and is
                // set GONE after 300 ms. touched is reset, so focus is requested again only after
                // a new touch.
                if (s != null) {
                    if (textChangeListener != null) {
                        textChangeListener.onTextChanged2(s.toString());
                    }
                    if (s.length() > 0 && touched) {
                        binding.etTel.requestFocus();
                    }
                    if (s.length() <= 0) {
                        binding.conTop.startAnimation(hideAnimation);
                        binding.conTop.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                binding.conTop.setVisibility(View.GONE);
                            }
                        }, 300);
                        touched = false;
                    }
                }
            }
        });
    }

    private void initViews() {
        setupTextListeners();

        binding.ivCall.setOnClickListener(this);
        binding.ivDel.setOnClickListener(this);
        binding.ivDis.setOnClickListener(this);
        binding.conBoar.setOnClickListener(this);

        binding.ivDel.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Clearing the field also hides conTop through the text watcher. Returning false
                // leaves the long press unconsumed.
                binding.etTel.setText("");
                return false;
            }
        });
        // Three columns turn the twelve keys into four rows.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new KeyAdapter(getContext(), keys);
        binding.recyclerView.setAdapter(adapter);


        // On API 10 and below the field gets no input type, so no input method opens. Later
        // versions keep the input type, hide the soft keyboard for the window and call
        // setShowSoftInputOnFocus(false) through reflection, so taps still move the cursor while
        // only the grid enters text. getContext() must be an Activity here. If the reflective call
        // fails, the error is only printed.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            binding.etTel.setInputType(InputType.TYPE_NULL);
        } else {
            ((Activity) getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                Method method = EditText.class.getMethod(
                        "setShowSoftInputOnFocus", boolean.class);
                method.setAccessible(true);
                method.invoke(binding.etTel, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        adapter.setOnKeyClickListener(new KeyAdapter.OnKeyClickListener() {
            @Override
            public void onKeyClick(View view, RecyclerView.ViewHolder viewHolder, int position) {
                // Position 9 passes a fixed address and title to GotoManager.toService, 11 pastes,
                // and the rest insert their digit. Afterwards conTop is made visible when the
                // field has text but is not currently shown.
                binding.etTel.setVisibility(View.VISIBLE);
                switch (position) {
                    case 9:
                        GotoManager.toService(getContext(), "http://static.service.example/html/help.htm", "专属客服");
                        break;
                    case 11:
                        pasteFromClipboard();
                        break;
                    default:
                        insertText(keys.get(position).digit);
                        break;
                }
                if (binding.etTel.getText().length() > 0) {
                    if (!binding.etTel.isShown()) {
                        binding.conTop.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Returns false so the field still handles the touch itself, such as placing the cursor, after
     * touched is set.
     */
    private boolean onEditTouch(View view, MotionEvent event) {
        touched = true;
        return false;
    }

    /**
     * Returns s without the character at pos, or null when pos is past the end; for example "abc"
     * with pos 1 gives "ac". A negative pos makes substring throw.
     */
    private String removeCharAt(String s, int pos) {
        if (pos > s.length() - 1) {
            return null;
        }
        return s.substring(0, pos) + s.substring(pos + 1, s.length());
    }


    /**
     * Animates and hides only when currently visible, whereas show always replays its animation.
     */
    public void hide() {
        if (isKeyboardVisible()) {
            startAnimation(hideAnimation);
            setVisibility(View.GONE);
        }
    }

    public void show() {
        startAnimation(showAnimation);
        setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v == binding.ivCall) {
            // onSubmit is called without a null check, so a TextChangeListener must be registered
            // before the call icon can be tapped.
            textChangeListener.onSubmit(binding.etTel.getText().toString().trim());
        } else if (v == binding.ivDel) {
            // A selection is removed as a block; otherwise the character before the cursor goes,
            // and nothing happens at position 0 or on blank text. For example, "138" with the
            // cursor at 3 becomes "13" with the cursor at 2.
            if (binding.etTel.getText().toString().trim().equals("")) {
                return;
            }
            int start = binding.etTel.getSelectionStart();
            int end = binding.etTel.getSelectionEnd();
            StringBuffer buffer = new StringBuffer(binding.etTel.getText().toString().trim());
            if (start != end) {
                buffer.delete(start, end);
                binding.etTel.setText(buffer);
                binding.etTel.setSelection(start);
            } else if (start == 0) {
                return;
            } else {
                start -= 1;
                buffer.deleteCharAt(start);
                binding.etTel.setText(buffer);
                binding.etTel.setSelection(start);
            }
        } else if (v == binding.ivDis) {
            hide();
        } else if (v == binding.conBoar) {
            // Clicks on the keyboard background do nothing.
        }
    }

    public boolean isKeyboardVisible() {
        return getVisibility() == View.VISIBLE;
    }

    /**
     * Drops every non-digit and keeps the first 20 digits; for example "(12) 34-5" gives "12345".
     */
    public String digitsOnly(String str) {
        String result = Pattern.compile("[^0-9]").matcher(str).replaceAll("");
        if (result.length() > 20) {
            return result.substring(0, 20);
        }
        return result;
    }

    public void setOnTextChangeEventListener(TextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    public interface TextChangeListener {
        void onTextChanged2(String s);

        void onSubmit(String s);
    }
}
