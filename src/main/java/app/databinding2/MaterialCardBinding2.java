/*
 * Base binding that exposes a single MaterialCardView as a final field and declares no bindable
 * variables of its own; subclasses supply the card view through the constructor.
 */
package app.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class MaterialCardBinding2 extends ViewDataBinding  {

    @NonNull
    public final MaterialCardView cardView;

    protected MaterialCardBinding2(Object bindingComponent, View root, int localFieldCount, MaterialCardView cardView) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
    }
}
