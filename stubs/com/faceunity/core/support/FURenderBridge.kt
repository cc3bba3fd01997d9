/* Stand-in for the FaceUnity beauty SDK (com.faceunity, a renderer that cannot be had here): see core/faceunity/FURenderKit.kt. */
package com.faceunity.core.support

import com.faceunity.core.controller.bodyBeauty.BodyBeautyController

/** Hands out the renderer's controllers. */
class FURenderBridge private constructor() {
    val bodyBeautyController = BodyBeautyController()

    companion object {
        private val shared by lazy { FURenderBridge() }

        fun getInstance(): FURenderBridge = shared
    }
}
