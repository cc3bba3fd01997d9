/*
 * Groups the animatable parts of a layer transform: anchor point, position, scale, rotation,
 * opacity, skew, skew angle, and start and end opacity. It is passive data, and createAnimation
 * hands the whole object to TransformKeyframeAnimation. Any part may be null, and the no-argument
 * constructor leaves all nine null, so code that reads a part must handle its absence.
 */
package animation.value;

import android.graphics.PointF;

import com.airbnb.lottie.LottieDrawable;
import com.airbnb.lottie.model.layer.BaseLayer;

import com.airbnb.lottie.animation.keyframe.TransformKeyframeAnimation;

import content.Content;

import model.ContentModel;

public class AnimatableTransform implements ContentModel {
  public final AnimatablePointValue anchorPoint;
  /**
   * Typed as the interface rather than AnimatablePointValue, so either a single point value or an
   * AnimatableSplitDimensionPathValue with separate x and y can be supplied.
   */
  public final AnimatableValue<PointF, PointF> position;
  public final AnimatableScaleValue scale;
  public final AnimatableFloatValue rotation;
  public final AnimatableIntegerValue opacity;
  public final AnimatableFloatValue skew;
  public final AnimatableFloatValue skewAngle;
  public final AnimatableFloatValue startOpacity;
  public final AnimatableFloatValue endOpacity;

  public AnimatableTransform() {
    this(null, null, null, null, null, null, null, null, null);
  }

  public AnimatableTransform(
      AnimatablePointValue anchorPoint, AnimatableValue<PointF, PointF> position, AnimatableScaleValue scale,
      AnimatableFloatValue rotation, AnimatableIntegerValue opacity,
      AnimatableFloatValue skew, AnimatableFloatValue skewAngle,
      AnimatableFloatValue startOpacity, AnimatableFloatValue endOpacity) {
    this.anchorPoint = anchorPoint;
    this.position = position;
    this.scale = scale;
    this.rotation = rotation;
    this.opacity = opacity;
    this.skew = skew;
    this.skewAngle = skewAngle;
    this.startOpacity = startOpacity;
    this.endOpacity = endOpacity;
  }

  @Override
  public Content createContent(LottieDrawable lottieDrawable, BaseLayer layer) {
    return null;
  }

  public AnimatablePointValue getAnchorPoint() {
    return anchorPoint;
  }

  public AnimatableValue<PointF, PointF> getPosition() {
    return position;
  }

  public AnimatableScaleValue getScale() {
    return scale;
  }

  public AnimatableFloatValue getRotation() {
    return rotation;
  }

  public AnimatableIntegerValue getOpacity() {
    return opacity;
  }

  public AnimatableFloatValue getStartOpacity() {
    return startOpacity;
  }

  public AnimatableFloatValue getEndOpacity() {
    return endOpacity;
  }

  public AnimatableFloatValue getSkew() {
    return skew;
  }

  public AnimatableFloatValue getSkewAngle() {
    return skewAngle;
  }

  /**
   * Create a TransformKeyframeAnimation that matches the transform described by this animatable
   * transform.
   */
  public TransformKeyframeAnimation createAnimation() {
    // Each call builds a separate TransformKeyframeAnimation, and every one of them is given this
    // same transform instance.
    return new TransformKeyframeAnimation(this);
  }
}
