package call

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.VibrationEffect
import android.os.Vibrator
import appcontext.AppContextHolder
import com.dorrolia.baseutil.log.FMLog

/**
 * The ringing of a call being set up: the ringback tone for the caller, the ring for the callee,
 * and the callee's vibration. The tone repeats until stopPlaySound.
 */
object CallSoundManager {
    private const val TAG = "CallSoundManager"
    private val VIBRATION = longArrayOf(0, 800, 1200)

    private var tone: ToneGenerator? = null
    private var vibrating = false

    /** Whether a ring or ringback tone is playing. */
    @JvmStatic
    fun isPlaying(): Boolean = tone != null

    @JvmStatic
    fun isVibrating(): Boolean = vibrating

    /** Starts ringing: the ringback tone when [outgoing], the ring otherwise; [vibrate] adds vibration. */
    @JvmStatic
    fun playSound(vibrate: Boolean, outgoing: Boolean) {
        FMLog.info(TAG, "playSound vibrate=$vibrate, outgoing=$outgoing")
        stopPlaySound(false)
        tone = try {
            ToneGenerator(if (outgoing) AudioManager.STREAM_VOICE_CALL else AudioManager.STREAM_RING, 80).also {
                it.startTone(if (outgoing) ToneGenerator.TONE_SUP_RINGTONE else ToneGenerator.TONE_CDMA_NETWORK_USA_RINGBACK)
            }
        } catch (e: RuntimeException) {
            FMLog.error(TAG, "no tone: $e")
            null
        }
        if (vibrate) {
            vibrator()?.vibrate(VibrationEffect.createWaveform(VIBRATION, 0))
            vibrating = true
        }
    }

    /** Stops the tone, and the vibration unless [keepVibration]. */
    @JvmStatic
    fun stopPlaySound(keepVibration: Boolean) {
        tone?.let {
            it.stopTone()
            it.release()
        }
        tone = null
        if (!keepVibration) {
            stopVibration()
        }
    }

    @JvmStatic
    fun stopVibration() {
        if (vibrating) {
            vibrator()?.cancel()
            vibrating = false
        }
    }

    private fun vibrator(): Vibrator? =
        AppContextHolder.getContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
}
