/*
 * Produces DatePickerControl instances for Dagger: each get() resolves the UIInteractionHandler
 * provider, then the DateFormatUtils provider, and newInstance passes both to the constructor, so
 * every call returns a new picker control.
 */
package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.helpers.DateFormatUtils;
import com.zennetec.nowchat.ui.UIInteractionHandler;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DatePickerControl_Factory implements Factory<DatePickerControl> {
  private final Provider<UIInteractionHandler> interactionHandlerProvider;

  private final Provider<DateFormatUtils> dateUtilsProvider;

  /**
   * Only keeps the providers; lookups are deferred to get().
   */
  public DatePickerControl_Factory(Provider<UIInteractionHandler> interactionHandlerProvider,
                                   Provider<DateFormatUtils> dateUtilsProvider) {
    this.interactionHandlerProvider = interactionHandlerProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  @Override
  public DatePickerControl get() {
    // If the handler provider throws, DateFormatUtils is never requested.
    return newInstance(interactionHandlerProvider.get(), dateUtilsProvider.get());
  }

  public static DatePickerControl_Factory create(
          Provider<UIInteractionHandler> interactionHandlerProvider,
          Provider<DateFormatUtils> dateUtilsProvider) {
    return new DatePickerControl_Factory(interactionHandlerProvider, dateUtilsProvider);
  }

  /**
   * Constructs the control directly from resolved values, in the same order as get() and the
   * DatePickerControl constructor.
   */
  public static DatePickerControl newInstance(UIInteractionHandler interactionHandler,
                                              DateFormatUtils dateUtils) {
    return new DatePickerControl(interactionHandler, dateUtils);
  }
}
