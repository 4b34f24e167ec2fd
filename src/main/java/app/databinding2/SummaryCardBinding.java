/*
 * Holds the views of a summary card: a title, a value, a details layout and a footer inside a
 * MaterialCardView. It declares no bindable variables, so a subclass only locates the views and
 * passes them in through the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class SummaryCardBinding extends ViewDataBinding {
  public final TextView titleView;
  public final MaterialCardView cardView;
  public final LinearLayout detailsLayout;
  public final TextView valueView;
  public final LinearLayout footerLayout;

  protected SummaryCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleView, MaterialCardView cardView, LinearLayout detailsLayout,
        TextView valueView, LinearLayout footerLayout) {
    // Each view reference is stored as passed, so a null argument leaves that field null.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.cardView = cardView;
    this.detailsLayout = detailsLayout;
    this.valueView = valueView;
    this.footerLayout = footerLayout;
  }
}
