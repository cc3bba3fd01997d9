package event;

/** Asks the diamond purchase screen to close. */
public final class CloseDiamondPurchaseActivityEvent {
}
