/*
 * Declares typed event subscription: a listener is bound to an event class, with either an
 * executor or the current thread.
 */
package event.bus;

import java.util.concurrent.Executor;

public interface EventBus {

  <T> void subscribe(Class<T> clazz,
                     Executor executor,
                     EventListener<? super T> callback);

  <T> void subscribeOnCurrentThread(Class<T> clazz,
                                    EventListener<? super T> listener);

}
