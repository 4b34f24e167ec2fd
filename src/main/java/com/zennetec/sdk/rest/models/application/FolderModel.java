/*
 * Holds one folder of an application: its id, name, ordinal position and the reports inside it.
 */
package com.zennetec.sdk.rest.models.application;

import com.zennetec.sdk.rest.models.application.report.ReportModel;

import java.util.Collections;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FolderModel {

    @SerializedName("Id")
    private String id;
    @SerializedName("Name")
    private String name;
    @SerializedName("Ordinal")
    private int ordinal;
    @SerializedName("Reports")
    private List<ReportModel> reportNetworkModels;

    public FolderModel(final String id, final String name, final int ordinal, final List<ReportModel> reportNetworkModel) {
        this.id = id;
        this.name = name;
        this.ordinal = ordinal;
        this.reportNetworkModels = reportNetworkModel;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public int getOrdinal() {
        return this.ordinal;
    }

    public List<ReportModel> getReportModels() {
        // Each call sorts the stored list in place by ascending ordinal, the same order the
        // application applies to folders; ordinals 2, 0, 1 become 0, 1, 2, and callers already
        // holding the list see the new order.
        Collections.sort(reportNetworkModels, (reportModel1, reportModel2) -> reportModel1.getOrdinal() - reportModel2.getOrdinal());
        return this.reportNetworkModels;
    }
}
