package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrorix.sdk.MPIMapView;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;
import app.zalbebex.CustomMapViewModel;

/**
 * Binding of layout_list, the inline custom map of a form page. The views are tagged binding_1 to
 * binding_17 in the order of the base constructor; the map manager drives them, so the layout has
 * no expressions to run and the included item is absent.
 */
public class LayoutListBindingImpl extends LayoutListBinding {

  public LayoutListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, null));
  }

  private LayoutListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (AppCompatButton) bindings[1], (TextView) bindings[2], (ConstraintLayout) bindings[0], (ImageView) bindings[3],
        (TextView) bindings[4], (TextView) bindings[5], (View) bindings[6], (RecyclerView) bindings[7], (Guideline) bindings[8],
        (ConstraintLayout) bindings[9], (RecyclerView) bindings[10], null, (MPIMapView) bindings[11], (View) bindings[12],
        (ImageView) bindings[13], (ProgressView) bindings[14], (ConstraintLayout) bindings[15], (AppCompatButton) bindings[16],
        (RecyclerView) bindings[17]);
    for (Object view : bindings) {
      ((View) view).setTag(null);
    }
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setLiveState(@Nullable LiveData<ThemeColors> liveData) {
    this.liveState = liveData;
  }

  @Override
  public void setReport(@Nullable CustomMapViewModel customMapViewModel) {
    this.report = customMapViewModel;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The callers set both values through their setters, never by variable id.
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
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
