/*
 * Binds a card layout without data binding. bind looks up six child views by id under a
 * ConstraintLayout root and keeps them in final fields, and it fails with an exception as soon as
 * one is absent. getRoot returns the root layout passed in.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import res.ViewIds;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.ui.views.NowImageView;

public final class ItemCardBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final NowImageView iconImage;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ConstraintLayout containerLayout;
    private ItemCardBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView titleText,
            @NonNull NowImageView iconImage, @NonNull TextView subtitleText,
            @NonNull ConstraintLayout contentLayout, @NonNull CardView cardView,
            @NonNull ConstraintLayout containerLayout) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.contentLayout = contentLayout;
        this.cardView = cardView;
        this.containerLayout = containerLayout;
    }
    public @Override ConstraintLayout getRoot() {
    return rootLayout;
    }

    /**
     * Lookup order is title, icon, subtitle, content layout, card, container. The first missing
     * view ends the search, and id still holds that view's id when the labeled block is left.
     */
    public static ItemCardBinding bind(View view) {
        int id;
        // Every break skips the return, so reaching the code after this block always means a view
        // was missing.
        missingId: {
            id = ViewIds.title_text;
            @NonNull TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
                if (titleText == null) { break missingId; }
            id = ViewIds.icon_image;
            @NonNull NowImageView iconImage = (NowImageView) ViewBindings.findChildViewById(view, id);
                if (iconImage == null) { break missingId; }
            id = ViewIds.subtitle_text;
            @NonNull TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                if (subtitleText == null) { break missingId; }
            id = ViewIds.content_layout;
            @NonNull ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (contentLayout == null) { break missingId; }
            id = ViewIds.card_view;
            @NonNull CardView cardView = (CardView) ViewBindings.findChildViewById(view, id);
                if (cardView == null) { break missingId; }
            id = ViewIds.container_layout;
            @NonNull ConstraintLayout containerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (containerLayout == null) { break missingId; }
            // The root itself is cast, so bind accepts only a ConstraintLayout; any other root
            // type throws ClassCastException.
            return new ItemCardBinding(((ConstraintLayout) view), titleText, iconImage, subtitleText, contentLayout, cardView, containerLayout);
        }
        // Example: if icon_image is absent, id is ViewIds.icon_image here, and getResourceName
        // gives its full package:id/name form for the message.
        String name = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
        }

}
