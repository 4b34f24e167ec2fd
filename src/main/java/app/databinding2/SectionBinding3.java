/*
 * Abstract binding base for a section layout built around a card. The layout has title, status and
 * hint texts, a toggle switch, arrow and chevron images, and a tab layout over a primary and a
 * secondary nested list. The class stores view references handed in by a subclass and declares
 * three bindable values: an expanded flag, a barcode multi-scan view model and a ThemeColors held
 * directly rather than in a LiveData. The setters are abstract, only the section has a getter, and
 * no inflate method is declared.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class SectionBinding3 extends ViewDataBinding {

    /**
     * A view passed by the subclass, separate from the _root argument that the base class keeps;
     * both are root-like views, so check which one code reads.
     */
    @NonNull
    public final android.view.View root;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView arrow;
    @NonNull
    public final androidx.cardview.widget.CardView card;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout topContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView chevron;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout row;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView title;
    @NonNull
    public final android.widget.LinearLayout content;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat toggle;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView subtitle;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView status;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout actions;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footer;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView hint;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView badge;
    @NonNull
    public final com.zennetec.sdk.mam.ui.views.TextView count;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView logo;
    /**
     * primaryList pairs with primaryTab and secondaryList with secondaryTab only by name; nothing
     * in this class links a tab to a list.
     */
    @NonNull
    public final com.zennetec.mobilesky.ui.core.views.NestedRecyclerView primaryList;
    @NonNull
    public final com.google.android.material.tabs.TabItem primaryTab;
    @NonNull
    public final com.zennetec.mobilesky.ui.core.views.NestedRecyclerView secondaryList;
    @NonNull
    public final com.google.android.material.tabs.TabItem secondaryTab;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabs;
  /**
   * Null until setExpanded runs; as a Boolean rather than a boolean, readers must handle null.
   */
  @Bindable
  protected Boolean mExpanded;
  @Bindable
  protected app.barcode.multigroupscan.BarcodeMultiScanViewModel mSection;
  /**
   * Held as a plain ThemeColors, unlike the LiveData-wrapped colors in the other bindings here.
   */
  @Bindable
  protected app.state.ThemeColors mScreenState;

    /**
     * Arguments are matched by position only. Swapping views of the same type, such as arrow and
     * chevron or title and subtitle, would still compile but would store the wrong view in each
     * field.
     */
    protected SectionBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View root
        , androidx.appcompat.widget.AppCompatImageView arrow
        , androidx.cardview.widget.CardView card
        , androidx.constraintlayout.widget.ConstraintLayout topContainer
        , androidx.constraintlayout.widget.ConstraintLayout bottomContainer
        , androidx.appcompat.widget.AppCompatImageView chevron
        , androidx.constraintlayout.widget.ConstraintLayout row
        , com.zennetec.sdk.mam.ui.views.TextView title
        , android.widget.LinearLayout content
        , androidx.appcompat.widget.SwitchCompat toggle
        , com.zennetec.sdk.mam.ui.views.TextView subtitle
        , android.view.View divider
        , com.zennetec.sdk.mam.ui.views.TextView status
        , androidx.constraintlayout.widget.ConstraintLayout actions
        , androidx.constraintlayout.widget.ConstraintLayout footer
        , com.zennetec.sdk.mam.ui.views.TextView hint
        , androidx.appcompat.widget.AppCompatImageView badge
        , com.zennetec.sdk.mam.ui.views.TextView count
        , androidx.appcompat.widget.AppCompatImageView logo
        , com.zennetec.mobilesky.ui.core.views.NestedRecyclerView primaryList
        , com.google.android.material.tabs.TabItem primaryTab
        , com.zennetec.mobilesky.ui.core.views.NestedRecyclerView secondaryList
        , com.google.android.material.tabs.TabItem secondaryTab
        , com.google.android.material.tabs.TabLayout tabs
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.arrow = arrow;
        this.card = card;
        this.topContainer = topContainer;
        this.bottomContainer = bottomContainer;
        this.chevron = chevron;
        this.row = row;
        this.title = title;
        this.content = content;
        this.toggle = toggle;
        this.subtitle = subtitle;
        this.divider = divider;
        this.status = status;
        this.actions = actions;
        this.footer = footer;
        this.hint = hint;
        this.badge = badge;
        this.count = count;
        this.logo = logo;
        this.primaryList = primaryList;
        this.primaryTab = primaryTab;
        this.secondaryList = secondaryList;
        this.secondaryTab = secondaryTab;
        this.tabs = tabs;
    }

  public abstract void setExpanded(@Nullable Boolean expanded);

    /**
     * This is the only getter; the expanded flag and the screen state cannot be read back through
     * this class.
     */
    @Nullable
    public app.barcode.multigroupscan.BarcodeMultiScanViewModel getSection() {
        return mSection;
    }
  public abstract void setSection(@Nullable app.barcode.multigroupscan.BarcodeMultiScanViewModel section);


  public abstract void setScreenState(@Nullable app.state.ThemeColors screenState);

}
