package com.zennetec.sdk.rest.responces

import w8.c

/**
 * Pairs one calendar day with its item count; neither field is nullable.
 */
data class DailyItemCounts(
    @c("DateComponents")
    val dateComponent: DateComponent,
    @c("Count")
    val count: Int
)
