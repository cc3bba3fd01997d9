package animation.value;

import app.animation.keyframe.Keyframe;
import app.animation.keyframe.ScaleXY;

import animation.BaseKeyframeAnimation;
import animation.ScaleKeyframeAnimation;

import java.util.List;

public class AnimatableScaleValue extends BaseAnimatableValue<ScaleXY, ScaleXY> {

  public AnimatableScaleValue(List<Keyframe<ScaleXY>> keyframes) {
    super(keyframes);
  }

  /**
   * Each call returns a fresh ScaleKeyframeAnimation over the keyframes passed to the constructor.
   */
  @Override public BaseKeyframeAnimation<ScaleXY, ScaleXY> createAnimation() {
    return new ScaleKeyframeAnimation(keyframes);
  }
}
