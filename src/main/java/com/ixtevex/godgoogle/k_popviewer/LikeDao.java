package com.ixtevex.godgoogle.k_popviewer;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

@Dao
public interface LikeDao {
    @Query("SELECT * FROM JsonDB")
    List<JsonDB> getAll();

    /**
     * The default conflict strategy aborts, so inserting a code already stored throws.
     */
    @Insert
    void insert(JsonDB jsonDB);

    //Returns the number of rows removed, 0 when the entry was not a favourite
    @Delete
    int delete(JsonDB jsonDB);
}
