package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.ui.core.mentions.MentionsEditText;
import com.zennetec.mobilesky.ui.offline.BannerMessageView;
import com.zennetec.sdk.mam.ui.views.TextView;

import mention.MentionSearchViewModel;
import app.state.ThemeColors;

/**
 * Base binding for the mentions screen; view fields, including the included toolbar binding, come
 * from the layout in constructor order.
 */
public abstract class MentionsFragmentBinding extends ViewDataBinding {

    public final ConstraintLayout mentionsMainLayout;
    public final BannerMessageView offlineBanner;
    public final ConstraintLayout rootView;
    public final MentionsEditText mentionEdittext;
    public final ConstraintLayout mentionsEmptyView;
    public final TextView mentionsEmptyText;
    public final RecyclerView mentionsRecyclerview;
    public final CoordinatorLayout mentionsSnackbar;
    public final SwitchCompat mentionsSwitch;
    /**
     * This is a nested binding for an included layout, not a view; its variables are set through
     * it.
     */
    public final ToolbarPostBinding toolbarLayout;
    public final TextView tvSwitchOff;
    public final TextView tvSwitchOn;
    public final View viewLine;
    /**
     * Both LiveData fields must be observed with a lifecycle owner on the binding, or changes
     * after the first bind do not reach the views.
     */
    @Bindable
    protected LiveData<Boolean> mVisible;
    @Bindable
    protected LiveData<ThemeColors> mState;
    /**
     * The setter is setViewModel while the field is mData; both refer to the same value.
     */
    @Bindable
    protected MentionSearchViewModel mData;

    /**
     * The constructor only stores references; argument order must match the implementation's
     * mapped-view order.
     */
    protected MentionsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout mentionsMainLayout,
            BannerMessageView offlineBanner,
            ConstraintLayout rootView, MentionsEditText mentionEdittext,
            ConstraintLayout mentionsEmptyView, TextView mentionsEmptyText,
            RecyclerView mentionsRecyclerview, CoordinatorLayout mentionsSnackbar,
            SwitchCompat mentionsSwitch, ToolbarPostBinding toolbarLayout, TextView tvSwitchOff,
            TextView tvSwitchOn, View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mentionsMainLayout = mentionsMainLayout;
        this.offlineBanner = offlineBanner;
        this.rootView = rootView;
        this.mentionEdittext = mentionEdittext;
        this.mentionsEmptyView = mentionsEmptyView;
        this.mentionsEmptyText = mentionsEmptyText;
        this.mentionsRecyclerview = mentionsRecyclerview;
        this.mentionsSnackbar = mentionsSnackbar;
        this.mentionsSwitch = mentionsSwitch;
        this.toolbarLayout = toolbarLayout;
        this.tvSwitchOff = tvSwitchOff;
        this.tvSwitchOn = tvSwitchOn;
        this.viewLine = viewLine;
    }

    public abstract void setVisible(LiveData<Boolean> visible);

    public abstract void setState(LiveData<ThemeColors> state);

    public abstract void setViewModel(MentionSearchViewModel viewModel);

}
