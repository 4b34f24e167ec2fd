/*
 * Describes one server environment: id, display name, instance URL, type, and login and version
 * options. It is filled by Gson, by Parceler, or by the full constructor. Some getters normalise
 * values on the way out: a blank hop task number becomes null, a missing name falls back to the
 * first host label, and plain-http service-now URLs are returned as https. equals and hashCode
 * both use the same eleven raw fields, not the getters' outputs.
 */
package com.zennetec.sdk.auth.environments;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;

import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
@Parcel
public class EnvironmentModel {

    public static final String NOW_URL_SUFFIX = ".service-now.com";

    // A placeholder with empty strings, the CUSTOM type and every flag false. It equals another
    // model only if all eleven compared fields match.
    public static EnvironmentModel EMPTY = new EnvironmentModel("","", "", EnvironmentType.CUSTOM, "",  false,"", "", false, false, "");

    String id;
    // The CUSTOM and empty-string defaults stay in place when the JSON omits "Type" or
    // "InstanceUrl", because Gson uses the no-argument constructor.
    @SerializedName(value = "Type")
    EnvironmentType type = EnvironmentType.CUSTOM;

    @SerializedName(value="Name")
    String name;

    @SerializedName("InstanceUrl")
    String url = "";

    String minVersion;

    boolean forceLocalLogin = false;

    String forceSsoId;

    String emailSysId;

    boolean isMobileHop = false;

    boolean isReadWriteMode = false;

    private String hopTaskNumber;

    // These are instance fields, so they are also carried through the parcel.
    private final String HTTP_PREFIX = "http://";

    private final String HTTPS_PREFIX = "https://";

    public EnvironmentModel(){
    }

    @SuppressWarnings("SameParameterValue")
    public EnvironmentModel(String id, String name, String url, EnvironmentType type, String minVersion, boolean forceLocalLogin, String forceSsoId, String emailSysId, boolean isMobileHop, boolean isReadWriteMode, String hopTaskNumber) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.type = type;
        this.minVersion = minVersion;
        this.forceLocalLogin = forceLocalLogin;
        this.forceSsoId = forceSsoId;
        this.emailSysId = emailSysId;
        this.isMobileHop = isMobileHop;
        this.isReadWriteMode = isReadWriteMode;
        this.hopTaskNumber = hopTaskNumber;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        EnvironmentModel that = (EnvironmentModel) o;
        return Objects.equals(id, that.id) &&
                Objects.equals(name, that.name) &&
                Objects.equals(url, that.url) &&
                Objects.equals(type, that.type) &&
                Objects.equals(minVersion, that.minVersion) &&
                Objects.equals(forceLocalLogin, that.forceLocalLogin) &&
                Objects.equals(forceSsoId, that.forceSsoId) &&
                Objects.equals(emailSysId, that.emailSysId) &&
                Objects.equals(isMobileHop, that.isMobileHop) &&
                Objects.equals(isReadWriteMode, that.isReadWriteMode) &&
                Objects.equals(hopTaskNumber, that.hopTaskNumber);
    }

    public String getEmailSysId() {
        return emailSysId;
    }

    public String getForceSsoId() {
        return forceSsoId;
    }

    // Blank or whitespace-only values, for example "  ", are reported as null, so callers test for
    // null only.
    public String getHopTaskNumber() {
        if(hopTaskNumber == null || hopTaskNumber.trim().isEmpty())
            return null;
        return hopTaskNumber;
    }

    public String getId() {
        return id;
    }

    public String getInstanceName() {
        Uri parsedUri = Uri.parse(url.toLowerCase());
        String host = parsedUri.getHost();
        if (host == null) return "";

        return ( Patterns.IP_ADDRESS.matcher(host).matches() ) ? host.split(":")[0] :host.split("\\.")[0];
    }

    public String getMinVersion() {
        return minVersion;
    }

    // When the name is null or empty, this uses the same host-based rule as getInstanceName.
    public String getName() {
        if(name == null || name.isEmpty()) {
            // fall back to the instance name when no name is set
            Uri parsedUri = Uri.parse(url.toLowerCase());
            String host = parsedUri.getHost();
            if(host == null) return "";
            return ( Patterns.IP_ADDRESS.matcher(host).matches() ) ? host.split(":")[0] : host.split("\\.")[0];
        }
        return name;
    }

    public EnvironmentType getType() {
        return type;
    }

    public String getUrl() {
        if(!TextUtils.isEmpty(url) && url.startsWith(HTTP_PREFIX) && url.endsWith(NOW_URL_SUFFIX)) {
            return HTTPS_PREFIX + url.substring(7);
        }
        return url;
    }

    // Hashes the same fields equals compares, keeping equal models in the same hash bucket.
    @Override
    public int hashCode() {
        return Objects.hash(id, name, url, type, minVersion, forceLocalLogin, forceSsoId, emailSysId, isMobileHop, isReadWriteMode, hopTaskNumber);
    }

    public boolean isForceLocalLogin() {
        return forceLocalLogin;
    }

    public boolean isMobileHop() {
        return isMobileHop;
    }

    public boolean isReadWriteMode(){
        return isReadWriteMode;
    }

    // Prints the raw name and url fields, not the normalised getter values.
    @Override
    public String toString() {return String.format("{Name: %s, URL: %s}", name, url);}

}
