/*
 * Binds one report-form parameter row. An Input supplies the label, placeholder, description and
 * the read-only and mandatory flags, a ThemeColors LiveData supplies colours, and a presenter's
 * shimmer LiveData switches the row between shimmer and content. Each setter stores its value,
 * sets one bit in mDirtyFlags and requests a rebind, while observed LiveData and included bindings
 * set bits through onFieldChange. executeBindings snapshots and clears the bits, then derives
 * values only for the groups whose bits are set. It writes those values into the views and into
 * the two included bindings (header and inputFormContainer) and finally runs those bindings.
 * Clicks delivered through the ClickListener callback forward the current Input to the
 * ParameterView item.
 */
package app.databinding2;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.parameter.view.ParameterInputDescriptionView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Attributes;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import app.binding.BindingAdapters;
import app.parameter.inject.ParameterView;
import app.ui.listeners.ClickListener;
import res.LayoutIds;
import res.ViewIds;
import app.parameter.ui.ShimmerAffectedInputBinder;
import app.state.ThemeColors;
import app.ui.StringIds;
import util.ViewAdapters;

public class ParameterInputBinding11 extends ReportFormBinding implements ClickListener.ClickCallback
{
    /**
     * Slot 0 (the root) includes item_input_action into binding slot 8, and slot 2 includes
     * item_input_action_icon into slot 7. The 11 is the size of the bindings array that
     * mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes ;
    static
    {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes
                (
                        0,
                        new String[] {"item_input_action"},
                        new int[] {8},
                        new int[] {LayoutIds.item_input_action}
                );
        //item_input_action_icon
        sIncludes.setIncludes(
                2,
                new String[] {"item_input_action_icon"},
                new int[] {7},
                new int[] {LayoutIds.item_input_action_icon}
        );

    }
    /**
     * These views are found by id rather than by layout tag: inputFrame lands in slot 9 and
     * inputCard in slot 10, matching the casts in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.inputFrame, 9);
        sViewsWithIds.put(ViewIds.inputCard, 10);
    }

    /**
     * Routes clicks back to onItemClick and is attached to container7 in executeBindings.
     */
    @Nullable
    private final View.OnClickListener clickListener;
    // views
    @NonNull private final ParameterInputDescriptionView descriptionView;
    @NonNull private final ConstraintLayout rootLayout;




    //region DataBinding
    public ParameterInputBinding11(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 11-slot array that the private
        // constructor casts into typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    //endregion

    //region listeners
    @Override public final void onItemClick(int index, @Nullable View view) {
        // Reads the fields at click time rather than values captured at bind time, so a later
        // setInput or setItem applies without a rebind. The index is ignored, and a null item
        // makes the click a no-op.
        Input inputModal = mInput;
        ParameterView listener = mItem3;

        if (listener != null) {
            listener.showInputElement(inputModal);
        }
    }
    //endregion

    private long mDirtyFlags;

    @Override
    public void invalidateAll(){
        synchronized(this)
        {
            // 0x200 is the invalidate-all bit, and every input-group mask tested in
            // executeBindings includes it. The next pass therefore recomputes every view, so the
            // value is assigned rather than ORed in.
            mDirtyFlags = 0x200;
        }
        // The included bindings are invalidated as well, so they also rebind fully.
        header.invalidateAll();
        inputFormContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            // Reports pending work if this binding has any dirty bit or if either included binding
            // still has work.
            if(mDirtyFlags != 0)
            {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (inputFormContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Each recognised id calls the setter that posts the same id through notifyPropertyChanged.
     * Any other id changes nothing and returns false, and a value of the wrong type fails its
     * cast.
     */
    @Override public boolean setVariable(int variableId, @Nullable Object variable){
        boolean variableSet = true;
        if (177 == variableId) {
            setScreenData((LiveData<ThemeColors>) variable);
        } else if (66 == variableId) {
            setLoading((LiveData<Boolean>) variable);
        } else if (56 == variableId) {
            setInput((Input) variable);
        } else if (1 == variableId) {
            setItem((ParameterView) variable);
        } else if (83 == variableId) {
            setEnabled((Boolean) variable);
        } else if (4 == variableId) {
            setPresenter((ShimmerAffectedInputBinder) variable);
        } else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable ParameterView Item) { this.mItem3 = Item;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }


    @Override
    public void setInput(@Nullable Input Input2) {
        // Bit 0x20 drives the 0x220 group: label, placeholder, description, read-only alpha,
        // mandatory icon and content description.
        this.mInput = Input2;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(56);
        super.requestRebind();
    }
    @Override
    public void setLoading(@Nullable LiveData<Boolean> Screen) {
        // Replaces whatever LiveData was observed in slot 2, so later emissions re-enter through
        // onFieldChange and set bit 0x4 again.
        updateLiveDataRegistration(2, Screen);
        this.mLoading = Screen;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public void setScreenData(@Nullable LiveData<ThemeColors> Screen) {
        // Observed in slot 0, and bit 0x1 drives the 0x201 colour group.
        updateLiveDataRegistration(0, Screen);
        this.mScreenData = Screen;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }
    @Override
    public void setEnabled(@Nullable Boolean value) { this.mEnabled3 = value;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable ShimmerAffectedInputBinder Input2) {
        // Bit 0x100 falls inside both the 0x390 and 0x310 masks, so a new presenter makes
        // executeBindings re-read and re-register its shimmer LiveData.
        this.mPresenter = Input2;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarded to both included bindings so the LiveData they observe follows the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        inputFormContainer.setLifecycleOwner(lifecycleOwner);
    }




    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {

        // Local ids 0, 2 and 4 match the slots passed to updateLiveDataRegistration (colours,
        // loading, shimmer), and ids 1 and 3 carry included bindings, five in all as the
        // constructor declares. Each handler only marks a bit, and returning true asks for a
        // rebind.
        switch(localFieldId)
        {
            case 0:  return onDataChanged((LiveData<ThemeColors>) object, fieldId);
            case 1:  return onIconChanged((InputCardBinding) object, fieldId);
            case 2:  return onReadOnlyChanged((LiveData<Boolean>) object, fieldId);
            case 3:  return onActionChanged((ImageInputBinding) object, fieldId);
            case 4:  return onVisibleChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onActionChanged(ImageInputBinding InputCardBinding, int fieldId)
    {
        // Only fieldId 0 is acted on, and any other property id is ignored.
        switch(fieldId)
        {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Handles the shimmer LiveData: bit 0x10 lies in both the 0x390 and 0x310 masks, so the header
     * visibility, subtitle, icon and click binding are refreshed.
     */
    private boolean onVisibleChanged(LiveData<Boolean> actionData, int fieldId)
    {
        switch(fieldId)
        {
            case 0:
            {
                synchronized(this)
                {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onIconChanged(InputCardBinding InputCardBinding, int fieldId)
    {
        switch(fieldId)
        {
            case 0:
            {
                synchronized(this)
                {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Handles slot 2, the loading LiveData, and reuses bit 0x4 from setLoading so that either path
     * reaches the 0x204 group.
     */
    private boolean onReadOnlyChanged(LiveData<Boolean> actionData, int fieldId)
    {
        switch(fieldId)
        {
            case 0:
            {
                synchronized(this)
                {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Shares bit 0x1 with setScreenData, so a colour emission and a new colour LiveData trigger
     * the same work.
     */
    private boolean onDataChanged(@Nullable LiveData<ThemeColors> screenData, int fieldId)
    {
        switch(fieldId)
        {
            case 0:
            {
                synchronized(this)
                {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings()
    {
        // Snapshot and clear under the lock, so a change arriving while the views are written sets
        // fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this)
        {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals so the whole pass works on one set of values even if a
        // setter runs meanwhile.
        LiveData<ThemeColors> screen = mScreenData;
        LiveData<Boolean> filterIcon = mLoading;
        Input ChildModal = mInput;
        ParameterView listener = mItem3;
        Boolean enabledBoolean3 = mEnabled3;
        ShimmerAffectedInputBinder pState = mPresenter;

        // These defaults are what the views receive when a source is null: colour 0, null text and
        // false flags.
        boolean needVis = false;
        int visibility = 0;

        String stringIconMandatory = null;
        String label = null;
        String prompt0 = null;
        String descType = null;
        String descContent = null;
        String content_description = null;

        float animeBoolean = 0.0F;


        boolean needAction = false;
        boolean isEnabledBoolean3 = false;
        boolean isEnabledBoolean = false;
        boolean hideBoolean = false;
        boolean hint = false;

        int textColor = 0;
        int hintColor = 0;
        int dynamicStateDataMandatoryIconColor = 0;
        int inputTextColor = 0;
        int tintColor = 0;
        int visibility2 = 0;

        // Colour group: with no LiveData or no value yet, all five colours stay 0.
        if ((dirtyFlags & 0x201L) != 0) {
            ThemeColors dynamicStateData = null;
            if (screen != null) {
                dynamicStateData = screen.getValue();
            }
            if(dynamicStateData!= null){
                tintColor     = dynamicStateData.getIconTintColor();
                inputTextColor = dynamicStateData.getInputTextColor();
                textColor = dynamicStateData.getLabelTextColor();
                hintColor = dynamicStateData.getHintTextColor();
                dynamicStateDataMandatoryIconColor = dynamicStateData.getMandatoryIconColor();
            }
        }

        if ((dirtyFlags & 0x204L) != 0)
        {
            if (filterIcon != null)
            {
                filterIcon.getValue();
            }
        }

        // Flags from 0x400 upwards only record the branches taken in this pass
        if ((dirtyFlags & 0x220L) != 0) {
            // Input group: a null Input leaves the texts null and both read-only and mandatory
            // false, so the row shows fully opaque with no mandatory icon.
            Attributes attr = null;
            if(ChildModal!= null) {
                attr = ChildModal.getAttributes();
                descContent = ChildModal.getDescription();
                hideBoolean = ChildModal.getReadOnly();
                prompt0 = ChildModal.getPlaceholder();
                label = ChildModal.getLabel();
                isEnabledBoolean = ChildModal.getMandatory();
            }
            if ((dirtyFlags & 0x220L) != 0) {
                if (hideBoolean) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x220L) != 0) {
                // Only mandatory inputs set 0x80000, which is the sole trigger for formatting the
                // mandatory label below.
                if (isEnabledBoolean) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if(attr!= null){ descType = attr.getDescriptionRenderType(); }
            // Read-only rows are drawn at 0.8 alpha and others at 1.0, and the value is applied to
            // rootLayout further down.
            animeBoolean = hideBoolean ? 0.8F : 1.0F;
        }

        // Shimmer group: slot 4 is re-registered on each such pass, so replacing the presenter
        // moves observation to the new presenter's LiveData. A null presenter or a null value
        // counts as shimmer off.
        if ((dirtyFlags & 0x390L) != 0) {
            LiveData<Boolean> pStateShimmerVisible = null;
            if (pState != null) {
                pStateShimmerVisible = pState.getShimmerVisible();
            }
            this.updateLiveDataRegistration(4, pStateShimmerVisible);
            Boolean  isReadOnly3 = null;
            if(pStateShimmerVisible!= null){ isReadOnly3 = pStateShimmerVisible.getValue(); }

            if ((dirtyFlags & 0x310L) != 0) {
                // Example: a shimmer value of true gives hint false, so the subtitle gets
                // visibility 8 (GONE) and icon2 hides. A value of null or false gives hint true
                // and visibility 0 (VISIBLE).
                hint = !safeUnbox(isReadOnly3);
                if ((dirtyFlags & 0x310L) != 0) {
                    if (hint) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                visibility2 = hint ? 0 : 8;
            }
            needVis = !safeUnbox(isReadOnly3);
            if ((dirtyFlags & 0x390L) != 0) {
                if (needVis) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
        }

        if ((dirtyFlags & 0x80000L) != 0) {
            // Formats the label into the mandatory string resource using label3's resources.
            // Otherwise stringIconMandatory stays null, which is harmless because non-mandatory
            // rows use the plain label.
            stringIconMandatory = String.format(label3.getResources().getString(StringIds.mandatory_label_format), label);
        }

        if ((dirtyFlags & 0x2000L) != 0) {
            // Enabled is read only when needVis held (bit 0x2000), and otherwise isEnabledBoolean3
            // stays false.
            isEnabledBoolean3 = safeUnbox(enabledBoolean3);
        }

        if ((dirtyFlags & 0x390L) != 0) {
            // Example: shimmer off and enabled true give visibility 0. Any other combination,
            // including a null enabled value that unboxes to false, gives 8 and hides the header.
            needAction = needVis && isEnabledBoolean3;
            if ((dirtyFlags & 0x390L) != 0) {
                if (needAction) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            visibility = needAction ? 0 : 8;
        }

        if ((dirtyFlags & 0x220L) != 0) {
            // Mandatory inputs expose the formatted label as the content description, and other
            // inputs expose the plain label.
            content_description = !isEnabledBoolean ? label : stringIconMandatory;
        }

        if ((dirtyFlags & 0x390L) != 0) {
            header.getRoot().setVisibility(visibility);
        }
        if ((dirtyFlags & 0x240L) != 0) {
            header.setModel(listener);
            inputFormContainer.setModel(listener);
        }
        if ((dirtyFlags & 0x220L) != 0) {
            header.setInput(ChildModal);
            inputFormContainer.setInput(ChildModal);
            TextViewBindingAdapter.setText(label3, label);
            ViewAdapters.setVisible(this.image, isEnabledBoolean);
            this.descriptionView.setInputDescContent(descContent);
            this.descriptionView.setInputDescStyle(descType);
            this.subtitle.setHint(prompt0);
            // The SDK checks guard platform APIs: setContentDescription needs API 4 and setAlpha
            // needs API 11.
            if (getBuildSdkInt() >= 4) {
                this.label3.setContentDescription(content_description);

            }
            if (getBuildSdkInt() >= 11) {
                this.rootLayout.setAlpha(animeBoolean);
            }
        }
        if ((dirtyFlags & 0x204L) != 0) {
            // The loading LiveData is passed to the header as its loading state and to
            // inputFormContainer as its enabled state.
            header.setLoadingState(filterIcon);
            inputFormContainer.setEnabled(filterIcon);
        }
        if ((dirtyFlags & 0x280L) != 0) {
            header.setEnabled(enabledBoolean3);
        }
        if ((dirtyFlags & 0x201L) != 0)
        {
            header.setLiveItem(screen);
            inputFormContainer.setState(screen);
            this.label3.setTextColor(textColor);
            ViewAdapters.setTint(this.image, dynamicStateDataMandatoryIconColor);
            this.subtitle.setTextColor(inputTextColor);
            this.subtitle.setHintTextColor(hintColor);
            // setImageTintList exists only from API 21, so icon2 stays untinted below that level.
            if (getBuildSdkInt() >= 21) {
                ColorStateList csl = Converters.convertColorToColorStateList(tintColor);
                this.icon2.setImageTintList(csl);
            }
        }

        if ((dirtyFlags & 0x310L) != 0) {
            // container7 receives clickListener with hint as the third argument, tying clicks to
            // the same shimmer-off state that shows icon2 and the subtitle.
            ViewAdapters.setVisible(this.icon2, hint);
            this.subtitle.setVisibility(visibility2);
            BindingAdapters.bindClickListener(this.container7, clickListener, hint);
        }

        // The included bindings run last, after this pass has already called their setters, so
        // they bind with current values.
        executeBindingsOn(header);
        executeBindingsOn(inputFormContainer);
    }
    //endregion


    private ParameterInputBinding11(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of locally observed fields, matching onFieldChange's cases 0 to 4. Slots
        // 7 and 8 hold the included bindings from sIncludes, and slots 9 and 10 hold the id-mapped
        // views from sViewsWithIds.
        super(bindingComponent,
                root,
                5 ,
                (ImageInputBinding) bindings[7],
                (AppCompatImageView) bindings[6],
                (FrameLayout) bindings[9],
                (InputCardBinding) bindings[8],
                (TextView) bindings[3],
                (ImageView) bindings[1],
                (CardView) bindings[10],
                (TextView) bindings[5],
                (ConstraintLayout) bindings[2]
        );

        // Set to all bits, then overwritten by invalidateAll at the end of the constructor.
        mDirtyFlags = -1;
        // Registers header and inputFormContainer as children of this binding.
        setContainedBinding(this.header);
        // Clearing the tags removes the markers that mapBindings used to locate these views.
        this.icon2.setTag(null);
        setContainedBinding(this.inputFormContainer);
        this.label3.setTag(null);
        this.image.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionView = (ParameterInputDescriptionView) bindings[4];
        this.descriptionView.setTag(null);
        this.subtitle.setTag(null);
        this.container7.setTag(null);
        setRootTag(root);
        // Created before invalidateAll so the first pass can attach it to container7. The id 1
        // comes back to onItemClick, which ignores it.
        clickListener = new ClickListener(this, 1);

        invalidateAll();
    }
}
