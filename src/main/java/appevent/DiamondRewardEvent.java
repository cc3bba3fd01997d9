package appevent;

/**
 * Posted when the user confirms the free-diamond reward dialog.
 */
public final class DiamondRewardEvent {
}
