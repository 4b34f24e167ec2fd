/*
 * Declares the views of a swipeable push-notification row (a swipe layout with left and right
 * action frames and labels, a divider, and an included background binding) plus two bindable
 * variables. Subclasses implement the setters, and the getters return the last stored values.
 */
package app.databinding2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.barcode.sync.PushNotificationItem;
import app.state.ThemeColors;

import com.daimajia.swipe.SwipeLayout;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class SwipeSectionBinding extends ViewDataBinding {
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout leftAction;

  @NonNull
  public final TextView leftLabel;

  @NonNull
  public final TextView rightLabel;

  @NonNull
  public final FrameLayout rightAction;

  @NonNull
  public final View rootView;

  /**
   * The included layout's binding, so its views are reached through that object rather than
   * directly.
   */
  @NonNull
  public final PushNotificationBinding swipeBackground;

  @NonNull
  public final SwipeLayout swipeLayout;

  /**
   * Theme colors are observed through LiveData, so updates need a lifecycle owner on the binding.
   */
  @Bindable
  protected LiveData<ThemeColors> mItemData;

  @Bindable
  protected PushNotificationItem mSection;

  /**
   * The parameter order differs from the field order; callers must pass the root view first and
   * the divider last.
   */
  protected SwipeSectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View rootView, PushNotificationBinding swipeBackground, SwipeLayout swipeLayout,
      FrameLayout leftAction, FrameLayout rightAction, TextView leftLabel, TextView rightLabel,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.swipeBackground = swipeBackground;
    this.swipeLayout = swipeLayout;
    this.leftAction = leftAction;
    this.rightAction = rightAction;
    this.leftLabel = leftLabel;
    this.rightLabel = rightLabel;
    this.divider = divider;
  }

  public abstract void setSection(@Nullable PushNotificationItem section);

  public abstract void setItemData(@Nullable LiveData<ThemeColors> itemData);

    @Nullable
    public LiveData<ThemeColors> getItemData() {
        // Returns the stored LiveData itself, not its current value.
        return mItemData;
    }

    @Nullable
    public PushNotificationItem getSection() {
        // Returns the stored push-notification item, which may be null.
        return mSection;
    }
}
