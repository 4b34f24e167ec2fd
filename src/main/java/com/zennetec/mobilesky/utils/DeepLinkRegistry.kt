/*
 * Supplies deep-link rules, each a URL value plus a server-version test; the single rule applies
 * to every version.
 */
package com.zennetec.mobilesky.utils

import app.core2.ServerVersion

class DeepLinkRegistry {
    class Rule(
        val url: String,
        val isApplicable: (ServerVersion) -> Boolean
    )

    fun getRules(): List<Rule> {
        return listOf(
            Rule("mesp") { true }
        )
    }
}
