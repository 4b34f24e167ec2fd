package app.offline2;

import com.zennetec.sdk.offline.OutboxItem;
import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.general.Redirection;

import java.util.Date;
import java.util.List;

import offline.SyncStatus2;

/**
 * A write-back action queued while offline, one row of the OfflineWriteBackActions table. The
 * fields are the table's columns; app.offline.OfflineWriteBackDaoImpl reads and writes them
 * directly, converting the body, status, parameter values, redirection and document to text.
 */
public class OfflineWriteBackAction implements OutboxItem {
    public int id;
    public PostWriteBackActionBody postWriteBackActionBody;
    public String actionId;
    public Date writeBackCreatedOnDate;
    public SyncStatus2 syncStatus;
    public String syncMessage;
    public String actionName;
    public List<? extends ParamValue<?>> paramValueList;
    public Redirection redirection;
    public FullDocumentNetworkModel parameterMetaData;

    /**
     * A new, not yet stored action (id 0, so the database assigns one); the action id is the
     * body's.
     */
    public static OfflineWriteBackAction create(PostWriteBackActionBody postWriteBackActionBody,
            Date writeBackCreatedOnDate, SyncStatus2 syncStatus, String actionName,
            List<? extends ParamValue<?>> paramValueList, Redirection redirection,
            FullDocumentNetworkModel parameterMetaData) {
        OfflineWriteBackAction action = new OfflineWriteBackAction();
        action.postWriteBackActionBody = postWriteBackActionBody;
        action.actionId = postWriteBackActionBody != null ? postWriteBackActionBody.getActionId() : null;
        action.writeBackCreatedOnDate = writeBackCreatedOnDate;
        action.syncStatus = syncStatus;
        action.actionName = actionName;
        action.paramValueList = paramValueList;
        action.redirection = redirection;
        action.parameterMetaData = parameterMetaData;
        return action;
    }

    /**
     * The queued write-back body, which carries the submitted document and its parameter data.
     */
    public PostWriteBackActionBody getFullDocument() {
        return postWriteBackActionBody;
    }

    @Override
    public Id getId() {
        return new Id(OfflineWriteBackAction.class, id);
    }

    @Override
    public String getSysId() {
        return actionId;
    }

    @Override
    public String getLabel() {
        return actionName;
    }

    /** The server's message from the last failed sync, if any. */
    @Override
    public String getDescription() {
        return syncMessage;
    }

    @Override
    public PostWriteBackActionBody getBody() {
        return postWriteBackActionBody;
    }

    @Override
    public SyncStatus2 getStatus() {
        return syncStatus;
    }

    @Override
    public boolean isPending() {
        return syncStatus == SyncStatus2.NOT_SYNCED;
    }

    @Override
    public Date getCreatedAt() {
        return writeBackCreatedOnDate;
    }

    @Override
    public List<? extends ParamValue<?>> getParams() {
        return paramValueList;
    }

    /**
     * Saved from a parameter screen: the screen's document is stored with the action.
     */
    public boolean isParameterAction() {
        return parameterMetaData != null;
    }

    /**
     * Saved from a params form: the submitted parameter values are stored with the action.
     */
    public boolean isParamsAction() {
        return paramValueList != null && !paramValueList.isEmpty();
    }
}
