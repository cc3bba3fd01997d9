/*
 * Runs a foreground service that shows an ongoing notification while a call is active. start
 * launches the service with startForegroundService on Android O and later, or startService before
 * that. It returns the Intent, which the caller keeps and later hands to stop. When created, the
 * service builds a low-importance notification that opens CallingActivity and promotes itself to
 * the foreground with it. onBind returns null, so the service can only be started, not bound.
 */
package com.drarirel.veltania.call.service

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.keyboard.ResourceUtils
import com.drarirel.veltania.call.R
import com.drarirel.veltania.call.calling.CallingActivity

class CallingService: Service() {
    /**
     * The id passed to startForeground; the same id identifies the notification while the service
     * runs.
     */
    private val foregroundId = 1
    companion object {
        fun start(context: Context): Intent {
            val intent = Intent(context, CallingService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // After this call the system expects the service to call startForeground promptly;
                // onCreate does so.
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
            return intent
        }

        fun stop(context: Context, callingIntent: Intent) {
            context.stopService(callingIntent)
        }
    }
    /**
     * Only called on O and later, since NotificationChannel needs API 26. IMPORTANCE_LOW shows the
     * notification without sound.
     */
    private fun createNotificationChannel(): NotificationChannel {
        val channelId = getString(R.string.calling_notification_channel_id)
        val channelName = getString(R.string.calling_notification_channel_name)
        val channelDescription = getString(R.string.calling_notification_channel_description)
        val importance = NotificationManager.IMPORTANCE_LOW
        val notificationChannel = NotificationChannel(channelId, channelName, importance)
        notificationChannel.description = channelDescription
        notificationChannel.enableLights(true)
        notificationChannel.setShowBadge(false)
        return notificationChannel
    }

    @SuppressLint("UnspecifiedImmutableFlag")
    private fun buildNotification(content: String): Notification {
        val intent = Intent(this, CallingActivity::class.java)
            .apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
        // Android 12 requires a mutability flag on PendingIntent. Before that, FLAG_CANCEL_CURRENT
        // replaces any existing PendingIntent with request code 0.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT)
        }

        val builder: NotificationCompat.Builder
        var notification: Notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = createNotificationChannel()
            builder = NotificationCompat.Builder(this, notificationChannel.id).setContentTitle(
                ResourceUtils.getString(R.string.app_name)
            ).setContentText(content).setSmallIcon(R.mipmap.ic_launcher).setContentIntent(pendingIntent)
            // The notification is built before its channel is registered, but it is only posted by
            // startForeground, after registration.
            notification = builder.build()
            (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                notificationChannel
            )
        } else {
            // Below O, channels do not exist, so the Builder is used without a channel id.
            builder = NotificationCompat.Builder(this).setContentTitle(
                ResourceUtils.getString(R.string.app_name)
            ).setContentText(content).setSmallIcon(R.mipmap.ic_launcher).setContentIntent(pendingIntent)
            notification = builder.build()
        }
        // VISIBILITY_PRIVATE hides the content text on a secure lock screen.
        notification.visibility = Notification.VISIBILITY_PRIVATE

        return notification
    }

    override fun onCreate() {
        super.onCreate()
        // onCreate runs once per service instance, so repeated start calls while the service is
        // running do not rebuild the notification.
        startForeground(foregroundId, buildNotification(getString(R.string.calling_notification_content)))
    }

    override fun onBind(intent: Intent): IBinder? {
        return null
    }
}
