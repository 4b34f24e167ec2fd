package event.bus;

import t6.z;

/**
 * Pairs a payload with its declared class so listeners can filter by type.
 */
public class Event2<T> {
  private final Class<T> type;
  private final T payload;

  /**
   * Both the class and the payload go through z.b before being stored.
   */
  public Event2(Class<T> clazz, T payload) {
    this.type = z.b(clazz);
    this.payload = z.b(payload);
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
