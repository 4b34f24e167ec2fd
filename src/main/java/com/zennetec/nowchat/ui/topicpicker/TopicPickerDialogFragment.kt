/*
 * Shows a searchable list of topic categories and topics for one message, placed over the activity
 * content as a back-stack entry. Each edit of the search field sends the query to an
 * activity-scoped view model. Its filtered LiveData is observed and fed into the injected list
 * adapter. The fragment is the adapter's click callback: picking a topic passes it with the
 * message id to the UI interaction handler and closes the picker, while picking a category opens a
 * nested category picker. Fragment results posted to the parent manager in onViewCreated and
 * onDestroy switch an accessibility patch off and back on.
 */
package com.zennetec.nowchat.ui.topicpicker

import app.ui.AccessibilityHelper
import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.EditorInfo
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.FragmentTopicPickerBinding
import com.zennetec.nowchat.di.NetModule
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.UIInteractionHandler
import com.zennetec.nowchat.ui.models.TopicPickerCategory
import com.zennetec.nowchat.ui.models.TopicPickerDialogViewModel
import com.zennetec.nowchat.viewmodel.ViewModelFactory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import javax.inject.Inject
import com.zennetec.nowchat.utilities.KeyboardUtils
import app.safeargs.SafeArgsDaggerFragment

/**
 * Implementing the click function type lets configureList assign this fragment directly as the
 * adapter's clickListener.
 */
class TopicPickerDialogFragment : SafeArgsDaggerFragment(),
    (TopicPickerListAdapter.CategoryOrTopic) -> Unit {
    var _binding: FragmentTopicPickerBinding? = null
    /**
     * Throws between onDestroyView and the next onCreateView, because _binding is nulled there, so
     * use it only while the view exists.
     */
    val binding: FragmentTopicPickerBinding get() = _binding!!
    private lateinit var topicPickerDialogViewModel: TopicPickerDialogViewModel

    @Inject
    lateinit var themingManager: ThemingManager

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var topicCategoryListAdapter: TopicPickerListAdapter

    @Inject
    lateinit var uiInteractionHandler: UIInteractionHandler

    companion object {
        const val KEY_MESSAGE_ID = "message_id"
        private val moshi: Moshi = NetModule.moshiBuilder.build()
        /**
         * The parameterized type describes List<TopicPickerCategory>, since Moshi cannot read a
         * generic list's element type from a plain class.
         */
        private val moshiTopicPickerAdapter: JsonAdapter<List<TopicPickerCategory>> = moshi
            .adapter(Types.newParameterizedType(
                MutableList::class.java, TopicPickerCategory::class.java
            ))

        fun create(messageId: String): TopicPickerDialogFragment {
            val fragment = TopicPickerDialogFragment()
            val args = Bundle()
            args.putString(KEY_MESSAGE_ID, messageId)
            // getMessageId reads the id back from these arguments under the same key.
            fragment.safeArguments = args
            return fragment
        }

        fun show(fragmentManager: FragmentManager, messageId: String) {
            val topicPickerDialogFragment = create(messageId)
            val transaction = fragmentManager.beginTransaction()
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
            // Replacing android.R.id.content shows the picker as a full-screen fragment rather
            // than a separate dialog window. addToBackStack lets the back button or popBackStack
            // remove it.
            transaction.replace(android.R.id.content, topicPickerDialogFragment)
                .addToBackStack(null)
                .commit()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val d = super.onCreateDialog(savedInstanceState)
        // Only matters when the fragment is shown through its dialog, where it drops the title
        // bar.
        d.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return d
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTopicPickerBinding.inflate(layoutInflater, container, false)
        // The view model must be set here, before onViewCreated registers observers on it; the
        // lateinit property would throw otherwise.
        initViewModel()
        return binding.root
    }

    override fun onDestroy() {
        // Pairs with the disable result posted in onViewCreated. A listener must use exactly these
        // keys to receive either signal.
        parentFragmentManager.setFragmentResult(
            "all_topics_accessibility_patch_enable",
            Bundle()
        )
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the binding does not hold the destroyed view.
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The search is cleared before popping because the activity-scoped view model outlives
        // this fragment and would otherwise keep the old filter.
        binding.closeButton.setOnClickListener { _ ->
            clearSearch()
            parentFragmentManager.popBackStack()
        }
        binding.topicSearchClear.setOnClickListener {
            clearSearch()
            binding.topicSearch.requestFocus()
        }

        AccessibilityHelper.setHeading(binding.titleTextView, true)
        setupLiveDataObservers()

        configureList()

        themingManager.themeBackground(binding.root)
        themingManager.themeSearchEditText(binding.topicSearch)
        themingManager.themeToolbar(binding.toolbar)
        themingManager.themeToolbarButtonIcon(binding.closeButton.drawable)
        themingManager.themeTopicSearchClearButton(binding.topicSearchClear)
        themingManager.themeTopicSearchSeparator(binding.lineDecoration)

        parentFragmentManager.setFragmentResult(
            "all_topics_accessibility_patch_disable",
            Bundle()
        )

        // Focus is requested before the focus listener is attached, so this first focus gain does
        // not call toggleClearButtonVisibility.
        binding.topicSearch.requestFocus()
        binding.topicSearch.setOnFocusChangeListener { view, hasFocus ->
            toggleClearButtonVisibility(hasFocus)
        }

        // Returning true consumes every editor action, not only DONE. Focus moves to the list only
        // when it has rows to receive it.
        binding.topicSearch.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                KeyboardUtils.hideKeyboard(view)
            }
            if (binding.topicCategoriesRecyclerView.childCount > 0) {
                binding.topicCategoriesRecyclerView.requestFocus()
            }
            true
        }

        binding.topicSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // With true passed in, the button is hidden only when it is visible and the text
                // has become empty.
                toggleClearButtonVisibility(true)
                val query = s.toString()
                // Every edit reruns the search, including the empty query left after a deletion,
                // against the categories returned by getTopicPickerCategories.
                topicPickerDialogViewModel.topicAndCategorySearch(
                    query,
                    topicPickerDialogViewModel.getTopicPickerCategories()
                )
            }
        })
    }

    override operator fun invoke(categoryOrTopic: TopicPickerListAdapter.CategoryOrTopic) {
        // A topic ends the flow here. A category keeps this picker on the back stack beneath the
        // nested one.
        if (categoryOrTopic.isTopic) {
            topicPickerDialogViewModel.clearTopicAndCategorySearch()
            uiInteractionHandler.handle(getMessageId(), categoryOrTopic.option)
            parentFragmentManager.popBackStack()
        } else {
            CategoryTopicPickerDialogFragment.show(
                parentFragmentManager, getMessageId(),
                listOfNotNull(categoryOrTopic.topicPickerCategory)
            )
        }
    }

    private fun clearSearch() {
        binding.topicSearch.setText("")
        topicPickerDialogViewModel.clearTopicAndCategorySearch()
    }

    private fun configureList() {
        topicCategoryListAdapter.clickListener = this
        binding.topicCategoriesRecyclerView.adapter = topicCategoryListAdapter
        binding.topicCategoriesRecyclerView.layoutManager = LinearLayoutManager(activity)
        //Adding divider for dialog presentation.
        val separatorColor = themingManager.themeColorSupplier.separatorColor
        val topicPickerDividerItemDecoration = TopicPickerDividerItemDecoration(
            ContextCompat.getDrawable(requireContext(), R.drawable.topic_separator),
            separatorColor?.let {
                // A null separator colour passes null to the decoration. A string that parseColor
                // cannot read throws IllegalArgumentException.
                Color.parseColor(it) })
        binding.topicCategoriesRecyclerView.addItemDecoration(topicPickerDividerItemDecoration)
    }

    private fun getMessageId(): String {
        // Falls back to an empty id when the argument is absent, so the handler receives "" rather
        // than null.
        return safeArguments.getString(KEY_MESSAGE_ID) ?: ""
    }

    private fun initViewModel() {
        val activity = requireActivity()
        // Scoping to the activity returns the same instance each time the picker is opened within
        // that activity.
        topicPickerDialogViewModel = ViewModelProvider(activity, viewModelFactory)
            .get(TopicPickerDialogViewModel::class.java)
    }

    private fun setupLiveDataObservers() {
        topicPickerDialogViewModel.filteredSearchCategoryTopicsLiveData.observe(
            viewLifecycleOwner,
            { entries ->
                topicCategoryListAdapter.updateList(entries!!)
            })
    }

    /**
     * Worked cases: focus lost with empty text → GONE; button GONE and text "ab" (length 2) →
     * VISIBLE; button VISIBLE, focused, text emptied → GONE. Any other combination leaves the
     * visibility unchanged.
     */
    private fun toggleClearButtonVisibility(hasFocus: Boolean) {
        val length = binding.topicSearch.text?.length ?: 0
        if (!hasFocus && length == 0) {
            binding.topicSearchClear.visibility = View.GONE
        } else if (binding.topicSearchClear.visibility == View.GONE && length > 0) {
            binding.topicSearchClear.visibility = View.VISIBLE
        } else if (binding.topicSearchClear.visibility == View.VISIBLE && length == 0) {
            binding.topicSearchClear.visibility = View.GONE
        }
    }
}
