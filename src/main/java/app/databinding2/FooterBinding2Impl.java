package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Binding of fragment_map_toolbar, the toolbar included in fragment_map: the row (binding 0), its
 * icon (binding_1) and the title text (binding_2), which shows the title variable.
 */
public class FooterBinding2Impl extends FooterBinding2 {

  private final TextView titleView;
  private boolean titleDirty;

  public FooterBinding2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private FooterBinding2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ImageView) bindings[1], (ConstraintLayout) bindings[0]);
    this.titleView = (TextView) bindings[2];
    for (Object view : bindings) {
      ((View) view).setTag(null);
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setTitle(@Nullable String title) {
    this.title = title;
    titleDirty = true;
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The caller sets the title through its setter, never by variable id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return titleDirty;
  }

  @Override
  protected void executeBindings() {
    titleDirty = false;
    titleView.setText(title);
  }
}
