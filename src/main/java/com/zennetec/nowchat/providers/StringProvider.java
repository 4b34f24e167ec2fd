package com.zennetec.nowchat.providers;

/**
 * The localized labels of the support contact options.
 */
public interface StringProvider {
    String getSupportEmailLabel();

    String getSupportHoursLabel();

    String getSupportPhoneLabel();
}
