/*
 * Declares the abstract base for a data-binding class over a score card. It holds a title, a card
 * view, a score text and a label, plus @Bindable flags for showing the score, a score report and a
 * theme. The static inflate methods create the concrete binding from the score_card layout.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.res.ResourceIds2;
import app.state.ThemeColors;

import com.google.android.material.card.MaterialCardView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.clp.chart.score.ScoreReportModel;

public abstract class ScoreCardBinding2 extends ViewDataBinding {
  public final TextView titleView;

  public final MaterialCardView cardView;

  public final TextView scoreView;

  public final TextView labelView;

  @Bindable
  protected Boolean mShowScore;

  @Bindable
  protected ScoreReportModel mScoreReport;

  @Bindable
  protected ThemeColors mScreenTheme;

  protected ScoreCardBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, MaterialCardView cardView, TextView scoreView, TextView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.cardView = cardView;
    this.scoreView = scoreView;
    this.labelView = labelView;
  }

  public abstract void setShowScore(Boolean showScore);

  public abstract void setScoreReport(ScoreReportModel scoreReport);

  public abstract void setScreenTheme(ThemeColors screenTheme);

  /**
   * Inflates with DataBindingUtil's default component. The boolean decides whether the new view is
   * attached to root.
   */
  public static ScoreCardBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ScoreCardBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates the score_card layout and returns the binding generated for it,
    // cast to this type.
    return ViewDataBinding.<ScoreCardBinding2>inflateInternal(inflater, ResourceIds2.score_card, root, attachToRoot, component);
  }

    /**
     * The getters return the last values set through the abstract setters, and null before any was
     * set.
     */
    public Boolean getShowScore() {
        return mShowScore;
    }

    public ScoreReportModel getScoreReport() {
        return mScoreReport;
    }

    public ThemeColors getScreenTheme() {
        return mScreenTheme;
    }
}
