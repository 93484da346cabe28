// Stand-in for the Maps SDK's GoogleMap, a renderer that can't run here: it keeps what is added to it
// (markers, lines, the camera) until clear(), and with the my-location layer on it passes the phone's
// fixes from Android's LocationManager to the OnMyLocationChangeListener.
package com.google.android.gms.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    private final LocationManager locationManager;
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private CameraUpdate camera;
    private OnMyLocationChangeListener myLocationChangeListener;
    private final LocationListener myLocation = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (myLocationChangeListener != null) {
                myLocationChangeListener.onMyLocationChange(location);
            }
        }
    };
    private boolean myLocationEnabled;

    GoogleMap(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        // The placeholder is no renderer and takes no taps: nothing would call the listener.
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        myLocationChangeListener = listener;
    }

    public void setMyLocationEnabled(boolean enabled) throws SecurityException {
        if (enabled && !myLocationEnabled) {
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, myLocation);
        } else if (!enabled) {
            locationManager.removeUpdates(myLocation);
        }
        myLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options.getPosition(), markers);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    public void clear() {
        markers.clear();
        polylines.clear();
    }

    public void animateCamera(CameraUpdate update) {
        camera = update;
    }

    /** What the stand-in shows: the markers, the lines and where the camera was last sent. */
    public List<Marker> getMarkers() {
        return markers;
    }

    public List<Polyline> getPolylines() {
        return polylines;
    }

    public CameraUpdate getCamera() {
        return camera;
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }
}
