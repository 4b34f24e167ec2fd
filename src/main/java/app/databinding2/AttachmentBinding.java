/*
 * Abstract data-binding base for an attachment row. It exposes the edit and delete icons, a title
 * text and a ConstraintLayout, and declares three bindable variables: the cell, the attachment and
 * the colors. A concrete binding implements their setters to store each value and refresh the
 * views.
 */
package app.databinding2;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.general.Attachment;
import com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell;

import app.state.ThemeColors;

/**
 * Base binding for an attachment cell. colors is a plain ThemeColors, so theme changes need another
 * setColors call.
 */
public abstract class AttachmentBinding extends ViewDataBinding {

    public final AppCompatImageView editView;
    public final ConstraintLayout root;
    public final AppCompatImageView deleteView;
    public final TextView title;

    @Bindable
    protected AttachmentCell attachmentCell;
    @Bindable
    protected Attachment attachment;
    @Bindable
    protected ThemeColors colors;

    /**
     * The View passed on to ViewDataBinding is the binding's root. The ConstraintLayout kept in
     * the public root field arrives separately as root2, so callers must keep the two apart.
     */
    protected AttachmentBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView editView, AppCompatImageView deleteView, ConstraintLayout root2, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.editView = editView;
        this.root = root2;
        this.deleteView = deleteView;
        this.title = title;
    }

    public abstract void setAttachmentCell(AttachmentCell attachmentCell);
    public abstract void setAttachment(Attachment attachment);
    public abstract void setColors(ThemeColors colors);
}
