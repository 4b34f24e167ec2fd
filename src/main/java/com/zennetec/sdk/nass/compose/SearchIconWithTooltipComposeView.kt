/*
 * Wraps a search-style icon button and its tooltip in a classic Android View so non-Compose code
 * can drive them. Setters write into private state flows, and the composed content collects those
 * flows, so each setter call recomposes the tooltip or icon without rebuilding the view. Icon and
 * tooltip-action clicks are forwarded to the registered listener. The theme LiveData must be
 * supplied before the view first composes. When the composition is disposed, the listener and
 * theme references are cleared.
 */
package com.zennetec.sdk.nass.compose

import android.content.Context
import android.util.AttributeSet
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.LiveData
import app.core2.DrawableIds
import app.core2.StringIds
import app.compose.views.ComposeViewWithTooltip
import app.state.ThemeColors
import com.zennetec.sdk.rest.models.general.IconModel
import listeners.CustomMapItemClickListener
import theme.NowTheme as NowThemeLiveData
import theme.color
import kotlinx.coroutines.flow.MutableStateFlow

class SearchIconWithTooltipComposeView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

  /**
   * Each flow here is collected in Content, so assigning a new value recomposes only what reads
   * it; text starts empty, icons start as a default IconModel and both flags start false.
   */
  private val tooltipVisible = MutableStateFlow(false)

  private val title = MutableStateFlow("")
  private val content = MutableStateFlow("")
  private val actionText = MutableStateFlow("")
  private val titleLeadingIcon = MutableStateFlow(IconModel())
  private val actionIcon = MutableStateFlow(IconModel())
  private val isNassLlmMode = MutableStateFlow(false)

  /**
   * While this is null, icon and tooltip-action taps do nothing because the calls go through a
   * safe call.
   */
  private var listener: CustomMapItemClickListener? = null
  private var themeLiveData: LiveData<ThemeColors>? = null

  @Composable
  override fun Content() {
    val visibleState by tooltipVisible.collectAsState()
    val titleState by title.collectAsState()
    val contentState by content.collectAsState()
    val actionState by actionText.collectAsState()
    val leadingIconState by titleLeadingIcon.collectAsState()
    val actionIconState by actionIcon.collectAsState()
    val nassLlmModeState by isNassLlmMode.collectAsState()

    // Precondition: setThemeLiveData must have run before the first composition, otherwise the
    // non-null assertion throws.
    NowThemeLiveData(themeLiveData!!) {
      ComposeViewWithTooltip(
        title = titleState,
        content = contentState,
        actionText = actionState,
        titleLeadingIcon = leadingIconState,
        actionIcon = actionIconState,
        onTooltipActionClick = {
          listener?.onTooltipActionClick()
        },
        isVisible = visibleState,
      ) {
        IconButton(onClick = {
          listener?.onIconClick()
        }) {
          // True shows the drawable icon with no content description; false shows the Material
          // search icon with a localized description. Both use the header text color from the
          // theme.
          if (nassLlmModeState) {
            Icon(
              painter = painterResource(id = DrawableIds.nassLlmModeIcon),
              contentDescription = null,
              tint = color { it.screenHeaderTextColor })
          } else {
            Icon(
              Icons.Filled.Search,
              stringResource(StringIds.searchContentDescription),
              tint = color { it.screenHeaderTextColor })
          }
        }
      }
    }

    // Drop the listener and theme references when the composition goes away
    DisposableEffect(Unit) {
      // After disposal both fields are null, so composing the view again needs setThemeLiveData
      // first, and the click listener must be set again.
      onDispose {
        listener = null
        themeLiveData = null
      }
    }
  }


  /**
   * This only turns the tooltip on; the flow emits true and ComposeViewWithTooltip receives it as
   * isVisible.
   */
  fun showTooltip() {
    tooltipVisible.value = true
  }


  fun setActionIcon(iconModel: IconModel) {
    actionIcon.value = iconModel
  }

  fun setActionText(actionText: String?) {
    // Null input becomes an empty string, so the flow always holds a non-null String. setContent
    // and setTitle do the same.
    this.actionText.value = actionText ?: ""
  }

  fun setContent(content: String?) {
    this.content.value = content ?: ""
  }

  fun setIsNassLlmMode(isNassMode: Boolean) {
    this.isNassLlmMode.value = isNassMode
  }

  fun setOnIconWithToolClickClickListener(listener: CustomMapItemClickListener) {
    this.listener = listener
  }

  fun setThemeLiveData(themeColorsLiveData: LiveData<ThemeColors>) {
    this.themeLiveData = themeColorsLiveData
  }

  fun setTitle(title: String?) {
    this.title.value = title ?: ""
  }

  fun setTitleLeadingIcon(iconModel: IconModel) {
    titleLeadingIcon.value = iconModel
  }

}
