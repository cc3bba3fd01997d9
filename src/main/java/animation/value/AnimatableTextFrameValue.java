/*
 * Animatable text document: DocumentData keyframes pass unchanged into a TextKeyframeAnimation,
 * whose narrower return type spares callers a cast from BaseKeyframeAnimation.
 */
package animation.value;

import com.airbnb.lottie.model.DocumentData;

import com.airbnb.lottie.value.Keyframe;

import com.airbnb.lottie.animation.keyframe.TextKeyframeAnimation;

import java.util.List;

public class AnimatableTextFrameValue extends BaseAnimatableValue<DocumentData, DocumentData> {
  public AnimatableTextFrameValue(List<Keyframe<DocumentData>> keyframes) {
    super(keyframes);
  }

  @Override public TextKeyframeAnimation createAnimation() {
    return new TextKeyframeAnimation(keyframes);
  }
}
