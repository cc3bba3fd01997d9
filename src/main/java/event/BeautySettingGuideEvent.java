package event;

/** Asks to show the beauty-setting guide. */
public final class BeautySettingGuideEvent {
}
