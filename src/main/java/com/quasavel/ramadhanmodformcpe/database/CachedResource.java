/*
 * Room entity for one cached resource row. of copies a server Resource field by field and adds the
 * position supplied by the caller, which the tab lookup sorts by. id is the primary key, so
 * inserting the same resource again with REPLACE overwrites its old row and position.
 */
package com.quasavel.ramadhanmodformcpe.database;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.quasavel.ramadhanmodformcpe.model.Resource;

import java.util.List;

/**
 * A resource row of the tab cache, in the order the server paged it in.
 */
@Entity(tableName = "resource_cache")
public class CachedResource {
    @PrimaryKey
    public int id;
    public int apkId;
    public int position;
    @NonNull
    public String category = "";
    public String name;
    public String desc;
    public String version;
    /**
     * Lists such as images and files are stored as JSON text through Converters.
     */
    public List<String> images;
    public List<String> files;
    public boolean rewarded;
    public int userId;
    public String createdAt;
    public String updatedAt;

    /**
     * The caller supplies position, and rows are listed in ascending position, so it must increase
     * in server order across pages.
     */
    public static CachedResource of(Resource resource, int position) {
        CachedResource row = new CachedResource();
        row.id = resource.id;
        row.apkId = resource.apkId;
        row.position = position;
        row.category = resource.category;
        row.name = resource.name;
        row.desc = resource.desc;
        row.version = resource.version;
        row.images = resource.images;
        row.files = resource.files;
        row.rewarded = resource.rewarded;
        row.userId = resource.userId;
        row.createdAt = resource.createdAt;
        row.updatedAt = resource.updatedAt;
        return row;
    }
}
