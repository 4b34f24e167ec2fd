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

class CitationsBottomSheetFragment: SafeArgsDaggerSupportFragment() {

    /**
     * This type must match the one used in build, or the stored JSON will not read back as the
     * same list.
     */
    private val adapter by lazy { moshi.adapter<List<DefaultCard.Citation>>(Types.newParameterizedType(List::class.java, DefaultCard.Citation::class.java)) }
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
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Citations travel as a JSON string in the arguments, so they are parsed again whenever
        // the fragment is attached. No string leaves the list empty, and a JSON null parses to an
        // empty list.
        safeArguments.getString(KEY_CITATIONS)?.let {
            citations = adapter.fromJson(it) ?: emptyList()
        }
        
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCitationsBinding.inflate(inflater, container, false)

        binding.composeView.apply {
            setContent {
                CompositionLocalProvider(
                    LocalNowChatThemeColors provides themeColors,
                    ComposeImageLoader.localPicassoSupplier provides picasso,
                    ComposeImageLoader.localUrlUtilsSupplier provides urlUtils
                ) {
                    AllCitations(citations,
                        onCitationClick = {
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
        // The parent is looked up here rather than in onCreateView, because the root is only
        // attached to the sheet container once the view has been created.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.root.parent as View)
        bottomSheetBehavior.isFitToContents = true
        // Fit-to-contents plus expanded opens the sheet at the full height of the list.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    companion object {

        const val KEY_CITATIONS = "citations"

        fun build(moshi: Moshi, citations: List<DefaultCard.Citation>): CitationsBottomSheetFragment {

            val f = CitationsBottomSheetFragment()

            val adapter  = moshi.adapter<List<DefaultCard.Citation>>(Types.newParameterizedType(List::class.java, DefaultCard.Citation::class.java))
            f.safeArguments = Bundle().apply {
                // The list is written with the same list type the fragment reads in onAttach.
                putString(KEY_CITATIONS, adapter.toJson(citations))
            }
            return f
        }
    }
}
