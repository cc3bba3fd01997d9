/*
 * Runs a chat input bar that switches among a text field, an emoji panel, a voice-record panel and
 * an actions panel, with the active one tracked in inputState. Button clicks, editor actions and
 * keyboard visibility changes all go through the switchTo methods. Those methods call
 * closeActivePanel on the old state before they record the new one, and they post the panel
 * visibility changes to the view's queue. Typed text passes through an emoji span step and an
 * optional forwarding watcher. Sending, media picking, calls and permission requests go to the
 * MessageInputCallback given to setup, which must run before user input because many handlers call
 * it without a null check. The class also receives the audio recorder's callbacks, which switch
 * the recording overlay and pass finished clips to that callback.
 */
package com.drarirel.veltania.message.chat.ui.input;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.chat.ChatHelper;
import app.chat.emoji.EmojiKeyboardListener;
import app.chat.emoji.EmojiTextHelper;
import app.keyboard.KeyboardUtils;
import app.text.TextSpan;

import chat.action.ChatActionList;

import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage;
import com.drarirel.veltania.message.R;
import com.drarirel.veltania.message.databinding.LayoutMessageChatBottomBinding;
import com.dorrolia.baseutil.log.FMLog;
import com.netease.nimlib.sdk.media.record.IAudioRecordCallback;
import com.netease.nimlib.sdk.media.record.RecordType;


import pub.devrel.easypermissions.EasyPermissions;

import dimen.DimenUtil;

import statistics.StatisticsUtil;

import userapi.VideoCallButtonInfo;

import java.io.File;
import java.util.List;

import toast.ToastUtils;

/**
 * Implements IAudioRecordCallback so that setup can register this view as the recorder's callback
 * through chatMessageRecordView.
 */
public class MessageBottomLayout extends FrameLayout implements IAudioRecordCallback {
    private static final String TAG = "MessageBottomLayout";
    /**
     * Inflated in initView, which the constructor calls, so it is non-null once construction
     * finishes.
     */
    public LayoutMessageChatBottomBinding binding;
    /**
     * Built in setup and handed to the emoji view each time the panel is shown, so it stays null
     * until setup runs.
     */
    public EmojiKeyboardListener emojiListener;
    /**
     * Optional. The internal watcher forwards beforeTextChanged, onTextChanged and
     * afterTextChanged to it, and null means no forwarding.
     */
    public TextWatcher aitTextWatcher;

    public MessageInputCallback inputCallback;

    /**
     * The hint that setMute(false) and mClearInputHintTask put back. It starts empty, which leaves
     * the field without a hint.
     */
    public String defaultHint = "";
    /**
     * Chooses between the mute string and defaultHint in both setMute and mClearInputHintTask, so
     * the two always agree.
     */
    public boolean muted = false;
    /**
     * Key for saveDraft and restoreDraft. An empty value turns both into no-ops, and resetInput
     * clears it after saving.
     */
    public String chatImId = "";
    /**
     * The last IME visibility that checkKeyboardState saw. Keyboard handling fires only when this
     * value changes.
     */
    public boolean keyboardShown = false;
    /**
     * Attached to outgoing text, voice and file sends, then cleared by clearQuote after a send
     * goes through.
     */
    public FLIMMessage quoteMessage;

    /**
     * Holds one of none, input, emoji, voice or more. closeActivePanel reads it to know which
     * surface to close, so it has to be updated after the old panel has been closed.
     */
    public InputState inputState = InputState.none;

    /**
     * Kept in a field so that each removeOnGlobalLayoutListener call gets the very instance that
     * was added. A new method reference creates a different object, which would not match.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = this::checkKeyboardState;

    public MessageBottomLayout(@NonNull Context context) {
        this(context, null);
    }

    public MessageBottomLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageBottomLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs initView here so that the binding exists before any setter or setup call reaches
        // it.
        initView();
    }

    /**
     * Swaps the emoji button icon to match the panel. The listener is attached only when the panel
     * opens. The keyboard is raised only when the panel closes and showKeyboard is true.
     */
    private void setEmojiPanelVisible(boolean visible, boolean showKeyboard) {
        binding.chatMessageEmojiView.setVisibility(visible ? VISIBLE : GONE);
        binding.ivEmoji.setImageResource(visible ? R.drawable.message_icon_keybord : R.drawable.message_icon_emoji);
        if (visible) {
            binding.chatMessageEmojiView.setListener(emojiListener);
        } else {
            if (showKeyboard) {
                KeyboardUtils.INSTANCE.showKeyboard(getContext(), binding.chatMessageInputEt, true);
            }
        }
    }

    private void collapseInputNow(boolean immediate) {
        // Sets the state to none before the panels hide, so the later IME-hidden layout pass finds
        // nothing to change in onKeyboardHide.
        inputState = InputState.none;
        KeyboardUtils.INSTANCE.hideKeyboard(getContext(), binding.chatMessageInputEt, true);
        // For example, immediate=false hides all three panels 200 ms after the keyboard is asked
        // to hide. immediate=true posts them with no delay.
        long delay = immediate ? 0 : 200;
        toggleVoicePanel(false, delay);
        toggleEmojiPanel(false, delay, false);
        toggleMorePanel(false, delay);
    }

    /**
     * The click is ignored unless inputCallback.canChat() returns true.
     */
    private void onEmoticonBtnClick(View view) {
        if (!inputCallback.canChat()) {
            return;
        }
        StatisticsUtil.INSTANCE.onEvent("ChatEmoticonBtnClick");
        switchToEmoji(true);
    }

    private void onVoiceBtnClick(View view) {
        if (!inputCallback.canChat()) {
            return;
        }
        StatisticsUtil.INSTANCE.onEvent("ChatVoiceBtnClick");
        // switchToVoice checks the record permission on its own and can stop there without
        // changing state.
        switchToVoice();
    }

    private void onSendBtnClick(View view) {
        StatisticsUtil.INSTANCE.onEvent("ChatSendBtnClick");
        // Sends whatever quote is currently attached. The quote is cleared only if the send
        // succeeds.
        sendInputText(quoteMessage);
    }

    /**
     * Unknown keys fall through and do nothing. GIFT, MORE, AUDIO_CALL, VIDEO_CALL and INVITE_CALL
     * skip the canChat() check that the other keys need.
     */
    private void onActionClick(String key) {
        FMLog.INSTANCE.debug(TAG, "action click, inputState:" + inputState);
        switch (key) {
            // This key calls onPickVideo directly. ACTION_TYPE_TAKE_PHOTO reaches the same
            // callback through openCamera, which waits for the keyboard to hide.
            case "ACTION_CAMERA":
                if (!inputCallback.canChat()) {
                    return;
                }
                inputCallback.onPickVideo();
                // Closes whichever panel or keyboard was open when the picker was launched. See
                // restoreInputState for what each state does.
                restoreInputState();
                break;
            case "ACTION_TYPE_EMOJI":
                if (!inputCallback.canChat()) {
                    return;
                }
                switchToEmoji(true);
                break;
            case "ACTION_TYPE_MORE":
                // Toggles the actions panel and does not call restoreInputState, so the panel
                // stays open or closed as the toggle left it.
                switchToMore();
                break;
            case "ACTION_TYPE_TAKE_PHOTO":
                if (!inputCallback.canChat()) {
                    return;
                }
                openCamera();
                restoreInputState();
                break;
            case "ACTION_PHOTO_AND_CAMERA":
                if (!inputCallback.canChat()) {
                    return;
                }
                inputCallback.onPickPhotoOrCamera();
                restoreInputState();
                break;
            case "ACTION_TYPE_GIFT":
                inputCallback.onGiftClick();
                restoreInputState();
                break;
            case "ACTION_TYPE_FILE":
                if (!inputCallback.canChat()) {
                    return;
                }
                inputCallback.onFileClick(quoteMessage);
                // The quote is cleared as soon as the callback returns, whatever the file flow
                // does afterwards.
                clearQuote();
                break;
            case "ACTION_TYPE_RECORD":
                if (!inputCallback.canChat()) {
                    return;
                }
                switchToVoice();
                break;
            case "ACTION_TYPE_ALBUM":
                if (!inputCallback.canChat()) {
                    return;
                }
                openAlbum();
                restoreInputState();
                break;
            case "ACTION_PHOTO":
                if (!inputCallback.canChat()) {
                    return;
                }
                inputCallback.onPickPhoto();
                restoreInputState();
                break;
            case "ACTION_TYPE_AUDIO_CALL":
                inputCallback.onAudioCall();
                restoreInputState();
                break;
            case "ACTION_TYPE_VIDEO_CALL":
                inputCallback.onVideoCall();
                restoreInputState();
                break;
            case "ACTION_INVITE_CALL":
                inputCallback.onInviteCall();
                restoreInputState();
                break;
        }
    }

    private void onInputFocusChanged(View v, boolean hasFocus) {
        // Passes true only when the field holds text and has focus. For example, losing focus with
        // text present passes false.
        boolean muted = !TextUtils.isEmpty(binding.chatMessageInputEt.getText()) && hasFocus;
        inputCallback.setMuted(muted);
    }

    private void checkKeyboardState() {
        // Global layout fires on every layout pass, so only a change compared with keyboardShown
        // triggers onKeyboardShow or onKeyboardHide.
        if (KeyboardUtils.INSTANCE.isImeShown(getContext())) {
            if (!keyboardShown) {
                onKeyboardShow();
                keyboardShown = true;
            }
        } else {
            if (keyboardShown) {
                onKeyboardHide();
                keyboardShown = false;
            }
        }
    }

    private boolean onInputTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Switches to text input on the first touch of a gesture and ignores the later move
            // and up events.
            switchToInput();
        }
        // Returns false so the EditText still handles the touch itself, placing the cursor and
        // taking focus.
        return false;
    }

    private void onTipClick(View v) {
        inputCallback.onSayHiClick();
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Sends on the IME send action, or on a hardware Enter key-down. The key-up of the same
        // press is consumed but sends nothing.
        if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN)) {
            sendInputText(quoteMessage);
        }
        // Returns true for every action, so the IME's default handling never runs, not even for
        // actions that were not sends.
        return true;
    }

    public EditText getContentInputView() {
        return binding.chatMessageInputEt;
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void initView() {
        // Inflates with attach=true, so the layout becomes a child of this FrameLayout.
        binding = LayoutMessageChatBottomBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // Also added here. onAttachedToWindow removes it before adding it again, which keeps a
        // single registration.
        getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
        // LengthFilter caps the field at 650 characters, whether they are typed or pasted.
        binding.chatMessageInputEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(650)});
        binding.chatMessageInputEt.addTextChangedListener(new TextWatcher() {
            // Saved in onTextChanged because afterTextChanged does not receive the changed range,
            // which the emoji step needs.
            private int start;
            private int count;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (aitTextWatcher != null) {
                    aitTextWatcher.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                this.start = start;
                this.count = count;
                if (aitTextWatcher != null) {
                    aitTextWatcher.onTextChanged(s, start, before, count);
                }
                // Uses the untrimmed text. For example, "  " makes this true while
                // afterTextChanged still hides the send button.
                boolean muted = !TextUtils.isEmpty(s);
                inputCallback.setMuted(muted);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the send button only when trimmed text remains, so input made only of
                // whitespace hides it.
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    binding.tvSend.setVisibility(View.VISIBLE);
                } else {
                    binding.tvSend.setVisibility(View.GONE);
                }
                // Converts emoji codes in the just-changed range into spans sized 19 dp, using the
                // start and count saved by onTextChanged.
                EmojiTextHelper.processEmojiText(getContext(), s, this.start, this.count, DimenUtil.dpToPx(19f));
                if (aitTextWatcher != null) {
                    aitTextWatcher.afterTextChanged(s);
                }
            }
        });
        binding.chatMessageInputEt.setOnTouchListener((v, event) -> onInputTouch(v, event));
        binding.chatMessageInputEt.setOnEditorActionListener((v, actionId, event)
                -> onEditorAction(v, actionId, event));

        // The emoji view is set to work without stickers, which leaves onStickerSelected empty.
        binding.chatMessageEmojiView.setWithSticker(false);

        // The say-hi row, shown by setCanChat(false), sends its clicks to onSayHiClick.
        binding.laySayHi.setOnClickListener(v -> onTipClick(v));
    }

    public void setupDefault(MessageInputCallback callback) {
        // Same as setup, with the action list that ChatActionList.getDefaultActions returns.
        setup(ChatActionList.getDefaultActions(), callback);
    }

    public void setup(@NonNull List<TextSpan> actions, MessageInputCallback callback) {
        // Assigned first, because every listener wired below calls into it.
        inputCallback = callback;

        binding.ivEmoji.setOnClickListener(v -> onEmoticonBtnClick(v));
        binding.ivRecord.setOnClickListener(v -> onVoiceBtnClick(v));
        // These alternate views are looked up by id and reuse the same click handlers as ivEmoji
        // and ivRecord.
        binding.rootView.findViewById(R.id.tvEmoji).setOnClickListener(v -> onEmoticonBtnClick(v));
        binding.rootView.findViewById(R.id.tvVoice).setOnClickListener(v -> onVoiceBtnClick(v));
        binding.tvSend.setOnClickListener(v -> onSendBtnClick(v));
        binding.layoutChatAction.setListener(this::onActionClick);
        // Routes recorder events to this class's IAudioRecordCallback methods.
        binding.chatMessageRecordView.setRecordCallback(this);
        binding.chatMessageRecordView.setRecordStatusCallback(new RecordView.RecordStatusCallback() {
            @Override
            public void onEnterCancelArea() {
                // Recolors the voice tip while the gesture is over the cancel area.
                binding.chatMessageVoiceInTip.setBackgroundColor(Color.parseColor("#FFCBCC"));
            }

            @Override
            public void onLeaveCancelArea() {
                // Restores the same background color that showRecordingUi sets.
                binding.chatMessageVoiceInTip.setBackgroundColor(Color.parseColor("#EDEDF0"));
            }
        });

        emojiListener = new EmojiKeyboardListener() {
            @Override
            public void onStickerSelected(String categoryName, String stickerName) {

            }

            @Override
            public void onEmojiSelected(String key) {
                Editable mEditable = binding.chatMessageInputEt.getText();
                // 判断是否删除
                if (key.equals("/DEL")) {
                    // Sends a delete key-down to the field, so it deletes just as the backspace
                    // key would.
                    binding.chatMessageInputEt.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    return;
                }

                // getSelectionStart and getSelectionEnd can return -1 when there is no selection,
                // and Math.max keeps both ends at 0 or more. A selected range is replaced by the key.
                int start = binding.chatMessageInputEt.getSelectionStart();
                int end = binding.chatMessageInputEt.getSelectionEnd();
                mEditable.replace(Math.max(start, 0), Math.max(end, 0), key);
            }

            @Override
            public void onSendClick() {
                // Send inside the emoji panel works like the send button, including the current
                // quote.
                sendInputText(quoteMessage);
            }

        };
        // The reply row starts hidden. Only clearQuote hides it again later.
        binding.llyReply.setVisibility(View.GONE);
        binding.chatMessageInputEt.setOnFocusChangeListener((v, hasFocus) -> onInputFocusChanged(v, hasFocus));
    }

    public void setMute(boolean muted) {
        this.muted = muted;

        // Disables the field and empties it. The setText call goes through the text watcher, so
        // inputCallback has to be set by then.
        binding.chatMessageInputEt.setEnabled(!muted);
        binding.chatMessageInputEt.setText("");
        String hint = muted ? getContext().getString(R.string.chat_team_all_mute) : defaultHint;
        binding.chatMessageInputEt.setHint(hint);
        if (muted) {
            // Collapses with no delay, and only when muting. collapseInput does nothing when the
            // state is already none.
            collapseInput(true);
        }
    }

    public void setReEditMessage(String editText) {
        binding.chatMessageInputEt.setText(editText);
        binding.chatMessageInputEt.requestFocus();
        // Moves the cursor to the end of the restored text before the keyboard opens.
        binding.chatMessageInputEt.setSelection(binding.chatMessageInputEt.getText().length());

        switchToInput();
    }

    public void setVideoCallButtonUIRes(@DrawableRes int resId) {
        binding.layoutChatAction.setVideoCallButtonUIRes(resId);
    }

    public void setVideoCallButtonInfo(@Nullable VideoCallButtonInfo info) {
        binding.layoutChatAction.setVideoCallButtonInfo(info);
    }

    public void setChatImId(String chatImId) {
        this.chatImId = chatImId;
    }

    public void saveDraft() {
        // The content is trimmed and saved even when empty, so clearing the field also replaces
        // the stored value with an empty string.
        String content = binding.chatMessageInputEt.getText().toString().trim();
        if (!TextUtils.isEmpty(chatImId)) {
            ChatHelper.INSTANCE.updateSignature(chatImId, content);
        }
    }

    public void restoreDraft() {
        String content = binding.chatMessageInputEt.getText().toString().trim();
        // Fills the field only when it is empty after trimming, using the value
        // ChatHelper.getUserNickname returns for chatImId.
        if (!TextUtils.isEmpty(chatImId) && content.isEmpty()) {
            String nickName = ChatHelper.INSTANCE.getUserNickname(chatImId);
            binding.chatMessageInputEt.setText(nickName);
        }
    }

    public void resetInput() {
        // Must come before chatImId is cleared, because saveDraft skips the save when the id is
        // empty.
        saveDraft();
        chatImId = "";
        binding.chatMessageInputEt.setText("");
        binding.layoutInput.setVisibility(VISIBLE);
        binding.laySayHi.setVisibility(GONE);
        // Resets the gift badge count to 0 on the action bar.
        binding.layoutChatAction.setGiftRed(0);
    }

    public void setSolriFenTips(String tipsText) {
        // Cancels any pending reset first, so each call restarts the full 3000 ms before the hint
        // reverts.
        removeCallbacks(mClearInputHintTask);
        postDelayed(mClearInputHintTask, 3000);
        binding.chatMessageInputEt.setHint(tipsText);
    }

    // Replaces the temporary price hint with the default or muted hint
    public final Runnable mClearInputHintTask = new Runnable() {
        @Override
        public void run() {
            FMLog.INSTANCE.debug(TAG, "mClearInputHintTask");
            // Uses muted at the moment it runs, so a setMute call made during the 3000 ms is
            // respected.
            binding.chatMessageInputEt.setHint(muted ? getContext().getString(R.string.chat_team_all_mute) : defaultHint);
        }
    };

    public void setGiftRed(int redCount) {
        binding.layoutChatAction.setGiftRed(redCount);
    }

    /**
     * Shows either the input row or the say-hi row, never both.
     */
    public void setCanChat(boolean canChat) {
        if (canChat) {
            binding.laySayHi.setVisibility(GONE);
            binding.layoutInput.setVisibility(VISIBLE);
        } else {
            binding.layoutInput.setVisibility(GONE);
            binding.laySayHi.setVisibility(VISIBLE);
        }
    }

    private void setActionsPanelVisible(boolean visible) {
        binding.chatMessageActionsPanel.setVisibility(visible ? VISIBLE : GONE);
    }

    private void setVoicePanelVisible(boolean visible) {
        binding.chatMessageRecordView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setAitTextWatcher(TextWatcher watcher) {
        this.aitTextWatcher = watcher;
    }

    public void collapseInput(boolean immediately) {
        // Returns without posting anything when no panel or keyboard is active.
        if (inputState == InputState.none) {
            return;
        }
        collapseInputDelayed(immediately);
    }

    public final void collapseInputDelayed(boolean immediately) {
        // Non-immediate collapse waits one double-tap timeout. collapseInputNow then adds another
        // 200 ms before hiding the panels.
        long delay = immediately ? 0 : ViewConfiguration.getDoubleTapTimeout();
        postDelayed(() -> collapseInputNow(immediately), delay);
    }

    public final void switchToInput() {
        // Leaving early here also stops onKeyboardShow, which sees the same state, from repeating
        // the work.
        if (inputState == InputState.input) {
            return;
        }

        // Closes the previous surface while inputState still names it, then takes focus and raises
        // the keyboard.
        closeActivePanel();
        requestInputFocus();
        inputState = InputState.input;
    }

    public final void switchToEmoji(boolean showKeyboard) {
        // A second press on emoji closes the panel. With showKeyboard true the keyboard then
        // rises, and onKeyboardShow moves the state from none to input.
        if (inputState == InputState.emoji) {
            toggleEmojiPanel(false, 0, showKeyboard);
            inputState = InputState.none;
        } else {
            toggleEmojiPanel(true, 0, showKeyboard);
            // closeActivePanel reads the old state, so it must run before the assignment below.
            closeActivePanel();
            inputState = InputState.emoji;
        }
    }

    public final void switchToMore() {
        if (inputState == InputState.more) {
            toggleMorePanel(false, 0);
            inputState = InputState.none;
        } else {
            toggleMorePanel(true, 0);
            closeActivePanel();
            inputState = InputState.more;
        }

    }

    public void switchToVoice() {
        // Without RECORD_AUDIO, onRecordPermissionNeeded(1001) is reported and the state stays unchanged.
        if (!EasyPermissions.hasPermissions(getContext(), Manifest.permission.RECORD_AUDIO)) {
            inputCallback.onRecordPermissionNeeded(1001);
            return;
        }

        // Acts as a toggle. Pressing voice while it is already active closes the panel and returns
        // to none.
        if (inputState == InputState.voice) {
            toggleVoicePanel(false, 0);
            inputState = InputState.none;
        } else {
            toggleVoicePanel(true, 0);
            closeActivePanel();
            inputState = InputState.voice;
        }
    }

    public final void closeActivePanel() {
        // In state none, nothing matches and no panel is touched.
        if (inputState == InputState.input) {
            hideKeyboard();
        } else if (inputState == InputState.voice) {
            toggleVoicePanel(false, 0);
        } else if (inputState == InputState.emoji) {
            toggleEmojiPanel(false, 0, false);
        } else if (inputState == InputState.more) {
            toggleMorePanel(false, 0);
        }
    }

    public final void hideKeyboard() {
        KeyboardUtils.INSTANCE.hideKeyboard(getContext(), binding.chatMessageInputEt, false);
    }

    public final void requestInputFocus() {
        binding.chatMessageInputEt.requestFocus();
        // Puts the cursor at the end of the existing text before raising the keyboard.
        binding.chatMessageInputEt.setSelection(binding.chatMessageInputEt.getText().length());
        KeyboardUtils.INSTANCE.showKeyboard(getContext(), binding.chatMessageInputEt, true);
    }

    public final void sendInputText(FLIMMessage quote) {
        // Trimmed text is sent. Input made only of whitespace returns before the callback is
        // called.
        String content = binding.chatMessageInputEt.getEditableText().toString().trim();
        if (TextUtils.isEmpty(content))
            return;

        // The text and quote are cleared only when sendTextMessage returns true. On false, or with no
        // inputCallback, the text stays in the field.
        if (inputCallback != null && inputCallback.sendTextMessage(content, quote)) {
            binding.chatMessageInputEt.setText("");
            clearQuote();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removing before adding keeps exactly one registration across the add in initView and
        // repeated attaches.
        getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels a pending hint reset so it cannot run after the view has left the window.
        removeCallbacks(mClearInputHintTask);
        getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
    }

    public final void onKeyboardShow() {
        FMLog.INSTANCE.info(TAG, "onKeyboardShow inputState:" + inputState);
        // In state input the keyboard is expected, for example after switchToInput, so nothing
        // changes.
        if (inputState == InputState.input){
            return;
        }
        closeActivePanel();
        inputState = InputState.input;
    }

    public final void onKeyboardHide() {
        FMLog.INSTANCE.info(TAG, "onKeyboardHide inputState:" + inputState);

        // Only input falls back to none. Hiding the keyboard because a panel opened leaves that
        // panel's state in place.
        if (inputState == InputState.input) {
            inputState = InputState.none;
        }
    }

    public final void toggleEmojiPanel(boolean shown, long delay, boolean showKeyboard) {
        // Posts even when delay is 0, so the visibility change runs after the current call
        // returns. Calls posted together run in the order they were posted.
        postDelayed(() -> setEmojiPanelVisible(shown, showKeyboard), delay);
    }

    public final void toggleMorePanel(boolean shown, long delay) {
        postDelayed(() -> setActionsPanelVisible(shown), delay);
    }

    public final void toggleVoicePanel(boolean shown, long delay) {
        postDelayed(() -> setVoicePanelVisible(shown), delay);
    }

    @Override
    public void onRecordCancel() {
        FMLog.INSTANCE.info(TAG, "onRecordCancel");
        hideRecordingUi();
    }

    @Override
    public void onRecordFail() {
        FMLog.INSTANCE.info(TAG, "onRecordFail");
        hideRecordingUi();
    }

    @Override
    public void onRecordReachedMaxTime(int maxTime) {
        FMLog.INSTANCE.info(TAG, "onRecordReachedMaxTime -->> " + maxTime);
        // Asks the record view to end the recording at maxTime.
        binding.chatMessageRecordView.endRecord(maxTime);
    }

    @Override
    public void onRecordReady() {
        FMLog.INSTANCE.info(TAG, "onRecordReady");
    }

    @Override
    public void onRecordStart(File audioFile, RecordType recordType) {
        FMLog.INSTANCE.info(TAG, "onRecordStart");
        showRecordingUi();
    }

    @Override
    public void onRecordSuccess(File audioFile, long duration, RecordType recordType) {
        FMLog.INSTANCE.info(TAG, "onRecordSuccess -->> "
                + "file:" + audioFile.getName()
                + " length:" + duration);
        hideRecordingUi();
        // A duration below 1000 shows a toast and keeps the quote. For example, 800 is rejected,
        // while 1500 is sent and clears the quote.
        if (duration < 1000) {
            ToastUtils.INSTANCE.showToastRes(R.string.chat_record_duration_short_tips);
            return;
        }
        inputCallback.sendVoiceMessage(audioFile, duration, quoteMessage);
        clearQuote();
    }

    public final void showRecordingUi() {
        binding.chatMessageVoiceInTip.setVisibility(View.VISIBLE);
        binding.chatMessageVoiceInTip.setBackgroundColor(Color.parseColor("#EDEDF0"));
        // INVISIBLE keeps the input's space in the layout, so the bar does not resize while the
        // tip covers it.
        binding.chatMessageEditInput.setVisibility(View.INVISIBLE);
        binding.chatMessageRecordView.showCancelHint();
    }

    public final void hideRecordingUi() {
        binding.chatMessageVoiceInTip.setVisibility(View.GONE);
        binding.chatMessageEditInput.setVisibility(View.VISIBLE);
        // Shared by cancel, fail and success, so the record view is reset after every recording,
        // including one that is too short.
        binding.chatMessageRecordView.resetRecord();
    }

    public final void restoreInputState() {
        // 恢复状态
        switch (inputState) {
            case none:
                break;
            case input:
                KeyboardUtils.INSTANCE.hideKeyboard(getContext(), binding.chatMessageInputEt, true);
                break;
            case voice:
                switchToVoice();
                break;
            case emoji:
                switchToEmoji(false);
                break;
            case more:
                break;

        }
    }

    public final void openCamera() {
        // When the keyboard is up, onPickVideo runs 200 ms after hiding it. From any other state it
        // runs at once.
        if (inputState == InputState.input) {
            hideKeyboard();
            postDelayed(() -> openCameraDelayed(), 200);
        } else {
            inputCallback.onPickVideo();
        }

    }

    public final void openAlbum() {
        // Same timing as openCamera, but it calls onPickPhoto.
        if (inputState == InputState.input) {
            hideKeyboard();
            postDelayed(() -> openAlbumDelayed(), 200);
        } else {
            inputCallback.onPickPhoto();
        }
    }

    private void openCameraDelayed() {
        inputCallback.onPickVideo();
    }

    private void openAlbumDelayed() {
        inputCallback.onPickPhoto();
    }

    public final void clearQuote() {
        // The quote and its reply row are cleared together, so the row never shows without a
        // quote.
        this.quoteMessage = null;
        binding.llyReply.setVisibility(View.GONE);
    }
}
