/*
 * Binds a geolocation settings screen to a GeolocationSettingsViewModel and to two LiveData
 * inputs, one for theme colours and one for a switch-enabled state, and keeps an included toolbar
 * binding in step. Setters and LiveData change callbacks only OR bits into mDirtyFlags under the
 * object lock and then request a rebind. executeBindings later takes and clears those bits in one
 * step, reads only the inputs whose bits are set, and writes only the views that depend on them.
 * Each observed LiveData has a slot number that ties updateLiveDataRegistration, onFieldChange and
 * one dirty bit together, so all three must change as a unit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.zennetec.mobilesky.ui.location.GeolocationSettingsViewModel;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.properties.ServerProperties;

import app.state.ThemeColors;
import util.ViewAdapters;
import app.res.LayoutIds;
import app.res.ResourceIds;
import app.res.ResourceIds3;
import app.res.ViewIds;
import app.binding.BindingAdapters;
import app.livedata.BooleanLiveData;

public class LocationFragmentBindingImpl extends SelectionItem {

    /**
     * These lookup tables describe the layout and are shared by every instance: sIncludes says
     * which child binding sits in which slot, and sViewsWithIds maps view ids to slots for views
     * that carry no binding tag.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static
    {
        // 23 is the total slot count and must equal the array size passed to mapBindings in the
        // public constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        String[] layouts = new String[]{"toolbar_simple"};
        // The included toolbar fills slot 17, and the private constructor casts that slot to
        // ThemedToolbarBinding3, so this index and that cast must agree.
        int[] indexes = new int[]{17};
        int[] layoutIds = new int[]{LayoutIds.toolbarSimple};
        LocationFragmentBindingImpl.sIncludes.setIncludes(0, layouts, indexes, layoutIds);
        sViewsWithIds = new SparseIntArray();
        SparseIntArray viewsWithIds = LocationFragmentBindingImpl.sViewsWithIds;
        // Slots 18 to 22 are filled by id lookup, and the constructor casts each of them to
        // ConstraintLayout, so every id here must name a ConstraintLayout in the layout.
        viewsWithIds.put(ViewIds.settingsContainer, 18);
        viewsWithIds.put(ViewIds.headerLayout, 19);
        viewsWithIds.put(ViewIds.headerContent, 20);
        viewsWithIds.put(ViewIds.optionsContainer, 21);
        viewsWithIds.put(ViewIds.optionsContent, 22);
    }

    /**
     * Bit 1 is status; bits 2, 4, 8, 32, 64 and 128 are the view model's LiveData in slots 1, 2,
     * 3, 5, 6 and 7; 16 is enabled, 256 the toolbar, 512 the tracking type, 1024 the view model
     * and 2048 a full refresh. Higher bits are set only inside executeBindings, to record which
     * branch a value took.
     */
    private long mDirtyFlags;

    public LocationFragmentBindingImpl(DataBindingComponent bindingComponent, View root)
    {
        // mapBindings walks the inflated tree once and places tagged views, the include and the
        // id-mapped views into a 23-element array, which the private constructor then unpacks by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    private LocationFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // The 10 matches the ten observer slots, 0 to 9, that onFieldChange dispatches on; slot 0
        // of the array is the root LinearLayout.
        super(bindingComponent, root, 10, (ConstraintLayout)bindings[19], (ConstraintLayout)bindings[20], (LinearLayout)bindings[0], (View)bindings[10], (View)bindings[3], (View)bindings[16], (ConstraintLayout)bindings[18], (SwitchCompat)bindings[2], (ConstraintLayout)bindings[21], (ConstraintLayout)bindings[11], (ConstraintLayout)bindings[22], (BannerMessageView)bindings[1], (RadioButton)bindings[6], (RadioButton)bindings[12], (ThemedToolbarBinding3)bindings[17], (ConstraintLayout)bindings[5], (TextView)bindings[9], (TextView)bindings[8], (TextView)bindings[4], (TextView)bindings[15], (TextView)bindings[14], (TextView)bindings[7], (TextView)bindings[13]);
        // Starts with every bit set, but the invalidateAll call at the end of this constructor
        // overwrites the value with the single full-refresh bit.
        mDirtyFlags = -1L;
        // Clears the tags the layout left for mapBindings now that the views have been captured
        // into fields.
        rowOne.setTag(null);
        rowTwo.setTag(null);
        rowThree.setTag(null);
        rowFour.setTag(null);
        swipeSync.setTag(null);
        trackingLabel.setTag(null);
        bannerView.setTag(null);
        optionA.setTag(null);
        optionB.setTag(null);
        // Registers the toolbar as a child binding; the same object is later invalidated, given
        // the lifecycle owner and flushed from this class.
        setContainedBinding(toolbarBinding);
        trackingValue.setTag(null);
        titleView.setTag(null);
        detailsView.setTag(null);
        statusView.setTag(null);
        actionText.setTag(null);
        subtitleView.setTag(null);
        footerText.setTag(null);
        headerText.setTag(null);
        // The root tag lets DataBindingUtil find this binding again from the root view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Each change callback handles one observer slot. It sets only that slot's dirty bit and
     * returns true for fieldId 0, the whole-value change that LiveData reports, so the caller
     * schedules a rebind; any other fieldId is ignored. This one is slot 4, the enabled LiveData,
     * bit 16.
     */
    private boolean onChangeEnabled(LiveData<Boolean> data, int fieldId)
    {
        if(fieldId == 0)
        {
            synchronized(this)
            {
                mDirtyFlags |= 16L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 0 holds the theme colours and maps to bit 1, which makes executeBindings recolour every
     * themed view.
     */
    private boolean onChangeStatus(LiveData<ThemeColors> data, int fieldId)
    {
        if(fieldId == 0)
        {
            synchronized(this)
            {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 8 maps to bit 256.
     */
    private boolean onChangeToolbar(ThemedToolbarBinding3 binding, int fieldId)
    {
        if(fieldId == 0)
        {
            synchronized(this)
            {
                mDirtyFlags |= 256L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 1, which executeBindings fills with getTrackingDetailsText, maps to bit 2 and so
     * refreshes detailsView's text.
     */
    private boolean onChangeMessage(MutableLiveData<String> data, int fieldId)
    {
        if(fieldId == 0)
        {
            synchronized(this)
            {
                mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 7, registered with getLocationMessage, maps to bit 128 and refreshes statusView's text.
     */
    private boolean onChangeSubtitle(MutableLiveData<String> data, int fieldId)
    {
        if(fieldId == 0)
        {
            synchronized(this)
            {
                mDirtyFlags |= 128L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 6, registered with getLocationPermissionGranted, maps to bit 64, which drives the
     * visibility, label and padding tied to that permission.
     */
    private boolean onChangeOptionB(BooleanLiveData data, int fieldId)
    {
        if(fieldId == 0)
        {
            synchronized(this)
            {
                mDirtyFlags |= 64L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 5, registered with getBackgroundPermissionGranted, maps to bit 32.
     */
    private boolean onChangeOptionA(BooleanLiveData data, int fieldId)
    {
        if(fieldId == 0)
        {
            synchronized(this)
            {
                mDirtyFlags |= 32L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 2, registered with getTrackingEnabled, maps to bit 4, which drives the switch and
     * decides which tracking lines show.
     */
    private boolean onChangeDetail(BooleanLiveData data, int fieldId)
    {
        if(fieldId == 0)
        {
            synchronized(this)
            {
                mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 9, registered with getTrackingTypeData, maps to bit 512, which re-checks both radio
     * buttons.
     */
    private boolean onChangeSyncMode(LiveData<ServerProperties.LocationTrackingOption> data, int fieldId)
    {
        if(fieldId == 0)
        {
            synchronized(this)
            {
                mDirtyFlags |= 512L;
                return true;
            }
        }
        return false;
    }

    /**
     * Slot 3, registered with getStopTimeText, maps to bit 8 and feeds subtitleView.
     */
    private boolean onChangeHeader(MutableLiveData<String> data, int fieldId)
    {
        if(fieldId == 0)
        {
            synchronized(this)
            {
                mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void setEnabled(LiveData<Boolean> enabled)
    {
        // Re-points observer slot 4 at the new LiveData and detaches the old one before the field
        // is stored, so a later emission from the old object no longer dirties this binding.
        updateLiveDataRegistration(4, enabled);
        this.enabled = enabled;
        synchronized(this)
        {
            mDirtyFlags |= 16L;
        }
        // 66 is the id that setVariable maps to this setter; notifying it lets anyone observing
        // this binding's properties see the change.
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        long dirtyFlags;
        // The flags are read and cleared under the lock, so a change that lands while views are
        // being written sets its bit again and causes another pass instead of being lost.
        synchronized(this)
        {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each input is read once into a local, so the whole pass works with one consistent set of
        // objects.
        LiveData<ThemeColors> statusData = status;
        LiveData<Boolean> enabledData = enabled;
        GeolocationSettingsViewModel viewModel = location;
        ThemeColors statusValue;
        int bannerColor;
        int backgroundColor;
        int tintColor;
        int secondaryTextColor;
        int primaryTextColor;
        int labelTextColor;
        int dividerColor;
        int shadowColor;
        Boolean enabledValue;
        // The labelled block gives every colour a value on each path. When status or full refresh
        // is dirty and a ThemeColors is present, the break skips the zeroing below; otherwise
        // every colour falls to 0. For example, a status LiveData holding null with bit 1 set
        // yields 0 for every colour, and the 0x801 step still applies those zeros.
        themeColors:
        {
            // 0x811 is full refresh, enabled (16) or status (1). The status value is read here
            // even when only enabled changed, because bindSwitchTheme needs both values.
            if((dirtyFlags & 0x811L) != 0L)
            {
                if(statusData != null)
                {
                    statusValue = statusData.getValue();
                } else
                {
                    statusValue = null;
                }
                if(enabledData != null)
                {
                    enabledValue = enabledData.getValue();
                } else
                {
                    enabledValue = null;
                }
                if((dirtyFlags & 0x801L) != 0L && statusValue != null)
                {
                    bannerColor = statusValue.getBannerColor();
                    secondaryTextColor = statusValue.getSecondaryTextColor();
                    backgroundColor = statusValue.getBackgroundColor();
                    primaryTextColor = statusValue.getPrimaryTextColor();
                    labelTextColor = statusValue.getLabelTextColor();
                    dividerColor = statusValue.getDividerColor();
                    tintColor = statusValue.getTintColor();
                    shadowColor = statusValue.getShadowColor();
                    break themeColors;
                }
                labelTextColor = 0;
                dividerColor = 0;
            } else
            {
                enabledValue = null;
                labelTextColor = 0;
                dividerColor = 0;
                statusValue = null;
            }
            secondaryTextColor = 0;
            primaryTextColor = 0;
            bannerColor = 0;
            backgroundColor = 0;
            tintColor = 0;
            shadowColor = 0;
        }
        String statusText;
        String detailsText;
        String subtitleText;
        boolean trackingDisabled;
        boolean optionBEnabled;
        ServerProperties.LocationTrackingOption trackingOption;
        LiveData<ServerProperties.LocationTrackingOption> trackingOptionData;
        String optionBLabel;
        float optionAPadding;
        boolean optionAEnabled;
        String optionALabel;
        float optionBPadding;
        boolean isManual;
        boolean isActionBased;
        boolean trackingEnabled;
        // 0xeee covers full refresh, the view model and every view-model LiveData bit. Each
        // sub-block tests its own bit plus 0xc00 (full refresh or a new view model), because a new
        // view model means each of its LiveData must be fetched and registered again.
        if((dirtyFlags & 0xeeeL) != 0L)
        {
            if((dirtyFlags & 0xc02L) != 0L)
            {
                LiveData liveData;
                if(viewModel != null)
                {
                    liveData = viewModel.getTrackingDetailsText();
                } else
                {
                    liveData = null;
                }
                // Registering null detaches slot 1, which is what happens when no view model is
                // set.
                updateLiveDataRegistration(1, liveData);
                if(liveData != null)
                {
                    detailsText = (String)liveData.getValue();
                } else
                {
                    detailsText = null;
                }
            } else
            {
                detailsText = null;
            }
            if((dirtyFlags & 0xc04L) != 0L)
            {
                LiveData liveData;
                if(viewModel != null)
                {
                    liveData = viewModel.getTrackingEnabled();
                } else
                {
                    liveData = null;
                }
                updateLiveDataRegistration(2, liveData);
                // safeUnbox turns a missing or null value into false, so an empty LiveData shows
                // tracking as off and sets trackingDisabled to true.
                trackingEnabled = ViewDataBinding.safeUnbox(liveData != null ? (Boolean)liveData.getValue() : null);
                trackingDisabled = ViewDataBinding.safeUnbox(Boolean.valueOf(!trackingEnabled));
            } else
            {
                trackingEnabled = false;
                trackingDisabled = false;
            }
            if((dirtyFlags & 0xc08L) != 0L)
            {
                LiveData liveData;
                if(viewModel != null)
                {
                    liveData = viewModel.getStopTimeText();
                } else
                {
                    liveData = null;
                }
                updateLiveDataRegistration(3, liveData);
                if(liveData != null)
                {
                    subtitleText = (String)liveData.getValue();
                } else
                {
                    subtitleText = null;
                }
            } else
            {
                subtitleText = null;
            }
            // 0xe20 also includes the tracking-type bit 512, because subtitleVisible combines this
            // permission with the Manual check.
            long optionAStateChanged = dirtyFlags & 0xe20L;
            if(optionAStateChanged != 0L)
            {
                LiveData liveData;
                if(viewModel != null)
                {
                    liveData = viewModel.getBackgroundPermissionGranted();
                } else
                {
                    liveData = null;
                }
                updateLiveDataRegistration(5, liveData);
                optionAEnabled = ViewDataBinding.safeUnbox(liveData != null ? (Boolean)liveData.getValue() : null);
                // Records which branch the permission took; 0x8000, the granted case, is the bit
                // that the later block tests before it recomputes isManual.
                if(optionAStateChanged != 0L)
                {
                    if(optionAEnabled)
                    {
                        dirtyFlags |= 0x8000L;
                    } else
                    {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0xc20L) != 0L)
                {
                    // These masks record the branch for the hasAllPermissions step. Granted sets
                    // 0x8000000 and 0x80000, which both fall in the 0x8282000 test, and 0x80000
                    // also passes the 0x82000 test for the negation. Denied sets only bits those
                    // tests ignore.
                    dirtyFlags |= optionAEnabled ? 143261696L : 71630848L;
                }
                if((dirtyFlags & 0xc20L) != 0L)
                {
                    // When granted, titleView is indented by ResourceIds.optionIndent and optionA
                    // gets the action-based label; when denied, there is no indent and optionA
                    // gets the disabled label.
                    optionAPadding = optionAEnabled ? titleView.getResources().getDimension(ResourceIds.optionIndent) : 0.0F;
                    if(optionAEnabled)
                    {
                        optionALabel = optionA.getResources().getString(ResourceIds3.actionBasedLabel);
                    } else
                    {
                        optionALabel = optionA.getResources().getString(ResourceIds3.disabledOptionLabel);
                    }
                } else
                {
                    optionALabel = null;
                    optionAPadding = 0.0F;
                }
            } else
            {
                optionALabel = null;
                optionAEnabled = false;
                optionAPadding = 0.0F;
            }
            // Mirrors the previous block for slot 6. Granted records 0x2000000 for the
            // isActionBased recheck, and 0x200000 and 0x2000 for the hasAllPermissions step;
            // denied records bits that none of those tests read.
            if((dirtyFlags & 0xe40L) != 0L)
            {
                LiveData liveData;
                if(viewModel != null)
                {
                    liveData = viewModel.getLocationPermissionGranted();
                } else
                {
                    liveData = null;
                }
                updateLiveDataRegistration(6, liveData);
                optionBEnabled = ViewDataBinding.safeUnbox(liveData != null ? (Boolean)liveData.getValue() : null);
                if((dirtyFlags & 0xc40L) != 0L)
                {
                    dirtyFlags |= optionBEnabled ? 2686459904L : 1343229952L;
                }
                if((dirtyFlags & 0xe40L) != 0L)
                {
                    if(optionBEnabled)
                    {
                        dirtyFlags |= 0x2000000L;
                    } else
                    {
                        dirtyFlags |= 0x1000000L;
                    }
                }
                if((dirtyFlags & 0xc40L) != 0L)
                {
                    if(optionBEnabled)
                    {
                        optionBLabel = optionB.getResources().getString(ResourceIds3.manualLabel);
                    } else
                    {
                        optionBLabel = optionB.getResources().getString(ResourceIds3.disabledOptionLabel);
                    }
                    if(optionBEnabled)
                    {
                        // This permission's indent goes on actionText, while the slot 5 indent
                        // goes on titleView.
                        optionBPadding = actionText.getResources().getDimension(ResourceIds.optionIndent);
                    } else
                    {
                        optionBPadding = 0.0F;
                    }
                } else
                {
                    optionBLabel = null;
                    optionBPadding = 0.0F;
                }
            } else
            {
                optionBLabel = null;
                optionBEnabled = false;
                optionBPadding = 0.0F;
            }
            if((dirtyFlags & 0xc80L) != 0L)
            {
                LiveData liveData;
                if(viewModel != null)
                {
                    liveData = viewModel.getLocationMessage();
                } else
                {
                    liveData = null;
                }
                updateLiveDataRegistration(7, liveData);
                if(liveData != null)
                {
                    statusText = (String)liveData.getValue();
                } else
                {
                    statusText = null;
                }
            } else
            {
                statusText = null;
            }
            // 0xe00 is full refresh, a new view model or a tracking-type change, and only then are
            // the two radio flags derived from the enum. A null option leaves both flags false, so
            // neither button is checked.
            if((dirtyFlags & 0xe00L) != 0L)
            {
                if(viewModel != null)
                {
                    trackingOptionData = viewModel.getTrackingTypeData();
                } else
                {
                    trackingOptionData = null;
                }
                updateLiveDataRegistration(9, trackingOptionData);
                if(trackingOptionData != null)
                {
                    trackingOption = trackingOptionData.getValue();
                } else
                {
                    trackingOption = null;
                }
                if(trackingOption == ServerProperties.LocationTrackingOption.Manual)
                {
                    isManual = true;
                } else
                {
                    isManual = false;
                }
                isActionBased = trackingOption == ServerProperties.LocationTrackingOption.ActionBased;
            } else
            {
                isManual = false;
                trackingOptionData = null;
                trackingOption = null;
                isActionBased = false;
            }
        } else
        {
            optionALabel = null;
            optionBLabel = null;
            optionBPadding = 0.0F;
            optionBEnabled = false;
            optionAEnabled = false;
            isManual = false;
            isActionBased = false;
            trackingDisabled = false;
            trackingOptionData = null;
            trackingOption = null;
            trackingEnabled = false;
            optionAPadding = 0.0F;
            detailsText = null;
            statusText = null;
            subtitleText = null;
        }
        // The flags raised above ask for the tracking option even when it did not change.
        if((dirtyFlags & 0x2008000L) != 0L)
        {
            // With no view model this falls back to what the block above found, which is null on
            // that path, so both flags end up false.
            LiveData<ServerProperties.LocationTrackingOption> optionData = viewModel != null ? viewModel.getTrackingTypeData() : trackingOptionData;
            updateLiveDataRegistration(9, optionData);
            ServerProperties.LocationTrackingOption option = optionData != null ? optionData.getValue() : trackingOption;
            if((dirtyFlags & 0x8000L) != 0L)
            {
                if(option == ServerProperties.LocationTrackingOption.Manual)
                {
                    isManual = true;
                } else
                {
                    isManual = false;
                }
            }
            if((dirtyFlags & 0x2000000L) != 0L)
            {
                isActionBased = option == ServerProperties.LocationTrackingOption.ActionBased;
            }
        }
        boolean hidesRadioButtons;
        boolean showsRadioButtons;
        // hasAllPermissions is a plain call, not a LiveData, so it is evaluated only when a
        // granted permission recorded one of these bits. With both permissions denied it is not
        // called and both flags stay false, and a null view model also gives false.
        if((dirtyFlags & 0x8282000L) != 0L)
        {
            if(viewModel != null)
            {
                showsRadioButtons = viewModel.hasAllPermissions();
            } else
            {
                showsRadioButtons = false;
            }
            if((dirtyFlags & 0x82000L) != 0L)
            {
                hidesRadioButtons = !showsRadioButtons;
            } else
            {
                hidesRadioButtons = false;
            }
        } else
        {
            showsRadioButtons = false;
            hidesRadioButtons = false;
        }
        long optionBChanged = dirtyFlags & 0xc40L;
        boolean optionBRadioVisible;
        boolean optionBTextVisible;
        if(optionBChanged != 0L)
        {
            // The radio flag is true only when this permission and all permissions are granted;
            // the text flag is true when this permission is granted but not all of them are.
            optionBRadioVisible = optionBEnabled ? showsRadioButtons : false;
            optionBTextVisible = optionBEnabled ? hidesRadioButtons : false;
        } else
        {
            optionBRadioVisible = false;
            optionBTextVisible = false;
        }
        long subtitleChanged = dirtyFlags & 0xe20L;
        // For example, a granted background permission with tracking type Manual gives true; if
        // either is false the result is false. When no 0xe20 bit is dirty, the value is never
        // applied.
        boolean subtitleVisible = subtitleChanged != 0L ? optionAEnabled ? isManual : false : false;
        long optionAChanged = dirtyFlags & 0xc20L;
        boolean optionARadioVisible;
        boolean optionATextVisible;
        if(optionAChanged != 0L)
        {
            optionARadioVisible = !optionAEnabled ? false : showsRadioButtons;
            optionATextVisible = !optionAEnabled ? false : hidesRadioButtons;
        } else
        {
            optionARadioVisible = false;
            optionATextVisible = false;
        }
        long detailsChanged = dirtyFlags & 0xe40L;
        // True only when the location permission is granted and the tracking type is ActionBased;
        // it is applied only when a 0xe40 bit is dirty.
        boolean detailsVisible = detailsChanged != 0L ? optionBEnabled ? isActionBased : false : false;
        // Theme colours are applied only on a status change or a full refresh, so a change to
        // enabled alone restyles nothing but the switch, at the 0x811 step.
        if((dirtyFlags & 0x801L) != 0L)
        {
            ViewBindingAdapter.setBackground(rowOne, Converters.convertColorToDrawable(backgroundColor));
            ViewBindingAdapter.setBackground(rowTwo, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(rowThree, Converters.convertColorToDrawable(dividerColor));
            ViewBindingAdapter.setBackground(rowFour, Converters.convertColorToDrawable(dividerColor));
            swipeSync.setTextColor(primaryTextColor);
            TextViewBindingAdapter.setShadowColor(swipeSync, shadowColor);
            ViewBindingAdapter.setBackground(bannerView, Converters.convertColorToDrawable(bannerColor));
            BindingAdapters.bindBannerTheme(bannerView, statusValue);
            optionA.setTextColor(primaryTextColor);
            optionB.setTextColor(primaryTextColor);
            toolbarBinding.setData(statusData);
            titleView.setTextColor(labelTextColor);
            detailsView.setTextColor(secondaryTextColor);
            statusView.setTextColor(labelTextColor);
            actionText.setTextColor(labelTextColor);
            subtitleView.setTextColor(labelTextColor);
            footerText.setTextColor(primaryTextColor);
            headerText.setTextColor(primaryTextColor);
            // CompoundButton has setButtonTintList only from API 21, so older builds keep the
            // default button tint.
            if(ViewDataBinding.getBuildSdkInt() >= 21)
            {
                optionA.setButtonTintList(Converters.convertColorToColorStateList(tintColor));
                optionB.setButtonTintList(Converters.convertColorToColorStateList(tintColor));
            }
        }
        if(optionBChanged != 0L)
        {
            ViewAdapters.setVisible(rowTwo, optionBEnabled);
            ViewAdapters.setVisible(optionA, optionBRadioVisible);
            optionB.setClickable(optionBEnabled);
            TextViewBindingAdapter.setText(optionB, optionBLabel);
            ViewAdapters.setVisible(titleView, optionBEnabled);
            ViewBindingAdapter.setPaddingStart(actionText, optionBPadding);
            ViewAdapters.setVisible(footerText, optionBTextVisible);
        }
        if(optionAChanged != 0L)
        {
            ViewAdapters.setVisible(rowFour, optionAEnabled);
            optionA.setClickable(optionAEnabled);
            TextViewBindingAdapter.setText(optionA, optionALabel);
            ViewAdapters.setVisible(optionB, optionARadioVisible);
            ViewBindingAdapter.setPaddingStart(titleView, optionAPadding);
            ViewAdapters.setVisible(actionText, optionAEnabled);
            ViewAdapters.setVisible(headerText, optionATextVisible);
        }
        // The same tracking flag checks the switch and shows the two tracking views, while its
        // inverse shows statusView.
        if((dirtyFlags & 0xc04L) != 0L)
        {
            CompoundButtonBindingAdapter.setChecked(swipeSync, trackingEnabled);
            ViewAdapters.setVisible(trackingLabel, trackingEnabled);
            ViewAdapters.setVisible(trackingValue, trackingEnabled);
            ViewAdapters.setVisible(statusView, trackingDisabled);
        }
        if((dirtyFlags & 0x811L) != 0L)
        {
            BindingAdapters.bindSwitchTheme(swipeSync, statusValue, enabledValue);
        }
        // Both buttons are set checked or unchecked from the tracking type alone, so at most one
        // of them ends up checked.
        if((dirtyFlags & 0xe00L) != 0L)
        {
            CompoundButtonBindingAdapter.setChecked(optionA, isActionBased);
            CompoundButtonBindingAdapter.setChecked(optionB, isManual);
        }
        if((dirtyFlags & 0xc02L) != 0L)
        {
            TextViewBindingAdapter.setText(detailsView, detailsText);
        }
        if(detailsChanged != 0L)
        {
            ViewAdapters.setVisible(detailsView, detailsVisible);
        }
        if((dirtyFlags & 0xc80L) != 0L)
        {
            TextViewBindingAdapter.setText(statusView, statusText);
        }
        if((dirtyFlags & 0xc08L) != 0L)
        {
            TextViewBindingAdapter.setText(subtitleView, subtitleText);
        }
        if(subtitleChanged != 0L)
        {
            ViewAdapters.setVisible(subtitleView, subtitleVisible);
        }
        // The toolbar's own pending bindings run last, after setData above, so the toolbar picks
        // up the current status LiveData in this same pass.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    @Override
    public void setStatus(LiveData<ThemeColors> status)
    {
        // Slot 0 is re-pointed before the field is stored; 177 is the setVariable id for this
        // setter.
        updateLiveDataRegistration(0, status);
        this.status = status;
        synchronized(this)
        {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            if(mDirtyFlags != 0L)
                return true;
        }
        // Also reports pending work in the included toolbar, because its bindings are flushed from
        // executeBindings here.
        if(toolbarBinding.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this)
        {
            // Assigns rather than ORs: bit 2048 is part of every input-reading mask, such as
            // 0x811, 0xeee and the per-LiveData masks, so on its own it forces a full re-read.
            mDirtyFlags = 2048L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLocation(GeolocationSettingsViewModel location)
    {
        // No observer is registered for the view model itself. Its LiveData are fetched and
        // registered again in executeBindings, because bit 1024 is in each of their masks.
        this.location = location;
        synchronized(this)
        {
            mDirtyFlags |= 1024L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // Routes a change callback to its handler by observer slot; the slot numbers must match
        // those passed to updateLiveDataRegistration, and unknown slots report no change.
        switch(localFieldId)
        {
        default:
            return false;

        case 0:
            return onChangeStatus((LiveData)object, fieldId);

        case 1:
            return onChangeMessage((MutableLiveData)object, fieldId);

        case 2:
            return onChangeDetail((BooleanLiveData)object, fieldId);

        case 3:
            return onChangeHeader((MutableLiveData)object, fieldId);

        case 4:
            return onChangeEnabled((LiveData)object, fieldId);

        case 5:
            return onChangeOptionA((BooleanLiveData)object, fieldId);

        case 6:
            return onChangeOptionB((BooleanLiveData)object, fieldId);

        case 7:
            return onChangeSubtitle((MutableLiveData)object, fieldId);

        case 8:
            return onChangeToolbar((ThemedToolbarBinding3)object, fieldId);

        case 9:
            return onChangeSyncMode((LiveData)object, fieldId);
        }
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner)
    {
        // Passing the owner on lets the toolbar binding observe its LiveData under the same
        // lifecycle as this binding.
        super.setLifecycleOwner(owner);
        toolbarBinding.setLifecycleOwner(owner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)
    {
        // Returns false for ids this binding does not own, so the caller can tell the variable was
        // not accepted; a value of the wrong type under a known id fails at the cast with a
        // ClassCastException.
        boolean handled = true;
        if(177 == variableId)
            setStatus((LiveData)variable);
        else
        if(66 == variableId)
            setEnabled((LiveData)variable);
        else
        if(191 == variableId)
            setLocation((GeolocationSettingsViewModel)variable);
        else
            handled = false;
        return handled;
    }
}
