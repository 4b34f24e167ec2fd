/*
 * Concrete binding for an environment edit screen. It fills the parent's view fields from the
 * inflated layout, then keeps them in step with two variables: LiveData theme colors and an
 * environment view model. Setters and observable callbacks only set bits in a shared dirtyFlags
 * mask and request a rebind. executeBindings later takes and clears that mask under the object
 * lock and updates only the views whose bits are set. Name and URL edits flow back into the view
 * model through two inverse listeners, and the included searchBar binding gets the same theme
 * LiveData, lifecycle owner, invalidation and execution pass.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.zennetec.mobilesky.ui.core.views.EditTextWithSuffix;
import com.zennetec.mobilesky.ui.environments.EnvironmentViewModel;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;

import res.ResourceIds;
import res.StringIds;
import res.ViewIds;
import app.state.ThemeColors;
import app.util.ViewUtils;

public class EnvironmentDetailBinding extends EditEnvironmentBinding  {

    /**
     * Describes the one included layout: slot 0 (the root) contains it, and its binding goes into
     * slot 9 of the twelve-entry bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps view ids to binding slots for views that are found by id: content_layout goes to slot
     * 10 and title_text to slot 11.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_flat_white"},
            new int[] {9},
            new int[] {ResourceIds.toolbar_flat_white});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.content_layout, 10);
        sViewsWithIds.put(ViewIds.title_text, 11);
    }

    // views
    private final LinearLayout rootLayout;
    // listeners
    private InverseBindingListener primaryTextListener =
        new InverseBindingListener() {

        // Runs when the user edits input: it reads the current text and writes it to the
        // environment's name, and it drops the edit if no environment is set.
        @Override
        public void onChange() {
            String old = TextViewBindingAdapter.getTextString(input);
            EnvironmentViewModel object = environment;

            if (object != null) {
                object.setName(old);
            }
        }
    };
    private InverseBindingListener secondaryTextListener =
        new InverseBindingListener() {

        // Works like the name listener, but copies the suffixInput text into the environment's
        // URL.
        @Override
        public void onChange() {
            String old = TextViewBindingAdapter.getTextString(suffixInput);
            EnvironmentViewModel object = environment;

            if (object != null) {
                object.setUrl(old);
            }
        }
    };
    /**
     * Starts with every bit set, and the constructor's invalidateAll call replaces it with 0x100.
     * The bits are used as follows: 0x1 loading, 0x2 theme data, 0x4 searchBar, 0x8 settings
     * summary, 0x10 urlValid, 0x20 environment, 0x40 and 0x80 the environment property changes
     * that refresh the URL and the name, 0x100 full invalidate, 0x200/0x400 URL invalid/valid, and
     * 0x800/0x1000 not loading/loading.
     */
    private long dirtyFlags = -1;

    /**
     * Public entry point: mapBindings walks the root view and returns the twelve slots according
     * to the include and id tables above, and the private constructor then unpacks them.
     */
    public EnvironmentDetailBinding(DataBindingComponent bindingComponent, View root) {
            this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private EnvironmentDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 6 local observable fields, matching cases 0 to 5 of onFieldChange. Each cast
        // takes a parent view from its slot, so a layout whose slots hold other view types fails
        // here with a ClassCastException.
        super(bindingComponent, root, 6
            , (Button) bindings[7]
            , (ConstraintLayout) bindings[10]
            , (EditText) bindings[6]
            , (EditTextWithSuffix) bindings[2]
            , (TextView) bindings[11]
            , (AppCompatImageView) bindings[4]
            , (TextView) bindings[5]
            , (AppCompatImageView) bindings[3]
            , (ImageButtonsBinding) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[8]
            );

        // Clears the view tags, which served only to locate these views during mapBindings.
        this.button.setTag(null);
        this.input.setTag(null);
        this.suffixInput.setTag(null);
        this.icon.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hint.setTag(null);
        this.clearIcon.setTag(null);
        setContainedBinding(this.searchBar);
        this.errorText.setTag(null);
        this.helperText.setTag(null);
        setRootTag(root);
        // Sets only the 0x100 bit, which every view-updating mask in executeBindings contains, so
        // the first pass fills every view and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public void setData(LiveData<ThemeColors> data) {
        updateLiveDataRegistration(1, data);
        this.data = data;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the pending bits under the lock, so changes that arrive during this
        // pass set fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int dataTextColor = 0;
        int dataBackgroundColor = 0;
        int dataIconColor = 0;
        int dataAccentColor = 0;
        int dataButtonTextColor = 0;
        String environmentName = null;
        LiveData<ThemeColors> data = this.data;
        int dataValueDisabledTextColor = 0;
        String environmentUrl = null;
        ObservableBoolean environmentLoading = null;
        boolean environmentLoadingGet = false;
        String buttonText = null;
        String settingsSummaryText = null;
        EnvironmentViewModel environment = this.environment;
        ThemeColors dataValue = null;
        ObservableField<String> environmentSettingsSummary = null;
        ObservableBoolean environmentUrlValid = null;
        boolean environmentUrlValidGet = false;
        int dataHintColor = 0;
        // Runs on the theme bit or a full invalidate and reads the current ThemeColors; while the
        // LiveData or its value is null, every color stays 0.
        if ((dirtyFlags & 0x102L) != 0) {

            if ((dirtyFlags & 0x102L) != 0) {
                if(data != null) {
                    dataValue = data.getValue();
                }

                if (dataValue != null) {
                    dataIconColor = dataValue.getIconColor();
                    dataBackgroundColor = dataValue.getBackgroundColor();
                    dataTextColor = dataValue.getTextColor();
                    dataAccentColor = dataValue.getAccentColor();
                    dataHintColor = dataValue.getHintColor();
                }
            }
        }
        // 0x1fb is every bit from 0x1 to 0x100 except 0x4, so the view model is read only when
        // something it feeds may have changed.
        if ((dirtyFlags & 0x1fbL) != 0) {

            if ((dirtyFlags & 0x121L) != 0) {

                    if (environment != null) {
                        environmentLoading = environment.loading;
                    }
                    // Registers on each pass, so the observer follows whichever loading field the
                    // current environment holds.
                    updateRegistration(0, environmentLoading);

                    if (environmentLoading != null) {
                        environmentLoadingGet = environmentLoading.get();
                    }
                if((dirtyFlags & 0x121L) != 0) {
                    if(environmentLoadingGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // For example, while loading is true the button shows the loading string;
                    // otherwise it shows the update string.
                    buttonText = ((environmentLoadingGet) ? (button.getResources().getString(StringIds.loading)) : (button.getResources().getString(StringIds.update)));
            }
            // 0x160 is set by property change 0x40, a new environment (0x20) or a full invalidate,
            // and only then is the URL read again.
            if ((dirtyFlags & 0x160L) != 0) {

                    if (environment != null) {
                        environmentUrl = environment.getUrl();
                    }
            }
            if ((dirtyFlags & 0x128L) != 0) {

                    if (environment != null) {
                        environmentSettingsSummary = environment.settingsSummary;
                    }
                    updateRegistration(3, environmentSettingsSummary);

                    if (environmentSettingsSummary != null) {
                        settingsSummaryText = environmentSettingsSummary.get();
                    }
            }
            // This mask also holds 0x2 because the button text color chosen from validity depends
            // on the theme. The chosen branch is recorded as 0x400 (valid) or 0x200 (invalid) for
            // the 0x600 block below.
            if ((dirtyFlags & 0x132L) != 0) {

                    if (environment != null) {
                        environmentUrlValid = environment.urlValid;
                    }
                    updateRegistration(4, environmentUrlValid);

                    if (environmentUrlValid != null) {
                        environmentUrlValidGet = environmentUrlValid.get();
                    }
                if((dirtyFlags & 0x132L) != 0) {
                    if(environmentUrlValidGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (environment != null) {
                        environmentName = environment.getName();
                    }
            }
        }
        // Runs whenever a validity branch was recorded above. It reads the theme again so the
        // accent and disabled colors are current even when the theme bit was not set in this pass.
        if ((dirtyFlags & 0x600L) != 0) {
                if(data != null) {
                    dataValue = data.getValue();
                }

                if (dataValue != null) {
                    dataAccentColor = dataValue.getAccentColor();
                }
            if ((dirtyFlags & 0x200L) != 0 && dataValue != null) {
                // the theme's disabled text color while the URL is not valid (a faded accent could
                // not be read on the disabled button)
                dataValueDisabledTextColor = dataValue.getDisabledTextColor();
            }
        }
        if ((dirtyFlags & 0x132L) != 0) {
                // While the URL is invalid the disabled button reads in the disabled text color.
                dataButtonTextColor = ((environmentUrlValidGet) ? (dataAccentColor) : (dataValueDisabledTextColor));
        }
        // 0x130 leaves out the theme bit because the enabled state depends only on urlValid and
        // the environment.
        if ((dirtyFlags & 0x130L) != 0) {

            this.button.setEnabled(environmentUrlValidGet);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            TextViewBindingAdapter.setText(this.button, buttonText);
        }
        if ((dirtyFlags & 0x132L) != 0) {

            this.button.setTextColor(dataButtonTextColor);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            TextViewBindingAdapter.setText(this.input, environmentName);
        }
        // Theme changes restyle both text fields, the root background and the labels, and they
        // hand the included searchBar the same LiveData.
        if ((dirtyFlags & 0x102L) != 0) {

            this.input.setTextColor(dataTextColor);
            this.input.setHintTextColor(dataHintColor);
            ViewUtils.applyCursorTheme(this.input, dataValue);
            this.suffixInput.setTextColor(dataTextColor);
            this.suffixInput.setHintTextColor(dataHintColor);
            ViewUtils.applyCursorTheme(this.suffixInput, dataValue);
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(dataBackgroundColor));
            this.hint.setTextColor(dataTextColor);
            this.searchBar.setState(data);
            this.errorText.setTextColor(dataTextColor);
            this.helperText.setTextColor(dataHintColor);
            // Tint lists are applied only on API 21 and above, where setBackgroundTintList and
            // setImageTintList exist, so older devices keep the layout's own tints.
            if(getBuildSdkInt() >= 21) {

                this.input.setBackgroundTintList(Converters.convertColorToColorStateList(dataAccentColor));
                this.suffixInput.setBackgroundTintList(Converters.convertColorToColorStateList(dataAccentColor));
                this.icon.setImageTintList(Converters.convertColorToColorStateList(dataIconColor));
                this.clearIcon.setImageTintList(Converters.convertColorToColorStateList(dataAccentColor));
            }
        }
        // Only the full-invalidate bit attaches these watchers, so an ordinary property change
        // does not install them again.
        if ((dirtyFlags & 0x100L) != 0) {
            // two-way binding of the name and URL fields

            TextViewBindingAdapter.setTextWatcher(this.input, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, primaryTextListener);
            TextViewBindingAdapter.setTextWatcher(this.suffixInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, secondaryTextListener);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            TextViewBindingAdapter.setText(this.suffixInput, environmentUrl);
        }
        if ((dirtyFlags & 0x128L) != 0) {

            TextViewBindingAdapter.setText(this.helperText, settingsSummaryText);
        }
        // Runs the included binding's pending work after this binding's own views are set.
        executeBindingsOn(searchBar);
    }
    @Override
    public void setEnvironment(EnvironmentViewModel environment) {

        // Registers the view model as local field 5 so that its property changes reach
        // onViewModelChanged. It then marks 0x20, which every environment-dependent mask includes,
        // notifies under id 191 and requests a rebind.
        updateRegistration(5, environment);
        this.environment = environment;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(191);
        super.requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (searchBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x100L;
        }
        searchBar.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSelectedChanged((ObservableBoolean) object, fieldId);
            case 1 :
                return onStateChanged((LiveData<ThemeColors>) object, fieldId);
            case 2 :
                return onToolbarChanged((ImageButtonsBinding) object, fieldId);
            case 3 :
                return onTitleChanged((ObservableField<String>) object, fieldId);
            case 4 :
                return onEnabledChanged((ObservableBoolean) object, fieldId);
            case 5 :
                return onViewModelChanged((EnvironmentViewModel) object, fieldId);
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        searchBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * fieldId 0 means the whole observable changed; any other id returns false and sets no bit.
     * The next four handlers follow the same rule.
     */
    private boolean onSelectedChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onStateChanged(LiveData<ThemeColors> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onToolbarChanged(ImageButtonsBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onTitleChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onEnabledChanged(ObservableBoolean object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * A whole-object change sets 0x20. Property id 187 sets 0x40, which among the view masks only
     * the URL mask 0x160 reads, and id 115 sets 0x80, which only the name mask 0x1a0 reads.
     */
    private boolean onViewModelChanged(EnvironmentViewModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 187) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 115) {
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (177 == variableId) {
            setData((LiveData<ThemeColors>) variable);
        }
        else if (191 == variableId) {
            setEnvironment((EnvironmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
