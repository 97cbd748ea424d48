/*
 * Table access for played videos. The constructor builds its own InfoDbHelper from the context and
 * hands it to BaseDao, which drives insert and query through toContentValues and toObject. Both
 * methods use column names as strings, so they must stay in step with the history_info table.
 */
package com.evvovo.aivideo.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

/**
 * Maps VideoInfo objects to and from history_info rows, with the columns of collect_info plus
 * "nexturl".
 */
public class HistoryDao extends BaseDao {
    public HistoryDao(Context context) {
        // Every dao gets a new helper, so the static InfoDbHelper.LOCK, not the helper, is what
        // serialises access.
        super(new InfoDbHelper(context));
    }

    @Override
    public String getTableName() {
        return InfoDbHelper.TABLE_HISTORY_INFO;
    }

    /**
     * As in CollectDao, the checked state always comes back false.
     */
    @Override
    public Object toObject(Cursor cursor) {
        // Each column is found by name, so a query must select all thirteen columns named here.
        // The values are passed in the order of the VideoInfo constructor.
        return new VideoInfo(cursor.getInt(cursor.getColumnIndex("videoid")),
                cursor.getString(cursor.getColumnIndex("title")),
                cursor.getString(cursor.getColumnIndex("videourl")),
                cursor.getString(cursor.getColumnIndex("nexturl")),
                cursor.getString(cursor.getColumnIndex("picurl")),
                cursor.getString(cursor.getColumnIndex("movietype")),
                cursor.getString(cursor.getColumnIndex("year")),
                cursor.getString(cursor.getColumnIndex("region")),
                cursor.getString(cursor.getColumnIndex("playtimes")),
                cursor.getString(cursor.getColumnIndex("score")),
                cursor.getString(cursor.getColumnIndex("actors")),
                cursor.getString(cursor.getColumnIndex("slogn")),
                cursor.getString(cursor.getColumnIndex("type")),
                false);
    }

    /**
     * Nothing to prepare. BaseDao calls this from its constructor.
     */
    @Override
    public void onInit() {
    }

    @Override
    public ContentValues toContentValues(Object item) {
        VideoInfo info = (VideoInfo) item;
        ContentValues values = new ContentValues();
        values.put("videoid", Integer.valueOf(info.getVideoid()));
        // The bean's videotitle is stored under the column "title", and toObject reads it back
        // from that column.
        values.put("title", info.getVideotitle());
        values.put("videourl", info.getVideourl());
        values.put("nexturl", info.getNexturl());
        values.put("picurl", info.getPicurl());
        values.put("movietype", info.getMovietype());
        values.put("year", info.getYear());
        values.put("region", info.getRegion());
        values.put("playtimes", info.getPlaytimes());
        values.put("score", info.getScore());
        values.put("actors", info.getActors());
        values.put("slogn", info.getSlogn());
        values.put("type", info.getType());
        // The checked flag is written as 1 or 0 to the column "checke", which toObject does not
        // read.
        values.put("checke", Integer.valueOf(info.isCheck() ? 1 : 0));
        return values;
    }
}
