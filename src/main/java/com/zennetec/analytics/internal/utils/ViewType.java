package com.zennetec.analytics.internal.utils;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuView;

/**
 * Groups of views that the SDK tells apart when it looks at touched views. Most groups are
 * lists of class names (see ViewUtils); the others are told by {@link #matches(View)}.
 */
public enum ViewType {
    ACTION_VIEW,
    ACTION_WIDGET,
    ACTION_CONTROL,
    ACTION_ITEM,
    TOUCH_CONTAINER,
    INDEX_CONTAINER,
    PRESSABLE_ACTION,
    PRESSABLE,
    TAPPABLE,
    ANIMATED,
    TOGGLE,
    /** An image view. */
    IMAGE_VIEW {
        @Override
        boolean matches(View view) {
            return view instanceof ImageView;
        }
    },
    /** A group with one or two image views among its direct children. */
    IMAGE_CONTAINER {
        @Override
        boolean matches(View view) {
            int images = countChildren(view, ImageView.class);
            return images == 1 || images == 2;
        }
    },
    /** A group whose direct children are all image views. */
    IMAGE_GROUP {
        @Override
        boolean matches(View view) {
            return view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0
                    && countChildren(view, ImageView.class) == ((ViewGroup) view).getChildCount();
        }
    },
    /** A group without text that holds an image view somewhere below it. */
    IMAGE_HOLDER {
        @Override
        boolean matches(View view) {
            return view instanceof ViewGroup && countChildren(view, TextView.class) == 0
                    && ViewUtils.findFirstImageView(view) != null;
        }
    },
    /** A text view that shows some text. */
    LABELED_VIEW {
        @Override
        boolean matches(View view) {
            return view instanceof TextView && !TextUtils.isEmpty(((TextView) view).getText());
        }
    },
    /** The view of a menu item. */
    MENU_ITEM_VIEW {
        @Override
        boolean matches(View view) {
            return view instanceof MenuView.ItemView;
        }
    };

    /** Whether the view belongs to this group, apart from the class name lists. */
    boolean matches(View view) {
        return false;
    }

    private static int countChildren(View view, Class<?> type) {
        if (!(view instanceof ViewGroup)) {
            return 0;
        }
        ViewGroup group = (ViewGroup) view;
        int count = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (type.isInstance(group.getChildAt(i))) {
                count++;
            }
        }
        return count;
    }
}
