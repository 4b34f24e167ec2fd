/*
 * Listener contract that receives events of any payload type.
 */
package event.bus;

public interface AnyEventListener {
  void onAnyEvent(Event2<?> event2);
}
