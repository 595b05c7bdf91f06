/*
 * Game role data filled by setters and never read by getters. It is only turned into JSON by Gson
 * in HuoUnionUser.submitRoleEvent, so the field names are the keys the server sees. The test
 * checks "event", "roleName" and "roleLevel".
 */
package com.zenrotor.huounion.sdk.user;

/**
 * 游戏角色数据
 */
public class HuoUnionUserInfo {

  private String serverId;
  private String serverName;
  private long onlineTime;
  private String roleId;
  private String roleName;
  private int roleLevel;
  private int roleVip;
  /**
   * The role test expects "1", "2" and "3" here for data types 3, 2 and 4.
   */
  private String event;

  public void setServerId(String serverId) {
    this.serverId = serverId;
  }

  public void setServerName(String serverName) {
    this.serverName = serverName;
  }

  public void setOnlineTime(long onlineTime) {
    this.onlineTime = onlineTime;
  }

  public void setRoleId(String roleId) {
    this.roleId = roleId;
  }

  public void setRoleName(String roleName) {
    this.roleName = roleName;
  }

  public void setRoleLevel(int roleLevel) {
    this.roleLevel = roleLevel;
  }

  public void setRoleVip(int roleVip) {
    this.roleVip = roleVip;
  }

  public void setEvent(String event) {
    this.event = event;
  }
}
