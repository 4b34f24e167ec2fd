/*
 * Listener contract that receives events typed to its parameter.
 */
package event.bus;

public interface EventListener<T> {
  void onEvent(Event2<T> event2);
}
