/*
 * Holds one pending attachment and exposes it as an outbox item. Every field is set once by the
 * constructor, and only the row id, sync status and sync message can change afterwards. The outbox
 * methods map onto these fields: the entity key serves as sys id, the original file name as
 * description, and the stored date as creation time. An attachment has no parameter values.
 */
package app.offline2;

import com.zennetec.sdk.offline.OutboxItem;
import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.UrlModel;

import java.util.Date;
import java.util.List;

import offline.SyncStatus2;

/**
 * An attachment taken offline and waiting to be uploaded, one row of the PendingOfflineAttachment
 * table (OfflineDaoImpl reads and writes it); shown in the outbox beside the queued actions.
 */
public class Item implements OutboxItem {
    /**
     * Public and mutable, and also read by getId. With id 7, getId builds an Id from Item.class
     * and 7.
     */
    public int id;
    private final String offlineAttachmentEntityKey;
    private final UrlModel uploadUrlModel;
    private final Date date;
    private final String label;
    private final String originalFilename;
    /**
     * The sync status and message are the only row values that change after construction, through
     * their setters. They drive isPending and getStatus.
     */
    private SyncStatus2 syncStatus;
    private String syncMessage;

    public Item(int id, String offlineAttachmentEntityKey, UrlModel uploadUrlModel, Date date, String label,
                String originalFilename, SyncStatus2 syncStatus, String syncMessage) {
        this.id = id;
        this.offlineAttachmentEntityKey = offlineAttachmentEntityKey;
        this.uploadUrlModel = uploadUrlModel;
        this.date = date;
        this.label = label;
        this.originalFilename = originalFilename;
        this.syncStatus = syncStatus;
        this.syncMessage = syncMessage;
    }

    public String getOfflineAttachmentEntityKey() {
        return offlineAttachmentEntityKey;
    }

    public UrlModel getUploadUrlModel() {
        return uploadUrlModel;
    }

    public Date getDate() {
        return date;
    }

    public String getOriginalFilename() {
        return originalFilename;
    }

    public SyncStatus2 getSyncStatus() {
        return syncStatus;
    }

    public void setSyncStatus(SyncStatus2 syncStatus) {
        this.syncStatus = syncStatus;
    }

    public String getSyncMessage() {
        return syncMessage;
    }

    public void setSyncMessage(String syncMessage) {
        this.syncMessage = syncMessage;
    }

    @Override
    public Id getId() {
        // A new Id is built on each call from this class and the current row id, so it reflects
        // any later change to id.
        return new Id(Item.class, id);
    }

    @Override
    public String getSysId() {
        // The attachment's entity key doubles as the sys id the outbox uses.
        return offlineAttachmentEntityKey;
    }

    @Override
    public String getLabel() {
        return label;
    }

    /** The attachment's file name. */
    @Override
    public String getDescription() {
        return originalFilename;
    }

    /** An attachment has no write-back body of its own. */
    @Override
    public PostWriteBackActionBody getBody() {
        return null;
    }

    @Override
    public SyncStatus2 getStatus() {
        return syncStatus;
    }

    @Override
    public boolean isPending() {
        // True only for NOT_SYNCED. Any other status, including null, counts as not pending.
        return syncStatus == SyncStatus2.NOT_SYNCED;
    }

    @Override
    public Date getCreatedAt() {
        return date;
    }

    @Override
    public List<? extends ParamValue<?>> getParams() {
        // Returns null rather than an empty list, so callers of getParams must handle null.
        return null;
    }
}
