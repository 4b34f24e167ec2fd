/*
 * Shows an environment's name in a formatted subtitle and colors a search field and two text views
 * from a LiveData of ThemeColors. setPageModel registers that LiveData at local field 0 and sets
 * bit 0x1, setEnvironment sets 0x2, and invalidateAll sets 0x4. executeBindings reads and clears
 * those bits, updating the color views under mask 0x5 and the subtitle under mask 0x6. The layout
 * has no includes, so pending state is only mDirtyFlags.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.res.StringIds;
import app.state.ThemeColors;
import app.util.ViewUtils;

import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * A binding for a view to render {@link EnvironmentModel#getName()} and status colors
 */
public class EnvironmentNameBinding extends EnvironmentEditBinding2 {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // With no includes and no id-only views, mapBindings fills its four slots, 0 to 3, from the
    // layout alone.
    sIncludes = null;
    sViewsWithIds = null;
  }

  // views
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public EnvironmentNameBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private EnvironmentNameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 covers only the LiveData at field 0; slots 3, 2 and 1 are passed in that
    // order to the base constructor.
    super(bindingComponent, root, 1, ((EditText) bindings[3]), ((TextView) bindings[2]),
       ((TextView) bindings[1]));
    this.searchField.setTag(null);
    this.mboundView0 = ((ConstraintLayout) bindings[0]);
    this.mboundView0.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 lies in both masks 0x5 and 0x6, so the next pass redoes the colors and the
        // subtitle.
        mDirtyFlags = 0x4L;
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
    if (177 == variableId) {
      setPageModel((LiveData<ThemeColors>) variable);
    }
    else if (43 == variableId) {
      setEnvironment((EnvironmentModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPageModel(LiveData<ThemeColors> statusData) {
    // After registration, value changes on this LiveData come back through onFieldChange at field
    // 0 and set 0x1 again.
    updateLiveDataRegistration(0, statusData);
    this.mPageModel = statusData;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(177);
    super.requestRebind();
  }

  @Override
  public void setEnvironment(EnvironmentModel environment) {
    // The model is not registered for observation, so a change inside it shows only after
    // setEnvironment or invalidateAll is called again.
    this.mEnvironment = environment;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(43);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeStatusData((LiveData<ThemeColors>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeStatusData(LiveData<ThemeColors> StatusData, int fieldId) {
    // Only fieldId 0, a whole-value change, counts.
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
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    LiveData<ThemeColors> statusData = this.mPageModel;
    EnvironmentModel environment = this.mEnvironment;
    String stringFormatResourceNameResourceIdsViewEnvironmentNameName = null;
    int statusDataValueBadgeTintColor = 0;
    int statusDataValueSecondaryTextColor = 0;
    int statusDataValuePrimaryTextColor = 0;
    ThemeColors statusDataValue = null;

    // If the LiveData or its value is null, each color stays 0.
    if ((dirtyFlags & 0x5L) != 0) {
                if (statusData != null) {
                    statusDataValue = statusData.getValue();
                }

                if (statusDataValue != null) {
                    statusDataValueSecondaryTextColor = statusDataValue.getSecondaryTextColor();
                    statusDataValueBadgeTintColor = statusDataValue.getBadgeTintColor();
                    statusDataValuePrimaryTextColor = statusDataValue.getPrimaryTextColor();
                }
    }
    if ((dirtyFlags & 0x6L) != 0) {
                // With a null environment the name stays null, and that null is the argument the
                // format receives.
                if (environment != null) {
                    stringFormatResourceNameResourceIdsViewEnvironmentNameName = environment.getName();
                }
        // the string resource is a format pattern taking the environment name
        stringFormatResourceNameResourceIdsViewEnvironmentNameName = String.format(
            subtitleText.getResources().getString(StringIds.environment_name),
            stringFormatResourceNameResourceIdsViewEnvironmentNameName);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // setBackgroundTintList exists from API 21, so older devices keep the default field tint
        // while the other colors still apply.
        if (getBuildSdkInt() >= 21) {
            this.searchField.setBackgroundTintList(Converters.convertColorToColorStateList(statusDataValueBadgeTintColor));
        }
        this.searchField.setTextColor(statusDataValuePrimaryTextColor);
        // The value object itself is passed, which is null when no colors are available.
        ViewUtils.applyCursorTheme(this.searchField, statusDataValue);
        this.titleText.setTextColor(statusDataValueSecondaryTextColor);
        this.subtitleText.setTextColor(statusDataValuePrimaryTextColor);
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // Example: setEnvironment alone leaves dirtyFlags at 0x2, so 0x2 & 0x5 is 0 and only the
        // format step and this block run.
        TextViewBindingAdapter.setText(this.subtitleText, stringFormatResourceNameResourceIdsViewEnvironmentNameName);
    }
  }
}
