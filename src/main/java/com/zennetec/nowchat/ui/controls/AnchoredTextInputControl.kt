/*
 * Builds and runs a themed text-entry bar inside a parent ViewGroup, and reports what the user
 * types and sends as one RxJava stream. configure must run first: it inflates the layout, fills
 * the lateinit views, wires the listeners, and caches the stream that merges debounced edits with
 * send-button submissions. As the user types, input of three or more characters is matched against
 * topic titles from the repository, and the completed title appears in a suggestion view that a
 * tap copies into the field. inputMode is shared by the mic-button stream, the voice-mode methods
 * and updateTextInputVisibility, and inputModeChanged publishes the mode after each button toggle.
 */
package com.zennetec.nowchat.ui.controls

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.textChanges
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.R
import com.zennetec.nowchat.databinding.ControlTextInputBinding
import com.zennetec.nowchat.models.Topic
import com.zennetec.nowchat.network.ThemingManager
import com.zennetec.nowchat.repo.TopicCategoryRepo
import com.zennetec.nowchat.ui.viewmodeltransformers.TextInputTransformer
import com.zennetec.nowchat.utilities.KeyboardUtils
import com.zennetec.nowchat.utilities.TAG
import com.zennetec.nowchat.utilities.dpToPx

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.PublishSubject

import keyboard.KeyboardPolicy

import java.util.Locale
import java.util.concurrent.TimeUnit

class AnchoredTextInputControl(private val themingManager: ThemingManager, private val topicCategoryRepo: TopicCategoryRepo) {

    lateinit var editText: EditText
    /**
     * Cached result of configure, returned again while the same root is still attached to the same
     * parent.
     */
    var observable: Observable<TextInputControlResult>? = null
    /**
     * Root of the current binding, which configure compares with parentView to decide whether to
     * reuse the stream.
     */
    private var currentView: View? = null
    private var viewBinding: ControlTextInputBinding? = null
    lateinit var inputModeChangeButton: ImageView
    /**
     * Emits the mode reached after each tap on the input-mode button, VOICE or DEFAULT.
     */
    val inputModeChanged: PublishSubject<TextInputStatus> = PublishSubject.create<TextInputStatus>()
    /**
     * Titles searched for autocomplete, replaced whenever the repository LiveData delivers a new
     * list.
     */
    var topics: List<Topic> = emptyList()
    /**
     * Debounce window for typing, so a burst of keystrokes within 200 ms emits only the last text.
     */
    private val inputDelayMillis: Long = 200

    /**
     * One event from the control: live text while typing (submitted false) or a sent message
     * (submitted true).
     */
    data class TextInputControlResult(val text: String = "", val submitted: Boolean = false, val isSearching: Boolean = false)

    fun clear() {
        viewBinding?.editText?.text = null
    }

    enum class TextInputStatus {
        GONE,
        SEARCH_INPUT,
        DEFAULT,
        VOICE,
        DISABLED
    }

    /**
     * Starts as GONE and is changed by the voice-mode methods and updateTextInputVisibility.
     */
    var inputMode: TextInputStatus = TextInputStatus.GONE

    @SuppressLint("CheckResult")
    fun configure(parentView: ViewGroup, hintText: String? = null, showFileSelection: () -> Unit): Observable<TextInputControlResult> {
        // The cached stream is reused only when the current root is still attached as a child of
        // parentView. Otherwise a fresh binding is inflated and added to parentView.
        if ((currentView?.parent != null && currentView?.parent == parentView) && observable != null) {
            return observable!!
        }
        // rounded background with a transparent outline and a slight elevation
        val textInputBackgroundDrawable = MaterialShapeDrawable(ShapeAppearanceModel().toBuilder().setAllCorners(0, 24.dpToPx.toFloat()).build()).apply {
            setStroke(1f, ContextCompat.getColor(parentView.context, android.R.color.transparent))
            setFillColor(ColorStateList.valueOf(themingManager.backgroundPrimary))
            setElevation(2.dpToPx.toFloat())
        }

        viewBinding = ControlTextInputBinding.inflate(LayoutInflater.from(parentView.context), parentView, false)
        parentView.addView(viewBinding!!.root)
        currentView = viewBinding!!.root
        themingManager.themeBackground(viewBinding!!.root, ThemingManager.Companion.ViewBackgroundTheme.INPUT_BOX)
        viewBinding!!.apply {
            this@AnchoredTextInputControl.editText = editText
            inputContainer.background = textInputBackgroundDrawable
            // Topics are observed only when the view's context is a LifecycleOwner, and the
            // observation follows that owner's lifecycle; otherwise topics keeps its current list
            // and autocomplete finds nothing.
            val lifecycleOwner = root.context as? LifecycleOwner
            lifecycleOwner?.apply {
                val categoryListLiveData = topicCategoryRepo.topicListLiveData
                categoryListLiveData.observe(this) { list ->
                    topics = list
                }
            }
            hintText?.let {
                setHint(it)
            }
            themingManager.textPrimary?.let {
                editText.setTextColor(it)
            }
            themingManager.textTertiary?.let {
                editText.setHintTextColor(it)
            }
            val autoFill = textViewAutofill
            // The field takes focus on creation only when the keyboard policy allows showing the
            // keyboard automatically.
            if (KeyboardPolicy.allowsAutoKeyboard(editText.context)) {
                editText.requestFocus()
            }


            textLayout.setOnClickListener {
                editText.requestFocus()
                KeyboardUtils.showKeyboard(root.context, editText)
            }
            editText.addTextChangedListener(object : android.text.TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    /* Ignore event */
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    /* Ignore event */
                }

                override fun afterTextChanged(s: Editable?) {
                    // True only for non-null, non-empty text, so the send button is shown and
                    // enabled only while there is something to send.
                    val hasInput = !(s == null || s?.let { it.length == 0 } == true)
                    toggleSendMessageVisibility(hasInput)
                    // Suggestions start at three characters, matching the threshold in
                    // getAutoComplete; shorter input clears any earlier suggestion.
                    if (s.toString().length >= 3) {
                        var autoCompleteText = getAutoComplete(s.toString())
                        autoFill.text = autoCompleteText
                    } else {
                        autoFill.text = null
                    }
                }
            })
            editText.setOnClickListener {
                handleAutoFill(parentView.context, editText, autoFill)
            }
            // Losing focus hides the keyboard only under a policy that allows automatic keyboard
            // handling.
            editText.setOnFocusChangeListener { v, hasFocus ->
                if (!hasFocus && KeyboardPolicy.allowsAutoKeyboard(editText.context)) {
                    KeyboardUtils.hideKeyboard(editText)
                }
            }

            // Checked shows the text in plain form and unchecked masks it; the cursor is then put
            // back at the end so swapping the transformation does not move it.
            passwordToggle.setOnCheckedChangeListener { _, isChecked ->
                if (!isChecked) {
                    editText.transformationMethod = PasswordTransformationMethod.getInstance()
                } else {
                    editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
                }
                editText.setSelection(editText.length())
            }

            inputModeChangeButton = changeInputModeButton

            themingManager.themeButtonIcon(inputModeChangeButton.drawable)

            paperClip.setOnClickListener {
                showFileSelection()
            }

            themingManager.themeButtonIcon(sendMessage.drawable)

            val noticeColor = themingManager.textTertiary ?: ContextCompat.getColor(parentView.context, R.color.nowchat_text_input_font)
            noticeText.setTextColor(noticeColor)

            // The first map flips the mode, because the show methods set inputMode, and the second
            // map then publishes that new mode and hides the keyboard for voice or shows it for
            // typing when the policy allows.
            inputModeChangeButton.clicks().map {
                if (inputMode != TextInputStatus.VOICE) {
                    // Voice mode is switched on only while a root view exists.
                    currentView?.let {
                        showVoiceModeIsActive()
                    }
                } else {
                    showVoiceModeIsNotActive()
                }
                root
            }.map {
                inputModeChanged.onNext(inputMode)
                if (inputMode == TextInputStatus.VOICE) {
                    KeyboardUtils.hideKeyboard(editText)
                } else if (KeyboardPolicy.allowsAutoKeyboard(editText.context)) {
                    KeyboardUtils.showKeyboard(root.context, editText)
                }
            }.subscribeBy(
                onError = {
                    NowChatLog.e("${this@AnchoredTextInputControl.TAG}: Error when mic button clicked ${it.message}")
                },
                onNext = {

                    NowChatLog.d("${this@AnchoredTextInputControl.TAG}: Mic button clicked")

                }
            )

            editText.textDirection = View.TEXT_DIRECTION_FIRST_STRONG

            // Typing yields non-submitted results after the debounce, and each send click is
            // flattened into one submitted result carrying the field text read at click time.
            observable = editText.textChanges().debounce(inputDelayMillis, TimeUnit.MILLISECONDS).map { TextInputControlResult(it.toString(), false, false) }.mergeWith(sendMessage.clicks().flatMap {
                val message = editText.text.toString()
                createSendMessageEvent(message)
            })
            return observable!!
        }
    }

    private fun createSendMessageEvent(message: String): Observable<TextInputControlResult> {
        // The result captures the message before the field is cleared; clearing then fires a text
        // change, so a debounced empty, non-submitted result follows each send.
        val result = TextInputControlResult(message, submitted = true, isSearching = false)
        editText.setText(null) // clear immediately
        // This single-item stream is merged into the stream that configure stores and returns.
        return Observable.just(result)
    }

    /**
     * Case-insensitive prefix match over titles in list order, skipping null titles; the first
     * match wins, and an empty string means none. For "new" against ["Old", "News Today",
     * "Newer"], "News Today" is returned.
     */
    private fun getBestMatch(userInput: String, topics: List<Topic>): String {
        val bestMatches = mutableListOf<Topic>()
        topics.forEach { topic ->
            topic.title?.let { title ->
                if (title.lowercase(Locale.getDefault()).startsWith(userInput.lowercase(Locale.getDefault()))) {
                    bestMatches.add(topic)
                }
            }
        }

        return if (bestMatches.isNotEmpty()) {
            bestMatches[0].title
        } else {
            ""
        }
    }

    /**
     * A tap with a suggestion showing replaces the field content with the suggestion, and with
     * none it just focuses the field and shows the keyboard; either way the cursor ends up after
     * the last character.
     */
    private fun handleAutoFill(context: Context, editText: EditText, autoFill: TextView) {
        if (autoFill.text != "") {
            editText.setText(autoFill.text)

        } else {
            editText.requestFocus()
            KeyboardUtils.showKeyboard(context, editText)
        }
        editText.setSelection(editText.text.length)
    }

    /**
     * Keeps the user's own typed characters and appends the rest of the matched title. For "new"
     * and "News Today", the result is "new" + "s Today" = "news Today"; with no match or input
     * under three characters, it returns "".
     */
    fun getAutoComplete(userInput: String): String {
        var remainingTitleText = ""
        if (userInput.length >= 3) {
            val bestMatch = getBestMatch(userInput, topics)
            if (bestMatch.length >= 3) {
                remainingTitleText =
                    userInput + bestMatch.substring(userInput.length, bestMatch.length)
            }
        }
        return remainingTitleText
    }

    fun getText() = viewBinding?.editText?.text.toString()

    /**
     * The hint is also used as the content description, so screen readers announce it.
     */
    fun setHint(hint: String) {
        viewBinding?.apply {
            editText.apply {
                setHint(hint)
                contentDescription = hint
            }
        }
    }

    /**
     * An empty notice hides the notice and makes the spacer invisible, keeping its space, while a
     * non-empty notice shows the text and removes the spacer.
     */
    fun setNoticeText(notice: String) {
        viewBinding?.apply {
            noticeText.run {
                if (notice.isEmpty()) {
                    viewBinding?.bottomSpacer?.visibility = View.INVISIBLE
                    visibility = View.GONE
                } else {
                    text = notice
                    visibility = View.VISIBLE
                    viewBinding?.bottomSpacer?.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Relies on configure having set inputModeChangeButton.
     */
    fun showInputModeChangeButton(show: Boolean = true) {
        inputModeChangeButton.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Showing the paper clip also hides the input-mode button, but hiding the clip leaves that
     * button as it is.
     */
    fun showPaperClip(show: Boolean = true) {
        viewBinding?.apply {
            paperClip.run {
                themingManager.themeButtonIcon(paperClip.drawable)
                if (show) {
                    inputModeChangeButton.visibility = View.GONE
                }
                visibility = if (show) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Swaps the icon, tag and description to the keyboard button and hides the field but keeps its
     * layout space while voice input is used.
     */
    fun showVoiceModeIsActive() {
        viewBinding?.apply {
            changeInputModeButton.setImageDrawable(ContextCompat.getDrawable(root.context, R.drawable.ic_keyboard_dark_gray))
            changeInputModeButton.tag = root.resources.getString(R.string.keyboard_button)
            changeInputModeButton.contentDescription = root.resources.getString(R.string.keyboard_button)
            editText.visibility = View.INVISIBLE
            inputMode = TextInputStatus.VOICE
            themingManager.themeButtonIcon(inputModeChangeButton.drawable)
        }
    }

    /**
     * Restores the mic icon, tag and description, shows the field again and returns the mode to
     * DEFAULT.
     */
    fun showVoiceModeIsNotActive() {
        viewBinding?.apply {
            changeInputModeButton.setImageDrawable(ContextCompat.getDrawable(root.context, R.drawable.search_ic_mic_black_24dp))
            changeInputModeButton.tag = root.resources.getString(R.string.microphone_button)
            changeInputModeButton.contentDescription = root.resources.getString(R.string.microphone_button)
            editText.visibility = View.VISIBLE
            inputMode = TextInputStatus.DEFAULT
            themingManager.themeButtonIcon(inputModeChangeButton.drawable)
        }
    }

    /**
     * With no argument, the send button is hidden and disabled.
     */
    fun toggleSendMessageVisibility(isVisible: Boolean = false) {
        viewBinding?.apply {
            sendMessage?.run {
                visibility = if (isVisible) View.VISIBLE else View.GONE
                isEnabled = isVisible
            }
        }
    }

    /**
     * GONE hides the whole bar, DISABLED keeps it visible but stops editing, and every other
     * status shows an enabled field.
     */
    fun updateTextInputVisibility(textInputStatus: TextInputStatus) {
        inputMode = textInputStatus
        currentView?.visibility = if (textInputStatus == TextInputStatus.GONE) View.GONE else View.VISIBLE
        viewBinding?.editText?.isEnabled = textInputStatus != TextInputStatus.DISABLED
    }

    fun updateTextMaskVisibility(maskType: TextInputTransformer.MaskType) {
        // The toggle is reset to unchecked first, which makes its listener mask the text if it was
        // checked; the branch below then sets the final transformation.
        viewBinding?.passwordToggle?.isChecked = false
        if (maskType == TextInputTransformer.MaskType.SECURE) {
            viewBinding?.editText?.transformationMethod = PasswordTransformationMethod.getInstance()
            viewBinding?.passwordToggle?.visibility = View.VISIBLE
            // The toggle appears only for SECURE fields and is themed each time it is shown.
            viewBinding?.passwordToggle?.background?.let { themingManager.themeButtonIcon(it) }
        } else {
            viewBinding?.editText?.transformationMethod = HideReturnsTransformationMethod.getInstance()
            viewBinding?.passwordToggle?.visibility = View.GONE
        }
    }
}
