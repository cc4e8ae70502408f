/*
 * Holds one resource entry as read from JSON, plus two local flags, downloaded and unlocked, that
 * have no @SerializedName. Under Gson's default naming those two map under their own field names.
 * All fields are final and set once in the constructor, which rejects nulls for every reference
 * field. The no-arg constructor supplies empty defaults. equals, hashCode and toString cover all
 * thirteen fields, so any change to a flag gives a different value.
 */
package com.quasavel.ramadhanmodformcpe.model;

import androidx.room.Ignore;

import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class RawResourceDto {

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
    /**
     * Without an annotation these are keyed by the plain field names.
     */
    public final boolean downloaded;
    public final boolean unlocked;
    @SerializedName("version")
    public final String version;
    @SerializedName("desc")
    public final String desc;

    /**
     * Parameter order differs from field order: version and desc come before downloaded and
     * unlocked, so callers passing positionally must follow this list.
     */
    public RawResourceDto(List<String> images, String updatedAt, int userId, boolean rewarded, String name, List<String> files, String createdAt, int id, String category, String version, String desc, boolean downloaded, boolean unlocked) {
        // Eight reference parameters are checked, and each null throws NullPointerException naming
        // the parameter. The int and boolean parameters need no check.
        Objects.requireNonNull(images, "images");
        Objects.requireNonNull(updatedAt, "updatedAt");
        Objects.requireNonNull(name, "name");
        Objects.requireNonNull(files, "files");
        Objects.requireNonNull(createdAt, "createdAt");
        Objects.requireNonNull(category, "category");
        Objects.requireNonNull(version, "version");
        Objects.requireNonNull(desc, "desc");
        // The lists are stored as passed, so later changes to the caller's list show through this
        // object.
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
        this.downloaded = downloaded;
        this.unlocked = unlocked;
    }

    @Ignore
    public RawResourceDto() {
        // Collections.emptyList() is immutable, so a default instance's images and files cannot be
        // added to.
        this(Collections.emptyList(), "", 0, false, "", Collections.emptyList(), "", 0, "", "", "", false, false);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RawResourceDto)) {
            return false;
        }
        RawResourceDto rawResourceDto = (RawResourceDto) obj;
        // Checks all thirteen fields; any one differing, including only downloaded or unlocked,
        // makes the objects unequal.
        return Objects.equals(this.images, rawResourceDto.images) && Objects.equals(this.updatedAt, rawResourceDto.updatedAt) && this.userId == rawResourceDto.userId && this.rewarded == rawResourceDto.rewarded && Objects.equals(this.name, rawResourceDto.name) && Objects.equals(this.files, rawResourceDto.files) && Objects.equals(this.createdAt, rawResourceDto.createdAt) && this.id == rawResourceDto.id && Objects.equals(this.category, rawResourceDto.category) && Objects.equals(this.version, rawResourceDto.version) && Objects.equals(this.desc, rawResourceDto.desc) && this.downloaded == rawResourceDto.downloaded && this.unlocked == rawResourceDto.unlocked;
    }

    @Override
    public int hashCode() {
        // 31-based polynomial in declaration order from images through desc, with null as 0 and
        // true as 1. An empty list hashes to 1 under the List contract.
        int hashCode = (((((((((((((((((((((this.images == null ? 0 : this.images.hashCode()) * 31) + (this.updatedAt == null ? 0 : this.updatedAt.hashCode())) * 31) + this.userId) * 31) + (this.rewarded ? 1 : 0)) * 31) + (this.name == null ? 0 : this.name.hashCode())) * 31) + (this.files == null ? 0 : this.files.hashCode())) * 31) + (this.createdAt == null ? 0 : this.createdAt.hashCode())) * 31) + this.id) * 31) + (this.category == null ? 0 : this.category.hashCode())) * 31) + (this.version == null ? 0 : this.version.hashCode())) * 31) + (this.desc == null ? 0 : this.desc.hashCode())) * 31;
        // The two flags come last: from an intermediate H, the result is (H + downloaded) * 31 +
        // unlocked. Entries that differ only in unlocked therefore differ by exactly 1.
        int result = (hashCode + (this.downloaded ? 1 : 0)) * 31;
        return result + (this.unlocked ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("RawResourceDto(images=");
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
        sb.append(", downloaded=");
        sb.append(this.downloaded);
        sb.append(", unlocked=");
        sb.append(this.unlocked);
        sb.append(")");
        return sb.toString();
    }
}
