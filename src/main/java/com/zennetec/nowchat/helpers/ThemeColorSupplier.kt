/*
 * Resolves chat colors, labels and support contact details by reading the current theme held in a
 * state flow and falling back to a defaults object whenever a value is null or empty. The flow
 * starts out holding those defaults, and assigning themeColors replaces its value, so collectors
 * of themeColorsStateFlow see the change. Every getter reads the flow's current value on each
 * access, so results follow the latest assignment. Header label and support fields instead come
 * from branding settings that are loaded once, on first use, by blocking the calling thread.
 */
package com.zennetec.nowchat.helpers

import android.content.Context
import com.zennetec.nowchat.NowChatLog
import com.zennetec.nowchat.NowChatScope
import com.zennetec.nowchat.NowChatThemeColors
import com.zennetec.nowchat.network.BrandingSettings
import com.zennetec.nowchat.network.DefaultColorsAndStrings
import com.zennetec.nowchat.providers.StringProviderImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import app.ui.ChatThemeColors

@NowChatScope
public class ThemeColorSupplier constructor(
  private val brandingSettingsProvider: javax.inject.Provider<BrandingSettings>,
  stringProvider: StringProviderImpl,
  context: Context
) : NowChatThemeColors {
  // Fetched once through the provider on a scheduler and awaited synchronously.
  private val brandSettings: BrandingSettings by kotlin.lazy {
    // blockingGet holds the caller until the provider returns, so the first read of headerLabel or
    // any support field pays that cost on whatever thread makes it. If the provider throws, the
    // error is rethrown here and the lazy value stays unset, so the next access tries again.
    io.reactivex.rxjava3.core.Single.fromCallable { brandingSettingsOrDefault() }.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).blockingGet()
  }

  /**
   * Runs only inside the lazy initializer, so the error is logged at most once per successful
   * load; a null from the provider becomes a default-constructed BrandingSettings.
   */
  private fun brandingSettingsOrDefault(): BrandingSettings {
    val settings: BrandingSettings? = brandingSettingsProvider.get()
    if (settings == null) {
      NowChatLog.e("THEMING: Unable to get branding settings, will resort to using defaults")
    }
    return if (settings != null) settings else BrandingSettings()
  }

  /**
   * Declared before the state flow because property initializers run in order, and the flow's
   * initial value is this object.
   */
  private val defaultValues: DefaultColorsAndStrings = DefaultColorsAndStrings(context,
      stringProvider)

  private val _themeColorsStateFlow =
      MutableStateFlow<NowChatThemeColors>(defaultValues)

  public val themeColorsStateFlow: StateFlow<NowChatThemeColors> = _themeColorsStateFlow

  /**
   * Assigning a value equal to the current one emits nothing, since a state flow drops equal
   * values.
   */
  public var themeColors: NowChatThemeColors
    get() = _themeColorsStateFlow.value
    set(value) {
      _themeColorsStateFlow.value = value
    }

  /**
   * Maps only the empty string to null so the callers' elvis falls through to a default: "" gives
   * the default, while "#FFFFFF" and even " " are kept.
   */
  private fun getIfNotEmpty(`value`: String?): String? {
    return if (`value` != null && `value`.length > 0) `value` else null
  }

  /**
   * backgroundColor and inputBackgroundColor both read backgroundPrimary but fall back to
   * different defaults, so with an empty theme they can differ.
   */
  public val backgroundColor: String?
    get() {
      val `val`: String? = themeColors.backgroundPrimary
      return getIfNotEmpty(`val`) ?: defaultValues.backgroundColor
    }

  public val botBubbleFontColor: String?
    get() {
      val `val`: String? = themeColors.textPrimary
      return getIfNotEmpty(`val`) ?: defaultValues.botBubbleFontColor
    }

  public val buttonBackgroundColor: String?
    get() {
      val `val`: String? = themeColors.primary
      return getIfNotEmpty(`val`) ?: defaultValues.buttonBackgroundColor
    }

  /**
   * Comes only from defaults, so no theme assignment changes it, and an empty default yields null
   * rather than a string.
   */
  public val buttonDisabledLinkColor: String?
    get() = getIfNotEmpty(defaultValues.buttonDisabledLinkColor)

  public val headerBackgroundColor: String?
    get() {
      val `val`: String? = themeColors.brand
      return getIfNotEmpty(`val`) ?: defaultValues.headerBackgroundColor
    }

  public val headerFontColor: String?
    get() = getIfNotEmpty(defaultValues.headerFontColor)

  /**
   * Reading this starts the blocking branding load on first access.
   */
  public val headerLabel: String?
    get() {
      val `val`: String? = brandSettings.headerLabel
      return getIfNotEmpty(`val`) ?: defaultValues.headerLabel
    }

  /**
   * An empty default is not filtered here, so it is returned as an empty string.
   */
  override val highlightGray: String
    get() {
    val `val`: String? = themeColors.highlightGray
    return getIfNotEmpty(`val`) ?: defaultValues.highlightGray
  }

  public val inputBackgroundColor: String?
    get() {
      val `val`: String? = themeColors.backgroundPrimary
      return getIfNotEmpty(`val`) ?: defaultValues.inputBackgroundColor
    }

  /**
   * Shares the brand token with headerBackgroundColor; only the fallback differs.
   */
  public val loadingAnimationColor: String?
    get() {
      val `val`: String? = themeColors.brand
      return getIfNotEmpty(`val`) ?: defaultValues.loadingAnimationColor
    }

  override val navigation: String
    get() {
    val `val`: String? = themeColors.navigation
    return getIfNotEmpty(`val`) ?: defaultValues.navigation
  }

  /**
   * Like buttonDisabledLinkColor, fixed to the default and never themed.
   */
  public val networkBannerColor: String?
    get() = getIfNotEmpty(defaultValues.networkBannerColor)

  public val separatorColor: String?
    get() {
      val `val`: String? = themeColors.separatorSecondary
      return getIfNotEmpty(`val`) ?: defaultValues.separatorColor
    }

  /**
   * Same lookup as the separatorTertiary override below, so the two always agree.
   */
  public val separatorTertiaryColor: String?
    get() {
      val color: String? = themeColors.separatorTertiary
      return getIfNotEmpty(color) ?: defaultValues.separatorTertiary
    }

  /**
   * Builds a new object on each access; its getters call back into this instance when invoked, so
   * they reflect the theme at call time, not at creation.
   */
  public val snackbarColorProvider: ChatThemeColors
    get() = object : ChatThemeColors {
      override fun getAlertCritical0(): String? = this@ThemeColorSupplier.alertCritical0

      override fun getAlertCritical3(): String? = this@ThemeColorSupplier.alertCritical3

      override fun getTextPrimary(): String? = this@ThemeColorSupplier.textPrimary

    }

  /**
   * The support fields all read the branding settings loaded once, so later branding changes do
   * not reach them.
   */
  public val supportEmail: String?
    get() {
      val `val`: String? = brandSettings.supportEmail
      return getIfNotEmpty(`val`) ?: defaultValues.supportEmail
    }

  public val supportEmailLabel: String?
    get() {
      val `val`: String? = brandSettings.supportEmailLabel
      return getIfNotEmpty(`val`) ?: defaultValues.supportEmailLabel
    }

  public val supportHours: String?
    get() {
      val `val`: String? = brandSettings.supportHours
      return getIfNotEmpty(`val`) ?: defaultValues.supportHours
    }

  public val supportHoursLabel: String?
    get() {
      val `val`: String? = brandSettings.supportHoursLabel
      return getIfNotEmpty(`val`) ?: defaultValues.supportHoursLabel
    }

  public val supportPhone: String?
    get() {
      val `val`: String? = brandSettings.supportPhone
      return getIfNotEmpty(`val`) ?: defaultValues.supportPhone
    }

  public val supportPhoneLabel: String?
    get() {
      val `val`: String? = brandSettings.supportPhoneLabel
      return getIfNotEmpty(`val`) ?: defaultValues.supportPhoneLabel
    }

  public val systemMessageColor: String?
    get() = getIfNotEmpty(defaultValues.systemMessageColor)

  /**
   * Reads textTertiary but falls back to the timestamp default, not to the textTertiary default.
   */
  public val timeStampColor: String?
    get() {
      val `val`: String? = themeColors.textTertiary
      return getIfNotEmpty(`val`) ?: defaultValues.timestampColor
    }

  /**
   * The safe call skips getIfNotEmpty for null; the result is the same as calling it directly,
   * since both null and "" end at the default.
   */
  override val alertCritical0: String
    get() {
    val`val`: String? = themeColors.alertCritical0
    return `val`?.let(::getIfNotEmpty) ?: defaultValues.alertCritical0

  }

  override val alertCritical3: String
    get() {
    val`val`: String? = themeColors.alertCritical3
    return `val`?.let(::getIfNotEmpty) ?: defaultValues.alertCritical3
  }

  override val alertInfoTwo: String
    get() {
    val`val`: String? = themeColors.alertInfoTwo
    return `val`?.let(::getIfNotEmpty) ?: defaultValues.alertInfoTwo
  }

  override val alertInfoZero: String
    get() {
    val`val`: String? = themeColors.alertInfoZero
    return `val`?.let(::getIfNotEmpty) ?: defaultValues.alertInfoZero
  }

  override val alertModerate3: String
    get() {
    val `val`: String? = themeColors.alertModerate3
    return getIfNotEmpty(`val`) ?: defaultValues.alertModerate3
  }

  /**
   * The overrides below let this instance be used wherever a theme is expected; each one reads the
   * current theme first and uses the matching default when the value is null or empty.
   */
  override val backgroundPrimary: String
    get() {
    val `val`: String? = themeColors.backgroundPrimary
    return `val`?.let(::getIfNotEmpty) ?: defaultValues.backgroundPrimary
  }

  override val backgroundPrimaryActionable: String
    get() {
    val `val`: String? = themeColors.backgroundPrimaryActionable
    return `val`?.let(::getIfNotEmpty) ?: defaultValues.backgroundPrimaryActionable
  }

  override val backgroundSecondary: String
    get() {
    val `val`: String? = themeColors.backgroundSecondary
    return `val`?.let(::getIfNotEmpty) ?: defaultValues.backgroundSecondary
  }

  override val backgroundSecondaryActionable: String
    get() {
    val `val`: String? = themeColors.backgroundSecondaryActionable
    return `val`?.let(::getIfNotEmpty) ?: defaultValues.backgroundSecondaryActionable
  }

  override val backgroundTertiary: String
    get() {
    val `val`: String? = themeColors.backgroundTertiary
    return `val`?.let(::getIfNotEmpty) ?: defaultValues.backgroundTertiary
  }

  override val borderTertiary: String
    get() {
    val `val`: String? = themeColors.borderTertiary
    return `val`?.let(::getIfNotEmpty) ?: defaultValues.borderTertiary
  }

  override val brand: String
    get() {
    val `val`: String? = themeColors.brand
    return `val`?.let(::getIfNotEmpty) ?: defaultValues.brand
  }

  override val brandBackground: String
    get() {
    val `val`: String? = themeColors.brandBackground
    return `val`?.let(::getIfNotEmpty) ?: defaultValues.brandBackground
  }

  override val destructive: String
    get() {
    val `val`: String? = themeColors.destructive
    return `val`?.let(::getIfNotEmpty) ?: defaultValues.destructive
  }

  override val highlightBlue: String
    get() {
    val `val`: String? = themeColors.highlightBlue
    return `val`?.let(::getIfNotEmpty) ?: defaultValues.highlightBlue
  }

  override val linkPrimary: String
    get() {
    val `val`: String? = themeColors.linkPrimary
    return `val`?.let(::getIfNotEmpty) ?: defaultValues.linkPrimary
  }

  override val linkSecondary: String
    get() {
    val `val`: String? = themeColors.linkSecondary
    return `val`?.let(::getIfNotEmpty) ?: defaultValues.linkSecondary
  }

  override val notification: String
    get() {
    val `val`: String? = themeColors.notification
    return `val`?.let(::getIfNotEmpty) ?: defaultValues.notification
  }

  override val primary: String
    get() {
    val `val`: String? = themeColors.primary
    return `val`?.let(::getIfNotEmpty) ?: defaultValues.primary
  }

  override val screenHeaderText: String
    get() {
    val `val`: String? = themeColors.screenHeaderText
    return `val`?.let(::getIfNotEmpty) ?: defaultValues.screenHeaderText
  }

  override val secondary: String
    get() {
    val `val`: String? = themeColors.secondary
    return `val`?.let(::getIfNotEmpty) ?: defaultValues.secondary
  }

  override val separatorSecondary: String
    get() {
    val `val`: String? = themeColors.separatorSecondary
    return `val`?.let(::getIfNotEmpty) ?: defaultValues.separatorSecondary
  }

  override val separatorTertiary: String
    get() {
    val `val`: String? = themeColors.separatorTertiary
    return `val`?.let(::getIfNotEmpty) ?: defaultValues.separatorTertiary
  }

  override val shadow: String
    get() {
    val `val`: String? = themeColors.shadow
    return `val`?.let(::getIfNotEmpty) ?: defaultValues.shadow
  }

  override val textActionable: String
    get() {
    val `val`: String? = themeColors.textActionable
    return `val`?.let(::getIfNotEmpty) ?: defaultValues.textActionable
  }

  /**
   * botBubbleFontColor reads the same theme token but uses its own default, so the two match only
   * when the theme supplies a value.
   */
  override val textPrimary: String
    get() {
    val `val`: String? = themeColors.textPrimary
    return `val`?.let(::getIfNotEmpty) ?: defaultValues.textPrimary
  }

  override val textSecondary: String
    get() {
    val `val`: String? = themeColors.textSecondary
    return `val`?.let(::getIfNotEmpty) ?: defaultValues.textSecondary
  }

  /**
   * Feeds timeStampColor's theme lookup too, with e.g. a theme value of "" giving the textTertiary
   * default here and the timestamp default there.
   */
  override val textTertiary: String
    get() {
    val `val`: String? = themeColors.textTertiary
    return `val`?.let(::getIfNotEmpty) ?: defaultValues.textTertiary
  }
}
