/*
 * Wraps a SearchView so its colors follow a shared LiveData of ThemeColors, and so an editor
 * action or an empty submitted query resubmits the current text to the query listener. The
 * constructor injects themeData, caches the superclass's child views, then reads an
 * android:textSize attribute. onAttachedToWindow starts observing themeData and
 * onDetachedFromWindow stops, and each emitted ThemeColors repaints backgrounds, text, cursor,
 * clear button and logo. Both the open/close listener and applyTheme pick the logo color from the
 * open state. showProgress and hideProgress swap the clear button for a spinner that is created on
 * first use and sits in the same row.
 */
package com.zennetec.mobilesky.ui.params.input.list;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lapism.searchview.widget.SearchLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.lapism.searchview.widget.SearchEditText;
import com.lapism.searchview.widget.SearchView;
import com.zennetec.mobilesky.SkyNowApp;

import app.state.ThemeColors;

import app.util.DpConverter;

import app.util.ColorUtils2;

import selection.SelectionActionModeCallback;

import com.lapism.searchview.widget.SearchLayout.OnOpenCloseListener;
import com.lapism.searchview.widget.SearchLayout.OnQueryTextListener;

import app.core2.ServiceNowManager;

import app.upload2.AccessibilityHelper;

/**
 * A SearchView that applies theme colors to the view at runtime.
 *
 * <p>The logo color is switched between the open and close state.
 */
public class ParamsSearchView extends SearchView {

    /**
     * These view fields and searchEditText are superclass children cached once in initViews;
     * searchCard is this view itself, so its background is the outer one.
     */
    private View searchLinearLayout;
    private View clearImageView;
    private View logoView;
    private View searchCard;
    private SearchEditText searchEditText;
    /**
     * Copy of the listener handed to setOnQueryTextListener, read by restoreQueryText; null until
     * one is set.
     */
    private OnQueryTextListener queryTextListener;
    /**
     * Created on the first showProgress call and reused afterwards.
     */
    private ProgressBar progressView;

    /**
     * Set by ParamsSearchView_MembersInjector during initViews; package-private so that injector
     * can assign it.
     */
    LiveData<ThemeColors> themeData;
    /**
     * A single observer instance is kept so the same object can be removed again in
     * onDetachedFromWindow.
     */
    private final Observer<ThemeColors> themeObserver = (t) -> applyTheme(t);

    public ParamsSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs before the text size attribute is applied, and fills themeData before any theme or
        // open/close callback can read it.
        initViews();
        applyTextSizeAttr(context, attrs, 0, 0);
    }

    private void initViews() {
        ((SkyNowApp) getContext().getApplicationContext()).getAppComponent().inject(this);
        searchCard = this;
        logoView = super.logoView;
        clearImageView = super.clearView;
        searchEditText = super.searchEditText;
        searchLinearLayout = super.linearLayout;

        // Accessibility focus goes to the whole row, announced with a click role, rather than to
        // the inner edit text.
        searchLinearLayout.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_YES);
        searchEditText.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
        AccessibilityHelper.applyClickRole(searchLinearLayout,null);

        // Any editor action, such as the keyboard's search key, is consumed here and resubmits the
        // current text.
        searchEditText.setOnEditorActionListener(this::handleEditorAction);

        setOnOpenCloseListener(
                new OnOpenCloseListener() {

                    @Override
                    public void onOpen() {
                        // Reads the current theme value, so themeData must already hold
                        // ThemeColors when the view opens or closes.
                        applyLogoColor(themeData.getValue().getActiveIconColor());
                    }

                    @Override
                    public void onClose() {
                        applyLogoColor(themeData.getValue().getIconColor());
                    }
                });
        // Stays false when the ServiceNowManager instance or its properties component is missing;
        // the flag is passed on to the selection callback below.
        boolean SuggestionMenuEnabled = false;
        ServiceNowManager snManager = ServiceNowManager.getInstance();
        if (snManager != null && snManager.getPropertiesComponent() != null) {
            SuggestionMenuEnabled =  snManager.getPropertiesComponent().isSuggestionMenuEnabled();
        }
        searchEditText.setCustomSelectionActionModeCallback(new SelectionActionModeCallback(searchEditText, getContext(), SuggestionMenuEnabled));
    }

    private void applyTextSizeAttr(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Reads only android:textSize; the dimension comes back in pixels and pxToSp converts it
        // before setTextSize, and nothing is changed when the attribute is absent.
        TypedArray ty = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.textSize}, defStyleAttr, defStyleRes);
        if (ty.hasValue(0))
            setTextSize(DpConverter.pxToSp(context, ty.getDimension(0, 0)));
        ty.recycle();
    }

    /**
     * Returning true marks the editor action as consumed, so the edit text runs no default action
     * for it.
     */
    private boolean handleEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        restoreQueryText();
        return true;
    }

    private void applyTheme(ThemeColors colors) {
        searchEditText.getSearchLayout().requestLayout();

        searchCard.setBackgroundColor(colors.getBackgroundColor());

        searchEditText.setBackgroundColor(colors.getBackgroundColor());
        searchEditText.setTextColor(colors.getTextColor());
        searchEditText.setCursorColor(colors.getAccentColor());
        searchEditText.setHighlightColor(ColorUtils2.withAlpha(colors.getHighlightColor(), 0.2f));
        searchEditText.setHintTextColor(colors.getTextColor());

        searchEditText.getSearchLayout().setLogoBackgroundColor(colors.getBackgroundColor());
        searchEditText.getSearchLayout().setBackgroundColor(colors.getBackgroundColor());

        // theming the clear button
        Drawable d = ((ImageView) clearImageView).getDrawable().getCurrent();
        // getCurrent on the line above picks the drawable for the button's present state; after
        // tinting it is handed back through setClearIcon together with the clear color.
        d.setTint(colors.getIconColor());
        setClearColor(colors.getIconColor());
        setClearIcon(d);

        // While the view is closed the logo takes the icon color, as in the close listener.
        applyLogoColor(isOpen() ? colors.getActiveIconColor() : colors.getIconColor());
        clearImageView.setBackgroundColor(colors.getBackgroundColor());
        searchLinearLayout.setBackgroundColor(colors.getBackgroundColor());
        searchLinearLayout.getBackground().setTint(colors.getBackgroundColor());
    }

    @Override
    public void setQuery(CharSequence query, boolean submit) {
        super.setQuery(query, submit);
        // After the superclass handles the query, an empty submitted query, for example
        // setQuery("", true), resubmits whatever the edit text holds through restoreQueryText.
        if (submit && TextUtils.isEmpty(query)) {
            restoreQueryText();
        }
    }

    /**
     * Passes the edit text's content to the stored listener's onQueryTextSubmit; when there is no
     * listener or it returns false, the same text is written back and the cursor moves to its end,
     * so "abc" leaves the cursor at 3.
     */
    private void restoreQueryText() {
        CharSequence text = searchEditText.getText();
        if (text != null) {
            if (queryTextListener == null || !queryTextListener.onQueryTextSubmit(text.toString())) {
                searchEditText.setText(text);
                searchEditText.setSelection(searchEditText.length());
            }
        }
    }

    /**
     * mutate gives the drawable its own state before tinting, so other users of the same drawable
     * keep their color; the tinted drawable then replaces the logo icon and the color is also
     * passed to setLogoColor.
     */
    public void applyLogoColor(int color) {
        // tint and apply drawable
        ImageView iv = (ImageView) this.logoView;
        Drawable d = iv.getDrawable().getCurrent();
        d = d.mutate();
        d = ColorUtils2.tintDrawable(d, color);
        setLogoIcon(d);

        setLogoColor(color);
    }

    // * * * * * * * * * * * * * * * * * accessors * * * * * * * * * * * * * * * * *

    public View getClearImageView() {
        return clearImageView;
    }

    public View getLogoView() {
        return logoView;
    }

    public SearchEditText getSearchEditText() {
        return searchEditText;
    }

    public View getSearchLinearLayoutView() {
        return searchLinearLayout;
    }

    // * * * * * * * * * * * * * * * * * life-cycle * * * * * * * * * * * * * * * * *

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // observeForever is not tied to a lifecycle, so the observer stays registered until the
        // matching removeObserver on detach; if themeData already holds a value, it is applied at
        // once.
        themeData.observeForever(themeObserver);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        themeData.removeObserver(themeObserver);
    }

    // * * * * * * * * * * * * * * * * * others * * * * * * * * * * * * * * * * *

    public void setHardOnLogoClickListener(OnClickListener onClickListener) {
        // Sets the listener directly on the logo view, replacing any click listener it had.
        logoView.setOnClickListener(onClickListener);
    }

    @Override
    public void setOnQueryTextListener(OnQueryTextListener listener) {
        super.setOnQueryTextListener(listener);
        // Kept so restoreQueryText can call the same listener.
        queryTextListener = listener;
    }

    /**
     * Shows a small spinner in place of the clear button while results load.
     */
    public void showProgress() {
        // Built only once; the spinner gets a LinearLayout copy of the clear button's layout
        // params, so it takes the same width and height, and it is appended at the end of the row.
        if (progressView == null) {
            progressView = new ProgressBar(getContext());
            progressView.setIndeterminate(true);
            ((ViewGroup) searchLinearLayout).addView(progressView, new LinearLayout.LayoutParams(clearImageView.getLayoutParams()));
        }
        progressView.setVisibility(View.VISIBLE);
        clearImageView.setVisibility(View.GONE);
    }

    /**
     * Hides the loading spinner and gives the clear button its place back.
     */
    public void hideProgress() {
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
        // The clear button comes back only when the field has text; with an empty field it stays
        // gone.
        clearImageView.setVisibility(TextUtils.isEmpty(searchEditText.getText()) ? View.GONE : View.VISIBLE);
    }

    /**
     * Drops the state of the previous search (its loading spinner) before a new one starts.
     */
    public void clearResults() {
        hideProgress();
    }

    /**
     * Takes focus off the query field without opening the keyboard.
     */
    public void clearSearchFocus() {
        searchEditText.clearFocus();
        // hideSearchKeyboard from the superclass closes the keyboard after focus has left the
        // field.
        hideSearchKeyboard();
    }

    public void requestLogoFocus() {
        this.logoView.requestFocus();
    }
}
