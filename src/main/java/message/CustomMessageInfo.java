package message;

/**
 * A custom chat message that can act when tapped: open its jump URL, or run its action with its ext.
 */
public interface CustomMessageInfo {
    String getMessageJumpUrl();

    String getMessageAction();

    String getMessageExt();

    /** The answers of a message that has no action of its own. */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static String getMessageAction(CustomMessageInfo info) {
            return "";
        }

        public static String getMessageExt(CustomMessageInfo info) {
            return "";
        }
    }
}
