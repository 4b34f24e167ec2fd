/*
 * Binds a screen whose root holds an included toolbar layout and a web view, and which has no
 * expressions of its own, so its work is keeping the included toolbar binding in step.
 * Construction maps the three views, registers the toolbar as a contained binding and schedules a
 * full rebind. Invalidation, pending checks, the lifecycle owner and execution are each passed on
 * to that toolbar binding.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import res.R;

public class ActivityLegalDisclosuresBinding extends WebContentBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes;

	private static final SparseIntArray sViewsWithIds;
	static {

		// Three view slots: the root at index 0 includes the toolbar layout at index 1, and the
		// web view is found by id at index 2.
		sIncludes = new ViewDataBinding.IncludedLayouts(3);
		sIncludes.setIncludes(0,
				new String[]{"toolbar_simple"},
				new int[]{1},
				new int[]{R.layout.toolbar_simple});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.webView, 2);
	}
	// views
	private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

	public ActivityLegalDisclosuresBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private ActivityLegalDisclosuresBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The single local field is the included toolbar binding, which onFieldChange watches as
		// field 0.
		super(bindingComponent, root, 1
				, (ThemedToolbarBinding3) bindings[1]
				, (com.zennetec.sdk.mam.ui.views.WebView) bindings[2]
			);
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		setContainedBinding(this.contentLayout);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x2L;
		}
		contentLayout.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (contentLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		// No variables are declared for this layout, so any id is reported as handled and the
		// value is dropped.
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.contentLayout.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeToolbar((ThemedToolbarBinding3) object, fieldId);
		}
		return false;
	}
	private boolean onChangeToolbar(ThemedToolbarBinding3 Toolbar, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		synchronized(this) {
			// Nothing is bound here; clearing the flags and running the toolbar's pending bindings
			// is the whole batch.
			mDirtyFlags = 0;
		}
		// batch finished
		androidx.databinding.ViewDataBinding.executeBindingsOn(contentLayout);
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): toolbar
		flag 1 (0x2L): null
	flag mapping end*/
}
