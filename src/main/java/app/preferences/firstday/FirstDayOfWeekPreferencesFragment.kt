/*
 * Shows a settings screen where the user picks the day their week starts on, drawn with Compose
 * inside a fragment. onCreate gets the view model from the injected factory, and onCreateView
 * builds a ComposeView that observes the view model's selected day. It renders a toolbar and one
 * radio row per entry in daysOfWeek, and tapping an unselected row calls selectFirstDayOfWeek. The
 * toolbar is an inflated Android view bound to the view model's theme colors and set as the
 * activity's support action bar. The menu provider is registered once a view lifecycle exists, and
 * the home item triggers back navigation.
 */
package app.preferences.firstday

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.MenuProvider
import androidx.lifecycle.ViewModelProvider
import app.safeargs.SafeArgsDaggerSupportFragment
import app.res.ResourceIds2
import app.res.ResourceIds3
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreen
import com.zennetec.mobilesky.ui.dynamic_menu.core.destination.DestinationScreenFactory
import com.zennetec.nowchat.R
import java.time.format.TextStyle
import java.util.Locale
import javax.inject.Inject
import app.databinding2.ThemedToolbarBinding3
import theme.NowComposeTheme
import theme.NowTheme
import theme.color
import ui.compose.ThemeSurface
import app.upload2.firstDayOfWeekFor

/**
 * This Preferences Fragment shows a radio button list of days of the week, from which the user can select
 * the day of the week they would consider to be the first day of their week.
 */
class FirstDayOfWeekPreferencesFragment : SafeArgsDaggerSupportFragment(), MenuProvider {

    /**
     * Must be set before onCreate reads it, since reading an unset lateinit property throws.
     */
    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Assigned in onCreate, and read later by the composition and the toolbar binding, so neither
     * may run before onCreate.
     */
    private lateinit var viewModel: FirstDayOfWeekViewModel

    companion object {
        fun newInstance(): FirstDayOfWeekPreferencesFragment =
                FirstDayOfWeekPreferencesFragment()

        fun createDestination(): DestinationScreen {
            return DestinationScreenFactory.createStaticScreen(
                DestinationScreen.StaticDestinationScreen.StaticScreenType.SETTINGS_FIRST_DAY_OF_WEEK_PREFERENCES
            )
        }
    }

    /**
     * Reading selected.value inside this composable means that only this row recomposes when its
     * own selected flag flips.
     */
    @Composable
    private fun DayOfWeekSelectionItem(
            text: String,
            selected: State<Boolean>,
            onClick: () -> Unit
    ) {

        ThemeSurface {
            val resources = LocalContext.current.resources
            val isSelected = selected.value

            // Only a day that is not selected yet reacts to clicks
            val rowModifier = Modifier
                .fillMaxWidth()
                .then(
                    if (!isSelected) {
                        // The row is clickable only while unselected, so tapping the current
                        // choice does nothing and shows no ripple. The role is null here because
                        // the Row's semantics block supplies the RadioButton role.
                        Modifier.clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(
                                color = colorResource(id = android.R.color.darker_gray)
                            ),
                            enabled = true,
                            onClickLabel = resources.getString(R.string.select),
                            role = null,
                            onClick = onClick
                        )
                    } else {
                        Modifier
                    }
                )

            // mergeDescendants turns the whole row into one accessibility node, announced as a
            // radio button with a selected or not-selected state description.
            Row(
                    modifier = rowModifier
                        .semantics(mergeDescendants = true) {
                            role = Role.RadioButton
                            stateDescription = if (isSelected) {
                                resources.getString(ResourceIds2.accessibility_item_selected)
                            } else {
                                resources.getString(ResourceIds2.accessibility_item_not_selected)
                            }
                        }
                        .padding(horizontal = 0.dp, vertical = 23.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
            ) {
                // onClick is null and its semantics are cleared, so the button is only visual and
                // the row handles both clicks and accessibility without a second focus target.
                RadioButton(
                        selected = isSelected,
                        onClick = null,
                        modifier = Modifier.clearAndSetSemantics {},
                        colors = RadioButtonDefaults.colors(
                            selectedColor = theme.color { it.controlColor },
                            unselectedColor = theme.color { it.controlColor }
                        )
                )
                Spacer(Modifier.width(13.dp))
                Text(
                    text = text,
                    color = theme.color { it.textColor },
                    style = NowComposeTheme.textStyles.body
                )
            }
        }
    }

    @Composable
    private fun Toolbar() {
        val lifecycleOwner = LocalLifecycleOwner.current

        // factory inflates the layout once, while update runs on first composition and again
        // whenever state it reads changes, rebinding the view and setting the support action bar
        // again.
        AndroidView(
            factory = { ctx ->
                LayoutInflater.from(ctx).inflate(ResourceIds3.fraglet_toolbar, null, false)
            },
            modifier = Modifier.fillMaxWidth(),
            update = { view ->
                ThemedToolbarBinding3.bindView(view).apply {
                    // Gives the binding a lifecycle owner so LiveData used in its bound data can
                    // be observed.
                    this.lifecycleOwner = lifecycleOwner
                    setData(viewModel.themeColors)
                    secondaryText.text = view.resources.getString(ResourceIds2.first_day_of_week_select_day_tip)
                    configureToolbar(toolbar)
                }
            }
        )
    }

    /**
     * Does nothing unless the host is an AppCompatActivity, in which case the toolbar shows
     * without an up arrow.
     */
    private fun configureToolbar(toolbar: Toolbar) {
        val activity = activity as? AppCompatActivity
        activity?.let {
            it.setSupportActionBar(toolbar)
            it.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registration waits for a non-null view lifecycle owner, so the provider is tied to that
        // view's lifecycle and added again for each new view. A null emission, as after the view
        // is destroyed, is skipped.
        viewLifecycleOwnerLiveData.observe(this) {
            if (it != null && context is ComponentActivity) {
                context.addMenuProvider(this, it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProvider(this, viewModelFactory).get(FirstDayOfWeekViewModel::class.java)
    }

    /**
     * Adds no items; the provider exists only to receive home item selections.
     */
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(inflater.context).apply {
            setContent {
                NowTheme(viewModel.themeColors) {
                    // observeAsState yields null until the LiveData holds a value.
                    val selectedFirstDayOfWeek = viewModel.selectedFirstDayOfWeek.observeAsState()
                    val resources = LocalContext.current.resources
                    val locale = Locale.getDefault()
                    // The title names the day that firstDayOfWeekFor returns for the default
                    // locale, written in full standalone form, for example Monday under an English
                    // locale.
                    val title = resources.getString(
                        ResourceIds2.first_day_of_week_list_title_based_on_region,
                        locale.firstDayOfWeekFor()
                            .getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault())
                    )
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Toolbar()
                        LazyColumn(modifier = Modifier.padding(horizontal = 16.dp)) {
                            items(viewModel.daysOfWeek) { listItem ->
                                val label = listItem?.getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault()) ?: title
                                // derivedStateOf collapses the selection into one boolean per row,
                                // so changing the choice recomposes only the rows whose match
                                // result changes.
                                val isSelected = remember {
                                    derivedStateOf {
                                        selectedFirstDayOfWeek.value == listItem
                                    }
                                }

                                DayOfWeekSelectionItem(
                                    text = label,
                                    selected = isSelected,
                                    onClick = { viewModel.selectFirstDayOfWeek(listItem) }
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {

        // Only the home item is handled; every other item returns false so other providers can
        // process it.
        return when(item.itemId) {
            android.R.id.home -> {
                val activity = (activity as? AppCompatActivity)
                activity?.let {
                    // Home is routed through the back-press dispatcher, so registered back
                    // callbacks run before the fragment is popped.
                    it.onBackPressedDispatcher.onBackPressed()
                    return@onMenuItemSelected true
                }
                // Reached only when the host is not an AppCompatActivity, in which case the event
                // is reported as unhandled.
                return false
            }
            else -> false
        }
    }

}
