/*
 * Names the stages a sync can be in, including its failure state.
 */
package com.zennetec.nowchat.network

enum class SyncState {
    NOT_COMPLETE,
    FETCHING,
    COMPLETED,
    ERROR,
}
