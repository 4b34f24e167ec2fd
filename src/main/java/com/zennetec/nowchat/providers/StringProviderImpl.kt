/*
 * Resolves the support email, hours and phone labels from Android string resources for the
 * StringProvider interface.
 */
package com.zennetec.nowchat.providers

import android.content.res.Resources
import com.zennetec.nowchat.R

class StringProviderImpl(private val resources: Resources) : StringProvider {

    override fun getSupportEmailLabel() = resources.getString(R.string.email_support)

    /**
     * The hours label is read from the contact_live_agent resource.
     */
    override fun getSupportHoursLabel() = resources.getString(R.string.contact_live_agent)

    override fun getSupportPhoneLabel() = resources.getString(R.string.call_support)
}
