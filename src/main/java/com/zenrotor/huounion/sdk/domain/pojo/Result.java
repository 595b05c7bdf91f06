/*
 * The envelope Gson fills from every reply: a numeric code, a message, and data typed by each
 * call.
 */
package com.zenrotor.huounion.sdk.domain.pojo;

/**
 * 服务器的应答
 */
public class Result<T> {

  public int code;
  public String msg;
  public T data;
}
