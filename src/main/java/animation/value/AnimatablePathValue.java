/*
 * Animatable shape path: keyframes hold ShapeData, and createAnimation builds a
 * PathKeyframeAnimation that turns them into android.graphics.Path output, so the keyframe and
 * output types differ here.
 */
package animation.value;

import android.graphics.Path;

import com.airbnb.lottie.value.Keyframe;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.PathKeyframeAnimation;

import model.ShapeData;

import java.util.List;

public class AnimatablePathValue extends BaseAnimatableValue<ShapeData, Path> {

  public AnimatablePathValue(List<Keyframe<ShapeData>> keyframes) {
    super(keyframes);
  }

  @Override public BaseKeyframeAnimation<ShapeData, Path> createAnimation() {
    return new PathKeyframeAnimation(keyframes);
  }
}
