// Stand-in for Google Play services' ConnectionResult: the reason a connection failed.
package com.google.android.gms.common;

public class ConnectionResult {
}
