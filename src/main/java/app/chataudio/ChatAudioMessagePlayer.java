/*
 * Plays one chat voice message at a time through a single static AudioPlayer, after fetching the
 * audio file through FileDownloadRegistry. playAudioDelayed records the message and listener and
 * starts the download. The download callback starts playback only if that message is still
 * current, and startAudio builds a player and posts a delayed start. Player callbacks move
 * playerState from PREPARING to PLAYING and report progress. On completion, interruption or error
 * they call stopPlayback, which clears the player and reports onStop. All state lives in public
 * static fields shared by every caller, and switching between earpiece and speaker restarts an
 * active player on the other stream and seeks back.
 */
package app.chataudio;

import app.storage.CacheTypes;
import android.content.Context;
import android.media.AudioManager;

import androidx.annotation.NonNull;

import cn.com.dranelix.fileloader.download.FileDownloadData;

import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage;
import com.dorrolia.baseutil.log.FMLog;
import com.dorrolia.baseutil.thread.FMTaskExecutor;
import com.netease.nimlib.sdk.media.player.AudioPlayer;
import com.netease.nimlib.sdk.media.player.OnPlayListener;

import kotlin.jvm.internal.Intrinsics;

import app.download.DownloadListener;

import app.im.ext.FLIMMessageKt;
import app.im.ext.MessageTypeConstants;

import fileloader.FileDownloadRegistry;


import appcontext.AppContextHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * IM 语音消息播放：下载完成后使用 AudioPlayer 播放。
 */
public final class ChatAudioMessagePlayer {

    public static final ChatAudioMessagePlayer INSTANCE = new ChatAudioMessagePlayer();

    /**
     * playerState values: PREPARING covers the span from startAudio until onPrepared, and both
     * PREPARING and PLAYING count as active.
     */
    private static final int PLAYER_STATE_IDLE = 0;
    private static final int PLAYER_STATE_PREPARING = 1;
    private static final int PLAYER_STATE_PLAYING = 2;

    /**
     * Single listener for the current message; playAudioDelayed and setListener replace it, and
     * each callback goes to whichever listener is set at that moment.
     */
    @Nullable
    public static AudioMessageListener listener;
    @Nullable
    public static AudioPlayer player;
    public static int playerState = PLAYER_STATE_IDLE;
    /**
     * true makes getStreamType return STREAM_VOICE_CALL; false makes it return STREAM_MUSIC.
     */
    public static boolean earpieceMode = true;
    /**
     * Stream that playRunnable passes to player.start; startAudio and restartWithStreamType
     * overwrite it.
     */
    public static int streamType = AudioManager.STREAM_VOICE_CALL;
    public static int defaultStreamType = AudioManager.STREAM_VOICE_CALL;

    /**
     * Message chosen by the last playAudioDelayed; stopPlayback does not clear it, and download
     * results are matched against its client id.
     */
    @Nullable
    public static FLIMMessage currentMessage;

    /**
     * Set by restartWithStreamType and consumed once in onPrepared; stopPlayback clears the flag
     * so a pending seek is not carried over to a later player.
     */
    public static boolean pendingSeek = false;
    public static long pendingSeekPosition = 0L;

    /**
     * Reads player when it runs, not when posted, so if stopPlayback has nulled it in between
     * nothing starts; startAudio and stopPlayback remove it first, so at most one start is
     * pending.
     */
    public static final Runnable playRunnable = () -> {
        FMLog.INSTANCE.info("ChatAudioMessagePlayer", "mPlayRunnable start");
        AudioPlayer p = player;
        if (p != null) {
            p.start(streamType);
        }
    };

    /**
     * One instance is shared by every player that startAudio creates; the handlers read the static
     * fields, so they act on whatever message and player are current.
     */
    private static final class PlayerListener implements OnPlayListener {
        @Override
        public void onPrepared() {
            FMLog.INSTANCE.debug("ChatAudioMessagePlayer", "onPrepared");
            // Playback counts as active from here; a seek left by a stream switch is applied only
            // now that the restarted player is ready, with the position narrowed to int.
            playerState = PLAYER_STATE_PLAYING;
            if (pendingSeek) {
                pendingSeek = false;
                AudioPlayer p = player;
                if (p != null) {
                    p.seekTo((int) pendingSeekPosition);
                }
            }
        }

        @Override
        public void onPlaying(long curPosition) {
            FLIMMessage msg = currentMessage;
            if (msg != null) {
                AudioMessageListener l = listener;
                if (l != null) {
                    l.onProgress(msg, curPosition);
                }
            }
        }

        @Override
        public void onCompletion() {
            FMLog.INSTANCE.debug("ChatAudioMessagePlayer", "onCompletion");
            // Completion, interruption and error all end the same way: stopPlayback tears down the
            // player and reports onStop for currentMessage.
            stopPlaybackStatic(INSTANCE);
        }

        @Override
        public void onInterrupt() {
            FMLog.INSTANCE.debug("ChatAudioMessagePlayer", "onInterrupt");
            stopPlaybackStatic(INSTANCE);
        }

        @Override
        public void onError(@NonNull String error) {
            FMLog.INSTANCE.debug("ChatAudioMessagePlayer", "onError");
            stopPlaybackStatic(INSTANCE);
        }
    }

    public static final PlayerListener playListener = new PlayerListener();

    /**
     * Receives download results; the message travels in extParam under "audio_message", put there
     * by playAudioDelayed.
     */
    private static final class AudioDownloadCallback implements DownloadListener {
        @Override
        public void onCompleteWithExtra(@NotNull FileDownloadData data, @NotNull String url, @NotNull String savePath, @Nullable Map<String, ? extends Object> extParam) {
            FLIMMessage message = extParam != null && extParam.get("audio_message") instanceof FLIMMessage ? (FLIMMessage) extParam.get("audio_message") : null;
            // Plays only if no other message was picked meanwhile: tapping A, then B before A's
            // file arrives, leaves currentMessage = B, so A's completion is logged and dropped.
            if (message != null && Intrinsics.areEqual(currentMessage != null ? currentMessage.getClientId() : null, message.getClientId())) {
                FMLog.INSTANCE.info("ChatAudioMessagePlayer", "downloadSuccessExt uuid=" + message.getClientId());
                FLIMMessageKt.setLocalFilePath(message, savePath);
                // Uses the stream chosen by the current earpiece setting and waits 500 ms before
                // player.start.
                startAudioStatic(INSTANCE, message, INSTANCE.getStreamType(), 500);
            } else {
                FMLog.INSTANCE.info("ChatAudioMessagePlayer", "message had change old=" + (message != null ? message.getClientId() : null) + ", new=" + (currentMessage != null ? currentMessage.getClientId() : null));
            }
        }

        @Override
        public void onFailedWithExtra(@NotNull FileDownloadData data, int errCode, @Nullable Map<String, ? extends Object> extParam) {
            FLIMMessage message = extParam != null && extParam.get("audio_message") instanceof FLIMMessage ? (FLIMMessage) extParam.get("audio_message") : null;
            FMLog.INSTANCE.error("ChatAudioMessagePlayer", "downloadFailed errCode=" + errCode + ", uuid=" + (message != null ? message.getClientId() : null));
        }
    }

    public static final AudioDownloadCallback downloadCallback = new AudioDownloadCallback();

    /**
     * Static bridges that the nested callback classes use to reach the singleton.
     */
    public static final boolean startAudioStatic(ChatAudioMessagePlayer self, FLIMMessage message, int nextStreamType, long delay) {
        return self.startAudio(message, nextStreamType, delay);
    }

    public static final void stopPlaybackStatic(ChatAudioMessagePlayer self) {
        self.stopPlayback();
    }

    public final void setListener(@NotNull AudioMessageListener l) {
        Intrinsics.checkNotNullParameter(l, "listener");
        listener = l;
    }

    /**
     * When playing, the current position is saved, playback restarts on the new stream, and
     * onPrepared seeks back to it. Otherwise only streamType is set to the new stream, which the
     * pending delayed start then uses.
     */
    public final void restartWithStreamType(int newStreamType) {
        AudioPlayer p = player;
        if (p == null) return;
        if (p.isPlaying()) {
            // The position is read before start() so that onPrepared can resume the restarted
            // playback there.
            pendingSeekPosition = p.getCurrentPosition();
            pendingSeek = true;
            streamType = newStreamType;
            p.start(newStreamType);
        } else {
            streamType = newStreamType;
        }
    }

    public final int getStreamType() {
        return earpieceMode ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC;
    }

    public final boolean isMessagePlaying(@NotNull FLIMMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        FMLog.INSTANCE.debug("ChatAudioMessagePlayer", "isMessagePlaying current=" + message.getClientId() + ", last=" + (currentMessage != null ? currentMessage.getClientId() : null));
        // Compares whole messages with equals against currentMessage, while the log shows client
        // ids.
        return Intrinsics.areEqual(message, currentMessage);
    }

    /** 播放器是否在播放或准备中 */
    public final boolean isPlayerActive() {
        // The delay between startAudio and onPrepared counts as active, so a second tap in that
        // window stops playback instead of starting another.
        return player != null && (playerState == PLAYER_STATE_PLAYING || playerState == PLAYER_STATE_PREPARING);
    }

    public final void playAudioDelayed(@NotNull FLIMMessage message, @NotNull AudioMessageListener listener) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(listener, "listener");

        FMLog.INSTANCE.debug("ChatAudioMessagePlayer", "startPlayAudioDelay new=" + message.getClientId() + ", last=" + (currentMessage != null ? currentMessage.getClientId() : null));
        // Messages of any other type are ignored, with no callback.
        int audioType = MessageTypeConstants.INSTANCE.getAudioType();
        if (message.getFLMsgType() == audioType) {
            if (isPlayerActive()) {
                // Tapping the message that is already playing or preparing works as a toggle: it
                // stops and returns. Tapping a different one stops the old playback and goes on to
                // load the new one.
                boolean reClick = Intrinsics.areEqual(message.getClientId(), currentMessage != null ? currentMessage.getClientId() : null);
                stopAudio();
                if (reClick) return;
            }

            Map<String, Object> extParam = new LinkedHashMap<>();
            extParam.put("audio_message", message);

            // Both are set before the download is requested so that the completion callback can
            // check this message is still current.
            ChatAudioMessagePlayer.listener = listener;
            currentMessage = message;

            // Fetches the message's audio into the audio cache; downloadCallback then starts
            // playback.
            FileDownloadRegistry.obtainDownload$default(
                    FileDownloadRegistry.INSTANCE,
                    CacheTypes.audioCache,
                    FLIMMessageKt.getVideoUrl(message),
                    true,
                    false,
                    false,
                    downloadCallback,
                    extParam,
                    24,
                    null);
        }
    }

    public final void stopPlayback() {
        // Cancels a pending delayed start first, so a player that has not started yet never starts
        // after being stopped.
        FMTaskExecutor.Companion.getInstance().removeTask(playRunnable);
        AudioPlayer p = player;
        if (p != null) {
            // Detaching before stop() keeps any callback fired by stop from reaching playListener,
            // whose handlers call back into this method.
            p.setOnPlayListener(null);
        }
        if (p != null) {
            p.stop();
        }
        player = null;
        pendingSeek = false;
        playerState = PLAYER_STATE_IDLE;
        // onStop is reported whenever a message was chosen, even if no player existed.
        FLIMMessage msg = currentMessage;
        if (msg != null) {
            AudioMessageListener l = listener;
            if (l != null) {
                l.onStop(msg);
            }
        }
    }

    public final boolean applyStreamType(int nextStreamType) {
        // Returns true only when an active player was restarted. PLAYING on STREAM_VOICE_CALL with
        // STREAM_MUSIC next restarts it and returns true; an idle player returns false and leaves
        // streamType unchanged.
        if (!isPlayerActive()) {
            return false;
        }
        if (nextStreamType == streamType) {
            return false;
        }
        restartWithStreamType(nextStreamType);
        return true;
    }

    public final void setEarpieceMode(boolean mode) {
        // The mode is stored even when no restart happens, so the next download-triggered start
        // picks it up through getStreamType.
        earpieceMode = mode;
        if (mode) {
            applyStreamType(AudioManager.STREAM_VOICE_CALL);
        } else {
            applyStreamType(AudioManager.STREAM_MUSIC);
        }
    }

    public final boolean startAudio(@NotNull FLIMMessage message, int nextStreamType, long delay) {
        FMLog.INSTANCE.debug("ChatAudioMessagePlayer", "startAudio " + message.getClientId());
        // Stopping an active player here also fires onStop for currentMessage.
        if (isPlayerActive()) stopAudio();
        playerState = PLAYER_STATE_IDLE;
        Context context = AppContextHolder.INSTANCE.getContext();
        AudioPlayer newPlayer = new AudioPlayer(context);
        newPlayer.setDataSource(FLIMMessageKt.getFilePath(message));
        newPlayer.setOnPlayListener(playListener);
        AudioPlayer old = player;
        // Any previous player is detached so its callbacks no longer drive the shared state.
        if (old != null) {
            old.setOnPlayListener(null);
        }
        player = newPlayer;
        streamType = nextStreamType;
        // Stays PREPARING until playListener.onPrepared switches it to PLAYING.
        playerState = PLAYER_STATE_PREPARING;
        FMTaskExecutor.Companion.getInstance().removeTask(playRunnable);
        // The player starts only when playRunnable runs after delay milliseconds, but onStart is
        // reported right away.
        FMTaskExecutor.Companion.getInstance().postDelayed(playRunnable, delay);
        AudioMessageListener l = listener;
        if (l != null) {
            l.onStart(message);
        }
        return true;
    }

    public final void stopAudio() {
        FMLog.INSTANCE.debug("ChatAudioMessagePlayer", "stopAudio " + playerState);
        stopPlayback();
    }

    public final void removeListener(@NotNull AudioMessageListener l) {
        Intrinsics.checkNotNullParameter(l, "listener");
        // Clears the field only if the given listener is still the registered one, so an older
        // caller removing itself does not drop a newer listener.
        if (Intrinsics.areEqual(listener, l)) {
            listener = null;
        }
    }
}
