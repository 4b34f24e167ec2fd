/*
 * Reads twelve required string settings from the application's manifest meta-data once, at
 * construction, and keeps them in final fields. The constructor asks PackageManager for this app's
 * own ApplicationInfo and copies each value out of its metaData bundle. It then checks the values
 * one by one and throws a RuntimeException naming the first key that is absent. Any instance that
 * exists therefore holds no null field, and the getters simply hand back those checked strings.
 */
package app.core2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class AppMetadata {
    /**
     * Each final field is assigned only inside the try block. Java accepts that because the catch
     * always throws, so the null checks below are reached only when every field was assigned.
     */
    private final String accountType;
    private final String analyticsApiAuth;
    private final String analyticsApiKey;
    private final String analyticsAppName;
    private final String analyticsEndpointUrl;
    private final String analyticsInstanceId;
    private final String analyticsInstanceName;
    private final String analyticsVanityUrl;
    private final String clientId;
    private final String clientTypeRequestHeader;
    private final String redirectUrl;
    private final String transactionSourceInterfaceType;

    AppMetadata(Context context) {
        try {
            // The flag 128 is PackageManager.GET_META_DATA; without it the returned
            // ApplicationInfo carries no metaData bundle to read from.
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
            // Bundle.getString gives null both when a key is absent and when the manifest value
            // was stored as another type, such as a number or boolean. Either case ends in the
            // matching "meta-data missing" exception below.
            this.clientId = applicationInfo.metaData.getString("com.zennetec.sdk.auth.ClientID");
            this.redirectUrl = applicationInfo.metaData.getString("com.zennetec.sdk.auth.RedirectURL");
            this.accountType = applicationInfo.metaData.getString("com.zennetec.sdk.auth.AccountType");
            this.clientTypeRequestHeader = applicationInfo.metaData.getString("com.zennetec.sdk.auth.ClientTypeRequestHeader");
            this.transactionSourceInterfaceType = applicationInfo.metaData.getString("com.zennetec.sdk.TransactionSourceInterfaceType");
            this.analyticsApiKey = applicationInfo.metaData.getString("com.zennetec.sdk.analytics.AnalyticsApiKey");
            this.analyticsApiAuth = applicationInfo.metaData.getString("com.zennetec.sdk.analytics.AnalyticsApiAuth");
            this.analyticsInstanceName = applicationInfo.metaData.getString("com.zennetec.sdk.analytics.AnalyticsInstanceName");
            this.analyticsInstanceId = applicationInfo.metaData.getString("com.zennetec.sdk.analytics.AnalyticsInstanceId");
            this.analyticsEndpointUrl = applicationInfo.metaData.getString("com.zennetec.sdk.analytics.AnalyticsEndpointUrl");
            this.analyticsVanityUrl = applicationInfo.metaData.getString("com.zennetec.sdk.analytics.AnalyticsVanityUrl");
            this.analyticsAppName = applicationInfo.metaData.getString("com.zennetec.sdk.analytics.AnalyticsAppName");
        } catch (PackageManager.NameNotFoundException unused) {
            // Looking up the app's own package name normally succeeds. If it does not, the
            // NameNotFoundException is replaced by this RuntimeException without being kept as the
            // cause.
            throw new RuntimeException("failed to get application meta-data");
        }
        // Checks run in field order and stop at the first null, so only one key is reported per
        // failure. With both the client id and the redirect URL absent, the message names only the
        // client id key, and the redirect URL gap shows up once that one is supplied.
        if (this.clientId == null) {
            throw new RuntimeException("meta-data missing: com.zennetec.sdk.auth.ClientID");
        } else if (this.redirectUrl == null) {
            throw new RuntimeException("meta-data missing: com.zennetec.sdk.auth.RedirectURL");
        } else if (this.accountType == null) {
            throw new RuntimeException("meta-data missing: com.zennetec.sdk.auth.AccountType");
        } else if (this.clientTypeRequestHeader == null) {
            throw new RuntimeException("meta-data missing: com.zennetec.sdk.auth.ClientTypeRequestHeader");
        } else if (this.transactionSourceInterfaceType == null) {
            throw new RuntimeException("meta-data missing: com.zennetec.sdk.TransactionSourceInterfaceType");
        } else if (this.analyticsApiKey == null) {
            throw new RuntimeException("meta-data missing: com.zennetec.sdk.analytics.AnalyticsApiKey");
        } else if (this.analyticsApiAuth == null) {
            throw new RuntimeException("meta-data missing: com.zennetec.sdk.analytics.AnalyticsApiAuth");
        } else if (this.analyticsInstanceName == null) {
            throw new RuntimeException("meta-data missing: com.zennetec.sdk.analytics.AnalyticsInstanceName");
        } else if (this.analyticsInstanceId == null) {
            throw new RuntimeException("meta-data missing: com.zennetec.sdk.analytics.AnalyticsInstanceId");
        } else if (this.analyticsEndpointUrl == null) {
            throw new RuntimeException("meta-data missing: com.zennetec.sdk.analytics.AnalyticsEndpointUrl");
        } else if (this.analyticsVanityUrl == null) {
            throw new RuntimeException("meta-data missing: com.zennetec.sdk.analytics.AnalyticsVanityUrl");
        } else if (this.analyticsAppName == null) {
            throw new RuntimeException("meta-data missing: com.zennetec.sdk.analytics.AnalyticsAppName");
        }
    }

    /**
     * Like every getter below, returns a value the constructor has already verified as non-null,
     * so callers need no null check.
     */
    public String getAccountType() {
        return this.accountType;
    }

    public String getAnalyticsAppName() {
        return this.analyticsAppName;
    }

    public String getAnalyticsInstanceName() {
        return this.analyticsInstanceName;
    }

    public String getAnalyticsVanityUrl() {
        return this.analyticsVanityUrl;
    }

    public String getClientTypeRequestHeader() {
        return this.clientTypeRequestHeader;
    }

    public String getClientId() {
        return this.clientId;
    }

    public String getRedirectUrl() {
        return this.redirectUrl;
    }

    public String getTransactionSourceInterfaceType() {
        return this.transactionSourceInterfaceType;
    }
}
