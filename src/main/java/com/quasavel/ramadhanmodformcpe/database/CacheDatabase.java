package com.quasavel.ramadhanmodformcpe.database;

import androidx.paging.PagingSource;
import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.quasavel.ramadhanmodformcpe.model.AdModel;
import com.quasavel.ramadhanmodformcpe.model.ResourceProperties;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Changing any entity needs a new version number, or Room will not open a file written under this
 * one.
 */
@Database(entities = {CachedResource.class, ResourceProperties.class, AdModel.class}, version = 1, exportSchema = false)
@TypeConverters(Converters.class)
public abstract class CacheDatabase extends RoomDatabase {
    /**
     * The tab lists' live paging sources. A source that starts while a refresh from the server writes
     * can miss Room's notice of that write, so the refresh invalidates them itself.
     */
    public final Set<PagingSource<?, ?>> tabSources = ConcurrentHashMap.newKeySet();

    // Tab lists read the cache through the wrapper in DataRepository, which registers each paging
    // source in tabSources.
    public abstract ResourceCacheDao resourceCache();

    public abstract AdDao adDao();
}
