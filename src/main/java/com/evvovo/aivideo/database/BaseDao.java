/*
 * Generic table access. Subclasses name the table and convert between row and object with
 * toContentValues and toObject, and the base class wraps insert, query and delete around those
 * conversions. Each call opens the database from the helper it was given.
 */
package com.evvovo.aivideo.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the rows of one table through the given helper. Every operation holds
 * InfoDbHelper.LOCK; values always go in as selection arguments or ContentValues.
 */
public abstract class BaseDao {
    private SQLiteOpenHelper helper;

    public BaseDao(SQLiteOpenHelper helper) {
        this.helper = helper;
        // This runs before the subclass constructor body and field initialisers, so an override
        // still sees the subclass fields at their defaults.
        onInit();
    }

    public abstract String getTableName();

    public abstract Object toObject(Cursor cursor);

    public abstract void onInit();

    public abstract ContentValues toContentValues(Object item);

    public void insert(Object item) {
        InfoDbHelper.LOCK.lock();
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            db.insert(getTableName(), null, toContentValues(item));
        } finally {
            InfoDbHelper.LOCK.unlock();
        }
    }

    /**
     * The seven arguments of SQLiteDatabase.query; every row is mapped through toObject.
     */
    public ArrayList query(String[] columns, String selection, String[] selectionArgs, String groupBy,
                           String having, String orderBy, String limit) {
        ArrayList<Object> items = new ArrayList<>();
        InfoDbHelper.LOCK.lock();
        try {
            SQLiteDatabase db = helper.getReadableDatabase();
            // Callers that pass a columns array must include every column their toObject reads.
            // findAll and queryFirst pass null, which returns all columns.
            Cursor cursor = db.query(getTableName(), columns, selection, selectionArgs, groupBy, having, orderBy, limit);
            try {
                while (cursor.moveToNext()) {
                    items.add(toObject(cursor));
                }
            } finally {
                // Closed in finally so that a throwing toObject still releases the cursor, and
                // this happens before the lock is released.
                cursor.close();
            }
        } finally {
            InfoDbHelper.LOCK.unlock();
        }
        return items;
    }

    /**
     * The first matching row, or null when none matches.
     */
    public Object queryFirst(String selection, String[] selectionArgs) {
        // The limit "1" returns at most one row. No order is given, so which of several matches
        // comes back is up to SQLite.
        ArrayList items = query(null, selection, selectionArgs, null, null, null, "1");
        return items.isEmpty() ? null : items.get(0);
    }

    public ArrayList findAll() {
        return query(null, null, null, null, null, null, null);
    }

    /**
     * Each pair is one where clause with its arguments, e.g. ("videoid=?", {"12"}).
     */
    public void delete(List<Pair<String, String[]>> whereClauses) {
        InfoDbHelper.LOCK.lock();
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            for (Pair<String, String[]> clause : whereClauses) {
                // Each clause runs as its own delete with no transaction, so an exception midway
                // leaves the earlier deletes in place. A null clause text deletes every row, and
                // an empty list deletes nothing.
                db.delete(getTableName(), clause.first, clause.second);
            }
        } finally {
            InfoDbHelper.LOCK.unlock();
        }
    }

    public void deleteAll() {
        InfoDbHelper.LOCK.lock();
        try {
            SQLiteDatabase db = helper.getWritableDatabase();
            // A null where clause removes every row, but the table itself remains.
            db.delete(getTableName(), null, null);
        } finally {
            InfoDbHelper.LOCK.unlock();
        }
    }
}
