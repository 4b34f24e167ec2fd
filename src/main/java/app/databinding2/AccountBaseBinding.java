/*
 * Declares the abstract data-binding class for an account screen layout. It holds final references
 * to the layout's dividers, section layouts, icons, progress bar and text views, plus five
 * bindable properties whose setters concrete subclasses must implement. A subclass constructor
 * passes in the views it has located, and this constructor stores each one once. After that, only
 * the five properties change, and only through the abstract setters.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.auth.environments.EnvironmentType;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

public abstract class AccountBaseBinding extends ViewDataBinding {

    @NonNull
    public final View bottomDivider;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final ConstraintLayout bodyLayout;
    @NonNull
    public final ConstraintLayout footerLayout;
    @NonNull
    public final AppCompatImageView backIcon;
    @NonNull
    public final AppCompatImageView editIcon;
    @NonNull
    public final TextView tvNotificationCount;
    @NonNull
    public final View topDivider;
    @NonNull
    public final ConstraintLayout actionsLayout;
    @NonNull
    public final ConstraintLayout accessibilitySectionView;
    @NonNull
    public final View shadowView;
    @NonNull
    public final AppCompatImageView closeIcon;
    @Bindable
    protected ThemeColors item;
    @Bindable
    protected Boolean loading;
    @Bindable
    protected EnvironmentType environment;
    @Bindable
    protected Boolean enabled;
    @NonNull
    public final ProgressBar progressNotificationCount;
    @NonNull
    public final TextView tvAdvancedSettingsStatus;
    @NonNull
    public final TextView subtitleText;
    @Bindable
    protected Boolean visible;
    @NonNull
    public final TextView valueText;

    /**
     * localFieldCount is forwarded to ViewDataBinding, which uses it to size the slots for
     * observed fields such as LiveData registrations. The view parameters come in a different
     * order from the field declarations, so a subclass must follow this parameter list, not the
     * field order.
     */
    protected AccountBaseBinding(Object bindingComponent, View root, int localFieldCount
            , View topDivider
            , View bottomDivider
            , ConstraintLayout headerLayout
            , ConstraintLayout bodyLayout
            , ConstraintLayout footerLayout
            , ConstraintLayout actionsLayout
            , ConstraintLayout accessibilitySectionView
            , View shadowView
            , AppCompatImageView backIcon
            , AppCompatImageView editIcon
            , AppCompatImageView closeIcon
            , ProgressBar progressNotificationCount
            , TextView tvAdvancedSettingsStatus
            , TextView subtitleText
            , TextView valueText
            , TextView tvNotificationCount
    ) {
        // The parent is initialised first so that the binding component and root are in place
        // before any view reference is stored.
        super(bindingComponent, root, localFieldCount);
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.actionsLayout = actionsLayout;
        this.accessibilitySectionView = accessibilitySectionView;
        this.shadowView = shadowView;
        this.backIcon = backIcon;
        this.editIcon = editIcon;
        this.closeIcon = closeIcon;
        this.progressNotificationCount = progressNotificationCount;
        this.tvAdvancedSettingsStatus = tvAdvancedSettingsStatus;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
        this.tvNotificationCount = tvNotificationCount;
    }


    /**
     * Every setter accepts null. Which views a value refreshes, and whether it is observed, is
     * left to the subclass.
     */
    public abstract void setEnvironment(@Nullable EnvironmentType environment);

    public abstract void setLoading(@Nullable Boolean Loading);

    public abstract void setEnabled(@Nullable Boolean Enabled);

    public abstract void setVisible(@Nullable Boolean Visible);

    public abstract void setItem(@Nullable ThemeColors Item);
}
