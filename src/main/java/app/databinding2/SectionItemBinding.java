/*
 * Declares the abstract base binding for the section_item layout. It keeps final references to the
 * layout's views and nested bindings, and seven bindable inputs: a theme LiveData, dimmed and
 * expanded flags, a section, an input, a parameter view item and a loading LiveData. Subclasses
 * implement the seven abstract setters and update the views; this class stores the references and
 * offers getters. Instances are created through inflate.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Section;

import app.parameter.inject.ParameterView;
import app.res.ResourceIds2;

/**
 * Abstract binding for a section item. The header and inputFormContainer fields are nested include
 * bindings, not plain views.
 */
public abstract class SectionItemBinding extends ViewDataBinding {

    public final ActionBinding header;

    public final ConstraintLayout contentLayout;

    public final AppCompatImageView iconView;

    public final CardView cardView;

    public final InputCardBinding inputFormContainer;

    public final AppCompatImageView actionIcon;

    public final TextView titleView;

    public final FrameLayout frameLayout;

    public final TextView subtitleView;

    /**
     * mViewModel and mLoadingState are LiveData, while the other five inputs are plain values that
     * change only through their setters.
     */
    @Bindable
    protected LiveData<app.state.ThemeColors> mViewModel;

    @Bindable
    protected Boolean mDimmed;

    @Bindable
    protected Section mSection;

    @Bindable
    protected Input mInput;

    @Bindable
    protected ParameterView mItem;

    @Bindable
    protected LiveData<java.lang.Boolean> mLoadingState;

    @Bindable
    protected Boolean mExpanded;

    protected SectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ActionBinding header, ConstraintLayout contentLayout, AppCompatImageView iconView,
        CardView cardView, InputCardBinding inputFormContainer, AppCompatImageView actionIcon,
        TextView titleView, FrameLayout frameLayout, TextView subtitleView) {
        // The subclass chooses the observed local field count; it is forwarded to the parent
        // unchanged, along with the root view.
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.contentLayout = contentLayout;
        this.iconView = iconView;
        this.cardView = cardView;
        this.inputFormContainer = inputFormContainer;
        this.actionIcon = actionIcon;
        this.titleView = titleView;
        this.frameLayout = frameLayout;
        this.subtitleView = subtitleView;
    }

    public abstract void setViewModel(LiveData<app.state.ThemeColors> ViewModel);

    public abstract void setDimmed(Boolean Dimmed);

    public abstract void setSection(Section Section);

    public abstract void setInput(Input Input);

    public abstract void setItem(ParameterView Item);

    public abstract void setLoadingState(LiveData<java.lang.Boolean> LoadingState);

    public abstract void setExpanded(Boolean Expanded);

    public static SectionItemBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component currently set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SectionItemBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, Object component) {
        // inflateInternal inflates the section_item layout under root, attaching it only when
        // attachToRoot is true, and returns the binding typed as this class.
        return ViewDataBinding.<SectionItemBinding>inflateInternal(inflater, ResourceIds2.section_item, root, attachToRoot, component);
    }

    /**
     * These getters return the protected fields as they stand; the fields have no initialiser
     * here, so they read as null until something assigns them.
     */
    public Boolean getDimmed() {
        return mDimmed;
    }

    public Section getSection() {
        return mSection;
    }

    public Input getInput() {
        return mInput;
    }

    public ParameterView getItem() {
        return mItem;
    }

    public LiveData<java.lang.Boolean> getLoadingState() {
        return mLoadingState;
    }

    public Boolean getExpanded() {
        return mExpanded;
    }
}
