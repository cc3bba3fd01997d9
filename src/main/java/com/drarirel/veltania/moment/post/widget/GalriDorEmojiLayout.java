/*
 * Hosts an emoji picker and an emoji toggle button under an EditText supplied by setInputEdittext,
 * and switches between the soft keyboard and the picker. inputState records which one is active:
 * TYPE_NONE means hidden, TYPE_EDIT the keyboard and TYPE_EMOJI the picker. A touch on the
 * EditText calls switchInput, the ivEmoji button calls toggleEmojiPanel and reset returns
 * everything to TYPE_NONE. setPanelShown lets a caller show or hide the layout except while the
 * picker is open. setInputEdittext must run before any keyboard or toggle method, because they all
 * use the stored EditText, and it also routes each text change to EmojiTextHelper with the changed
 * range and a 19 dp size.
 */
package com.drarirel.veltania.moment.post.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.drarirel.veltania.appbase.biz.im.emoji.EmojiPickerView;
import com.drarirel.veltania.moment.R;
import com.drarirel.veltania.moment.databinding.LayoutGalriDorEmojiBinding;
import com.dorrolia.baseutil.log.FMLog;

import dimen.DimenUtil;

import app.keyboard.KeyboardUtils;

import views.ViewUtils;

import app.chat.emoji.EmojiKeyboardListener;
import app.chat.emoji.EmojiTextHelper;

public final class GalriDorEmojiLayout extends LinearLayout {

    public static final Companion Companion = new Companion();

    private static final int TYPE_NONE = 0;

    private static final int TYPE_EDIT = 1;

    private static final int TYPE_EMOJI = 2;

    /**
     * 其值为{@link #TYPE_NONE}/{@link #TYPE_EDIT}/{@link #TYPE_EMOJI}
     **/
    public int inputState = TYPE_NONE;

    public final LayoutGalriDorEmojiBinding binding;

    /**
     * Created on the first opening of the picker and reused afterwards; a listener assigned here
     * beforehand is used instead of the default that inserts into the EditText.
     */
    public EmojiKeyboardListener emojiListener;


    public GalriDorEmojiLayout(Context context) {
        super(context);
        LayoutInflater from = LayoutInflater.from(getContext());
        binding = LayoutGalriDorEmojiBinding.inflate(from, this);
        // All constructors share the same setup: vertical stacking, a white background and an
        // ivEmoji click that toggles between the picker and the keyboard.
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        binding.ivEmoji.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View it) {
                FMLog.INSTANCE.debug("CyviLixInputLayout", "switchEmoji");
                toggleEmojiPanel();
            }
        });
    }
    public GalriDorEmojiLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater from = LayoutInflater.from(getContext());
        binding = LayoutGalriDorEmojiBinding.inflate(from, this);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        binding.ivEmoji.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View it) {
                FMLog.INSTANCE.debug("CyviLixInputLayout", "switchEmoji");
                toggleEmojiPanel();
            }
        });

    }

    public GalriDorEmojiLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater from = LayoutInflater.from(getContext());
        binding = LayoutGalriDorEmojiBinding.inflate(from, this);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        binding.ivEmoji.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View it) {
                FMLog.INSTANCE.debug("CyviLixInputLayout", "switchEmoji");
                toggleEmojiPanel();
            }
        });
    }



    public final boolean isPanelShown() {
        // True in both TYPE_EDIT and TYPE_EMOJI, that is, whenever the keyboard or the picker is
        // in use.
        return inputState != 0;
    }

    public final void setPanelShown(boolean show) {
        // 表情面板打开时不自动更新状态，除非调用了reset()
        if (inputState != TYPE_EMOJI) {
            ViewUtils.setVisible(this, show);
            inputState = show ? TYPE_EDIT : TYPE_NONE;
        }
    }

    public final void reset() {
        binding.ivEmoji.setImageResource(R.drawable.message_icon_emoji);
        EmojiPickerView emojiPickerView = binding.layoutEmojiKeyboard;
        ViewUtils.hide(emojiPickerView);
        ViewUtils.hide(this);
        // Passing true also clears the EditText's focus, so the cursor goes away along with the
        // keyboard.
        hideKeyboard(true);
        inputState = TYPE_NONE;
    }

    public final void hideKeyboard(boolean clearFocus) {
        // Needs the EditText from setInputEdittext; with none set, clearFocus throws a
        // NullPointerException when clearFocus is true.
        KeyboardUtils.INSTANCE.hideKeyboard(getContext(), getMEtInput(), true);
        if (clearFocus) {
            getMEtInput().clearFocus();
        }

    }

    public final void showKeyboard() {
        FMLog.INSTANCE.debug("GalriDorEmojiLayout", "showKeyboard");
        // Moves the cursor to the end first, so for a 12-character text the selection is set to
        // index 12 and typing continues after the existing text.
        getMEtInput().setSelection(getMEtInput().getText().length());
        KeyboardUtils.INSTANCE.showKeyboard(getContext(), getMEtInput(), true);
    }

    public final void toggleEmojiPanel() {
        KeyboardUtils keyboardUtils = KeyboardUtils.INSTANCE;
        Context context = getContext();
        // SOFT_INPUT_ADJUST_NOTHING, so the window does not resize while the keyboard and
        // picker swap. The delayed block sets SOFT_INPUT_ADJUST_RESIZE again 50 ms later.
        keyboardUtils.setSoftInputMode(context, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        // show is taken from the state before this call and captured by the delayed block, which
        // still needs the old direction after inputState has changed.
        boolean show = inputState != TYPE_EMOJI;
        if (show) {
            inputState = TYPE_EMOJI;
            binding.ivEmoji.setImageResource(R.drawable.message_icon_keybord);
            hideKeyboard(true);

            EmojiPickerView emojiPickerView = binding.layoutEmojiKeyboard;
            ViewUtils.show(emojiPickerView);

            if (emojiListener == null) {
                // getMEtInput() is read inside the lambda, so a picked emoji goes into whichever
                // EditText is set at the moment of picking.
                emojiListener = emoji -> EmojiTextHelper.insertEmoji(getMEtInput(), emoji);
            }

            binding.layoutEmojiKeyboard.setListener(emojiListener);
            // Focus returns to the EditText, which hideKeyboard(true) has just cleared.
            getMEtInput().requestFocus();
        } else {
            inputState = TYPE_EDIT;
            binding.ivEmoji.setImageResource(R.drawable.message_icon_emoji);
            showKeyboard();
        }

        postDelayed(() -> {
            // When switching back to the keyboard, the picker is hidden only after the 50 ms
            // delay, so it stays visible while the keyboard opens.
            if (!show) {
                EmojiPickerView emojiPickerView1 = binding.layoutEmojiKeyboard;
                ViewUtils.hide(emojiPickerView1);
            }
            KeyboardUtils keyboardUtils1 = KeyboardUtils.INSTANCE;
            Context context1 = getContext();
            keyboardUtils1.setSoftInputMode(context1, WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }, 50L);
    }

    public final void switchInput() {
        FMLog.INSTANCE.debug("GalriDorEmojiLayout", "switchInput " + inputState);
        int i = inputState;
        // From TYPE_NONE this opens the keyboard, from TYPE_EMOJI it toggles back to the keyboard,
        // and in TYPE_EDIT it does nothing.
        if (i != TYPE_EDIT&& i != TYPE_EMOJI) {
            showKeyboard();
            inputState = TYPE_EDIT;
        } else if (i == TYPE_EMOJI) {
            toggleEmojiPanel();
        }
    }

    public final LayoutGalriDorEmojiBinding getVb() {
        return binding;
    }

    public EditText etInput;
    public final EditText getMEtInput() {
        return etInput;
    }

    public final void setMEtInput(EditText editText) {
        etInput = editText;
    }

    public final void setInputEdittext(EditText et) {
        setMEtInput(et);
        // Returning false leaves the touch to the EditText itself, so cursor placement and focus
        // still work; only ACTION_DOWN triggers switchInput.
        et.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    switchInput();
                }
                return false;
            }
        });
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Android calls onTextChanged before afterTextChanged, so these fields hold the range
            // of the latest change; pasting 3 characters at index 5, for example, gives start 5
            // and count 3.
            private int start;
            private int count;

            @Override
            public void afterTextChanged(Editable s) {
                EmojiTextHelper.processEmojiText(
                        GalriDorEmojiLayout.this.getContext(),
                        s,
                        start,
                        count,
                        DimenUtil.dpToPx(19)
                );
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.start = start;
                this.count = count;
            }
        });
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
