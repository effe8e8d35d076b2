// Stand-in for com.google.android.gms.common.ConnectionResult (Play services, not served here): the result codes FCMHelper compares.
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
}
