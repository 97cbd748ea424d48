/*
 * Defines the local SQLite database with three tables, collect_info, history_info and search_info,
 * and creates them through SQLiteOpenHelper. The constructor fills each TableBuilder with its
 * columns, and onCreate later runs each builder's createSql, so the columns must be added before
 * the database is first opened. A version change in either direction goes through the same create
 * path.
 */
package com.evvovo.aivideo.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class InfoDbHelper extends SQLiteOpenHelper {
    public static final String DATABASE_NAME = "chaochuang.db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade the next time an older database is
     * opened; lowering it makes it call onDowngrade.
     */
    private static final int DATABASE_VERSION = 4;
    /**
     * Because the lock is static, every InfoDbHelper instance in the process shares this one lock.
     */
    static final Lock LOCK = new ReentrantLock();
    public static final String TABLE_COLLECT_INFO = "collect_info";
    public static final String TABLE_HISTORY_INFO = "history_info";
    public static final String TABLE_SEARCH_INFO = "search_info";
    private TableBuilder collectTable = new TableBuilder(TABLE_COLLECT_INFO);
    private TableBuilder historyTable = new TableBuilder(TABLE_HISTORY_INFO);
    private TableBuilder searchTable = new TableBuilder(TABLE_SEARCH_INFO);

    public InfoDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        // Each table starts with an auto-increment integer primary key named id; the history table
        // below repeats the collect columns and adds nexturl.
        this.collectTable.addColumn(new ColumnInfo("id", "INTEGER", true, false, true)).addColumn(new ColumnInfo("videoid", "INTEGER")).addColumn(new ColumnInfo("title", "VARCHAR")).addColumn(new ColumnInfo("videourl", "VARCHAR")).addColumn(new ColumnInfo("picurl", "VARCHAR")).addColumn(new ColumnInfo("movietype", "VARCHAR")).addColumn(new ColumnInfo("year", "VARCHAR")).addColumn(new ColumnInfo("region", "VARCHAR")).addColumn(new ColumnInfo("playtimes", "VARCHAR")).addColumn(new ColumnInfo("score", "VARCHAR")).addColumn(new ColumnInfo("actors", "VARCHAR")).addColumn(new ColumnInfo("slogn", "VARCHAR")).addColumn(new ColumnInfo("type", "VARCHAR")).addColumn(new ColumnInfo("checke", "INTEGER"));
        this.historyTable.addColumn(new ColumnInfo("id", "INTEGER", true, false, true)).addColumn(new ColumnInfo("videoid", "INTEGER")).addColumn(new ColumnInfo("title", "VARCHAR")).addColumn(new ColumnInfo("videourl", "VARCHAR")).addColumn(new ColumnInfo("nexturl", "VARCHAR")).addColumn(new ColumnInfo("picurl", "VARCHAR")).addColumn(new ColumnInfo("movietype", "VARCHAR")).addColumn(new ColumnInfo("year", "VARCHAR")).addColumn(new ColumnInfo("region", "VARCHAR")).addColumn(new ColumnInfo("playtimes", "VARCHAR")).addColumn(new ColumnInfo("score", "VARCHAR")).addColumn(new ColumnInfo("actors", "VARCHAR")).addColumn(new ColumnInfo("slogn", "VARCHAR")).addColumn(new ColumnInfo("type", "VARCHAR")).addColumn(new ColumnInfo("checke", "INTEGER"));
        this.searchTable.addColumn(new ColumnInfo("id", "INTEGER", true, false, true)).addColumn(new ColumnInfo("content", "VARCHAR"));
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(this.collectTable.createSql());
        db.execSQL(this.historyTable.createSql());
        db.execSQL(this.searchTable.createSql());
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The framework's default onDowngrade throws, so a database written by a newer version is
        // sent down the upgrade path instead.
        onUpgrade(db, oldVersion, newVersion);
    }
}
