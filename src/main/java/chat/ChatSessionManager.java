package chat;

import javax.inject.Inject;

/**
 * The chat session of a signed-in session; the session graph creates one and the session hands it
 * out through getChatSessionManager.
 */
public class ChatSessionManager {
    @Inject
    public ChatSessionManager() {
    }
}
