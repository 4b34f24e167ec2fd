/*
 * Drives a date/time picker dialog's text colours, divider backgrounds, row visibility, texts and
 * text styles from a ThemeColors and a DateTimeState. Setting either variable, or a change in one
 * of the model's observables, only sets a bit and requests a rebind. executeBindings then
 * snapshots the bits, re-reads only the affected values, re-registers the model's observables in
 * slots 0–5, and writes the results to the views. The header is never observed, so its colours
 * change only when setHeader is called again.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.picker.DateTimeDialogFragment;
import res.ViewIds;
import app.state.ThemeColors;
import util.ViewAdapters;

import com.zennetec.sdk.mam.ui.views.TextView;

/**
 * Binds a header ThemeColors for colours and a DateTimeState model for picker visibility and texts.
 * Bits 0–5 of mDirtyFlags track the model's six observables, bit 6 the header, bit 7 the model and
 * bit 8 a full rebind.
 */
public class DateTimePickerDialogBinding extends DetailBinding2  {

	private static final IncludedLayouts includedLayouts = null;
	private static final SparseIntArray viewIdMap = new SparseIntArray();
	static {
		// Only pickerContainer is located by id, at index 8. Indices 0–7 come from the layout's
		// bound views.
		viewIdMap.put(ViewIds.pickerContainer, 8);
	}
	/* flag mapping
		flag 0 (0x1L): model.timePickerVisibility
		flag 1 (0x2L): model.dateLabelVisibility
		flag 2 (0x4L): model.datePickerVisibility
		flag 3 (0x8L): model.timeText
		flag 4 (0x10L): model.timeLabelVisibility
		flag 5 (0x20L): model.dateText
		flag 6 (0x40L): header
		flag 7 (0x80L): model
		flag 8 (0x100L): null
	flag mapping end*/
	private  long mDirtyFlags = 0xffffffffffffffffL;

	public DateTimePickerDialogBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
	}
	private DateTimePickerDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Six observable slots. The one parent slot passed null receives no view from this layout.
		super(bindingComponent, root, 6
			, (TextView) bindings[7]
			, (TextView) bindings[6]
			, (LinearLayout) bindings[4]
			, (View) bindings[2]
			, (View) bindings[0]
			, (LinearLayout) bindings[8]
			, null
			, (LinearLayout) bindings[5]
			, (TextView) bindings[1]
			, (TextView) bindings[3]
			);
		this.titleView.setTag(null);
		this.subtitleView.setTag(null);
		this.overviewDetailRow.setTag(null);
		this.topDivider.setTag(null);
		this.bottomDivider.setTag(null);
		this.actionRow.setTag(null);
		this.statusText.setTag(null);
		this.hintText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// Bit 8 alone is enough for a full pass, since every mask below (0x140, 0x1bf and
				// the six per-field masks) includes 0x100.
				mDirtyFlags = 0x100L;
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
		// Id 177 carries the header and id 191 the model. Any other id returns false.
		if (177 == variableId) {
			setHeader((ThemeColors) variable);
		}
		else if (191 == variableId) {
			setModel((DateTimeDialogFragment.DateTimeState) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setHeader(ThemeColors Header) {
		// No listener is attached to the header. Bit 0x40 makes the next pass re-read all four
		// colours.
		this.header = Header;
		synchronized(this) {
			mDirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(177);
		super.requestRebind();
	}
	@Override
	public void setModel(DateTimeDialogFragment.DateTimeState Model) {
		// Bit 0x80 is in all six model masks. The next pass therefore re-reads every model
		// observable and moves slots 0–5 onto the new model's fields, or clears them when the
		// model is null.
		this.model = Model;
		synchronized(this) {
			mDirtyFlags |= 0x80L;
		}
		notifyPropertyChanged(191);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Slots 0–5 match the updateRegistration calls in executeBindings and the bits 0x1 to
		// 0x20.
		switch (localFieldId) {
			case 0 :
				return onChangeModelTimePickerVisibility((ObservableInt) object, fieldId);
			case 1 :
				return onChangeModelDateLabelVisibility((ObservableInt) object, fieldId);
			case 2 :
				return onChangeModelDatePickerVisibility((ObservableInt) object, fieldId);
			case 3 :
				return onChangeModelTimeText((ObservableField<String>) object, fieldId);
			case 4 :
				return onChangeModelTimeLabelVisibility((ObservableInt) object, fieldId);
			case 5 :
				return onChangeModelDateText((ObservableField<String>) object, fieldId);
		}
		return false;
	}
	private boolean onChangeModelTimePickerVisibility(ObservableInt ModelTimePickerVisibility, int fieldId) {
		// Field id 0 is a whole-value change; any other id is ignored and returns false.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeModelDateLabelVisibility(ObservableInt ModelDateLabelVisibility, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeModelDatePickerVisibility(ObservableInt ModelDatePickerVisibility, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeModelTimeText(ObservableField<String> ModelTimeText, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeModelTimeLabelVisibility(ObservableInt ModelTimeLabelVisibility, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeModelDateText(ObservableField<String> ModelDateText, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Snapshotting and clearing under the lock keeps changes that arrive during the pass
			// for the next one.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		ThemeColors header = this.header;
		DateTimeDialogFragment.DateTimeState model = this.model;
		int modelDatePickerVisibilityGet = 0;
		int modelDateLabelVisibilityGet = 0;
		String modelTimeTextGet = null;
		int headerBackgroundColor = 0;
		int headerTitleColor = 0;
		int headerTextColor = 0;
		int headerDividerColor = 0;
		int modelTimePickerVisibilityGet = 0;
		int modelTimeLabelVisibilityGet = 0;
		String modelDateTextGet = null;

		// With a null header, all four colours stay 0. Those zeros are still applied below, giving
		// fully transparent text and backgrounds.
		if ((dirtyFlags & 0x140L) != 0 && header != null) {
			headerBackgroundColor = header.getBackgroundColor();
			headerTitleColor = header.getTitleColor();
			headerTextColor = header.getTextColor();
			headerDividerColor = header.getDividerColor();
		}
		// 0x1bf is bits 0–5, 7 and 8, meaning any input that comes from the model.
		if ((dirtyFlags & 0x1bfL) != 0) {

			// Each block reacts to its own field's bit, the model bit or the full bit. For
			// example, a timeText change sets only 0x8, so only the 0x188 block runs and only
			// hintText's text is rewritten.
			if ((dirtyFlags & 0x181L) != 0) {
					ObservableInt modelTimePickerVisibility = null;
					if (model != null) {
						// read model.timePickerVisibility
						modelTimePickerVisibility = model.timePickerVisibility;
					}
					// Re-registering on every read keeps slot 0 attached to the current model's
					// field. A null model or field leaves the value 0, which is View.VISIBLE.
					updateRegistration(0, modelTimePickerVisibility);

					if (modelTimePickerVisibility != null) {
						// read model.timePickerVisibility.get()
						modelTimePickerVisibilityGet = modelTimePickerVisibility.get();
					}
			}
			if ((dirtyFlags & 0x182L) != 0) {
					ObservableInt modelDateLabelVisibility = null;
					if (model != null) {
						// read model.dateLabelVisibility
						modelDateLabelVisibility = model.dateLabelVisibility;
					}
					updateRegistration(1, modelDateLabelVisibility);

					if (modelDateLabelVisibility != null) {
						// read model.dateLabelVisibility.get()
						modelDateLabelVisibilityGet = modelDateLabelVisibility.get();
					}
			}
			if ((dirtyFlags & 0x184L) != 0) {
					ObservableInt modelDatePickerVisibility = null;
					if (model != null) {
						// read model.datePickerVisibility
						modelDatePickerVisibility = model.datePickerVisibility;
					}
					updateRegistration(2, modelDatePickerVisibility);

					if (modelDatePickerVisibility != null) {
						// read model.datePickerVisibility.get()
						modelDatePickerVisibilityGet = modelDatePickerVisibility.get();
					}
			}
			if ((dirtyFlags & 0x188L) != 0) {
					ObservableField<String> modelTimeText = null;
					if (model != null) {
						// read model.timeText
						modelTimeText = model.timeText;
					}
					updateRegistration(3, modelTimeText);

					// A null field sets the text to null.
					if (modelTimeText != null) {
						// read model.timeText.get()
						modelTimeTextGet = modelTimeText.get();
					}
			}
			if ((dirtyFlags & 0x190L) != 0) {
					ObservableInt modelTimeLabelVisibility = null;
					if (model != null) {
						// read model.timeLabelVisibility
						modelTimeLabelVisibility = model.timeLabelVisibility;
					}
					updateRegistration(4, modelTimeLabelVisibility);

					if (modelTimeLabelVisibility != null) {
						// read model.timeLabelVisibility.get()
						modelTimeLabelVisibilityGet = modelTimeLabelVisibility.get();
					}
			}
			if ((dirtyFlags & 0x1a0L) != 0) {
					ObservableField<String> modelDateText = null;
					if (model != null) {
						// read model.dateText
						modelDateText = model.dateText;
					}
					updateRegistration(5, modelDateText);

					if (modelDateText != null) {
						// read model.dateText.get()
						modelDateTextGet = modelDateText.get();
					}
			}
		}
		if ((dirtyFlags & 0x140L) != 0) {
				// Title and subtitle share the title colour, and status and hint share the text
				// colour. The top divider takes the divider colour and the bottom one the
				// background colour.
				this.titleView.setTextColor(headerTitleColor);
				this.subtitleView.setTextColor(headerTitleColor);
			ViewBindingAdapter.setBackground(this.topDivider, Converters.convertColorToDrawable(headerDividerColor));
			ViewBindingAdapter.setBackground((ConstraintLayout) this.bottomDivider, Converters.convertColorToDrawable(headerBackgroundColor));
				this.statusText.setTextColor(headerTextColor);
				this.hintText.setTextColor(headerTextColor);
		}
		if ((dirtyFlags & 0x184L) != 0) {
			// The model's ints are passed straight to setVisibility, so they must be View
			// visibility constants. datePickerVisibility drives overviewDetailRow and
			// timePickerVisibility drives actionRow.
			this.overviewDetailRow.setVisibility(modelDatePickerVisibilityGet);
		}
		if ((dirtyFlags & 0x181L) != 0) {
			this.actionRow.setVisibility(modelTimePickerVisibilityGet);
		}
		if ((dirtyFlags & 0x1a0L) != 0) {
			// statusText shows model.dateText and hintText shows model.timeText. The two
			// label-visibility ints go to ViewAdapters.setTextStyle, not to setVisibility.
			TextViewBindingAdapter.setText(this.statusText, modelDateTextGet);
		}
		if ((dirtyFlags & 0x182L) != 0) {
			ViewAdapters.setTextStyle(this.statusText, modelDateLabelVisibilityGet);
		}
		if ((dirtyFlags & 0x188L) != 0) {
			TextViewBindingAdapter.setText(this.hintText, modelTimeTextGet);
		}
		if ((dirtyFlags & 0x190L) != 0) {
			ViewAdapters.setTextStyle(this.hintText, modelTimeLabelVisibilityGet);
		}
	}
}
