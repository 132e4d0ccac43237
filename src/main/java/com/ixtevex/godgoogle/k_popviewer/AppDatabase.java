package com.ixtevex.godgoogle.k_popviewer;

import androidx.room.j;

public abstract class AppDatabase extends j {
    /**
     * Room generates the implementation; callers obtain the DAO only through this method.
     */
    public abstract LikeDao getJsonDao();
}
