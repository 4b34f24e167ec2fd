/*
 * Binds a custom action view to an options-menu item. It sets or reuses the item's FrameLayout
 * action view, shows an icon and an optional text label, applies an optional style, and routes
 * taps and long presses back to the hosting Activity. Both setActionItem overloads turn an int
 * into the label string and lead into bindActionItem, which does all the view work and ends by
 * making the item visible.
 */
package app.menu;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import app.menustyle.ActionItemStyle;
import app.menustyle.ActionViewStyleBuilder;
import app.menustyle.ActionViewStyler;

public class MenuActionViews {

    /**
     * Delegates with no callback; unreadCount becomes the label, so 0 shows "0" rather than hiding
     * it.
     */
    public static void setActionItem(Activity activity, MenuItem item, Drawable icon, ActionItemStyle style, int unreadCount) {
        setActionItem(activity, item, icon, style, unreadCount, null);
    }

    public static void setActionItem(Activity activity, MenuItem item, Drawable icon, ActionItemStyle style, int number, ActionCallback callback) {
        // Integer.MIN_VALUE means no label is shown
        if (number == Integer.MIN_VALUE) {
            bindActionItem(activity, item, icon, style, null, callback);
        } else {
            // For example 5 becomes "5" and -1 becomes "-1"; only the MIN_VALUE sentinel hides the
            // label.
            bindActionItem(activity, item, icon, style, String.valueOf(number), callback);
        }
    }

    public static void bindActionItem(Activity activity, MenuItem item, Drawable icon, ActionItemStyle style, String label, ActionCallback callback) {
        // A null item returns silently, so a menu lookup that found nothing can be passed straight
        // in.
        if (item == null) return;

        FrameLayout actionView;

        // Without a style the item must already carry a FrameLayout action view; with a style,
        // setActionView inflates the style's layout and replaces any existing view.
        if (style == null) {
            actionView = (FrameLayout) item.getActionView();
        } else {
            actionView = (FrameLayout) item.setActionView(style.getLayoutId()).getActionView();
        }

        // The layout must contain a view with labelId, since labelView is used below without a
        // null check; the icon view is optional.
        TextView labelView = actionView.findViewById(ViewIds.labelId);
        ImageView iconView = actionView.findViewById(ViewIds.iconViewId);

        // A null icon leaves whatever drawable the layout already shows.
        if (iconView != null && icon != null) {
            iconView.setImageDrawable(icon);
        }

        // With a null activity, no click or long-click handling is attached.
        if (activity != null) {
            actionView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // Sends the tap through the Activity's standard menu dispatch, which for the
                    // options panel ends in onOptionsItemSelected, just as for a plain menu item.
                    activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
                }
            });

            actionView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override public boolean onLongClick(View v) {
                    // The long press shows the item title in a short toast near the top of the
                    // screen, offset horizontally by a fifth of the display width (integer
                    // division) and vertically by 48dp; a 1080px-wide display gives an x offset of
                    // 216.
                    Display display = activity.getWindowManager().getDefaultDisplay();
                    Point size = new Point();
                    display.getSize(size);
                    int width = size.x;
                    Toast toast = Toast.makeText(activity, item.getTitle(), Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.TOP, width/5, ActionViewStyler.dpToPx(activity, 48.0F));
                    toast.show();

                    // Returning true consumes the long press, so no click is delivered after it.
                    return true;
                }
            });
        }

        // Styling runs only when a style is given: font, text size, icon size, text style and
        // letter spacing go through ActionViewStyler, and the text color is set directly
        // afterwards.
        if (style != null) {
            ActionViewStyler.apply(labelView, new ActionViewStyleBuilder()
                                                  .setFont(style.getFont())
                                                  .setTextSize(style.getTextSize())
                                                  .setIconSize(style.getIconSize())
                                                  .setTextStyle(style.getTextStyle())
                                                  .setLetterSpacing(style.getLetterSpacing())
                                                  .withContext(activity));
            labelView.setTextColor(style.getTextColor());
        }

        // GONE rather than INVISIBLE, so a hidden label takes no space in the layout.
        if (label == null) {
            labelView.setVisibility(View.GONE);
        } else {
            labelView.setVisibility(View.VISIBLE);
            labelView.setText(label);
        }

        // The item is made visible on every bind, even if it was hidden before.
        item.setVisible(true);
    }

    public interface ActionCallback {
    }
}
