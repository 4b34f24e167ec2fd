/*
 * Wraps several write-back action bodies under "SubmitActionRequests" so they can be sent in one
 * request.
 */
package com.zennetec.sdk.rest.bodies;

import java.util.List;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public class PostOfflineWriteBackActionsBody {

    @SerializedName("SubmitActionRequests")
    private List<PostWriteBackActionBody> postWriteBackActionBodyList;

    public PostOfflineWriteBackActionsBody(List<PostWriteBackActionBody> writeBackActionBodyList) {
        // The list reference is stored as given, so later changes to the caller's list show up in
        // this body.
        this.postWriteBackActionBodyList = writeBackActionBodyList;
    }

    public List<PostWriteBackActionBody> getPostWriteBackActionBodyList() {
        return postWriteBackActionBodyList;
    }
}
