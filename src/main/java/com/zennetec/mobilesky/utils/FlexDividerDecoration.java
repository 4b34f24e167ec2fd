/*
 * Draws a divider drawable after each RecyclerView child, under it in vertical mode or against its
 * right edge in horizontal mode. getItemOffsets reserves the drawable's intrinsic size for each
 * child and onDraw paints into that space at the child's translated edge, skipping any child whose
 * getItemDrawable is null. Adapter positions in hiddenPositions get no space and, in vertical
 * mode, no divider. A Flexbox layout manager under right-to-left layout changes how many children
 * the vertical pass covers.
 */
package com.zennetec.mobilesky.utils;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;

import app.state.ThemeColors;
import app.util.KeyboardUtils2;

import java.util.ArrayList;

public class FlexDividerDecoration extends RecyclerView.ItemDecoration {


  /**
   * Returned for every child by the default getItemDrawable; the protected constructor leaves it
   * null.
   */
  private Drawable drawable;

  /**
   * Reused for each child on every pass so drawing allocates no Rect.
   */
  private final Rect bounds = new Rect();

  private int orientation;
  /**
   * Holds adapter positions, not child indexes; entries are only ever added, duplicates included.
   */
  private ArrayList<Integer> hiddenPositions=new ArrayList<Integer>();
  private boolean showLastDivider;

  /**
   * Creates FlexDividerDecoration.
   *
   * @param drawable drawable for divider.
   * @param orientation RecyclerView.VERTICAL or RecyclerView.HORIZONTAL
   */
  public FlexDividerDecoration(Drawable drawable, int orientation) {
    this.drawable = drawable;
    setOrientation(orientation);
  }

  /**
   * Creates FlexDividerDecoration.
   *
   * @param orientation RecyclerView.VERTICAL or RecyclerView.HORIZONTAL
   */
  protected FlexDividerDecoration(int orientation) {
    // With drawable left null, no divider or offset appears unless a subclass overrides
    // getItemDrawable.
    setOrientation(orientation);
  }

  private int getLastItemIndex(RecyclerView parent) {
    FlexboxLayoutManager layoutManager = (FlexboxLayoutManager) parent.getLayoutManager();
    // This requires a FlexboxLayoutManager. The result is the size of the list its getFlexLines()
    // returns, minus one.
    return layoutManager.getFlexLines().size() - 1;
  }

  private void drawHorizontal(Canvas c, RecyclerView parent) {
    c.save();
    final int top;
    final int bottom;
    // With clipToPadding the divider spans only the padded height and painting is clipped to the
    // padded box; otherwise it runs the full height.
    if (parent.getClipToPadding()) {
      top = parent.getPaddingTop();
      bottom = parent.getHeight() - parent.getPaddingBottom();
      c.clipRect(parent.getPaddingLeft(), top,
          parent.getWidth() - parent.getPaddingRight(), bottom);
    } else {
      top = 0;
      bottom = parent.getHeight();
    }

    final int childCount = parent.getChildCount();
    for (int i = 0; i < childCount; i++) {
      final View child = parent.getChildAt(i);
      Drawable drawable = getItemDrawable(parent, child);
      if (drawable == null) {
        continue;
      }

      parent.getDecoratedBoundsWithMargins(child, bounds);
      // Example: bounds.right 300 and translationX 9.6, which rounds to 10, with an intrinsic
      // width of 2 give a divider from 308 to 310.
      final int translatedBounds = bounds.right + Math.round(child.getTranslationX());
      drawable.setBounds(
          translatedBounds - drawable.getIntrinsicWidth(),
          top,
          translatedBounds,
          bottom);
      drawable.draw(c);
    }

    c.restore();
  }

  private void drawVertical(Canvas c, RecyclerView parent) {
    c.save();
    final int top;
    final int bottom;
    // In this method top and bottom hold the left and right x limits of the divider line.
    if (parent.getClipToPadding()) {
      top = parent.getPaddingLeft();
      bottom = parent.getWidth() - parent.getPaddingRight();
      c.clipRect(top, parent.getPaddingTop(), bottom,
          parent.getHeight() - parent.getPaddingBottom());
    } else {
      top = 0;
      bottom = parent.getWidth();
    }
    int childCount = parent.getChildCount();

    // Under RTL with Flexbox, the count is only changed when showLastDivider is set. It then
    // becomes the getFlexLines() size minus one, not the child count.
    if(KeyboardUtils2.isRtlLayout(parent.getContext()) && parent.getLayoutManager() instanceof FlexboxLayoutManager) {
      if (showLastDivider) {
        childCount = getLastItemIndex(parent);
      }
    } else {
      // Example: 6 children but 5 adapter items limits the pass to 5.
      if (parent.getAdapter() != null && parent.getAdapter().getItemCount() < childCount) {
        childCount = parent.getAdapter().getItemCount();
      }
      // Example: 5 children, 5 items and showLastDivider true leave 4, so the last child gets no
      // divider drawn.
      if (showLastDivider) {
        childCount--;
      }
    }

    for (int i = 0; i < childCount; i++) {
      // hiddenPositions holds adapter positions, so the child index is mapped to the child's
      // binding adapter position before the check.
      final View child = parent.getChildAt(i);
      if(hiddenPositions.contains(parent.getChildViewHolder(child).getBindingAdapterPosition())){
        continue;
      }
      Drawable drawable = getItemDrawable(parent, child);

      if (drawable == null) {
        continue;
      }

      parent.getDecoratedBoundsWithMargins(child, bounds);

      // The divider sits in the bottom strip of the decorated bounds, the space getItemOffsets
      // reserved, and follows translationY.
      final int translatedBounds = bounds.bottom + Math.round(child.getTranslationY());
      drawable.setBounds(
          top, translatedBounds - drawable.getIntrinsicHeight(), bottom, translatedBounds);
      drawable.draw(c);
    }
    c.restore();
  }

// adding hidden positions
  public void addHiddenPositions(ArrayList<Integer> positions){
    // Takes adapter positions and does not invalidate the RecyclerView, so the change shows once
    // it next lays out or draws.
    hiddenPositions.addAll(positions);
  }


  /**
   * Gets divider drawable.
   *
   * @param parent RecyclerView
   * @param child current child view.
   * @return Null if not to draw divider for child, otherwise drawable of divider
   */
  @Nullable
  protected Drawable getItemDrawable(RecyclerView parent, @NonNull View child) {
    return drawable;
  }

  public void applyTheme(ThemeColors deviceState) {
    // Needs a non-null drawable field, which only the public constructor sets.
    drawable.setTint(deviceState.getDividerColor());
  }

  public void setShowLastDivider(boolean showLastDivider) {
    this.showLastDivider = showLastDivider;
  }

  @Override
  public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
      @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
    Drawable drawable = getItemDrawable(parent, view);
    if (drawable == null) {
      outRect.set(0, 0, 0, 0);
      return;
    }
    RecyclerView.ViewHolder holder =  parent.getChildViewHolder(view);
    // A child at a hidden adapter position reserves no space in either orientation.
    if(holder!=null && hiddenPositions.contains(holder.getBindingAdapterPosition())){
      outRect.set(0, 0, 0, 0);
    } else if (orientation == RecyclerView.VERTICAL) {
      outRect.set(0, 0, 0, drawable.getIntrinsicHeight());
    } else {
      outRect.set(0, 0, drawable.getIntrinsicWidth(), 0);
    }
  }

  @Override
  public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent,
      @NonNull RecyclerView.State state) {
    if (parent.getLayoutManager() == null) {
      return;
    }

    if (orientation == RecyclerView.VERTICAL) {
      drawVertical(c, parent);
    } else {
      drawHorizontal(c, parent);
    }
  }

  public void setOrientation(int orientation) {
    // Any other value throws, so orientation only ever holds HORIZONTAL or VERTICAL.
    if (orientation != RecyclerView.HORIZONTAL && orientation != RecyclerView.VERTICAL) {
      throw new IllegalArgumentException("Invalid orientation. It should be either HORIZONTAL or "
          + "VERTICAL");
    }
    this.orientation = orientation;
  }
}
