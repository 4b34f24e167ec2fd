/*
 * Builds TimePickerControl objects from a UIInteractionHandler and a DateFormatUtils helper. The
 * constructor stores both providers; get resolves them in that order and passes the pair through
 * newInstance to the control's constructor, so every get call yields a separate control.
 */
package com.zennetec.nowchat.ui.controls.inline;

import com.zennetec.nowchat.helpers.DateFormatUtils;
import com.zennetec.nowchat.ui.UIInteractionHandler;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TimePickerControl_Factory implements Factory<TimePickerControl> {
  private final Provider<UIInteractionHandler> interactionHandlerProvider;

  private final Provider<DateFormatUtils> dateUtilsProvider;

  public TimePickerControl_Factory(Provider<UIInteractionHandler> interactionHandlerProvider,
      Provider<DateFormatUtils> dateUtilsProvider) {
    this.interactionHandlerProvider = interactionHandlerProvider;
    this.dateUtilsProvider = dateUtilsProvider;
  }

  @Override
  public TimePickerControl get() {
    return newInstance(interactionHandlerProvider.get(), dateUtilsProvider.get());
  }

  public static TimePickerControl_Factory create(
      Provider<UIInteractionHandler> interactionHandlerProvider,
      Provider<DateFormatUtils> dateUtilsProvider) {
    // Providers are only stored here; nothing is fetched until get runs, and each get fetches
    // again.
    return new TimePickerControl_Factory(interactionHandlerProvider, dateUtilsProvider);
  }

  public static TimePickerControl newInstance(UIInteractionHandler interactionHandler,
      DateFormatUtils dateUtils) {
    return new TimePickerControl(interactionHandler, dateUtils);
  }
}
