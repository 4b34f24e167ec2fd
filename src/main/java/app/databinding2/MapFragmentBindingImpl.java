package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.dalrorix.sdk.MPIMapView;
import com.zennetec.mobilesky.R;
import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;

import app.state.ThemeColors;
import app.zalbebex.CustomMapViewModel;

/**
 * Binding of fragment_map, the modal custom map screen. The views are tagged binding_1 to
 * binding_18 in the order of the base constructor, slot 2 is the included fragment_map_toolbar;
 * the map manager drives the views, so the layout has no expressions to run and the filter bar is
 * absent.
 */
public class MapFragmentBindingImpl extends MapFragmentBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(19);
    sIncludes.setIncludes(0, new String[] {"fragment_map_toolbar"}, new int[] {2}, new int[] {R.layout.fragment_map_toolbar});
  }

  public MapFragmentBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, null));
  }

  private MapFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (AppCompatButton) bindings[1], (FooterBinding2) bindings[2], (TextView) bindings[3], (ConstraintLayout) bindings[0],
        (ImageView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (View) bindings[7], (RecyclerView) bindings[8],
        (Guideline) bindings[9], (RecyclerView) bindings[10], null, (MPIMapView) bindings[11], (View) bindings[12],
        (ImageView) bindings[13], (ConstraintLayout) bindings[14], (ProgressView) bindings[15], (ConstraintLayout) bindings[16],
        (AppCompatButton) bindings[17], (RecyclerView) bindings[18]);
    for (Object view : bindings) {
      if (view instanceof View) ((View) view).setTag(null);
    }
    setContainedBinding(this.includedToolbar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setViewModel(@Nullable CustomMapViewModel viewModel) {
    this.mViewModel = viewModel;
  }

  @Override
  public void setData(@Nullable LiveData<ThemeColors> data) {
    this.mData = data;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The fragment sets both values through their setters, never by variable id.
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
    return includedToolbar.hasPendingBindings();
  }

  @Override
  protected void executeBindings() {
    executeBindingsOn(includedToolbar);
  }
}
