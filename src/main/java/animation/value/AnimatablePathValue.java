package animation.value;

import android.graphics.Path;

import app.animation.keyframe.Keyframe;

import animation.BaseKeyframeAnimation;
import animation.PathKeyframeAnimation;

import model.ShapeData;

import java.util.List;

/**
 * Keyframes store ShapeData; the animation built from them yields android Path values.
 */
public class AnimatablePathValue extends BaseAnimatableValue<ShapeData, Path> {

  public AnimatablePathValue(List<Keyframe<ShapeData>> keyframes) {
    super(keyframes);
  }

  @Override public BaseKeyframeAnimation<ShapeData, Path> createAnimation() {
    return new PathKeyframeAnimation(keyframes);
  }
}
