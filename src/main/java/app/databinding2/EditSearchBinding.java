/*
 * Abstract data-binding base for a search bar. It keeps the back button, input field, divider,
 * clear button, container and label, plus a nullable bindable ThemeColors style. The static
 * inflate delegates to inflateWithComponent, which asks ViewDataBinding to inflate the edit_search
 * layout and casts the result. The binding that the framework creates for that layout must
 * therefore extend this type.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import res.LayoutIds;
import app.state.ThemeColors;

import com.zennetec.sdk.mam.ui.views.EditText;
import com.zennetec.sdk.mam.ui.views.TextView;

public abstract class EditSearchBinding extends ViewDataBinding
{
    @Nullable
    @Bindable
    protected ThemeColors style;

    @NonNull
    public final AppCompatImageButton backButton;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final View divider;
    @NonNull
    public final AppCompatImageView clearButton;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView label;

    protected EditSearchBinding(
        Object userActivity,
        View root,
        int localFieldCount,
        AppCompatImageButton backButton,
        EditText searchInput,
        View divider,
        AppCompatImageView clearButton,
        LinearLayout container,
        TextView label
    )
    {
        super( userActivity, root, localFieldCount );
        this.backButton = backButton;
        this.searchInput = searchInput;
        this.divider = divider;
        this.clearButton = clearButton;
        this.container = container;
        this.label = label;
    }

    public abstract void setStyle( ThemeColors style );

    /**
     * Uses the process-wide default binding component from DataBindingUtil. With attachToRoot
     * true, the inflated view is added to root.
     */
    public static EditSearchBinding inflate (LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
    {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static EditSearchBinding inflateWithComponent (LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent)
    {
        // The cast throws ClassCastException if the binding created for this layout id is not an
        // EditSearchBinding.
        return (EditSearchBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.edit_search, root, attachToRoot, bindingComponent);
    }
}
