/*
 * Abstract binding for an item section. It exposes two text views, fixed once in the constructor,
 * and declares four @Bindable variables: a section model, a required flag, a text and theme
 * colours. Each variable has an abstract setter that subclasses implement.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.clp.sections.AlpItemSectionModel;

import app.state.ThemeColors;

public abstract class AlpItemSectionBinding extends ViewDataBinding {

    public final TextView primaryText2;
    public final TextView secondaryText2;
    @Bindable
    protected AlpItemSectionModel section;
    @Bindable
    protected Boolean required2;
    @Bindable
    protected String text2;
    @Bindable
    protected ThemeColors value2;

    /**
     * Only the view references are assigned here; the bindable variables stay null until a
     * subclass sets them.
     */
    protected AlpItemSectionBinding(Object obj, View view, int i, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.primaryText2 = textView;
        this.secondaryText2 = textView2;
    }

    public abstract void setSection(AlpItemSectionModel alpItemSectionModel);

    public abstract void setRequired(Boolean bool);

    public abstract void setText(String str);

    public abstract void setValue(ThemeColors itemState);
}
