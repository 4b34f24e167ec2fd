/*
 * Shows mention suggestions as rows with a name, an email or restricted-profile label and a
 * circular avatar. filterMentions stores the search term and submits the list, and each bind reads
 * that term to bold part of the name. The view holder is an inner class, so it reads the adapter's
 * current term and click listener when it binds and when a row is clicked.
 */
package app.injection.mentions

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.R
import ui.avatar.AvatarDrawable
import app.databinding2.ActionItemBinding
import com.zennetec.sdk.rest.models.general.Mention
import com.zennetec.sdk.ui.views.ImageLoadView
import app.state.ThemeColors
import java.util.Locale

class MentionSuggestionAdapter(private val context: Context, private val themeColors: ThemeColors) :
    ListAdapter<Mention, MentionSuggestionAdapter.MentionViewHolder>(DIFF_CALLBACK) {

    /**
     * Read by highlightName when a row binds, not when the list is submitted; trimmed to empty, it
     * leaves the name plain.
     */
    private var searchTerm = ""
    /**
     * Stays null until setMentionClickListener is called, and row clicks do nothing until then.
     */
    private var mentionClickListener: MentionClickListener? = null

    interface MentionClickListener {
        fun onMentionClick(mention: Mention)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MentionViewHolder {
        val binding = DataBindingUtil.inflate<ActionItemBinding>(
            LayoutInflater.from(parent.context),
            R.layout.action_item, parent, false
        )
        return MentionViewHolder(binding, themeColors)
    }

    override fun onBindViewHolder(holder: MentionViewHolder, position: Int) =
        holder.bind(getItem(position))

    fun setMentionClickListener(mentionClickListener: MentionClickListener) {
        this.mentionClickListener = mentionClickListener
    }

    fun filterMentions(searchTerm: String, mentionsList: List<Mention>) {
        // Set before submitList so rows bound for the new list bold against the new term.
        this.searchTerm = searchTerm
        submitList(mentionsList)
    }

    inner class MentionViewHolder(private val binding: ActionItemBinding, private val themeColors: ThemeColors) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(mention: Mention) {
            binding.item = themeColors

            val name = mention.name ?: ""
            val email = mention.email ?: ""
            val initials = mention.initials ?: ""
            val avatar = mention.avatarPath ?: ""
            // A null recordIsVisible counts as false, so the subtitle shows the restricted-profile
            // string in place of the email.
            val isVisible = mention.recordIsVisible ?: false

            binding.title.text = if (name.isNotEmpty()) highlightName(name) else name
            binding.subtitle.text = if (isVisible) email else context.resources.getString(R.string.restricted_profile)
            binding.root.setOnClickListener { onItemClicked(mention, it) }
            binding.image.setTransformation(ImageLoadView.ImageTransformation.CIRCLE_CROP)

            if (avatar.isEmpty()) binding.image.loadDrawable(AvatarDrawable(initials, themeColors))
            else binding.image.loadUrlString(mention.avatarPath)
        }

        private fun highlightName(name: String): SpannableString {
            val spannableText = SpannableString(name)
            val finalSearchTerm = searchTerm.trim()
            // Case-insensitive match in the default locale; e.g. name "Anna Bell" with term " an "
            // trims to "an", matches at 0, and 0..2 is bolded.
            var start = name.lowercase(Locale.getDefault()).indexOf(finalSearchTerm.lowercase(Locale.getDefault()))

            if (start != -1 && finalSearchTerm.isNotEmpty()) {
                if (start > 0) {
                    // A match inside the first word is skipped; search again from the first space
                    val spaceIndex = name.indexOf(' ')
                    // Example: "Anna Bell" with "bel" first matches at 5; the search from the
                    // space at 4 finds 5, so 5..8 is bolded; with "nn" the search from 4 finds
                    // nothing, and the name stays plain.
                    start = name.lowercase(Locale.getDefault()).indexOf(finalSearchTerm.lowercase(Locale.getDefault()), spaceIndex)
                    if (start == -1) return spannableText
                }
                val end = start + finalSearchTerm.length
                spannableText.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
            }
            return spannableText
        }

        private fun onItemClicked(mention: Mention, v: View) = mentionClickListener?.onMentionClick(mention)
    }

    private companion object {
        val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Mention>() {
            override fun areItemsTheSame(oldItem: Mention, newItem: Mention) = oldItem == newItem
            // Always false, so each kept item is rebound on every submitList and its bold part
            // follows the new term.
            override fun areContentsTheSame(oldItem: Mention, newItem: Mention): Boolean = false
        }
    }
}
