/*
 * Binds an account details screen, which includes a toolbar layout, to three inputs: a LiveData of
 * theme colours, a LiveData Boolean for enable state, and a settings view model. Each setter or
 * observed LiveData change ORs a bit into dirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits and refreshes only the views whose masks match. Colours from the
 * current ThemeColors go onto text, tints and backgrounds. The view model supplies three LiveData
 * Booleans, for two visibility flags and the switch's checked state, plus a first-day-of-week
 * string for the title. The included toolbar binding is invalidated, checked, given the lifecycle
 * owner and executed alongside this one.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.navigation.NavigationView;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;

import app.binding.BindingAdapters;
import app.ui.listeners.ClickListener;
import res.LayoutIds;
import app.res.ResourceIds3;
import res.ViewIds;
import app.favorites.SettingsViewModel;
import app.state.ThemeColors;
import app.util.ViewUtils;

public class AccountDetailsBinding extends ScreenBinding3 implements ClickListener.ClickCallback {

    /**
     * INCLUDES and VIEW_ID_MAP are built once in the static block and shared by every instance.
     * mapBindings reads them to fill a 41-slot array of views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray VIEW_ID_MAP;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(41);
        // Slot 1 holds an included toolbar_simple layout. Its binding lands in slot 29 of the
        // array, which the private constructor casts to ThemedToolbarBinding3 for the parent.
        INCLUDES.setIncludes(1
                , new String[] {"toolbar_simple"}
                , new int[] {29}
                , new int[] {LayoutIds.toolbarSimple});
        // Views that are found by id rather than by binding tag go into slots 30 to 40 of the same
        // array.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(ViewIds.scrollView, 30);
        VIEW_ID_MAP.put(ViewIds.badgeLayout, 31);
        VIEW_ID_MAP.put(ViewIds.trailingLayout, 32);
        VIEW_ID_MAP.put(ViewIds.toolbar, 33);
        VIEW_ID_MAP.put(ViewIds.trailingIcon, 34);
        VIEW_ID_MAP.put(ViewIds.container, 35);
        VIEW_ID_MAP.put(ViewIds.headerLayout, 36);
        VIEW_ID_MAP.put(ViewIds.contentLayout, 37);
        VIEW_ID_MAP.put(ViewIds.actionRow, 38);
        VIEW_ID_MAP.put(ViewIds.detailLayout, 39);
        VIEW_ID_MAP.put(ViewIds.composeHost, 40);
    }
    /**
     * Bits of dirtyFlags: 0x1 means the item LiveData was replaced or changed; 0x2 the offline
     * LiveData; 0x4 the enable-state LiveData; 0x8 a change reported for local field 3; 0x10 the
     * notifications LiveData; 0x20 the device-trust LiveData; 0x40 the settings model was
     * replaced; 0x80 a full invalidation. The field is only read or written inside
     * synchronized(this).
     */
    private long dirtyFlags;
    /**
     * The listener is built once in the constructor, with this binding as its ClickCallback and 1
     * as its id. It is attached to the switch only during a full rebind (bit 0x80).
     */
    @NonNull
    private final View.OnClickListener onClickListener;

    public AccountDetailsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the tagged views, the included binding
        // and the id-mapped views in slot order for the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41, INCLUDES, VIEW_ID_MAP));
    }

    private AccountDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed as localFieldCount covers local field ids 0 to 5, the cases handled in
        // onFieldChange.
        super(bindingComponent, root, 6
                , (NowImageView) bindings[17]
                , (ConstraintLayout) bindings[35]
                , (TextView) bindings[16]
                , (ImageView) bindings[23]
                , (BannerMessageView) bindings[2]
                , (ComposeView) bindings[40]
                , (ConstraintLayout) bindings[37]
                , (TextView) bindings[25]
                , (LinearLayout) bindings[38]
                , (SwitchCompat) bindings[26]
                , (TextView) bindings[24]
                , (TextView) bindings[11]
                , (NowImageView) bindings[15]
                , (TextView) bindings[13]
                , (ConstraintLayout) bindings[34]
                , (NowImageView) bindings[4]
                , (ConstraintLayout) bindings[31]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[1]
                , (ConstraintLayout) bindings[36]
                , (ScrollView) bindings[30]
                , (NavigationView) bindings[0]
                , (NowImageView) bindings[6]
                , (ConstraintLayout) bindings[32]
                , (TextView) bindings[5]
                , (NowImageView) bindings[20]
                , (ConstraintLayout) bindings[18]
                , (TextView) bindings[19]
                , (NowImageView) bindings[9]
                , (ConstraintLayout) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[14]
                , (ThemedToolbarBinding3) bindings[29]
                , (NowImageView) bindings[28]
                , (ConstraintLayout) bindings[39]
                , (TextView) bindings[27]
                , (TextView) bindings[21]
                , (NowImageView) bindings[12]
                , (ConstraintLayout) bindings[33]
                , (TextView) bindings[10]
                , (TextView) bindings[22]
        );
        // All bits are set here until invalidateAll at the end of the constructor narrows
        // dirtyFlags to 0x80.
        this.dirtyFlags = -1;
        // Each setTag(null) clears the binding tag that mapBindings used to find that view.
        this.badgeIcon.setTag(null);
        this.badgeSubtext.setTag(null);
        this.menuArrow.setTag(null);
        this.bannerMessage.setTag(null);
        this.noteText.setTag(null);
        this.toggle.setTag(null);
        this.trailingText.setTag(null);
        this.headerText.setTag(null);
        this.menuIcon.setTag(null);
        this.caption.setTag(null);
        this.icon.setTag(null);
        this.badgeText.setTag(null);
        this.stripLayout.setTag(null);
        this.navigationView.setTag(null);
        this.image.setTag(null);
        this.labelSecondary.setTag(null);
        this.footerIcon.setTag(null);
        this.detailLayout.setTag(null);
        this.menuText.setTag(null);
        this.logo.setTag(null);
        this.detailContainer.setTag(null);
        this.labelPrimary.setTag(null);
        this.title.setTag(null);
        // Registers the included toolbar binding as a child of this binding.
        setContainedBinding(this.inputView);
        this.detailIcon.setTag(null);
        this.detailText.setTag(null);
        this.hintText.setTag(null);
        this.trailingIcon.setTag(null);
        this.subtitle.setTag(null);
        this.trailingSubtext.setTag(null);
        // Stores this binding on the root view so it can later be retrieved from that view.
        setRootTag(root);
        // listeners
        this.onClickListener = new ClickListener(this, 1);
        // Only queues the first full bind; the views receive their values when executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if any of this binding's own bits is set, or if the included toolbar
        // binding still has bindings to run.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return inputView.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only 0x80 is set, but every mask in executeBindings includes 0x80, so a full
            // invalidation refreshes every view.
            dirtyFlags = 128;
        }
        // The toolbar binding is invalidated before the rebind request, so its pending work runs
        // through executeBindingsOn at the end of this binding's pass.
        inputView.invalidateAll();
        requestRebind();
    }

    @Override
    public void setEnableState(@Nullable LiveData<Boolean> Loading) {
        // The LiveData is observed in local slot 2, so its value changes reach
        // onChangeEnabledData, which sets the same bit 0x4. Passing null drops the earlier
        // observer.
        updateLiveDataRegistration(2, Loading);
        this.enableState = Loading;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        // 66 is the same variable id that setVariable routes to this setter.
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setItemState(@Nullable LiveData<ThemeColors> Item) {
        // Slot 0 observes the theme LiveData. A later value change sets 0x1 through
        // onChangeItemData, the same bit set here.
        updateLiveDataRegistration(0, Item);
        this.itemState = Item;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setSettingsModel(@Nullable SettingsViewModel ViewModel) {
        // The view model itself is not observed. Only the LiveData it returns are registered
        // during executeBindings, in slots 1, 4 and 5.
        this.settingsModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 64;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner owner) {
        // The owner is forwarded so that LiveData observed by the toolbar binding follows the same
        // lifecycle as this binding's.
        super.setLifecycleOwner(owner);
        inputView.setLifecycleOwner(owner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. A true result asks the
        // library to rebind; unknown slots return false and cause no rebind.
        switch (localFieldId) {
            case 0:
                return onChangeItemData((LiveData<ThemeColors>) object, fieldId);
            case 1:
                return onChangeVisibleData((LiveData<Boolean>) object, fieldId);
            case 2:
                return onChangeEnabledData((LiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeDetailsModel((ThemedToolbarBinding3) object, fieldId);
            case 4:
                return onChangeSecondaryData((LiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeLoadingData((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    /**
     * Each handler accepts only fieldId 0 and ORs in one bit. For example, when slot 0 posts new
     * ThemeColors, bit 0x1 is set and the next executeBindings recolours every themed view.
     */
    private boolean onChangeItemData(LiveData<ThemeColors> Item, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        return true;
    }

    private boolean onChangeVisibleData(LiveData<Boolean> Visible, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        return true;
    }

    private boolean onChangeEnabledData(LiveData<Boolean> Enabled, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        return true;
    }

    private boolean onChangeDetailsModel(ThemedToolbarBinding3 DetailsModel, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        return true;
    }

    private boolean onChangeSecondaryData(LiveData<Boolean> Secondary, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        return true;
    }

    private boolean onChangeLoadingData(LiveData<Boolean> Loading, int fieldId) {
        if (fieldId != 0)
            return false;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (177 == variableId) {
            setItemState((LiveData<ThemeColors>) value);
        } else if (66 == variableId) {
            setEnableState((LiveData<Boolean>) value);
        } else if (191 == variableId) {
            setSettingsModel((SettingsViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. Bits set while the views are being
        // updated land in the field again and trigger another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean enabledGet = false;
        String viewModelFirstDayOfWeek = null;
        String titleDescription = null;
        boolean visibleGet = false;
        boolean deviceTrustGet = false;
        // Locals start at null, false or 0, so any view updated while its source is missing
        // receives those defaults.
        LiveData<ThemeColors> ItemLiveData = itemState;
        int itemShadowColor = 0;
        LiveData<Boolean> viewModelOfflineLive = null;
        LiveData<Boolean> NotificationsLiveData = null;
        LiveData<Boolean> DeviceTrustLiveData = null;
        LiveData<Boolean> LoadingLiveData = enableState;
        ThemeColors item = null;
        int itemBannerBackgroundColor = 0;
        int itemIconTint = 0;
        int itemBackgroundColor = 0;
        int itemPrimaryTextColor = 0;
        Boolean loadingGet = null;
        int itemSecondaryTextColor = 0;
        int itemSubtitleTextColor = 0;

        SettingsViewModel viewModel = this.settingsModel;
        // Mask 0x85 covers the item, enable state and full invalidation. Both LiveData values are
        // read because bindSwitchTheme takes both, so a change to 0x4 alone still re-reads the
        // item.
        long integer = (dirtyFlags & 0x85);
        if (integer != 0) {
            if (ItemLiveData != null) {
                // read Item.getValue()
                item = ItemLiveData.getValue();
            }
            if (LoadingLiveData != null) {
                // read Loading.getValue()
                loadingGet = LoadingLiveData.getValue();
            }
            // Colours are unpacked only for 0x81. With a null item they stay 0, which as an ARGB
            // colour is fully transparent.
            long colorDrawable = (dirtyFlags & 0x81);
            if (colorDrawable != 0) {
                if (item !=    null) {
                    itemBannerBackgroundColor = item.getBannerBackgroundColor();
                    itemIconTint = item.getIconTint();
                    itemBackgroundColor = item.getBackgroundColor();
                    itemPrimaryTextColor = item.getPrimaryTextColor();
                    itemSecondaryTextColor = item.getSecondaryTextColor();
                    itemSubtitleTextColor = item.getSubtitleTextColor();
                    itemShadowColor = item.getShadowColor();
                }
            }
        }

        // 0xf2 gathers every bit that needs the view model: 0x40 and 0x80, plus the bits of its
        // three LiveData.
        if ((dirtyFlags & 0xf2) != 0) {
            // When the model is replaced or everything is invalidated, the offline LiveData is
            // fetched again and re-registered in slot 1, so the new model's LiveData replaces the
            // old observer. A null LiveData or value reads as false through safeUnbox.
            if ((dirtyFlags & 0xc2) != 0) {
                if(viewModel != null){
                    viewModelOfflineLive = viewModel.getOfflineLive();
                }
                updateLiveDataRegistration(1, viewModelOfflineLive);
                visibleGet = ViewDataBinding.safeUnbox(viewModelOfflineLive != null ? viewModelOfflineLive.getValue() : null);
            }
            // The first-day-of-week value is a plain getter with no observer, so it is re-read
            // only on 0x40 or 0x80.
            if ((dirtyFlags & 0xc0) != 0 ){
                if(viewModel != null){
                    viewModelFirstDayOfWeek = viewModel.getFirstDayOfWeek();
                }
                // The content description joins two string resources around the day text with " -
                // " separators. For example, day text X gives first + " - X - " + second.
                String softGlightText = title.getResources().getString(ResourceIds3.resId2132018863);
                softGlightText = softGlightText +" - "+ viewModelFirstDayOfWeek;
                softGlightText = softGlightText +" - ";
                softGlightText = softGlightText +title.getResources().getString(ResourceIds3.resId2132017424);
                titleDescription = softGlightText;
            }
            if ((dirtyFlags & 0xd0) != 0) {
                if(viewModel != null){
                    NotificationsLiveData = viewModel.getNotificationsLive();
                }
                // The notifications LiveData follows the same pattern in slot 4 with bit 0x10, and
                // the device-trust LiveData below uses slot 5 with bit 0x20.
                updateLiveDataRegistration(4, NotificationsLiveData);
                enabledGet = ViewDataBinding.safeUnbox(NotificationsLiveData != null ? NotificationsLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0xe0) != 0) {
                if (viewModel != null) {
                    DeviceTrustLiveData = viewModel.getDeviceTrustLive();
                }
                updateLiveDataRegistration(5, DeviceTrustLiveData);
                deviceTrustGet = ViewDataBinding.safeUnbox(DeviceTrustLiveData != null ? DeviceTrustLiveData.getValue() : null);
            }
        }
        // All theme setters run together on 0x81, even if only one colour changed. The included
        // toolbar receives the LiveData itself rather than its current value.
        if ((dirtyFlags & 0x81) != 0) {
            // tint
            ViewUtils.tintImageView(this.badgeIcon,itemIconTint);

            // text color
            this.badgeSubtext.setTextColor(itemPrimaryTextColor);

            // tint
            ViewUtils.tintImageView(this.menuArrow,itemIconTint);

            // background
            Drawable colorDrawable = Converters.convertColorToDrawable(itemBannerBackgroundColor);
            // The banner first gets the background colour as a ColorDrawable, and then
            // bindBannerTheme receives the whole item, which may be null.
            ViewBindingAdapter.setBackground(this.bannerMessage,colorDrawable);
            BindingAdapters.bindBannerTheme(this.bannerMessage, item);

            // text color
            this.noteText.setTextColor(itemSecondaryTextColor);

            // shadowColor
            TextViewBindingAdapter.setShadowColor(this.toggle, itemShadowColor);

            // text color
            this.trailingText.setTextColor(itemPrimaryTextColor);
            this.headerText.setTextColor(itemSubtitleTextColor);

            // tint
            ViewUtils.tintImageView(this.menuIcon,itemIconTint);

            // text color
            this.caption.setTextColor(itemPrimaryTextColor);

            // tint
            ViewUtils.tintImageView(this.icon,itemIconTint);

            // text color
            this.badgeText.setTextColor(itemPrimaryTextColor);

            // background
            colorDrawable = Converters.convertColorToDrawable(itemBackgroundColor);
            // The navigation view is the only view given the general background colour; the banner
            // uses its own banner colour.
            ViewBindingAdapter.setBackground(this.navigationView,colorDrawable);

            // tint
            ViewUtils.tintImageView(this.image,itemIconTint);

            // text color
            this.labelSecondary.setTextColor(itemPrimaryTextColor);

            // tint
            ViewUtils.tintImageView(this.footerIcon,itemIconTint);

            // text color
            this.menuText.setTextColor(itemPrimaryTextColor);

            // tint
            ViewUtils.tintImageView(this.logo,itemIconTint);

            // text color
            this.labelPrimary.setTextColor(itemPrimaryTextColor);
            this.title.setTextColor(itemSubtitleTextColor);

            // data
            inputView.setData(ItemLiveData);

            // tint
            ViewUtils.tintImageView(this.detailIcon,itemIconTint);

            // text color
            this.detailText.setTextColor(itemPrimaryTextColor);
            this.hintText.setTextColor(itemPrimaryTextColor);

            // tint
            ViewUtils.tintImageView(this.trailingIcon,itemIconTint);

            // text color
            this.subtitle.setTextColor(itemPrimaryTextColor);
            this.trailingSubtext.setTextColor(itemSubtitleTextColor);
        }
        // The switch's checked state follows the device-trust LiveData and is false when the
        // LiveData, its value or the model is null.
        if ((dirtyFlags & 0xe0) != 0) {
            // checked
            CompoundButtonBindingAdapter.setChecked(this.toggle, deviceTrustGet);
        }
        // The click listener never changes, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x80) != 0) {
            // onClick
            this.toggle.setOnClickListener(onClickListener);
        }
        if((dirtyFlags & 0x85) != 0){
            // Receives the item and the enable-state value read above; either may be null.
            BindingAdapters.bindSwitchTheme(toggle, item, loadingGet);
        }
        // Visibility of the detail layout follows the offline LiveData, and the detail container
        // below follows the notifications LiveData.
        if ((dirtyFlags & 0xc2) != 0) {
            // visible
            ViewUtils.setVisible(this.detailLayout, visibleGet);
        }
        if ((dirtyFlags & 0xd0) != 0) {
            // visible
            ViewUtils.setVisible(this.detailContainer, enabledGet);
        }
        if ((dirtyFlags & 0xc0) != 0) {
            // text
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.title.setContentDescription(titleDescription);
            }
            TextViewBindingAdapter.setText(this.title, viewModelFirstDayOfWeek);
        }
        // Runs the included toolbar's pending bindings after this binding's own views are updated.
        ViewDataBinding.executeBindingsOn(inputView);
    }


    @Override
    public final void onItemClick(int position, View view) {
        SettingsViewModel viewModel = this.settingsModel;
        if (viewModel != null) {
            viewModel.toggleDeviceTrust();
        }
    }
}
