/*
 * Room DAO over the resource cache and the per-resource state table. clear and insertAll replace a
 * category's rows. lookup joins those rows with their stored flags for paging. State rows are
 * added once with IGNORE, and after that they change only through the two setters.
 */
package com.quasavel.ramadhanmodformcpe.database;

import androidx.lifecycle.LiveData;
import androidx.paging.PagingSource;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.quasavel.ramadhanmodformcpe.model.RawResourceDto;
import com.quasavel.ramadhanmodformcpe.model.ResourceProperties;

import java.util.List;

@Dao
public interface ResourceCacheDao {

    /**
     * The cached rows of one category and app, with each row's stored downloaded and unlocked flags.
     */
    @Query("SELECT c.images, c.updatedAt, c.userId, c.rewarded, c.name, c.files, c.createdAt, c.id, c.category,"
            + " c.version, c.`desc`, IFNULL(p.downloaded, 0) AS downloaded, IFNULL(p.unlocked, 0) AS unlocked"
            + " FROM resource_cache c LEFT JOIN resource_properties p ON p.resourceId = c.id"
            + " WHERE c.category = :type AND c.apkId = :appId ORDER BY c.position")
    PagingSource<Integer, RawResourceDto> lookup(String type, int appId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<CachedResource> rows);

    /**
     * Compares lower(category) with typeKey as given, so typeKey must already be lower case.
     * lookup matches category exactly, so a stored Maps row is cleared by maps but is found only
     * by Maps.
     */
    @Query("DELETE FROM resource_cache WHERE lower(category) = :typeKey")
    void clear(String typeKey);

    /**
     * IGNORE keeps any existing row, so downloaded and unlocked flags already stored for a
     * resource survive a later insert of the same resource.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insertProperties(List<ResourceProperties> properties);

    /**
     * Room re-runs this query and updates the LiveData whenever resource_properties changes. The
     * value is null while no row exists for id.
     */
    @Query("SELECT * FROM resource_properties WHERE resourceId = :id")
    LiveData<ResourceProperties> properties(int id);

    /**
     * Blocking read that returns null when no row exists for id.
     */
    @Query("SELECT * FROM resource_properties WHERE resourceId = :id")
    ResourceProperties findProperties(int id);

    /**
     * Changes only an existing row. For an id without a state row nothing happens, so
     * insertProperties must have run first.
     */
    @Query("UPDATE resource_properties SET downloaded = :downloaded WHERE resourceId = :id")
    void setDownloaded(int id, boolean downloaded);

    @Query("UPDATE resource_properties SET unlocked = :unlocked WHERE resourceId = :id")
    void setUnlocked(int id, boolean unlocked);
}
