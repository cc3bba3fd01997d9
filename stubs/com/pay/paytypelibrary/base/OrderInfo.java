/*
 * Stand-in for SandPay's cashier SDK (com.pay.paytypelibrary, not served): what the cashier hands
 * back for an order, the product it chose and the WeChat mini program page that pays it.
 */
package com.pay.paytypelibrary.base;

public class OrderInfo {
    private final String productCode;
    private final String path;

    public OrderInfo(String productCode, String path) {
        this.productCode = productCode;
        this.path = path;
    }

    public String getProductCode() {
        return productCode;
    }

    public String getPath() {
        return path;
    }

    @Override
    public String toString() {
        return "OrderInfo(productCode=" + productCode + ", path=" + path + ")";
    }
}
