/*
 * Turns a parsed transform model into live keyframe animations for anchor point, position, scale,
 * rotation, skew, skew angle and three opacities, then composes their current values into an
 * Android Matrix. Owners register the animations with a layer, attach a listener, push one
 * progress to all of them with setProgress, and read the result through getMatrix or
 * getMatrixAtProgress. Value callbacks can replace or create animations later. The skew scratch
 * matrices and array exist only when skew does, and both getters reuse and return the one matrix
 * field.
 */
package animation;

import android.graphics.Matrix;
import android.graphics.PointF;

import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.layer.BaseLayer;

import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.ScaleXY;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.Collections;

/**
 * Repository of properties that contribute to a transformation matrix.
 */
public class AnimatableTransform {
  /**
   * Anchor point means it's the point around which all transformations are performed.
   * Default is top left (0,0)
   */
  public BaseKeyframeAnimation<PointF, PointF> anchorPoint;
  /**
   * Position of the layer is described as a point that is the addition of all the transformations
   * applied. This means that the order of transformations is critical
   */
  public BaseKeyframeAnimation<?, PointF> position;
  /**
   * It describes how much is the scaling applied to the layer in X and Y direction.
   */
  public BaseKeyframeAnimation<ScaleXY, ScaleXY> scale;
  public BaseKeyframeAnimation<Float, Float> rotation;
  public FloatKeyframeAnimation skew;
  public FloatKeyframeAnimation skewAngle;

  public BaseKeyframeAnimation<Integer, Integer> opacity;
  public BaseKeyframeAnimation<?, Float> startOpacity;
  public BaseKeyframeAnimation<?, Float> endOpacity;

  public AnimatableTransform(model.AnimatableTransform transform) {
    // Each property is optional: a null model part leaves its animation null, and getMatrix,
    // setListeners and setProgress skip null ones.
    anchorPoint = transform.getAnchorPoint() == null ? null : transform.getAnchorPoint().createAnimation();
    position = transform.getPosition() == null ? null : transform.getPosition().createAnimation();
    scale = transform.getScale() == null ? null : transform.getScale().createAnimation();
    rotation = transform.getRotation() == null ? null : transform.getRotation().createAnimation();
    // The cast lets getMatrix read skew as a primitive through getFloatValue.
    skew = transform.getSkew() == null ? null : (FloatKeyframeAnimation)transform.getSkew().createAnimation();
    if (skew != null) {
      rotationMatrix = new Matrix();
      skewMatrix = new Matrix();
      rotationMatrixInverse = new Matrix();
      matrixValues = new float[9];
    } else {
      rotationMatrix = null;
      skewMatrix = null;
      rotationMatrixInverse = null;
      matrixValues = null;
    }
    skewAngle = transform.getSkewAngle() == null ? null : (FloatKeyframeAnimation) transform.getSkewAngle().createAnimation();

    // Opacity has no else branch, so a missing model opacity leaves the field at its default null.
    if (transform.getOpacity() != null) {
      opacity = transform.getOpacity().createAnimation();
    }
    if (transform.getStartOpacity() != null) {
      startOpacity = transform.getStartOpacity().createAnimation();
    } else {
      startOpacity = null;
    }
    if (transform.getEndOpacity() != null) {
      endOpacity = transform.getEndOpacity().createAnimation();
    } else {
      endOpacity = null;
    }
  }

  /**
   * Hands every animation to the layer, null ones included, in the same property order used by
   * setListeners and setProgress.
   */
  public void addAnimationsToLayer(BaseLayer layer) {
    layer.addAnimation(opacity);
    layer.addAnimation(startOpacity);
    layer.addAnimation(endOpacity);
    layer.addAnimation(anchorPoint);
    layer.addAnimation(position);
    layer.addAnimation(scale);
    layer.addAnimation(rotation);
    layer.addAnimation(skew);
    layer.addAnimation(skewAngle);
  }

  /**
   * An animation created later by applyValueCallback is not subscribed by an earlier call to this
   * method.
   */
  public void setListeners(BaseKeyframeAnimation.AnimationListener listener) {
    if (opacity != null) {
      opacity.addUpdateListener(listener);
    }
    if (startOpacity != null) {
      startOpacity.addUpdateListener(listener);
    }
    if (endOpacity != null) {
      endOpacity.addUpdateListener(listener);
    }
    if (anchorPoint != null) {
      anchorPoint.addUpdateListener(listener);
    }
    if (position != null) {
      position.addUpdateListener(listener);
    }
    if (scale != null) {
      scale.addUpdateListener(listener);
    }
    if (rotation != null) {
      rotation.addUpdateListener(listener);
    }
    if (skew != null) {
      skew.addUpdateListener(listener);
    }
    if (skewAngle != null) {
      skewAngle.addUpdateListener(listener);
    }
  }

  @SuppressWarnings({"ConstantConditions", "SuspiciousMethodCalls"})
  public <T> boolean applyValueCallback(T property, LottieValueCallback<T> callback) {
    if (property == LottieProperty.TRANSFORM_ANCHOR_POINT) {
      if (anchorPoint == null) {
        anchorPoint = new StaticKeyframeAnimation(callback, new PointF());
      } else {
        anchorPoint.setValueCallback((LottieValueCallback<PointF>) callback);
      }
    } else if (property == LottieProperty.TRANSFORM_POSITION) {
      if (position == null) {
        position = new StaticKeyframeAnimation(callback, new PointF());
      } else {
        position.setValueCallback((LottieValueCallback<PointF>) callback);
      }
    } else if (property == LottieProperty.TRANSFORM_SCALE) {
      if (scale == null) {
        scale = new StaticKeyframeAnimation(callback, new ScaleXY());
      } else {
        scale.setValueCallback((LottieValueCallback<ScaleXY>) callback);
      }
    } else if (property == LottieProperty.TRANSFORM_ROTATION) {
      if (rotation == null) {
        rotation = new StaticKeyframeAnimation(callback, 0f);
      } else {
        rotation.setValueCallback((LottieValueCallback<Float>) callback);
      }
    } else if (property == LottieProperty.TRANSFORM_OPACITY) {
      if (opacity == null) {
        opacity = new StaticKeyframeAnimation(callback, 100);
      } else {
        opacity.setValueCallback((LottieValueCallback<Integer>) callback);
      }
    } else if (property == LottieProperty.TRANSFORM_START_OPACITY && startOpacity != null) {
      if (startOpacity == null) {
        startOpacity = new StaticKeyframeAnimation(callback, 100);
      } else {
        startOpacity.setValueCallback((LottieValueCallback<Float>) callback);
      }
    } else if (property == LottieProperty.TRANSFORM_END_OPACITY && endOpacity != null) {
      if (endOpacity == null) {
        endOpacity = new StaticKeyframeAnimation(callback, 100);
      } else {
        endOpacity.setValueCallback((LottieValueCallback<Float>) callback);
      }
    } else if (property == LottieProperty.TRANSFORM_SKEW && skew != null) {
      if (skew == null) {
        skew = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe<>(0f)));
      }

      skew.setValueCallback((LottieValueCallback<Float>) callback);
    } else if (property == LottieProperty.TRANSFORM_SKEW_ANGLE && skewAngle != null) {
      if (skewAngle == null) {
        skewAngle = new FloatKeyframeAnimation(Collections.singletonList(new Keyframe<>(0f)));
      }

      skewAngle.setValueCallback((LottieValueCallback<Float>) callback);
    } else {
      return false;
    }
    return true;
  }

  /**
   * Scratch objects reused on every getMatrix call rather than allocated per frame; getMatrix
   * touches them only inside its skew branch.
   */
  public final Matrix rotationMatrix;
  public final Matrix skewMatrix;
  public final Matrix rotationMatrixInverse;
  public final float[] matrixValues;

  /**
   * Zeroes the shared nine-slot array so entries left by the previous sub-matrix, such as the sine
   * in slot 1, don't leak into the next one; needs skew present, since the array is null
   * otherwise.
   */
  public final void resetMatrixValues() {
    for (int i = 0; i < 9; i++) {
      matrixValues[i] = 0f;
    }
  }

  /**
   * Single output instance: both getters reset and return it, so a result held by a caller is
   * overwritten by the next call.
   */
  public final Matrix matrix = new Matrix();

  /**
   * Get the matrix from the current value of the properties in the repository.
   */
  public Matrix getMatrix() {
    // Each pre-operation multiplies on the right, giving
    // T(position)·R(rotation)·skew·S(scale)·T(−anchor), so a point moves by the anchor first and
    // by the position last. Example: anchor (10,0), scale 2, position (100,0) maps (15,0) to
    // (5,0), then (10,0), then (110,0).
    matrix.reset();

    if (position != null) {
      PointF position = this.position.getValue();

      if (position.x != 0 || position.y != 0) {
        matrix.preTranslate(position.x, position.y);
      }
    }

    if (rotation != null) {
      float rotation;
      // A callback-driven static animation is not a FloatKeyframeAnimation, so it is read through
      // getValue; the cast applies only to keyframed rotation.
      if (this.rotation instanceof StaticKeyframeAnimation) {
        rotation = this.rotation.getValue();
      } else {
        rotation = ((FloatKeyframeAnimation) this.rotation).getFloatValue();
      }

      if (rotation != 0f) {
        matrix.preRotate(rotation);
      }
    }
    if (skew != null) {
      // Without a skew angle, the defaults cos 0 and sin 1 equal what an angle of 0 gives (90 − 0
      // = 90 degrees), so both paths agree. Example: skew 45 gives tan 1.
      float angleCos = skewAngle == null ? 0 : (float) Math.cos(Math.toRadians(90 - skewAngle.getFloatValue()));
      float angleSin = skewAngle == null ? 1 : (float) Math.sin(Math.toRadians(90 - skewAngle.getFloatValue()));
      float tan = (float) Math.tan(Math.toRadians(skew.getFloatValue()));

      // The skew is composed as R * S * -R.

      // R: Rotation based on skew angle.
      resetMatrixValues();
      // Matrix.setValues reads row-major order, so slots 0, 1, 3 and 4 form the upper 2×2 block
      // and slot 8 is the perspective scale, which must be 1.
      matrixValues[0] = angleCos;
      matrixValues[1] = angleSin;
      matrixValues[3] = -angleSin;
      matrixValues[4] = angleCos;
      matrixValues[8] = 1;
      rotationMatrix.setValues(matrixValues);

      // S: Skew matrix, skew only on the x axis.
      resetMatrixValues();
      matrixValues[0] = 1;
      matrixValues[3] = tan;
      matrixValues[4] = 1;
      matrixValues[8] = 1;
      skewMatrix.setValues(matrixValues);

      // -R: Same as R but with angle negated
      resetMatrixValues();
      matrixValues[0] = angleCos;
      matrixValues[1] = -angleSin;
      matrixValues[3] = angleSin;
      matrixValues[4] = angleCos;
      matrixValues[8] = 1;
      rotationMatrixInverse.setValues(matrixValues);

      // skewMatrix becomes S·R, then the negated-angle matrix becomes its inverse rotation times
      // S·R, and that product is pre-multiplied into the result; matrix products don't commute, so
      // this order matters.
      skewMatrix.preConcat(rotationMatrix);
      rotationMatrixInverse.preConcat(skewMatrix);
      matrix.preConcat(rotationMatrixInverse);
    }

    if (scale != null) {
      ScaleXY scale = this.scale.getValue();
      if (scale.getScaleX() != 1 || scale.getScaleY() != 1) {
        matrix.preScale(scale.getScaleX(), scale.getScaleY());
      }
    }
    if (anchorPoint != null) {
      PointF anchorPoint = this.anchorPoint.getValue();
      if (anchorPoint.x != 0 || anchorPoint.y != 0) {
        matrix.preTranslate(-anchorPoint.x, -anchorPoint.y);
      }
    }

    return matrix;
  }

  /**
   * Builds a partial transform running from identity at progress 0 to the full position, scale and
   * rotation at progress 1, without skew or anchor translation. Translation and rotation grow
   * linearly, while scale is raised to the power progress: scale 4 at progress 0.5 gives 2.
   * Rotation pivots on the anchor point, or on the origin when there is none.
   */
  public Matrix getMatrixAtProgress(float progress) {
    PointF position = this.position == null ? null : this.position.getValue();
    ScaleXY scale =  this.scale == null ? null : this.scale.getValue();

    matrix.reset();

    if (position != null) {
      matrix.preTranslate(position.x * progress, position.y * progress);
    }

    if (scale != null) {
      double   scaleXPow = Math.pow(scale.getScaleX(), progress);
      double   scaleYPow = Math.pow(scale.getScaleY(), progress);
      matrix.preScale((float) scaleXPow, (float) scaleYPow);
    }

    if (rotation != null) {
      float rotation = this.rotation.getValue();
      PointF  anchorPoint = this.anchorPoint == null ? null : this.anchorPoint.getValue();
      matrix.preRotate(rotation * progress, anchorPoint == null ? 0 : anchorPoint.x, anchorPoint == null ? 0 : anchorPoint.y);
    }

    return matrix;
  }

  /**
   * Gets the opacity for the current transform value.
   */
  public BaseKeyframeAnimation<?, Integer> getOpacity() {
    return opacity;
  }

  public BaseKeyframeAnimation<?, Float> getStartOpacity() {
    return startOpacity;
  }

  public BaseKeyframeAnimation<?, Float> getEndOpacity() {
    return endOpacity;
  }

  /**
   * Pushes one progress value to each present animation, in the same order as the layer
   * registration.
   */
  public void setProgress(float progress) {
    if (opacity != null) {
      opacity.setProgress(progress);
    }
    if (startOpacity != null) {
      startOpacity.setProgress(progress);
    }
    if (endOpacity != null) {
      endOpacity.setProgress(progress);
    }
    if (anchorPoint != null) {
      anchorPoint.setProgress(progress);
    }
    if (position != null) {
      position.setProgress(progress);
    }
    if (scale != null) {
      scale.setProgress(progress);
    }
    if (rotation != null) {
      rotation.setProgress(progress);
    }
    if (skew != null) {
      skew.setProgress(progress);
    }
    if (skewAngle != null) {
      skewAngle.setProgress(progress);
    }
  }
}
