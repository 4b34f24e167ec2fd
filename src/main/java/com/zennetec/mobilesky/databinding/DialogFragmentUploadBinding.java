/*
 * Binds the upload dialog's XML layout and lets the dialog style it directly. inflate loads the
 * layout resource, and the constructor looks up its five views by resource id. The color setters
 * write straight onto the cancel button, header, progress bar and root background. Theme colors
 * are read once, when setThemeColors is called, rather than observed, so a later change in the
 * LiveData shows only after the setter is called again.
 */
package com.zennetec.mobilesky.databinding;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import app.state.ThemeColors;
import com.google.android.material.button.MaterialButton;
import com.zennetec.mobilesky.R;

/**
 * Binding of the dialog_fragment_upload layout (upload manager): header, file list, cancel button and the
 * overlay shown while the files are prepared. The three colors style the cancel button: primary its
 * fill, secondary its outline, tertiary its text.
 */
public class DialogFragmentUploadBinding extends ViewDataBinding {

  @NonNull public final TextView headerText;
  @NonNull public final ProgressBar progressBar;
  @NonNull public final RecyclerView uploadList;
  @NonNull public final MaterialButton cancelButton;
  @NonNull public final View loadingOverlay;

  @Nullable private LiveData<ThemeColors> themeColors;

  public DialogFragmentUploadBinding(@Nullable Object component, @NonNull View root) {
    super(component, root, 0);
    headerText = root.findViewById(R.id.headerText);
    progressBar = root.findViewById(R.id.progressBar);
    // The list field maps to the item_list id and the overlay to overlay_frame, so renaming either
    // id in the layout must be mirrored here.
    uploadList = root.findViewById(R.id.item_list);
    cancelButton = root.findViewById(R.id.cancel_button);
    loadingOverlay = root.findViewById(R.id.overlay_frame);
  }

  @NonNull
  public static DialogFragmentUploadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attaching to a parent, LayoutInflater returns the parent instead of the inflated view.
    // The binding therefore takes the parent's last child, which is the view just added.
    View root = inflater.inflate(R.layout.dialog_fragment_upload, parent, attachToParent);
    return new DialogFragmentUploadBinding(DataBindingUtil.getDefaultComponent(),
        attachToParent && parent != null ? parent.getChildAt(parent.getChildCount() - 1) : root);
  }

  public void setPrimaryColor(int color) {
    // ColorStateList.valueOf applies one color to every state, so pressed or disabled looks are
    // not told apart.
    cancelButton.setBackgroundTintList(ColorStateList.valueOf(color));
  }

  public void setSecondaryColor(int color) {
    cancelButton.setStrokeColor(ColorStateList.valueOf(color));
  }

  public void setTertiaryColor(int color) {
    cancelButton.setTextColor(color);
  }

  /**
   * Applies the theme's current colors to the screen background, header and progress bar.
   */
  public void setThemeColors(@Nullable LiveData<ThemeColors> themeColors) {
    this.themeColors = themeColors;
    // With no LiveData, or one whose value is still null, the views keep whatever colors they had
    // before.
    ThemeColors colors = themeColors != null ? themeColors.getValue() : null;
    if (colors != null) {
      getRoot().setBackgroundColor(colors.getBackgroundColor());
      headerText.setTextColor(colors.getPrimaryTextColor());
      progressBar.setIndeterminateTintList(ColorStateList.valueOf(colors.getProgressColor()));
    }
  }

  @Nullable
  public LiveData<ThemeColors> getThemeColors() {
    return themeColors;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void invalidateAll() {
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
