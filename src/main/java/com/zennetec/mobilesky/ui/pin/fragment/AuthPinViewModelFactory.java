/*
 * Builds AuthPinViewModel instances for dependency injection. get() pulls an Application and a
 * LockScreenManager from its two providers and passes them to newInstance, which calls the view
 * model constructor, so each get() yields a new view model.
 */
package com.zennetec.mobilesky.ui.pin.fragment;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.lockscreen.LockScreenManager;

public final class AuthPinViewModelFactory implements Factory<AuthPinViewModel> {
  private final Provider<Application> application;

  private final Provider<LockScreenManager> repository;

  public AuthPinViewModelFactory(Provider<Application> application,
      Provider<LockScreenManager> repository) {
    this.application = application;
    this.repository = repository;
  }

  @Override
  public AuthPinViewModel get() {
    return newInstance(application.get(), repository.get());
  }

  public static AuthPinViewModelFactory create(Provider<Application> application,
      Provider<LockScreenManager> repository) {
    return new AuthPinViewModelFactory(application, repository);
  }

  /**
   * Lets callers build the view model directly from already resolved dependencies, without the
   * providers.
   */
  public static AuthPinViewModel newInstance(Application application,
      LockScreenManager repository) {
    return new AuthPinViewModel(application, repository);
  }
}
