/*
 * Login credentials that Gson fills from the data of the login Result, so the field names must
 * match the reply's JSON keys.
 */
package com.zenrotor.huounion.sdk.domain.pojo;

/**
 * 登录成功后服务器返回的用户凭证
 */
public class UserToken {

  public String cp_mem_id;
  public String cp_user_token;
}
