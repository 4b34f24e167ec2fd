/*
 * Renders a view hierarchy, by default a text label on a colored bubble, into a Bitmap. The
 * constructor inflates a layout whose first child is a RotationLayout holding the content, finds
 * the text view and applies style 1. Setters change that shared hierarchy, so they must run before
 * the renderBitmap call they should affect.
 */
package ui.icons;

import res.IconIds;
import res.IconLayouts;
import res.TextStyles;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.maps.android.ui.RotationLayout;

public class IconGenerator {
   private BubbleDrawable bubble;
   /**
    * Read by renderBitmap: 1, 2 and 3 rotate the drawing by 90, 180 and 270 degrees, and any other
    * value draws it upright.
    */
   private int rotation;
   private final Context context;
   private RotationLayout rotationLayout;
   private View contentView;
   private TextView textView;
   private ViewGroup container;
   private float anchorX = 0.5F;
   private float anchorY = 1.0F;

   public IconGenerator(Context context) {
      this.context = context;
      this.bubble = new BubbleDrawable(context);
      this.container = (ViewGroup)LayoutInflater.from(context).inflate(IconLayouts.ROTATION_LAYOUT, null);
      this.rotationLayout = (RotationLayout)this.container.getChildAt(0);
      View view = this.rotationLayout.findViewById(IconIds.TEXT_VIEW);
      this.contentView = view;
      this.textView = (TextView)view;
      this.applyRotation(1);
   }

   /**
    * Styles 3 to 7 each get a distinct bubble color; any other style falls to the default branch.
    */
   private static int colorForRotation(int style) {
      switch (style) {
         case 3:
            return -3407872;
         case 4:
            return -16737844;
         case 5:
            return -10053376;
         case 6:
            return -6736948;
         case 7:
            return -30720;
         default:
            return -1;
      }
   }

   /**
    * Styles 3 to 7 share one text appearance, and every other style, including the constructor's
    * 1, uses the other.
    */
   private static int textStyleForRotation(int style) {
      switch (style) {
         case 3:
            return TextStyles.VERTICAL;
         case 4:
            return TextStyles.VERTICAL;
         case 5:
            return TextStyles.VERTICAL;
         case 6:
            return TextStyles.VERTICAL;
         case 7:
            return TextStyles.VERTICAL;
         default:
            return TextStyles.HORIZONTAL;
      }
   }

   public void applyRotation(int style) {
      this.setBackgroundColor(colorForRotation(style));
      Context context = this.context;
      this.applyTextAppearance(context, textStyleForRotation(style));
   }

   public void applyTextAppearance(Context context, int resId) {
      if (this.textView != null) {
         this.textView.setTextAppearance(context, resId);
      }

   }

   public Bitmap renderBitmap() {
      // UNSPECIFIED in both directions lets the container take its natural, wrap-content size.
      int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
      this.container.measure(measureSpec, measureSpec);
      int width = this.container.getMeasuredWidth();
      int height = this.container.getMeasuredHeight();
      this.container.layout(0, 0, width, height);
      // quarter turns swap the bitmap's width and height
      if (this.rotation == 1 || this.rotation == 3) {
         // Example: a 100x40 layout with rotation 1 yields a bitmap 40 wide and 100 tall.
         height = this.container.getMeasuredWidth();
         width = this.container.getMeasuredHeight();
      }

      Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
      // Starts from fully transparent pixels so areas outside the bubble stay see-through.
      bitmap.eraseColor(0);
      Canvas canvas = new Canvas(bitmap);
      switch (this.rotation) {
         case 1:
            // Shifting right by the bitmap width first keeps the 90-degree rotated content inside
            // the bitmap instead of off its left edge.
            canvas.translate((float)width, 0.0F);
            canvas.rotate(90.0F);
            break;
         case 2:
            canvas.rotate(180.0F, (float)(width / 2), (float)(height / 2));
            break;
         case 3:
            canvas.translate(0.0F, (float)height);
            canvas.rotate(270.0F);
      }

      this.container.draw(canvas);
      return bitmap;
   }

   public Bitmap renderBitmapWithText(CharSequence text) {
      if (this.textView != null) {
         this.textView.setText(text);
      }

      return this.renderBitmap();
   }

   public void setBackground(Drawable background) {
      this.container.setBackgroundDrawable(background);

      // Copies the drawable's own padding onto the container so content sits inside the
      // background's insets; a null background resets the padding to zero.
      if (background != null) {
         Rect rect = new Rect();
         background.getPadding(rect);
         int left = rect.left;
         int top = rect.top;
         int right = rect.right;
         int bottom = rect.bottom;
         this.container.setPadding(left, top, right, bottom);
      } else {
         this.container.setPadding(0, 0, 0, 0);
      }

   }

   public void setBackgroundColor(int color) {
      this.bubble.setColor(color);
      // Reinstalls the bubble, replacing any drawable set earlier through setBackground.
      this.setBackground(this.bubble);
   }

   public void setContentView(View view) {
      this.rotationLayout.removeAllViews();
      this.rotationLayout.addView(view);
      this.contentView = view;
      // Looks the text id up in the new content; if it is missing or not a TextView, textView
      // becomes null and later text and appearance setters are skipped.
      view = this.rotationLayout.findViewById(IconIds.TEXT_VIEW);
      boolean isTextView = view instanceof TextView;
      TextView foundTextView = null;
      if (isTextView) {
         foundTextView = (TextView)view;
      }

      this.textView = foundTextView;
   }

   public void setTextStyle(int resId) {
      Context context = this.context;
      this.applyTextAppearance(context, resId);
   }
}
