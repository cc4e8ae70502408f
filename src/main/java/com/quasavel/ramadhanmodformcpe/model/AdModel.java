/*
 * A Room entity in table ad_models that Gson also fills from JSON keys: an id, five strings under
 * app_open, banner, native, interstitial and rewarded, and a required name. Room builds rows
 * through the seven-argument constructor, because the no-arg one is marked @Ignore. equals,
 * hashCode and toString all cover the same seven fields, so two instances with equal fields count
 * as duplicates in sets and maps.
 */
package com.quasavel.ramadhanmodformcpe.model;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

@Entity(tableName = "ad_models")
public final class AdModel {

    @PrimaryKey
    @SerializedName("id")
    public int id;
    @SerializedName("app_open")
    public String appOpen;
    @SerializedName("banner")
    public String banner;
    @SerializedName("native")
    public String nativeAd;
    @SerializedName("interstitial")
    public String interstitial;
    @SerializedName("rewarded")
    public String rewarded;
    @SerializedName("name")
    public String name;

    public AdModel(int id, String appOpen, String banner, String nativeAd, String interstitial, String rewarded, String name) {
        // Only name is checked: any of the five other strings may be null, and a null name throws
        // NullPointerException with message "name".
        Objects.requireNonNull(name, "name");
        this.id = id;
        this.appOpen = appOpen;
        this.banner = banner;
        this.nativeAd = nativeAd;
        this.interstitial = interstitial;
        this.rewarded = rewarded;
        this.name = name;
    }

    @Ignore
    public AdModel() {
        // The defaults are id 0, empty strings and name "AdMob", the enum constant's name().
        this(0, "", "", "", "", "", AdType.AdMob.name());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdModel)) {
            return false;
        }
        AdModel adModel = (AdModel) obj;
        // Objects.equals treats two nulls as equal, so a null field matches only another null.
        return this.id == adModel.id && Objects.equals(this.appOpen, adModel.appOpen) && Objects.equals(this.banner, adModel.banner) && Objects.equals(this.nativeAd, adModel.nativeAd) && Objects.equals(this.interstitial, adModel.interstitial) && Objects.equals(this.rewarded, adModel.rewarded) && Objects.equals(this.name, adModel.name);
    }

    @Override
    public int hashCode() {
        // 31-based polynomial over the fields in declaration order, with null counting as 0. For
        // example, id 1 with all strings null gives 961 here, then 923521, then 887503681. Larger
        // values wrap around on int overflow.
        int hashCode = ((this.id * 31) + (this.appOpen == null ? 0 : this.appOpen.hashCode())) * 31;
        String str = this.banner;
        // Stays 0 when name is null, matching the other null branches.
        int i = 0;
        int hashCode2 = (((hashCode + (str == null ? 0 : str.hashCode())) * 31) + (this.nativeAd == null ? 0 : this.nativeAd.hashCode())) * 31;
        String str2 = this.interstitial;
        int hashCode3 = (((hashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31) + (this.rewarded == null ? 0 : this.rewarded.hashCode())) * 31;
        String str3 = this.name;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("AdModel(id=");
        sb.append(this.id);
        sb.append(", appOpen=");
        sb.append(this.appOpen);
        sb.append(", banner=");
        sb.append(this.banner);
        sb.append(", nativeAd=");
        sb.append(this.nativeAd);
        sb.append(", interstitial=");
        sb.append(this.interstitial);
        sb.append(", rewarded=");
        sb.append(this.rewarded);
        sb.append(", name=");
        return sb.append(this.name).append(")").toString();
    }
}
