package com.drarirel.veltania.message.chat.ui.message.page

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.MediaController
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import app.im.ext.filePath
import app.im.ext.videoUrl
import com.drarirel.veltania.appbase.biz.im.data.FLIMMessage

/**
 * Plays a chat video message full screen: the local file when the message has one, else its
 * URL.
 */
class WatchVideoActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val path = intent.getStringExtra(EXTRA_PATH)
        if (path.isNullOrEmpty()) {
            finish()
            return
        }
        val videoView = VideoView(this)
        setContentView(videoView)
        videoView.setMediaController(MediaController(this))
        videoView.setVideoPath(path)
        videoView.start()
    }

    companion object {
        private const val EXTRA_PATH = "video_path"

        fun launch(context: Context, message: FLIMMessage) {
            val path = message.filePath?.takeIf { it.isNotEmpty() } ?: message.videoUrl
            context.startActivity(Intent(context, WatchVideoActivity::class.java).putExtra(EXTRA_PATH, path))
        }
    }
}
