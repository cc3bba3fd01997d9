package callstate;

/**
 * Listens to a video call layout's state; set on the layout by its owner.
 */
public interface CallStateListener {
}
