/*
 * A Room entity in table resource_properties, keyed by resourceId, holding a category and three
 * boolean flags. Room builds rows through the five-argument constructor, the only one not marked
 * @Ignore, which requires a non-null category. The masked constructor swaps each argument whose
 * bit is set for its default and then delegates. The no-arg constructor uses that path with every
 * bit set. equals, hashCode and toString cover all five fields.
 */
package com.quasavel.ramadhanmodformcpe.model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.Objects;

@Entity(tableName = "resource_properties")
public final class ResourceProperties {

    @PrimaryKey
    public final int resourceId;
    public final String category;
    public final boolean rewarded;
    public final boolean downloaded;
    public final boolean unlocked;

    @Ignore
    public ResourceProperties() {
        // Mask 31 sets bits 0 through 4, so the null category becomes "" before the non-null check
        // and no exception is thrown.
        this(0, null, false, false, false, 31);
    }

    public ResourceProperties(int resourceId, String category, boolean rewarded, boolean downloaded, boolean unlocked) {
        // A null category throws NullPointerException with message "category"; the flags need no
        // check.
        Objects.requireNonNull(category, "category");
        this.resourceId = resourceId;
        this.category = category;
        this.rewarded = rewarded;
        this.downloaded = downloaded;
        this.unlocked = unlocked;
    }

    // Each set bit of defaultsMask replaces the matching argument with its default value
    @Ignore
    public ResourceProperties(int resourceId, String category, boolean rewarded, boolean downloaded, boolean unlocked, int defaultsMask) {
        // Bits run in parameter order: 1 resourceId, 2 category, 4 rewarded, 8 downloaded, 16
        // unlocked. For example, mask 2 with a null category yields "" and succeeds, while mask 0
        // with a null category throws.
        this((defaultsMask & 1) != 0 ? 0 : resourceId, (defaultsMask & 2) != 0 ? "" : category, (defaultsMask & 4) != 0 ? false : rewarded, (defaultsMask & 8) != 0 ? false : downloaded, (defaultsMask & 16) != 0 ? false : unlocked);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResourceProperties)) {
            return false;
        }
        ResourceProperties resourceProperties = (ResourceProperties) obj;
        // All five fields must match for two instances to be equal.
        return this.resourceId == resourceProperties.resourceId && Objects.equals(this.category, resourceProperties.category) && this.rewarded == resourceProperties.rewarded && this.downloaded == resourceProperties.downloaded && this.unlocked == resourceProperties.unlocked;
    }

    @Override
    public int hashCode() {
        // For example, resourceId 1 with a null category and all flags false gives 29791 here, and
        // 923521 after the last step. With only unlocked true it would be 923522.
        int hashCode = ((((this.resourceId * 31) + (this.category == null ? 0 : this.category.hashCode())) * 31) + (this.rewarded ? 1 : 0)) * 31;
        return ((hashCode + (this.downloaded ? 1 : 0)) * 31) + (this.unlocked ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ResourceProperties(resourceId=");
        sb.append(this.resourceId);
        sb.append(", category=");
        sb.append(this.category);
        sb.append(", rewarded=");
        sb.append(this.rewarded);
        sb.append(", downloaded=");
        sb.append(this.downloaded);
        sb.append(", unlocked=");
        sb.append(this.unlocked);
        sb.append(")");
        return sb.toString();
    }
}
