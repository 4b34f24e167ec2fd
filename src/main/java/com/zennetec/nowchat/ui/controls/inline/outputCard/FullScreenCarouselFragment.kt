/*
 * Shows output cards full screen, one card per page, and closes on any card action. The current
 * page is kept in a carousel view model scoped to the host activity, so it is shared with other
 * users of that activity. While attached, the fragment empties the activity's options menu and
 * pairs menuHider's attach and detach calls. The starting page comes from the fragment arguments
 * if present, otherwise from the shared state.
 */
package com.zennetec.nowchat.ui.controls.inline.outputCard

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.lifecycle.ViewModelProvider
import app.safeargs.SafeArgsDaggerSupportFragment
import com.zennetec.nowchat.databinding.FragmentFullScreenCarouselBinding
import com.zennetec.nowchat.helpers.ThemeColorSupplier
import com.zennetec.nowchat.helpers.UrlUtils
import com.zennetec.nowchat.ui.AsyncImageLoaderSupplierWrapper
import com.zennetec.nowchat.ui.menu.LongClickMenuManager
import com.zennetec.nowchat.utilities.MenuHider
import com.squareup.picasso.Picasso

class FullScreenCarouselFragment : SafeArgsDaggerSupportFragment() {

    companion object {
        /**
         * When present, this argument wins over the page index held in the shared carousel state.
         */
        private const val ARG_CUSTOM_PAGE_INDEX = "arg_custom_page_index"

        /**
         * Used to create a new instance of this fragment
         * @param startingPageIndex the page index the carousel should scroll to once displayed
         */
        fun newInstance(startingPageIndex: Int): FullScreenCarouselFragment {
            val fragment = FullScreenCarouselFragment()
            fragment.safeArguments = bundleOf(ARG_CUSTOM_PAGE_INDEX to startingPageIndex)
            return fragment
        }
    }

    /**
     * Turns the raw cards from the state into displayable cards and draws the pager. It must be
     * assigned before the content first composes.
     */
    lateinit var cardCarouselInlineControl: CardCarouselInlineControl

    private lateinit var carouselViewModel: CarouselViewModel

    lateinit var longClickMenuManager: LongClickMenuManager
    lateinit var menuHider: MenuHider
    lateinit var picasso: Picasso
    lateinit var themeColorSupplier: ThemeColorSupplier
    lateinit var urlUtils: UrlUtils

    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Clears every item the activity offers, so no options menu shows over the carousel. It
     * handles no selections.
     */
    private val menuProvider = object : MenuProvider {
        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            menu.clear()
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean = false
    }

    override fun onAttach(context: Context) {
        // The host must be an AppCompatActivity or the cast below throws. Passing this fragment as
        // lifecycle owner removes the provider when the fragment's lifecycle is destroyed.
        super.onAttach(context)
        (context as AppCompatActivity).addMenuProvider(menuProvider, this)

        // Scoped to the activity, not the fragment, so page changes here are visible to others
        // that get the model from the same activity. viewModelFactory must be set before onAttach,
        // or reading the lateinit throws.
        carouselViewModel = ViewModelProvider(context, viewModelFactory)[CarouselViewModel::class.java]

        menuHider.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentFullScreenCarouselBinding.inflate(inflater, container, false)

        binding.composeView.setContent {
            // Popping the parent back stack closes this page. It is used for every card action.
            val dismissAction = { parentFragmentManager.popBackStack() }

            AsyncImageLoaderSupplierWrapper(themeColorSupplier, picasso, urlUtils, longClickMenuManager) {
                // Each new carousel state recomposes this block and re-transforms the cards.
                val carouselState by carouselViewModel.carouselState.collectAsState()
                val transformedCards = cardCarouselInlineControl.transformCards(carouselState.cards)

                // With zero padding and spacing each page fills the width. For example,
                // newInstance(3) opens on page 3 even if the state holds 1; the state's index is
                // used only when the argument key is absent.
                val carouselData = CardCarouselInlineControl.OutputCardCarouselData(
                    cardList = transformedCards,
                    pagerPaddingValues = PaddingValues(0.dp),
                    pagerSpacing = 0.dp,
                    startingPageIndex = safeArguments.getInt(ARG_CUSTOM_PAGE_INDEX, carouselState.pageIndex),
                    isFullScreenPage = true,
                    enablePagerExpansion = false
                )

                cardCarouselInlineControl.OutputCardCarousel(
                    data = carouselData,
                    onCarouselPageChange = { newPageIndex ->
                        // Keep the shared carousel state in sync with the page scrolled to
                        if (carouselViewModel.carouselState.value.pageIndex != newPageIndex) {
                            // Only writes when the page really changed, so an already recorded
                            // page causes no new state write.
                            carouselViewModel.carouselState.value = carouselState.copy(pageIndex = newPageIndex)
                        }
                    },
                    onCardAction = { dismissAction() }
                )
            }
        }

        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Pairs with the menuHider.onAttach call made in onAttach.
        menuHider.onDetach()
    }
}
