/*
 * Binds one day row of an agenda list: a today marker, a date label and a count or status text,
 * plus one content description built from those same texts. The constructor attaches the theme
 * colors to the binding once. bind may run again on a recycled holder, so every path through it
 * sets the visibility of the value view and end icon, and the today branch sets both marker views
 * either way.
 */
package app.ui.agenda

import androidx.recyclerview.widget.RecyclerView
import app.databinding2.DocumentHeaderBinding
import app.res.PluralIds
import app.res.StringIds2
import app.state.ThemeColorsLiveData
import app.upload2.AccessibilityHelper
import app.upload2.setGone
import app.upload2.setVisible
import calendar2.CalendarItem
import java.time.LocalDate

class AgendaDayViewHolder(
    private val binding: DocumentHeaderBinding,
    themeColors: ThemeColorsLiveData
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.setModel(themeColors)
        // Runs once per holder; the per-row text that bind builds is placed only on the root view.
        AccessibilityHelper.markChildrenNotImportant(binding.root)
    }

    /**
     * Appends a comma and space separator to this [StringBuilder].
     */
    private fun StringBuilder.appendSeparator() {
        append(", ")
    }

    /**
     * Binds the given [CalendarItem.DayItem] to the UI, updating the views and setting the content description.
     */
    fun bind(item: CalendarItem.DayItem) {
        // Texts are joined with ", ", for example: today's subtitle text, the date label, then the
        // plural count description.
        val descriptionBuilder = StringBuilder()

        // Show the "today" marker only when the item's date is today
        if (LocalDate.now() == item.date) {
            binding.subtitleView.setVisible()
            binding.iconStart.setVisible()

            // bind never sets the subtitle text, so whatever text the view already holds is reused
            // here.
            descriptionBuilder.append(binding.subtitleView.text)
            descriptionBuilder.appendSeparator()
        } else {
            binding.subtitleView.setGone()
            binding.iconStart.setGone()
        }

        val resources = binding.root.resources

        // Set the date label
        binding.titleView.text = item.getDateLabel()
        descriptionBuilder.append(binding.titleView.text)
        descriptionBuilder.appendSeparator()

        // Set the event count label and dot visibility based on item properties
        if (item.isFailed()) {
            // A failed item takes precedence over any count, so the reload label replaces the
            // count and the end icon is hidden.
            binding.valueView.text = resources.getString(StringIds2.eventFetchReloadLabel)

            binding.valueView.setVisible()
            binding.iconEnd.setGone()

            descriptionBuilder.append(resources.getString(StringIds2.eventFetchReloadLabel))
        } else {
            // A null value hides both the value view and the end icon, and adds nothing after the
            // date.
            item.getIconGlyph()?.let { eventCount ->
                if (eventCount > 0) {
                    // A restricted day with events shows the restricted label instead of the
                    // number.
                    if (item.isRestricted()) {
                        binding.valueView.text = resources.getString(StringIds2.restrictedEventLabel)

                        descriptionBuilder.append(resources.getString(StringIds2.restrictedEventLabel))

                        binding.iconEnd.setGone()
                    } else {
                        // The count is passed as both the plural quantity and the format argument;
                        // for example, 3 selects the plural form for 3 and inserts 3.
                        binding.valueView.text =
                            resources.getQuantityString(PluralIds.eventCountPlural, eventCount, eventCount)

                        // The description uses its own plural resource, so the spoken text can
                        // differ from what is displayed.
                        descriptionBuilder.append(resources.getQuantityString(PluralIds.eventCountDescriptionPlural, eventCount, eventCount))

                        binding.iconEnd.setVisible()
                    }
                } else {
                    // Reached for zero and also for any negative count.
                    binding.valueView.text = resources.getString(StringIds2.noEventsLabel)

                    binding.iconEnd.setGone()

                    descriptionBuilder.append(resources.getString(StringIds2.noEventsLabel))

                }
                binding.valueView.setVisible()
            } ?: run {
                binding.valueView.setGone()
                binding.iconEnd.setGone()
            }
        }

        // This is set only after every branch has appended its part.
        binding.root.contentDescription = descriptionBuilder.toString()
    }
}
