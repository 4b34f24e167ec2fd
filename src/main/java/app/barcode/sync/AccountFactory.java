/*
 * Builds a GlobalSearchService from an AuthFlow for Dagger. Each get() resolves accountProvider
 * and makes a new service, newInstance builds one directly from an AuthFlow, and create only wraps
 * the provider.
 */
package app.barcode.sync;

import app.core2.AuthFlow;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AccountFactory implements Factory<GlobalSearchService> {
  private final Provider<AuthFlow> accountProvider;

  public AccountFactory(Provider<AuthFlow> accountProvider) {
    this.accountProvider = accountProvider;
  }

  @Override
  public GlobalSearchService get() {
    return newInstance(accountProvider.get());
  }

  public static AccountFactory create(Provider<AuthFlow> accountProvider) {
    return new AccountFactory(accountProvider);
  }

  public static GlobalSearchService newInstance(AuthFlow accountStore) {
    return new GlobalSearchService(accountStore);
  }
}
