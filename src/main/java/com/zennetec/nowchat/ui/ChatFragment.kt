package com.zennetec.nowchat.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.squareup.moshi.Moshi
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.FragmentChatBinding
import com.zennetec.nowchat.network.ChatService
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.ui.controls.AnchoredButtonControl
import com.zennetec.nowchat.ui.controls.AnchoredTextInputControl
import com.zennetec.nowchat.ui.controls.PickerAnchoredButtonsControl
import com.zennetec.nowchat.ui.controls.listpicker.ListPickerBottomSheetFragment
import com.zennetec.nowchat.ui.menu.LongClickMenuManager
import com.zennetec.nowchat.ui.models.Option
import com.zennetec.nowchat.ui.views.FileTypeSelectionDialogFragment
import com.zennetec.nowchat.utilities.ImageLoader
import com.zennetec.nowchat.utilities.RxUtils
import com.zennetec.nowchat.utilities.date.DateFormatter
import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel
import dagger.android.support.AndroidSupportInjection
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Provider

/**
 * The conversation: the chat items (newest at the bottom), and under them the controls that
 * answer the newest message: the text input, the anchored button and the list picker buttons.
 */
class ChatFragment : Fragment() {
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject lateinit var adapter: ConversationAdapter

    @Inject lateinit var suggestionsAdapter: InlineTopicPickerListAdapter

    @Inject lateinit var textInputControl: AnchoredTextInputControl

    @Inject lateinit var anchoredButtonControl: AnchoredButtonControl

    @Inject lateinit var pickerAnchoredButtonsControl: PickerAnchoredButtonsControl

    @Inject lateinit var newMessagesViewController: NewMessagesViewController

    @Inject lateinit var themingManager: ThemingManager

    @Inject lateinit var chatService: ChatService

    @Inject lateinit var fragmentActivity: FragmentActivity

    @Inject lateinit var imageLoader: ImageLoader

    @Inject lateinit var moshi: Moshi

    @Inject lateinit var longClickMenuManager: LongClickMenuManager

    @Inject lateinit var dateFormatter: DateFormatter

    @Inject lateinit var chatScrollHelper: ChatScrollHelper

    @Inject lateinit var nassLlmModeProvider: Provider<Boolean>

    @Inject lateinit var keyboardShownScrollToBottomHelper: KeyboardShownScrollToBottomHelper

    private lateinit var chatAndroidViewModel: ChatAndroidViewModel
    private var _binding: FragmentChatBinding? = null
    private val binding get() = _binding!!
    private val compositeDisposable = CompositeDisposable()

    /** Height of the list picker buttons, which an open list picker sheet leaves room for. */
    val pickerAnchoredButtonHeight: Int
        get() = _binding?.pickerButtonsContainer?.height ?: 0

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        chatAndroidViewModel = ViewModelProvider(fragmentActivity, viewModelFactory)[ChatAndroidViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        themingManager.themeBackground(binding.root)
        setUpConversation()
        setUpTextInput()
        setUpAnchoredButtons()
        setUpListPicker()
        setUpSessionState()
    }

    private fun setUpConversation() {
        // The newest item is at index 0 of the list, so the list is laid out from the bottom.
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, true)
        binding.conversationRecyclerView.layoutManager = layoutManager
        binding.conversationRecyclerView.adapter = adapter
        chatScrollHelper.bind(binding.conversationRecyclerView, layoutManager, chatAndroidViewModel)
        keyboardShownScrollToBottomHelper.bind(activity, chatScrollHelper)
        newMessagesViewController.configure(binding.newMessagesButton) {
            chatScrollHelper.scrollToBottom(forceToBottom = true)
            newMessagesViewController.hide()
        }

        chatAndroidViewModel.viewModelListLiveData.observe(viewLifecycleOwner) { viewModels ->
            val wasAtBottom = chatScrollHelper.isScrolledToBottom()
            adapter.submitListWithOnClickCallback(viewModels) { chatScrollHelper.scrollToBottom() }
            if (wasAtBottom) {
                chatScrollHelper.scrollToBottom()
            } else {
                newMessagesViewController.show()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                chatAndroidViewModel.scrollToBottomEvents.collect {
                    chatScrollHelper.scrollToBottom(forceToBottom = true)
                }
            }
        }
    }

    private fun setUpTextInput() {
        val textInput = textInputControl.configure(binding.textInputContainer) {
            FileTypeSelectionDialogFragment().show(childFragmentManager, FILE_TYPE_SELECTION_TAG)
        }
        compositeDisposable.add(
            textInput.subscribe({ result ->
                if (result.submitted && result.text.isNotBlank()) {
                    chatAndroidViewModel.sendTextMessage(result.text)
                    textInputControl.clear()
                    chatScrollHelper.scrollToBottom(forceToBottom = true)
                }
            }, { RxUtils.handleError(it) })
        )
        chatAndroidViewModel.textInputVisibilityLiveData.observe(viewLifecycleOwner) {
            textInputControl.updateTextInputVisibility(it)
        }
        chatAndroidViewModel.textMaskingVisibilityLiveData.observe(viewLifecycleOwner) {
            textInputControl.updateTextMaskVisibility(it)
        }
    }

    private fun setUpAnchoredButtons() {
        anchoredButtonControl.configure(binding.anchoredButtonContainer, getString(R.string.menu_new_conversation), true)
            .observe(viewLifecycleOwner) {
                chatAndroidViewModel.onConversationMenuButtonSelected()
                anchoredButtonControl.resetClicked()
            }
        chatAndroidViewModel.newConversationVisibilityLiveData.observe(viewLifecycleOwner) {
            anchoredButtonControl.updateVisibility(it)
        }

        pickerAnchoredButtonsControl.configure(binding.pickerButtonsContainer, getString(R.string.confirm), true, viewLifecycleOwner)
            .observe(viewLifecycleOwner) { type ->
                chatAndroidViewModel.onPickerButtonPressed(type)
                dismissListPicker()
                pickerAnchoredButtonsControl.resetClicked()
            }
        chatAndroidViewModel.pickerAnchoredButtonsVisibilityLiveData.observe(viewLifecycleOwner) {
            pickerAnchoredButtonsControl.updateVisibility(it)
        }
    }

    private fun setUpListPicker() {
        chatAndroidViewModel.listPickerBottomSheetVisibilityLiveData.observe(viewLifecycleOwner) { config ->
            if (config == null) {
                dismissListPicker()
                return@observe
            }
            if (childFragmentManager.findFragmentByTag(LIST_PICKER_TAG) != null) {
                return@observe
            }
            val configJson = moshi.adapter(PickerBottomSheetConfig::class.java).toJson(config)
            val listPicker = ListPickerBottomSheetFragment().apply { setConfigArg(configJson) }
            // The picker sheet lies over the conversation, inside its container.
            childFragmentManager.beginTransaction()
                .add(binding.conversationContainer.id, listPicker, LIST_PICKER_TAG)
                .commit()
        }
    }

    private fun setUpSessionState() {
        chatAndroidViewModel.networkStateBannerLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is NetworkState.NetworkErrorState -> {
                    binding.networkBanner.text = state.message
                    binding.networkBanner.visibility = View.VISIBLE
                }
                NetworkState.NetworkSuccessState -> binding.networkBanner.visibility = View.GONE
            }
        }
        chatAndroidViewModel.progressBarVisibilityLiveData.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = it
        }
    }

    private fun dismissListPicker() {
        childFragmentManager.findFragmentByTag(LIST_PICKER_TAG)?.let {
            childFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    /** An option was picked in a single-select list picker: it answers the picker's message. */
    fun handleSingleSelection(option: Option<*>) {
        val config = chatAndroidViewModel.listPickerBottomSheetVisibilityLiveData.value ?: return
        chatAndroidViewModel.answerListPicker(config, option)
        dismissListPicker()
    }

    override fun onDestroyView() {
        compositeDisposable.clear()
        _binding = null
        super.onDestroyView()
    }

    companion object {
        private const val LIST_PICKER_TAG = "listPicker"
        private const val FILE_TYPE_SELECTION_TAG = "fileTypeSelection"
    }
}
