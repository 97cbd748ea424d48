/*
 * Describes one table column for TableBuilder: a name and SQL type, plus primary-key, not-null and
 * auto-increment flags. The shorter constructors set any flag they do not take to false.
 */
package com.evvovo.aivideo.database;

public class ColumnInfo {
    public boolean autoIncrement;
    public String[] columns;
    public String name;
    public boolean notNull;
    public boolean primaryKey;
    public String type;

    /**
     * This varargs form only fills columns and leaves name, type and every flag at their defaults.
     */
    public ColumnInfo(String... columns) {
        this.columns = columns;
    }

    public ColumnInfo(String name, String type) {
        this(name, type, false, false, false);
    }

    public ColumnInfo(String name, String type, boolean primaryKey, boolean notNull) {
        this(name, type, primaryKey, notNull, false);
    }

    public ColumnInfo(String name, String type, boolean primaryKey, boolean notNull,
                      boolean autoIncrement) {
        this.name = name;
        this.type = type;
        this.primaryKey = primaryKey;
        this.notNull = notNull;
        this.autoIncrement = autoIncrement;
    }
}
