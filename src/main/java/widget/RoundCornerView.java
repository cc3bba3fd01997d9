package widget;

/**
 * A view drawn through RoundCornerDelegate; the delegate sets its stroke colour for the view's
 * current state.
 */
public interface RoundCornerView {
    void setStrokeColor(int strokeColor);
}
