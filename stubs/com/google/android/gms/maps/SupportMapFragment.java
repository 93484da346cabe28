// Stand-in for the Maps SDK's SupportMapFragment: no map renderer runs here, so the fragment shows a
// plain sea-blue placeholder where the map would be and hands its GoogleMap stand-in to the callback.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class SupportMapFragment extends Fragment {
    private GoogleMap map;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = new View(inflater.getContext());
        view.setBackgroundColor(0xFF4FC3F7);
        return view;
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        if (map == null) {
            map = new GoogleMap(getContext());
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }

    @Override
    public void onDestroy() {
        // The map goes with its fragment, so its my-location layer takes no more fixes.
        if (map != null) {
            map.setMyLocationEnabled(false);
        }
        super.onDestroy();
    }
}
