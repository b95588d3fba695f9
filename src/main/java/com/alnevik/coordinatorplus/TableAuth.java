package com.alnevik.coordinatorplus;

import java.io.Serializable;

/**
 * One layer (table) a user may open: owner, table name, access type, feature type and, when it
 * stands for a single map object, that object's document id. Serializable so lists of it can be
 * passed in Intent extras. Equality is identity (no equals/hashCode override).
 */
public class TableAuth implements Serializable {

    private String userName;
    private String tableName;
    private String authType;
    private String featureType;
    private String objectId;

    public TableAuth() {
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getAuthType() {
        return authType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public String getFeatureType() {
        return featureType;
    }

    public void setFeatureType(String featureType) {
        this.featureType = featureType;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }
}
