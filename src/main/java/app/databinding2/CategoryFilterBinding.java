/*
 * Binds a scroll view that holds a category chip group, with no variables and no observables. Its
 * only work is resolving the two views and keeping the dirty-flag bookkeeping the base class
 * expects.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import res.ViewIds;

import com.google.android.material.chip.ChipGroup;
import com.zennetec.mobilesky.ui.core.views.CustomScrollView;

public class CategoryFilterBinding extends ChipScrollBaseBinding {

	private static final IncludedLayouts includedLayouts = null;
	private static final SparseIntArray viewIdMap = new SparseIntArray();
	static {
		viewIdMap.put(ViewIds.categoryChipGroup, 1);
	}
	/* flag mapping
		flag 0 (0x1L): null
	flag mapping end*/
	private  long mDirtyFlags = 0xffffffffffffffffL;

	public CategoryFilterBinding(DataBindingComponent bindingComponent, View root) {
		// Two slots: index 0 is the root scroll view, and index 1 is the chip group found through
		// viewIdMap.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, viewIdMap));
	}
	private CategoryFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Zero observable slots, which is why onFieldChange has nothing to handle.
		super(bindingComponent, root, 0
			, (ChipGroup) bindings[1]
			, (CustomScrollView) bindings[0]
			);
		// The scroll view gets a fixed string tag in place of the binding tag, where the other
		// bindings here clear theirs to null.
		this.scrollView.setTag("dount_filter_categories_scroll_view");

		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		// Nothing is bound, so a pass only clears the pending flag.
		synchronized(this) {
			mDirtyFlags = 0;
		}
	}
}
