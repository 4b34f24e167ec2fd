package events;

/**
 * The value carried by an event that has no payload of its own.
 */
public enum Signal {
    INSTANCE
}
