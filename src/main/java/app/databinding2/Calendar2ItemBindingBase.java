/*
 * Declares the views of a swipeable calendar list card and the two values it is bound to, a
 * Calendar2ListItem and ThemeColors. A concrete binding passes in every view through the
 * constructor, which only stores them; the setters are abstract, so that binding also decides how
 * the item and colours reach the views. The swipe layout carries a leading and a trailing action
 * area, each with a frame and three action texts, around the card content, its status container
 * and the SGV container. The getters only read the protected fields that the setters fill.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.daimajia.swipe.SwipeLayout;
import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.calendar2.Calendar2ListItem;

import app.state.ThemeColors;

/**
 * Base binding of the swipeable calendar list card: the swipe layout with leading and trailing
 * action frames (three texts each), the card content with its SGV container, and the item and
 * theme colours it is bound to.
 */
public abstract class Calendar2ItemBindingBase extends ViewDataBinding {
    /**
     * None of the view fields is annotated non-null, so a concrete binding may pass null for a
     * view its layout variant lacks.
     */
    public final LinearLayout accessibilityContainer;
    public final ConstraintLayout contentContainer;
    public final CornerOfflineCloudView statusContainer;
    public final View itemDivider;
    public final FrameLayout masterDetailsTemplateFrameLayout;
    /**
     * Leading-side action area; its three texts are tvFirstLeadingAction, tvSecondLeadingAction
     * and tvThirdLeadingAction.
     */
    public final LinearLayout leftActionLayout;
    public final FrameLayout masterDetailsTemplateTrailingButtonsFrameLayout;
    /**
     * Trailing-side action area, paired with the trailing buttons frame and the three trailing
     * action texts.
     */
    public final LinearLayout rightActionLayout;
    public final TextView tvDebugDateAsString;
    public final LinearLayout restrictedAccessControlView;
    public final FrameLayout sgvContainer;
    /**
     * The swipe layout from the daimajia swipe library, whose drag reveals the leading or trailing
     * action areas.
     */
    public final SwipeLayout swipeLayout;
    public final View separator;
    public final TextView actionText;
    /**
     * The six action texts are ordered first to third on each side; a change to the number of
     * actions needs new fields, constructor parameters and assignments together.
     */
    public final TextView tvFirstLeadingAction;
    public final TextView tvFirstTrailingAction;
    public final TextView tvSecondLeadingAction;
    public final TextView tvSecondTrailingAction;
    public final TextView tvThirdLeadingAction;
    public final TextView tvThirdTrailingAction;

    /**
     * Nothing in this class assigns mItem; getItem returns what the concrete setItem stored, or
     * null before it has run.
     */
    @Bindable
    protected Calendar2ListItem mItem;

    /**
     * Read back through getThemeColors; set only through the concrete setThemeColors.
     */
    @Bindable
    protected ThemeColors mThemeColors;

    /**
     * Parameters arrive in the same order as the fields, and each is assigned once to its final
     * field.
     */
    protected Calendar2ItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout accessibilityContainer, ConstraintLayout contentContainer,
            CornerOfflineCloudView statusContainer, View itemDivider,
            FrameLayout masterDetailsTemplateFrameLayout, LinearLayout leftActionLayout,
            FrameLayout masterDetailsTemplateTrailingButtonsFrameLayout, LinearLayout rightActionLayout,
            TextView tvDebugDateAsString, LinearLayout restrictedAccessControlView, FrameLayout sgvContainer,
            SwipeLayout swipeLayout, View separator, TextView actionText,
            TextView tvFirstLeadingAction, TextView tvFirstTrailingAction,
            TextView tvSecondLeadingAction, TextView tvSecondTrailingAction,
            TextView tvThirdLeadingAction, TextView tvThirdTrailingAction) {
        // The superclass receives the binding component, root and local field count before any
        // view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.accessibilityContainer = accessibilityContainer;
        this.contentContainer = contentContainer;
        this.statusContainer = statusContainer;
        this.itemDivider = itemDivider;
        this.masterDetailsTemplateFrameLayout = masterDetailsTemplateFrameLayout;
        this.leftActionLayout = leftActionLayout;
        this.masterDetailsTemplateTrailingButtonsFrameLayout = masterDetailsTemplateTrailingButtonsFrameLayout;
        this.rightActionLayout = rightActionLayout;
        this.tvDebugDateAsString = tvDebugDateAsString;
        this.restrictedAccessControlView = restrictedAccessControlView;
        this.sgvContainer = sgvContainer;
        this.swipeLayout = swipeLayout;
        this.separator = separator;
        this.actionText = actionText;
        this.tvFirstLeadingAction = tvFirstLeadingAction;
        this.tvFirstTrailingAction = tvFirstTrailingAction;
        this.tvSecondLeadingAction = tvSecondLeadingAction;
        this.tvSecondTrailingAction = tvSecondTrailingAction;
        this.tvThirdLeadingAction = tvThirdLeadingAction;
        this.tvThirdTrailingAction = tvThirdTrailingAction;
    }

    /**
     * Abstract so the concrete binding can mark the item dirty and schedule a rebind along with
     * storing it.
     */
    public abstract void setItem(@Nullable Calendar2ListItem item);

    public abstract void setThemeColors(@Nullable ThemeColors themeColors);

    /**
     * Returns the stored item without copying it, so callers see later changes to the same object.
     */
    @Nullable
    public Calendar2ListItem getItem() {
        return mItem;
    }

    @Nullable
    public ThemeColors getThemeColors() {
        return mThemeColors;
    }
}
