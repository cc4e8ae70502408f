package com.quasavel.ramadhanmodformcpe.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.quasavel.ramadhanmodformcpe.model.AdModel;

import java.util.List;

/**
 * The ad models last loaded from the server, for starts without a connection.
 */
@Dao
public interface AdDao {
    @Query("SELECT * FROM ad_models")
    List<AdModel> getAll();

    /**
     * A model whose key is already stored overwrites that row; stored models missing from the new
     * list stay.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<AdModel> adModels);
}
