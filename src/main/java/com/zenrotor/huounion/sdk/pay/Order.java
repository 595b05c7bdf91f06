/*
 * The payment order sent as the pay request body. Gson serializes these fields by name, which is
 * why the tests read the key "cpOrderId". The fields are package-private so HuoUnionPay can read
 * cpOrderId and productPrice directly. Fields not set stay null or 0 in the JSON.
 */
package com.zenrotor.huounion.sdk.pay;

/**
 * 支付订单
 */
public class Order {

  String cpOrderId;
  String currency;
  /**
   * A float: 6 becomes 6.0 in the tracking call's text.
   */
  float productPrice;
  String productName;
  String ext;
  int productCnt;
  int isStandard;
  String productDesc;
  String productId;

  public void setCpOrderId(String cpOrderId) {
    this.cpOrderId = cpOrderId;
  }

  public void setCurrency(String currency) {
    this.currency = currency;
  }

  public void setProductPrice(float productPrice) {
    this.productPrice = productPrice;
  }

  public void setProductName(String productName) {
    this.productName = productName;
  }

  public void setExt(String ext) {
    this.ext = ext;
  }

  public void setProductCnt(int productCnt) {
    this.productCnt = productCnt;
  }

  public void setIsStandard(int isStandard) {
    this.isStandard = isStandard;
  }

  public void setProductDesc(String productDesc) {
    this.productDesc = productDesc;
  }

  public void setProductId(String productId) {
    this.productId = productId;
  }
}
