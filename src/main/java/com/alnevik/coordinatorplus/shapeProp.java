/*
 * Plain holder pairing a table name with a row number, read and written only through its getters
 * and setters.
 */
package com.alnevik.coordinatorplus;

class shapeProp {

    private String tableName;
    private int rowNumber;

    public String getTableName() {
        return tableName;
    }

    public int getRowNumber() {
        return rowNumber;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public void setRowNumber(int rowNumber) {
        this.rowNumber = rowNumber;
    }
}
