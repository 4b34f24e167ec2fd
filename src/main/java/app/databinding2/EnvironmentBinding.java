/*
 * Binds an environment header layout from three inputs: a LiveData of theme colors, an editable
 * flag and an environment model. Each setter stores its value, ORs its bit into mDirtyFlags and
 * requests a rebind. executeBindings later snapshots and clears those bits and updates only the
 * views whose inputs changed. Colors come from the LiveData's current value, the title is
 * formatted from the environment name, and the url and version views are shown or hidden by the
 * environment type. The LiveData is observed under local field id 0, so its value changes come
 * back through onFieldChange and set bit 0 again.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import util.ViewAdapters;
import app.res.ResourceIds3;
import res.ViewIds;
import app.state.ThemeColors;

import com.zennetec.sdk.auth.environments.EnvironmentModel;
import com.zennetec.sdk.auth.environments.EnvironmentType;
import com.zennetec.sdk.mam.ui.views.TextView;

public class EnvironmentBinding extends EnvironmentHeaderBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludesEnvironment = null;
    /**
     * Gives content_frame and divider fixed slots 6 and 7. They carry no binding expressions, and
     * these entries let mapBindings still return them for the header constructor.
     */
    private static final SparseIntArray sViewsEnvironment;
    // Bit 0: statusLiveData, 1: editable, 2: environment, 3: invalidateAll.
    private long mDirtyFlags = -1L;

    private final CoordinatorLayout mRootLayout;

    static {
        sViewsEnvironment = new SparseIntArray();
        sViewsEnvironment.put(ViewIds.content_frame, 6);
        sViewsEnvironment.put(ViewIds.divider, 7);
    }

    public EnvironmentBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: slot 0 is the root, and slots 1 to 7 hold the child views, the last two
        // placed through sViewsEnvironment.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludesEnvironment, sViewsEnvironment));
    }

    private EnvironmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single LiveData that
        // setStatusLiveData registers at id 0.
        super(bindingComponent, root, 1, (TextView) bindings[4], (View) bindings[7], (FrameLayout) bindings[6], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[5], (TextView) bindings[3]);
        // Clears the tags that mapBindings used to locate these views, so none of them keeps a
        // layout marker after binding.
        this.statusView.setTag(null);
        this.mRootLayout = (CoordinatorLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.title.setTag(null);
        this.subtitleView.setTag(null);
        this.urlView.setTag(null);
        this.versionView.setTag(null);
        setRootTag(root);
        // Forces the first executeBindings to apply every expression, even before any variable has
        // been set.
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 3 alone, value 8. Each mask used in executeBindings (9, 10 and 12) contains it,
            // so the next pass updates colors, status visibility and environment text together.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including bit 3 from invalidateAll, means executeBindings still has
            // work to do.
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean result = true;
        // Dispatches on the generated variable ids. An id not bound in this layout returns false
        // and leaves all state unchanged.
        if (177 == variableId) {
            setStatusLiveData((LiveData<ThemeColors>) variable);
        } else if (59 == variableId) {
            setEditable((Boolean) variable);
        } else if (43 == variableId) {
            setEnvironment((EnvironmentModel) variable);
        } else {
            result = false;
        }
        return result;
    }

    @Override
    public void setStatusLiveData(LiveData<ThemeColors> statusLiveData) {
        // Moves the observer from any previous LiveData to this one under local field id 0, so
        // later value changes come back through onFieldChange. A null argument only unregisters.
        updateLiveDataRegistration(0, statusLiveData);
        this.statusLiveData = statusLiveData;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public void setEditable(boolean editable) {
        this.editable = editable;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }

    @Override
    public void setEnvironment(EnvironmentModel environment) {
        this.environment = environment;
        synchronized (this) {
            mDirtyFlags |= 4;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean result = false;
        switch (localFieldId) {
            case 0:
                result = onStatusLiveDataChanged((LiveData<ThemeColors>) object, fieldId);
                break;
        }
        return result;
    }

    private boolean onStatusLiveDataChanged(LiveData<ThemeColors> liveData, int fieldId) {
        // LiveData reports its changes with field id 0. Any other id is ignored and returns false,
        // so no rebind follows.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear happen under one lock. A setter running during binding therefore
            // sets its bit for the next pass instead of having it wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LiveData<ThemeColors> statusLiveData = this.statusLiveData;
        boolean editable = this.editable;
        EnvironmentModel environment = this.environment;
        String headerTitle = null;
        int backgroundColor = 0;
        int accentColor = 0;
        int linkColor = 0;
        int secondaryColor = 0;
        // 9 is bits 0 and 3. A null LiveData or a null current value leaves all four colors at 0,
        // which is a fully transparent color int.
        if ((dirtyFlags & 9L) != 0L) {
            ThemeColors stateGet = statusLiveData == null ? null : statusLiveData.getValue();
            if (stateGet != null) {
                backgroundColor = stateGet.getBackgroundColor();
                accentColor = stateGet.getAccentColor();
                linkColor = stateGet.getLinkColor();
                secondaryColor = stateGet.getSecondaryColor();
            }
        }
        int customVisibility;
        int urlVisibility;
        // 12 is bits 2 and 3: the environment setter or invalidateAll.
        if ((dirtyFlags & 12L) != 0L) {
            EnvironmentType type = null;
            String envName;
            if (environment != null) {
                type = environment.getType();
                envName = environment.getName();
            } else {
                envName = null;
            }
            // With a null environment the type is null, so isCustom is false and isNotPredefined
            // is true. The version view is then hidden (8, View.GONE) and the url view shown (0,
            // View.VISIBLE).
            boolean isCustom = type == EnvironmentType.CUSTOM;
            boolean isNotPredefined = type != EnvironmentType.PREDEFINED;
            // The format string is read from the title view's resources on every pass. A null
            // environment passes a null name into it.
            headerTitle = String.format(this.title.getResources().getString(ResourceIds3.environment_title_format), envName);
            if ((dirtyFlags & 12L) != 0L) {
                // Bits 4 to 7 record the chosen branch only in this local copy; the field was
                // already cleared above.
                dirtyFlags |= isCustom ? 128 : 64;
            }
            if ((dirtyFlags & 12L) != 0L) {
                dirtyFlags |= isNotPredefined ? 32 : 16;
            }
            customVisibility = isCustom ? 0 : 8;
            urlVisibility = isNotPredefined ? 0 : 8;
        } else {
            customVisibility = 0;
            urlVisibility = 0;
        }
        // Accent goes to the status, subtitle and version text, secondary to the title and link to
        // the url. The background color becomes a drawable on the root.
        if ((dirtyFlags & 9L) != 0) {
            this.statusView.setTextColor(accentColor);
            ViewBindingAdapter.setBackground(this.mRootLayout, Converters.convertColorToDrawable(backgroundColor));
            this.title.setTextColor(secondaryColor);
            this.subtitleView.setTextColor(accentColor);
            this.urlView.setTextColor(linkColor);
            this.versionView.setTextColor(accentColor);

        }
        // 10 is bits 1 and 3; ViewAdapters.setVisible decides how the status view reflects
        // editable.
        if ((dirtyFlags & 10L) != 0) {
            ViewAdapters.setVisible(this.statusView, editable);
        }
        // When neither bit 2 nor bit 3 is set, the zero visibilities from the else branch above
        // are never applied to the views.
        if ((dirtyFlags & 12L) != 0) {
            TextViewBindingAdapter.setText(this.title, headerTitle);
            this.urlView.setVisibility(urlVisibility);
            this.versionView.setVisibility(customVisibility);
        }
    }
}
