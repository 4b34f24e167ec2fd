/*
 * Abstract data-binding for an input card. It keeps the card's views plus four bindable variables:
 * an Input, a ParameterView model, and LiveData for enabled state and theme colors. A concrete
 * binding implements their setters. Most views arrive through the constructor, but two are found
 * on the root by tag instead.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.parameter.Input;

import app.parameter.inject.ParameterView;
import app.state.ThemeColors;

public abstract class InputCardBinding extends ViewDataBinding {

    public final ConstraintLayout container;
    public final CardView cardView;
    public final TextView caption;
    public final ConstraintLayout content;
    public final View divider;
    public final AppCompatImageView closeIcon;
    public final AppCompatImageView icon;
    public final TextView label;
    public final TextView subtitle;
    public final TextView title;
    /**
     * Comment row and its "see attachments" link; the layout marks them with these tags.
     */
    public final View commentContainer;
    public final TextView seeAttachmentsTextView;

    @Bindable
    protected Input input;
    @Bindable
    protected ParameterView model;
    @Bindable
    protected LiveData<ThemeColors> state;
    @Bindable
    protected LiveData<Boolean> enabled;

    /**
     * The parameters come in a different order from the fields, with title and closeIcon early and
     * content late, so a subclass must follow this parameter order.
     */
    protected InputCardBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout container, CardView cardView, TextView caption, TextView title, AppCompatImageView closeIcon, View divider, AppCompatImageView icon, ConstraintLayout content, TextView label, TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.cardView = cardView;
        this.caption = caption;
        this.content = content;
        this.divider = divider;
        this.closeIcon = closeIcon;
        this.icon = icon;
        this.label = label;
        this.subtitle = subtitle;
        this.title = title;
        // Java runs this constructor before any statement of a subclass constructor, so these
        // lookups see the tags as inflated. findViewWithTag returns null when no view carries the
        // tag, which leaves the field null.
        this.commentContainer = root.findViewWithTag("commentContainer");
        this.seeAttachmentsTextView = root.findViewWithTag("seeAttachmentsTextView");
    }

    public abstract void setInput(Input input);
    public abstract void setModel(ParameterView model);
    public abstract void setEnabled(LiveData<Boolean> enabled);
    public abstract void setState(LiveData<ThemeColors> state);

    /**
     * Only input and enabled have getters.
     */
    public Input getInput() {
        return input;
    }

    public LiveData<Boolean> getEnabled() {
        return enabled;
    }
}
