package com.opensource.svgaplayer

/**
 * Stand-in for SVGAPlayer (not served): a parsed SVGA movie. Only its size and timing are kept:
 * sprites and images are not decoded, the stand-in plays a placeholder for the movie's length.
 */
class SVGAVideoEntity internal constructor(
    val width: Double,
    val height: Double,
    val FPS: Int,
    val frames: Int
)
