/*
 * Holds one user's profile as parsed by Gson from the JSON keys named on each field. It is
 * parcelled through UserModel$$Parcelable, which reads and writes these package-private fields
 * directly. Equality and hashing cover all nine fields, while isEmpty looks at only five.
 */
package com.zennetec.sdk.rest.models.general;

import java.util.Objects;

import org.parceler.Parcel;

import com.google.gson.annotations.SerializedName;

@Parcel
public class UserModel implements UserDisplayName {

    @SerializedName("user_avatar")
    String avatar;
    @SerializedName("user_sys_id")
    String id;
    @SerializedName("user_name")
    String name;
    @SerializedName("user_display_name")
    String displayName;
    @SerializedName("user_initials")
    String initials;
    @SerializedName("user_ext")
    boolean isUserExt = false;
    @SerializedName("user_domain_display_value")
    String domainName;
    @SerializedName("user_domain_lineage_ids")
    String domainIdsLineage;
    @SerializedName("user_language")
    String instanceSessionLanguageCode;

    public UserModel(String avatar, String id, String name, String displayName, String initials, boolean isUserExt, String domainName, String domainIdsLineage, String instanceSessionLanguageCode) {
        this.avatar = avatar;
        this.id = id;
        this.name = name;
        this.displayName = displayName;
        this.initials = initials;
        this.isUserExt = isUserExt;
        this.domainName = domainName;
        this.domainIdsLineage = domainIdsLineage;
        this.instanceSessionLanguageCode = instanceSessionLanguageCode;
    }

    /**
     * UserModel$$Parcelable.read relies on this constructor, creating an empty instance and then
     * filling each field from the parcel.
     */
    public UserModel() { }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UserModel userModel = (UserModel) o;
        // Compares the same nine fields that hashCode hashes, so equal models always share a hash
        // code.
        return Objects.equals(avatar, userModel.avatar) &&
                Objects.equals(id, userModel.id) &&
                Objects.equals(name, userModel.name) &&
                Objects.equals(displayName, userModel.displayName) &&
                Objects.equals(initials, userModel.initials) &&
                Objects.equals(isUserExt, userModel.isUserExt) &&
                Objects.equals(domainName, userModel.domainName) &&
                Objects.equals(domainIdsLineage, userModel.domainIdsLineage) &&
                Objects.equals(instanceSessionLanguageCode, userModel.instanceSessionLanguageCode);
    }

    @Override
    public String getDisplayName() {
        return this.displayName;
    }

    @Override
    public int hashCode() {
        return Objects.hash(avatar, id, name, displayName, initials,
                isUserExt, domainName, domainIdsLineage, instanceSessionLanguageCode);
    }

    public String getAvatar() {
        return avatar;
    }

    public String getId() {
        return id;
    }

    /**
     * True when avatar, id, name, displayName and initials are all null, ignoring isUserExt, the
     * domain fields and the language code; for example, a model with only domainName set still
     * counts as empty.
     */
    public boolean isEmpty() {
        return this.avatar == null && id == null && name == null && displayName == null && initials == null;
    }

    public boolean isUserExt() {
        return this.isUserExt;
    }

    public String getDomainName() {
        return domainName;
    }

    public String getDomainIdsLineage() {
        return domainIdsLineage;
    }

    public String getInstanceSessionLanguageCode() {
        return instanceSessionLanguageCode;
    }

    public String getName() {
        return name;
    }

    public String getInitials() {
        return initials;
    }
}
