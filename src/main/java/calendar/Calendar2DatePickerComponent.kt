/*
 * Builds the Compose date picker for the calendar screen: a scrolling month grid or a one-week
 * strip, a title row with month name, loading spinner and weekday initials, and a pull bar that
 * toggles an expandable layout. Both pickers read selection, event counts, current month and
 * scroll targets from CalendarViewModel state and report taps back through selectDate then
 * focusDate. Effects keep the pager position and the selection in step in both directions. When a
 * cross-fade flow is supplied, both pickers live in one animated host and their syncing effects
 * pause while the fade is between its ends. Without that flow, a tablet gets the month grid and
 * other devices the week strip. Every day cell is drawn by one shared Day composable that picks
 * colours, shapes and spoken text.
 */
package calendar

import android.annotation.SuppressLint
import android.app.Application
import android.text.format.DateFormat
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.R
import com.kizitonwose.calendar.compose.CalendarState
import com.kizitonwose.calendar.compose.ContentHeightMode
import com.kizitonwose.calendar.compose.HorizontalCalendar
import com.kizitonwose.calendar.compose.WeekCalendar
import com.kizitonwose.calendar.compose.rememberCalendarState
import com.kizitonwose.calendar.compose.weekcalendar.WeekCalendarState
import com.kizitonwose.calendar.compose.weekcalendar.rememberWeekCalendarState
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.OutDateStyle
import com.kizitonwose.calendar.core.Week
import com.kizitonwose.calendar.core.daysOfWeek
import com.kizitonwose.calendar.core.yearMonth
import com.zennetec.mobilesky.utils.DateTimeUtils
import com.zennetec.sdk.ui.layoutbehaviors.ExpandableLayoutBehavior
import ui.compose.StateCrossFadeAnimation as CrossFadeState
import ui.compose.LaunchedEffectAvoidRecomposition as OnStateChangedEffect
import ui.compose.StatefulCrossFadeAnimation
import ui.compose.ThemeSurface
import ui.compose.dpToSp
import ui.theming.LocalDebugMode
import app.util.KeyboardUtils2
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.YearMonth
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import logging.AppLogger
import calendar2.CalendarViewType as CalendarMode
import theme.LocalNowTextStyles as LocalTextStyles
import theme.NowComposeTheme
import theme.color

@Composable
fun Calendar2DatePickerComponent(viewModel: CalendarViewModel, srv_crossfadeAnimation: Flow<CrossFadeState>?) {
    // The first day of the week is the key around both pickers below, so changing it makes Compose
    // build new content and new remembered pager state instead of reusing state built for the old
    // week start.
    val week = viewModel.firstDayOfWeek

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        // With a cross-fade flow both pickers are hosted by the animation; with a null flow the
        // elvis branch shows a single picker chosen by device type.
        srv_crossfadeAnimation?.let { flow ->
            val layout = if (viewModel.viewMode.value == CalendarMode.MONTH) {
                CrossFadeState.Layout.Layout1
            } else {
                CrossFadeState.Layout.Layout2
            }
            // Starts from a default state until the flow emits, so the derived flag below has a
            // value on the first frame.
            val crossFade = flow.collectAsState(CrossFadeState())
            // True while the cross fade sits between its two end states
            val isAnimating = remember {
                derivedStateOf {
                    val progress = crossFade.value.percentage
                    // A progress of 0.4 gives true, while 0, 1 or any value beyond them gives
                    // false, so the pickers' syncing effects resume only once the fade has settled
                    // at an end.
                    !(progress >= 1f) && !(progress <= 0f)
                }
            }
            // The same isAnimating state goes to both pickers as their visible flag, which gates
            // their scroll and selection effects.
            StatefulCrossFadeAnimation(
                initialLayout = layout,
                state = flow,
                layout1 = {
                    key(week) {
                        CalendarV2MonthDatePickerComponent(viewModel, isAnimating)
                    }
                },
                layout2 = {
                    key(week) {
                        CalendarV2WeekDatePickerComponent(viewModel, isAnimating)
                    }
                },
            )
        } ?: key(week) {
            // The flag passed here is a remembered false that the callee only reads, so without a
            // cross fade the picker's syncing effects stay active the whole time.
            if (KeyboardUtils2.isTablet(viewModel.getApplication<Application>())) {
                val visible = remember { mutableStateOf(false) }
                CalendarV2MonthDatePickerComponent(viewModel, visible)
            } else {
                val visible = remember { mutableStateOf(false) }
                CalendarV2WeekDatePickerComponent(viewModel, visible)
            }
        }
    }
}

@Composable
fun Calendar2DatePickerTopComponent(
    viewModel: CalendarViewModel,
) {
    // The title row comes first, then one row of weekday initials that lines up with the day
    // columns.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Month and loaded months are null until their LiveData emits, and loading defaults to
        // false, so no spinner shows before the first value.
        CalendarTitle(
            month = viewModel.currentMonth.observeAsState(),
            loaded = viewModel.loadedMonths.observeAsState(),
            loading = viewModel.isLoading.observeAsState(false),
        )
        Headers(dayOfWeek = viewModel.firstDayOfWeek)
    }
}

@Composable
private fun Calendar2DatePickerMonthView(
    state: CalendarState,
    selected: State<LocalDate>,
    events: State<CalendarEvents>,
    onDateSelected: (LocalDate) -> Unit,
    onDateFocused: (LocalDate) -> Unit,
) {
    // ContentHeightMode.Fill stretches the week rows to fill the height that the caller's Box
    // gives the grid.
    HorizontalCalendar(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight(),
        state = state,
        contentHeightMode = ContentHeightMode.Fill,
        dayContent = { calendarDay ->
            if (calendarDay.position == DayPosition.MonthDate) {
                // This is reached only for MonthDate positions, so in-dates and out-dates from
                // neighbouring months render nothing and leave blank cells.
                Box(
                    modifier = Modifier
                        .testTag("day wrapper")
                        .fillMaxWidth()
                        .fillMaxHeight(),
                    contentAlignment = Alignment.Center
                ) {
                    ThemeSurface {
                        // Selection is reported before focus. A null month turns off other-month
                        // colouring, and isFirst is false, so the grid never uses first-day
                        // styling.
                        Day(
                            date = calendarDay.date,
                            selected = selected,
                            events = events,
                            onClick = {
                                onDateSelected(it)
                                onDateFocused(it)
                            },
                            month = null,
                            isFirst = false,
                        )
                    }
                }
            }
        },
    )
}

@Composable
private fun Calendar2DatePickerWeekView(
    state: WeekCalendarState,
    startDate: LocalDate,
    endDate: LocalDate,
    selected: State<LocalDate>,
    events: State<CalendarEvents>,
    month: State<YearMonth>,
    onDateSelected: (LocalDate) -> Unit,
    onDateFocused: (LocalDate) -> Unit,
) {
    // The strip height is an integer resource read as dp.
    WeekCalendar(
        modifier = Modifier
            .fillMaxWidth()
            .height(LocalContext.current.resources.getInteger(R.integer.calendarWeekHeight).dp),
        state = state,
        dayContent = { weekDay ->
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                contentAlignment = Alignment.TopStart,
            ) {
                ThemeSurface {
                    // isFirst marks days outside startDate..endDate: if the strip's week begins
                    // two days before startDate, those two days get first-day colours. isWeekFirst
                    // allows the month label over the 1st of a month.
                    Day(
                        date = weekDay.date,
                        selected = selected,
                        events = events,
                        onClick = {
                            onDateSelected(it)
                            onDateFocused(it)
                        },
                        month = month,
                        isFirst = weekDay.date < startDate || weekDay.date > endDate,
                        isWeekFirst = true,
                    )
                }
            }
        },
    )
}

@Composable
private fun CalendarTitle(
    month: State<YearMonth?>,
    loaded: State<Collection<YearMonth>?>,
    loading: State<Boolean>,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // In debug mode the title gets an English month-and-year description that does not depend
        // on the device locale, while the visible text stays localised.
        val localize = LocalDebugMode.current
        var modifier: Modifier = Modifier
        if (localize) {
            modifier = modifier.semantics {
                contentDescription = month.value?.let {
                    // getBestDateTimePattern reorders the skeleton (full stand-alone month name
                    // plus four-digit year) to suit the given locale.
                    val formatter = DateTimeFormatter.ofPattern(
                        DateFormat.getBestDateTimePattern(Locale.ENGLISH, "LLLL yyyy"), Locale.ENGLISH
                    )
                    it.format(formatter)
                } ?: ""
            }
        }
        Text(
            text = month.value?.let {
                val formatter = DateTimeFormatter.ofPattern(
                    DateFormat.getBestDateTimePattern(Locale.getDefault(), "LLLL yyyy"),
                    Locale.getDefault()
                )
                it.format(formatter)
            } ?: " ",
            modifier = modifier
                .padding(16.dp, 16.dp, 16.dp, 32.dp)
                .semantics { heading() },
            color = color { it.titleText },
            style = NowComposeTheme.textStyles.titleTwo,
        )

        ThemeSurface {
            var spinnerVisible by remember { mutableStateOf(false) }
            // This effect is keyed on a new object on each composition, so it restarts whenever
            // this scope recomposes and recomputes the flag from the current month and loaded set.
            LaunchedEffect(Any()) {
                // A null month or a null loaded set makes the chain yield null, and null != true,
                // so the spinner is allowed. Only a month found in the loaded set hides it.
                spinnerVisible = month.value?.let { loaded.value?.contains(it) } != true
            }
            // The spinner shows only when both hold: data is loading and the shown month is not
            // yet among the loaded months.
            if (spinnerVisible && loading.value) {
                AppLogger.log("Calendar V2 Draw: Draw spinner")
                CircularProgressIndicator(
                    modifier = Modifier
                        .padding(0.dp, 19.5.dp, 0.dp, 0.dp)
                        .size(18.dp),
                    color = color { it.spinner },
                    strokeWidth = 2.dp,
                )
            }
        }
    }
}

@Composable
private fun Day(
    date: LocalDate,
    selected: State<LocalDate>,
    events: State<CalendarEvents>,
    onClick: (LocalDate) -> Unit,
    month: State<YearMonth>?,
    isFirst: Boolean,
    isWeekFirst: Boolean = false,
) {
    // Comparing at start of day matches on the calendar date alone.
    val selectedValue = selected.value.atStartOfDay() == date.atStartOfDay()
    // Today is read from the system clock at each recomposition, so the highlight moves only when
    // the cell recomposes.
    val todayValue = LocalDate.now() == date
    // Going to day 1 of the date's own month matches only when the date is the 1st.
    val isFirstOfMonth = date.yearMonth.atDay(1) == date
    // Short month name above the first day of a month, unless it is selected or today
    val showMonth = isWeekFirst && isFirstOfMonth && !selectedValue && !todayValue
    // The first matching case wins. A selected day outside the range takes the selected colour,
    // not the first-day colour. In the strip, a day of another month that is neither selected,
    // today nor out of range takes dayOtherMonthText.
    val textColor = when {
        selectedValue -> color { it.daySelectedText }
        isFirst -> color { it.dayFirstText }
        todayValue -> color { it.dayTodayText }
        month != null && date.yearMonth != month.value -> color { it.dayOtherMonthText }
        else -> color { it.dayDefaultText }
    }
    // Selected days and today use captionOne; every other day uses body.
    val textStyle = if (selected.value.atStartOfDay() != date.atStartOfDay() &&
        LocalDate.now().atStartOfDay() != date.atStartOfDay()
    ) {
        LocalTextStyles.current.body
    } else {
        LocalTextStyles.current.captionOne
    }

    // Dates missing from the counts map count as zero events, which hides the dot and drops the
    // hold action.
    val eventCount = events.value.counts[date] ?: 0

    val context = LocalContext.current
    // The label's semantics are cleared, so the cell's merged description is the only text spoken
    // for it.
    if (showMonth) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = date.month.getDisplayName(java.time.format.TextStyle.SHORT_STANDALONE, Locale.getDefault()),
                modifier = Modifier.clearAndSetSemantics { },
                color = textColor,
                style = textStyle.copy(fontSize = dpToSp(10.dp)),
            )
        }
    }
    val debugMode = LocalDebugMode.current
    // The whole cell is one clickable with no ripple indication. semantics(true) merges the cell
    // into a single accessibility node whose role, state and description are set below.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onClick(date) },
            )
            .semantics(true) {
                role = Role.Button
                stateDescription =
                    if (selectedValue) context.resources.getString(R.string.a11ySelected) else ""
                // The hold-labelled accessibility action is registered only when the day has
                // events, and it runs the same click as a tap.
                if (eventCount > 0) {
                    this.onClick(label = context.resources.getString(R.string.a11yHold)) {
                        onClick(date)
                        true
                    }
                }
                // The spoken date uses the locale's best pattern for a day, month and two-digit
                // year skeleton.
                val formattedDate = DateTimeFormatter.ofPattern(
                    DateFormat.getBestDateTimePattern(Locale.getDefault(), "dd/MM/yy"), Locale.getDefault()
                ).format(date)
                val eventsDescription = if (eventCount > 0) {
                    // The count is passed twice: once to choose the plural form and once as the
                    // format argument.
                    context.resources.getQuantityString(R.plurals.calendarEventCount, eventCount, eventCount)
                } else {
                    context.resources.getString(R.string.calendarNoEvents)
                }
                // Debug mode speaks the shared accessible date, a has-events or no-events phrase
                // and, if selected, a selected phrase. Normal mode speaks the optional today
                // phrase, the weekday, the short date and the event count text.
                contentDescription = if (debugMode) {
                    val builder = StringBuilder()
                    builder.append(DateTimeUtils.formatAccessibleDate(date, context.resources))
                    builder.append(", ")
                    builder.append(
                        if (eventCount > 0) context.resources.getString(R.string.a11yHasEvents)
                        else context.resources.getString(R.string.a11yNoEvents)
                    )
                    if (selectedValue) {
                        builder.append(", ")
                        builder.append(context.resources.getString(R.string.a11yStateSelected))
                    }
                    builder.toString()
                } else {
                    val builder = StringBuilder()
                    // For today with two events the text reads: today phrase, weekday, short date,
                    // then the plural event text, joined by commas.
                    if (todayValue) {
                        builder.append(context.resources.getString(R.string.a11yToday))
                        builder.append(", ")
                    }
                    builder.append(
                        date.dayOfWeek.getDisplayName(java.time.format.TextStyle.FULL_STANDALONE, Locale.getDefault())
                    ).append(", ").append(formattedDate).append(", ").append(eventsDescription).toString()
                }
            },
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This spacer and the dot column below both have weight 1, so the day circle is centred
        // vertically with the dot in the lower band.
        Box(modifier = Modifier.weight(1f))
        // The base shape is a square two thirds of the cell width. RoundedCornerShape(50) means 50
        // percent corners, which turns each background or border below into a full circle.
        var dayModifier: Modifier = Modifier
            .fillMaxWidth(0.66f)
            .aspectRatio(1f)
        // First match wins: a selected out-of-range day gets a fill plus a 2.dp border, and a
        // plain selected day gets a fill only. Today gets a 1.dp ring, with a fill added when it
        // is also out of range. Other out-of-range days get a fill.
        dayModifier = when {
            selectedValue && isFirst -> dayModifier
                .background(color { it.daySelectedFirstBackground }, RoundedCornerShape(50))
                .border(BorderStroke(2.dp, color { it.daySelectedFirstBorder }), RoundedCornerShape(50))

            selectedValue -> dayModifier
                .background(color { it.daySelectedBackground }, RoundedCornerShape(50))

            todayValue && isFirst -> dayModifier
                .border(BorderStroke(1.dp, color { it.dayTodayFirstBorder }), RoundedCornerShape(50))
                .background(color { it.dayTodayFirstBackground }, RoundedCornerShape(50))

            todayValue -> dayModifier
                .border(BorderStroke(1.dp, color { it.dayTodayBorder }), RoundedCornerShape(50))

            isFirst -> dayModifier
                .background(color { it.dayFirstBackground }, RoundedCornerShape(50))

            else -> dayModifier
        }
        Box(
            modifier = dayModifier,
            contentAlignment = Alignment.Center
        ) {
            // String.format without a locale uses the default locale, so the digits follow the
            // device's format settings.
            Text(
                text = String.format("%d", date.dayOfMonth),
                modifier = Modifier.clearAndSetSemantics { },
                color = textColor,
                textAlign = TextAlign.Center,
                style = textStyle,
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // One small dot stands for any positive count; it does not change size with the number
            // of events.
            if (eventCount > 0) {
                Box(
                    modifier = Modifier
                        .background(
                            color = color { it.dot },
                            shape = RoundedCornerShape(2.dp)
                        )
                        .width(4.dp)
                        .height(4.dp),
                )
            }
        }
    }
}

@Composable
private fun Headers(dayOfWeek: DayOfWeek) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // daysOfWeek returns the seven days starting at dayOfWeek, matching the column order of
        // calendars built with the same first day.
        val daysOfWeek = daysOfWeek(dayOfWeek)

        daysOfWeek.forEach { day ->
            val modifier = if (LocalDebugMode.current) {
                Modifier.weight(1f).semantics {
                    contentDescription = day.getDisplayName(java.time.format.TextStyle.NARROW_STANDALONE, Locale.ENGLISH)
                }
            } else {
                Modifier.weight(1f).clearAndSetSemantics { }
            }
            Text(
                text = day.getDisplayName(
                    java.time.format.TextStyle.NARROW_STANDALONE,
                    Locale.getDefault()
                ),
                modifier = modifier,
                color = color { it.header },
                textAlign = TextAlign.Center,
                style = LocalTextStyles.current.captionOne,
            )
        }
    }
}

@Composable
fun PullBarComponent(expandableLayoutBehavior: ExpandableLayoutBehavior<*>) {
    // Collects the behavior's layout state. The derived flag makes readers recompose only when the
    // expanded status actually flips.
    val layoutState = expandableLayoutBehavior.layoutState.collectAsState()
    val isExpanded = remember {
        derivedStateOf { layoutState.value.status == ExpandableLayoutBehavior.Status.Expanded }
    }
    ThemeSurface {
        // Focus changes only the colour of the inner bar, giving keyboard users a visible cue
        // without a ripple.
        var focused by remember { mutableStateOf(false) }
        val resources = LocalContext.current.resources
        val modifier = Modifier
            .height(28.dp)
            .fillMaxWidth()
            .background(color { it.pullBarBackground })
            .semantics {
                // The description follows the state: the collapse text when expanded and the
                // expand text otherwise. The click label below makes the same choice.
                contentDescription = resources.getString(
                    if (isExpanded.value) R.string.calendarCollapse else R.string.calendarExpand
                )
            }
            .onFocusChanged { focused = it.isFocused }
        val interactionSource = remember { MutableInteractionSource() }
        val clickLabel = if (isExpanded.value) {
            LocalContext.current.resources.getString(R.string.calendarCollapse)
        } else {
            stringResource(R.string.calendarExpand)
        }
        Box(
            modifier = modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                onClickLabel = clickLabel,
                onClick = { expandableLayoutBehavior.toggle() },
            ),
            contentAlignment = Alignment.Center
        ) {
            Box(
                modifier = Modifier
                    .height(4.dp)
                    .width(35.dp)
                    .background(
                        color = if (focused) color { it.pullBarFocused } else color { it.pullBar },
                        shape = RoundedCornerShape(2.5.dp)
                    ),
            )
        }
    }
}

@SuppressLint("FlowOperatorInvokedInComposition", "RxJavaSubscribeWithoutOnErrorIssue")
@Composable
private fun CalendarV2MonthDatePickerComponent(
    viewModel: CalendarViewModel,
    visible: State<Boolean>,
) {
    val startDate = viewModel.startDate
    val endDate = viewModel.endDate
    val viewMode = viewModel.viewMode
    val startMonth = startDate.yearMonth
    val endMonth = endDate.yearMonth
    // Read once as the starting page; when currentMonth is null the pager opens on the current
    // system month.
    val month = viewModel.currentMonth.value ?: YearMonth.now()
    // The pager spans startMonth through endMonth and lays out columns from the view model's first
    // day of the week.
    val calendarState = rememberCalendarState(
        startMonth,
        endMonth,
        month,
        viewModel.firstDayOfWeek,
        OutDateStyle.EndOfRow,
    )

    val context = LocalContext.current
    // A landscape tablet gives the grid unbounded height. Elsewhere the height is the cell-height
    // resource times six, room for the most week rows a month can span.
    Box(
        modifier = if (KeyboardUtils2.isTablet(context) && KeyboardUtils2.isLandscape(context)) Modifier
            else Modifier.height((context.resources.getInteger(R.integer.calendarCellMaxHeight) * 6).dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Calendar2DatePickerMonthView(
            state = calendarState,
            selected = viewModel.selectedDate.observeAsState(LocalDate.now()),
            events = viewModel.events.observeAsState(CalendarEvents(emptyMap())),
            onDateSelected = { viewModel.selectDate(it) },
            onDateFocused = { viewModel.focusDate(it) },
        )
    }
    ThemeSurface {
        val currentMonth = viewModel.currentMonth.observeAsState()
        val viewModeState = viewMode.observeAsState()
        // When the view mode changes, the grid jumps without animation to the view model's current
        // month, if one is set.
        OnStateChangedEffect(viewModeState) {
            currentMonth.value?.let { calendarState.scrollToMonth(it) }
        }
        // Derived so that the effect below sees a change only when the first visible month
        // differs, not on every scroll frame.
        val visibleMonth = remember { derivedStateOf { calendarState.firstVisibleMonth.yearMonth } }
        // Paging the grid to a new month selects its first day, unless a cross-fade is running or
        // the selection is already in that month.
        OnStateChangedEffect(visibleMonth) { shownMonth ->
            if (!visible.value && viewModel.selectedDate.value?.yearMonth != shownMonth) {
                // Swiping from a month holding the selection to the next month selects the 1st of
                // the next month. The selection effect below then targets a month already on
                // screen.
                viewModel.selectDate(shownMonth.atDay(1))
            }
        }
        // Any new selection animates the grid to that date's month; if the month is already shown,
        // the view stays put.
        OnStateChangedEffect(viewModel.selectedDate.observeAsState()) { date ->
            if (!visible.value && date != null) {
                calendarState.animateScrollToMonth(date.yearMonth)
            }
        }
        // A scroll target moves the grid at once without animation; any change in visible month
        // then flows through the effect above.
        OnStateChangedEffect(viewModel.scrollTarget.observeAsState()) { target ->
            if (!visible.value && target != null) {
                calendarState.scrollToMonth(target.yearMonth)
            }
        }
        // On leaving composition, the focused date is cleared inside the dispose callback itself.
        DisposableEffect(calendarState) {
            onDispose {
                viewModel.focusDate(null)
            }
        }
    }
}

@SuppressLint("FlowOperatorInvokedInComposition", "RxJavaSubscribeWithoutOnErrorIssue")
@Composable
private fun CalendarV2WeekDatePickerComponent(
    viewModel: CalendarViewModel,
    visible: State<Boolean>,
) {
    val startDate = viewModel.startDate
    val endDate = viewModel.endDate
    // Defaults to today until selectedDate emits.
    val selected = viewModel.selectedDate.observeAsState(LocalDate.now())
    // The strip covers startDate..endDate and opens on the week holding firstVisibleWeekDate.
    val weekState = rememberWeekCalendarState(
        startDate,
        endDate,
        viewModel.firstVisibleWeekDate,
        viewModel.firstDayOfWeek,
    )

    Calendar2DatePickerWeekView(
        state = weekState,
        startDate = startDate,
        endDate = endDate,
        selected = selected,
        events = viewModel.events.observeAsState(CalendarEvents(emptyMap())),
        month = viewModel.currentMonth.observeAsState(YearMonth.now()),
        onDateSelected = { viewModel.selectDate(it) },
        onDateFocused = { viewModel.focusDate(it) },
    )
    // The syncing effects exist only while visible is false. When a cross fade starts they leave
    // composition, which also runs the dispose block below and clears the focused date.
    ThemeSurface {
        if (!visible.value) {
            // The lambda reads the selection when it is called, so each check uses the latest
            // selected date.
            val containsSelected = { week: Week -> week.days.any { it.date == selected.value } }
            val firstVisibleWeek = remember { derivedStateOf { weekState.firstVisibleWeek } }
            // This runs on a week scroll: if the first visible week does not contain the selection,
            // its first day becomes selected, so the selection always follows the strip. A selection
            // made elsewhere scrolls the strip first (below), rather than being put back here.
            OnStateChangedEffect(firstVisibleWeek) {
                val week = weekState.firstVisibleWeek
                if (!containsSelected(week)) {
                    // Scrolling to a week whose seven days do not include the selected date
                    // selects the first day of that newly shown week.
                    viewModel.selectDate(week.days.first().date)
                }
            }
            OnStateChangedEffect(viewModel.selectedDate.observeAsState()) { date ->
                if (date != null) {
                    // Animates the strip to whichever week contains the new selection.
                    weekState.animateScrollToWeek(date)
                }
            }
            OnStateChangedEffect(viewModel.scrollTarget.observeAsState()) { target ->
                if (target != null) {
                    // A scroll target moves the strip at once to the week holding that date,
                    // without animation.
                    weekState.scrollToWeek(target)
                }
            }
            // Keyed on the week state, so focus is cleared both when these effects leave
            // composition and when the state is replaced.
            DisposableEffect(weekState) {
                onDispose {
                    viewModel.focusDate(null)
                }
            }
        }
    }
}
