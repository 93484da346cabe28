// Stand-in for Google Play services' LocationServices: the fused provider hands on to Android's own
// LocationManager (GPS provider, the request's interval), so the phone's real fixes reach the listener.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.common.api.GoogleApiClient;

public class LocationServices {
    public static final Object API = new Object();
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();

    public static class FusedLocationProviderApi {
        public void requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                                           LocationListener listener) throws SecurityException {
            LocationManager manager =
                    (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, request.interval, 0,
                    listener::onLocationChanged);
        }
    }
}
