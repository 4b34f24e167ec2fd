/*
 * Declares the back and settings image buttons and their container as public views, plus a
 * LiveData of theme colors that a concrete subclass receives through setState.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.state.ThemeColors;

public abstract class ImageButtonsBinding extends ViewDataBinding {


    public final AppCompatImageView backButton;
    public final AppCompatImageView settingsButton;
    public final ConstraintLayout container;
    @Bindable
    protected LiveData<ThemeColors> mState;

    /**
     * Stores the views handed in by the subclass constructor; the local field count is passed on
     * to size ViewDataBinding's observer slots.
     */
    protected ImageButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  AppCompatImageView backButton,
                                  AppCompatImageView settingsButton,
                                  ConstraintLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.settingsButton = settingsButton;
        this.container = container;
    }

    public abstract void setState(@Nullable LiveData<ThemeColors> state);
}
