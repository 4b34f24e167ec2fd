/*
 * Renders a calendar subtitle badge with Compose inside a RecyclerView holder whose item view is a
 * ComposeView. Content is set once, in init, and reads subtitleState, so binding a new item only
 * writes that state and lets Compose recompose. Items that are not badges set the state to null,
 * and the row then emits nothing. Accessibility depends on the debug flag. In debug mode, a
 * content description is added on top of the child text semantics. Otherwise the children's
 * semantics are cleared and the badge supplies its own.
 */
package app.ui.agenda

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import app.di.debug.DebugPreferences
import app.state.ThemeColorsLiveData
import calendar2.CalendarItem
import ui.theming.ComposeDebugMode
import ui.theming.LocalDebugMode
import theme.NowComposeTheme
import theme.NowTheme
import theme.color

class Calendar2SubtitleViewHolder(
    context: Context,
    themeColorsLiveData: ThemeColorsLiveData,
    private val debugPreferences: DebugPreferences
) : RecyclerView.ViewHolder(ComposeView(context)) {

    /**
     * Compose state read inside the composition; changing it triggers recomposition instead of
     * another setContent call.
     */
    private val subtitleState: MutableState<CalendarItem.BadgeItem?> = mutableStateOf(null)

    fun setSubtitleItem(subtitleItem: CalendarItem) {
        // The safe cast turns any other CalendarItem subtype into null, which clears the previous
        // badge instead of leaving it on screen.
        subtitleState.value = subtitleItem as? CalendarItem.BadgeItem
    }

    init {
        (itemView as? ComposeView)?.run {
            setViewCompositionStrategy(ViewCompositionStrategy.Default)
            setContent {
                NowTheme(themeColorsLiveData) {
                    ComposeDebugMode(debugPreferences) {
                        // Resources from the composition's context supply the description used by
                        // both the semantics and the visible text.
                        val resources = LocalContext.current.resources
                        subtitleState.value?.let { badgeItem ->

                            val modifier =
                                Modifier
                                    .padding(
                                        start = 16.dp,
                                        top = 8.dp,
                                        end = 16.dp
                                    )
                                    .then(
                                        if (LocalDebugMode.current) {
                                            // Debug mode adds a description but keeps the child
                                            // Text semantics, so the row's strings stay visible to
                                            // accessibility tools.
                                            Modifier.semantics {
                                                contentDescription = badgeItem.getDescription(resources)
                                            }
                                        } else {
                                            // clearAndSetSemantics drops the children's semantics,
                                            // including the icon glyph, and leaves only what the
                                            // badge's applySemantics sets.
                                            Modifier.clearAndSetSemantics {
                                                badgeItem.applySemantics(
                                                    this,
                                                    resources
                                                )
                                            }
                                        }
                                    )

                            Row(
                                modifier = modifier,
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically
                            ) {

                                // The glyph is drawn in the icon font; the trailing space
                                // separates it from the description.
                                Text(
                                    text = badgeItem.getIconGlyph() + " ",
                                    color = color { it.textPrimary },
                                    style = NowComposeTheme.textStyles.body
                                        .copy(fontFamily = NowComposeTheme.textStyles.fonts.nowMobileIcons)
                                )

                                // Same body style without the icon font, so the description
                                // renders as normal text.
                                Text(
                                    text = badgeItem.getDescription(resources),
                                    color = color { it.textPrimary },
                                    style = NowComposeTheme.textStyles.body
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
