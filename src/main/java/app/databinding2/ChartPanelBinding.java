/*
 * Abstract base for the chart_panel layout's binding, holding final references to the panel's
 * views and nested bindings plus one bindable theme LiveData. The static inflate methods inflate
 * the layout through the data binding framework and cast the result to this type. A concrete
 * subclass supplies the constructor call and implements setDataLiveData. Callers work with the
 * public view fields directly and pass the theme in through the setter.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.res.ResourceIds2;
import app.state.ThemeColors;

public abstract class ChartPanelBinding extends ViewDataBinding {

    @Bindable
    protected LiveData<ThemeColors> mDataLiveData;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final RecyclerBinding3 recyclerBinding;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView titleView;

    @NonNull
    public final Group topGroup;

    @NonNull
    public final Group bottomGroup;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ToggleRowBinding2 toggleRow;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final GuidelineTextBinding guidelineText;

    @NonNull
    public final CardButtonBinding cardButton;

    @NonNull
    public final StatusBinding statusBinding;

    @NonNull
    public final TitleGuidelineBinding titleGuideline;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final FrameLayout frameOverlay;

    @NonNull
    public final CardFooterBinding titleBinding;

    @NonNull
    public final ImageButtonCardBinding imageButtonCard;

    @NonNull
    public final Barrier barrier;

    /**
     * Uses the app-wide default binding component, which is null when none has been set.
     */
    @NonNull
    public static ChartPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChartPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal creates whichever binding class is registered for chart_panel, and the
        // cast holds only while that layout maps to a subclass of this type.
        return (ChartPanelBinding) ViewDataBinding.inflateInternal(inflater, ResourceIds2.chart_panel, root, attachToRoot, component);
    }

    /**
     * The constructor only stores references. localFieldCount goes to the base class, which sizes
     * its table of observed fields from it.
     */
    protected ChartPanelBinding(@NonNull Object dataBindingComponent, @NonNull View root,
                                int localFieldCount, @NonNull RecyclerView listView, @NonNull RecyclerBinding3 recyclerBinding,
                                @NonNull FrameLayout frameContainer, @NonNull View dividerView, @NonNull TextView titleView,
                                @NonNull Group topGroup, @NonNull Group bottomGroup, @NonNull Guideline guideline,
                                @NonNull ToggleRowBinding2 toggleRow, @NonNull FrameLayout frameLayout, @NonNull GuidelineTextBinding guidelineText,
                                @NonNull CardButtonBinding cardButton, @NonNull StatusBinding statusBinding, @NonNull TitleGuidelineBinding titleGuideline,
                                @NonNull ImageView iconImage, @NonNull FrameLayout frameOverlay, @NonNull CardFooterBinding titleBinding,
                                @NonNull ImageButtonCardBinding imageButtonCard, @NonNull Barrier barrier) {
        super(dataBindingComponent, root, localFieldCount);
        this.listView = listView;
        this.recyclerBinding = recyclerBinding;
        this.frameContainer = frameContainer;
        this.dividerView = dividerView;
        this.titleView = titleView;
        this.topGroup = topGroup;
        this.bottomGroup = bottomGroup;
        this.guideline = guideline;
        this.toggleRow = toggleRow;
        this.frameLayout = frameLayout;
        this.guidelineText = guidelineText;
        this.cardButton = cardButton;
        this.statusBinding = statusBinding;
        this.titleGuideline = titleGuideline;
        this.iconImage = iconImage;
        this.frameOverlay = frameOverlay;
        this.titleBinding = titleBinding;
        this.imageButtonCard = imageButtonCard;
        this.barrier = barrier;
    }

    /**
     * Implemented by the concrete subclass, since nothing at this level stores the value.
     */
    public abstract void setDataLiveData(@Nullable LiveData<ThemeColors> dataLiveData);

}
