/*
 * Inspects an open SQLite database's schema: whether a table exists, whether a column exists, and
 * whether a table's columns match a TableBuilder. Each check runs a query and closes its cursor
 * before it returns.
 */
package com.evvovo.aivideo.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class TableUtils {
    // 表不存在、列数不同或含有未定义的列时返回 true；查询失败或列完全一致时返回 false
    public static boolean isTableColumnsValid(SQLiteDatabase db, TableBuilder table) {
        boolean result = true;
        if (!tableExists(db, table.tableName)) {
            return true;
        }
        // Table names cannot be bound as query parameters, so the name is joined into the SQL
        // text.
        Cursor cursor = db.rawQuery("select * from " + table.tableName, null);
        if (cursor == null) {
            result = false;
        } else {
            try {
                int columnCount = table.getColumnCount();
                // Because the counts are compared first, the loop only has to confirm that each
                // actual column name is known, in any order. For example, a builder with id and
                // content against a table with only id gives 2 != 1 and returns true at once.
                if (columnCount != cursor.getColumnCount()) {
                    return result;
                }
                for (int i = 0; i < columnCount; i++) {
                    if (table.indexOfColumn(cursor.getColumnName(i)) == -1) {
                        return result;
                    }
                }
                result = false;
            } finally {
                // This also runs on both early returns, so the cursor is closed on every path
                // after the null check.
                cursor.close();
            }
        }
        return result;
    }

    public static boolean tableExists(SQLiteDatabase db, String table) {
        if (table == null || db == null || !db.isOpen()) {
            return false;
        }
        Cursor cursor = null;
        int count = 0;
        try {
            // A failing query is caught and printed, which leaves count at 0 and makes the method
            // return false.
            cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = ? AND name = ?", new String[]{"table", table});
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0 < count;
    }

    public static boolean columnExists(SQLiteDatabase db, String table, String column) {
        boolean exists = false;
        if (!(table == null || db == null || column == null || !db.isOpen())) {
            Cursor cursor = null;
            try {
                // LIMIT 0 fetches no rows but still gives the cursor its column names for the
                // lookup.
                cursor = db.rawQuery("SELECT * FROM " + table + " LIMIT 0", null);
                if (cursor != null && cursor.getColumnIndex(column) != -1) {
                    exists = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return exists;
    }
}
