/*
 * Abstract data-binding base with no view references, only three nullable bindable inputs: title
 * and subtitle strings and a ThemeColors style. A subclass implements the setters for all three.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.state.ThemeColors;

public abstract class TitleBinding extends ViewDataBinding
{
    @Nullable
    @Bindable
    protected String title;

    @Nullable
    @Bindable
    protected String subtitle;

    @Nullable
    @Bindable
    protected ThemeColors style;

    protected TitleBinding(
        Object userActivity,
        View root,
        int localFieldCount
    )
    {
        super( userActivity, root, localFieldCount );

    }

    public abstract void setTitle( String title );

    public abstract void setStyle( ThemeColors style );

    public abstract void setSubtitle( String subtitle );
}
