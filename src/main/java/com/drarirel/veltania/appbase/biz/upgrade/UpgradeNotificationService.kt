/*
 * Runs a download of an upgrade package described by an UpgradeResp and mirrors its progress in a
 * single notification with id 100. onStartCommand hands the response to startUpgrade, which starts
 * the download through FileDownloadRegistry with one shared listener. The listener's callbacks
 * build the notification lazily and pass each status to updateNotification. updateNotification
 * stores the status in downloadStatus, which NotificationClickReceiver reads when the notification
 * is tapped to either record the install path or retry.
 */
package com.drarirel.veltania.appbase.biz.upgrade

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import appcontext.AppContextHolder
import cn.com.dranelix.fileloader.download.FileDownloadData
import com.drarirel.veltania.appbase.R
import com.dorrolia.baseutil.log.FMLog
import app.download.DownloadListener
import fileloader.FileDownloadRegistry
import fileloader.FileUploadHelper
import androidx.core.app.NotificationCompat
import app.storage.CacheTypes
import toast.ToastUtils
import app.upgrade2.UpgradeModel

class UpgradeNotificationService : Service() {
    private var notificationBuilder: NotificationCompat.Builder? = null
    private var notificationManager: NotificationManager? = null
    private var clickReceiver: NotificationClickReceiver? = null
    private var upgradeResp: UpgradeResp? = null
    private var downloadListener: DownloadListener? = null
    /**
     * Last status from FileDownloadData. It is read both by the duplicate check in startUpgrade
     * and by the click receiver.
     */
    private var downloadStatus: Int = 0
    private val clickAction =
        "${AppContextHolder.appContext.packageName}.upgrade.notification"
    /**
     * Last progress value pushed to the notification. -1 means nothing has been shown yet, so the
     * next progress callback always updates.
     */
    private var lastProgress: Int = -1

    private fun initNotification(context: Context) {
        // Runs only once both fields are set. If an exception occurs they stay null, so the next
        // listener callback tries again.
        if (null != notificationBuilder && null != notificationManager) return
        try {
            val mNotificationManager =
                context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val channelId = "download_channel"
            // Channels exist only from Android O onward. Lights, vibration and sound are turned
            // off so repeated progress updates stay silent.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val mChannel = NotificationChannel(
                    channelId, "下载", NotificationManager.IMPORTANCE_DEFAULT
                )
                mChannel.enableLights(false)
                mChannel.enableVibration(false)
                mChannel.setSound(null, null)
                mNotificationManager.createNotificationChannel(mChannel)
            }
            val notifyBuilder = NotificationCompat.Builder(context, channelId)
                .setContentTitle("正在下载(0%)")
                .setSmallIcon(R.drawable.icon_ntf)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(false)
                .setSound(null)
                .setProgress(100, 0, false)
                .setContentIntent(createClickPendingIntent(context))

            // Id 100 is reused by updateNotification, so later notify calls replace this entry
            // instead of adding new ones.
            mNotificationManager.notify(100, notifyBuilder.build())
            notificationBuilder = notifyBuilder
            notificationManager = mNotificationManager
        } catch (ex: Exception) {
            FMLog.error("UpgradeNotificationService", "initNotification error=$ex")
        }
    }

    private fun createClickPendingIntent(context: Context): PendingIntent {
        // The package is set so that only this app's receiver, registered for clickAction, gets
        // the tap broadcast.
        val intent = Intent(clickAction).apply {
            setPackage(context.packageName)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        return PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun registerClickReceiver() {
        clickReceiver = NotificationClickReceiver()
        IntentFilter().apply {
            addAction(clickAction)
        }.let {
            // From Tiramisu on, registration needs an export flag. RECEIVER_NOT_EXPORTED keeps
            // other apps from sending clickAction to this receiver.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                registerReceiver(clickReceiver, it, Context.RECEIVER_NOT_EXPORTED)
            } else {
                registerReceiver(clickReceiver, it)
            }
        }
    }

    private fun startUpgrade(newUpgradeResp: UpgradeResp) {
        // Same package still in progress (status 1 or 3): do not restart the download
        if (upgradeResp?.downloadUrl == newUpgradeResp.downloadUrl && (downloadStatus == 1 || downloadStatus == 3)) {
            FMLog.debug("UpgradeNotificationService", "onStartCommand upgrade is loading $newUpgradeResp $downloadStatus")
        } else {
            upgradeResp = newUpgradeResp
            // Resetting the status lets a retry after status 2 pass the check above the next time
            // around.
            downloadStatus = 0
            lastProgress = -1
            if (null == downloadListener) {
                // Created once and reused for later downloads. Its callbacks read and write the
                // service's fields rather than captured copies.
                downloadListener = object : DownloadListener {
                    override fun onStart(data: FileDownloadData) {
                        initNotification(applicationContext)
                        updateNotification(data, 0)
                        ToastUtils.showToastRes(R.string.upgrade_start_to_download)
                        lastProgress = -1
                    }

                    override fun onCompleteBasic(
                        data: FileDownloadData,
                        url: String,
                        savePath: String
                    ) {
                        initNotification(applicationContext)
                        FMLog.debug("UpgradeNotificationService", "downloadSuccess")
                        updateNotification(data, 100)
                    }

                    override fun onFailed(data: FileDownloadData, faultStep: Int) {
                        initNotification(applicationContext)
                        ToastUtils.showToast("安装包下载失败!")
                        updateNotification(data, data.progress)
                    }

                    override fun onFailedWithExtra(data: FileDownloadData, code: Int, extParam: Map<String, Any>?) =
                        DownloadListener.DefaultImpls.defaultOnFailedWithExtra(this, data, code, extParam)

                    override fun onCancelBasic(data: FileDownloadData, url: String, savePath: String) =
                        DownloadListener.DefaultImpls.defaultOnCancelBasic(this, data, url, savePath)

                    override fun onCancelWithExtra(data: FileDownloadData, url: String, savePath: String, extParam: Map<String, Any>?) =
                        DownloadListener.DefaultImpls.defaultOnCancelWithExtra(this, data, url, savePath, extParam)

                    override fun onCompleteWithExtra(data: FileDownloadData, url: String, savePath: String, extParam: Map<String, Any>?) =
                        DownloadListener.DefaultImpls.defaultOnCompleteWithExtra(this, data, url, savePath, extParam)

                    override fun onProgress(data: FileDownloadData, progress: Int) {
                        // Throttles updates to steps of at least 10 points. Example: with
                        // lastProgress 20, progress 27 is skipped and 30 is shown. Any value is
                        // shown while lastProgress is still -1.
                        if (progress - lastProgress >= 10 || lastProgress < 0) {
                            updateNotification(data, progress)//更新进度
                            lastProgress = progress
                        }
                    }
                }
            }
            // The same listener instance is passed for every download, including retries started
            // from the click receiver.
            FileDownloadRegistry.INSTANCE.obtainDownload(
                CacheTypes.defaultCache,
                newUpgradeResp.downloadUrl,
                true,
                true,
                false,
                downloadListener,
                null
            )
        }
    }

    private fun unregisterClickReceiver() {
        unregisterReceiver(clickReceiver)
    }

    private fun updateNotification(data: FileDownloadData, progress: Int) {
        // Recorded before the null check below, so taps still see the status even when the
        // notification could not be built.
        downloadStatus = data.status
        FMLog.debug("UpgradeNotificationService", "updateNotification ${data.status}, $progress")
        val notificationBuilder = this.notificationBuilder ?: return
        // Statuses other than these four leave the builder unchanged. It is still re-posted below.
        when (data.status) {
            1 -> {
                notificationBuilder.run {
                    setContentTitle("正在下载(0%)")
                    setProgress(100, 0, false)
                }
            }

            3 -> {
                notificationBuilder.run {
                    setContentTitle("正在下载(${progress}%)")
                    setProgress(100, progress, false)
                }
            }

            4 -> {
                notificationBuilder.run {
                    setContentTitle("下载完成 点击安装")
                    setAutoCancel(true)
                    setProgress(100, progress, false)
                }
                // The saved path is handed to UpgradeModel as soon as the download completes,
                // without waiting for a tap.
                UpgradeModel.setPendingSavePath(data.savePath)
            }

            2 -> {
                notificationBuilder.run {
                    setContentTitle("下载失败 点击重试")
                }
            }
        }
        notificationManager?.notify(100, notificationBuilder.build())
    }

    override fun onCreate() {
        super.onCreate()
        // Registered for the whole life of the service, so taps arrive even between downloads.
        // onDestroy unregisters it.
        registerClickReceiver()
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterClickReceiver()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // An intent with no UpgradeResp under "data", or a null intent after a sticky restart, is
        // ignored and the service keeps running.
        val upgradeResp = intent?.getSerializableExtra("data") as? UpgradeResp ?: return START_STICKY
        startUpgrade(upgradeResp)
        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * An inner class, so it can read the service's downloadStatus and upgradeResp. Taps in other
     * states, such as 1 or 3, do nothing.
     */
    inner class NotificationClickReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (clickAction == intent?.action) {
                when (downloadStatus) {
                    // Download finished: install the cached package
                    4 -> {
                        upgradeResp?.run {
                            // The file path comes from the cache key of the download URL, not from
                            // the path the download reported.
                            val filePath = FileUploadHelper.INSTANCE.getCacheFilePath(
                                CacheTypes.defaultCache, downloadUrl
                            )
                            UpgradeModel.setPendingSavePath(filePath)
                        }
                    }

                    // Download failed: retry
                    2 -> {
                        upgradeResp?.run {
                            // Restarts through the normal path. Status 2 is not 1 or 3, so the
                            // duplicate check lets the same URL download again.
                            startUpgrade(this)
                        }
                    }
                }
            }
        }

    }

}
