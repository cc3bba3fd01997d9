/*
 * Point value whose x and y animate independently, each as its own float value. It builds a
 * SplitDimensionPathKeyframeAnimation from two fresh float animations, and it counts as static
 * only when both axes are static.
 */
package animation.value;

import android.graphics.PointF;

import com.airbnb.lottie.value.Keyframe;

import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.animation.keyframe.SplitDimensionPathKeyframeAnimation;

import java.util.List;

public class AnimatableSplitDimensionPathValue implements AnimatableValue<PointF, PointF> {
  public final AnimatableFloatValue xDimension;
  public final AnimatableFloatValue yDimension;

  public AnimatableSplitDimensionPathValue(
      AnimatableFloatValue xDimension, AnimatableFloatValue yDimension) {
    this.xDimension = xDimension;
    this.yDimension = yDimension;
  }

  @Override public BaseKeyframeAnimation<PointF, PointF> createAnimation() {
    return new SplitDimensionPathKeyframeAnimation(xDimension.createAnimation(),
        yDimension.createAnimation());
  }

  /**
   * Split axes have no combined keyframe list, so callers must check the type, or use xDimension
   * and yDimension, before asking for keyframes.
   */
  @Override public List<Keyframe<PointF>> getKeyframes() {
    throw new UnsupportedOperationException(
        "Cannot call getKeyframes on AnimatableSplitDimensionPathValue.");
  }

  @Override public boolean isStatic() {
    return xDimension.isStatic() && yDimension.isStatic();
  }
}
