/*
 * Delivers each set or posted value to observers at most once. Setting a value raises the pending
 * flag, and the wrapping observer clears it with compareAndSet before forwarding the value. With
 * several observers, only the first to see a change receives it, and the others skip it.
 */
package app.livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

@Deprecated
public class SingleEventLiveData2<T> extends MutableLiveData<T> {
  private final AtomicBoolean pending = new AtomicBoolean(false);


  @Override
  @Deprecated
  public void observe(LifecycleOwner owner, Observer<? super T> observer) {
    super.observe(owner, t -> dispatchPending(observer, t));
  }

  @Override
  @Deprecated
  public void postValue(T value) {
    pending.set(true);
    super.postValue(value);
  }

  @Override
  @Deprecated
  public void setValue(T value) {
    pending.set(true);
    super.setValue(value);
  }

  private void dispatchPending(Observer observer, T value) {
    // Atomic check-and-clear, so the same value can't be dispatched twice when two observers race.
    if (pending.compareAndSet(true, false)) {
      observer.onChanged(value);
    }
  }
}
