/*
 * Supplies a value for an animated property. getValueInternal packs the frame range, the endpoint
 * values and the three progress figures into the single frameInfo object and passes the result of
 * that set call to getValue. By default getValue ignores it and returns the stored value, but an
 * override can compute a value from those figures for each frame.
 */
package app.animation.keyframe;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;

public class ValueCallback<T> {
    public final LottieFrameInfo<T> frameInfo = new LottieFrameInfo<>();
    public T value = null;
    public BaseKeyframeAnimation<?, ?> animation;

    public ValueCallback(T value) {
        this.value = value;
    }

    public T getValue(LottieFrameInfo<T> frameInfo) {
        return value;
    }

    public final T getValueInternal(float startFrame, float endFrame, T startValue, T endValue, float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
        return getValue(frameInfo.set(startFrame,endFrame, startValue, endValue, linearKeyframeProgress, interpolatedKeyframeProgress, overallProgress));
    }

    public final void setAnimation(BaseKeyframeAnimation<?, ?> animation) {
        this.animation = animation;
    }
}
