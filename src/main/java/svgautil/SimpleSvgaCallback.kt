package svgautil

import com.opensource.svgaplayer.SVGACallback

/**
 * An SVGACallback with empty steps; subclasses override what they need, usually only
 * [onAnimFinished], which runs when the animation ends.
 */
abstract class SimpleSvgaCallback : SVGACallback {
    open fun onAnimFinished() {}

    override fun onPause() {}

    override fun onFinished() = onAnimFinished()

    override fun onRepeat() {}

    override fun onStep(frame: Int, percentage: Double) {}
}
