/*
 * Stand-in for the FaceUnity beauty SDK (com.faceunity: a GPU face-beauty renderer that cannot be
 * had here). The kit, its controllers and models keep the settings the app gives them; no frame is
 * rendered (see search.sha1.FaceUnityManager, which passes textures through).
 */
package com.faceunity.core.faceunity

/** The renderer kit. */
class FURenderKit private constructor() {
    /** Whether frames are read back synchronously. */
    var readBackSync = false
        private set

    /** Frees what the kit loaded (bundles, props). */
    fun release() {
        readBackSync = false
    }

    fun setReadBackSync(sync: Boolean) {
        readBackSync = sync
    }

    /** Renders the beauty effects onto [texture] and returns the result; here the input itself. */
    fun renderTexture(texture: Int, width: Int, height: Int): Int = texture

    companion object {
        private val shared by lazy { FURenderKit() }

        @JvmStatic
        fun getInstance(): FURenderKit = shared
    }
}
