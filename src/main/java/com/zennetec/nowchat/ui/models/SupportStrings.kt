package com.zennetec.nowchat.ui.models

/**
 * The support contact details shown to the user: hours, phone and e-mail with their labels.
 */
interface SupportStrings {
    val supportHoursLabel: String?
    val supportHours: String?
    val supportPhoneLabel: String?
    val supportPhone: String?
    val supportEmail: String?
    val supportEmailLabel: String?
}
