/*
 * Wraps a day picker with previous/next month arrows taken from an inflated header. Measurement
 * sizes the group to the picker and caps each arrow at that size. Layout places the picker below
 * an optional top offset and centers each arrow in the first or last day cell of the month header,
 * swapping sides for right-to-left layouts. Arrow clicks and page-change callbacks both go through
 * updateArrowVisibility, which shows arrows only in horizontal mode and hides the one that would
 * leave the page range.
 */
package com.zennetec.nowviews.dateTimePickers.calendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.view.ViewCompat;

import com.wdullaer.materialdatetimepicker.date.DayPickerView;

import picker.Dimens;
import picker.Drawables;
import com.wdullaer.materialdatetimepicker.Utils;
import picker.Layouts;
import picker.ViewIds;

public class ThemeableDayPickerGroup extends ViewGroup implements View.OnClickListener, DayPickerView.OnPageListener
{

    // delegate
    private SimpleThemeableDayPickerView dayPicker;

    // handler to month arrows
    private ImageButton previousButton;
    private ImageButton nextButton;

    // controller
    private CalendarController controller;

    public ThemeableDayPickerGroup(Context context, CalendarController controller) {
        super(context);

        this.controller = controller;

        // inflate view
        initViews();
    }

    /**
     * Initialize ui components.
     */
    private void initViews() {
        this.dayPicker = new SimpleThemeableDayPickerView(getContext(), controller);
        this.dayPicker.setDescendantFocusability(FOCUS_BEFORE_DESCENDANTS);
        // add component
        addView(this.dayPicker);

        // inflate month header
        final ViewGroup inflatedFrame = (ViewGroup) LayoutInflater.from(getContext())
                .inflate(Layouts.month_header_view, this, false);

        // add header to this layout
        while (inflatedFrame.getChildCount() > 0) {
            // Always takes index 0 because each removal shifts the remaining children down;
            // removing first is needed because a view that still has a parent cannot be added
            // elsewhere.
            final View v = inflatedFrame.getChildAt(0);
            inflatedFrame.removeViewAt(0);
            addView(v);
        }

        // get references to arrows
        this.previousButton = findViewById(ViewIds.mdtp_date_picker_month_select_month_previous);
        // findViewById searches this group's children, so it finds the arrows only after the loop
        // above has moved them here.
        this.nextButton = findViewById(ViewIds.mdtp_date_picker_month_select_month_next);

        // VERSION_1 also lays the picker out with no top offset in onLayout.
        if ( controller.getVersion() == BarChartProvider.Version.VERSION_1 ) {
            int padding = Utils.dpToPx(16.0F, getResources());
            previousButton.setMinimumHeight(padding);
            previousButton.setMinimumWidth(padding);
            nextButton.setMinimumHeight(padding);
            nextButton.setMinimumWidth(padding);
        }

        // apply color to buttons
        int tertiaryTextColor = this.controller.getThemeColors().getTextTertiary();
        previousButton.setColorFilter(tertiaryTextColor);
        nextButton.setColorFilter(tertiaryTextColor);

        // register click handlers
        this.previousButton.setOnClickListener(this);
        this.nextButton.setOnClickListener(this);

        // register change listener
        this.dayPicker.setOnPageListener(this);
    }

    /**
     * Update implementation to enable or disable arrows in respect to current page.
     * <p>
     * Impacts visibility of left/right arrows
     * Only shown in Horizontal scrollable picker
     *
     * @param position current page position
     */
    private void updateArrowVisibility(final int position) {
        boolean isHorizontal = this.controller.getOrientation() == BarChartProvider.ScrollOrientation.HORIZONTAL;
        boolean left = position > 0;
        // With 12 pages, position 0 hides previous and position 11 hides next; INVISIBLE keeps the
        // buttons measured and laid out.
        boolean right = position < this.dayPicker.getCount() - 1;

        previousButton.setVisibility(isHorizontal && left ? View.VISIBLE : View.INVISIBLE);
        nextButton.setVisibility(isHorizontal && right ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onPageChanged(int position) {
        this.updateArrowVisibility(position);
        this.dayPicker.updateSelectedDay();
    }

    public void refreshDayPicker() {
        dayPicker.refresh();
    }

    public void scrollToPage(int page) {
        dayPicker.goToPosition(page);
    }

    public int getMostVisiblePosition() {
        return this.dayPicker.getMostVisiblePosition();
    }

    @Override
    public void onClick(View v) {
        int change;
        if (nextButton == v) {
            change = 1;
        } else if (previousButton == v) {
            change = -1;
        } else {
            return;
        }

        // Steps one page from the most visible one; at the first or last page the click does
        // nothing.
        int position = this.dayPicker.getMostVisiblePosition() + change;
        if (position >= 0 && position < this.dayPicker.getCount()) {
            this.dayPicker.smoothScrollToPosition(position);
            // Arrows are updated from the target position, before the smooth scroll settles.
            this.updateArrowVisibility(position);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        // get next and previous elements
        ImageButton prev, next;

        // In right-to-left layouts previousButton sits on the right with the right-pointing arrow,
        // and nextButton sits on the left.
        boolean rtl = ViewCompat.getLayoutDirection(this) == ViewCompat.LAYOUT_DIRECTION_RTL;
        if (rtl) {
            next = previousButton;
            prev = nextButton;
        } else {
            next = nextButton;
            prev = previousButton;
        }

        // apply proper Arrow drawables
        prev.setImageDrawable(AppCompatResources.getDrawable(getContext(), Drawables.arrow_left));
        next.setImageDrawable(AppCompatResources.getDrawable(getContext(), Drawables.arrow_right));

        // position day picker view
        int offsetY = controller.getVersion() == BarChartProvider.Version.VERSION_1 ? 0 : getContext().getResources().getDimensionPixelSize(Dimens.day_picker_top_offset);

        int w = right - left;
        int h = bottom - top;
        // The picker fills the full width and runs from offsetY to the bottom of the group.
        dayPicker.layout(0, offsetY, w, h);

        // position arrows
        SimpleThemeableMonthView monthHeader = (SimpleThemeableMonthView) dayPicker.getChildAt(0);
        // Requires the picker to have a first child that is a SimpleThemeableMonthView; its
        // metrics define the header cells the arrows align to.
        int monthHeight = monthHeader.getMonthHeight();
        int cellWidth = monthHeader.getCellWidth();
        int edgePaddingPx = monthHeader.getEdgePadding();

        {
            // Reads sizes from onMeasure, which must have run on both buttons first.
            int prevWidth = prev.getMeasuredWidth();
            int prevHeight = prev.getMeasuredHeight();

            // vertically center within the month header
            int prevVertical = offsetY + monthHeader.getPaddingTop() + (monthHeight - prevHeight) / 2;

            // center the arrow horizontally in the first cell
            int prevLeft = edgePaddingPx + (cellWidth - prevWidth) / 2;

            // Example: edge padding 24, cell width 144 and button width 48 give a left edge of 24
            // + (144 - 48) / 2 = 72.
            prev.layout(prevLeft, prevVertical, prevLeft + prevWidth, prevVertical + prevHeight);
        }

        {
            int nextWidth = next.getMeasuredWidth();
            int nextHeight = next.getMeasuredHeight();

            // keep button in one line with previous
            int nextVertical = offsetY + monthHeader.getPaddingTop() + (monthHeight - nextHeight) / 2;

            // center the arrow horizontally in the last cell
            int nextRight = w - edgePaddingPx - (cellWidth - nextWidth) / 2 - 2;


            // With width 1080 and the same sizes, nextRight = 1080 - 24 - 48 - 2 = 1006, so the
            // button spans 958 to 1006.
            next.layout(nextRight - nextWidth, nextVertical, nextRight, nextVertical + nextHeight);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // measure delegate view
        measureChild(dayPicker, widthMeasureSpec, heightMeasureSpec);

        // apply general dimensions
        this.setMeasuredDimension(
                dayPicker.getMeasuredWidthAndState(),
                dayPicker.getMeasuredHeightAndState()
        );

        // apply to next and prev arrow
        int w = dayPicker.getMeasuredWidth();
        // Taken without state bits, unlike the values passed to setMeasuredDimension above.
        int h = dayPicker.getMeasuredHeight();

        // measure buttons
        w = View.MeasureSpec.makeMeasureSpec(w, MeasureSpec.AT_MOST);
        h = View.MeasureSpec.makeMeasureSpec(h, MeasureSpec.AT_MOST);

        // measure
        previousButton.measure(w, h);
        // AT_MOST lets each button use its own size up to the picker's, which onLayout reads back.
        nextButton.measure(w, h);
   }
}
