// Stand-in for the capture SDK's licence-server reply holder (com.talreren, no registry serves it): the body and the
// HTTP status of one request. It decides nothing; the licence check stays with LicenseManager, which refuses.
package com.talreren.license;

public class LicenseHttpResult {
    public final String result;
    public final int code;

    public LicenseHttpResult(String result, int code) {
        this.result = result;
        this.code = code;
    }
}
