package app.menu;

import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.View;

import androidx.core.view.MenuItemCompat;

/**
 * A menu item used as a toolbar button: title, icon, visibility, description and tooltip are set
 * on the item, and a tap on it reaches the click listener with the item's action view.
 */
public class MenuItemButton {

    private final MenuItem item;

    public MenuItemButton(MenuItem item) {
        this.item = item;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        item.setOnMenuItemClickListener(menuItem -> {
            listener.onClick(menuItem.getActionView());
            return true;
        });
    }

    public void setVisible(boolean visible) {
        item.setVisible(visible);
    }

    public void setIcon(Drawable icon) {
        item.setIcon(icon);
    }

    public void setTitle(CharSequence title) {
        item.setTitle(title);
    }

    public void setContentDescription(CharSequence contentDescription) {
        MenuItemCompat.setContentDescription(item, contentDescription);
    }

    public void setTooltipText(CharSequence tooltipText) {
        MenuItemCompat.setTooltipText(item, tooltipText);
    }
}
