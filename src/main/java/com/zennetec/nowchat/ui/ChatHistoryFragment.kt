/*
 * Shows the chat conversation history as a Compose screen hosted inside a fragment. Dagger injects
 * the fragment's dependencies before onAttach, and onAttach then obtains the shared view model and
 * registers with the menu hider, so that order must hold. When the composition first starts, the
 * screen resets the chat counters and fetches the conversation list with every section collapsed.
 * Choosing a conversation writes the selection into the view model and pops this fragment off the
 * back stack.
 */
package com.zennetec.nowchat.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.safeargs.SafeArgsDaggerSupportFragment
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.utilities.MenuHider
import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel
import javax.inject.Inject

class ChatHistoryFragment : SafeArgsDaggerSupportFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): ChatHistoryFragment = ChatHistoryFragment()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var menuHider: MenuHider

    @Inject
    lateinit var nowChat: NowChat

    @Inject
    lateinit var fragmentActivity: FragmentActivity

    @Inject
    lateinit var themingManager: ThemingManager

    /**
     * Set in onAttach, so it is ready before onCreateView builds the composable content that reads
     * it.
     */
    private lateinit var chatAndroidViewModel: ChatAndroidViewModel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The view model is scoped to the activity rather than to this fragment
        chatAndroidViewModel =
            ViewModelProvider(fragmentActivity, viewModelFactory)[ChatAndroidViewModel::class.java]
        // The simple class name identifies this screen to the menu hider; onDetach releases that
        // registration again.
        menuHider.onAttach(context, ChatHistoryFragment::class.java.simpleName)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            NowChatTheme(themingManager.themeColorSupplier) {
                // A Unit key makes this run once when the content enters composition, not on each
                // recomposition, so the counters are reset only before that first fetch.
                LaunchedEffect(Unit) {
                    ChatConstants.resetCounts()
                    chatAndroidViewModel.fetchConversationHistoryList(expandActiveSection = false, expandNotificationSection = false, expandClosedSection = false)
                }
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(color {
                            backgroundColor
                        }),
                    contentAlignment = Alignment.TopStart
                ) {
                    // This reads the current value directly; if no session state has been posted
                    // yet, it is null and no conversation is marked active.
                    val sessionContext = chatAndroidViewModel.sessionStateLiveData.value

                    // The selection handler updates the id and the title before popping the back
                    // stack, so the screen underneath sees both.
                    ChatScreen(
                        chatAndroidViewModel = chatAndroidViewModel,
                        archivedMessageEnabled = isArchivedChatEnabled(),
                        activeConversationID = sessionContext?.currentConversationId,
                        onConversationItemSelect = { conversation ->
                            chatAndroidViewModel.selectConversation(conversation.id)
                            chatAndroidViewModel.setCurrentConversationTitle(conversation.label)
                            activity?.supportFragmentManager?.popBackStack()
                        }
                    )
                }
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        menuHider.onDetach()
    }

    internal fun isArchivedChatEnabled(): Boolean {
        // Both a missing session and an unset flag count as disabled.
        return nowChat.startSessionInformation?.archivedChatEnabled ?: false
    }
}
