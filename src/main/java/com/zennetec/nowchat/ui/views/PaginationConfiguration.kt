package com.zennetec.nowchat.ui.views

/**
 * How a long option list of one message is paged: options per page and how many there are in all.
 */
data class PaginationConfiguration(
    val pageSize: Int,
    val totalOptionCount: Int,
)
