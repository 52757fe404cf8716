package com.tellelia.common.request;

import com.tellelia.common.inter.OnAcceptResListener;

/**
 * Sends the payment request of an order for a web page; the answer (a WeChat payment on status 1)
 * goes to the listener.
 */
public interface RequestInter {
    void orderPay(String orderId, OnAcceptResListener listener);
}
