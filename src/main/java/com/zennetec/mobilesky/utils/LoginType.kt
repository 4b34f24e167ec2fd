/*
 * Lists login types with their analytics labels. current resolves to NONE.
 */
package com.zennetec.mobilesky.utils

enum class LoginType(val analyticsLoginTypeString: String) {
    INTUNE("Intune"), BLACKBERRY("Blackberry"), NONE("");

    companion object {
        @JvmStatic
        val current: LoginType = valueOf("none".uppercase())
    }
}
