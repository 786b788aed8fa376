/*
 * Single-method listener: true when the payment completed, false when it did not.
 */
package com.sg.tallero.callbacks;

/**
 * Whether a payment for locked content went through.
 */
public interface PaymentReturnResult {
    void result(boolean isPaymentDone);
}
