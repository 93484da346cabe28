// Stand-in for the Maps SDK's MarkerOptions: the values kept as given.
package com.google.android.gms.maps.model;

public final class MarkerOptions {
    private LatLng position;

    public MarkerOptions position(LatLng latLng) {
        position = latLng;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }
}
