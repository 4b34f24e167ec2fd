package event.bus;

import java.util.Objects;

/**
 * Pairs a payload with its declared class so listeners can filter by type.
 */
public class Event2<T> {
  private final Class<T> type;
  private final T payload;

  /**
   * Both the class and the payload go through a null check before being stored.
   */
  public Event2(Class<T> clazz, T payload) {
    this.type = Objects.requireNonNull(clazz);
    this.payload = Objects.requireNonNull(payload);
  }

  public T getPayload() {
    return payload;
  }

  public Class<T> getType() {
    return type;
  }

  @Override
  public String toString() {
    return String.format("Event{type: %s, payload: %s}", type, payload);
  }
}
