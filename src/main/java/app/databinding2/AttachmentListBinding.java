/*
 * Abstract binding base holding the final views of an attachment list layout (root, progress,
 * list, spacer and empty label), assigned once in the constructor. It also holds two bindable
 * variables, a ThemeColors item and an AttachmentCell attachment. Subclasses implement setItem; no
 * setter for attachment is declared here.
 */
package app.databinding2;

import android.view.View;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.state.ThemeColors;

import com.zennetec.nowviews.ProgressView;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell;

public abstract class AttachmentListBinding extends ViewDataBinding {

	@Bindable protected ThemeColors item;
	public final ProgressView progress;
	@Bindable protected AttachmentCell attachment;
	public final ConstraintLayout root;
	public final RecyclerView list;
	public final Space spacer;
	public final TextView emptyLabel;

	protected AttachmentListBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root, ProgressView progress, RecyclerView list, Space spacer, TextView emptyLabel) {
		super(_bindingComponent, _root, _localFieldCount);
		this.root = root;
		this.progress = progress;
		this.list = list;
		this.spacer = spacer;
		this.emptyLabel = emptyLabel;
	}

	public abstract void setItem(ThemeColors item);
}
