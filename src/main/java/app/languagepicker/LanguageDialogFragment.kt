/*
 * Shows a themed alert dialog that lists language tags as rows, each with a flag emoji derived
 * from the tag's region, the language's own display name and a marker on the current choice.
 * Callers build it with Factory.newInstance, which puts the tag list and current preference into
 * safeArguments and keeps the theme colours in a field. onAttach then copies the list and takes
 * the host context as listener if it implements LanguageSelectionListener. A row click reports
 * that row's tag, while cancelling or pressing the negative button reports the stored preference
 * again, or en-US when none was stored.
 */
package app.languagepicker

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.icu.util.ULocale
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import lt.CardBinding
import lt.ListBinding
import resources.Ids
import resources.Strings
import app.res.StyleIds2 as Styles
import app.safeargs.SafeArgsDialogFragment
import app.state.applyButtonTextColors
import app.state.applyTitleColor
import app.state.applyWindowBackground
import app.state.ThemeColors
import com.zennetec.analytics.internal.utils.StringUtils2
import app.util.setTextDirectionLocale

class LanguageDialogFragment : SafeArgsDialogFragment() {
    /**
     * Set only in onAttach and only when the host context implements the interface; otherwise
     * every report is dropped by the safe calls.
     */
    private var listener: Factory.LanguageSelectionListener? = null
    private var _recyclerView: RecyclerView? = null
    /**
     * Non-null view of _recyclerView that throws if read before onCreateDialog sets it or after
     * onDismiss clears it, so row click handlers rely on the dialog still being shown.
     */
    val recyclerView: RecyclerView
        get() = _recyclerView!!
    /**
     * Held only as a field, set by newInstance; when null, every theming step below is skipped and
     * default colours apply.
     */
    var themeColors: ThemeColors? = null
    /**
     * Filled in onAttach from the languages argument, falling back to an empty list, so it must
     * not be read before attach.
     */
    lateinit var supportedLanguageCodes: ArrayList<String>
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is Factory.LanguageSelectionListener) {
            listener = context
        }
        supportedLanguageCodes = safeArguments.getStringArrayList("languages") ?: ArrayList()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Cancelling by back press or an outside touch reports the preference the dialog opened
        // with, so the listener still gets an answer.
        listener?.onLanguageSelected(safeArguments.getString("currentlySelectedLanguage") ?: "en-US")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)

        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val binding = ListBinding.inflate(inflater)
        _recyclerView = binding.recyclerView
        recyclerView.adapter = LanguageAdapter()
        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        // The divider follows the layout manager's orientation, vertical by default; it is tinted
        // only when theme colours exist and the default drawable is non-null.
        val divider = DividerItemDecoration(context, layoutManager.orientation)
        themeColors?.let { colors ->
            val color = colors.dividerColor()
            divider.drawable?.apply { setTint(color) }
        }
        recyclerView.addItemDecoration(divider)

        themeColors?.let { colors ->
            val backgroundColor = colors.backgroundColor()
            binding.listContainer.setBackgroundColor(backgroundColor)
        }

        val dialog = AlertDialog.Builder(requireContext(), Styles.dialogTheme)
            .setTitle(getString(Strings.dialogTitle))
            .setView(binding.root)
            .setNegativeButton(getString(Strings.negativeButton)) { _, _ ->
                listener?.onLanguageSelected(safeArguments.getString("currentlySelectedLanguage") ?: "en-US",)
                dismiss()
            }
            .create()
        // Button colours are deferred until show, since AlertDialog buttons do not exist before
        // then.
        dialog.setOnShowListener {
            applyButtonTextColors(dialog, themeColors)
        }


        applyWindowBackground(dialog, themeColors)

        val title = getString(Strings.dialogTitle)
        applyTitleColor(dialog, title, themeColors)
        dialog.setTextDirectionLocale()

        return dialog
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // After this the recyclerView getter throws, so nothing may touch the list once the dialog
        // is gone.
        _recyclerView = null
    }

    /**
     * Returns an empty string for a blank code or any length other than two, which
     * onBindViewHolder treats as no flag.
     */
    fun toFlagEmoji(countryCode: String): String {
        if (StringUtils2.isBlank(countryCode) || countryCode.length != 2) {
            return ""
        }
        // Shift each ASCII letter to its regional indicator symbol
        val firstChar = Character.codePointAt(countryCode, 0) - 0x41 + 0x1F1E6
        // For US, 'U' is 0x55, giving 0x55 - 0x41 + 0x1F1E6 = 0x1F1FA, and 'S' gives 0x1F1F8; the
        // pair renders as one flag.
        val secondChar = Character.codePointAt(countryCode, 1) - 0x41 + 0x1F1E6
        // Both code points lie above U+FFFF, so each toChars call yields a surrogate pair and the
        // result is four UTF-16 chars long.
        return String(Character.toChars(firstChar)) + String(Character.toChars(secondChar))
    }

    inner class LanguageAdapter : RecyclerView.Adapter<LanguageViewHolder>() {
        override fun getItemCount(): Int {
            // Counts from the bundle rather than supportedLanguageCodes; both come from the same
            // languages argument.
            return safeArguments.getStringArrayList("languages")?.size ?: 0
        }

        override fun onBindViewHolder(viewHolder: LanguageViewHolder, position: Int) {
            // A position outside supportedLanguageCodes falls back to en-US instead of throwing.
            val lang = try {
                supportedLanguageCodes[position]
            } catch (_: Exception) {
                "en-US"
            }
            val locale = ULocale.forLanguageTag(lang)
            // The country is the region subtag, e.g. US for en-US; a tag with no region gives an
            // empty string and so no flag.
            val flag = toFlagEmoji(locale.country)
            if (StringUtils2.isBlank(flag)) {
                // INVISIBLE rather than GONE keeps the row's layout the same whether or not a flag
                // is shown.
                viewHolder.binding.subtitleText.visibility = View.INVISIBLE
            } else {
                viewHolder.binding.subtitleText.visibility = View.VISIBLE
                viewHolder.binding.subtitleText.text = flag
            }
            // The name is rendered in the language itself, so fr-FR shows as français (France).
            val langName = locale.getDisplayNameWithDialect(locale)
            viewHolder.binding.titleText.text = langName

            val currentLang = safeArguments.getString("currentlySelectedLanguage")
            // The marker shows only on an exact string match with the stored preference, so tags
            // that differ only in case are not marked.
            viewHolder.itemView.findViewById<ImageView>(Ids.selectedIndicator)?.visibility = if (lang == currentLang) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
            val binding = CardBinding.inflate(LayoutInflater.from(parent.context), parent, false).also {
                it.root.setOnClickListener {
                    // The row's layout position indexes the languages argument, which is in the
                    // same order the adapter binds from.
                    val position = recyclerView.getChildLayoutPosition(it)
                    val list = safeArguments.getStringArrayList("languages")
                    list?.get(position)?.let {
                        selectLanguage(it)
                    }
                }
            }
            themeColors?.let { colors ->
                val backgroundColor = colors.backgroundColor()
                binding.actionContainer.setBackgroundColor(backgroundColor)
            }
            themeColors?.let { colors ->
                val iconTint = colors.iconColor
                binding.iconImage.drawable.setTint(iconTint)
            }
            themeColors?.let { colors ->
                val textColor = colors.textColor()
                binding.titleText.setTextColor(textColor)
            }
            return LanguageViewHolder(binding)
        }
    }

    class LanguageViewHolder(val binding: CardBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * dismiss does not trigger onCancel, so a row click reports exactly one language.
     */
    private fun selectLanguage(language: String) {
        listener?.onLanguageSelected(language)
        dismiss()
    }

    companion object Factory {
        /**
         * themeColors goes onto the instance, not into the arguments bundle; a null
         * languagePreference makes both cancel paths report en-US.
         */
        fun newInstance(supportedLanguageCodes: List<String>, languagePreference: String?, themeColors: ThemeColors?): LanguageDialogFragment {
            return LanguageDialogFragment().apply {
                this.themeColors = themeColors
                safeArguments = Bundle().apply {
                    putStringArrayList("languages", ArrayList(supportedLanguageCodes))
                    putString("currentlySelectedLanguage", languagePreference)
                }
            }
        }

        /**
         * Hosts implement it as Factory.LanguageSelectionListener because it is nested in the
         * companion.
         */
        interface LanguageSelectionListener {
            fun onLanguageSelected(language: String)
        }
    }
}
