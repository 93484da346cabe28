// Stand-in for Google Play services' Place: only named by the app.
package com.google.android.gms.location.places;

public interface Place {
}
