package com.opensource.svgaplayer

/** Stand-in for SVGAPlayer (not served): what an [SVGAImageView] reports while it plays. */
interface SVGACallback {
    fun onPause()
    fun onFinished()
    fun onRepeat()
    fun onStep(frame: Int, percentage: Double)
}
