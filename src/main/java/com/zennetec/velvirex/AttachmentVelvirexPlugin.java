/*
 * Handles the page's file attach and view actions, handing native work to an
 * AttachmentVelvirexCallback and sending upload results back as JavaScript callbacks. addFile and
 * addFiles clear earlier results, store the incoming message as the one pending request and ask
 * the callback to pick files. Each activity result carrying REQUEST_CODE adds a parsed attachment
 * or a server error to the shared attachments and errorsArray. A task run two seconds later
 * decides whether the pending request is done, sends either one result or the whole batch through
 * the bridge, and resets that state. viewFile passes an attachment's sysId to the callback.
 */
package com.zennetec.velvirex;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashSet;
import java.util.Map;

import logging.Logger;

public class AttachmentVelvirexPlugin extends VelvirexPlugin {

    public static final String SERVER_RESPONSE = "SERVER_RESPONSE";
    public static final String TOTAL_FILES_COUNT = "TOTAL_FILES_COUNT";
    public static final int REQUEST_CODE = 9583;

    /**
     * The pending request, set by handleAddFile and reset to null once its reply is sent; while
     * null, delayed tasks send nothing.
     */
    VelvirexMessage velvirexMessage;
    private JsonArray errorsArray = new JsonArray();
    private Gson gson;
    /**
     * As a HashSet, equal JSON results are kept once and their order is not the order they arrived
     * in.
     */
    private HashSet<JsonElement> attachments = new HashSet<>();
    private AttachmentVelvirexCallback attachmentVelvirexCallback;

    public AttachmentVelvirexPlugin(Gson gson, AttachmentVelvirexCallback attachmentVelvirexCallback) {
        this.gson = gson;
        this.attachmentVelvirexCallback = attachmentVelvirexCallback;
    }

    @Override
    public String getIdentifier() {
        return "com.zennetec.velvirex.attachments";
    }

    @Override
    protected String[] getActions() {
        return new String[]{"addFile", "addFiles", "viewFile"};
    }

    @Override
    protected String[] getPreLoginActions() {
        return new String[]{};
    }

    @Override
    boolean handleMessage(String action, VelvirexMessage velvirexMessage, VelvirexBridge velvirexBridge) {
        JsonElement velvirexOptions = velvirexMessage.getOptions();
        if (velvirexOptions == null) {
            return false;
        }
        // addFile and addFiles fall through to return false after handling; only viewFile reports
        // its own outcome.
        switch (action) {
            case "addFile":
            case "addFiles":
                clearAttachments();
                handleAddFile(velvirexMessage, action);
                break;
            case "viewFile":
                return handleViewFile(velvirexMessage);
        }
        return false;
    }

    @Override
    protected boolean handleOnActivityResult(int requestCode, int resultCode, Intent data, final VelvirexBridge velvirexBridge) {
        if (requestCode != REQUEST_CODE) {
            return false;
        }

        // A cancelled result counts as an error only when it carries a non-empty server response;
        // otherwise the result is not claimed at all.
        if (resultCode == Activity.RESULT_CANCELED) {
            String serverResponse = data.getStringExtra(SERVER_RESPONSE);

            if (serverResponse == null || serverResponse.isEmpty()) {
                return false;
            }
            errorsArray.add(serverResponse);
        }

        // The response is read again for every result code, so a cancelled response that parses as
        // JSON with a "result" field also lands in attachments.
        final String serverResponse = data.getStringExtra(SERVER_RESPONSE);
        JsonElement attachment = formatResults(serverResponse);
        if (attachment != null) {
            attachments.add(attachment);
        }

        // Results are reported after a short delay so that further uploads can be collected
        new Handler().postDelayed(() -> {
            int totalFilesCount = data.getIntExtra(TOTAL_FILES_COUNT, 0);
            boolean isMultipleSelection = velvirexMessage != null && velvirexMessage.getAction().contains("addFiles");
            // Counts finished files, errors included. For example, with 3 files picked, 2 parsed
            // attachments and 1 error give 3 and the batch is sent.
            int totalAttachments = attachments.size() + errorsArray.size();

            if (velvirexMessage != null) {
                // A multi-file request is sent once all files are in, any error arrived, or its
                // options ask for single selection; otherwise nothing happens and a later result's
                // task checks again.
                if (isMultipleSelection && (totalAttachments == totalFilesCount || errorsArray.size() > 0 || getIsSingleSelection(velvirexMessage))) {
                    velvirexBridge.executeCallbackScript(velvirexMessage, formatAttachments(attachments));
                    clearAttachments();
                    velvirexMessage = null;
                } else if (!isMultipleSelection) {
                    // A single-file request replies with this one result, not with the collected
                    // set.
                    velvirexBridge.executeCallbackScript(velvirexMessage, formatResults(serverResponse));
                    clearAttachments();
                    velvirexMessage = null;
                }
            }
        },2000);
        return true;
    }

    private void clearAttachments() {
        // errorsArray is replaced with a new array, while attachments is emptied in place.
        errorsArray = new JsonArray();
        attachments.clear();
    }

    private JsonElement formatAttachments(HashSet<JsonElement> attachments) {
        JsonObject payload = new JsonObject();
        try {
            // The set is turned into text and parsed back as a JSON array; since each JsonElement
            // prints as JSON, the set's text "[a, b]" is a valid array.
            JsonArray attachmentsArray = gson.fromJson(attachments.toString(), JsonArray.class);
            if (attachmentsArray.size() > 0) {
                payload.add("attachments", attachmentsArray);
            }
            // "errors" is always present, even when empty, while "attachments" is only added when
            // non-empty; a parse failure is logged and the payload sent as far as it was built.
            payload.add("errors", errorsArray);
        } catch (Exception e) {
            Logger.error("formatAttachments exception");
        }

        return payload;
    }

    public interface AttachmentVelvirexCallback {
        void addFile(String tableName, String sysId, String encryptionContext, boolean multipleSelection, String hideSelectionFlags);

        void viewFile(String sysId);

        void onError(Throwable error);
    }

    private static class AttachmentUploadMessage {
        Map<String, String> params;
        boolean isSingleSelection = false;
        String hiddenAttachmentSources = null;
        String apiPath;
        String uploadParamName;
    }

    private void handleAddFile(VelvirexMessage velvirexMessage, String action) {
        JsonObject message = gson.fromJson(velvirexMessage.getOptions(), JsonObject.class);
        AttachmentUploadMessage uploadMessage = gson.fromJson(message, AttachmentUploadMessage.class);

        // Both table and sys_id keys are required; without them no request is stored and the
        // callback is not called.
        if (!uploadMessage.params.containsKey("sysparm_table") || !uploadMessage.params.containsKey("sysparm_sys_id")) {
            return;
        }
        String tableName = uploadMessage.params.get("sysparm_table");
        String sysParmId = uploadMessage.params.get("sysparm_sys_id");
        String encryptionContext = uploadMessage.params.get("sysparm_encryption_context");
        String hideSelectionFlags = uploadMessage.hiddenAttachmentSources;
        // For addFile the flag is always true; for addFiles it comes from the options and stays
        // false when absent.
        boolean isSingleSelection = action.equals("addFiles") ? uploadMessage.isSingleSelection : true;

        this.velvirexMessage = velvirexMessage;
        attachmentVelvirexCallback.addFile(tableName, sysParmId, encryptionContext, isSingleSelection, hideSelectionFlags);
    }

    private boolean handleViewFile(VelvirexMessage velvirexMessage) {
        if (attachmentVelvirexCallback == null) {
            return false;
        }

        JsonObject message = gson.fromJson(velvirexMessage.getOptions(), JsonObject.class);
        JsonObject attachmentJson = message.getAsJsonObject("attachment");
        // With no "attachment" object the call still returns true without calling the callback.
        if (attachmentJson != null) {
            NOWAttachment nowAttachment = gson.fromJson(attachmentJson, NOWAttachment.class);
            if (nowAttachment == null || nowAttachment.getSysId() == null) {
                attachmentVelvirexCallback.onError(new Exception("Attachment sysId cannot be null"));
                return false;
            }
            attachmentVelvirexCallback.viewFile(nowAttachment.getSysId());
        }
        return true;
    }


    private JsonElement addExtraFields(JsonElement result) {
        if (result == null || !result.isJsonObject()) {
            return result;
        }

        // The "ext" field is added to the parsed object itself; with no string file_name it is
        // added as JSON null.
        JsonObject obj = result.getAsJsonObject();
        JsonElement fileNameJson = obj.get("file_name");
        String extension = null;

        if (fileNameJson != null && fileNameJson.isJsonPrimitive()) {
            extension = getExtensionFromFilename(fileNameJson.getAsJsonPrimitive().getAsString());
        }

        obj.addProperty("ext", extension);
        return obj;
    }

    private String getExtensionFromFilename(String file_name) {
        String extension = null;
        if (file_name == null || file_name.isEmpty()) {
            return null;
        }
        int index = file_name.lastIndexOf('.');
        // "report.pdf" gives "pdf" and "a.tar.gz" gives "gz"; "README" and a trailing dot as in
        // "file." give null, while ".env" gives "env".
        if (index >= 0 && index < file_name.length() - 1) {
            extension = file_name.substring(index + 1);
        }
        return extension;
    }

    private boolean getIsSingleSelection(VelvirexMessage velvirexMessage) {
        // The options are parsed again on each call, so the value follows the message passed in,
        // not a cached copy.
        JsonObject message = gson.fromJson(velvirexMessage.getOptions(), JsonObject.class);
        AttachmentUploadMessage uploadMessage = gson.fromJson(message, AttachmentUploadMessage.class);
        return uploadMessage.isSingleSelection;
    }

    private JsonElement formatResults(String serverResponse) {
        if (serverResponse == null || serverResponse.isEmpty()) {
            return null;
        }
        JsonElement attachmentJsonElement = null;
        try {
            // Returns the "result" member with its extension added; a non-object or unparsable
            // response is logged and yields null, as does a missing "result".
            JsonObject attachmentsJson = gson.fromJson(serverResponse, JsonObject.class);
            attachmentJsonElement = attachmentsJson.get("result");
            attachmentJsonElement = addExtraFields(attachmentJsonElement);
        } catch (Exception e) {
            Logger.error("formatResults exception");
        }
        return attachmentJsonElement;
    }
}
