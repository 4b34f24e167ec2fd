/*
 * A Dagger factory that resolves the theme-colors LiveData Provider on each get() and builds a new
 * OutboxAdapter from it; newInstance does the same from a value passed in directly.
 */
package com.zennetec.mobilesky.ui.offline;

import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

public final class OutboxAdapter_Factory implements dagger.internal.Factory<OutboxAdapter> {
  private final javax.inject.Provider<LiveData<ThemeColors>> stateLiveDataProvider;

  public OutboxAdapter_Factory(javax.inject.Provider<LiveData<ThemeColors>> stateLiveDataProvider) {
    this.stateLiveDataProvider = stateLiveDataProvider;
  }

  @Override
  public OutboxAdapter get() {
    return newInstance(stateLiveDataProvider.get());
  }

  public static OutboxAdapter newInstance(LiveData<ThemeColors> stateLiveData) {
    return new OutboxAdapter(stateLiveData);
  }
}
