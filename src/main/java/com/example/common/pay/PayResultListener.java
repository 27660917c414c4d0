package com.example.common.pay;

/**
 * Exactly one of these callbacks is expected per payment attempt.
 */
public interface PayResultListener {
    void onPayCancel();

    void onPayError();

    void onPaySuccess();
}
