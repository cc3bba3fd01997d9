/*
 * Holds one animation segment, with start and end values, start and end frames and an optional
 * interpolator, and maps its frames onto a 0..1 progress range using its composition. The progress
 * bounds and the unboxed float and int values are worked out on the first getter call and cached
 * in public fields. Set the frame and value fields before those getters run, because later changes
 * are not picked up. A keyframe built from a single value has no composition and no interpolator,
 * and it covers the whole range.
 */
package app.animation.keyframe;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import com.airbnb.lottie.LottieComposition;

public class Keyframe<T> {
    public final LottieComposition composition;
    public final T startValue;
    public T endValue;
    public final Interpolator interpolator;

    public final float startFrame;
    public Float endFrame;

    /**
     * While a field still holds this placeholder, the matching getter casts the boxed value and
     * caches the result on its next call.
     */
    public float startValueFloat =-3987645.8f;
    public float endValueFloat =-3987645.8f;
    public int startValueInt =784923401;
    public int endValueInt =784923401;
    public float startProgress=Float.MIN_VALUE;
    public float endProgress=Float.MIN_VALUE;
    public PointF startPoint = null;
    public PointF endPoint = null;

    public Keyframe(LottieComposition composition, T startValue, T endValue, Interpolator interpolator,
                    float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Static keyframe with the same start and end value and no interpolator, so isStatic() is
     * true. With no composition, the progress getters return 0 and 1.
     */
    public Keyframe(T value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public boolean containsProgress(float progress) {
        // The range is half-open, so a progress equal to this keyframe's end belongs to the next
        // keyframe.
        return progress >= getStartProgress() && progress < getEndProgress();
    }

    /**
     * Return the progress [0,1] of the keyframe's end time
     */
    public float getEndProgress() {

        if(composition==null)return 1;

        if (endProgress == Float.MIN_VALUE) {
            // A null end frame stretches the keyframe to the very end, progress 1.
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                float durationFrames = endFrame - startFrame;
                float durationProgress = durationFrames / composition.e();
                // Example: if getStartProgress() is 0.1, the frames run from 10 to 30 and
                // composition.e() returns 100, the end progress is 0.1 + 20 / 100 = 0.3.
                endProgress = getStartProgress() + durationProgress;
            }
        }
        return endProgress;
    }

    public float getEndValueFloat() {
        if (endValueFloat == -3987645.8f) {
            // Throws ClassCastException unless T is Float, and a null end value fails on unboxing;
            // the same applies to the other value getters with Integer.
            endValueFloat = (Float) endValue;
        }
        return endValueFloat;
    }

    public int getEndValueInt() {
        if (endValueInt== 784923401) {
            endValueInt = (Integer) endValue;
        }
        return endValueInt;
    }

    /**
     * Gets the start frame value normalized between 0 and 1.
     */
    public float getStartProgress() {
        if(composition==null)return 0;
        if (startProgress == Float.MIN_VALUE) {
            // Offsets by composition.o(), then scales by composition.e(). With o() returning 0 and
            // e() returning 100, start frame 10 gives 0.1.
            startProgress =
                    (startFrame - composition.o()) / composition.e();
        }
        return startProgress;
    }

    public float getStartValueFloat() {
        if (startValueFloat == -3987645.8f) {

            startValueFloat = (Float) startValue;
        }
        return startValueFloat;
    }

    public int getStartValueInt() {
        if (startValueInt ==  784923401) {
            startValueInt = (Integer) startValue;
        }
        return startValueInt;
    }

    public boolean isStatic() {
        return interpolator == null;
    }

    @Override
    public String toString() {
        return "Keyframe{" +
                "startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + interpolator +
                '}';
    }
}
