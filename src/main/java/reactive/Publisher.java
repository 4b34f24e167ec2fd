/*
 * Producer side of a reactive stream; subscribers register through subscribe.
 */
package reactive;

public interface Publisher<T> {
   void subscribe(Subscriber<? super T> subscriber);
}
