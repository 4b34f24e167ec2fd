package com.zennetec.nowchat.ui.search

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import com.zennetec.nowchat.helpers.ThemeColorSupplier
import com.zennetec.nowchat.helpers.UrlUtils
import com.zennetec.nowchat.network.SessionContext
import com.zennetec.nowchat.network.handlers.AuxiliaryMessageHandler
import com.zennetec.nowchat.repo.StandardSearchResultRepo
import com.zennetec.nowchat.ui.AsyncImageLoaderSupplierWrapper
import com.zennetec.nowchat.ui.color
import com.zennetec.nowchat.ui.menu.LongClickMenuManager
import com.zennetec.nowchat.ui.models.StandardSearchResult
import com.zennetec.nowchat.utilities.LinkLauncher
import com.zennetec.nowchat.utilities.MenuHider
import com.zennetec.nowchat.utilities.SearchUrlResolver
import com.squareup.picasso.Picasso
import app.safeargs.e_2
import javax.inject.Inject
import javax.inject.Provider as a_2
import kotlinx.coroutines.launch

class StandardSearchResultsFragment : e_2() {

    @Inject
    lateinit var standardSearchResultRepo: StandardSearchResultRepo

    @Inject
    lateinit var sessionContext: a_2<SessionContext>

    @Inject
    lateinit var auxiliaryMessageHandler: AuxiliaryMessageHandler

    @Inject
    lateinit var urlUtils: UrlUtils

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var linkLauncher: LinkLauncher

    @Inject
    lateinit var searchUrlResolver: SearchUrlResolver

    @Inject
    lateinit var themeColorSupplier: ThemeColorSupplier

    @Inject
    lateinit var longClickMenuManager: LongClickMenuManager

    @Inject
    lateinit var menuHider: MenuHider

    companion object {

        private const val MESSAGE_ID = "messageId"

        /**
         * The message id goes into the arguments bundle rather than a field, so it survives the
         * fragment being recreated.
         */
        fun newInstance(messageId: String) =
            StandardSearchResultsFragment().apply {
                arguments = Bundle().apply {
                    putString(MESSAGE_ID, messageId)
                }
            }
    }

    /**
     * Both URL sources are tried independently, so a result carrying a "clickAction" map and a
     * "model.navigation_url" string launches twice: once after the resolver suspends and once
     * right away.
     */
    private fun launchUrl(searchResult: StandardSearchResult) {
        val urlFromClickAction =
            searchResult.propValues?.get("clickAction") as? Map<String, Any?>

        if (urlFromClickAction != null) {
            // Resolution suspends, so it runs in the view lifecycle scope; it is cancelled if the
            // view is destroyed first, and then nothing is launched.
            viewLifecycleOwner.lifecycleScope.launch {
                val urlToLaunch = searchUrlResolver.resolve(urlFromClickAction)
                // A null from the resolver launches nothing. requireContext() is called after the
                // suspension and throws if the fragment has detached by then.
                urlToLaunch?.let { linkLauncher.launch(requireContext(), it) }
            }
        }

        val urlFromResultUrl =
            searchResult.propValues
                ?.get("model")
                ?.let { (it as? Map<String, Any?>)?.get("navigation_url") as? String }

        if (urlFromResultUrl != null) {
            linkLauncher.launch(requireContext(), urlFromResultUrl)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // menuHider is attached here and detached in onDetach, so its use matches the fragment's
        // attachment to a context.
        menuHider.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            // Results are read once, when the view is created, so later changes in the repo are
            // not shown until the view is rebuilt. A missing argument, an unknown id or a null
            // result list all fall back to an empty list.
            val searchResult =
                arguments
                    ?.getString(MESSAGE_ID)
                    ?.let { standardSearchResultRepo.getSearchResults(it)?.searchResults }
                    .orEmpty()

            setContent {
                AsyncImageLoaderSupplierWrapper(
                    themeColorSupplier = themeColorSupplier,
                    picasso = picasso,
                    urlUtils = urlUtils,
                    longClickMenuManager = longClickMenuManager,
                ) {
                    Box(
                        modifier = Modifier.background(color = color { backgroundColor }),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        SearchResults(
                            searchResult = searchResult,
                            onClick = { launchUrl(it) },
                        )
                    }
                }
            }
        }

    override fun onDetach() {
        super.onDetach()
        menuHider.onDetach()
    }
}
