/*
 * A comment entry bar that moves between three states held in keyboardState: nothing open, the
 * soft keyboard open, or the emoji panel open. Taps on the emoji icon, the text field and the
 * outside overlay drive changes through toggleEmojiPanel, switchInput and reset. A global layout
 * listener re-reads whether the keyboard is shown 200 ms after layouts stop, then syncs the
 * overlay and the state. Send passes the trimmed text and replyId to the registered
 * OnCommentSubmitListener. setReplyTarget sets replyId and the matching hint.
 */
package com.drarirel.veltania.moment.detail;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.moment.viewmodel.CommentInputCallback;

import com.drarirel.veltania.appbase.biz.im.emoji.EmojiPickerView;
import com.drarirel.veltania.moment.R;
import com.drarirel.veltania.moment.databinding.LayoutCyviLixInputBinding;
import com.dorrolia.baseui.widget.FMTextView;
import com.dorrolia.baseutil.log.FMLog;

import dimen.DimenUtil;

import app.chat.emoji.EmojiKeyboardListener;
import app.chat.emoji.EmojiTextHelper;

import kotlin.text.StringsKt;

import app.keyboard.KeyboardUtils;
import app.keyboard.ResourceUtils;

import views.ViewUtils;

public final class CyviLixInputLayout extends LinearLayout {
    private static final String TAG = "CyviLixInputLayout";

    // input panel states: nothing open, soft keyboard open, emoji panel open
    private static final int STATE_NONE = 0;
    private static final int STATE_KEYBOARD = 1;
    private static final int STATE_EMOJI = 2;

    @NonNull
    public final LayoutCyviLixInputBinding binding;

    /**
     * Holds one of the STATE_ values. It is written by toggleEmojiPanel, switchInput, reset and
     * the delayed layout check in init.
     */
    public int keyboardState = STATE_NONE;

    @Nullable
    public OnCommentSubmitListener listener;
    /**
     * Passed unchanged to onSubmit. clearInput and clearEmptyReply set it back to 0 through
     * setReplyTarget, which also restores the default hint.
     */
    public long replyId;

    // created on first use of the emoji panel and reused afterwards
    @Nullable
    public EmojiKeyboardListener emojiListener;

    /**
     * content arrives with surrounding whitespace trimmed. This callback itself does not check
     * whether the result is empty.
     */
    public interface OnCommentSubmitListener {
        void onSubmit(@NonNull String content, long replyId);
    }

    public CyviLixInputLayout(@NonNull Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = LayoutCyviLixInputBinding.inflate(inflater, this);
        setOrientation(VERTICAL);
        init();
    }

    public CyviLixInputLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = LayoutCyviLixInputBinding.inflate(inflater, this);
        setOrientation(VERTICAL);
        init();
    }

    public CyviLixInputLayout(@NonNull Context context, @Nullable AttributeSet attrs,
                                    int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = LayoutCyviLixInputBinding.inflate(inflater, this);
        setOrientation(VERTICAL);
        init();
    }

    private void init() {
        // Caps the field at 500 characters, including those typed or inserted as emoji.
        binding.etCommentInput.setFilters(new InputFilter.LengthFilter[]{new InputFilter.LengthFilter(500)});
        binding.ivEmoji.setOnClickListener(v -> {
            FMLog.INSTANCE.debug(TAG, "switchEmoji");
            toggleEmojiPanel();
        });
        binding.tvSend.setOnClickListener(v -> {
            if (listener != null) {
                String content = StringsKt.trim(binding.etCommentInput.getText().toString()).toString();
                listener.onSubmit(content, replyId);
            }
        });
        binding.etCommentInput.addTextChangedListener(new TextWatcher() {
            // These fields keep the range from the latest onTextChanged so afterTextChanged can
            // pass just the edited span to the emoji processing.
            int start, count;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.start = start;
                this.count = count;
            }

            @Override
            public void afterTextChanged(@NonNull Editable s) {
                FMTextView tvSend = binding.tvSend;
                // The send button is visible only while the trimmed text is non-empty. For
                // example, "  " hides it and " a " shows it.
                ViewUtils.setVisible(tvSend, !TextUtils.isEmpty(StringsKt.trim(s.toString()).toString()));
                // Converts emoji in the range [start, start + count) of the edit just made, sized
                // to 19 dp.
                EmojiTextHelper.processEmojiText(CyviLixInputLayout.this.getContext(), s, start, count, DimenUtil.dp(19));
            }
        });
        // Returning false lets the field still handle the touch itself, for focus and cursor
        // placement, after switchInput has run on the press.
        binding.etCommentInput.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                switchInput();
            }
            return false;
        });

        // In the emoji state the keyboard was hidden on purpose, so only the overlay is shown.
        // Otherwise, when the context is an Activity, the real keyboard visibility decides both
        // the overlay and whether the state is STATE_KEYBOARD or STATE_NONE.
        Runnable runnable = () -> {
            FMLog.INSTANCE.debug(TAG, "runnable " + keyboardState);
            if (keyboardState == STATE_EMOJI) {
                setOutsideVisible(true);
            } else {
                Context c = getContext();
                if (c instanceof Activity) {
                    boolean immShow = KeyboardUtils.INSTANCE.isImeShown(c);
                    setOutsideVisible(immShow);
                    keyboardState = immShow ? STATE_KEYBOARD : STATE_NONE;
                }
            }
        };

        // Each layout pass cancels the pending check and schedules it again. The check therefore
        // runs once, 200 ms after the last layout, once keyboard animations have settled.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            removeCallbacks(runnable);
            postDelayed(runnable, 200);
        });

        // Tapping the overlay drops a reply target only if nothing is typed, then closes the
        // keyboard or panel and hides the overlay.
        binding.vKeyboardOutside.setOnClickListener(v -> {
            clearEmptyReply();
            reset();
        });
    }

    /**
     * From STATE_NONE it opens the keyboard. From STATE_EMOJI it toggles back to the keyboard.
     * When the keyboard is already open it does nothing.
     */
    public void switchInput() {
        FMLog.INSTANCE.debug(TAG, "switchInput " + keyboardState);
        switch (keyboardState) {
            case STATE_KEYBOARD: {
                break;
            }
            case STATE_EMOJI: {
                toggleEmojiPanel();
                break;
            }
            default: {
                showKeyboard();
                keyboardState = STATE_KEYBOARD;
                break;
            }
        }
    }

    @Nullable
    public OnCommentSubmitListener getMListener() {
        return listener;
    }

    @NonNull
    public LayoutCyviLixInputBinding getVb() {
        return binding;
    }

    /**
     * Restores the emoji icon, hides the panel and overlay, hides the keyboard and clears focus,
     * ending in STATE_NONE.
     */
    public void reset() {
        binding.ivEmoji.setImageResource(R.drawable.message_icon_emoji);
        EmojiPickerView emojiPickerView = binding.layoutEmojiKeyboard;
        ViewUtils.hide(emojiPickerView);
        setOutsideVisible(false);
        hideKeyboard();
        keyboardState = STATE_NONE;
    }

    public void hideKeyboard() {
        hideKeyboard(true);
    }

    /**
     * When clearInputFocus is false, the field keeps focus after the keyboard is hidden.
     */
    public void hideKeyboard(boolean clearInputFocus) {
        // 4 marks the third parameter as defaulted
        KeyboardUtils.INSTANCE.hideKeyboard(getContext(), binding.etCommentInput, true);
        if (clearInputFocus) {
            binding.etCommentInput.clearFocus();
        }
    }

    /**
     * This tests the raw text, not trimmed text, so whitespace alone keeps the reply target.
     */
    public void clearEmptyReply() {
        if (binding.etCommentInput.getText().toString().isEmpty()) {
            setReplyTarget(0L);
        }
    }

    public void clearInput() {
        setReplyTarget(0L);
        binding.etCommentInput.setText("");
    }

    public void setMListener(@Nullable OnCommentSubmitListener listener) {
        this.listener = listener;
    }

    /**
     * The overlay and the filler view are always given opposite visibility.
     */
    public void setOutsideVisible(boolean visible) {
        View vKeyboardOutside = binding.vKeyboardOutside;
        ViewUtils.setVisible(vKeyboardOutside, visible);
        View vFilling = binding.vFilling;
        ViewUtils.setVisible(vFilling, !visible);
    }

    public void setReplyTarget(long id) {
        setReplyTarget(id, "");
    }

    /**
     * A null or empty nickname selects the default hint. Otherwise the hint is the reply format
     * filled with the nickname.
     */
    public void setReplyTarget(long id, @Nullable String nickname) {
        replyId = id;
        if (nickname == null || nickname.isEmpty()) {
            binding.etCommentInput.setHint(ResourceUtils.getString(R.string.moment_detail_comment_input_hint));
        } else {
            String hint = ResourceUtils.getString(R.string.moment_info_comment_reply_format, nickname);
            binding.etCommentInput.setHint(hint);
        }
    }

    public void showKeyboard() {
        FMLog.INSTANCE.debug(TAG, "showKeyboard");
        // Moves the cursor to the end of the existing text before the keyboard appears.
        binding.etCommentInput.setSelection(binding.etCommentInput.getText().length());
        // 4 marks the third parameter as defaulted
        KeyboardUtils.INSTANCE.showKeyboard(getContext(), binding.etCommentInput, true);
    }

    /**
     * Sets ADJUST_NOTHING first so the window does not resize while the keyboard and panel swap.
     * updateEmojiVisibility restores ADJUST_RESIZE 50 ms later. When closing, the panel stays on
     * screen until that delayed step, after showKeyboard has been called.
     */
    public void toggleEmojiPanel() {
        KeyboardUtils.INSTANCE.setSoftInputMode(getContext(), WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        final boolean showEmoji = keyboardState != STATE_EMOJI;
        if (showEmoji) {
            keyboardState = STATE_EMOJI;
            binding.ivEmoji.setImageResource(R.drawable.message_icon_keybord);
            hideKeyboard();
            ViewUtils.show(binding.layoutEmojiKeyboard);
            // The callback is built once and reused on later openings.
            if (emojiListener == null) {
                emojiListener = new CommentInputCallback(this);
            }
            binding.layoutEmojiKeyboard.setListener(emojiListener);
            // Keeps focus in the field while the keyboard is hidden, so inserted emoji land at its
            // cursor.
            binding.etCommentInput.requestFocus();
        } else {
            keyboardState = STATE_KEYBOARD;
            binding.ivEmoji.setImageResource(R.drawable.message_icon_emoji);
            showKeyboard();
        }
        postDelayed(() -> updateEmojiVisibility(showEmoji, this), 50);
    }

    /**
     * Runs after the 50 ms delay. It hides the panel only when the toggle closed it, and in both
     * cases switches the window back to resizing for the keyboard.
     */
    private static void updateEmojiVisibility(boolean showEmoji, CyviLixInputLayout layout) {
        if (!showEmoji) {
            ViewUtils.hide(layout.binding.layoutEmojiKeyboard);
        }
        KeyboardUtils.INSTANCE.setSoftInputMode(layout.getContext(), WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /**
     * Inserts emoji into the layout's text field. The text watcher in init then updates the send
     * button and processes the new emoji.
     */
    public static void insertEmoji(CyviLixInputLayout layout, String emoji) {
        EmojiTextHelper.insertEmoji(layout.binding.etCommentInput, emoji);
    }
}
