package app.event;

/**
 * Posted when the server refuses a lucky-gift draw (code 20051).
 */
public final class LuckyGiftLotteryFailedEvent {
}
