/*
 * Builds an attachment item's view tree in code and binds each member by the tag it was given. The
 * tree is a vertical stack of a title text, an image view and plain views for the delete icon, the
 * error state and the shimmer. The theme colours and the dark flag are only stored and read back.
 * With no observable slots and an empty executeBindings, setting them changes no view.
 */
package com.zennetec.mobilesky.databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import app.state.ThemeColors;
import com.zennetec.sdk.ui.views.NowImageView;

/**
 * Binding of the ItemInputActionAttachment layout: its views are found by tag; the variables are plain holders the screen sets.
 */
public class ItemInputActionAttachmentBinding extends ViewDataBinding {

  @NonNull public final TextView titleText;
  @NonNull public final NowImageView imageView;
  @NonNull public final View deleteIcon;
  @NonNull public final View errorView;
  @NonNull public final View shimmerView;

  @Nullable private LiveData<ThemeColors> themeColors;
  @Nullable private LiveData<Boolean> isDarkTheme;

  public ItemInputActionAttachmentBinding(@Nullable Object component, @NonNull View root) {
    super(component, root, 0);
    titleText = root.findViewWithTag("titleText");
    imageView = root.findViewWithTag("imageView");
    deleteIcon = root.findViewWithTag("deleteIcon");
    errorView = root.findViewWithTag("errorView");
    shimmerView = root.findViewWithTag("shimmerView");
  }

  @NonNull
  public static ItemInputActionAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Builds the plain view tree this binding expects (one view per tagged member) and binds it.
   */
  @NonNull
  public static ItemInputActionAttachmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    Context context = inflater.getContext();
    LinearLayout root = new LinearLayout(context);
    root.setOrientation(LinearLayout.VERTICAL);
    TextView titleTextView = new TextView(context);
    titleTextView.setTag("titleText");
    root.addView(titleTextView);
    // The image view is created from the context alone, with no attributes.
    NowImageView imageViewView = new NowImageView(context);
    imageViewView.setTag("imageView");
    root.addView(imageViewView);
    // The delete icon, error and shimmer are bare Views with no background or size set here.
    View deleteIconView = new View(context);
    deleteIconView.setTag("deleteIcon");
    root.addView(deleteIconView);
    View errorViewView = new View(context);
    errorViewView.setTag("errorView");
    root.addView(errorViewView);
    View shimmerViewView = new View(context);
    shimmerViewView.setTag("shimmerView");
    root.addView(shimmerViewView);
    // The tree is attached only when asked and a parent exists; the binding is built on the
    // created root either way, so it is returned even when attached.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new ItemInputActionAttachmentBinding(DataBindingUtil.getDefaultComponent(), root);
  }

  @Nullable
  public LiveData<ThemeColors> getThemeColors() {
    return themeColors;
  }

  public void setThemeColors(@Nullable LiveData<ThemeColors> themeColors) {
    // Stored only: no observer is registered and no rebind is requested.
    this.themeColors = themeColors;
  }

  @Nullable
  public LiveData<Boolean> getIsDarkTheme() {
    return isDarkTheme;
  }

  public void setIsDarkTheme(@Nullable LiveData<Boolean> isDarkTheme) {
    this.isDarkTheme = isDarkTheme;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Every id returns false; the typed setters are the only way to set the two LiveData.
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
    // Always false, since there is nothing to redraw.
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
