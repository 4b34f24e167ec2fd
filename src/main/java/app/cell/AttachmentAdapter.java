/*
 * Feeds a RecyclerView with the attachments of one AttachmentCell, choosing a row holder per
 * attachment: images, videos, or any other file. The owner must call setCell before the list asks
 * for counts or rows, because every lookup indexes into that cell's attachment list. Each holder's
 * bind first applies the offline marker shared by all row layouts. It then tints a rounded
 * background with the theme accent, fills its layout and wires edit and delete taps that pack
 * field ids and attachment data into a Bundle for the outer action listener. Image rows also load
 * thumbnails through the offline image loader and switch labels and actions from its callbacks.
 */
package app.cell;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zennetec.mobilesky.ui.core.activity.PreviewMediaActivity;
import com.zennetec.mobilesky.ui.core.views.CornerOfflineCloudView;
import com.zennetec.mobilesky.ui.documents.templates.activitystream.AttachmentOptionsFragment;
import com.zennetec.mobilesky.utils.OfflineImageLoader;
import com.zennetec.sdk.auth.glide.EncryptedAttachmentException;
import com.zennetec.sdk.rest.models.general.Attachment;
import com.zennetec.sdk.rest.models.general.UrlModel;
import com.zennetec.sdk.rest.models.sgv.cells.AttachmentCell;
import com.zennetec.sdk.ui.views.ImageLoadView;

import app.databinding2.AttachmentItemBinding2;
import app.databinding2.AttachmentItemBinding3;
import app.databinding2.AttachmentItemBinding4;
import app.res.R2.ResourceIds2;
import app.res.R2.ResourceIdsExtra;
import app.res.R2.ViewIds;
import app.state.ThemeColors;

import javax.inject.Provider;

public class AttachmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements AttachmentOptionsFragment.AttachmentOptionListener {

    /**
     * Stays null until setCell is called, so getItemCount and getAttachment throw a
     * NullPointerException if the list queries the adapter before a cell is set.
     */
    private AttachmentCell cell;
    /**
     * Receives every edit and delete request from all three row types; the holders are inner
     * classes, so they reach this field and the two below directly.
     */
    private final CellsAdapter.ActionListener actionListener;
    /**
     * Queried on each bind rather than cached, so every bound row uses the theme colors current at
     * that moment.
     */
    private final Provider<ThemeColors> themeProvider;
    /**
     * Used only by image rows, which load their thumbnail from the attachment's download URL
     * through it.
     */
    private final OfflineImageLoader imageLoader;

    public AttachmentAdapter(CellsAdapter.ActionListener actionListener, Provider<ThemeColors> colorsProvider, OfflineImageLoader imageLoader) {
        this.actionListener = actionListener;
        themeProvider = colorsProvider;
        this.imageLoader = imageLoader;
    }

    /**
     * Positions index straight into the cell's attachment list, the same list whose size
     * getItemCount reports, so both always agree.
     */
    private Attachment getAttachment(int position) {
        return cell.getAttachments().get(position);
    }

    /**
     * Returns the text from the last dot onward, dot included: "report.final.pdf" gives ".pdf".
     * With no dot, lastIndexOf yields -1, substring throws and the result is the empty string; a
     * null name gives the empty string as well.
     */
    private String getFileExtension(String fileName) {
        try {
            return fileName.substring(fileName.lastIndexOf("."));
        } catch (StringIndexOutOfBoundsException | NullPointerException e) {
            return "";
        }
    }

    /**
     * Pairs with getFileExtension: "report.final.pdf" gives "report.final". With no dot,
     * substring(0, -1) throws and the name comes back unchanged; a null name comes back as null.
     */
    private String getNameWithoutExtension(String fileName) {
        try {
            return fileName.substring(0, fileName.lastIndexOf("."));
        } catch (StringIndexOutOfBoundsException | NullPointerException e) {
            return fileName;
        }
    }

    @Override
    public void onOptionSelected(int position) {
        // Do nothing
    }

    @Override
    public int getItemCount() {
        // Reads the list on each call, so after setCell the new size shows once the owner notifies
        // the adapter.
        return cell.getAttachments().size();
    }

    // View types: 7 for images, 11 for videos, 8 for any other file
    @Override
    public int getItemViewType(int position) {
        // Image is tested before video, so an attachment reporting both gets the image row, type
        // 7.
        if (getAttachment(position).isImage()) {
            return 7;
        } else if (getAttachment(position).isVideo()) {
            return 11;
        }
        return 8;
    }

    public AttachmentCell getCell() {
        return cell;
    }

    public void setCell(AttachmentCell cell) {
        this.cell = cell;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each cast relies on onCreateViewHolder mapping the same number to the same holder class;
        // a type outside 7, 11 and 8 binds nothing here.
        switch (getItemViewType(position)) {
            case 7:
                ((ImageAttachmentViewHolder) holder).bind(getAttachment(position), getCell());
                break;
            case 11:
                ((FileAttachmentViewHolder) holder).bind(getAttachment(position), getCell());
                break;
            case 8:
                ((DocumentAttachmentViewHolder) holder).bind(getAttachment(position), getCell());
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are inflated unattached because RecyclerView adds the view itself; a new view type
        // has to be added here and in onBindViewHolder together, or the cast there fails.
        switch (viewType) {
            case 7:
                return new ImageAttachmentViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        ResourceIds2.attachment_item_3, parent, false));
            case 11:
                return new FileAttachmentViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        ResourceIds2.attachment_item_4, parent, false));
            case 8:
                return new DocumentAttachmentViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        ResourceIds2.attachment_item_2, parent, false));
            default:
                throw new IllegalArgumentException("Unsupported view type");
        }
    }

    /**
     * Sent to the action listener alongside the cell's server action, so the listener can tell an
     * edit request from a delete request.
     */
    public enum AttachmentAction {
        EDIT_ATTACHMENT,
        DELETE_ATTACHMENT
    }

    /**
     * Generic over binding, attachment and cell types so each subclass gets a typed binding field;
     * the base handles only the offline marker.
     */
    public abstract static class BaseAttachmentViewHolder<B extends ViewDataBinding, C extends Attachment, D extends AttachmentCell>
            extends RecyclerView.ViewHolder {
        protected final B binding;
        private final CornerOfflineCloudView offlineCloudView;
        private final View offlineIndicator;

        BaseAttachmentViewHolder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
            // findViewById returns null when a row layout lacks these ids, and setOfflineState
            // then leaves the row untouched.
            offlineCloudView = binding.getRoot().findViewById(ViewIds.offline_cloud_view);
            offlineIndicator = binding.getRoot().findViewById(ViewIds.offline_indicator);
        }

        /**
         * Subclasses call this first, so the offline marker is set before their own content is
         * bound.
         */
        public void bind(C attachment, D attachmentCell) {
            setOfflineState(attachmentCell.isModifiedOffline());
        }

        /**
         * Clears the marker as well as setting it, so a recycled row does not keep the previous
         * cell's offline state; both views must exist for anything to change.
         */
        void setOfflineState(boolean isModifiedOffline) {
            if (offlineCloudView != null && offlineIndicator != null) {
                offlineCloudView.setVisibility(isModifiedOffline ? View.VISIBLE : View.GONE);
                if (isModifiedOffline) {
                    offlineIndicator.setBackgroundResource(ResourceIdsExtra.offline_drawable);
                } else {
                    offlineIndicator.setBackground(null);
                }
            }
        }
    }

    /**
     * Inner, not static, so it can use the adapter's listener, theme provider and image loader.
     */
    public class ImageAttachmentViewHolder extends
            BaseAttachmentViewHolder<AttachmentItemBinding3, Attachment, AttachmentCell> {

        ImageAttachmentViewHolder(AttachmentItemBinding3 binding) {
            super(binding);
        }

        /**
         * Sends the remove action with the id of the field holding the attachment id and the id
         * itself; cell.getRemove() must not be null.
         */
        private void onDeleteClick(Bundle bundle, AttachmentCell attachmentCell,
                                   Attachment attachment, View view) {
            bundle.putString("ATTACHMENT_FIELD_ID", attachmentCell.getRemove().getAttachmentIdFieldId());
            bundle.putString("ATTACHMENT_ID", attachment.getId());
            actionListener.onActionRequested(
                    attachmentCell.getRemove().action, AttachmentAction.DELETE_ATTACHMENT, bundle);
        }

        /**
         * Splits the file name for the edit request: "photo.jpg" becomes ATTACHMENT_NAME "photo"
         * and ATTACHMENT_EXTENSION ".jpg", sent with the field ids for the file name and the
         * attachment id.
         */
        private void onEditClick(Bundle bundle, Attachment attachment,
                                 AttachmentCell attachmentCell, View view) {
            bundle.putString("ATTACHMENT_NAME", getNameWithoutExtension(attachment.getFileName()));
            bundle.putString("FILE_NAME_FIELD_ID", attachmentCell.getEdit().getFileNameFieldId());
            bundle.putString("ATTACHMENT_FIELD_ID", attachmentCell.getEdit().getAttachmentIdFieldId());
            bundle.putString("ATTACHMENT_ID", attachment.getId());
            bundle.putString("ATTACHMENT_EXTENSION", getFileExtension(attachment.getFileName()));
            actionListener.onActionRequested(attachmentCell.getEdit().action,
                    AttachmentAction.EDIT_ATTACHMENT, bundle);
        }

        /**
         * Opens the image preview only when the download URL is not empty; otherwise the tap does
         * nothing.
         */
        private static void onPreviewClick(Attachment attachment, View v) {
            UrlModel urlModel = attachment.getDownloadUrl();
            if (!urlModel.isEmpty()) {
                PreviewMediaActivity.start(v.getContext(), urlModel,
                        PreviewMediaActivity.MediaType.IMAGE);
            }
        }

        /**
         * Hides the name and shows the size, and hides both actions whatever the computed
         * permissions are.
         */
        private void showEncryptedState() {
            binding.name.setVisibility(View.GONE);
            binding.size.setVisibility(View.VISIBLE);
            setActionVisibility(false, false);
        }

        /**
         * Differs from showLoading only in showing the name; both keep the size hidden and apply
         * the computed edit and delete flags.
         */
        private void showLoaded(boolean enableEdit, boolean enableDelete) {
            binding.name.setVisibility(View.VISIBLE);
            binding.size.setVisibility(View.GONE);
            setActionVisibility(enableEdit, enableDelete);
        }

        private void showLoading(boolean enableEdit, boolean enableDelete) {
            binding.name.setVisibility(View.GONE);
            binding.size.setVisibility(View.GONE);
            setActionVisibility(enableEdit, enableDelete);
        }

        private void setActionVisibility(boolean enableEdit, boolean enableDelete) {
            binding.badge.editView.setVisibility(enableEdit ? View.VISIBLE : View.GONE);
            binding.badge.deleteView.setVisibility(enableDelete ? View.VISIBLE : View.GONE);
        }

        @Override
        public void bind(Attachment attachment, AttachmentCell cell) {
            super.bind(attachment, cell);

            // getDrawable may return null, and the frame then keeps the background from its
            // layout; otherwise the drawable is tinted with the accent before it is set.
            Drawable background = ResourcesCompat.getDrawable(
                    binding.getRoot().getResources(), ResourceIdsExtra.round_background, null);
            if (background != null) {
                background.setTint(themeProvider.get().getAccentColor());
                binding.frame.setBackground(background);
            }
            // Bound variables feed the layout's own expressions and are reset on every bind
            // because the holder is reused for other attachments.
            binding.setTheme(themeProvider.get());
            binding.setAttachment(attachment);
            binding.setCell(cell);

            // One Bundle per bind, shared by both tap handlers; each handler writes its keys into
            // it before sending it.
            Bundle bundle = new Bundle();

            // The same default thumbnail serves as placeholder and error image, so a failed load
            // still shows a thumbnail.
            binding.image.setPlaceholder(ResourceIdsExtra.default_thumbnail);
            binding.image.setErrorDrawable(ResourceIdsExtra.default_thumbnail);
            binding.image.setTransformation(ImageLoadView.ImageTransformation.CENTER_CROP);
            binding.image.setScaleType(ImageView.ScaleType.CENTER);
            binding.badge.deleteView.setOnClickListener(
                    view -> onDeleteClick(bundle, cell, attachment, view));
            binding.badge.editView.setOnClickListener(
                    view -> onEditClick(bundle, attachment, cell, view));

            binding.image.setOnClickListener(view -> onPreviewClick(attachment, view));

            // Each action needs the attachment's permission, a non-null server action on the cell
            // and an unencrypted attachment; allowEdit true with a null edit action still hides
            // the edit button.
            boolean enableEdit = attachment.isAllowEdit() && cell.getEdit().action != null && !attachment.isEncrypted();
            boolean enableDelete = attachment.isAllowRemove() && cell.getRemove().action != null && !attachment.isEncrypted();

            // The callbacks set labels and actions once loading ends; an encryption error
            // overrides the flags computed above and hides both actions.
            binding.image.setLoadListener(
                    new ImageLoadView.LoadListener() {
                        @Override
                        public void onError(Exception exception) {
                            if (exception instanceof EncryptedAttachmentException) {
                                showEncryptedState();
                            } else {
                                showLoaded(enableEdit, enableDelete);
                            }
                        }

                        @Override
                        public void onComplete() {
                            showLoading(enableEdit, enableDelete);
                        }
                    });
            // Loading starts only once this row's load listener is set, so a result that arrives
            // at once, from the cache, still reaches it.
            imageLoader.loadImage(binding.image, attachment.getDownloadUrl());
        }
    }

    /**
     * Row for video attachments: a preview view renders from the attachment's data, and the
     * cellView toolbar carries the edit and delete buttons.
     */
    public class FileAttachmentViewHolder extends
            BaseAttachmentViewHolder<AttachmentItemBinding4, Attachment, AttachmentCell> {

        FileAttachmentViewHolder(AttachmentItemBinding4 binding) {
            super(binding);
        }

        private void onDeleteClick(Bundle bundle, AttachmentCell attachmentCell,
                                   Attachment attachment, View view) {
            bundle.putString("ATTACHMENT_FIELD_ID", attachmentCell.getRemove().getAttachmentIdFieldId());
            bundle.putString("ATTACHMENT_ID", attachment.getId());
            actionListener.onActionRequested(attachmentCell.getRemove().action,
                    AttachmentAction.DELETE_ATTACHMENT, bundle);
        }

        private void onEditClick(Bundle bundle, Attachment attachment,
                                 AttachmentCell attachmentCell, View view) {
            bundle.putString("ATTACHMENT_NAME", getNameWithoutExtension(attachment.getFileName()));
            bundle.putString("FILE_NAME_FIELD_ID", attachmentCell.getEdit().getFileNameFieldId());
            bundle.putString("ATTACHMENT_FIELD_ID", attachmentCell.getEdit().getAttachmentIdFieldId());
            bundle.putString("ATTACHMENT_ID", attachment.getId());
            bundle.putString("ATTACHMENT_EXTENSION", getFileExtension(attachment.getFileName()));
            actionListener.onActionRequested(attachmentCell.getEdit().action,
                    AttachmentAction.EDIT_ATTACHMENT, bundle);
        }

        @Override
        public void bind(Attachment attachment, AttachmentCell cell) {
            super.bind(attachment, cell);

            Drawable background = ResourcesCompat.getDrawable(
                    binding.getRoot().getResources(), ResourceIdsExtra.round_background, null);
            if (background != null) {
                background.setTint(themeProvider.get().getAccentColor());
                binding.rootLayout.setBackground(background);
            }
            binding.setTheme(themeProvider.get());
            binding.setAttachment(attachment);
            binding.setAttachmentCell(cell);
            binding.videoPreview.bind(attachment.getDownloadUrl(), attachment.getFileSize(), attachment.getContentType(), attachment.getFileName(), themeProvider.get());

            Bundle bundle = new Bundle();
            // Both tap handlers share this bind's Bundle, as in the other rows.
            binding.cellView.deleteView.setOnClickListener(
                    view -> onDeleteClick(bundle, cell, attachment, view));
            binding.cellView.editView.setOnClickListener(view -> onEditClick(bundle, attachment, cell, view));
        }
    }

    /**
     * Row for attachments that are neither images nor videos; its download view shows the file and
     * reports encryption through a callback.
     */
    public class DocumentAttachmentViewHolder extends
            BaseAttachmentViewHolder<AttachmentItemBinding2, Attachment, AttachmentCell> {

        DocumentAttachmentViewHolder(AttachmentItemBinding2 binding) {
            super(binding);
        }

        /**
         * Only encryption failures change the row; any other exception is ignored here.
         */
        private void onLoadError(Attachment attachment, Exception exception) {
            if (exception instanceof EncryptedAttachmentException) {
                markEncrypted(attachment);
            }
        }

        private void onDeleteClick(Bundle bundle, AttachmentCell attachmentCell,
                                   Attachment attachment, View v) {
            bundle.putString("ATTACHMENT_FIELD_ID", attachmentCell.getRemove().getAttachmentIdFieldId());
            bundle.putString("ATTACHMENT_ID", attachment.getId());
            actionListener.onActionRequested(attachmentCell.getRemove().action,
                    AttachmentAction.DELETE_ATTACHMENT, bundle);
        }

        private void onEditClick(Bundle bundle, Attachment attachment,
                                 AttachmentCell attachmentCell, View view) {
            bundle.putString("ATTACHMENT_NAME", getNameWithoutExtension(attachment.getFileName()));
            bundle.putString("FILE_NAME_FIELD_ID", attachmentCell.getEdit().getFileNameFieldId());
            bundle.putString("ATTACHMENT_FIELD_ID", attachmentCell.getEdit().getAttachmentIdFieldId());
            bundle.putString("ATTACHMENT_ID", attachment.getId());
            bundle.putString("ATTACHMENT_EXTENSION", getFileExtension(attachment.getFileName()));
            actionListener.onActionRequested(attachmentCell.getEdit().action,
                    AttachmentAction.EDIT_ATTACHMENT, bundle);
        }

        /**
         * Sets the flag on the Attachment object itself, so it outlives this row and is seen by
         * any later reader of isEncrypted on that object; it also hides both toolbar actions.
         */
        private void markEncrypted(Attachment attachment) {
            attachment.setEncrypted(true);
            binding.toolbar.editView.setVisibility(View.GONE);
            binding.toolbar.deleteView.setVisibility(View.GONE);
        }

        @Override
        public void bind(Attachment attachment, AttachmentCell cell) {
            super.bind(attachment, cell);

            // Add accent background
            Drawable background = ResourcesCompat.getDrawable(
                    binding.getRoot().getResources(), ResourceIdsExtra.round_background, null);
            if (background != null) {
                background.setTint(themeProvider.get().getAccentColor());
                binding.frame.setBackground(background);
            }
            binding.setTheme(themeProvider.get());
            // Registered before downloadView.bind, so the callback is already in place when the
            // download view starts its work.
            binding.downloadView.setOnEncryptedFileListener(
                    exception -> onLoadError(attachment, exception));
            binding.setAttachment(attachment);
            binding.setAttachmentCell(cell);
            Bundle bundle = new Bundle();
            binding.toolbar.deleteView.setOnClickListener(
                    v -> onDeleteClick(bundle, cell, attachment, v));
            binding.toolbar.editView.setOnClickListener(
                    view -> onEditClick(bundle, attachment, cell, view));

            binding.downloadView.bind(attachment.getDownloadUrl(),
                    attachment.getFileName(), attachment.getFileSize(),
                    attachment.getContentType(), themeProvider.get());
        }
    }
}
