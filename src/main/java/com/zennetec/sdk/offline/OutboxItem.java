/*
 * Common interface for an entry in the offline outbox, so that write-back actions and pending
 * attachment items can be listed, sorted by creation date and acted on together. Id pairs the
 * concrete class with a numeric id, which tells callers which store owns the entry.
 */
package com.zennetec.sdk.offline;

import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;

import java.util.Date;
import java.util.List;

import offline.SyncStatus2;

import org.parceler.Parcel;

public interface OutboxItem {

    Id getId();

    String getSysId();

    String getLabel();

    String getDescription();

    PostWriteBackActionBody getBody();

    SyncStatus2 getStatus();

    boolean isPending();

    Date getCreatedAt();

    List<? extends ParamValue<?>> getParams();

    @Parcel
    class Id {
        public Class<?> type;
        public int id;

        /**
         * The no-argument constructor is the one OutboxItem$Id$$Parcelable.read uses before it
         * fills the fields.
         */
        public Id() {}

        public Id(Class<?> type, int id) {
            this.type = type;
            this.id = id;
        }
    }
}
