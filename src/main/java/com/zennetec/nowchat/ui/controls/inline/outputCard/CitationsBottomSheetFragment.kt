/*
 * Shows a list of citations in a bottom sheet. The companion `build` serializes the list to JSON
 * in the fragment's safe arguments, and `onAttach` parses it back with Moshi into `citations`.
 * `onCreateView` then hosts a Compose list: a pluralized title, then one clickable row per
 * citation. Tapping a row opens its URL through `linkLauncher` and hides the sheet.
 * `onViewCreated` expands the sheet to its content height, and `binding` is valid only between
 * `onCreateView` and `onDestroyView`.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zennetec.nowchat.databinding.FragmentCitationsBinding
import com.zennetec.nowchat.helpers.ThemeColorSupplier
import com.zennetec.nowchat.helpers.UrlUtils
import com.zennetec.nowchat.ui.LocalNowChatThemeColors
import com.zennetec.nowchat.utilities.ComposeImageLoader
import com.zennetec.nowchat.utilities.LinkLauncher
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.picasso.Picasso
import app.safeargs.SafeArgsDaggerSupportFragment
import javax.inject.Inject
import android.graphics.Typeface
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.ComposableTextView
import com.zennetec.nowchat.R
import com.zennetec.nowchat.ui.color
import com.zennetec.nowchat.ui.colorInt
import com.zennetec.nowchat.utilities.dpToPx

class CitationsBottomSheetFragment: SafeArgsDaggerSupportFragment() {

    /**
     * The parameterized `List<Citation>` type is needed because the generic argument is erased at
     * runtime. It matches the adapter in `build`, so the JSON written there parses back here.
     */
    private val adapter by lazy { moshi.adapter<List<DefaultCard.Citation>>(Types.newParameterizedType(List::class.java, DefaultCard.Citation::class.java)) }
    /**
     * Stays empty when the argument is absent or `fromJson` returns null.
     */
    var citations: List<DefaultCard.Citation> = emptyList()

    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    internal lateinit var moshi: Moshi
    internal lateinit var picasso: Picasso

    @Inject
    internal lateinit var linkLauncher: LinkLauncher

    @Inject
    internal lateinit var themeColors: ThemeColorSupplier

    @Inject
    internal lateinit var urlUtils : UrlUtils

    private var _binding: FragmentCitationsBinding? = null
    /**
     * Throws if read before `onCreateView` or after `onDestroyView`, since `_binding` is null
     * outside that window.
     */
    val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Parsing happens on attach so the list is filled before `onCreateView` composes it. A
        // missing key leaves `citations` unchanged.
        safeArguments.getString(KEY_CITATIONS)?.let {
            citations = adapter.fromJson(it) ?: emptyList()
        }
        
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCitationsBinding.inflate(inflater, container, false)

        binding.composeView.apply {
            setContent {
                // Provides the theme colors, Picasso and `UrlUtils` as composition locals, so the
                // `colorInt`/`color` lookups and `NetworkImage` inside `AllCitations` can resolve
                // them.
                CompositionLocalProvider(
                    LocalNowChatThemeColors provides themeColors,
                    ComposeImageLoader.LocalPicassoSupplier provides picasso,
                    ComposeImageLoader.LocalUrlUtilsSupplier provides urlUtils
                ) {
                    AllCitations(citations,
                        callback = {
                            linkLauncher.launch(binding.composeView.context, it)
                            BottomSheetBehavior.from(binding.root.parent as View).state = BottomSheetBehavior.STATE_HIDDEN
                        })
                }
            }
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fits the sheet to its content and expands it fully, so it opens at the list's height
        // rather than a peek height.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.root.parent as View)
        bottomSheetBehavior.isFitToContents = true
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    companion object {

        const val KEY_CITATIONS = "citations"

        /**
         * Stores the citations as a single JSON string under `KEY_CITATIONS`. For example, an
         * empty list is written as "[]" and parsed back to an empty list in `onAttach`.
         */
        fun build(moshi: Moshi, citations: List<DefaultCard.Citation>): CitationsBottomSheetFragment {

            val f = CitationsBottomSheetFragment()

            val adapter  = moshi.adapter<List<DefaultCard.Citation>>(Types.newParameterizedType(List::class.java, DefaultCard.Citation::class.java))
            f.safeArguments = Bundle().apply {
                putString(KEY_CITATIONS, adapter.toJson(citations))
            }
            return f
        }
    }
}

@Composable
private fun AllCitations(
  citations: List<DefaultCard.Citation>,
  callback: (url: String) -> Unit
) {
  // Only the visible rows are composed; the title and rows share the same horizontal and bottom
  // padding.
  LazyColumn(modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)) {
    item {
      // The citation count is passed both as the quantity that picks the plural form and as the
      // format argument shown in the title.
      ComposableTextView(
        pluralStringResource(
          id = R.plurals.sources_sheet_title,
          citations.size,
          citations.size
        ),
        textColor = colorInt { textPrimary },
        textSize = 16.dpToPx,
        typeface = Typeface.DEFAULT_BOLD,
      )
    }
    // Rows are addressed by index, so each one reads its citation by position in the list.
    items(citations.size) { index ->
      val citation = citations[index]
      // `remember` keeps one interaction source per row across recompositions, so the ripple state
      // is not reset.
      val interactionSource = remember { MutableInteractionSource() }
      val rippleIndication = ripple(bounded = true)
      Row(
        modifier = Modifier
          .fillMaxWidth()
          .clickable(
            interactionSource,
            indication = rippleIndication,
            onClick = {
              callback(citation.url)
            },
          )
          .padding(vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
      ) {
        // The icon is optional; without one, the row starts directly with the label.
        citation.icon?.let { icon ->
          ComposeImageLoader.NetworkImage(
            modifier = Modifier
              .width(26.dp)
              .padding(end = 8.dp),
            url = icon,
            contentDescription = "",
            contentScale = ContentScale.Fit
          )
        }
        // The label is drawn in the theme's primary color, bold, at the same size as the title.
        ComposableTextView(
          text = citation.label,
          textColor = colorInt { primary },
          textSize = 16.dpToPx,
          typeface = Typeface.DEFAULT_BOLD
        )
      }
      // A hairline divider follows every row, including the last, with no start indent.
      Divider(
        modifier = Modifier,
        color = color { separatorTertiaryColor },
        thickness = Dp.Hairline,
        startIndent = 0.dp
      )
    }
  }
}
