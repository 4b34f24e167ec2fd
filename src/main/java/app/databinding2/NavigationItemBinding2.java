/*
 * Binds a navigation card, an icon and a title inside a CardView, to an AlpNavigationModel passed
 * as variable 117. setNavigationModel stores the model, sets bit 0x1 and requests a rebind.
 * executeBindings reads the icon model and the title from the model. It pushes the icon model to
 * the icon view through BindingAdapters.bindIconModel and the title to the title text view. The
 * model is not observed, so later edits inside it show up only after the setter is called again.
 */
package app.databinding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.binding.BindingAdapters;
import app.res.R2;

public class NavigationItemBinding2 extends NavigationItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final android.util.SparseIntArray idIndexMap = new android.util.SparseIntArray();
    static {
        // The content layout is looked up by id into slot 3; the other three views are found
        // through tags.
        idIndexMap.put(R2.ViewIds.navigationContent, 3);
    }

    /**
     * Bit 0x1 is the model and bit 0x2 a full invalidation.
     */
    private long dirtyFlags = -1;

    public NavigationItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Four slots: card, icon, title and content layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, idIndexMap));
    }

    private NavigationItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((com.zennetec.sdk.ui.views.IconView) bindings[1]),
              ((com.zennetec.sdk.mam.ui.views.TextView) bindings[2]),
              ((androidx.cardview.widget.CardView) bindings[0]),
              ((android.widget.LinearLayout) bindings[3])
        );
        // Tags are cleared only on the views found by tag; the id-mapped content layout keeps its
        // own.
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.cardView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false.
        if (117 == variableId) {
            setNavigationModel((com.zennetec.sdk.rest.models.clp.AlpNavigationModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNavigationModel(com.zennetec.sdk.rest.models.clp.AlpNavigationModel NavigationModel) {
        this.navigationModel = NavigationModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(117);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copied and cleared under the lock so a setter called during the pass queues another
            // rebind instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.zennetec.sdk.rest.models.clp.AlpNavigationModel navigationModel = this.navigationModel;

        com.zennetec.sdk.rest.models.general.IconModel navigationModelGetIconModel = null;
        java.lang.String navigationModelGetTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null model leaves both the icon model and the title null, so bindIconModel
                // receives null and the title text is set to null.
                if (navigationModel != null) {
                    // read navigationModel.getIconModel()
                    navigationModelGetIconModel = navigationModel.getIconModel();
                    // read navigationModel.getTitle()
                    navigationModelGetTitle = navigationModel.getTitle();
                }
        }
        // Either bit applies both values together, since both come from the same model.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindIconModel(this.iconView, navigationModelGetIconModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, navigationModelGetTitle);
        }
    }
}
