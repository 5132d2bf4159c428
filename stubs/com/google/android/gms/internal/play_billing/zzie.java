// Stand-in for com.google.android.gms.internal.play_billing.zzie (Play Billing library internals, obfuscated), which no registry serves.
package com.google.android.gms.internal.play_billing;

/** Why a billing call failed, as logged. */
public enum zzie {
    REASON_UNSPECIFIED, SERVICE_RESET_TO_NULL, SUBSCRIPTIONS_NOT_SUPPORTED, ONE_TIME_PRODUCT_NOT_SUPPORTED,
    IS_BILLING_SUPPORTED_DEAD_OBJECT_EXCEPTION, IS_BILLING_SUPPORTED_REMOTE_EXCEPTION,
    IS_BILLING_SUPPORTED_SECURITY_EXCEPTION, IS_BILLING_SUPPORTED_SERVICE_CALL_EXCEPTION,
    EXECUTE_ASYNC_TIMEOUT, MISSING_RESULT_FROM_EXECUTE_ASYNC
}
