/*
 * Shows the search results stored for one message id as a Compose list, and opens a link when a
 * row is tapped. onCreateView reads the id from the arguments and looks the results up once in the
 * repository. SearchResults turns each result's raw prop values into a SearchResult that
 * SearchResultRow draws. A tap passes the raw StandardSearchResult back to launchUrl, which picks
 * a URL and hands it to the link launcher. The menu hider is called from both onAttach and
 * onDetach, so its calls follow the fragment's attachment.
 */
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
import app.safeargs.SafeArgsDaggerSupportFragment
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.launch
import android.graphics.Typeface
import android.text.TextUtils
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.colorInt
import com.zennetec.nowchat.utilities.ComposeImageLoader
import com.zennetec.nowchat.utilities.StringUtils
import icons.CustomMapItemClickListener
import app.ui.ComposableTextView

/**
 * Build this fragment through newInstance; without a message id in the arguments the list is
 * simply empty.
 */
class StandardSearchResultsFragment : SafeArgsDaggerSupportFragment() {

    @Inject
    lateinit var standardSearchResultRepo: StandardSearchResultRepo

    @Inject
    lateinit var sessionContext: Provider<SessionContext>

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
         * Stores the id under MESSAGE_ID, the same key onCreateView reads back, so the two must
         * stay in step.
         */
        fun newInstance(messageId: String) =
            StandardSearchResultsFragment().apply {
                arguments = Bundle().apply {
                    putString(MESSAGE_ID, messageId)
                }
            }
    }

    /**
     * A "clickAction" map takes priority; the "model.navigation_url" string is launched only when
     * the click action yields no URL, so one click launches at most one link.
     */
    private fun launchUrl(searchResult: StandardSearchResult) {
        // The cast is unchecked: a "clickAction" value that is not a Map becomes null, and the
        // code falls through to the navigation URL.
        val urlFromClickAction =
            searchResult.propValues?.get("clickAction") as? Map<String, Any>

        // Only a String stored under "navigation_url" inside a "model" map counts; any other shape
        // gives null.
        val urlFromResultUrl =
            searchResult.propValues
                ?.get("model")
                ?.let { (it as? Map<String, Any?>)?.get("navigation_url") as? String }

        // For example, if the click action resolves to null and the model has "navigation_url",
        // that URL is launched inside the coroutine. The early return below keeps it from being
        // launched a second time.
        if (urlFromClickAction != null) {
            // The coroutine is tied to the view lifecycle, so resolution is cancelled if the view
            // is destroyed before the resolver returns.
            viewLifecycleOwner.lifecycleScope.launch {
                val urlToLaunch = searchUrlResolver.resolve(urlFromClickAction) ?: urlFromResultUrl
                // With neither URL nothing is launched. requireContext() is called after the
                // suspension and throws if the fragment has detached by then.
                urlToLaunch?.let { linkLauncher.launch(requireContext(), it) }
            }
            return
        }

        // Reached only when there is no click-action map. No resolution is needed here, so the
        // launch runs at once on the calling thread.
        if (urlFromResultUrl != null) {
            linkLauncher.launch(requireContext(), urlFromResultUrl)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Forwarded after super so the fragment is fully attached before the menu hider sees the
        // context.
        menuHider.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View =
        ComposeView(requireContext()).apply {
            // The lookup runs once per view creation and is not observed. A missing argument, an
            // unknown id or null searchResults all collapse to an empty list, which renders as an
            // empty column.
            val searchResult =
                arguments
                    ?.getString(MESSAGE_ID)
                    ?.let { standardSearchResultRepo.getSearchResults(it)?.searchResults }
                    .orEmpty()

            setContent {
                // The wrapper receives the theme colors, Picasso, URL utils and long-click menu
                // manager for the content composed inside it.
                AsyncImageLoaderSupplierWrapper(
                    themeColors = themeColorSupplier,
                    picasso = picasso,
                    urlUtils = urlUtils,
                    longClickMenuManager = longClickMenuManager,
                ) {
                    Box(
                        modifier = Modifier.background(color = color { backgroundColor }),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        SearchResults(
                            results = searchResult,
                            onClick = { launchUrl(it) },
                        )
                    }
                }
            }
        }

    override fun onDetach() {
        super.onDetach()
        // Paired with the onAttach call, so every attach the menu hider sees is matched by a
        // detach.
        menuHider.onDetach()
    }
}

/**
 * Shows the network image when an image URL is present. Otherwise it draws a font glyph on a
 * filled circle, and the image wins whenever both are set.
 */
@Composable
fun RowIcon(data: SearchResult, modifier: Modifier) {
    if (!data.image.isNullOrEmpty()) {
        ComposeImageLoader.NetworkImage(
            modifier = modifier,
            url = data.image,
            contentDescription = null,
        )
    } else {
        // Falls back to the default glyph when the icon name is missing or unknown
        val glyph = remember(data.icon) {
            // Keyed on the icon name, so the glyph lookup re-runs only when that name changes, not
            // on every recomposition.
            data.icon?.let { name ->
                CustomMapItemClickListener.fromName(name)
            } ?: CustomMapItemClickListener.fallback()
        }
        Text(
            modifier = modifier.drawBehind {
                // This is the circle's radius, so the circle is 32dp across, the same as the 32dp
                // width SearchResultRow gives the icon. The glyph is drawn in the background color
                // on top of it.
                val circleSize = 16.dp
                drawCircle(Color(0xFF51C2C2), circleSize.toPx())
            },
            text = glyph.symbol().toString(),
            color = color { backgroundColor },
            fontSize = 16.sp,
            fontFamily = FontFamily(Font(glyph.fontRes())),
            textAlign = TextAlign.Center
        )
    }
}

@Composable
internal fun SearchResultRow(
    data: SearchResult,
    modifier: Modifier = Modifier,
) {
    // The 24dp start padding, the 32dp icon and its 32dp end padding place the text column 88dp
    // from the row's start edge.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        RowIcon(
            modifier = Modifier
                .padding(end = 32.dp)
                .width(32.dp)
                .align(Alignment.CenterVertically),
            data = data
        )
        Column(
            modifier = Modifier.align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Each text line is shown only when its field is non-empty, so missing fields take no
            // space and leave no stray 8dp padding.
            if (!data.identifier.isNullOrEmpty()) {
                ComposableTextView(
                    modifier = Modifier.padding(bottom = 8.dp),
                    text = data.identifier,
                    textAppearance = R.style.Caption1,
                    textColor = colorInt { textTertiary },
                )
            }
            if (!data.title.isNullOrEmpty()) {
                ComposableTextView(
                    modifier = Modifier.padding(bottom = 8.dp),
                    text = data.title,
                    textAppearance = R.style.Headline,
                    textColor = colorInt { textPrimary },
                    typeface = Typeface.DEFAULT_BOLD,
                )
            }
            // The description gets no bottom padding because it is the last line. It is cut to
            // three lines with a trailing ellipsis.
            if (!data.description.isNullOrEmpty()) {
                ComposableTextView(
                    text = data.description,
                    textAppearance = R.style.Subhead2,
                    textColor = colorInt { textSecondary },
                    maxLines = 3,
                    ellipsize = TextUtils.TruncateAt.END,
                )
            }
        }
    }
    // The divider is a sibling of the Row, not a child, so the clickable modifier passed in covers
    // the row but not the divider.
    Divider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 32.dp),
        color = color { separatorColor },
        thickness = 1.dp
    )
}

@Composable
internal fun SearchResults(results: List<StandardSearchResult> = emptyList(), onClick: (StandardSearchResult) -> Unit = {}) {
    // Items are created by count and read by index from the list captured at composition, so the
    // list must not change size while it is shown.
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        items(results.count()) { index ->
            val result = results[index]
            SearchResultRow(
                modifier = Modifier.clickable {
                    onClick(result)
                },
                data = SearchResult(
                    title = (result.propValues?.get("title") as? String)
                        ?.let { StringUtils.stripHtml(it) },
                    description = (result.propValues?.get("summary") as? String)
                        ?.let { StringUtils.stripHtml(it) },
                    icon = result.propValues?.get("icon") as? String,
                    image = result.propValues?.get("imageURL") as? String,
                )
            )
        }
    }
}
