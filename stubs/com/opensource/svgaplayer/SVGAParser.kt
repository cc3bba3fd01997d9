package com.opensource.svgaplayer

import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONObject
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.util.concurrent.Executors
import java.util.zip.Inflater
import java.util.zip.ZipInputStream

/**
 * Stand-in for SVGAPlayer (not served): reads SVGA files (2.x: a zlib-packed protobuf movie; 1.x: a
 * zip holding movie.binary or movie.spec) far enough to get the movie's size, frame rate and frame
 * count. Parsing runs off the main thread; the callback is called on the main thread.
 */
class SVGAParser(context: Context?) {

    interface ParseCompletion {
        fun onComplete(videoItem: SVGAVideoEntity)
        fun onError()
    }

    /** Told of the audio files a movie plays; this stand-in plays no audio. */
    interface PlayCallback

    private var context: Context? = context?.applicationContext
    private var frameWidth = 0
    private var frameHeight = 0

    /** Gives the shared parser the context that asset decoding needs. */
    fun init(context: Context) {
        this.context = context.applicationContext
    }

    /** The size images would be decoded at; images are not decoded by this stand-in. */
    fun setFrameSize(frameWidth: Int, frameHeight: Int) {
        this.frameWidth = frameWidth
        this.frameHeight = frameHeight
    }

    fun decodeFromAssets(name: String, callback: ParseCompletion?, playCallback: PlayCallback? = null) {
        val ctx = context
        if (ctx == null) {
            Handler(Looper.getMainLooper()).post { callback?.onError() }
            return
        }
        executor.execute {
            val entity = try {
                ctx.assets.open(name).use { parse(it.readBytes()) }
            } catch (e: Exception) {
                null
            }
            deliver(entity, callback)
        }
    }

    fun decodeFromInputStream(
        inputStream: InputStream,
        cacheKey: String,
        callback: ParseCompletion?,
        closeInputStream: Boolean = false,
        playCallback: PlayCallback? = null,
        alias: String? = null
    ) {
        executor.execute {
            val entity = try {
                parse(inputStream.readBytes())
            } catch (e: Exception) {
                null
            } finally {
                if (closeInputStream) inputStream.close()
            }
            deliver(entity, callback)
        }
    }

    private fun deliver(entity: SVGAVideoEntity?, callback: ParseCompletion?) {
        Handler(Looper.getMainLooper()).post {
            if (entity != null) callback?.onComplete(entity) else callback?.onError()
        }
    }

    companion object {
        private val shared = SVGAParser(null)
        private val executor = Executors.newSingleThreadExecutor { r -> Thread(r, "svga-parser").apply { isDaemon = true } }

        @JvmStatic
        fun shareParser(): SVGAParser = shared

        /** Reads a movie's header from SVGA file bytes; null when they hold no playable movie. */
        internal fun parse(bytes: ByteArray): SVGAVideoEntity? {
            val isZip = bytes.size > 4 && bytes[0] == 'P'.code.toByte() && bytes[1] == 'K'.code.toByte() &&
                bytes[2].toInt() == 3 && bytes[3].toInt() == 4
            val entity = if (isZip) parseZip(bytes) else parseMovie(inflate(bytes))
            return entity?.takeIf { it.FPS > 0 && it.frames > 0 }
        }

        private fun parseZip(bytes: ByteArray): SVGAVideoEntity? {
            ZipInputStream(ByteArrayInputStream(bytes)).use { zip ->
                while (true) {
                    val entry = zip.nextEntry ?: return null
                    when (entry.name) {
                        "movie.binary" -> return parseMovie(zip.readBytes())
                        "movie.spec" -> return parseSpec(String(zip.readBytes(), Charsets.UTF_8))
                    }
                }
            }
        }

        private fun inflate(bytes: ByteArray): ByteArray {
            val inflater = Inflater()
            inflater.setInput(bytes)
            val out = java.io.ByteArrayOutputStream()
            val buf = ByteArray(8192)
            while (!inflater.finished()) {
                val n = inflater.inflate(buf)
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) break
                out.write(buf, 0, n)
            }
            inflater.end()
            return out.toByteArray()
        }

        /** 1.x JSON: {"movie": {"viewBox": {"width", "height"}, "fps", "frames"}}. */
        private fun parseSpec(json: String): SVGAVideoEntity {
            val movie = JSONObject(json).getJSONObject("movie")
            val viewBox = movie.optJSONObject("viewBox")
            return SVGAVideoEntity(
                viewBox?.optDouble("width", 0.0) ?: 0.0,
                viewBox?.optDouble("height", 0.0) ?: 0.0,
                movie.optInt("fps", 20),
                movie.optInt("frames", 0)
            )
        }

        /** Protobuf MovieEntity: field 2 is MovieParams (1 width, 2 height: float; 3 fps, 4 frames: int32). */
        private fun parseMovie(bytes: ByteArray): SVGAVideoEntity? {
            var params: ByteArray? = null
            ProtoReader(bytes).forEachField { field, reader -> if (field == 2) params = reader.bytes() else reader.skip() }
            val p = params ?: return null
            var width = 0.0
            var height = 0.0
            var fps = 20
            var frames = 0
            ProtoReader(p).forEachField { field, reader ->
                when (field) {
                    1 -> width = reader.float().toDouble()
                    2 -> height = reader.float().toDouble()
                    3 -> fps = reader.varint().toInt()
                    4 -> frames = reader.varint().toInt()
                    else -> reader.skip()
                }
            }
            return SVGAVideoEntity(width, height, fps, frames)
        }
    }

    /** Reads protobuf wire format: the value of the field just read is taken by one call. */
    private class ProtoReader(private val data: ByteArray) {
        private var pos = 0
        private var wireType = 0

        fun forEachField(action: (Int, ProtoReader) -> Unit) {
            while (pos < data.size) {
                val key = varint().toInt()
                wireType = key and 7
                action(key ushr 3, this)
            }
        }

        fun varint(): Long {
            var result = 0L
            var shift = 0
            while (true) {
                val b = data[pos++].toInt()
                result = result or ((b and 0x7f).toLong() shl shift)
                if (b and 0x80 == 0) return result
                shift += 7
            }
        }

        fun float(): Float {
            val bits = (data[pos].toInt() and 0xff) or ((data[pos + 1].toInt() and 0xff) shl 8) or
                ((data[pos + 2].toInt() and 0xff) shl 16) or ((data[pos + 3].toInt() and 0xff) shl 24)
            pos += 4
            return java.lang.Float.intBitsToFloat(bits)
        }

        fun bytes(): ByteArray {
            val len = varint().toInt()
            return data.copyOfRange(pos, pos + len).also { pos += len }
        }

        fun skip() {
            when (wireType) {
                0 -> varint()
                1 -> pos += 8
                2 -> {
                    val len = varint().toInt() // read before pos is, as it moves pos
                    pos += len
                }
                5 -> pos += 4
                else -> throw IllegalArgumentException("wire type $wireType")
            }
        }
    }
}
