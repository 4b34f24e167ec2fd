package app.barcode.sync;

import app.core2.AuthFlow;

import jx.a_2;

import sv.e_2;

/**
 * Builds a GlobalSearchService on each get().
 */
public final class AccountFactory implements e_2<GlobalSearchService> {
  private final a_2<AuthFlow> accountProvider;

  public AccountFactory(a_2<AuthFlow> accountProvider) {
    this.accountProvider = accountProvider;
  }

  @Override
  public GlobalSearchService get() {
    return newInstance(accountProvider.get());
  }

  public static AccountFactory create(a_2<AuthFlow> accountProvider) {
    return new AccountFactory(accountProvider);
  }

  public static GlobalSearchService newInstance(AuthFlow accountStore) {
    return new GlobalSearchService(accountStore);
  }
}
