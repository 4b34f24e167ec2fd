/*
 * Binds a screen with a toolbar, banner, content list and footer. It maps sixteen view slots,
 * hands them and one nested header binding to its base class, and colors them from a ThemeColors
 * LiveData. It shows or hides the footer from a view model's filter trigger and load-more state.
 * Setters and observer callbacks set bits in dirtyFlags. executeBindings takes those bits, derives
 * extra branch bits in its local copy, applies colors under mask 17 and footer visibility under
 * mask 26, then flushes the nested binding. The filter trigger LiveData is registered during each
 * pass rather than in a setter.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.nowviews.ThemedToolbar;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.binding.BindingAdapters;
import app.docviewer.ListFilterViewModel;
import app.livedata.BooleanLiveData;
import app.res.R;
import app.state.ThemeColors;
import app.state.ThemeColorsLiveData;
import calendar.Calendar2ViewModel;

public class ToolbarBannerBinding2 extends MainScreenBinding3 {

    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    private static final SparseIntArray VIEW_IDS;

    static {
        // Slot 8 is the inner ConstraintLayout holding the single include at slot 12. Slots 13 to
        // 15 are id-only views.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(16);
        INCLUDED_LAYOUTS.setIncludes(
                8,
                new String[]{ "row_calendar_date_title" },
                new int[]{ 12 },
                new int[]{ R.layout.row_calendar_date_title });
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.screen_load_fly_404_image, 13);
        VIEW_IDS.put(R.id.footer_layout, 14);
        VIEW_IDS.put(R.id.detail_layout, 15);
    }

    // fields
    private long dirtyFlags = -1L;
    private final ConstraintLayout headerLayout;
    private final ConstraintLayout contentLayout2;
    
    // construction
    public ToolbarBannerBinding2(final DataBindingComponent dataBindingComponent, final View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 16, INCLUDED_LAYOUTS, VIEW_IDS));
    }
    
    private ToolbarBannerBinding2(
            final DataBindingComponent dataBindingComponent,
            final View view,
            final Object[] objects) {
        // There are 3 observed local fields: 0 the screen state LiveData, 1 the filter trigger
        // LiveData, 2 the nested header binding. Base-class slots given null have no view in this
        // layout.
        super(dataBindingComponent, view, 3,
                (BannerMessageView) objects[2],
                (TextView) objects[4],
                (TextView) objects[5],
                (LinearLayout) objects[7],
                null,
                null,
                (ComposeView) objects[14],
                (View) objects[9],
                (ProgressBar) objects[11],
                (FloatingActionButton) objects[10],
                (LinearLayout) objects[6],
                null,
                null,
                (RecyclerView) objects[15],
                (LinearLayout) objects[3],
                (DocumentHeaderBinding) objects[12],
                (ThemedToolbar) objects[1],
                (ComposeView) objects[13],
                null);
        bannerView.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        contentLayout.setTag(null);
        divider.setTag(null);
        progressBar.setTag(null);
        fab.setTag(null);
        actionLayout.setTag(null);
        headerLayout = (ConstraintLayout) objects[0];
        headerLayout.setTag(null);
        contentLayout2 = (ConstraintLayout) objects[8];
        contentLayout2.setTag(null);
        footerLayout.setTag(null);
        setContainedBinding(innerBinding);
        toolbar.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
    
    // binding
    @Override
    public void setScreenState(final ThemeColorsLiveData screenState) {
        // Registering under local id 0 makes later theme changes call onFieldChange(0, …) and set
        // bit 1.
        updateLiveDataRegistration(0, screenState);
        this.mScreenState = screenState;
        synchronized(this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setViewModel(final Calendar2ViewModel viewModel) {
        // The view model itself is not observed. Bit 8 only makes the next pass re-read its filter
        // trigger.
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 8L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 16 is the full-invalidate bit. Masks 17 and 26 both include it, so a full pass
            // repaints the colors and recomputes the footer.
            dirtyFlags = 16L;
        }
        innerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        // The nested header binding's pending changes count as pending here too.
        return innerBinding.hasPendingBindings() ? true : false;
    }

    @Override
    protected boolean onFieldChange(
            final int localFieldId,
            final Object object,
            final int fieldId) {
        // Local id 0 maps to bit 1 (screen state), 1 to bit 2 (filter trigger) and 2 to bit 4
        // (nested header). Each handler reacts only to fieldId 0.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                return onToolbarStateChange((DocumentHeaderBinding) object, fieldId);
            }
            return onColorThemeChange((BooleanLiveData) object, fieldId);
        }
        return onTimelineStateChange((ThemeColorsLiveData) object, fieldId);
    }

    private boolean onToolbarStateChange(DocumentHeaderBinding object, final int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags = dirtyFlags | 4L;
                }
                return true;
        }
        return false;
    }

    private boolean onTimelineStateChange(ThemeColorsLiveData object, final int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags = dirtyFlags | 1L;
                }
                return true;
        }
        return false;
    }

    private boolean onColorThemeChange(BooleanLiveData object, final int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags = dirtyFlags | 2L;
                }
                return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        innerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        boolean variableChanged = true;
        // Only ids 177 and 191 are handled; other ids leave state untouched and return false. Each
        // value must match its cast type or be null.
        if (177 == variableId) {
            setScreenState((ThemeColorsLiveData) variable);
        } else if (191 == variableId) {
            setViewModel((Calendar2ViewModel) variable);
            variableChanged = true;
        } else {
            variableChanged = false;
        }
        return variableChanged;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int valueSecondaryBackgroundColor = 0;
        int bannerColor = 0;
        int valueScreenHeaderTextColor = 0;
        int footerColor = 0;
        int primaryColor = 0;
        int valuePrimaryTextColor = 0;
        int toolbarColor = 0;
        int valueSecondaryTextColor = 0;
        int statusBarColor = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        LiveData<ThemeColors> screenState = this.mScreenState;
        ListFilterViewModel viewModel = this.mViewModel;
        ThemeColors value = null;
        // 17 is bit 1 (screen state) or bit 16 (full invalidate). The colors default to 0 when the
        // LiveData or its value is null.
        if ((dirtyFlags & 17L) != 0L) {
            if (screenState != null) {
                value = screenState.getValue();
            }
            if (value != null) {
                valueSecondaryBackgroundColor = value.getSecondaryBackgroundColor();
                bannerColor = value.getBannerColor();
                valueScreenHeaderTextColor = value.getScreenHeaderTextColor();
                footerColor = value.getFooterColor();
                primaryColor = value.getPrimaryColor();
                valuePrimaryTextColor = value.getPrimaryTextColor();
                toolbarColor = value.getScreenHeaderColor();
                valueSecondaryTextColor = value.getSecondaryTextColor();
                statusBarColor = value.getAccentColor();
            }
        }
        boolean visible = false;
        // 26 is bit 2 (trigger value changed), bit 8 (view model replaced) or bit 16. Registering
        // under id 1 on each such pass follows whichever trigger the current view model returns.
        // With a null view model the registration is set to null and the trigger reads as false
        // through safeUnbox.
        if ((dirtyFlags & 26L) != 0L) {
            LiveData filterTrigger = null;
            if (viewModel != null) {
                filterTrigger = viewModel.getFilterTrigger();
            }
            updateLiveDataRegistration(1, filterTrigger);
            visible = safeUnbox(filterTrigger != null ? (Boolean) filterTrigger.getValue() : null);
            if ((dirtyFlags & 26L) != 0L) {
                if (visible) {
                    // 0x100 and 0x80 record the branch in the local copy only. 0x100 is what gates
                    // the canLoadMore read below.
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        }
        // canLoadMore is only consulted while the filter trigger is set
        boolean emptyFooter = false;
        if ((dirtyFlags & 256L) != 0L) {
            emptyFooter = !(viewModel != null ? viewModel.canLoadMore() : false);
        }
        int invisible;
        if ((dirtyFlags & 26L) != 0L) {
            // With the trigger off, emptyFooter is forced false regardless of canLoadMore. The 64
            // and 32 branch bits are set only in the local copy.
            if (!visible) {
                emptyFooter = false;
            }
            if ((dirtyFlags & 26L) != 0L) {
                if (emptyFooter) {
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 32L;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE. Trigger true with canLoadMore false gives
            // emptyFooter true and a visible footer. Trigger false, or canLoadMore true, hides it.
            invisible = emptyFooter ? 0 : 8;
        } else {
            invisible = 0;
        }
        if ((dirtyFlags & 17L) != 0L) {
            ViewBindingAdapter.setBackground(bannerView, Converters.convertColorToDrawable(bannerColor));
            // The banner also receives the whole ThemeColors object, which is null when the
            // LiveData or its value is missing.
            BindingAdapters.bindBannerTheme(bannerView, value);
            titleView.setTextColor(valuePrimaryTextColor);
            subtitleView.setTextColor(valueSecondaryTextColor);
            ViewBindingAdapter.setBackground(contentLayout, Converters.convertColorToDrawable(primaryColor));
            ViewBindingAdapter.setBackground(divider, Converters.convertColorToDrawable(valueSecondaryBackgroundColor));
            ViewBindingAdapter.setBackground(actionLayout, Converters.convertColorToDrawable(primaryColor));
            ViewBindingAdapter.setBackground(footerLayout, Converters.convertColorToDrawable(footerColor));
            ViewBindingAdapter.setBackground(toolbar, Converters.convertColorToDrawable(toolbarColor));
            toolbar.setTitleTextColor(valueScreenHeaderTextColor);
            // Tint lists are applied only from API 21. The fab background uses the accent color
            // and its icon the primary color.
            if (getBuildSdkInt() >= 21) {
                progressBar.setIndeterminateTintList(Converters.convertColorToColorStateList(primaryColor));
                fab.setBackgroundTintList(Converters.convertColorToColorStateList(statusBarColor));
                fab.setImageTintList(Converters.convertColorToColorStateList(primaryColor));
            }
        }
        if ((dirtyFlags & 26L) != 0L) {
            // Footer visibility is changed only when the trigger, view model or full-invalidate
            // bit is set.
            footerLayout.setVisibility(invisible);
        }
        // The nested header binding is flushed on every pass, whatever bits matched above.
        executeBindingsOn(innerBinding);
    }
}
