/*
 * Converts CollectItem objects to and from rows of the collect_info table, and gives BaseDao the
 * table name and both conversions. toContentValues casts its argument and calls itemToValues, and
 * toObject passes the cursor to cursorToItem. The column names used in both must match the ones
 * InfoDbHelper declares for that table.
 */
package com.evvovo.aivideo.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

public class CollectDao extends BaseDao {
    public CollectDao(Context context) {
        // Each DAO gets its own InfoDbHelper built from the given context.
        super(new InfoDbHelper(context));
    }

    @Override
    public String getTableName() {
        return InfoDbHelper.TABLE_COLLECT_INFO;
    }

    @Override
    public Object toObject(Cursor cursor) {
        return cursorToItem(cursor);
    }

    @Override
    public void onInit() {
    }

    @Override
    public ContentValues toContentValues(Object item) {
        // An argument that is not a CollectItem fails here with a ClassCastException.
        return itemToValues((CollectItem) item);
    }

    public ContentValues itemToValues(CollectItem item) {
        // No id value is put, so the database assigns the auto-increment primary key; the item's
        // videotitle is stored in the title column.
        ContentValues values = new ContentValues();
        values.put("videoid", Integer.valueOf(item.getVideoid()));
        values.put("videourl", item.getVideourl());
        values.put("title", item.getVideotitle());
        values.put("picurl", item.getPicurl());
        values.put("movietype", item.getMovietype());
        values.put("year", item.getYear());
        values.put("region", item.getRegion());
        values.put("playtimes", item.getPlaytimes());
        values.put("score", item.getScore());
        values.put("actors", item.getActors());
        values.put("slogn", item.getSlogn());
        values.put("type", item.getType());
        // SQLite has no boolean type, so the check flag is stored in checke as 1 for true and 0
        // for false.
        if (item.isCheck()) {
            values.put("checke", Integer.valueOf(1));
        } else {
            values.put("checke", Integer.valueOf(0));
        }
        return values;
    }

    public CollectItem cursorToItem(Cursor cursor) {
        CollectItem item = new CollectItem();
        item.setVideoid(cursor.getInt(cursor.getColumnIndex("videoid")));
        item.setVideotitle(cursor.getString(cursor.getColumnIndex("title")));
        item.setVideourl(cursor.getString(cursor.getColumnIndex("videourl")));
        item.setPicurl(cursor.getString(cursor.getColumnIndex("picurl")));
        item.setMovietype(cursor.getString(cursor.getColumnIndex("movietype")));
        item.setYear(cursor.getString(cursor.getColumnIndex("year")));
        item.setRegion(cursor.getString(cursor.getColumnIndex("region")));
        item.setPlaytimes(cursor.getString(cursor.getColumnIndex("playtimes")));
        item.setScore(cursor.getString(cursor.getColumnIndex("score")));
        item.setActors(cursor.getString(cursor.getColumnIndex("actors")));
        item.setSlogn(cursor.getString(cursor.getColumnIndex("slogn")));
        item.setType(cursor.getString(cursor.getColumnIndex("type")));
        // The stored checke value is not read, so every item loaded here starts unchecked,
        // whatever was saved.
        item.setCheck(false);
        return item;
    }
}
