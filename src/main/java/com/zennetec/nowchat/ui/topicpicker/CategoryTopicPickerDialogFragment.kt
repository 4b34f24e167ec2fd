/*
 * Shows a full-screen list of every topic in a set of categories and reports the topic the user
 * taps. The companion's create turns the categories into JSON with a shared Moshi adapter and
 * stores that JSON with the message id in the fragment arguments. show then places the fragment
 * over the activity content and adds it to the back stack. When the view is built, getTopics
 * parses the JSON back and concatenate flattens the categories into one list, which the adapter
 * sorts and displays.
 */
package com.zennetec.nowchat.ui.topicpicker

import app.ui.AccessibilityHelper
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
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
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.models.TopicPickerCategory
import com.zennetec.nowchat.ui.models.TopicPickerDialogViewModel
import com.zennetec.nowchat.viewmodel.ViewModelFactory
import com.squareup.moshi.Types
import app.safeargs.SafeArgsDaggerFragment
import javax.inject.Inject

class CategoryTopicPickerDialogFragment : SafeArgsDaggerFragment() {

    var _binding: FragmentTopicPickerBinding? = null

    @Inject lateinit var topicPickerListAdapter: CategoryTopicPickerListAdapter

    @Inject lateinit var uiInteractionHandler: UIInteractionHandler

    private lateinit var topicPickerDialogViewModel: TopicPickerDialogViewModel

    @Inject lateinit var viewModelFactory: ViewModelFactory
    @Inject lateinit var themingManager: ThemingManager

    /**
     * Valid only between onCreateView and onDestroyView; outside that window _binding is null and
     * this throws.
     */
    val binding get() = _binding!!

    companion object {

        const val KEY_TOPIC_OPTIONS = "topic_options"
        const val KEY_MESSAGE_ID = "message_id"

        private val moshi = NetModule.moshiBuilder.build()

        /**
         * Built once and used by both create and getTopics, so the arguments are read back with
         * the same adapter that wrote them. MutableList is only the raw container type; the JSON
         * is an array of categories.
         */
        private val moshiTopicPickerAdapter =
            moshi.adapter<List<TopicPickerCategory>>(
                Types.newParameterizedType(
                    MutableList::class.java,
                    TopicPickerCategory::class.java
                )
            )

        /**
         * Replaces whatever is in android.R.id.content rather than opening a dialog window. The
         * back-stack entry is what lets the close button and a selection remove it with
         * popBackStack.
         */
        fun show(fragmentManager: FragmentManager, messageId: String, topics: List<TopicPickerCategory>) {
            val topicPickerFragment = create(messageId, topics)

            fragmentManager.beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(android.R.id.content, topicPickerFragment)
                .addToBackStack(null)
                .commit()
        }

        fun create(messageId: String, topics: List<TopicPickerCategory>): CategoryTopicPickerDialogFragment {
            // Setup Fragment Args
            val bundle = Bundle()
            bundle.putString(KEY_TOPIC_OPTIONS, moshiTopicPickerAdapter.toJson(topics))
            bundle.putString(KEY_MESSAGE_ID, messageId)

            // Create Fragment
            val topicPickerFragment = CategoryTopicPickerDialogFragment()
            topicPickerFragment.safeArguments = bundle

            return topicPickerFragment
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The no-title feature must be requested before the dialog gets its content, so it is set
        // right after the dialog is built.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTopicPickerBinding.inflate(layoutInflater, container, false)
        // The view model is fetched here, before onViewCreated installs the selection listener
        // that uses it.
        initViewModel()
        targetFragment
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Setup UI
        // Topic search is hidden on this screen
        binding.topicSearch.visibility = View.GONE
        binding.closeButton.setOnClickListener {
            parentFragmentManager.popBackStack()
        }

        AccessibilityHelper.setHeading(binding.titleTextView, true)
        AccessibilityHelper.requestAccessibilityFocus(binding.titleTextView)
        configureList()
        themingManager.apply {
            themeBackground(binding.root)
            themeSearchEditText(binding.topicSearch)
            themeToolbar(binding.toolbar)
            themeToolbarButtonIcon(binding.closeButton.drawable)
        }
        // This result is paired with the enable result sent from onDestroy. A listener on the
        // parent fragment manager therefore gets disable while this picker exists and enable once
        // it is destroyed.
        parentFragmentManager.setFragmentResult("all_topics_accessibility_patch_disable", Bundle())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDestroy() {
        parentFragmentManager.setFragmentResult("all_topics_accessibility_patch_enable", Bundle())
        super.onDestroy()
    }

    /**
     * Adds the topics of each category, in order, to one list, skipping categories whose topics
     * are null and keeping duplicates. Example: A with [t1, t2], B with null and C with [t3] gives
     * [t1, t2, t3], which the adapter then sorts.
     */
    private fun concatenate(vararg lists: List<TopicPickerCategory>): List<Option<String>> {
        val result: MutableList<Option<String>> = ArrayList()
        for (list in lists) {
            for (targetPage in list) {
                if(targetPage?.topics != null)
                    result.addAll(targetPage.topics!!)
            }
        }
        return result
    }

    private fun configureList() {
        binding.topicCategoriesRecyclerView.apply {
            adapter = topicPickerListAdapter
            layoutManager = LinearLayoutManager(activity)
        }

        val topicSeperator = themingManager.themeColorSupplier.separatorColor
        val topicDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.topic_separator)
        // With no separator colour the decoration gets null. A colour string that Color.parseColor
        // cannot read throws IllegalArgumentException.
        val dividerItemDecoration = TopicPickerDividerItemDecoration(topicDrawable, topicSeperator?.let { Color.parseColor(it) })
        binding.topicCategoriesRecyclerView.addItemDecoration(dividerItemDecoration)
        val categoryTopics = getTopics()
        topicPickerListAdapter.items = concatenate(categoryTopics)
        // On a tap, the shared search state is cleared and the message id and chosen option go to
        // the handler. The two pops then remove this picker's entry and the entry below it.
        topicPickerListAdapter.topicSelectedListener = {
            topicPickerDialogViewModel.clearTopicAndCategorySearch()
            uiInteractionHandler.handle(getMessageId(), it)
            parentFragmentManager.popBackStack()
            parentFragmentManager.popBackStack()
        }

    }

    private fun getMessageId() = safeArguments.getString(KEY_MESSAGE_ID).orEmpty()

    private fun getTopics(): List<TopicPickerCategory> {
        val topicsString = safeArguments.getString(KEY_TOPIC_OPTIONS)
        topicsString?.let {
            // A missing key or a JSON null gives an empty list; a parse error from fromJson is not
            // caught here.
            return moshiTopicPickerAdapter.fromJson(it) ?: emptyList()
        }
        return emptyList()
    }

    private fun initViewModel() {
        // The view model is scoped to the activity, so it is the same instance that other
        // fragments of that activity get for this class.
        topicPickerDialogViewModel =
            ViewModelProvider(requireActivity(), viewModelFactory).get(TopicPickerDialogViewModel::class.java)
    }
}
