/*
 * Sends a game payment to the server and reports the outcome. The pay event is opened before the
 * request, then closed as success or failure in the main-thread callback, which also tracks the
 * payment and notifies the integrator through HuoUnionHelper's callback. The Order's cpOrderId is
 * the link between the event, the tracking call and the server record.
 */
package com.zenrotor.huounion.sdk.pay;

import com.zenrotor.huounion.sdk.HuoUnionHelper;
import com.zenrotor.huounion.sdk.analytics.ReyunTracker;
import com.zenrotor.huounion.sdk.domain.BaseServerCallback;
import com.zenrotor.huounion.sdk.domain.NetworkApi;
import com.zenrotor.huounion.sdk.domain.pojo.Result;
import com.zenrotor.huounion.sdk.tracker.EventManager;

/**
 * 支付：订单发给服务器，结果回调给接入方
 */
public class HuoUnionPay {

  /**
   * Passed to ReyunTracker as the payment type. The tests see it as "huounion" in the setPayment
   * call.
   */
  private static final String PAYMENT_TYPE = "huounion";
  private static HuoUnionPay instance;

  public static HuoUnionPay getInstance() {
    // Created on the first call and reused afterwards.
    if (instance == null) {
      instance = new HuoUnionPay();
    }
    return instance;
  }

  public void pay(final Order order) {
    // putEvent opens EVENT_PAY with the order id, and one of the two callbacks later submits that
    // same event name.
    EventManager.getInstance().putEvent(EventManager.EVENT_PAY, order.cpOrderId);
    NetworkApi.getInstance().pay(order).enqueue(new BaseServerCallback<Object>() {
      @Override
      public void onSuccess(Object data, String message) {
        // productPrice is a float, so an order priced 6 is tracked as 6.0.
        ReyunTracker.trackPayment(order.cpOrderId, PAYMENT_TYPE, order.productPrice);
        // On success the event context is the order id, while on failure it is the server's
        // message.
        EventManager.getInstance().submitEvent(EventManager.EVENT_PAY, true, order.cpOrderId);
        HuoUnionHelper.getInstance().getCallback().onPaySuccess();
      }

      @Override
      public void onError(Result<Object> result, String message) {
        EventManager.getInstance().submitEvent(EventManager.EVENT_PAY, false, message);
        // When the callback gets no Result, the integrator receives code -1. Otherwise it receives
        // the server's own code.
        HuoUnionHelper.getInstance().getCallback().onPayFail(result == null ? -1 : result.code, message);
      }
    });
  }
}
