/*
 * Immutable holder of two animatable colors followed by two animatable floats, set once by the
 * constructor; it has no behavior and does not check its arguments for null.
 */
package animation.value;

public class AnimatableValuePair {
  public final AnimatableColorValue first;
  public final AnimatableColorValue second;
  public final AnimatableFloatValue third;
  public final AnimatableFloatValue fourth;

  public AnimatableValuePair(AnimatableColorValue first,
      AnimatableColorValue second,
      AnimatableFloatValue third,
      AnimatableFloatValue fourth) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }
}
