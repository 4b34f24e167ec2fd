/*
 * Shapes what accessibility services read from views by installing AccessibilityDelegateCompat
 * instances, and sends announcement events. Most setters follow one path: build a delegate, run
 * its onInitializeAccessibilityNodeInfo once on a node from getNodeInfo, then install it with
 * ViewCompat.setAccessibilityDelegate so it runs again each time the node is rebuilt. A view holds
 * one delegate, so each setter replaces whatever an earlier call installed, and
 * removeDisabledState clears it. The rest checks for spoken-feedback services, flattens
 * LinearSGVView trees to text and swaps substrings taken from string resources.
 */
package app.upload2

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.accessibility.AccessibilityNodeProviderCompat
import app.core2.StringIds
import com.zennetec.sdk.mam.ui.views.EditText
import com.zennetec.sdk.rest.models.general.MediaModel
import com.zennetec.sdk.rest.models.sgv.cells.TextValueCell
import com.zennetec.sdk.ui.sgv.views.LinearSGVView
import com.zennetec.sdk.ui.sgv.views.SgvTextView

object AccessibilityHelper {
    /**
     * Runs applyFunc on the node info after the default setup, so callers can add to or override
     * any field. When performAction is null, actions fall through to the default handling; when it
     * is given, its result alone decides and the default handling is not called.
     */
    private class ActionDelegate(private val applyFunc: (AccessibilityNodeInfoCompat) -> Unit, private val performAction: ((View, Int, Bundle?) -> Boolean)?) : AccessibilityDelegateCompat()
    {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            info.run(applyFunc)
        }

        override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
            return performAction?.invoke(host, action, args) ?: super.performAccessibilityAction(host, action, args)
        }
    }

    /**
     * Prefixes the node text with newString: for newString "Amount" and field text "12", the node
     * text becomes "Amount 12". The host must be the imported EditText type, or the cast throws.
     */
    private class TextEchoDelegate(private val newString: String) : AccessibilityDelegateCompat() {

        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            val hostText = (host as EditText).text
            val newText = "$newString $hostText"
            info.text = newText
        }
    }

    /**
     * Only adds the accessibility-focus action; applyDefaultActionDelegate installs it and then
     * sends a selected event.
     */
    private class DefaultActionDelegate : AccessibilityDelegateCompat() {

        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)

            // Add the accessibility focus action to the node info
            info.addAction(AccessibilityNodeInfoCompat.ACTION_ACCESSIBILITY_FOCUS)
        }

    }

    private class CheckableDelegate(private val isChecked: Boolean) : AccessibilityDelegateCompat()
    {
        override fun onInitializeAccessibilityNodeInfo(host: View, info:
        AccessibilityNodeInfoCompat)
        {
            super.onInitializeAccessibilityNodeInfo(host, info)
            // The view is always reported as checkable; the checked flag follows isChecked.
            info.isCheckable = true
            info.isChecked = isChecked
            // An unchecked node carries no state description, so any text the default setup put
            // there is dropped; a checked node keeps it.
            if(!isChecked) info.stateDescription = null
        }
    }

    /**
     * Each null argument leaves the value the default setup produced; only given values are
     * overwritten.
     */
    private class RoleDelegate(private val roleDescription: String?, private val contentDescription: String?, private val hint:String?) : AccessibilityDelegateCompat()
    {
        override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
            super.onInitializeAccessibilityNodeInfo(host, info)
            roleDescription?.let { info.roleDescription = it }
            contentDescription?.let { info.contentDescription = it }
            hint?.let { info.hintText = it }
        }
    }

    /**
     * With a node provider, the view's id is passed as the virtual view id to create the node.
     * Without one, a fresh node is obtained and filled through ViewCompat, which runs whatever
     * delegate the view holds at that moment. The setters use this node only to run a new delegate
     * once before installing it.
     */
    fun View.getNodeInfo(): AccessibilityNodeInfoCompat?
    {
        val accessibilityNodeProvider: AccessibilityNodeProviderCompat? = ViewCompat.getAccessibilityNodeProvider(this)
        return if (accessibilityNodeProvider != null)
            accessibilityNodeProvider.createAccessibilityNodeInfo(this.id)
        else
            AccessibilityNodeInfoCompat.obtain()
            .also {
                ViewCompat.onInitializeAccessibilityNodeInfo(this, it)
            }
    }

    /**
     * Evaluates to null when no AccessibilityManager is available; otherwise stops the feedback
     * services are currently giving.
     */
    fun interruptAccessibility(context: Context) =
        (context.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager)?.interrupt()

    /**
     * A null view does nothing. The selected event is sent after the delegate is installed, so
     * services that query the view then see the added focus action.
     */
    fun applyDefaultActionDelegate(view: View?)
    {
        val defaultDelegate = DefaultActionDelegate()
        view?.getNodeInfo()?.let{ defaultDelegate.onInitializeAccessibilityNodeInfo(view, it) }
        view?.let{ ViewCompat.setAccessibilityDelegate(view, defaultDelegate) }
        view?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_SELECTED)
    }

    /**
     * The delegate replaces any earlier one on the view, and applyFunc runs on every later node
     * build, not only on this first call.
     */
    fun View.setActionDelegate(performAccessibilityAction: ((View, Int, Bundle?) -> Boolean)?=null, applyFunc: (AccessibilityNodeInfoCompat) -> Unit)
    {
        val actionDelegate = ActionDelegate(applyFunc, performAccessibilityAction)
        this.getNodeInfo()?.let{
            actionDelegate.onInitializeAccessibilityNodeInfo(this, it)
        }
        ViewCompat.setAccessibilityDelegate(this, actionDelegate)
    }

    /**
     * The block fills the node info each time it is built, with the node info as its receiver.
     */
    @JvmName("setViewAccessibilityNodeInfo")
    fun View.setAccessibilityNodeInfo(applyFunc: AccessibilityNodeInfoCompat.() -> Unit) = setActionDelegate(null, applyFunc)

    /**
     * Non-extension form of the same call. The JvmName above keeps the extension's JVM signature,
     * which takes the same View and block, from clashing with this one.
     */
    fun setAccessibilityNodeInfo(view: View, applyFunc: AccessibilityNodeInfoCompat.() -> Unit) = view.setAccessibilityNodeInfo(applyFunc)

    fun setEchoTextDelegate(editText: EditText, newString : String)
    {
        val echoTextDelegate = TextEchoDelegate(newString)
        editText.getNodeInfo()?.let{ echoTextDelegate.onInitializeAccessibilityNodeInfo(editText, it) }
        ViewCompat.setAccessibilityDelegate(editText, echoTextDelegate)
    }

    fun applyAccessibilityDescriptions(view: View, roleDescription: String?, contentDescription: String?, hint:String?)
    {
        val roleDelegate = RoleDelegate(roleDescription = roleDescription, contentDescription = contentDescription, hint = hint)
        view.getNodeInfo()?.let{ roleDelegate.onInitializeAccessibilityNodeInfo(view, it) }
        ViewCompat.setAccessibilityDelegate(view, roleDelegate)
    }

    fun setCheckableState(view: View, isChecked : Boolean)
    {
        val checkDelegate = CheckableDelegate(isChecked = isChecked)
        view.getNodeInfo()?.let{ checkDelegate.onInitializeAccessibilityNodeInfo(view, it) }
        ViewCompat.setAccessibilityDelegate(view, checkDelegate)
    }

    /**
     * Returns null only when manager is null; otherwise returns the given or newly obtained event,
     * even when nothing was sent. With accessibility off, the event comes back untouched. The text
     * is added to the event's existing text list, so passing the same event twice sends both
     * strings.
     */
    fun sendAnnouncementEvent(manager: AccessibilityManager?, text: String, packageName : String, event: AccessibilityEvent?) : AccessibilityEvent?
    {
        if (manager == null) return null
        val The = event ?: AccessibilityEvent.obtain()
        if (manager.isEnabled)
        {
            The.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
            // Give it a class name.
            The.className = AccessibilityHelper::class.java.name
            // And a package name.
            The.packageName = packageName

            // Only non-empty text is added and sent.
            if (text.isNotEmpty())
            {
                The.text.add(text)
                manager.sendAccessibilityEvent(The)
            }
        }
        return The
    }

    @JvmStatic
    fun announceText(manager: AccessibilityManager?, text: String, packageName: String)
    {
        // Always starts from a fresh event, so no earlier text is carried along; the returned
        // event is dropped.
        sendAnnouncementEvent(manager, text, packageName, null)
    }


    @JvmStatic
    fun getLayoutText(linearLayoutSGView: LinearSGVView) : String {
        // Flattens the layout to one string, recursing into nested LinearSGVView children in
        // place. Text views add their text plus a space; other views add their cell title with no
        // space. For children [text view "Hi", view titled "X", text view "Yo"], the result is "Hi
        // XYo ".
        val textList = StringBuilder("")

        for(view in linearLayoutSGView.getChildViews())
        {
            if(view is LinearSGVView)
            {
                textList.append(getLayoutText(view))
                continue
            }
            when(view is SgvTextView)
            {
                true -> {
                    val sgTextView = view
                    // A cell that is present is treated as a TextValueCell; a null rendered text
                    // becomes empty.
                    val renderedText = sgTextView.cell?.let{ (it as TextValueCell).getText(sgTextView.view.context) ?: "" }
                    // The view's own text is used only when the cell is null, because appending a
                    // non-null renderedText yields a non-null builder.
                    renderedText?.let { textList.append(it) } ?: sgTextView.view?.let{ textList.append(it.text) }
                    textList.append(" ")
                    continue
                }
                false -> {
                    // A null child or cell adds nothing.
                    val content = view?.cell?.title ?: ""
                    textList.append(content)
                }
            }
        }
        return textList.toString()
    }


    /**
     * Sets a content description with the proper verbiage as an indicator that the resource is a document or media
     * @param view
     * @param mediaModel
     */
    @JvmStatic
    fun setMediaContentDescription(view: View, mediaModel: MediaModel?)
    {
        // A null model leaves the view unchanged. A null type renders as "null" in the template,
        // and a null url or empty redirect renders as "empty", giving "<type>-cell-empty". The
        // view is then marked not important, so services do not report it even with the
        // description set.
        mediaModel?.let {
            val url = it.url
            val redirectURL = if (url?.redirectURL.isNullOrEmpty()) "empty" else url?.redirectURL

            view.contentDescription = "${it.type?.name}-cell-$redirectURL"
            view.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        }
    }



    /**
     * Sets the role description announced for the view
     * @param view
     * @param roleDescription
     */
    @JvmStatic
    fun setRoleDescription(view: View, roleDescription: String?)
    {
        setRoleAndContentDescription(view, roleDescription, null)
    }

    @JvmStatic
    fun setRoleAndContentDescription(view: View, roleDescription: String?, contentDescription: String?)
    {
        // Passes a null hint, so any hint from the default setup stays.
        applyAccessibilityDescriptions(view = view, roleDescription = roleDescription, contentDescription = contentDescription, hint = null)
    }

    @JvmStatic
    fun setSelectableAnnouncement(view: View, toAnnounce: String, selected: Boolean)
    {
        // The click action carries toAnnounce as its label, which services read as what a click
        // does; the node also reports the given selected state.
        val selectableDelegate = object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK.id, toAnnounce))
                info.isSelected = selected
            }
        }
        view.getNodeInfo()?.let{ selectableDelegate.onInitializeAccessibilityNodeInfo(view, it) }
        ViewCompat.setAccessibilityDelegate(view, selectableDelegate)
    }


    @JvmStatic
    fun setClickAnnouncement(view: View, toAnnounce: String)
    {
        // Same labelled click action as setSelectableAnnouncement, without touching the selected
        // state.
        val announceDelegate = object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK.id, toAnnounce))
            }
        }
        view.getNodeInfo()?.let{ announceDelegate.onInitializeAccessibilityNodeInfo(view, it) }

        ViewCompat.setAccessibilityDelegate(view, announceDelegate)
    }

    /**
     * Adds the click action to the view and, if given, a role description
     * @param view
     * @param roleDescription
     */
    @JvmStatic
    fun applyClickRole(view: View, roleDescription: String? = null)
    {
        // Adds the unlabelled click action; a null roleDescription keeps the default role.
        val clickDelegate = object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
                roleDescription?.let{ info.roleDescription = it }
            }
        }
        view.getNodeInfo()?.let{ clickDelegate.onInitializeAccessibilityNodeInfo(view, it) }
        ViewCompat.setAccessibilityDelegate(view, clickDelegate)
    }


    /**
     * Call this if you have decided to disable a view
     * @param view
     * @param disable
     */
    @JvmStatic
    fun applyDisabledState(
        view: View,
        disable: Boolean = false,
        hint: String? = null,
        roleDescription: String? = null
    )
    {
        val hiddenDelegate = object : AccessibilityDelegateCompat(){
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.run {
                    // add and then remove the click action so the node ends up without it
                    this.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
                    this.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
                    this.isClickable = false
                    // Enabled is the inverse of disable, so the default disable = false leaves the
                    // node enabled but still without the click action.
                    this.isEnabled = (disable == false)
                    // The hint is set even when it is null, which clears any default hint.
                    this.hintText = hint
                    roleDescription?.let{ this.roleDescription = it }

                }
            }
        }

        view.getNodeInfo()?.let{ hiddenDelegate.onInitializeAccessibilityNodeInfo(view, it) }
        ViewCompat.setAccessibilityDelegate(view, hiddenDelegate)


    }

    /**
     * Disables the view for accessibility with the given hint, keeping its role.
     */
    @JvmStatic
    fun setDisabledState(view: View, disable: Boolean, hint: String?) = applyDisabledState(view, disable, hint)

    /**
     * Drops the delegate set by [applyDisabledState], so the view is announced as a plain enabled view again.
     */
    @JvmStatic
    fun removeDisabledState(view: View) = ViewCompat.setAccessibilityDelegate(view, null)

    /**
     * Helper to mark the children of a view group to be no long important for accessibility
     * @param view the view group with children you want to mark not important for accessibility
     */
    @JvmStatic
    fun markChildrenNotImportant(view: View?) {
        // Only descendants are changed; the group itself keeps its setting. Recursion reaches
        // every level, and the children of a heading are still marked.
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                // headings stay important for accessibility
                if (!child.isAccessibilityHeading())
                    ViewCompat.setImportantForAccessibility(child,
                        ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_NO)
                if (child is ViewGroup)
                    markChildrenNotImportant(child)
            }
        }
    }

    /**
     * Returns true if there are accessibility services enabled
     * @param context
     * @return true if there are accessibility services enabled
     */
    @JvmStatic
    fun isAccessibilityServiceEnabled(context: Context) : Boolean
    {
        // Negation of the check below, so it too counts only spoken-feedback services.
        return !isNoAccessibilityServiceEnabled(context)
    }

    @JvmStatic
    fun isNoAccessibilityServiceEnabled(context: Context) : Boolean
    {
        val accessibilityManager =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

        // A null list and an empty list both count as no spoken-feedback service.
        return accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_SPOKEN)
            .isNullOrEmpty()
    }

    /**
     * For each resource pair, every occurrence of the key is replaced by the value, but only if
     * the passage does not yet contain that value. With a pair (A, B), "xAy" becomes "xBy", while
     * "xAyB" is left as is. Pairs are taken in insertion order, so an earlier replacement can
     * change the checks for later pairs.
     */
    fun localizeContentDescription(contentDescription: String, context: Context): String {
        var cleanedPassage = contentDescription

        val localizedSeparators = mutableMapOf(
            context.getString(StringIds.stringUpperN) to context.getString(StringIds.stringUpperO),
            context.getString(StringIds.stringUpperJ) to context.getString(StringIds.stringUpperK),
            context.getString(StringIds.stringUpperR) to context.getString(StringIds.stringUpperS),
            context.getString(StringIds.stringUpperT) to context.getString(StringIds.stringUpperU),
            context.getString(StringIds.stringUpperP) to context.getString(StringIds.stringUpperQ),
            context.getString(StringIds.stringUpperH) to context.getString(StringIds.stringUpperI),
            context.getString(StringIds.stringUpperL) to context.getString(StringIds.stringUpperM)
        )

        for((key, value) in localizedSeparators)
        {
            val occurrencesFound = cleanedPassage.contains(value)
            when{
                !occurrencesFound -> cleanedPassage = cleanedPassage.replace(key , value)
            }
        }

        return cleanedPassage
    }

    @JvmStatic
    fun announce(context: Context, textToAnnounce: String) {
        val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // Sent even when the text is empty, unlike sendAnnouncementEvent; with accessibility off
        // nothing is sent (the manager throws on the main thread then).
        if (!accessibilityManager.isEnabled) return
        val accessibilityEvent = AccessibilityEvent.obtain()
        accessibilityEvent.eventType = AccessibilityEvent.TYPE_ANNOUNCEMENT
        // The class name is the context's class, unlike sendAnnouncementEvent, which uses
        // AccessibilityHelper.
        accessibilityEvent.className = context::class.java.name
        accessibilityEvent.packageName = context.packageName
        accessibilityEvent.text.add(textToAnnounce)
        accessibilityManager.sendAccessibilityEvent(accessibilityEvent)
    }
}

/**
 * True when a spoken-feedback accessibility service is on.
 */
fun Context.isAccessibilityServiceEnabled(): Boolean = AccessibilityHelper.isAccessibilityServiceEnabled(this)

/**
 * Shows the dialog unless it is already showing.
 */
fun android.app.Dialog.display() {
    if (!isShowing) show()
}
