/*
 * Carries the new state of the personalised-recommendation switch, where true means it is on.
 */
package event;

/** The personalised-recommendation switch changed. */
public final class PersonalizedRecommendEvent {
    private final boolean enabled;

    public PersonalizedRecommendEvent(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
