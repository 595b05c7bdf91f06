/*
 * Plain holder for one purchase: the game fills it in and SJSDK.pay hands the same object to the
 * pay plugin. It does no checking, so unset strings stay null and unset numbers stay zero.
 */
package com.mirorix.sj.bean;

/**
 * The order the game pays.
 */
public class SJPayParams {
    private String productId;
    private String productName;
    private String productDesc;
    /**
     * A float amount in the currency named by currencyType; GamePlayer parses pay:6 into 6.0.
     */
    private float price;
    /**
     * Quantity bought; GamePlayer always sends 1.
     */
    private int buyNum;
    private String serverId;
    private String currencyType;
    /**
     * Order number chosen by the game, such as order-1 from GamePlayer.
     */
    private String orderID;
    private String accountId;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public int getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public String getOrderID() {
        return orderID;
    }

    public void setOrderID(String orderID) {
        this.orderID = orderID;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }
}
