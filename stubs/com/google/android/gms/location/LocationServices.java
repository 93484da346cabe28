// Stand-in for Google Play services' LocationServices: the fused provider hands on to Android's own
// LocationManager (GPS provider, the request's interval), so the phone's real fixes reach the listener.
package com.google.android.gms.location;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.common.api.GoogleApiClient;

import java.util.HashMap;
import java.util.Map;

public class LocationServices {
    public static final Object API = new Object();
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();

    public static class FusedLocationProviderApi {
        private final Map<LocationListener, android.location.LocationListener> registered = new HashMap<>();

        public void requestLocationUpdates(GoogleApiClient client, LocationRequest request,
                                           LocationListener listener) throws SecurityException {
            android.location.LocationListener relay = listener::onLocationChanged;
            removeLocationUpdates(client, listener);
            registered.put(listener, relay);
            // Only the GPS provider is used and the priority is ignored, whereas the real fused
            // provider chooses its sources by priority.
            manager(client).requestLocationUpdates(LocationManager.GPS_PROVIDER, request.interval, 0, relay);
        }

        public void removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            android.location.LocationListener relay = registered.remove(listener);
            if (relay != null) {
                manager(client).removeUpdates(relay);
            }
        }

        private static LocationManager manager(GoogleApiClient client) {
            return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
        }
    }
}
