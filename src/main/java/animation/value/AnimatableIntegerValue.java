/*
 * Integer-valued animatable property: it keeps its keyframe list in BaseAnimatableValue and, on
 * each createAnimation call, wraps that same list in a new IntegerKeyframeAnimation.
 */
package animation.value;

import com.airbnb.lottie.value.Keyframe;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.IntegerKeyframeAnimation;

import java.util.List;

public class AnimatableIntegerValue extends BaseAnimatableValue<Integer, Integer> {
  public AnimatableIntegerValue(List<Keyframe<Integer>> keyframes) {
    super(keyframes);
  }

  @Override public BaseKeyframeAnimation<Integer, Integer> createAnimation() {
    return new IntegerKeyframeAnimation(keyframes);
  }
}
