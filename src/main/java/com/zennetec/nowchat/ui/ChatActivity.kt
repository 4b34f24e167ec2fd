package com.zennetec.nowchat.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.util.TypedValue
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.webkit.URLUtil
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.SideEffect
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.zennetec.nowchat.ChatConfiguration
import com.zennetec.nowchat.FirebaseTrace
import com.zennetec.nowchat.NowChat
import com.zennetec.nowchat.NowChatExitCode
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.NowChatThemeColors
import com.zennetec.nowchat.R
import com.zennetec.nowchat.TrackEvent
import com.zennetec.nowchat.databinding.ActivityChatBinding
import com.zennetec.nowchat.helpers.ThemeColorSupplier
import com.zennetec.nowchat.models.FileUploadUIAction
import com.zennetec.nowchat.network.ChatState
import com.zennetec.nowchat.network.ContactSupportManager
import com.zennetec.nowchat.network.ContactType
import com.zennetec.nowchat.network.MessageType
import com.zennetec.nowchat.network.RichControl
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.network.themeAsTextPrimary
import com.zennetec.nowchat.network.handlers.StreamingMessageHandler
import com.zennetec.nowchat.ui.controls.inline.synthesized.compose.FullScreenModalBottomSheet
import com.zennetec.nowchat.ui.menu.LongClickMenuManager
import com.zennetec.nowchat.ui.menu.feedback.FeedbackUIHandler
import com.zennetec.nowchat.ui.models.ControlRequestCodes
import com.zennetec.nowchat.ui.views.ChatClosePromptDialogFragment
import com.zennetec.nowchat.ui.views.ContactSupportDialogFragment
import com.zennetec.nowchat.ui.views.StartNewConversationWarningDialogFragment
import com.zennetec.nowchat.utilities.ImageLoader
import com.zennetec.nowchat.utilities.RxUtils
import com.zennetec.nowchat.utilities.setThrottledMenuItemClick
import com.zennetec.nowchat.viewmodel.ChatAndroidViewModel
import com.zennetec.nowviews.baseactivity.BaseActivity
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import javax.inject.Inject
import dagger.android.HasAndroidInjector
import app.ui.AccessibilityHelper
import app.ui.Severity
import app.ui.SnackbarBuilder

/**
 * Activity for started chat session
 */
class ChatActivity : BaseActivity(), HasAndroidInjector, ControlHelper, ThemeManagerProvider {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var chatAndroidViewModel: ChatAndroidViewModel

    @Inject
    lateinit var longClickMenuManager: LongClickMenuManager

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var uiInteractionHandler: UIInteractionHandler

    @Inject
    lateinit var feedbackUiHandler: FeedbackUIHandler

    @Inject
    lateinit var themingManager: ThemingManager

    @Inject
    lateinit var streamingMessageHandler: StreamingMessageHandler

    @Inject
    lateinit var themeColorSupplier: ThemeColorSupplier

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var contactSupportManager: ContactSupportManager

    @Inject
    lateinit var nassLlmModeProvider: javax.inject.Provider<Boolean>

    @Inject
    lateinit var nowChat: NowChat

    private var currentChatState: ChatState? = null
    private var chatOptionsMenu: Menu? = null
    private var badgeCountTextView: TextView? = null
    private var historyIcon: View? = null
    private var badgeItemCount = 0
    var defaultUpDrawable: Drawable? = null
    var longClickCancelDrawable: Drawable? = null
    val permissionLiveData = MutableLiveData<Boolean>()

    private var compositeDisposable = io.reactivex.rxjava3.disposables.CompositeDisposable()

    private var errorExitReported = false

    private lateinit var binding: ActivityChatBinding

    override fun androidInjector(): AndroidInjector<Any> = dispatchingAndroidInjector

    private val activeFragment: Fragment?
        get() = supportFragmentManager.findFragmentById(R.id.fragment_holder)

    private val upDrawable: Drawable?
        get() {
            val chatConfig = nowChat.nowChatCallback.provideChatConfiguration()
            val home = chatConfig?.uiConfiguration?.closeButton?.icon
            if (home != null) {
                return home
            }

            val up = TypedValue()

            val drawable = obtainStyledAttributes(up.data, intArrayOf(R.attr.nowchat_up_drawable))
                .let {
                    val res = it.getDrawable(0)
                    it.recycle()
                    res
                }

            if (drawable != null) {
                return drawable
            }

            val default = TypedValue()

            val d2 = obtainStyledAttributes(default.data, intArrayOf(androidx.appcompat.R.attr.homeAsUpIndicator))
                .let {
                    val res = it.getDrawable(0)
                    it.recycle()
                    res
                }
            return d2
        }

    private fun configureThemeFromIntent() {
        val themeIn = intent.getSerializableExtra(THEME_KEY)
            ?: return

        val theme = themeIn as? NowChatThemeColors
            ?: return

        nowChat.setCustomThemeColors(theme)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must run before super.onCreate so injected fields exist when the base class
        // and restored fragments are created; without NowChat initialized the injector is absent,
        // so this fails fast instead of crashing on an uninitialized lateinit later.
        check(NowChat.isInitialized()) { "NowChat must be initialized" }
        NowChat.getInjector()?.inject(this)
        super.onCreate(savedInstanceState)

        // Custom theme colors from the intent are applied before the status bar and toolbar are
        // themed, so those pick up the override rather than the default colors.
        configureThemeFromIntent()
        themingManager.themeStatusBar(window)

        chatAndroidViewModel = ViewModelProvider(this, viewModelFactory)[ChatAndroidViewModel::class.java]
        binding = ActivityChatBinding.inflate(layoutInflater)
        binding.composeView.setContent {
            // The sheet's layer lies over the whole chat: it shows only while a sheet is open or moving, so that it
            // does not stand over the chat's controls the rest of the time.
            val sheetShown = chatAndroidViewModel.sheetState.isVisible || chatAndroidViewModel.sheetState.targetValue != ModalBottomSheetValue.Hidden
            SideEffect { binding.composeView.visibility = if (sheetShown) View.VISIBLE else View.INVISIBLE }
            FullScreenModalBottomSheet(
                title = chatAndroidViewModel.sheetTitle.value,
                sheetState = chatAndroidViewModel.sheetState,
                themeColorSupplier = themeColorSupplier,
                sheetContent = chatAndroidViewModel.sheetContent.value
            )
        }
        setContentView(binding.root)

        // FLAG_SECURE is set after setContentView and before any content is shown, so the window
        // is excluded from screenshots and the recents thumbnail from its first frame.
        protectWindowContentIfSecurityPolicyEnabled()
        setupAppBar()

        chatAndroidViewModel.currentChatStateLiveData.observe(this) { state ->
            handleCurrentChatStateUpdate(state)
        }

        chatAndroidViewModel.menuItemsLiveData.observe(this) {
            // When the activity menu is disabled, menu item changes are ignored entirely, so the
            // toolbar is not rebuilt on every update.
            if (!chatAndroidViewModel.enableActivityMenu) {
                return@observe
            }

            setupAppBar()
            invalidateOptionsMenu()
        }

        val exitChat = chatAndroidViewModel.exitChatSingleLiveEvent
        exitChat.observe(this) {
            val intent = Intent().apply {
                putExtra(CHAT_ERROR_CODE, it.code)
            }

            // RESULT_CANCELED plus the exit code in CHAT_ERROR_CODE lets the caller recover the
            // reason via exitCodeFromActivityResultIntent.
            setResult(RESULT_CANCELED, intent)
            nowChat.nowChatCallback.onExit(it)
            errorExitReported = true
            NowChatLog.d("Finishing ChatActivity on SingleLiveEvent")
            finish()
        }

        chatAndroidViewModel.fileUploadIntentData.observe(this) {
            it?.let { actionType ->
                startActivityForController(actionType.intent, actionType.requestCode, actionType.onResult)
                // Clearing the value after launching keeps the same intent from being started
                // again when the observer re-attaches, for example after rotation.
                chatAndroidViewModel.fileUploadIntentData.value = null
            }
        }

        chatAndroidViewModel.fileUploadUIActionData.observe(this) {
            when (it) {
                FileUploadUIAction.SHOW_ACTION_BLOCKED_BY_POLICY -> showActionBlockedByPolicySnackBar()
                FileUploadUIAction.SHOW_SERVER_DENIED_FILE_MESSAGE,
                FileUploadUIAction.INTERNAL_FILE_ERROR,
                FileUploadUIAction.SHOW_FILENAME_ERROR -> showFileSelectionError()
                else -> Unit
            }
        }

        setUpOptionMenuObservables()
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    private fun protectWindowContentIfSecurityPolicyEnabled() {
        if (nowChat.isBlurUiInBackgroundEnabled) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
    }

    override val themeManager
        get() = themingManager

    private fun handleCurrentChatStateUpdate(state: ChatState?) {
        // Repeated emissions of the same state are dropped, so the toolbar is not rebuilt and the
        // error dialog is not re-checked for no change.
        if (currentChatState == state) {
            return
        }

        currentChatState = state

        when (state) {
            ChatState.LIVE_AGENT_CHAT, ChatState.NO_ACTIVE_CHAT -> updateToolbar()
            else -> Unit
        }

        if (state == ChatState.ERROR) {
            // Looking the dialog up by tag keeps a second error dialog from stacking when ERROR is
            // reached again or the activity is recreated with the dialog restored.
            val existingFragment = supportFragmentManager.findFragmentByTag(ERROR_DIALOG_FRAGMENT_TAG) as? DialogFragment
            if (existingFragment == null) {
                ErrorDialogFragment().show(supportFragmentManager, ERROR_DIALOG_FRAGMENT_TAG)
            }
        }
    }

    /**
     * Sets up the app bar and its up drawable. The up button is only enabled when the activity
     * is not the root of its task. It also loads the drawable used while the long click menu is active.
     */
    private fun setupAppBar() {
        binding.toolbar.accessibilityTraversalAfter = R.id.root
        setSupportActionBar(binding.toolbar)

        // The up arrow is shown only when another activity of the task sits below this one; as the
        // task root there is nothing to go back to.
        if (!isTaskRoot) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        defaultUpDrawable = upDrawable
        longClickCancelDrawable = AppCompatResources.getDrawable(this, R.drawable.ic_va_close)

        defaultUpDrawable?.let {
            supportActionBar?.setHomeAsUpIndicator(it)
        }

        supportActionBar?.setDisplayShowTitleEnabled(false)
        // Stops the first toolbar child from taking default focus, so focus does not land on the
        // navigation button when the screen opens.
        binding.toolbar.getChildAt(0)?.isFocusedByDefault = false
        updateToolbar()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The long click menu manager gets first chance at the menu; the normal chat menu is
        // inflated only when it declines and the activity menu is enabled.
        if (chatAndroidViewModel.enableActivityMenu &&
            !longClickMenuManager.onCreateOptionsMenu(this, menu, defaultUpDrawable, longClickCancelDrawable)
        ) {
            menuInflater.inflate(R.menu.chat_activity_menu, menu)
            this.chatOptionsMenu = menu
        }

        themingManager.themeToolbar(binding.toolbar)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        super.onPrepareOptionsMenu(menu)
        // The menu reference is refreshed on every prepare because invalidateOptionsMenu can hand
        // over a new Menu instance, and later observers write into chatOptionsMenu.
        this.chatOptionsMenu = menu
        chatAndroidViewModel.onMenuOptionClicked(currentChatState)
        prepareStartTopIcon(menu)
        prepareHistoryTopIcon(menu)

        return true
    }

    /**
     * Updates the badge that shows [badgeItemCount].  Sets it to "9+" if more than 9.
     * If 0 or less then hides it.
     */
    private fun updateBadgeCount(badgeItemCount: Int) {
        badgeCountTextView?.apply {
            if (badgeItemCount <= 0) {
                visibility = View.GONE
            } else {
                // Counts above 9 collapse to "9+", so 12 shows as "9+" and 7 shows as "7".
                text = if (badgeItemCount > 9) "9+" else badgeItemCount.toString()
                visibility = View.VISIBLE
            }
        }
    }

    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Back first unwinds fragments pushed onto the back stack, such as chat history, and
            // rebuilds the app bar for the screen below, without leaving the chat.
            if (supportFragmentManager.backStackEntryCount > 0) {
                supportFragmentManager.popBackStack()
                setupAppBar()
                return
            }

            val currentChatStateIsNoActiveChat = chatAndroidViewModel.currentChatStateLiveData.value == ChatState.NO_ACTIVE_CHAT

            val chatConfig = nowChat.nowChatCallback.provideChatConfiguration()
            // The conversation is ended on exit only when configured and a chat is active; with
            // NO_ACTIVE_CHAT there is nothing to end.
            val endConversationOnExit = chatConfig
                ?.conversationOptions
                ?.contains(ChatConfiguration.ConversationOption.END_CONVERSATION_ON_EXIT) ?: false &&
                !currentChatStateIsNoActiveChat

            // A configured close prompt takes over: the prompt decides whether to end the
            // conversation and finish, so back returns here without finishing.
            chatConfig?.closePrompt?.let {
                showChatClosePrompt(it, endConversationOnExit)
                return
            }

            if (endConversationOnExit) {
                uiInteractionHandler.endConversation()
            }

            setResult(RESULT_OK)
            NowChatLog.d("Finishing ChatActivity on back pressed")
            finish()
        }
    }

    override fun onDestroy() {
        // Exit tracking runs only when the activity is finishing, and the UserExit callback is
        // skipped when the error exit path already reported its own code.
        if (isFinishing) {
            nowChat.nowChatCallback.trackAnalyticsEvent(TrackEvent.CHAT_EXIT)
            if (!errorExitReported) {
                nowChat.nowChatCallback.onExit(NowChatExitCode.UserExit)
            }
        }
        super.onDestroy()
        compositeDisposable.dispose()
    }

    private fun showChatClosePrompt(prompt: ChatConfiguration.ClosePrompt, endConversationOnExit: Boolean) {
        val chatClosePromptFragment = ChatClosePromptDialogFragment().apply {
            onYesSelectedCallback = {
                if (endConversationOnExit) {
                    uiInteractionHandler.endConversation()
                }
                NowChatLog.d("Finishing ChatActivity on chat close prompt")
                finish()
            }
        }
        // Missing header or decline title become empty strings, while message and accept title are
        // passed as given.
        chatClosePromptFragment.header = prompt.header ?: ""
        chatClosePromptFragment.message = prompt.message
        chatClosePromptFragment.positiveButton = prompt.acceptButtonTitle
        chatClosePromptFragment.negativeButton = prompt.declineButtonTitle ?: ""
        chatClosePromptFragment.show(supportFragmentManager, CHAT_CLOSE_PROMPT_FRAGMENT_TAG)
    }

    internal fun onToolbarItemSelected(item: MenuItem) {
        if (longClickMenuManager.onOptionsItemSelected(this, item)) {
            return
        }

        when (item.itemId) {
            R.id.contact_support_menu_item -> when (nowChat.nowChatCallback) {
                else -> {
                    nowChat.nowChatCallback.trackAnalyticsEvent(TrackEvent.CHAT_CONTACT_SUPPORT)
                    ContactSupportDialogFragment().show(supportFragmentManager, CONTACT_SUPPORT_FRAGMENT_TAG)
                }
            }

            R.id.conversation_action_menu_item -> {
                nowChat.nowChatCallback.trackAnalyticsEvent(TrackEvent.VIRTUAL_AGENT_CHAT_STARTED_INSIDE_VA)
                // In NASS LLM mode a new conversation starts directly, without the no-active-chat
                // check or the warning dialog.
                val isNaasMode = nassLlmModeProvider.get()

                if (isNaasMode) {
                    chatAndroidViewModel.startNewConversationNASS()
                } else if (currentChatState == ChatState.NO_ACTIVE_CHAT) {
                    if (!chatAndroidViewModel.isNewConversationDisabledByChatConfiguration()) {
                        chatAndroidViewModel.onConversationMenuButtonSelected()
                        // With no active chat the conversation is ended right after requesting a
                        // new one, without asking the user.
                        uiInteractionHandler.endConversation()
                    }
                } else {
                    val startNewConversationFragment = StartNewConversationWarningDialogFragment().apply {
                        setOnYesSelectedCallback(chatAndroidViewModel::onConversationMenuButtonSelected)
                    }
                    // The force flag is set before the warning is shown, so it is already set
                    // whether or not the user confirms.
                    chatAndroidViewModel.setForceNewConversationFlag(true)
                    startNewConversationFragment.show(supportFragmentManager, START_CONVERSATION_FRAGMENT_TAG)
                }
            }

            R.id.conversation_history_menu_item -> {
                nowChat.nowChatCallback.trackAnalyticsEvent(TrackEvent.VIRTUAL_AGENT_CHAT_HISTORY_TAPPED)
                val fragment = supportFragmentManager.findFragmentById(R.id.fragment_holder)
                // Opening history while it is already on top would stack a second copy on the back
                // stack.
                if (fragment is ChatHistoryFragment) {
                    return
                }
                openChatHistoryFragment()
            }

            // Contact menu items are added with the ContactType ordinal as their item id, so these
            // branches match those dynamic items; a failed action shows a toast.
            ContactType.Email.ordinal -> if (!chatAndroidViewModel.sendEmail(item.toString())) {
                Toast.makeText(this, getString(R.string.err_no_email_available), Toast.LENGTH_SHORT).show()
            }
            ContactType.Chat.ordinal -> {
                nowChat.nowChatCallback.trackAnalyticsEvent(TrackEvent.CHAT_CONTACT_SUPPORT)
                uiInteractionHandler.startLiveAgentChat()
            }
            ContactType.Phone.ordinal -> if (!chatAndroidViewModel.openPhone(item.toString())) {
                Toast.makeText(this, getString(R.string.err_no_number_available), Toast.LENGTH_SHORT).show()
            }
            ContactType.Link.ordinal -> if (!chatAndroidViewModel.openMenuLink(item.toString())) {
                Toast.makeText(this, getString(R.string.err_no_number_available), Toast.LENGTH_SHORT).show()
            }
        }
    }

    private fun openChatHistoryFragment() {
        val fragmentManager =
            supportFragmentManager.beginTransaction().add(R.id.fragment_holder, ChatHistoryFragment())
        // The chat under the history is hidden while the history shows (back shows it again), so that neither a finger nor a screen
        // reader reaches the chat's controls through the history.
        activeFragment?.let { fragmentManager.hide(it) }
        // Adding to the back stack lets back and the up button pop history through
        // onBackPressedCallback.
        fragmentManager.addToBackStack(null)
        fragmentManager.commit()
    }

    private fun prepareHistoryTopIcon(menu: Menu) {
        menu.findItem(R.id.conversation_history_menu_item)?.apply {
            val activeFragment = activeFragment
            val isOnChatHistoryScreen = (activeFragment as? ChatHistoryFragment) != null
            val isNassLlmModeEnabled = nassLlmModeProvider.get()
            val isVisible = isNassLlmModeEnabled &&
                !chatAndroidViewModel.isNewConversationDisabledByChatConfiguration() &&
                !isOnChatHistoryScreen
            this.isVisible = isVisible
            // The action view layout is inflated on every prepare, so the history button and badge
            // views are looked up again each time rather than kept from before.
            setActionView(R.layout.mac_menu_icon)
            setActionView(actionView)

            historyIcon = actionView?.findViewById(R.id.history_button)
            historyIcon?.contentDescription = title

            badgeCountTextView = actionView?.findViewById(R.id.badge_count)

            ContextCompat.getDrawable(this@ChatActivity, R.drawable.ic_history)?.let {
                themingManager.themeToolbarButtonIcon(it)
                icon = it
            }

            historyIcon?.setOnClickListener { onToolbarItemSelected(this) }

            // The stored count is reapplied because the badge view was just recreated and would
            // otherwise show its layout default.
            updateBadgeCount(badgeItemCount)
        }
    }

    private fun prepareStartTopIcon(menu: Menu) {
        //this is used to disable / enable start icon.
        val startConversationMenuItem = menu.findItem(R.id.conversation_action_menu_item)
        startConversationMenuItem?.isEnabled = true
        // The observer is replaced each time the menu is prepared; the start item is disabled while
        // an unhidden topic picker is the last conversation item, and a rich control as the last
        // item stops the UI render trace.
        chatAndroidViewModel.lastConversationItemLiveData.removeObservers(this)
        chatAndroidViewModel.lastConversationItemLiveData.observe(this) { item ->
            val isTopicPickerButtonVisible = item?.type == MessageType.TOPIC_PICKER_MESSAGE && !item.isHidden
            startConversationMenuItem?.isEnabled = !isTopicPickerButtonVisible
            // Alpha 255 is fully opaque and 128 about half, dimming the icon when it is disabled.
            startConversationMenuItem?.icon?.alpha =
                if (startConversationMenuItem.isEnabled) ENABLED_ALPHA_VALUE else DISABLED_ALPHA_VALUE

            if (item?.type?.controlType is RichControl) {
                val vaUiRenderTimeAfterResponseTrace = FirebaseTrace.VaUIRenderTimeAfterResponse
                nowChat.nowChatCallback.stopFirebaseTracing(
                    vaUiRenderTimeAfterResponseTrace.traceName,
                    vaUiRenderTimeAfterResponseTrace.isApi,
                    true
                )
            }
        }

        startConversationMenuItem?.also {
            it.isVisible = !chatAndroidViewModel.isNewConversationDisabledByChatConfiguration()
            ContextCompat.getDrawable(this, R.drawable.ic_plus_circle)?.let { drawable ->
                themingManager.themeToolbarButtonIcon(drawable)
                it.icon = drawable
                // The freshly themed icon needs its alpha set again to match the current enabled
                // state.
                it.icon?.alpha = if (it.isEnabled) ENABLED_ALPHA_VALUE else DISABLED_ALPHA_VALUE
            }
        }
    }

    private fun setUpOptionMenuObservables() {
        //title
        chatAndroidViewModel.toolbarTitle.observe(this) {
            binding.titleTextView.text = it
        }

        //badge count
        chatAndroidViewModel.unreadCount.observe(this) { unreadCount ->
            badgeItemCount = unreadCount
            updateBadgeCount(badgeItemCount)
        }

        chatAndroidViewModel.supportQueueActionMessageLiveData.observe(this) {
            // The subscription is held in compositeDisposable so it is disposed in onDestroy.
            compositeDisposable.add(
                contactSupportManager.updateSupportQueue(it)
                    .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(
                        { NowChatLog.d("Updated menu with support queue from system action") },
                        { RxUtils.handleError(it) }
                    )
            )
        }

        //contact support
        chatAndroidViewModel.liveAgentChatStateLiveData.observe(this) {
            when (it) {
                is ChatAndroidViewModel.LiveAgentChatState.Enabled -> {
                    if (it.isNewMenu) {
                        // Enabled and Disabled under the new menu both rebuild the contact group;
                        // only Disabled also hides the single contact support item.
                        removeMenuGroup(it)
                    } else {
                        chatOptionsMenu?.findItem(R.id.contact_support_menu_item)?.isVisible = true
                    }
                }

                is ChatAndroidViewModel.LiveAgentChatState.Disabled -> {
                    if (it.isNewMenu) {
                        chatOptionsMenu?.findItem(R.id.contact_support_menu_item)?.isVisible = false
                        removeMenuGroup(it)
                    } else {
                        chatOptionsMenu?.findItem(R.id.contact_support_menu_item)?.isVisible = true
                    }
                }
            }
        }

        //feedback result
        feedbackUiHandler.feedbackResultObservable.subscribe(
            {
                when {
                    it.isSuccessful -> showSnackbar(R.string.feedback_success, Snackbar.LENGTH_LONG, Severity.SUCCESS)
                    else -> showSnackbar(R.string.feedback_error, Snackbar.LENGTH_LONG, Severity.ERROR)
                }
            },
            { RxUtils.handleError(it) }
        )
            .also { compositeDisposable.add(it) }
    }

    private fun updateToolbar() {
        binding.logoImageView.visibility = View.GONE

        themingManager.themeToolbar(binding.toolbar)
        invalidateOptionsMenu()
        // Toolbar clicks are throttled so a fast double tap cannot open the same dialog or start a
        // conversation twice.
        binding.toolbar.setThrottledMenuItemClick { onToolbarItemSelected(it) }
        AccessibilityHelper.setHeading(binding.titleTextView, true)
    }

    override fun onStart() {
        super.onStart()
        binding.toolbar.invalidateMenu()
        // The navigation icon is re-tinted on each start so it follows theme colors changed while
        // the activity was stopped.
        binding.toolbar.tintNavigationIcon(Color.parseColor(themeColorSupplier.backgroundSecondary))
        chatAndroidViewModel.getUnreadMessageCountToMac()
    }

    override fun onResume() {
        super.onResume()
        nowChat.nowChatCallback.onVisible()
    }

    override fun onStop() {
        super.onStop()
        // Polling the unread count immediately on stop keeps the count outside the chat current
        // after leaving.
        nowChat.unreadMessageCountPoller.pollImmediate()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            longClickMenuManager.onOptionsItemSelected(this, item) -> true
            item.itemId == android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The stored callback is removed as it runs, so each request code is answered once.
        chatAndroidViewModel.startActivityRequestMap.remove(requestCode)?.invoke(
            requestCode, resultCode, data
        )
        // Results whose code is one of ControlRequestCodes were meant for a control and are not
        // passed to super.
        if (ControlRequestCodes.values().map { it.value }.contains(requestCode)) {
            return
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun startActivityForController(
        intent: Intent,
        requestCode: Int,
        func: (requestCode: Int, resultCode: Int, data: Intent?) -> Unit
    ) {
        val chooser = intent.resolveActivity(packageManager)
        // With no activity to handle the intent, the callback gets RESULT_CANCELED at once instead
        // of a launch that would throw.
        if (chooser == null) {
            func.invoke(requestCode, RESULT_CANCELED, null)
        } else {
            startActivityForResult(intent, requestCode)
            // The callback lives in the view model so it survives recreation while the launched
            // activity is on top.
            chatAndroidViewModel.startActivityRequestMap.put(requestCode, func)
        }
    }

    @Suppress("unused")
    private fun showFileSelectionError() {
        showSnackbar(R.string.file_selection_error, Snackbar.LENGTH_INDEFINITE)
    }

    @Suppress("unused")
    private fun showActionBlockedByPolicySnackBar() {
        showSnackbar(R.string.action_blocked_message, Snackbar.LENGTH_INDEFINITE)
    }

    private fun showSnackbar(
        @StringRes messsageRes: Int,
        duration: Int,
        snackbarStyle: Severity = Severity.ERROR
    ) {
        val container = requireViewById<FrameLayout>(R.id.fragment_holder)
        // The host app may show the snackbar itself; the built-in snackbar is used only when it
        // returns false.
        if (!nowChat.nowChatCallback.showSnackbar(container, getString(messsageRes), duration, snackbarStyle)) {
            SnackbarBuilder.createFromTheme(
                messsageRes,
                duration,
                snackbarStyle,
                themingManager.themeColorSupplier.snackbarColorProvider
            )
                .setDefaultAction(R.string.dismiss) { it.dismiss() }
                .show(container)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // location permission request
            1 -> {
                // An empty result array means the request was interrupted and counts as denied;
                // fine location must be granted for true to be posted, otherwise nothing is
                // posted.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
                        PackageManager.PERMISSION_GRANTED
                    ) {
                        permissionLiveData.postValue(true)
                    }
                } else {
                    permissionLiveData.postValue(false)
                }
            }

            else -> {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
            }
        }
    }

    /**
     * In order to remove or modify a group, you need to remove the group and re-add.
     * So when we add a new contactMenu item, we'll add to this group.
     * When we change to hide or show the contactMenu, we need to reset this group.
     */
    private fun removeMenuGroup(chatState: ChatAndroidViewModel.LiveAgentChatState) {
        // 2021 is the group id of the contact menu items
        chatOptionsMenu?.removeGroup(2021)

        // The group is always removed first, so when the menu is disabled or long click is active
        // the contact items stay removed rather than stale.
        if (!chatAndroidViewModel.enableActivityMenu || longClickMenuManager.isLongClickActive()) {
            return
        }

        chatState.contactMenuSettings?.contactMenu?.forEach {
            // Items that are not visible or lack order or type are skipped, so the order and type
            // non-null assertions below hold.
            if (it.visible != true || it.order == null || it.type == null) return@forEach
            when (it.type) {
                null, ContactType.Unknown -> NowChatLog.d(
                    "Contact Menu item has null or unknown type label: ${it.label}, value: ${it.value}"
                )
                // The ordinal of the type becomes the item id, which is how onToolbarItemSelected
                // tells the contact actions apart; menu order comes from the item's order field.
                ContactType.Phone, ContactType.Email -> chatOptionsMenu?.add(
                    2021, it.type!!.ordinal, it.order!!,
                    it.label.themeAsTextPrimary(themingManager)
                )
                ContactType.Text -> chatOptionsMenu?.add(
                    2021, it.type!!.ordinal, it.order!!,
                    it.value.themeAsTextPrimary(themingManager)
                )
                ContactType.Link -> {
                    val value = it.value
                    // Link items are added only with a valid URL; others are dropped silently.
                    if (value != null && URLUtil.isValidUrl(value)) {
                        val label = SpannableString(it.label)
                            .also {
                                themingManager.themeLinkOptionsMenu(it, it.length, this)
                            }
                        chatOptionsMenu?.add(
                            2021, it.type!!.ordinal, it.order!!, label
                        )
                    }
                }
                ContactType.Chat -> {
                    val isEnabled = chatState is ChatAndroidViewModel.LiveAgentChatState.Enabled
                    if (isEnabled) {
                        val text = it.label + " " + chatState.title
                        chatOptionsMenu?.add(
                            2021, it.type!!.ordinal, it.order!!,
                            text.themeAsTextPrimary(themingManager)
                        )
                    } else {
                        chatOptionsMenu?.add(
                            2021, it.type!!.ordinal, it.order!!,
                            getString(R.string.live_agent_no_agent_available).themeAsTextPrimary(themingManager)
                        )
                    }

                    val liveAgentChatMenuItem = chatOptionsMenu?.findItem(ContactType.Chat.ordinal)
                        ?: return@forEach
                    liveAgentChatMenuItem.isEnabled = isEnabled
                }
                ContactType.Icon -> NowChatLog.d("Contact Menu Item type Icon is not supported - ignoring")
            }
        }
    }

    companion object {
        private const val CHAT_REQUEST_CODE = 46366
        private const val INITIAL_MESSAGE_SIZE = 3
        private const val THEME_KEY = "theme"

        const val CHAT_ERROR_CODE = "ChatErrorCode"

        @JvmStatic
        fun isChatActivityRequestCode(requestCode: Int): Boolean {
            // Lets a caller's onActivityResult recognize the result of a chat started through
            // start with an Activity.
            return requestCode == CHAT_REQUEST_CODE
        }

        @JvmStatic
        fun start(context: Context) {
            val intent = buildIntent(context)
            when (context) {
                is Activity -> context.startActivityForResult(intent, CHAT_REQUEST_CODE)
                else -> context.startActivity(intent)
            }
        }

        @JvmStatic
        fun buildIntent(context: Context, theme: NowChatThemeColors? = null): Intent {
            return Intent(context, ChatActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                .apply {
                    theme?.let {
                        putExtra(THEME_KEY, it)
                    }
                }
        }

        @JvmStatic
        fun exitCodeFromActivityResultIntent(intent: Intent?): NowChatExitCode {
            // A missing intent or extras gives null, and a missing key in present extras reads as
            // 0; both go to NowChatExitCode.fromInt.
            val intExitCode: Int? = when {
                intent == null -> null
                else -> intent.extras?.getInt(CHAT_ERROR_CODE)
            }

            return NowChatExitCode.fromInt(intExitCode)
        }

        private const val CHAT_CLOSE_PROMPT_FRAGMENT_TAG = "chat_close_prompt_fragment"
        private const val CONTACT_SUPPORT_FRAGMENT_TAG = "contact_support_fragment"
        private const val START_CONVERSATION_FRAGMENT_TAG = "start_conversation_fragment"
        private const val ERROR_DIALOG_FRAGMENT_TAG = "error_dialog"
        private const val doubleDigit = "9+"
        private const val DISABLED_ALPHA_VALUE = 128
        private const val ENABLED_ALPHA_VALUE = 255
    }
}
