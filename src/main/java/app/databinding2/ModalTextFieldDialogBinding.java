/*
 * Binds a dialog's text field and title to one plain config object. setEditModel stores it and
 * requests a rebind, and executeBindings copies its title, hint, default text and single-line
 * switch onto the views. Nothing is observed, so the views change only when the config is set
 * again or everything is invalidated.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.docviewer.TextParamDialog;

public class ModalTextFieldDialogBinding extends ActionEditBinding {

	private static final ViewDataBinding.IncludedLayouts sIncludes = null;

	private static final SparseIntArray sViewsWithIds;
	static {

		// With no includes and no id-only views, all three views are found by their tags in slots
		// 0 to 2.
		sViewsWithIds = null;
	}

	public ModalTextFieldDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	private ModalTextFieldDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// A local field count of 0 means no observables are registered, which is why onFieldChange
		// always returns false.
		super(bindingComponent, root, 0
				, (android.widget.LinearLayout) bindings[0]
				, (com.zennetec.mobilesky.ui.utils.ActionEditText) bindings[2]
				, (com.zennetec.sdk.mam.ui.views.TextView) bindings[1]
			);
		this.container.setTag(null);
		this.editText.setTag(null);
		this.titleView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x2L;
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
		// Only id 111 is accepted; any other id returns false, and a value that is not a config
		// throws ClassCastException at the cast.
		if (111 == variableId) {
			setEditModel((TextParamDialog.TextParamConfig) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setEditModel(TextParamDialog.TextParamConfig EditModel) {
		this.editModel = EditModel;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(111);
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
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		boolean editModelSingleLine = false;
		java.lang.String editModelTitle = null;
		java.lang.String editModelHint = null;
		java.lang.String editModelDefaultValue = null;
		TextParamDialog.TextParamConfig editModel = this.editModel;

		// 0x3 covers the editModel bit and the full-rebind bit. With a null editModel the views
		// get a null hint, null text, a null title and singleLine false.
		if ((dirtyFlags & 0x3L) != 0) {



					if (editModel != null) {
						// read editModel.singleLine
						editModelSingleLine = editModel.singleLine;
						// read editModel.title
						editModelTitle = editModel.title;
						// read editModel.hint
						editModelHint = editModel.hint;
						// read editModel.defaultValue
						editModelDefaultValue = editModel.defaultValue;
					}
		}
		// batch finished
		if ((dirtyFlags & 0x3L) != 0) {
			this.editText.setHint(editModelHint);
			// TextViewBindingAdapter.setText returns early when the text is unchanged, so
			// rebinding with the same default leaves the cursor alone; a different default
			// replaces whatever was typed.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, editModelDefaultValue);
			this.editText.setSingleLine(editModelSingleLine);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, editModelTitle);
		}
	}
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
		flag 0 (0x1L): editModel
		flag 1 (0x2L): null
	flag mapping end*/
}
