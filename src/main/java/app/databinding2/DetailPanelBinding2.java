/*
 * Abstract binding base for a detail panel layout. It holds final references to its views and to
 * nested bindings, plus @Bindable String, LiveData<Boolean> and LiveData<ThemeColors> variables.
 * The constructor only stores the views it is given and passes the observer slot count to
 * ViewDataBinding. Subclasses must implement the abstract setters and decide how each value
 * reaches the views. getStatusText is the only getter this class defines.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;

public abstract class DetailPanelBinding2
    extends ViewDataBinding {

  /**
   * These String properties get no concrete setter here. Their values are written by the subclass
   * implementations of the abstract setters.
   */
  @Bindable
  protected String mDetailText;
  @Bindable
  protected String mCaptionText;
  @Bindable
  protected String mErrorText;

  @Bindable
  protected String mFooterText;

  @Bindable
  protected String mHintText;

  public final ImageView icon;

  /**
   * actionArea, startButton and endButton are TitleSubtitleBinding objects, and toolbarContent is
   * a ThemedToolbarBinding3. They are bindings rather than views, so their variables are set on
   * them directly.
   */
  public final TitleSubtitleBinding actionArea;

  public final AppCompatButton submitButton;

  public final ProgressBar progressBar;

  public final View dividerTop;

  public final View dividerMiddle;

  public final View dividerBottom;

  public final ConstraintLayout headerLayout;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout footerLayout;

  public final LinearLayout leftPane;

  public final LinearLayout rightPane;

  public final ImageView badge;

  public final ImageView thumbnail;

  public final ThemedToolbarBinding3 toolbarContent;

  public final TextView primaryLabel;

  public final TextView secondaryLabel;

  public final TextView tertiaryLabel;

  public final TitleSubtitleBinding startButton;

  public final TitleSubtitleBinding endButton;

  protected DetailPanelBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TitleSubtitleBinding actionArea, AppCompatButton submitButton,
      ProgressBar progressBar, View dividerTop, View dividerMiddle, View dividerBottom,
      ConstraintLayout headerLayout, ConstraintLayout contentLayout, ConstraintLayout footerLayout,
      LinearLayout leftPane, LinearLayout rightPane, ImageView badge, ImageView thumbnail,
      ThemedToolbarBinding3 toolbarContent, TextView primaryLabel, TextView secondaryLabel,
      TextView tertiaryLabel, TitleSubtitleBinding startButton, TitleSubtitleBinding endButton) {
    // _localFieldCount sizes the observer slots that the base class keeps for observed fields such
    // as LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.actionArea = actionArea;
    this.submitButton = submitButton;
    this.progressBar = progressBar;
    this.dividerTop = dividerTop;
    this.dividerMiddle = dividerMiddle;
    this.dividerBottom = dividerBottom;
    this.headerLayout = headerLayout;
    this.contentLayout = contentLayout;
    this.footerLayout = footerLayout;
    this.leftPane = leftPane;
    this.rightPane = rightPane;
    this.badge = badge;
    this.thumbnail = thumbnail;
    this.toolbarContent = toolbarContent;
    this.primaryLabel = primaryLabel;
    this.secondaryLabel = secondaryLabel;
    this.tertiaryLabel = tertiaryLabel;
    this.startButton = startButton;
    this.endButton = endButton;
  }

  public abstract void setVisibleData(@Nullable LiveData<Boolean> visibleData);

  public abstract void setSummaryData(@Nullable LiveData<ThemeColors> summaryData);

  public abstract void setHeaderText(@Nullable String headerText);

  public abstract void setBodyText(@Nullable String bodyText);

  public abstract void setFooterText(@Nullable String footerText);

  public abstract void setCaptionText(@Nullable String captionText);

  public abstract void setDetailText(@Nullable String detailText);

  public abstract void setErrorText(@Nullable String errorText);

  /**
   * Returns statusText as it is. This class declares no setter for it, so it stays null until
   * other code assigns it.
   */
  public String getStatusText() {
    return statusText;
  }

  @Bindable
  protected String statusText;

  public abstract void setHintText(@Nullable String hintText);

  /**
   * This class never registers observers on these LiveData fields. Any observation has to come
   * from the subclass setters.
   */
  @Bindable
  protected LiveData<Boolean> visibleData;

  @Bindable
  protected LiveData<ThemeColors> summaryData;

  @Bindable
  protected String labelText;

  @Bindable
  protected String headerText;

  @Bindable
  protected String bodyText;
}
