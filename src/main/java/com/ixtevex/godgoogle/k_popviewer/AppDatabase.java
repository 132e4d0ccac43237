/*
 * Room database that exposes one LikeDao, with AppDatabase_Impl supplying the concrete class.
 */
package com.ixtevex.godgoogle.k_popviewer;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract LikeDao getJsonDao();
}
