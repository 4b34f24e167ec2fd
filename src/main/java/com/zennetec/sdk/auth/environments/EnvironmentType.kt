/*
 * Enumerates the three environment kinds: custom, predefined and demo.
 */
package com.zennetec.sdk.auth.environments

enum class EnvironmentType {
    CUSTOM, PREDEFINED, DEMO
}
