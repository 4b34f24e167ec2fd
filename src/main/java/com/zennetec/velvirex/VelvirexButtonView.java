package com.zennetec.velvirex;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

/**
 * Makes the view of a Velvirex bottom button: its title on the given primary colour, in the given text
 * colour, unless the button names its own colours.
 */
public final class VelvirexButtonView {

    private VelvirexButtonView() {
    }

    public static View create(Context context, VelvirexButton velvirexButton, int primaryColor, int textActionableColor) {
        Button button = new Button(context);
        button.setText(velvirexButton.getTitle());
        button.setBackgroundColor(parseColor(velvirexButton.getBackgroundColor(), primaryColor));
        button.setTextColor(parseColor(velvirexButton.getTextColor(), textActionableColor));
        button.setEnabled(velvirexButton.isEnabled());
        if (!TextUtils.isEmpty(velvirexButton.getAccessibilityLabel())) {
            button.setContentDescription(velvirexButton.getAccessibilityLabel());
        }
        return button;
    }

    private static int parseColor(String color, int fallback) {
        if (TextUtils.isEmpty(color)) {
            return fallback;
        }
        try {
            return Color.parseColor(color);
        } catch (IllegalArgumentException e) {
            return fallback;
        }
    }
}
