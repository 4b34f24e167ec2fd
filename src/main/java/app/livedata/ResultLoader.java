/*
 * Runs a Single from a Source2 and publishes its progress as RequestResult values: loading first,
 * then success or error. Each value is stored in lastResult and pushed to one LiveData. A load
 * call made while the last result is still loading is answered with idle and starts nothing. The
 * fetch runs on the io scheduler and results arrive on the Android main thread, which setValue
 * requires. load itself calls setValue for the loading state, so it must also be called on the
 * main thread.
 */
package app.livedata;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.request.RequestResult;
import app.request.ResultCallback;

import io.reactivex.rxjava3.core.Single;

public class ResultLoader<T> {

  private final Source2<T> source;

  private final MutableLiveData<RequestResult<T>> liveResult = new MutableLiveData<>();

  private io.reactivex.rxjava3.disposables.Disposable disposable;

  private RequestResult<T> lastResult;

  public interface Source2<T> {

    Single<T> fetch();
  }

  public ResultLoader(Source2<T> source) {
    this.source = source;
  }

  /**
   * The callback receives the stored RequestResult wrapper, not the raw fetched value.
   */
  private void onSuccess(ResultCallback callback, T result) throws Throwable {
    postResult(RequestResult.<T>success(result));
    if (callback != null) {
      callback.accept(lastResult);
    }
  }

  private void onError(ResultCallback callback, Throwable e) throws Throwable {
    postResult(RequestResult.error(null, e));
    if (callback != null) {
      callback.accept(lastResult);
    }
  }

  private void postResult(RequestResult<T> result) {
    lastResult = result;
    liveResult.setValue(lastResult);
  }

  public LiveData<RequestResult<T>> getLiveData() {
    return liveResult;
  }

  public void load(final ResultCallback<RequestResult<T>> callback) {
    // Blocks overlapping fetches, but a caller with a callback still gets an answer, as idle.
    if (lastResult != null && lastResult.isLoading()) {
      if (callback != null) {
        callback.accept(RequestResult.<T>idle());
      }
      return;
    }

    postResult(RequestResult.<T>loading(null));

    disposable = source.fetch()
        .doOnError(timber.log.Timber::e)
        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(o -> onSuccess(callback, o), e -> onError(callback, e));
  }
}
