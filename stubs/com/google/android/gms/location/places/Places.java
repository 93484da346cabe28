// Stand-in for Google Play services' Places: the API that the app adds to its client.
package com.google.android.gms.location.places;

public class Places {
    public static final Object GEO_DATA_API = new Object();
}
