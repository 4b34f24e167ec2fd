/*
 * Holds one shared static remark whose edition defaults to "android" and whose string form is the
 * JSON encoding of the object.
 */
package com.talreren.license.bean;

import app.json.JsonEncoder;

public class InnerData {

    public static final ClientRemark remark = new ClientRemark();

    public static class ClientRemark {
        public String edition = "android";

        public String getEdition() {
            return edition;
        }

        @Override
        public String toString() {
            return JsonEncoder.encode(this);
        }
    }
}
