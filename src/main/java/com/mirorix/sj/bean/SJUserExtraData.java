/*
 * Plain holder for the role data the game submits through SJSDK.submitExtraData to the user
 * plugin; it does no checking and keeps whatever the setters receive.
 */
package com.mirorix.sj.bean;

/**
 * The role data the game submits.
 */
public class SJUserExtraData {
    /**
     * The kind of submission; GamePlayer takes it from role:N and fixes all the other values.
     */
    private int dataType;
    /**
     * The only numeric ID here: serverID is an int, while roleID, roleLevel and vip are strings.
     */
    private int serverID;
    private String serverName;
    private String roleID;
    private String roleName;
    private String roleLevel;
    private String vip;

    public int getDataType() {
        return dataType;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public int getServerID() {
        return serverID;
    }

    public void setServerID(int serverID) {
        this.serverID = serverID;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public String getRoleID() {
        return roleID;
    }

    public void setRoleID(String roleID) {
        this.roleID = roleID;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleLevel() {
        return roleLevel;
    }

    public void setRoleLevel(String roleLevel) {
        this.roleLevel = roleLevel;
    }

    public String getVip() {
        return vip;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }
}
