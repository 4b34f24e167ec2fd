/*
 * Produces DateTimePickerControl instances for Dagger with the same two dependencies as the
 * date-only picker factory. get() resolves the UIInteractionHandler provider and then the
 * DateFormatUtils provider and passes both to newInstance, which calls the constructor and so
 * yields a new control each time.
 */
package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.helpers.DateFormatUtils;
import com.zennetec.nowchat.ui.UIInteractionHandler;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DateTimePickerControl_Factory implements Factory<DateTimePickerControl> {
  private final Provider<UIInteractionHandler> interactionHandlerProvider;

  private final Provider<DateFormatUtils> dateUtilsProvider;

  /**
   * Stores the providers without calling them.
   */
  public DateTimePickerControl_Factory(Provider<UIInteractionHandler> interactionHandlerProvider,
                                       Provider<DateFormatUtils> dateUtilsProvider) {
    this.interactionHandlerProvider = interactionHandlerProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  @Override
  public DateTimePickerControl get() {
    return newInstance(interactionHandlerProvider.get(), dateUtilsProvider.get());
  }

  public static DateTimePickerControl_Factory create(
          Provider<UIInteractionHandler> interactionHandlerProvider,
          Provider<DateFormatUtils> dateUtilsProvider) {
    return new DateTimePickerControl_Factory(interactionHandlerProvider, dateUtilsProvider);
  }

  /**
   * Takes resolved values in constructor order, so the control can be built without any Provider.
   */
  public static DateTimePickerControl newInstance(UIInteractionHandler interactionHandler,
                                                  DateFormatUtils dateUtils) {
    return new DateTimePickerControl(interactionHandler, dateUtils);
  }
}
