/*
 * Callback contract for receiving a Subscription, items, errors and completion.
 */
package reactive;

public interface Subscriber<T> {
   void onComplete();

   void onError(Throwable throwable);

   void onNext(T item);

   void onSubscribe(Subscription subscription);
}
