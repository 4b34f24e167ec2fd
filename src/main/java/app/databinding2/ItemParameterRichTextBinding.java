/*
 * Binds a descriptive rich-text parameter row. Eleven variables are stored by setters; eight of
 * them OR a bit into mDirtyFlags and request a rebind, while state, selected and enabled are only
 * stored. executeBindings takes and clears the bits and derives from them the theme colors, icon
 * visibility, label text, caption length limit and footer visibility while loading. It also
 * decides whether the action row or a title summary is shown, based on loading, required, expanded
 * and title. Theme colors and the style's shimmer LiveData are observed and feed back through
 * onFieldChange.
 */
package app.databinding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.mam.ui.views.WebView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.DescriptiveElement;
import app.parameter.inject.ParameterView;
import app.parameter.ui.ShimmerAffectedInputBinder;
import app.state.ThemeColors;
import app.util.ViewUtils;

public class ItemParameterRichTextBinding extends DescriptiveElementBinding {

    /**
     * There are no included layouts; the views located by id occupy slots 6 to 9, which
     * mapBindings fills along with the tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Bits: 1 item, 2 shimmer LiveData, 4 checked, 8 element, 16 expanded, 256 required, 512
     * count, 1024 style, 2048 title, 4096 full rebind. Higher bits are branch markers set only on
     * the local copy in executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(resources.ViewIds.webViewContainer, 6);
        sViewsWithIds.put(resources.ViewIds.webView, 7);
        sViewsWithIds.put(resources.ViewIds.cardContent, 8);
        sViewsWithIds.put(resources.ViewIds.card, 9);
    }

    public ItemParameterRichTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludedLayouts, sViewsWithIds));
    }

    private ItemParameterRichTextBinding(DataBindingComponent bindingComponent, View root,
                                         Object[] bindings) {
        // Two observable local fields: slot 0 for the theme LiveData and slot 1 for the shimmer
        // LiveData.
        super(bindingComponent, root, 2, (AppCompatImageView) bindings[5], (CardView) bindings[9]
                , (LinearLayout) bindings[8], (TextView) bindings[3], (TextView) bindings[1]
                , (LinearLayout) bindings[2], (ConstraintLayout) bindings[6], (WebView) bindings[7]
                , (LinearLayout) bindings[4]);
        this.icon.setTag((Object) null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        this.caption.setTag((Object) null);
        this.label.setTag((Object) null);
        this.footer.setTag((Object) null);
        this.actions.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4096 is part of every section mask, so this one bit redraws everything.
            mDirtyFlags = 4096;
        }
        requestRebind();
    }

    @Override
    public void setState(@Nullable ParameterView state) {
        this.mState = state;
    }

    @Override
    public void setStyle(@Nullable ShimmerAffectedInputBinder style) {
        this.mStyle = style;
        synchronized (this) {
            mDirtyFlags |= 1024;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setElement(@Nullable DescriptiveElement element) {
        this.mElement = element;
        synchronized (this) {
            mDirtyFlags |= 8;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setSelected(@Nullable Boolean Selected) {
        this.mSelected = Selected;
    }

    @Override
    public void setEnabled(@Nullable Boolean Enabled) {
        this.mEnabled = Enabled;
    }

    @Override
    public void setExpanded(@Nullable Boolean Expanded) {
        this.mExpanded = Expanded;
        synchronized (this) {
            mDirtyFlags |= 16;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public void setChecked(@Nullable Boolean Checked) {
        this.mChecked = Checked;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }

    @Override
    public void setRequired(@Nullable Boolean Required) {
        this.mRequired = Required;
        synchronized (this) {
            mDirtyFlags |= 256;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }

    @Override
    public void setCount(@Nullable Integer Count) {
        this.mCount = Count;
        synchronized (this) {
            mDirtyFlags |= 512;
        }
        notifyPropertyChanged(105);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized (this) {
            mDirtyFlags |= 2048;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable LiveData<ThemeColors> Item) {
        updateLiveDataRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Bits are copied and zeroed together under the lock, so changes arriving mid-pass
        // schedule another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<ThemeColors> item = this.mItem;
        Boolean checked = this.mChecked;
        DescriptiveElement element = this.mElement;
        Boolean expanded = this.mExpanded;
        Boolean required = this.mRequired;
        Integer count = this.mCount;
        ShimmerAffectedInputBinder style = this.mStyle;
        String title = this.mTitle;

        int iconColor = 0;
        int textColor = 0;
        // The info icon tint and the description text color come from the theme; both stay 0 when
        // the LiveData or its value is null.
        if ((dirtyFlags & 0x1001L) != 0L) {
            ThemeColors itemState = item != null ? item.getValue() : null;
            if (itemState != null) {
                iconColor = itemState.getInfoIconColor();
                textColor = itemState.getDescriptionColor();
            }
        }
        // A null checked value unboxes to false, which hides the icon.
        boolean showIcon = (dirtyFlags & 0x1004L) != 0L ? ViewDataBinding.safeUnbox(checked) : false;

        long elementFlags = dirtyFlags & 0x1918L;
        boolean notLoading;
        String label;
        if (elementFlags != 0L) {
            // A null element counts as not loading, which later forces details to show.
            notLoading = !(element != null ? element.isLoading() : false);
            if (elementFlags != 0L) {
                if (notLoading) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            // The label is read only when the element or full bit is set; in other passes it stays
            // null but is also not written.
            if ((dirtyFlags & 0x1008L) != 0L && element != null) {
                label = element.getLabel();
            } else {
                label = null;
            }
        } else {
            label = null;
            notLoading = false;
        }
        int maxLength = (dirtyFlags & 0x1200L) != 0L ? ViewDataBinding.safeUnbox(count) : 0;

        long styleFlags = dirtyFlags & 0x1402L;
        int contentVisibility;
        if (styleFlags != 0L) {
            // Slot 1 is re-registered on each pass so a new style's shimmer LiveData is observed;
            // a null style, LiveData or value counts as not loading.
            LiveData loadingData = style != null ? style.getShimmerVisible() : null;
            updateLiveDataRegistration(1, loadingData);
            boolean loading = ViewDataBinding.safeUnbox(loadingData != null ? (Boolean) loadingData.getValue() : null);
            if (styleFlags != 0L) {
                dirtyFlags |= loading ? 4194304L : 2097152L;
            }
            // content is hidden while loading
            if (loading) {
                contentVisibility = 8;
            } else {
                contentVisibility = 0;
            }
        } else {
            contentVisibility = 0;
        }

        boolean showDetails;
        // Marker 0x2000 means the element is loading, and only then does required matter.
        if ((dirtyFlags & 0x2000L) != 0L) {
            showDetails = ViewDataBinding.safeUnbox(required);
        } else {
            showDetails = false;
        }
        // In effect showDetails is notLoading or required. Example: a loading element with
        // required true shows details, and with required null hides them; a non-loading element
        // always shows them.
        if ((dirtyFlags & 0x1918L) != 0L) {
            if (notLoading) {
                showDetails = true;
            }
            if ((dirtyFlags & 0x1118L) != 0L) {
                dirtyFlags |= showDetails ? 65536L : 32768L;
            }
            if ((dirtyFlags & 0x1918L) != 0L) {
                if (showDetails) {
                    dirtyFlags |= 0x100000L;
                } else {
                    dirtyFlags |= 0x80000L;
                }
            }
        } else {
            showDetails = false;
        }

        boolean isExpanded;
        boolean collapsed;
        // Expanded is unboxed only when a showDetails marker was set; collapsed is its negation
        // when showDetails is true.
        if ((dirtyFlags & 0x110000L) != 0L) {
            isExpanded = ViewDataBinding.safeUnbox(expanded);
            if ((dirtyFlags & 0x100000L) != 0L) {
                collapsed = !isExpanded;
            } else {
                collapsed = false;
            }
        } else {
            isExpanded = false;
            collapsed = false;
        }
        // The action row is shown only when details show and expanded is true; a null expanded
        // counts as false.
        if ((dirtyFlags & 0x1118L) == 0L || !showDetails) {
            isExpanded = false;
        }
        long collapsedFlags = dirtyFlags & 0x1918L;
        // collapsed ends up true only when details show and expanded is false.
        if (collapsedFlags != 0L) {
            if (!showDetails) {
                collapsed = false;
            }
            if (collapsedFlags != 0L) {
                if (collapsed) {
                    dirtyFlags |= 0x40000L;
                } else {
                    dirtyFlags |= 0x20000L;
                }
            }
        } else {
            collapsed = false;
        }
        // Example: details shown, expanded false and title non-empty give showSummary true and a
        // visible caption; an empty or null title, or expanded true, hides the caption.
        boolean hasTitle = (dirtyFlags & 0x40000L) != 0L ? !TextUtils.isEmpty(title) : false;
        long summaryFlags = dirtyFlags & 0x1918L;
        boolean showSummary = summaryFlags != 0L && collapsed ? hasTitle : false;

        if ((0x1001L & dirtyFlags) != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                icon.setImageTintList(Converters.convertColorToColorStateList(iconColor));
            }
            caption.setTextColor(textColor);
            this.label.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x1004L) != 0L) {
            ViewUtils.setVisible(icon, showIcon);
        }
        // TextViewBindingAdapter.setMaxLength limits the caption to count characters; a null count
        // gives 0.
        if ((dirtyFlags & 0x1200L) != 0L) {
            TextViewBindingAdapter.setMaxLength(caption, maxLength);
        }
        if (summaryFlags != 0L) {
            ViewUtils.setVisible(caption, showSummary);
        }
        if ((dirtyFlags & 0x1008L) != 0L) {
            TextViewBindingAdapter.setText(this.label, label);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.label.setContentDescription(label);
            }
        }
        // The footer becomes GONE (8) while the shimmer shows and VISIBLE otherwise.
        if ((dirtyFlags & 0x1402L) != 0L) {
            footer.setVisibility(contentVisibility);
        }
        if ((dirtyFlags & 0x1118L) != 0L) {
            ViewUtils.setVisible(this.actions, isExpanded);
        }
    }

    /**
     * Each handler reacts only to fieldId 0, a change of the whole observed LiveData, and marks
     * its bit so the next pass redoes that section.
     */
    private boolean onChangeLoadingData(LiveData<Boolean> Object, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeValidationData(LiveData<ThemeColors> Object, int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeValidationData((LiveData<ThemeColors>) object, fieldId);
            case 1:
                return onChangeLoadingData((LiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (177 == variableId) {
            setItem((LiveData<ThemeColors>) variable);
        } else if (87 == variableId) {
            setChecked((Boolean) variable);
        } else if (34 == variableId) {
            setElement((DescriptiveElement) variable);
        } else if (77 == variableId) {
            setExpanded((Boolean) variable);
        } else if (71 == variableId) {
            setSelected((Boolean) variable);
        } else if (1 == variableId) {
            setState((ParameterView) variable);
        } else if (76 == variableId) {
            setEnabled((Boolean) variable);
        } else if (88 == variableId) {
            setRequired((Boolean) variable);
        } else if (105 == variableId) {
            setCount((Integer) variable);
        } else if (6 == variableId) {
            setStyle((ShimmerAffectedInputBinder) variable);
        } else if (174 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
