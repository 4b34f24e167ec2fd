/*
 * Binds one attachment row: the title shows the attachment's file name, and the edit and delete
 * icons show only when the attachment allows that operation, the attachment cell supplies an
 * action for it, and the attachment is not encrypted. Each setter stores its value, sets one bit
 * in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock, derives extra bits for its intermediate booleans, and updates only the views whose inputs
 * changed. Theme colors tint the two icons and color the title.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.state.ThemeColors;
import app.util.ViewUtils;
import com.zennetec.sdk.mam.ui.views.TextView;
import com.zennetec.sdk.rest.models.application.report.documents.templates.action.ActionModel;
import com.zennetec.sdk.rest.models.general.Attachment;
import com.zennetec.sdk.rest.models.general.Edit;
import com.zennetec.sdk.rest.models.general.Remove;
import com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell;

public class AttachmentBinding2 extends AttachmentBinding {

    /**
     * With no included layouts and no views looked up by ID, mapBindings fills all four slots from
     * the views' binding tags.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public AttachmentBinding2(DataBindingComponent bindingComponent, View root) {
        // Slot 0 holds the ConstraintLayout and slot 1 the title TextView. Slots 2 and 3 hold the
        // two icons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AttachmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is zero, so none of the variables is observed and onFieldChange
        // never has a registration to report.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
        );
        // Clears the tags that were used to find the views. setRootTag then ties the root view to
        // this binding.
        this.deleteView.setTag(null);
        this.editView.setTag(null);
        this.root.setTag(null);
        this.title.setTag(null);
        this.setRootTag(root);
        // rebind dirty flag
        invalidateAll();
    }

    /**
     * Reads mDirtyFlags under the same lock the setters use. It stays true until executeBindings
     * clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets only bit 0x8, which the 0x9, 0xa and 0xe masks in executeBindings all include, so one
     * pass recomputes colors, title and both icons.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Routes a value by its integer ID to the matching setter. Any other ID returns false so the
     * caller knows this layout does not declare it, and a value of the wrong type fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (177 == variableId) {
            setColors((ThemeColors) variable);
        } else if (12 == variableId) {
            setAttachment((Attachment) variable);
        } else if (11 == variableId) {
            setAttachmentCell((AttachmentCell) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x1 reaches only the tint and title-color branch of executeBindings, through the 0x9
     * mask.
     */
    @Override
    public void setColors(ThemeColors Colors) {
        this.colors = Colors;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    /**
     * Bit 0x2 reaches the file name (0xa mask) and the whole visibility chain (0xe mask).
     */
    @Override
    public void setAttachment(Attachment Attachment) {
        this.attachment = Attachment;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    /**
     * Bit 0x4 is inside 0xe but not 0xa, so a new cell can change icon visibility without
     * resetting the title text.
     */
    @Override
    public void setAttachmentCell(AttachmentCell AttachmentCell) {
        this.attachmentCell = AttachmentCell;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Always false, because no observable field was registered, so no observed change can mark
     * this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * On the local copy of the flags it derives these bits: 0x40/0x80 for allowEdit false/true,
     * 0x10/0x20 for allowRemove false/true, 256/512 for no remove action or one, and 1024/2048 for
     * no edit action or one. Later masks such as 0xa0 and 0xa00 test these bits to skip lookups
     * whose outcome is already known to be false.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing in one locked step means a setter running during this pass marks
        // its change for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ThemeColors colors = this.colors;
        Attachment attachment = this.attachment;
        AttachmentCell attachmentCell = this.attachmentCell;
        boolean visible = false;
        int textColor;
        int editIconColor;
        int removeIconColor;
        // Colors are read on a colors change or a full pass. When colors is null, all three stay 0
        // and are still applied below under the same 0x9 mask.
        if ((dirtyFlags & 0x9L) != 0L && colors != null) {
            textColor = colors.getPrimaryTextColor();
            editIconColor = colors.getEditIconColor();
            removeIconColor = colors.getRemoveIconColor();
        } else {
            removeIconColor = 0;
            textColor = 0;
            editIconColor = 0;
        }
        // 0xe covers an attachment change, a cell change or a full pass, the three causes that can
        // change icon visibility.
        long attachmentFlags = dirtyFlags & 0xeL;
        ActionModel noAction = null;
        boolean allowEdit;
        boolean allowRemove;
        String attachmentGetFileName;
        if (attachmentFlags != 0L) {
            // The file name is needed only when the attachment itself changed or on a full pass
            // (0xa), because the cell does not affect the title.
            attachmentGetFileName = (dirtyFlags & 0xaL) != 0L && attachment != null ? attachment.getFileName() : null;
            if (attachment != null) {
                allowEdit = attachment.isAllowEdit();
                allowRemove = attachment.isAllowRemove();
            } else {
                allowEdit = false;
                allowRemove = false;
            }
            // Records each allow flag as a bit so that only an allowed operation goes on to look
            // up its action in the cell.
            if (attachmentFlags != 0L) {
                if (allowEdit) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                if (allowRemove) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            allowEdit = false;
            allowRemove = false;
            attachmentGetFileName = null;
        }
        // the cell must offer an action for each allowed operation
        int hasRemoveAction;
        int hasEditAction;
        // 0xa0 is set only when at least one operation is allowed. Otherwise neither action is
        // looked up and both stay 0.
        if ((dirtyFlags & 0xa0L) != 0L) {
            if ((dirtyFlags & 0x20L) != 0L) {
                Remove remove;
                if (attachmentCell != null) {
                    remove = attachmentCell.getRemove();
                } else {
                    remove = null;
                }
                // An action counts as present only when the cell, its Remove object and that
                // object's action are all non-null.
                if ((remove != null ? remove.getAction() : null) != null) {
                    hasRemoveAction = 1;
                } else {
                    hasRemoveAction = 0;
                }
            } else {
                hasRemoveAction = 0;
            }
            if ((dirtyFlags & 0x80L) != 0L) {
                Edit edit;
                if (attachmentCell != null) {
                    edit = attachmentCell.getEdit();
                } else {
                    edit = null;
                }
                // noAction is always null, so a missing Edit object reads the same as an Edit
                // without an action.
                if ((edit != null ? edit.getAction() : noAction) != null) {
                    hasEditAction = 1;
                } else {
                    hasEditAction = 0;
                }
            } else {
                hasEditAction = 0;
            }
        } else {
            hasEditAction = 0;
            hasRemoveAction = 0;
        }
        long actionFlags = dirtyFlags & 0xeL;
        if (actionFlags != 0L) {
            // Re-applies the allow flags so that an action the cell offers still counts as absent
            // when the attachment forbids it. The result is then recorded as 256/512 and
            // 1024/2048.
            if (!allowRemove) {
                hasRemoveAction = 0;
            }
            if (!allowEdit) {
                hasEditAction = 0;
            }
            if (actionFlags != 0L) {
                dirtyFlags |= hasRemoveAction != 0 ? 512L : 256L;
            }
            if ((dirtyFlags & 0xeL) != 0L) {
                dirtyFlags |= hasEditAction != 0 ? 2048L : 1024L;
            }
        } else {
            hasEditAction = 0;
            hasRemoveAction = 0;
        }
        // encrypted attachments can be neither edited nor removed
        boolean notEncrypted;
        // The encryption flag is read only when some action is present (bit 512 or 2048).
        // Otherwise notEncrypted stays false, and both icons would be hidden anyway.
        if ((dirtyFlags & 0xa00L) != 0L) {
            notEncrypted = !(attachment != null ? attachment.isEncrypted() : false);
        } else {
            notEncrypted = false;
        }
        long bindFlags = 0xeL & dirtyFlags;
        boolean editVisible;
        if (bindFlags != 0L) {
            // visible first holds the edit result and is then overwritten with the remove result,
            // so editVisible is copied out before the swap. Example: allowEdit true, allowRemove
            // false, an edit action in the cell and no encryption give 0x80 and 0x10,
            // hasEditAction 1 and hasRemoveAction 0, so editView shows and deleteView hides.
            boolean removeVisible = hasRemoveAction != 0 ? notEncrypted : false;
            if (hasEditAction != 0) {
                visible = notEncrypted;
            }
            editVisible = visible;
            visible = removeVisible;
        } else {
            editVisible = false;
        }
        if (bindFlags != 0L) {
            ViewUtils.setVisible(this.deleteView, visible);
            ViewUtils.setVisible(this.editView, editVisible);
        }
        if ((dirtyFlags & 0x9L) != 0L) {
            // setImageTintList exists from API 21. Below that the icons keep their own color,
            // while the title still gets its text color.
            if (getBuildSdkInt() >= 21) {
                this.deleteView.setImageTintList(Converters.convertColorToColorStateList(removeIconColor));
                this.editView.setImageTintList(Converters.convertColorToColorStateList(editIconColor));
            }
            this.title.setTextColor(textColor);
        }
        // When attachment is null, the title is set from a null name.
        if ((dirtyFlags & 0xaL) != 0L) {
            TextViewBindingAdapter.setText(this.title, attachmentGetFileName);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
