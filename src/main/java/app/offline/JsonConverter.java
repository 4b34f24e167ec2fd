/*
 * Turns offline write-back models into strings and longs for database columns, and back again,
 * using the Gson from the application component. OfflineWriteBackDaoImpl calls the write methods
 * when binding a row and the matching parse methods when reading it. Each pair must therefore stay
 * symmetric: text produced by writeRedirection must be readable by parseRedirection. Dates travel
 * as epoch milliseconds and SyncStatus2 values as constant names.
 */
package app.offline;

import core.AppManager;

import com.google.gson.Gson;
import com.zennetec.sdk.rest.bodies.PostWriteBackActionBody;
import com.zennetec.sdk.rest.models.application.report.documents.FullDocumentNetworkModel;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValue;
import com.zennetec.sdk.rest.models.application.report.params.values.ParamValueConverter;
import com.zennetec.sdk.rest.models.general.Redirection;
import com.zennetec.sdk.rest.models.general.UrlModel;

import java.util.Date;
import java.util.List;

import offline.SyncStatus2;

import org.json.JSONException;

public class JsonConverter {

    Gson gson;

    public JsonConverter() {
        // The Gson field is filled in by the application component.
        gson = AppManager.getInstance().getComponent().gson();
    }

    public FullDocumentNetworkModel parseFullDocument(String parameterMetaData) {
        return gson.fromJson(parameterMetaData, FullDocumentNetworkModel.class);
    }

    /**
     * A null timestamp throws NullPointerException when unboxed; 1000L gives a Date one second
     * after the epoch.
     */
    public Date toDate(Long timestamp) {
        return new Date(timestamp);
    }

    /**
     * The date must be non-null, since getTime is called on it directly.
     */
    public long fromDate(Date date) {
        return date.getTime();
    }

    /**
     * Uses ParamValueConverter with the same Gson instance; a JSONException is left for the caller
     * to handle.
     */
    public List<? extends ParamValue<?>> parseParamValues(String param) throws JSONException {
        return ParamValueConverter.paramValueListFromString(gson,param);
    }

    public Redirection parseRedirection(String param) {
        return gson.fromJson(param, Redirection.class);
    }
    
    public String writeFullDocument(FullDocumentNetworkModel f) {
        return gson.toJson(f);
    }

    public String writeParamValues(List<? extends ParamValue<?>> paramValueList) {
        return ParamValueConverter.stringFromParamValueList(gson,paramValueList);
    }

    public String writePostWriteBackAction(PostWriteBackActionBody p) {
        return gson.toJson(p);
    }

    public String writeRedirection(Redirection redirection) {
        return gson.toJson(redirection);
    }

    /**
     * A null status throws NullPointerException here, before any string is produced.
     */
    public String writeEnumName(SyncStatus2 e) {
        return e.name();
    }

    public String writeUrlModel(UrlModel resultItem) {
        return gson.toJson(resultItem);
    }

    /**
     * Relies on the stored constant name, so renaming a SyncStatus2 constant makes earlier rows
     * fail here with IllegalArgumentException; a null name throws NullPointerException.
     */
    public SyncStatus2 parseEnum(String name) {
        return SyncStatus2.valueOf(name);
    }

    public UrlModel parseUrlModel(String urlModel) {
        return gson.fromJson(urlModel, UrlModel.class);
    }
    public PostWriteBackActionBody parsePostWriteBackAction(String postWriteBackActionBodyString) {
        return gson.fromJson(postWriteBackActionBodyString, PostWriteBackActionBody.class);
    }
}
