/*
 * The JSON body for the event endpoint. Gson serializes the private fields by name, so "name",
 * "event", "status" and "context" are the keys the server reads. Status and context are filled
 * after construction.
 */
package com.zenrotor.huounion.sdk.domain.pojo;

/**
 * 上报给服务器的事件
 */
public class Event {

  private String name;
  private String event;
  private String status;
  private String context;

  public Event() {
  }

  public Event(String name, String event) {
    this.name = name;
    this.event = event;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public String getContext() {
    return context;
  }

  public void setContext(String context) {
    this.context = context;
  }
}
