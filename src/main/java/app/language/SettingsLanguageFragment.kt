/*
 * Shows the language settings screen: a toolbar, a header naming the current language and a list
 * of the other supported languages. onCreateView inflates the binding and gets the view model
 * before setupToolbar and setupLanguageList, which both use them. Each list item pairs two display
 * names with its tag, and a tap sends it to the view model; below API 33 the tap also relaunches
 * the launch activity and ends the process.
 */
package app.language

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.LocaleListCompat
import androidx.core.view.MenuProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding2.AbstractHeaderBinding
import app.res.R
import app.state.ThemeColors
import app.theme4.ThemeRepository
import javax.inject.Provider
import com.zennetec.mobilesky.LaunchActivity
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreenFactory
import com.zennetec.mobilesky.utils.AppPreferences
import com.zennetec.sdk.analytics.LocaleNameProvider
import dagger.android.support.DaggerFragment
import app.upload2.setGone
import java.util.Locale
import javax.inject.Inject

class SettingsLanguageFragment : DaggerFragment(), MenuProvider {
  @Inject
  lateinit var settingsLanguageViewHolderBinder: SettingsLanguageViewHolderBinder
  @Inject
  lateinit var appConfig: ThemeRepository
  @Inject
  lateinit var settingsAccessibilityVoiceOver: AccessibilityBinder
  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory
  @Inject
  lateinit var localeRepository: Provider<LocaleNameProvider>
  @Inject
  lateinit var preferences: AppPreferences
  @Inject
  lateinit var themeColors: LiveData<ThemeColors>
  private lateinit var viewModel: SettingsLanguageViewModel
  private lateinit var binding: AbstractHeaderBinding
  private lateinit var settingsLanguageAdapter: LanguageAdapter
  /**
   * True below API 33 (TIRAMISU); decides whether a selection restarts the app.
   */
  private val requiresRestart = Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU

  /**
   * Forwards the tapped item as a VariantSelected action; the view model saves and applies it in
   * its own scope.
   */
  private fun handleVariantSelected(item: Pair<Pair<String, String>, String>) {
    viewModel.onAction(SettingsAction.Action.SelectionAction.VariantSelected(item))
    // Below API 33 the app is restarted and the process ends
    if (requiresRestart) {
      val intent = Intent(context, LaunchActivity::class.java)
      // CLEAR_TASK with NEW_TASK starts LaunchActivity as the root of a fresh task, clearing the
      // old activities.
      intent.addFlags(
        Intent.FLAG_ACTIVITY_CLEAR_TASK or
        Intent.FLAG_ACTIVITY_NEW_TASK
      )
      context?.startActivity(intent)
      if (context is Activity) {
        (context as Activity).finish()
      }
      Runtime.getRuntime().exit(0)
    }
  }

  /**
   * The host must be an AppCompatActivity, as the cast throws otherwise; the up arrow enabled here
   * arrives as android.R.id.home in onMenuItemSelected.
   */
  private fun setupToolbar() {
    (activity as AppCompatActivity).apply {
      setSupportActionBar(binding.includedBinding.toolbar)
      supportActionBar?.setDisplayHomeAsUpEnabled(true)
      binding.includedBinding.primaryText.text = this@SettingsLanguageFragment.getString(R.string.settings_language)
    }
  }

  private fun setupLanguageList() {
    settingsLanguageAdapter = LanguageAdapter(settingsLanguageViewHolderBinder = settingsLanguageViewHolderBinder) { variant ->
      handleVariantSelected(variant)
    }
    // The header row stands for the current language, so its radio button is shown checked.
    binding.includedHeader.radioButton.isChecked = true
    binding.recyclerView.apply {
      layoutManager = LinearLayoutManager(context)
      adapter = settingsLanguageAdapter
    }
    // List order follows this tag string, and these tags are the only languages offered.
    val localeListCompat = LocaleListCompat.forLanguageTags("ar,en,cs,de,es,fi,fr,fr-CA,he,hu,it,ja,ko,nb,nl,pl,pt,pt-br,ru,sv,th,tr,zh,zh-TW")
    val items = mutableListOf<Pair<Pair<String, String>, String>>()

    // With no match, the selected index stays 0 and the second names use the default locale
    // instead.
    val (currentDisplayLanguage,_, selectedLocale) = findCurrentLanguage(0, localeListCompat, "", 0)
    // Each item: the language's own name, its name in the selected language, and its tag
    for (i in 0 until localeListCompat.size()) {
      // Name in the locale's own language, e.g. "de" gives "Deutsch"; a null entry gives null and
      // fails at the !! below.
      val currentPair = localeListCompat[i]?.let { localeListCompat[i]?.getDisplayName(it) }
      // Locales equal to the default are left out; the header names the current language.
      if (localeListCompat[i] != Locale.getDefault()) {
        // With default "de" matched, the "fr" item becomes ("français", "Französisch") paired with
        // tag "fr".
        items.add(
          Pair(
            Pair(
              currentPair!!,
              (if (currentDisplayLanguage.isEmpty()) Locale.getDefault() else localeListCompat[selectedLocale])?.let { localeListCompat[i]?.getDisplayName(it) }!!,
            ),
            localeListCompat[i]!!.toLanguageTag()
            )
          )
      }
    }
    // Empty values fall through: matched name, then the stored display language, then the
    // provider's current UI name.
    binding.includedHeader.titleView.text = currentDisplayLanguage.ifEmpty {
      preferences.appDisplayLanguage.ifEmpty {
        localeRepository.get().getCurrentUiName()
      }
    }
    settingsLanguageAdapter.submitList(items)
  }


  /**
   * Scans from index to the end, comparing the lowercased default tag with each lowercased list
   * tag; a later match overwrites an earlier one. Returns the matched name in its own language,
   * the index where the scan stopped and the matched index; with no match the passed-in name and
   * index come back unchanged. Example: default "fr-CA" matches entry 7 and yields ("français
   * (Canada)", 24, 7).
   */
  private fun findCurrentLanguage(index: Int, localeListCompat: LocaleListCompat, currentDisplayLanguage: String,  selectedLocale: Int) : Triple<String, Int, Int> {
    var selectedLocale1 = selectedLocale
    var currentDisplayLanguage1 = currentDisplayLanguage
    var i = index
    while (i < localeListCompat.size()) {
      // For the undetermined tag "und" the lowercased display name is compared instead.
      val defaultLocale = if (Locale.getDefault().toLanguageTag() == "und") {
        Locale.getDefault().displayName.lowercase()
      }
      else {
        Locale.getDefault().toLanguageTag().lowercase()
      }
      if (defaultLocale == localeListCompat[i]?.toLanguageTag()?.lowercase()) {
        val currentPair = localeListCompat[i]?.let { localeListCompat[i]?.getDisplayName(it) }!!
        currentDisplayLanguage1 = currentPair
        selectedLocale1 = i
      }
      i++
    }
    return Triple(currentDisplayLanguage1, i, selectedLocale1)
  }

  /**
   * Each time a view lifecycle owner appears, the fragment registers as menu provider tied to that
   * owner, so it is removed with the view; only a ComponentActivity host can take it.
   */
  override fun onAttach(context: Context) {
    super.onAttach(context)
    viewLifecycleOwnerLiveData.observe(this) { owner ->
      if (owner != null) {
        if (context is ComponentActivity) {
          context.addMenuProvider(this, owner)
        }
      }
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    binding = AbstractHeaderBinding.inflate(inflater, container, false)
    binding.setLiveData(themeColors)
    binding.lifecycleOwner = viewLifecycleOwner
    viewModel = ViewModelProvider(viewModelStore, viewModelFactory)[SettingsLanguageViewModel::class.java]
    setupToolbar()
    setupLanguageList()
    binding.includedHeader.subtitleView.setGone()
    binding.recyclerView.scrollToPosition(0)
    settingsAccessibilityVoiceOver.setupLanguageAccessibility(binding)
    return binding.root
  }

  override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {}

  /**
   * Home acts as back and consumes the event; other items, or a detached fragment, return false.
   */
  override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
    if (menuItem.itemId == android.R.id.home) {
      activity?.let {
        it.onBackPressed()
        return true
      }
    }
    return false
  }

  companion object {
    fun newInstance() = SettingsLanguageFragment()

    fun getDestinationScreen(): DestinationScreen {
      return DestinationScreenFactory.createStaticScreen(
        DestinationScreen.StaticDestinationScreen.StaticScreenType.LANGUAGE_SETTING
      )
    }
  }
}
