/*
 * Binds one field-change row: a container with old and new value texts, themed by a LiveData of
 * ThemeColors and fed a FieldChangesActivityModel.FieldChange. Both setters are abstract, so a
 * concrete subclass decides how the change and colors reach the views. No getters or inflate
 * helpers are defined.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.activity_stream.activity.FieldChangesActivityModel;

import app.state.ThemeColors;

public abstract class FieldChangeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView oldValue;

  @NonNull
  public final TextView newValue;

  @Bindable
  protected LiveData <ThemeColors> mItem;

  @Bindable
  protected FieldChangesActivityModel.FieldChange mChange;

  /**
   * oldValue and newValue are both TextViews, so only the order of the arguments decides which one
   * shows which value.
   */
  protected FieldChangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull LinearLayout container, @NonNull TextView oldValue, @NonNull TextView newValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.oldValue = oldValue;
    this.newValue = newValue;
  }

  public abstract void setItem(@Nullable LiveData <ThemeColors> item);

  public abstract void setChange(@Nullable FieldChangesActivityModel.FieldChange change);
}
