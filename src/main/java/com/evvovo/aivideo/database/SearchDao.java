/*
 * Table access for searched keywords, where each row is mapped through its content column only. It
 * builds its own InfoDbHelper and lets BaseDao run the queries.
 */
package com.evvovo.aivideo.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

/**
 * Maps SearchHistory objects to and from search_info rows.
 */
public class SearchDao extends BaseDao {
    public SearchDao(Context context) {
        super(new InfoDbHelper(context));
    }

    @Override
    public String getTableName() {
        return InfoDbHelper.TABLE_SEARCH_INFO;
    }

    @Override
    public Object toObject(Cursor cursor) {
        // Only content is read back, so a SearchHistory carries nothing else from the row.
        return new SearchHistory(cursor.getString(cursor.getColumnIndex("content")));
    }

    @Override
    public void onInit() {
    }

    @Override
    public ContentValues toContentValues(Object item) {
        ContentValues values = new ContentValues();
        values.put("content", ((SearchHistory) item).getContent());
        return values;
    }
}
