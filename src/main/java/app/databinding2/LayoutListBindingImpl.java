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
import custommap2.SpaceLoadState;

/**
 * Binding of layout_list, the inline custom map of a form page. The views are tagged binding_1 to
 * binding_17 in the order of the base constructor; the map manager drives the lists and buttons,
 * the binding shows the report's floor, selected count and switches, and the included item is absent.
 */
public class LayoutListBindingImpl extends LayoutListBinding {

  private long mDirtyFlags = -1L;

  public LayoutListBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, null));
  }

  private LayoutListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 5,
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
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The callers set both values through their setters, never by variable id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    synchronized (this) {
      mDirtyFlags = -1L;
    }
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = -1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0L;
    }
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
    CustomMapViewModel viewModel = report;
    if (viewModel == null) return;
    // Each LiveData of the report is observed in its own field slot, 0 to 4.
    updateLiveDataRegistration(0, viewModel.getSelectedCountText());
    updateLiveDataRegistration(1, viewModel.getSingleSelectActive());
    updateLiveDataRegistration(2, viewModel.getFloorSwitcherVisible());
    updateLiveDataRegistration(3, viewModel.getFloorName());
    updateLiveDataRegistration(4, viewModel.getStatus());
    footerButton.setText(viewModel.getSelectedCountText().getValue());
    footerList.setVisibility(safeUnbox(viewModel.getSingleSelectActive().getValue()) ? View.VISIBLE : View.GONE);
    itemList.setVisibility(safeUnbox(viewModel.getFloorSwitcherVisible().getValue()) ? View.VISIBLE : View.GONE);
    titleView.setText(viewModel.getFloorName().getValue());
    progressView.setVisibility(viewModel.getStatus().getValue() == SpaceLoadState.LOADING ? View.VISIBLE : View.GONE);
  }
}
