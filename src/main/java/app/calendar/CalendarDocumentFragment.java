/*
 * Shows a calendar-template document as a calendar widget above a list of the items for the
 * selected day. The fragment builds the widget, list and toolbar in onCreateView. It then reacts
 * to the view model's title, highlighted dates, calendar state and template LiveData, and sends
 * taps, date changes and actions back to the view model. The decorators list is shared by the
 * setup and change handlers: every selection, paging or theme change updates each decorator, then
 * calls invalidateDecorators so the widget redraws. initAdapter assigns viewModel, which
 * onCreateView, the observers and every handler dereference.
 */
package app.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.view.MenuProvider;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.CalendarMode;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.format.DateFormatTitleFormatter;
import com.zennetec.mobilesky.ui.dynamic_menu.core.TabMenuController;
import com.zennetec.mobilesky.utils.DateTimeUtils;
import com.zennetec.sdk.analytics.AppseeAnalytics;
import com.zennetec.sdk.rest.models.application.report.documents.templates.TemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionButtonModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionType;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.AttachmentActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.RedirectionActionModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.CalendarTemplateModel;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar.ListTemplateItem;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.ParameterData;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.general.UrlModel;

import app.state.ThemeColors;

import app.document.ActionBottomSheet;

import app.homepage.ActionListener;

import javax.inject.Provider;

import logging.Logger2;

import app.report.list.SgvAdapter;

import app.settings2.SettingsFlags;

import app.upload2.CleartextPolicy;
import app.upload2.DrawableFactory;
import app.upload2.ScrollTracker;

import app.util.KeyboardUtils2;

import app.res.DimenIds;
import app.res.LayoutIds;
import app.res.ResourceIds;
import app.res.ResourceIds3;
import app.res.ResourceIdsExtra;
import app.res.StyleIds2;
import app.res.ViewIds;

import app.databinding2.ScreenBinding;

import app.itemstream.ItemStreamFragment;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.parceler.Parcels;

/**
 * Fragment that serves as the SgvAdapter's item listener, cell binder and callbacks, and as the
 * action listener for item actions and the actions bottom sheet.
 */
public class CalendarDocumentFragment extends ItemStreamFragment<ListTemplateItem> implements ActionListener, SgvAdapter.SgvListener<ListTemplateItem> {

    /**
     * Factory that initAdapter uses to obtain the CalendarViewModel for this fragment.
     */
    ViewModelProvider.Factory viewModelFactory;

    TabMenuController menuController;

    /**
     * Read with getValue() in setupList and applyCalendarHeaderTheme; the header code unboxes it,
     * so it must already hold a value when the view is built.
     */
    LiveData<Boolean> polarisEnabled;

    /**
     * Handed unchanged to the SgvAdapter in setupList.
     */
    Provider<AppseeAnalytics> analyticsProvider;

    /**
     * Passed to the SgvAdapter as its second constructor argument.
     */
    SettingsFlags itemFactory;

    /**
     * Set in onCreateView and cleared in onDestroyView; every handler that touches the widget or
     * list goes through it, so they only work while a view exists.
     */
    private ScreenBinding binding;
    private CalendarViewModel viewModel;
    /**
     * Created in setupList; onSelectionChanged gives it the items and item views for the selected
     * day.
     */
    private SgvAdapter adapter;

    /**
     * Marks the dates from getAvailableDates; buildDayDescription also asks it whether a day is
     * marked.
     */
    private DotDecorator selectionDecorator;
    /**
     * Last mode chosen on a non-compact layout; it is saved under "calendar_mode" and read back in
     * onViewStateRestored.
     */
    private CalendarMode calendarMode;
    /**
     * Kept as a field so refreshTheme can retint the divider after a theme change.
     */
    private DividerItemDecoration dividerDecoration;

    /**
     * The five decorators in the order setupDecorators installs them; each date, month or today
     * change resets every one's range before the widget redraws.
     */
    private List<DayDecorator> decorators = new ArrayList<>();

    /**
     * Flips the display mode for the mode button: MONTHS becomes WEEKS, and any other value, WEEKS
     * included, becomes MONTHS.
     */
    private void toggleCalendarMode(View view1) {
        // Must start before the mode change so the resulting resize of the root layout animates
        // instead of jumping.
        TransitionManager.beginDelayedTransition(binding.rootLayout);
        CalendarMode newMode = calendarMode == CalendarMode.MONTHS
                ? CalendarMode.WEEKS
                : CalendarMode.MONTHS;
        setCalendarMode(newMode);
    }

    /**
     * Passes the current documentCache value to one decorator; refreshTheme calls this for each
     * decorator after a theme change.
     */
    private void applyThemeToDecorator(final DayDecorator decorator) {
        decorator.applySettings(documentCache.get());
    }

    /**
     * Builds the background for a selected day. The checked state shows a filled rounded shape,
     * the pressed state shows a ripple of the same color, and every other state is transparent.
     * StateListDrawable uses the first state set that matches, so the empty set has to be added
     * last or it would match every state.
     */
    private Drawable createSelectorDrawable(int color, int radius, int animationDuration) {
        Context context = requireContext();

        StateListDrawable selector = new StateListDrawable();
        // Makes the checked background fade out over animationDuration milliseconds when a day is
        // deselected instead of vanishing at once.
        selector.setExitFadeDuration(animationDuration);

        selector.addState(
                new int[]{android.R.attr.state_checked},
                DrawableFactory.createRoundedDrawable(context, color, radius));

        int[] statePressed = {android.R.attr.state_pressed};
        // The mask's white color never shows; its rounded shape only bounds where the ripple is
        // drawn.
        Drawable mask = DrawableFactory.createRoundedDrawable(context, Color.WHITE, radius);
        Drawable ripple = new RippleDrawable(ColorStateList.valueOf(color), null, mask);
        selector.addState(statePressed, ripple);

        // Resting state: transparent drawable
        selector.addState(new int[]{}, DrawableFactory.createRoundedDrawable(context, Color.TRANSPARENT, radius));

        return selector;
    }

    /**
     * Stores every argument in one Bundle under fixed string keys. The parameter list and the
     * parameter data are wrapped as Parcelables, and null strings are stored as they are.
     */
    public static CalendarDocumentFragment newInstance(
        String documentId,
        List<ParamValue<?>> documentParams,
        ParameterData parameterData,
        String documentContext,
        boolean shouldDisplayHomeAsUp,
        String autoRedirectionId,
        String favoriteId,
        String offlineDataSourceDocumentCacheKey
    ) {
        CalendarDocumentFragment fragment = new CalendarDocumentFragment();
        Bundle args = new Bundle();
        args.putString("DOCUMENT_ID", documentId);
        args.putString("FAVORITE_ID", favoriteId);
        // ParamValue.wrapParcelList and Parceler's Parcels.wrap turn the list and the model into
        // Parcelables the Bundle can hold.
        args.putParcelable("DOCUMENT_PARAMS", ParamValue.wrapParcelList(documentParams));
        args.putParcelable("DOCUMENT_PARAMETER_DATA", Parcels.wrap(parameterData));
        args.putString("DOCUMENT_CONTEXT", documentContext);
        args.putString("AUTO_REDIRECTION_ITEM_ID", autoRedirectionId);
        args.putBoolean("SHOULD_DISPLAY_HOME_AS_UP_ENABLED", shouldDisplayHomeAsUp);
        args.putString("OFFLINE_DATA_SOURCE_DOCUMENT_CACHE_KEY", offlineDataSourceDocumentCacheKey);

        fragment.setSafeArguments(args);
        return fragment;
    }

    /**
     * Handles the today menu action. It selects today in the widget and tells the view model,
     * resets each decorator's range from today to the visible page, then redraws.
     */
    private void selectToday() {
        binding.calendarView.setDateSelected(CalendarDay.today(), true);
        binding.calendarView.setSelectedDate(CalendarDay.today());
        // The view model is updated here explicitly so its calendar state and the list follow the
        // widget's new selection.
        viewModel.setSelectedDate(toLocalDate(CalendarDay.today()));

        decorators.forEach(this::refreshDecorator);

        // Without this the widget keeps the old decorations, since range changes only show after
        // it re-runs its decorators.
        binding.calendarView.invalidateDecorators();
    }

    /**
     * Applies a display mode to the widget and updates the mode button's icon and content
     * description. A null mode is ignored. On a compact layout the mode is shown but not stored in
     * calendarMode.
     */
    private void setCalendarMode(@Nullable CalendarMode mode) {
        if (mode == null) {
            return;
        }
        if (!KeyboardUtils2.isCompactLayout(requireContext())) {
            calendarMode = mode;
        }
        // Mode changes go through the widget's state editor and take effect only on commit().
        binding.calendarView.state().edit().setCalendarDisplayMode(mode).commit();
        switch (mode) {
            case MONTHS:
                binding.fab.setImageResource(ResourceIdsExtra.monthModeIcon);
                binding.fab.setContentDescription(getString(ResourceIds3.resId2132017570));
                break;
            case WEEKS:
                binding.fab.setImageResource(ResourceIdsExtra.weekModeIcon);
                binding.fab.setContentDescription(getString(ResourceIds3.resId2132017565));
                break;
            default:
                break;
        }
    }

    /**
     * Resets each decorator's range from the given date to the visible page, then selects that
     * day, moves the widget to it and redraws.
     */
    private void selectDate(LocalDate date) {
        decorators.forEach(decoration -> refreshDecoratorForDate(date, decoration));

        // LocalDate months count from 1 and CalendarDay months from 0, so a monthValue of 3
        // becomes month index 2.
        CalendarDay day = CalendarDay.from(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        binding.calendarView.setSelectedDate(day);
        // Moves the visible month or week page to the selected day so it is on screen.
        binding.calendarView.setCurrentDate(day);

        binding.calendarView.invalidateDecorators();
    }

    /**
     * Registers the date and month listeners and chooses the first mode: WEEKS on a compact
     * layout, otherwise MONTHS. It then builds the decorators from the current theme.
     */
    private void setupCalendar() {
        binding.calendarView.setOnDateChangedListener(this::onDateChanged);
        binding.calendarView.setOnMonthChangedListener(this::onMonthChanged);
        calendarMode = KeyboardUtils2.isCompactLayout(requireContext())
                ? CalendarMode.WEEKS
                : CalendarMode.MONTHS;
        setCalendarMode(calendarMode);

        setupDecorators();
    }

    private void setupDayFormatter() {
    }

    private void setupModeToggle() {
        binding.fab.setOnClickListener(this::toggleCalendarMode);
    }

    /**
     * Reapplies the current theme to the header, the list divider, every list row and each
     * decorator. It runs whenever headerState changes, so setupList and setupDecorators must
     * already have run. The full notifyDataSetChanged is used because every row's colors may
     * change.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void refreshTheme() {
        applyCalendarHeaderTheme();

        dividerDecoration.getDrawable().setTint(documentCache.get().getDividerColor());
        binding.recyclerView.getAdapter().notifyDataSetChanged();

        decorators.forEach(this::applyThemeToDecorator);
        binding.calendarView.invalidateDecorators();
    }

    /**
     * Chooses the weekday label style from polarisEnabled and themes the title and arrows from
     * documentCache.
     */
    private void applyCalendarHeaderTheme() {
        if (!polarisEnabled.getValue()) {
            binding.calendarView.setWeekDayTextAppearance(StyleIds2.weekDayText);
        }
        else {
            binding.calendarView.setWeekDayTextAppearance(StyleIds2.weekDayTextPolaris);
        }

        // The header title and arrow buttons are themed through the calendar widget's own setters:
        // the month title keeps its usual format in the theme's text color, and both arrows take
        // the icon color.
        int headerTextColor = documentCache.get().getTextColor();
        DateFormatTitleFormatter monthTitleFormatter = new DateFormatTitleFormatter();
        // The lambda keeps the headerTextColor read on this call, so a later theme change needs
        // another call to this method, which refreshTheme makes.
        binding.calendarView.setTitleFormatter(day -> {
            SpannableString title = new SpannableString(monthTitleFormatter.format(day));
            title.setSpan(new ForegroundColorSpan(headerTextColor), 0, title.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return title;
        });
        binding.calendarView.setArrowColor(documentCache.get().getIconColor());
    }

    /**
     * Records a bottom sheet button tap only when both a tracker and a button model exist,
     * together with the online state at the moment of the tap.
     */
    private void logActionButtonClick(ActionButtonModel actionButtonModel) {
        AppseeAnalytics tracker = getTracker();
        if (tracker != null && actionButtonModel != null) {
            tracker.trackActionSheetTap(
                AppseeAnalytics.ScreenType.CALENDAR,
                actionButtonModel,
                getCurrentScreenId(),
                networkStatus.isOnline()
            );
        }
    }

    /**
     * Builds the five decorators from the current theme colors and installs them on the widget.
     * Both the dot ring and the selection background use the accent color. The order in the list
     * is the order in which they are added to the widget.
     */
    private void setupDecorators() {
        int selectionRingColor = documentCache.get().getAccentColor();
        float selectionRingWidth = getResources().getDimension(ResourceIds.selectionRingWidth);

        // Starts with no dates; onHighlightDatesChanged fills it once the view model reports the
        // available dates.
        selectionDecorator = new DotDecorator(
            selectionRingColor,
            selectionRingWidth
        );

        int selectionColor = documentCache.get().getAccentColor();
        int selectionRadius = getResources().getDimensionPixelSize(ResourceIds.selectionRadius);
        // The platform's short animation time, used as the selector's fade-out duration.
        int selectionAnimationSpeed = getResources().getInteger(android.R.integer.config_shortAnimTime);

        TodayDecorator todayDecorator = new TodayDecorator(
            selectionColor
        );
        SelectedDecorator selectedDecorator = new SelectedDecorator(
            createSelectorDrawable(selectionColor, selectionRadius, selectionAnimationSpeed),
            new ForegroundColorSpan(documentCache.get().getOnAccentColor())
        );

        CurrentMonthDecorator currentMonthDecorator = new CurrentMonthDecorator(new ForegroundColorSpan(documentCache.get().getDayTextColor()));
        OutOfMonthDecorator outOfMonthDecorator = new OutOfMonthDecorator(new ForegroundColorSpan(documentCache.get().getTextColor()));

        // Clearing both the widget and the list first means a second call replaces the decorators
        // instead of stacking duplicates.
        binding.calendarView.removeDecorators();

        decorators.clear();
        decorators.add(selectionDecorator);
        decorators.add(todayDecorator);
        decorators.add(selectedDecorator);
        decorators.add(currentMonthDecorator);
        decorators.add(outOfMonthDecorator);

        decorators.forEach(this::addDecorator);
    }

    /**
     * Uses the given Bundle directly as the new fragment's arguments.
     */
    public static CalendarDocumentFragment newInstanceFromArgs(@NonNull Bundle savedInstanceState) {
        CalendarDocumentFragment fragment = new CalendarDocumentFragment();
        fragment.setSafeArguments(savedInstanceState);
        return fragment;
    }

    /**
     * Shows the title the view model already holds, or an empty string before one has loaded;
     * later titles arrive through the observer in observeViewModel.
     */
    private void setupToolbarTitle() {
        String title = viewModel.getTitleLiveData().getValue();
        setToolbarTitle(title != null ? title : "");
    }

    /**
     * Installs the empty state view's toolbar as the support action bar on every call, then writes
     * the title into its primary text view. The cast needs the host activity to be an
     * AppCompatActivity.
     */
    private void setToolbarTitle(String title) {
        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        activity.setSupportActionBar(binding.emptyStateView.toolbar);
        binding.emptyStateView.primaryText.setText(title);
        final ActionBar actionBar = activity.getSupportActionBar();
        if (null != actionBar) {
            configureToolbarTitle(actionBar, binding.emptyStateView.primaryText);
        }
    }

    /**
     * Creates the adapter with this fragment as its listener, binder and callbacks, sets up a
     * vertical list with a themed divider, and releases media players whenever the scroll state
     * changes.
     */
    private void setupList() {
        adapter = new SgvAdapter(documentCache, itemFactory, polarisEnabled.getValue(), analyticsProvider);
        adapter.setItemListener(this);
        adapter.setCellBinder(this);
        adapter.setCallbacks(this);
        adapter.setPositionListener(this::scrollListTo);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);

        Context context = requireContext();
        dividerDecoration = new DividerItemDecoration(context, layoutManager.getOrientation());
        dividerDecoration.getDrawable().setTint(documentCache.get().getDividerColor());
        // The divider shown comes from ResourceIdsExtra.listDivider; refreshTheme later tints
        // whichever drawable is installed on this decoration.
        dividerDecoration.setDrawable(getResources().getDrawable(ResourceIdsExtra.listDivider, null));
        binding.recyclerView.addItemDecoration(dividerDecoration);
        binding.recyclerView.setAdapter(adapter);
        // Keeps multi-touch from being split across rows, so only one row handles a gesture at a
        // time.
        binding.recyclerView.setMotionEventSplittingEnabled(false);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(
                    @NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Runs on every scroll state change (dragging, settling and idle) and tells
                // ScrollTracker to release its playing players.
                ScrollTracker.INSTANCE.releasePlayingPlayers();
            }
        });
    }

    /**
     * Pull-to-refresh takes the same load path as the first load and the retry button.
     */
    private void setupRefresh() {
        binding.refreshLayout.setOnRefreshListener(this::bindViews);
    }

    private void addDecorator(DayDecorator decorator) {
        binding.calendarView.addDecorator(decorator);
    }

    /**
     * Scrolls to the position the adapter reports through its position listener.
     */
    private void scrollListTo(int position){
        binding.recyclerView.scrollToPosition(position);
    }

    /**
     * Replaces the marked dates with the view model's latest list and redraws the widget.
     */
    private void onHighlightDatesChanged(List datesToHighlight) {
        selectionDecorator.replaceDates(datesToHighlight);
        binding.calendarView.invalidateDecorators();
        setupDayFormatter();
    }

    /**
     * Ignores a null state. Otherwise it moves the calendar to the state's date and gives the
     * adapter that day's items and item views.
     */
    private void onSelectionChanged(@Nullable CalendarViewModel.CalendarState state) {
        if (state != null) {
            selectDate(state.getDate());
            adapter.updateItems(state.getItems(), state.getItemViews());
        }
    }

    private void applyCalendarTemplate(TemplateModel templateModel) {
        if (templateModel instanceof CalendarTemplateModel) {
            CalendarTemplateModel calendarTemplateModel = (CalendarTemplateModel) templateModel;
            // The calendar range is only limited when both bounds are positive; a zero or negative
            // value means no limit is applied. The load traces are recorded either way, including for
            // templates that are not calendar templates.
            if (calendarTemplateModel.getStartDate() > 0 && calendarTemplateModel.getEndDate() > 0) {
                // getStartDate and getEndDate are treated as epoch milliseconds and converted
                // through java.util.Date into CalendarDay bounds.
                binding.calendarView.state()
                        .edit()
                        .setMinimumDate(CalendarDay.from(new java.util.Date(calendarTemplateModel.getStartDate())))
                        .setMaximumDate(CalendarDay.from(new java.util.Date(calendarTemplateModel.getEndDate())))
                        .commit();
            }
        }
        viewModel.registerListeners();
    }

    /**
     * The retry button reruns the normal load path.
     */
    private void onRetryClick(View view) {
        bindViews();
    }

    /**
     * The ThemeColors argument is not read; refreshTheme takes its colors from documentCache.
     */
    private void onThemeChanged(ThemeColors themeColors) {
        refreshTheme();
    }

    /**
     * A tap on the custom action view is routed as a menu selection, so it behaves the same as
     * picking the today item.
     */
    private void onTodayActionClick(MenuItem item, View view) {
        onMenuItemSelected(item);
    }

    @Override
    public void onSheetDismissed() {

    }

    @Override
    protected boolean isFilterMode() {
        return false;
    }

    /**
     * Attachment actions run locally and do not use the item. Other actions first apply the
     * item's filter, when there is one, so the action sees its context; only right-side redirections are
     * tracked as card taps.
     */
    @Override
    public void onActionSelected(@Nullable ListTemplateItem item, @Nullable ActionModel actionModel, boolean isLeftAction) {
        if (actionModel == null) {
            return;
        }
        // The cast relies on an ATTACHMENT type always coming with an AttachmentActionModel.
        if (actionModel.getType() == ActionType.ATTACHMENT) {
            runAttachmentAction((AttachmentActionModel) actionModel);
        }
        else {
            if (item != null) {
                viewModel.applyDocumentFilter(item.getId(), item.getViewId());
            }
            viewModel.runAction(actionModel);
            AppseeAnalytics tracker = getTracker();
            // The offline flag comes from the view model's repository here, while the other
            // tracking calls use networkStatus.
            if (!isLeftAction && tracker != null && actionModel instanceof RedirectionActionModel) {
                tracker.trackCardFunctionTap(
                    (RedirectionActionModel) actionModel,
                        viewModel.getRepository().isOffline()
                );
            }
        }
    }

    @Override
    public boolean isEmbedded() {
        return false;
    }

    @Override
    public void onItemClicked(ListTemplateItem item) {
        onItemClick(item);
    }

    /**
     * Each call opens a new bottom sheet with the given buttons under the tag "actions"; the item
     * is not read.
     */
    @Override
    public void onButtonsChanged(ListTemplateItem item, List<ActionButtonModel> actions) {
        ActionBottomSheet.newInstanceWithButtons(actions).show(getChildFragmentManager(), "actions");
    }

    /**
     * Resets a decorator's range from today to the visible page date.
     */
    private void refreshDecorator(final DayDecorator decorator) {
        decorator.setRange(CalendarDay.today(), binding.calendarView.getCurrentDate());
    }

    private void refreshDecoratorForDate(final LocalDate date, final DayDecorator decoration) {
        decoration.setRange(CalendarDay.from(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth()), binding.calendarView.getCurrentDate());
    }

    /**
     * Static, so it reads both ends of the range from the given widget instead of from the
     * binding.
     */
    private static void refreshDecoratorForSelection(final MaterialCalendarView calendarView, final DayDecorator decoration) {
        decoration.setRange(
                calendarView.getSelectedDate(),
                calendarView.getCurrentDate()
        );
    }

    /**
     * After the user pages to another month or week, each range runs from the selected date to the
     * new visible page, and the widget redraws.
     */
    private void onMonthChanged(final MaterialCalendarView widget, final CalendarDay date) {
        decorators.forEach(decorator -> refreshDecoratorForSelection(widget, decorator));
        binding.calendarView.invalidateDecorators();
    }

    private void refreshDecoratorForDay(final CalendarDay day, final DayDecorator decoration) {
        decoration.setRange(day, binding.calendarView.getCurrentDate());
    }

    /**
     * Handles a tap on a day. It resets each decorator's range from the tapped day, redraws, then
     * pushes the day to the view model, whose new state reaches onSelectionChanged. The selected
     * flag is not read.
     */
    private void onDateChanged(final MaterialCalendarView widget,
                               final CalendarDay date,
                               final boolean selected) {
        decorators.forEach(decorator -> refreshDecoratorForDay(date, decorator));

        binding.calendarView.invalidateDecorators();
        viewModel.setSelectedDate(toLocalDate(date));
    }

    /**
     * Builds spoken text: the date formatted for accessibility, a comma, then one of two strings
     * chosen by whether the day is among the marked dates.
     */
    private String buildDayDescription(CalendarDay day) {
        StringBuilder builder = new StringBuilder()
            .append(DateTimeUtils.formatAccessibleDate(toLocalDate(day), getResources()))
            .append(", ");
        boolean isHighlighted = selectionDecorator.containsDate(day);
        builder.append(getResources().getString(isHighlighted
            ? ResourceIds3.resId2132019015
            : ResourceIds3.resId2132018515
        ));
        return builder.toString();
    }

    @Override
    public void onCancelled() {
        super.onCancelled();
    }

    /**
     * Returns null for every id.
     */
    @Override
    public UrlModel createUrlModel(String id) {
        return null;
    }

    @Override
    public void onRedirectionConfirmed(String analyticsName, String itemId, String screenId) {
        AppseeAnalytics tracker = getTracker();
        if (tracker != null) {
            tracker.trackActionConfirmation(
                analyticsName,
                itemId,
                screenId,
                networkStatus.isOnline(),
                AppseeAnalytics.ScreenType.CALENDAR
            );
        }
    }

    @Override
    public String getIdentifier() {
        // The screen identifier is the CALENDAR screen type's value, the same type used by this
        // fragment's tracking calls.
        return AppseeAnalytics.ScreenType.CALENDAR.getValue();
    }

    @Override
    protected void initAdapter() {
        // The provider scopes the view model to this fragment, so the same instance comes back
        // when the fragment is recreated after a configuration change.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(CalendarViewModel.class);
    }

    @Override
    public void onOptionSelected(int optionId) {

    }

    @Override
    public boolean isTopLevel() {
        return false;
    }

    @Override
    public void onDismiss2() {

    }

    @Override
    public void onRedirect(Redirection item) {

    }

    @Override
    public CalendarViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void onEvent(String event, Map<String, Object> params) {

    }

    /**
     * Passes the fragment's arguments to loadData, then submits the request, and only after that
     * sets firstLoad to false. loadData must come before submitRequest.
     */
    @Override
    protected void initViewModel() {
        super.initViewModel();
        viewModel.loadData(
            getDocumentId2(),
            getDocumentParams(),
            getParameterData2(),
                getDocumentContext(),
            getFavoriteId()
        );
        viewModel.submitRequest();
        viewModel.firstLoad = false;
    }

    @Override
    public boolean onItemLongPressed(ListTemplateItem item) {
        // Returns true, so a long press is consumed without any other action.
        return true;
    }

    @Override
    public void onAction(ActionModel action, String itemTitle, String itemId) {
        // Only REDIRECTION swipe actions are tracked, and the cast relies on that type coming with
        // a RedirectionActionModel.
        if (action.getType() == ActionType.REDIRECTION) {
            RedirectionActionModel rAction = (RedirectionActionModel)action;
            AppseeAnalytics tracker = getTracker();
            if (tracker != null) {
                tracker.trackSwipeAction(rAction, itemTitle, networkStatus.isOnline());
            }
        }
    }

    @Override
    public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        super.onCreateMenu(menu, menuInflater);
        // The calendar menu is added after the base class's items.
        menuInflater.inflate(DimenIds.calendarMenu, menu);
    }

    /**
     * Inflates the layout without attaching it, binds the view model and headerState, then sets up
     * the toolbar, list, refresh, calendar and mode button. The headerState observer is registered
     * last because refreshTheme needs the divider, adapter and decorators that the earlier steps
     * create.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ScreenBinding) DataBindingUtil.inflate(inflater, LayoutIds.calendarDocument, container, false);
        binding.setViewModel(viewModel);
        binding.setItems(headerState);
        // Ties the binding's LiveData updates to the view lifecycle rather than the fragment's, so
        // they stop when the view is destroyed.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        setupToolbarTitle();
        setupList();
        setupRefresh();
        setupCalendar();
        setupModeToggle();
        binding.toolbarView.retryButton.setOnClickListener(this::onRetryClick);
        headerState.observe(getViewLifecycleOwner(), this::onThemeChanged);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (binding != null) {
            // Unbinding and dropping the reference lets the old view hierarchy be collected while
            // the fragment itself lives on.
            binding.unbind();
            binding = null;
        }
    }

    @Override
    public void onMenuClosed(@NonNull Menu menu) {
        super.onMenuClosed(menu);
    }

    @Override
    public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
        // The today item is consumed here; every other item goes to the base class.
        if (menuItem.getItemId() == ViewIds.todayMenuItem) {
            selectToday();
            return true;
        } else {
            return super.onMenuItemSelected(menuItem);
        }
    }

    /**
     * Writes today's day of month into the today item's action view, so on the 7th it shows "7".
     * It forwards taps on that view. It needs the menu to hold the today item with a FrameLayout
     * action view.
     */
    @Override
    public void onPrepareMenu(@NonNull Menu menu) {
        super.onPrepareMenu(menu);
        MenuItem menuItem = menu.findItem(ViewIds.todayMenuItem);
        FrameLayout rootView = (FrameLayout) menuItem.getActionView();
        TextView titleView = rootView.findViewById(ViewIds.todayDayText);
        titleView.setText(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)));
        rootView.setOnClickListener(view -> onTodayActionClick(menuItem, view));
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The mode is always saved. The date and the today flag are saved only while a view exists
        // and the view model has a calendar state.
        outState.putSerializable("calendar_mode", calendarMode);
        if (getView() != null) {
            final CalendarViewModel.CalendarState state = viewModel.getCalendarState().getValue();

            if (state != null) {
                final LocalDate selectedDate = state.getDate();
                outState.putSerializable("selected_date", selectedDate);
                // Both dates are taken to midnight before comparing, which makes this a same-day
                // check; the flag is true only when the saved date is today.
                final boolean isToday = toLocalDate(CalendarDay.today())
                        .atStartOfDay()
                        .equals(selectedDate.atStartOfDay());
                outState.putBoolean("is_today_selected", isToday);
            }
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads only on a fresh creation without a favorite id; restored or favorite screens do
        // not call bindViews here.
        if (savedInstanceState == null && getFavoriteId() == null) {
            bindViews();
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            // A missing key gives null, and setCalendarMode ignores null, so the widget keeps its
            // current mode.
            calendarMode = (CalendarMode) savedInstanceState.getSerializable("calendar_mode");
            // A compact layout always shows WEEKS, whatever mode was saved.
            if (!KeyboardUtils2.isCompactLayout(requireContext())) {
                setCalendarMode(calendarMode);
            } else {
                setCalendarMode(CalendarMode.WEEKS);
            }
            Serializable selectedDate = savedInstanceState.getSerializable("selected_date");
            if (selectedDate != null) {
                viewModel.setSelectedDate((LocalDate) selectedDate);
            }
        }

        // After any restore, the calendar shows the view model's date if there is a state,
        // otherwise today.
        final CalendarViewModel.CalendarState state = viewModel.getCalendarState().getValue();

        if (state != null) {
            selectDate(state.getDate());
        } else {
            final CalendarDay today = CalendarDay.today();
            selectDate(toLocalDate(today));
        }
    }

    /**
     * Records the tapped button first, then runs the action. Unlike item actions, no item filter
     * is applied here.
     */
    @Override
    public void onActionSelected(ActionModel actionModel, ActionButtonModel actionButton) {
        if (actionModel == null) {
            return;
        }
        logActionButtonClick(actionButton);
        if (actionModel.getType() == ActionType.ATTACHMENT) {
            runAttachmentAction((AttachmentActionModel) actionModel);
        }
        else {
            viewModel.runAction(actionModel);
        }
    }

    @Override
    protected void observeViewModel() {
        super.observeViewModel();
        // The title, marked dates and calendar state are observed on the view lifecycle; the
        // template is observed with the fragment itself as owner.
        viewModel.getTitleLiveData().observe(getViewLifecycleOwner(), this::setToolbarTitle);
        viewModel.getAvailableDates().observe(getViewLifecycleOwner(), this::onHighlightDatesChanged);
        viewModel.getCalendarState().observe(getViewLifecycleOwner(), this::onSelectionChanged);
        viewModel.getTemplateLiveData().observe(this, this::applyCalendarTemplate);
    }

    /**
     * Chooses one of three load paths. When offline and cleartext is not blocked, it stops the
     * refresh spinner and shows a warning. Without a favorite id it refreshes the document. With a
     * favorite id it calls requestData(true).
     */
    @Override
    protected void bindViews() {
        Context context = requireContext();
        if (!networkStatus.isOnline() && !CleartextPolicy.isCleartextBlocked(context)) {
            binding.refreshLayout.setRefreshing(false);
            showPermissionWarning();
        } else if (getFavoriteId() == null) {
            viewModel.refreshDocument();
        } else {
            viewModel.requestData(true);
        }
    }

    /**
     * The day as a LocalDate; CalendarDay counts months from 0.
     */
    private static LocalDate toLocalDate(CalendarDay day) {
        // For example, CalendarDay month 11 becomes LocalDate month 12, December.
        return LocalDate.of(day.getYear(), day.getMonth() + 1, day.getDay());
    }
}
