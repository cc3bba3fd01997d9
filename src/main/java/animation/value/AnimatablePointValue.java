/*
 * Animatable 2D point that stores its keyframes directly rather than through BaseAnimatableValue,
 * and picks a static or an interpolating animation from the first keyframe.
 */
package animation.value;

import android.graphics.PointF;

import com.airbnb.lottie.value.Keyframe;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PointKeyframeAnimation;
import animation.StaticPointKeyframeAnimation;

import java.util.List;

public class AnimatablePointValue implements AnimatableValue<PointF, PointF> {
  public final List<Keyframe<PointF>> keyframes;

  public AnimatablePointValue(List<Keyframe<PointF>> keyframes) {
    this.keyframes = keyframes;
  }

  @Override public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
    // The list must hold at least one keyframe, since get(0) throws on an empty list; only the
    // first keyframe decides between static and interpolated animation.
    return keyframes.get(0).isStatic()
        ? new StaticPointKeyframeAnimation(keyframes)
        : new PointKeyframeAnimation(keyframes);
  }

  @Override public List<Keyframe<PointF>> getKeyframes() {
    return keyframes;
  }

  @Override public boolean isStatic() {
    return keyframes.size() == 1 && keyframes.get(0).isStatic();
  }
}
