/*
 * Provides a keyframe animation with no keyframes whose value comes only from its
 * LottieValueCallback, which receives the fixed staticValue as both start and end, frame numbers
 * 0, and the current progress for every progress argument.
 */
package animation;

import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

import java.util.Collections;

public class StaticKeyframeAnimation<K, A> extends BaseKeyframeAnimation<K, A> {
  public final LottieFrameInfo<A> valueCache = new LottieFrameInfo<>();
  public final A staticValue;

  public StaticKeyframeAnimation(LottieValueCallback<A> valueCallback) {
    this(valueCallback, null);
  }

  public StaticKeyframeAnimation(LottieValueCallback<A> valueCallback, A staticValue) {
    super(Collections.<Keyframe<K>>emptyList());
    setValueCallback(valueCallback);
    this.staticValue = staticValue;
  }

  @Override
  public float getEndProgress() {
    return 1f;
  }

  /**
   * Listeners are notified only when a callback is set.
   */
  @Override
  public void notifyUpdate() {
    if (valueCallback != null) {
      super.notifyUpdate();
    }
  }

  @Override
  public A getValue(Keyframe<K> keyframe, float keyframeProgress) {
    return getValue();
  }

  @Override
  public A getValue() {
    // Requires a callback; the one-argument constructor leaves staticValue null.
    return valueCallback.getValueInterpolated(0, 0, staticValue, staticValue, getProgress(), getProgress(), getProgress());
  }
}
