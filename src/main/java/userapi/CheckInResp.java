package userapi;

/**
 * The answer to a daily check-in; the app reads nothing from it but its arrival.
 */
public final class CheckInResp {
}
