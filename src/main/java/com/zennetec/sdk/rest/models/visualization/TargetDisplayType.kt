/*
 * Two display placements for a target, ALP and SCREEN; no serialized names are declared.
 */
package com.zennetec.sdk.rest.models.visualization

enum class TargetDisplayType {
    ALP,
    SCREEN
}
