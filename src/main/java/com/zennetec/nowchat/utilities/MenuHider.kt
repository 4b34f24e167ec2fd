/*
 * Hides the chat activity's options menu and toolbar title while a fragment is attached, and
 * restores them when it detaches, through the activity-scoped ChatAndroidViewModel. onAttach must
 * run before onDetach, because onDetach uses the view model that onAttach stores in the lateinit
 * field.
 */
package com.zennetec.nowchat.utilities

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel

/**
 * Util class to handle menu visibility in Chat Activity
 */
class MenuHider(val viewModelFactory: ViewModelProvider.Factory) {

    private lateinit var chatAndroidViewModel: ChatAndroidViewModel
    private var currentToolbarTitle: String? = null

    fun onAttach(context: Context, fragmentName: String = "") {
        (context as AppCompatActivity).run {
            chatAndroidViewModel =
                ViewModelProvider(this, viewModelFactory)[ChatAndroidViewModel::class.java]
            // The menu stays enabled only for the chat history fragment; the default empty name
            // disables it.
            chatAndroidViewModel.setEnableActivityMenu(
                fragmentName == CHAT_HISTORY_FRAGMENT,
            )
            // Saved so that onDetach can put back the title cleared on the next line.
            currentToolbarTitle = chatAndroidViewModel.toolbarTitle.value
            chatAndroidViewModel.setToolbarTitle("")
            // Makes the activity rebuild its menu so the new enabled flag takes effect.
            invalidateOptionsMenu()
        }
    }

    fun onDetach() {
        currentToolbarTitle?.let {
            chatAndroidViewModel.setToolbarTitle(it)
        }
        currentToolbarTitle = null
        chatAndroidViewModel.setEnableActivityMenu(true)
    }

    companion object {
        private const val CHAT_HISTORY_FRAGMENT = "ChatHistoryFragment"
    }
}
