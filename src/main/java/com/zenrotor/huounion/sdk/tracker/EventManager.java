/*
 * Reports named SDK events to the server. putEvent stores an Event under its name and replaces any
 * earlier one. submitEvent looks that Event up, sets its status, adds the new context to it and
 * sends it through NetworkApi asynchronously, ignoring the response. The stored Event is changed
 * in place, so later submits for the same name build on earlier ones.
 */
package com.zenrotor.huounion.sdk.tracker;

import com.zenrotor.huounion.sdk.domain.BaseServerCallback;
import com.zenrotor.huounion.sdk.domain.NetworkApi;
import com.zenrotor.huounion.sdk.domain.pojo.Event;
import com.zenrotor.huounion.sdk.domain.pojo.Result;
import com.zenrotor.huounion.sdk.util.stream.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 事件上报管理器
 *
 */
public class EventManager {

  public static String EVENT_INIT = "init";
  public static String EVENT_LOGIN = "login";
  public static String EVENT_SWITCH_LOGIN = "switchLogin";
  public static String EVENT_LOGOUT = "logout";
  public static String EVENT_SUBMIT_ROLE = "submitRoleEvent";
  public static String EVENT_PAY = "pay";

  private Map<String, Event> events = new HashMap<>();

  public static EventManager getInstance() {
    return EventManager.EventManagerHolder.INSTANCE;
  }

  public void putEvent(String name, String event) {
    events.put(name, new Event(name, event));
  }

  public void submitEvent(String name, boolean isSuccess, String context) {
    Event event = events.get(name);
    if (event == null) {
      // For a name never put, a blank Event is sent. It is not stored, so its context does not
      // build up.
      event = new Event();
    }
    // "2" marks success and "1" marks failure.
    event.setStatus(isSuccess ? "2" : "1");
    // Adds the new context after a "|". For example, submitting "a" and then "b" for the same
    // stored event sends "a" first and then "a|b". An empty existing context gets no leading
    // separator.
    event.setContext((StringUtils.isEmpty(event.getContext()) ? "" : event.getContext() + "|") + context);
    NetworkApi.getInstance().event(event).enqueue(new BaseServerCallback<Object>() {
      @Override
      public void onError(Result<Object> result, String message) {
      }

      @Override
      public void onSuccess(Object result, String message) {
      }
    });
  }


  /**
   * 单例对象的持有者
   */
  public static class EventManagerHolder {

    private static EventManager INSTANCE = new EventManager();
  }

}
