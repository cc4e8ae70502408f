/*
 * Carries an id, a name and an app id read from JSON keys id, name and app_id, and compares and
 * hashes by all three.
 */
package com.quasavel.ramadhanmodformcpe.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class ApkModel {

    @SerializedName("id")
    public final int id;
    @SerializedName("name")
    public final String name;
    @SerializedName("app_id")
    public final String appId;

    /**
     * These are the values an instance holds when nothing replaces them: id 0 and empty strings.
     */
    public ApkModel() {
        this.id = 0;
        this.name = "";
        this.appId = "";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApkModel)) {
            return false;
        }
        ApkModel apkModel = (ApkModel) obj;
        // All three fields must match; two null strings count as equal.
        return this.id == apkModel.id && Objects.equals(this.name, apkModel.name) && Objects.equals(this.appId, apkModel.appId);
    }

    @Override
    public int hashCode() {
        // For example, id 2 with name and appId null gives (2*31+0)*31 + 0 = 1922.
        int hashCode = ((this.id * 31) + (this.name == null ? 0 : this.name.hashCode())) * 31;
        return hashCode + (this.appId == null ? 0 : this.appId.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ApkModel(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", appId=");
        return sb.append(this.appId).append(")").toString();
    }
}
