/*
 * Binds a field-changes card to two inputs. A LiveData of theme colors sets the content and
 * separator backgrounds, and an activity model's offline-modified flag shows a cloud marker and a
 * foreground overlay. Setters and LiveData changes set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose mask matches. Bit 0x4, set by invalidateAll, is in both masks, so a full rebind touches
 * every view.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import res.DrawableIds;
import res.ViewIds;
import app.state.ThemeColors;
import util.ViewAdapters;

public class FieldChangesBindingImpl extends FieldChangesBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expression go to slots 4 and 5 of the bindings array;
        // slots 0 to 3 hold the tagged views passed to the base constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ViewIds.changes_container, 4);
        sViewsWithIds.put(ViewIds.changes_list, 5);
    }

    public FieldChangesBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover the tagged views 0 to 3 and the id-only views 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FieldChangesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is reserved; setThemeColorsLive uses it for the LiveData
        // registration.
        super(bindingComponent, root, 1
            , (com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (android.view.View) bindings[3]
            );
        // Clears the tags used while mapping, so the views' tags are free once the binding holds
        // the references.
        this.offlineCloudView.setTag(null);
        this.cardLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.separatorView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first rebind applies both inputs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the single rebind-all bit, which both masks in
                // executeBindings include.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including a pending full rebind, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 177 routes to the theme colors LiveData and id 2 to the activity model. Any other id
        // returns false, so the caller knows the variable was not handled.
        if (177 == variableId) {
            setThemeColorsLive((androidx.lifecycle.LiveData<ThemeColors>) variable);
        }
        else if (2 == variableId) {
            setActivityModel((com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangesActivityModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThemeColorsLive(@Nullable androidx.lifecycle.LiveData<ThemeColors> ThemeColorsLive) {
        // Registering slot 0 makes later value changes of this LiveData arrive through
        // onFieldChange. Passing a different LiveData replaces the earlier registration.
        updateLiveDataRegistration(0, ThemeColorsLive);
        this.themeColorsLive = ThemeColorsLive;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setActivityModel(@Nullable com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangesActivityModel ActivityModel) {
        // The model is not observed, so changes inside it show only after this setter or
        // invalidateAll is called again.
        this.activityModel = ActivityModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the theme colors LiveData registered in setThemeColorsLive.
                return onChangeItem((androidx.lifecycle.LiveData<ThemeColors>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(androidx.lifecycle.LiveData<ThemeColors> Item, int fieldId) {
        // Only field id 0 marks the colors dirty. Any other id returns false, so no rebind
        // follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means changes that arrive during this
            // pass set fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<ThemeColors> themeColorsLive = this.themeColorsLive;
        int colorsItemCardStackItem = 0;
        android.graphics.drawable.Drawable overlay = null;
        com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.ActivityModel activityModel = this.activityModel;
        int colorsSeparator = 0;
        ThemeColors colors = null;
        boolean isModifiedOfflineActivityModel = false;

        // Mask 0x5 is the colors bit plus rebind-all. For example, after setActivityModel only 0x2
        // is set; 0x2 & 0x5 is 0, so the colors are not read.
        if ((dirtyFlags & 0x5L) != 0) {
                if (themeColorsLive != null) {
                    // read themeColorsLive.getValue()
                    colors = themeColorsLive.getValue();
                }
                // With a null LiveData or a null value, both colors stay 0, and the background
                // step below turns color 0 into a drawable.
                if(colors != null) {
                    colorsSeparator = colors.getSeparatorColor();
                    colorsItemCardStackItem = colors.getItemCardStackItem();
                }
        }
        // Mask 0x6 is the model bit plus rebind-all. A null model leaves the flag false, which
        // hides the marker and clears the overlay.
        if ((dirtyFlags & 0x6L) != 0) {
                if (activityModel != null) {
                    // read activityModel.isModifiedOffline()
                    isModifiedOfflineActivityModel = activityModel.isModifiedOffline();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(isModifiedOfflineActivityModel) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // the offline marker is only loaded while the activity is modified offline
                overlay = ((isModifiedOfflineActivityModel) ? androidx.appcompat.content.res.AppCompatResources.getDrawable(this.cardLayout.getContext(), DrawableIds.modified_offline_overlay) : (android.graphics.drawable.Drawable)null);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            ViewAdapters.setVisible(this.offlineCloudView, isModifiedOfflineActivityModel);
            // View.setForeground exists only from API 23, so older devices still show the marker
            // but get no overlay.
            if (getBuildSdkInt() >= 23) {
                this.cardLayout.setForeground(overlay);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Backgrounds are rebuilt from the color ints each time the colors bit or a full
            // rebind is pending.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.contentLayout, androidx.databinding.adapters.Converters.convertColorToDrawable(colorsItemCardStackItem));
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.separatorView, androidx.databinding.adapters.Converters.convertColorToDrawable(colorsSeparator));
        }
    }

    // dirty flags: 0x1 = themeColorsLive, 0x2 = activityModel, 0x4 = rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
