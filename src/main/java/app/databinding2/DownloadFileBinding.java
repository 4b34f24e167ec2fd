/*
 * Binds a download row: the file-type, file-name and file-size strings go into the date, name and
 * size text views, a progress value and a downloading flag drive the progress bar, and an
 * unavailable flag dims the whole container. setItem and setState store their variables and set
 * bits 6 and 7. The six observable members of the item are registered in local slots 0 to 5, and
 * onFieldChange turns their change callbacks into bits 0 to 5. executeBindings then takes the
 * accumulated bits and refreshes only the views whose masks they hit.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.zennetec.mobilesky.ui.documents.templates.activitystream.DownloadFileView;

import res.ViewIds;
import app.state.ThemeColors;
import app.util.ViewUtils;

public class DownloadFileBinding extends DownloadItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the file icon is found by id, in slot 5. Slots 0 to 4 are located by binding tag,
        // and their tags are cleared after lookup.
        sViewsWithIds.put(ViewIds.fileIcon, 5);
    }

    // bits 0-5: item.progress, item.downloading, item.unavailable, item.fileType, item.fileSize, item.fileName;
    // bit 6: item, bit 7: state, bit 8: rebind everything, bits 9-10: dimmed branch taken
    private long mDirtyFlags = -1L;
    public DownloadFileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DownloadFileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed here is the number of local observable slots, one per item member
        // registered in executeBindings.
        super(bindingComponent, root, 6
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ProgressBar) bindings[4]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
            , (com.zennetec.sdk.mam.ui.views.TextView) bindings[3]
        );
        this.container.setTag(null);
        this.date.setTag(null);
        this.name.setTag(null);
        this.progress.setTag(null);
        this.size.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the flags start as only bit 8, and bit 8 is
        // included in every mask that executeBindings tests.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 111 routes to setItem and id 177 to setState. Unknown ids return false without
        // touching any flags.
        if (111 == variableId) {
            setItem((DownloadFileView.DownloadViewState) variable);
        }
        else if (177 == variableId) {
            setState((ThemeColors) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(DownloadFileView.DownloadViewState Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 6 is in every item mask (0x141 through 0x160 and 0x17f). A new item therefore
            // re-reads all six members and re-registers their listeners on the new objects.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }
    @Override
    public void setState(ThemeColors State) {
        this.state = State;
        synchronized(this) {
            // Bit 7 appears only in mask 0x180, so a new state changes the three text colors and
            // nothing else.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the slot given to updateRegistration in executeBindings, so the case
        // order must match it: 0 progress, 1 downloading, 2 unavailable, 3 fileType, 4 fileSize, 5
        // fileName.
        switch (localFieldId) {
            case 0 :
                return onProgressChanged((ObservableInt) object, fieldId);
            case 1 :
                return onVisibilityChanged((ObservableBoolean) object, fieldId);
            case 2 :
                return onDimmedChanged((ObservableBoolean) object, fieldId);
            case 3 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onCaptionChanged((ObservableField<String>) object, fieldId);
            case 5 :
                return onSubtitleChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onProgressChanged(ObservableInt Progress, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets the bit and returns true, which lets the base class request a
            // rebind. Any other field id is ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onVisibilityChanged(ObservableBoolean Visibility, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 1 marks the downloading flag, which drives progress bar visibility.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onDimmedChanged(ObservableBoolean Dimmed, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 2 marks the unavailable flag, which drives the container alpha.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onTitleChanged(ObservableField<String> Title, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 3 marks fileType, whose text is shown in the date view.
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onCaptionChanged(ObservableField<String> Caption, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 4 marks fileSize, shown in the size view.
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onSubtitleChanged(ObservableField<String> Subtitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 5 marks fileName, shown in the name view.
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step, so any bit a callback sets during this
        // pass leads to another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DownloadFileView.DownloadViewState item = this.item;
        ThemeColors state = this.state;

        int itemProgressGet = 0;
        int stateTextColor = 0;
        int stateSecondaryTextColor = 0;
        ObservableField<String> itemSubtitle = null;
        boolean itemVisibilityGet = false;
        ObservableInt itemProgress = null;
        float itemDimmedAlpha = 0;
        ObservableField<String> itemTitle = null;
        ObservableBoolean itemDimmed = null;
        boolean itemDimmedGet = false;
        ObservableBoolean itemVisibility = null;
        ObservableField<String> itemCaption = null;
        String itemSubtitleGet = null;
        String itemTitleGet = null;
        String itemCaptionGet = null;

        // 0x17f covers bits 0 to 6 and bit 8, meaning any item-related change. For example, a
        // progress callback alone sets 0x1. It passes this test and 0x141, but fails 0x142 through
        // 0x160, so only the progress bar value is refreshed.
        if ((dirtyFlags & 0x17fL) != 0) {


            if ((dirtyFlags & 0x141L) != 0) {

                    if (item != null) {
                        itemProgress = item.progress;
                    }
                    // This runs even when item is null. Registering null then leaves slot 0 with
                    // no observable, and progress falls back to 0.
                    updateRegistration(0, itemProgress);


                if (itemProgress != null) {
                    itemProgressGet = itemProgress.get();
                }
            }
            if ((dirtyFlags & 0x142L) != 0) {

                    if (item != null) {
                        itemVisibility = item.downloading;
                    }
                    // Slot 1 follows the item's current downloading observable, so an old item's
                    // flag stops causing rebinds once the item is replaced.
                    updateRegistration(1, itemVisibility);


                if (itemVisibility != null) {
                    itemVisibilityGet = itemVisibility.get();
                }
            }
            if ((dirtyFlags & 0x144L) != 0) {

                    if (item != null) {
                        itemDimmed = item.unavailable;
                    }
                    updateRegistration(2, itemDimmed);


                if (itemDimmed != null) {
                    itemDimmedGet = itemDimmed.get();
                }


                // An unavailable item is drawn at half opacity, e.g. true gives 0.5f and false or
                // a null flag gives 1.0f.
                itemDimmedAlpha = ((itemDimmedGet) ? (0.5f) : (1.0f));
                if((dirtyFlags & 0x144L) != 0) {
                    if(itemDimmedGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x148L) != 0) {

                    if (item != null) {
                        itemTitle = item.fileType;
                    }
                    // Slots 3 to 5 are registered the same way. A null item or null member leaves
                    // the string null, and the text adapter then shows nothing.
                    updateRegistration(3, itemTitle);


                if (itemTitle != null) {
                    itemTitleGet = itemTitle.get();
                }
            }
            if ((dirtyFlags & 0x150L) != 0) {

                    if (item != null) {
                        itemCaption = item.fileSize;
                    }
                    updateRegistration(4, itemCaption);


                if (itemCaption != null) {
                    itemCaptionGet = itemCaption.get();
                }
            }
            if ((dirtyFlags & 0x160L) != 0) {

                    if (item != null) {
                        itemSubtitle = item.fileName;
                    }
                    updateRegistration(5, itemSubtitle);


                if (itemSubtitle != null) {
                    itemSubtitleGet = itemSubtitle.get();
                }
            }
        }
        if ((dirtyFlags & 0x180L) != 0) {



                // A null state leaves both colors at 0, which makes the text transparent.
                if (state != null) {
                    stateSecondaryTextColor = state.getSecondaryTextColor();
                    stateTextColor = state.getTextColor();
                }
        }
        if ((dirtyFlags & 0x144L) != 0) {

            // View.setAlpha only exists from API level 11, so older platforms skip the dimming.
            if(getBuildSdkInt() >= 11) {
                    this.container.setAlpha(itemDimmedAlpha);
            }
        }
        if ((dirtyFlags & 0x141L) != 0) {

            this.progress.setProgress(itemProgressGet);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            // Visibility follows only the downloading flag, independent of the progress value set
            // above.
            ViewUtils.setVisible(this.progress, itemVisibilityGet);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, itemTitleGet);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // The date and name views share the secondary color, while the size view uses the main
            // text color.
            this.date.setTextColor(stateSecondaryTextColor);
            this.name.setTextColor(stateSecondaryTextColor);
            this.size.setTextColor(stateTextColor);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, itemSubtitleGet);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.size, itemCaptionGet);
        }
    }
}
