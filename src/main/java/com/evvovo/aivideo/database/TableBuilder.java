package com.evvovo.aivideo.database;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the columns of one table and writes its create statement.
 */
public class TableBuilder {
    String tableName;
    private List<ColumnInfo> columns = new ArrayList<>();

    public TableBuilder(String tableName) {
        this.tableName = tableName;
    }

    public TableBuilder addColumn(ColumnInfo column) {
        columns.add(column);
        return this;
    }

    /**
     * "IF NOT EXISTS", because InfoDbHelper reruns onCreate on upgrade and downgrade.
     */
    public String createSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName).append(" (");
        for (int i = 0; i < columns.size(); i++) {
            ColumnInfo column = columns.get(i);
            if (i > 0) {
                sql.append(", ");
            }
            sql.append(column.name).append(" ").append(column.type);
            if (column.primaryKey) {
                sql.append(" PRIMARY KEY");
            }
            if (column.autoIncrement) {
                sql.append(" AUTOINCREMENT");
            }
            if (column.notNull) {
                sql.append(" NOT NULL");
            }
        }
        return sql.append(")").toString();
    }

    public int getColumnCount() {
        return columns.size();
    }

    /**
     * -1 when the table has no column of that name.
     */
    public int indexOfColumn(String name) {
        for (int i = 0; i < columns.size(); i++) {
            if (columns.get(i).name.equals(name)) {
                return i;
            }
        }
        return -1;
    }
}
