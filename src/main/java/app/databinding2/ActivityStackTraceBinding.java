/*
 * Binds a screen with an included toolbar and a text view, and exposes one variable, a LiveData of
 * theme colors, which is handed on to the toolbar binding. Setting the variable registers it as
 * observed field 0, so each change to its value marks the binding dirty and schedules
 * executeBindings. The included toolbar is field 1, and its own changes only rerun its pending
 * bindings. The lifecycle owner is forwarded to the toolbar so that LiveData observers on both
 * bindings use the same owner.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import res.R;
import app.state.ThemeColors;

public class ActivityStackTraceBinding extends TextLiveDataBinding  {

	private static final ViewDataBinding.IncludedLayouts sIncludes;

	private static final SparseIntArray sViewsWithIds;
	static {

		sIncludes = new ViewDataBinding.IncludedLayouts(3);
		sIncludes.setIncludes(0,
				new String[]{"toolbar_simple"},
				new int[]{1},
				new int[]{R.layout.toolbar_simple});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.contentText, 2);
	}
	// views
	private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

	public ActivityStackTraceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private ActivityStackTraceBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Two local fields: 0 is the page model LiveData and 1 is the included toolbar binding.
		super(bindingComponent, root, 2
				, (com.zennetec.sdk.mam.ui.views.TextView) bindings[2]
				, (ThemedToolbarBinding3) bindings[1]
			);
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		setContainedBinding(this.toolbar);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x4L;
		}
		toolbar.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (toolbar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// Any other id returns false so the caller can try elsewhere; a value that is not a
		// LiveData fails the cast with a ClassCastException.
		if (177 == variableId) {
			setPageModel((LiveData<ThemeColors>) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setPageModel(LiveData<ThemeColors> PageModel) {
		// Registering before storing starts observing the new LiveData with the current lifecycle
		// owner and drops the previous registration; null clears it.
		updateLiveDataRegistration(0, PageModel);
		this.pageModel = PageModel;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(177);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.toolbar.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangePageModel((LiveData<ThemeColors>) object, fieldId);
			case 1 :
				return onChangeToolbar((ThemedToolbarBinding3) object, fieldId);
		}
		return false;
	}
	private boolean onChangePageModel(LiveData<ThemeColors> PageModel, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeToolbar(ThemedToolbarBinding3 Toolbar, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		LiveData<ThemeColors> pageModel = this.pageModel;
		ThemeColors pageModelGetValue = null;

		// 0x5 is the page model bit plus the full-rebind bit. A toolbar-only change gives dirty
		// 0x2 & 0x5 = 0, so setData is skipped and only the toolbar's own pending bindings run
		// below.
		if ((dirtyFlags & 0x5L) != 0) {
					if (pageModel != null) {
						// read pageModel.getValue()
						pageModelGetValue = pageModel.getValue();
					}
		}
		// batch finished
		if ((dirtyFlags & 0x5L) != 0) {
			// The toolbar receives the LiveData itself, not its current value, so it can follow
			// later changes on its own.
			this.toolbar.setData(pageModel);
		}
		androidx.databinding.ViewDataBinding.executeBindingsOn(toolbar);
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): pageModel
		flag 1 (0x2L): toolbar
		flag 2 (0x4L): null
	flag mapping end*/
}
