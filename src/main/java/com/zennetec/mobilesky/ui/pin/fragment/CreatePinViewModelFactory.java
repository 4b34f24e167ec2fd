/*
 * Creates CreatePinViewModel instances for dependency injection. get() resolves an Application and
 * a LockScreenManager from the two providers and builds a fresh view model through newInstance on
 * every call.
 */
package com.zennetec.mobilesky.ui.pin.fragment;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.lockscreen.LockScreenManager;

public final class CreatePinViewModelFactory implements Factory<CreatePinViewModel> {
  private final Provider<Application> application;

  private final Provider<LockScreenManager> repository;

  public CreatePinViewModelFactory(Provider<Application> application,
      Provider<LockScreenManager> repository) {
    this.application = application;
    this.repository = repository;
  }

  @Override
  public CreatePinViewModel get() {
    return newInstance(application.get(), repository.get());
  }

  public static CreatePinViewModelFactory create(Provider<Application> application,
      Provider<LockScreenManager> repository) {
    return new CreatePinViewModelFactory(application, repository);
  }

  /**
   * Builds the view model from already resolved dependencies. It can reach the package-private
   * constructor because it is in the same package.
   */
  public static CreatePinViewModel newInstance(Application application,
      LockScreenManager repository) {
    return new CreatePinViewModel(application, repository);
  }
}
