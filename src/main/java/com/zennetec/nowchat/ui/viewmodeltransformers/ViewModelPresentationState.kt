/*
 * Marks an item as expanded for input or collapsed, and a collapsed item carries its response's
 * sync status.
 */
package com.zennetec.nowchat.ui.viewmodeltransformers

sealed class ViewModelPresentationState {
    class Collapsed(val syncStatus: SyncStatus) : ViewModelPresentationState() {
        enum class SyncStatus {
            PENDING,
            FAILED,
            COMPLETE
        }
    }

    class Expanded : ViewModelPresentationState()
}
