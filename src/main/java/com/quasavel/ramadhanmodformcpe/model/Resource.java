/*
 * Holds a serializable resource entry read from JSON, including a nullable deletion time and an
 * apk id. Its main constructor takes every field plus a bit mask. It first swaps each argument
 * whose bit is set for its empty default, then null-checks eight reference fields, then assigns.
 * The no-arg constructor passes mask 8191 so every default applies. equals, hashCode and toString
 * cover all thirteen fields, including deletedAt.
 */
package com.quasavel.ramadhanmodformcpe.model;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * A resource entry, such as an add-on, map, texture or skin.
 */
public final class Resource implements java.io.Serializable {

    @SerializedName("images")
    public final List<String> images;
    @SerializedName("updated_at")
    public final String updatedAt;
    @SerializedName("user_id")
    public final int userId;
    @SerializedName("rewarded")
    public final boolean rewarded;
    @SerializedName("name")
    public final String name;
    @SerializedName("files")
    public final List<String> files;
    @SerializedName("created_at")
    public final String createdAt;
    @SerializedName("id")
    public final int id;
    @SerializedName("category")
    public final String category;
    @SerializedName("version")
    public final String version;
    @SerializedName("desc")
    public final String desc;
    /**
     * deletedAt is the one String never null-checked; it stays null unless a caller passes a
     * value.
     */
    @SerializedName("deleted_at")
    public final String deletedAt;
    /**
     * apkId is set through mask bit 12 (4096) and is hashed last.
     */
    @SerializedName("apk_id")
    public final int apkId;

    public Resource() {
        // 8191 is 2^13 - 1, bits 0 through 12 all set, so every tested default applies. deletedAt
        // stays the null passed.
        this(null, null, 0, false, null, null, null, 0, null, null, null, null, 0, 8191);
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value
    public Resource(List images, String updatedAt, int userId, boolean rewarded, String name, List files,
                    String createdAt, int id, String category, String version, String desc, String deletedAt,
                    int apkId, int defaultsMask) {
        // For example, mask 17 (1 + 16) replaces images with an empty list and name with "", and
        // leaves the other arguments as passed.
        if ((defaultsMask & 1) != 0) {
            images = Collections.emptyList();
        }
        if ((defaultsMask & 2) != 0) {
            updatedAt = "";
        }
        if ((defaultsMask & 4) != 0) {
            userId = 0;
        }
        if ((defaultsMask & 8) != 0) {
            rewarded = false;
        }
        if ((defaultsMask & 16) != 0) {
            name = "";
        }
        if ((defaultsMask & 32) != 0) {
            files = Collections.emptyList();
        }
        if ((defaultsMask & 64) != 0) {
            createdAt = "";
        }
        if ((defaultsMask & 128) != 0) {
            id = 0;
        }
        if ((defaultsMask & 256) != 0) {
            category = "";
        }
        if ((defaultsMask & 512) != 0) {
            version = "";
        }
        // Bit 11, value 2048, is never tested: deletedAt's default is null, which callers pass with it.
        if ((defaultsMask & 1024) != 0) {
            desc = "";
        }
        if ((defaultsMask & 4096) != 0) {
            apkId = 0;
        }
        // The checks run after the defaults, so a null passed with its bit set is accepted. A null
        // with its bit clear throws NullPointerException naming the field.
        Objects.requireNonNull(images, "images");
        Objects.requireNonNull(updatedAt, "updatedAt");
        Objects.requireNonNull(name, "name");
        Objects.requireNonNull(files, "files");
        Objects.requireNonNull(createdAt, "createdAt");
        Objects.requireNonNull(category, "category");
        Objects.requireNonNull(version, "version");
        Objects.requireNonNull(desc, "desc");
        // The parameters are raw List types, so element types go unchecked at compile time.
        this.images = images;
        this.updatedAt = updatedAt;
        this.userId = userId;
        this.rewarded = rewarded;
        this.name = name;
        this.files = files;
        this.createdAt = createdAt;
        this.id = id;
        this.category = category;
        this.version = version;
        this.desc = desc;
        this.deletedAt = deletedAt;
        this.apkId = apkId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Resource)) {
            return false;
        }
        Resource resource = (Resource) obj;
        // Includes deletedAt, so entries that differ only in their deletion time are not equal.
        return Objects.equals(this.images, resource.images) && Objects.equals(this.updatedAt, resource.updatedAt) && this.userId == resource.userId && this.rewarded == resource.rewarded && Objects.equals(this.name, resource.name) && Objects.equals(this.files, resource.files) && Objects.equals(this.createdAt, resource.createdAt) && this.id == resource.id && Objects.equals(this.category, resource.category) && Objects.equals(this.version, resource.version) && Objects.equals(this.desc, resource.desc) && Objects.equals(this.deletedAt, resource.deletedAt) && this.apkId == resource.apkId;
    }

    @Override
    public int hashCode() {
        // 31-based polynomial from images through desc, with null as 0 and true as 1, matching the
        // field order that equals uses.
        int hashCode = (((((((((((((((((((((this.images == null ? 0 : this.images.hashCode()) * 31) + (this.updatedAt == null ? 0 : this.updatedAt.hashCode())) * 31) + this.userId) * 31) + (this.rewarded ? 1 : 0)) * 31) + (this.name == null ? 0 : this.name.hashCode())) * 31) + (this.files == null ? 0 : this.files.hashCode())) * 31) + (this.createdAt == null ? 0 : this.createdAt.hashCode())) * 31) + this.id) * 31) + (this.category == null ? 0 : this.category.hashCode())) * 31) + (this.version == null ? 0 : this.version.hashCode())) * 31) + (this.desc == null ? 0 : this.desc.hashCode())) * 31;
        String str = this.deletedAt;
        // A null deletedAt adds 0, then the result is multiplied by 31 and apkId is added last.
        return ((hashCode + (str == null ? 0 : str.hashCode())) * 31) + this.apkId;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Resource(images=");
        sb.append(this.images);
        sb.append(", updatedAt=");
        sb.append(this.updatedAt);
        sb.append(", userId=");
        sb.append(this.userId);
        sb.append(", rewarded=");
        sb.append(this.rewarded);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", files=");
        sb.append(this.files);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", category=");
        sb.append(this.category);
        sb.append(", version=");
        sb.append(this.version);
        sb.append(", desc=");
        sb.append(this.desc);
        sb.append(", deletedAt=");
        sb.append(this.deletedAt);
        sb.append(", apkId=");
        return sb.append(this.apkId).append(")").toString();
    }
}
