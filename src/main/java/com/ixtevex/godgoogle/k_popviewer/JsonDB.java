/*
 * Room entity for one chart entry: code is the primary key and title is the text shown in the
 * list.
 */
package com.ixtevex.godgoogle.k_popviewer;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

//A favourite chart entry
@Entity
public class JsonDB {
    @PrimaryKey
    @NonNull
    public String code;

    public String title;

    public JsonDB(@NonNull String code, String title) {
        this.code = code;
        this.title = title;
    }
}
