/*
 * Runs the main map screen: a Google map with the device's location layer, fused location updates
 * that show speed and can record a route, a two-tap distance measurement, and a catch form stored
 * in a local SQLite database. onCreate opens the database, wires the drawer and buttons, connects
 * the Google API client and asks for the map. onMapReady and onConnected then start the location
 * layer and the update stream, but only once the fine location permission is granted, and
 * onRequestPermissionsResult starts them again when it is. onLocationChanged feeds the speed
 * label, the static current coordinates and the route points. saveCatch writes those coordinates
 * with the form values, and show copies every catch row into the static lists that Showreci reads.
 */
package com.braralio.fishing.sea;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.icu.util.Calendar;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import co.appsdeveloper.forecastweather.activities.MainActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.Places;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Locale;

public class MapsActivityi extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, LocationListener,
        GoogleApiClient.OnConnectionFailedListener, GoogleApiClient.ConnectionCallbacks, OnMapReadyCallback, GoogleMap.OnMapClickListener {
    LayoutInflater inflater;
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    private GoogleMap mMap;
    Context mContext;
    public Location mLastLocation;
    private Marker lastMarker;
    /**
     * True until the first my-location change has centred the camera, then false so later fixes
     * leave the view where the user put it.
     */
    private boolean flgC = true;
    private boolean track = false;
    public LocationRequest mLocationRequest;
    GoogleApiClient mGoogleApiClient;
    private DrawerLayout mDrawer;
    private Toolbar toolbar;
    private NavigationView nvDrawer;
    /**
     * Coordinates of the last kept fix, set by the loop in onLocationChanged and used as the next
     * route point while recording.
     */
    double rlat, rlon;

    TextView tvLatitude, tvLongitude;
    /**
     * Route points collected while recording; redrawLine draws all of them each time one is added,
     * and nothing in this class empties the list.
     */
    private ArrayList<LatLng> points;
    Polyline line;
    /**
     * Latest fix, written by onLocationChanged. Being static, it keeps its value across instances
     * of the screen; saveCatch stores it with a catch and setLoc shows it, and both read 0.0 until
     * the first update arrives.
     */
    static double mLatitude;
    static double mLongitude;
    private FrameLayout mMapLayout;
    String catchName1, note, date;
    RelativeLayout catchForm;
    EditText catchName, catchNote, dateView;
    TextView sp;
    /**
     * Date for the catch, with month zero-based as the picker gives it. It is set to today in
     * onCreate only on API 24 and above; otherwise it stays 0 until the user picks a date.
     */
    private int year, month, day;
    private Calendar calendar;
    private Place place;
    NumberPicker length, weight;
    int wei, len;
    /**
     * flgM1 and flgM2 choose whether the next measuring tap drops the start or the end marker.
     * recording is true while the route is being recorded.
     */
    private boolean flgM1, flgM2, recording;
    ArrayList<LatLng> rpoints;
    /**
     * Metres from the current fix to the last kept fix, recomputed in onLocationChanged whenever
     * keptFixes is not empty.
     */
    private double distance;
    /**
     * Fixes kept at least 500 m apart; the last element is the reference for the next distance.
     */
    private ArrayList<LatLng> keptFixes;
    /**
     * End and start positions of the current measurement, passed to drawline1 once both are
     * placed.
     */
    private LatLng ed, ste;
    /**
     * Measuring state: 0 is off, 1 waits for the start tap, 2 waits for the end tap, and 3 means
     * both markers are placed. dst moves it from 0 or 3 back to 1.
     */
    private int flgM = 0;
    /**
     * Catch rows copied from the Fish table, one list per column, so index i in every list is the
     * same row. They are static so that Showreci can read them, and show here and in Showreci
     * replace them with new lists.
     */
    public static ArrayList<String> rname, rlati, rlongi, rnote, rdate, rwei, rlen;
    /**
     * Opened in onCreate through db and closed in onDestroy.
     */
    public SQLiteDatabase myDB;
    private Location lStart, lEnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen);
        recording = false;
        // db runs first so myDB exists before any button handler or show can use it.
        db();
        flgM1 = true;
        flgM2 = false;

        points = new ArrayList<LatLng>();
        final String MyPREFERENCES = "MyPrefs";
        sharedpreferences = getSharedPreferences(MyPREFERENCES, MODE_PRIVATE);
        editor = sharedpreferences.edit();
        mDrawer = findViewById(R.id.drawer_layout);
        keptFixes = new ArrayList<LatLng>();
        sp = findViewById(R.id.speed);
        Toolbar toolbar = findViewById(R.id.toolbar);
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        mMapLayout = findViewById(R.id.r1);
        catchForm = findViewById(R.id.rl_custom_layout);
        // The catch form starts hidden; save or the catch extra swaps it in place of the map.
        catchForm.setVisibility(View.GONE);
        catchNote = findViewById(R.id.catchNote);
        catchName = findViewById(R.id.cahtchName);
        SupportMapFragment mapFragment =
                (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // Client for the Places and fused location APIs; onConnected runs once connect succeeds
        // and starts location updates.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(Places.GEO_DATA_API)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        mGoogleApiClient.connect();


        tvLatitude = findViewById(R.id.latLoc);
        tvLongitude = findViewById(R.id.Longi);

        // onMapReady is called later with the map, and mMap stays null until then.
        mapFragment.getMapAsync(this);
        // android.icu.util.Calendar exists only from API 24, so on older devices the date fields
        // keep 0 until a date is picked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            calendar = Calendar.getInstance();
            // get the current date
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }
        final ImageView closeButton = findViewById(R.id.ib_close);

        // Opens the Showreci screen with the saved catches.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), Showreci.class);
                startActivity(i);

            }
        });
        ImageView dateButton = findViewById(R.id.date);
        dateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Id 999 is the only one onCreateDialog turns into the date picker; the activity
                // builds that dialog on first use.
                showDialog(999);

            }
        });
        length = findViewById(R.id.catchLength);
        weight = findViewById(R.id.catchWeight);
        // Weight and length are whole numbers from 0 to 100, starting at 0, and saveCatch stores
        // the picked values as text.
        weight.setMaxValue(100);
        weight.setMinValue(0);
        weight.setValue(0);

        length.setMaxValue(100);
        length.setMinValue(0);
        length.setValue(0);
        // Showreci.add1 starts this screen with catch set to true so the form opens directly.
        if (getIntent().getExtras() != null)
            if (getIntent().getBooleanExtra("catch", false)) {
                // Posting with a delay of 0 runs the swap from the main thread's queue after
                // onCreate returns.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Show the catch form instead of the map
                        catchForm.setVisibility(View.VISIBLE);
                        mMapLayout.setVisibility(View.GONE);
                    }
                }, 0);

            }
    }


    @Override
    public void onBackPressed() {
        // Back first closes an open drawer; the activity finishes only when the drawer is already
        // closed.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.screen, menu);
        return true;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // Store page link for this package, used both as the shared text and as the rate target.
        String store = "http://play.google.com/store/apps/details?id=" + getPackageName();

        if (id == R.id.weather) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        } else if (id == R.id.nav_compas) {
            Intent intent = new Intent(this, Compasi.class);
            startActivity(intent);
        } else if (id == R.id.nav_share) {
            Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, store);
            startActivity(Intent.createChooser(share, item.getTitle()));
        } else if (id == R.id.nav_rate) {

            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(store)));

        }

        // The drawer closes for every item, including ones not matched above, and returning true
        // marks the item as handled.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        mMap.setOnMapClickListener(this);
        // Comes after the assignment because it needs mMap; without the permission it only sends
        // the request.
        enableMyLocation();
        mMap.setOnMyLocationChangeListener(new GoogleMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location arg0) {

                // Remove last set marker, if it exists.
                if (lastMarker != null) {
                    lastMarker.remove();
                }
                // Centers the camera on the current location the first time it is known.
                if ((mMap != null) && (flgC)) {
                    mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(
                            new LatLng(arg0.getLatitude(), arg0.getLongitude()), 16.0f));
                    flgC = false;
                }
            }
        });

    }

    /**
     * Turns on the map's my-location layer and is called from onMapReady and again after a grant.
     * It uses request code 4, which onRequestPermissionsResult matches. On that second call mMap
     * may still be null if the map is not ready, hence the null check.
     */
    private void enableMyLocation() {
        // 1. If permission is missing, request it from the user.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Returns without enabling the layer. onRequestPermissionsResult turns it on once granted.
            PermissionUtils.requestPermission(this, 4, Manifest.permission.ACCESS_FINE_LOCATION, true);
            return;

        }
        // 2. Otherwise, enable the my location layer.
        if (mMap != null) {
            mMap.setMyLocationEnabled(true);
        }
    }


    @Override
    public void onMapClick(LatLng latLng) {
        // Taps count only while measuring with fewer than two markers, that is flgM 1 or 2. After
        // dst, flgM is 1 and flgM1 is true, so the first tap places the start and makes flgM 2.
        // The second tap sets flgM2, places the end, makes flgM 3 and draws the line, and later
        // taps are ignored until dst.
        if ((flgM < 3) && (flgM != 0)) {
            // Tested before the start block changes flgM1, so a single tap never places both
            // markers.
            if (!flgM1)
                flgM2 = true;
            if (flgM1) {
                MarkerOptions options = new MarkerOptions()
                        .position(latLng);
                Marker start = mMap.addMarker(options);
                flgM1 = false;
                flgM++;
                ste = start.getPosition();
            }

            if (flgM2) {
                MarkerOptions options = new MarkerOptions()
                        .position(latLng);
                Marker end = mMap.addMarker(options);
                flgM++;
                flgM2 = false;
                ed = end.getPosition();
                drawline1(ste, ed);
            }


        }
    }

    public void com(View v) {
        Intent intent = new Intent(v.getContext(), Compasi.class);
        startActivity(intent);
    }

    public void save(View v) {
        // Only shows the form in place of the map; saveCatch is what writes to the database.
        catchForm.setVisibility(View.VISIBLE);
        mMapLayout.setVisibility(View.GONE);
    }


    @Override
    protected Dialog onCreateDialog(int id) {
        // Only id 999 gives a dialog, a date picker opened at the stored year, month and day; any
        // other id gets null.
        if (id == 999) {
            return new DatePickerDialog(this,
                    myDateListener, year, month, day);
        }
        return null;
    }

    /**
     * Stores the picked date in the fields; saveCatch turns it into the stored text.
     */
    private DatePickerDialog.OnDateSetListener myDateListener
            = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker arg0,
                              int arg1, int arg2, int arg3) {
            // arg1 = year
            // arg2 = month
            // arg3 = day

            year = arg1;
            month = arg2;
            day = arg3;
        }
    };

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Asks for a fix every 2 s, and no faster, at balanced power accuracy.
        mLocationRequest = new LocationRequest();
        mLocationRequest.setInterval(2000);
        mLocationRequest.setFastestInterval(2000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        // Updates start here only if the permission is already granted; else onRequestPermissionsResult
        // starts them once it is.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED) {
            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 4 is the one enableMyLocation sends. On a grant it starts both the map
        // layer and the update stream, reusing onConnected with a null bundle, which that method
        // does not read.
        if (requestCode == 4 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            enableMyLocation();
            onConnected(null);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the updates and the connection that onCreate started, and closes the database.
        if (mGoogleApiClient.isConnected()) {
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
        }
        mGoogleApiClient.disconnect();
        myDB.close();
        super.onDestroy();
    }

    public void setLoc(View v) {
        // Shows the latest fix as plain decimal text, or 0.0 before any update.
        tvLatitude.setText(mLatitude + "");
        tvLongitude.setText(mLongitude + "");

    }

    @Override
    public void onConnectionSuspended(int i) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onLocationChanged(Location location) {
        // keptFixes gets a fix, at the end of this method, only when it is the first one or more
        // than 500 m from the last kept fix. When the loop ends, distance, rlat and rlon therefore
        // describe the last kept fix. On the first update the list is empty, so distance is still 0.
        for (int i = 0; i < keptFixes.size(); i++) {
            LatLng tem = keptFixes.get(i);
            Location temp = new Location("test");
            temp.setLatitude(tem.latitude);
            temp.setLongitude(tem.longitude);
            distance = location.distanceTo(temp);
            rlat = tem.latitude;
            rlon = tem.longitude;

        }

        if (recording) {

            // During recording, a point is added only when the new fix is more than 500 m from the
            // last kept fix. The point added is that kept fix, not the current one.
            if (distance > 500) {
                LatLng latLng = new LatLng(rlat, rlon);
                this.points.add(latLng);
                redrawLine();
            }
        }
        mLastLocation = location;
        // Updates the static coordinates that saveCatch and setLoc read.
        mLatitude = location.getLatitude();
        mLongitude = location.getLongitude();
        // getSpeed is in metres per second, and multiplying by 3.6 gives km/h rounded to a whole
        // number; for example, 2.5 m/s shows "9Km/h".
        String speed = String.format(Locale.ENGLISH, "%.0f", location.getSpeed() * 3.6) + "Km/h";
        SpannableString s = new SpannableString(speed);
        // Shrinks the last four characters, the "Km/h" unit, to a quarter of the text size.
        s.setSpan(new RelativeSizeSpan(0.25f), s.length() - 4, s.length(), 0);
        sp.setText(s);
        // Example: fix A is kept first. Fix B, 300 m from A, is not kept. Fix C, 600 m from A, is
        // kept and becomes the reference for the next distance.
        if (keptFixes.isEmpty() || distance > 500)
            keptFixes.add(new LatLng(location.getLatitude(), location.getLongitude()));
    }

    void db()

    {
        // Opens or creates the Destinations database and makes sure both tables exist. Every
        // column is text, so coordinates, weight and length are stored as strings. Showreci runs
        // the same statements, so either screen can open first.
        myDB = openOrCreateDatabase("Destinations", Context.MODE_PRIVATE, null);
        myDB.execSQL("CREATE TABLE IF NOT EXISTS " + "Fish" + " (name VARCHAR,latitude VARCHAR, longitude VARCHAR,  note VARCHAR, date VARCHAR,weight VARCHAR,length VARCHAR);");
        myDB.execSQL("CREATE TABLE IF NOT EXISTS " + "Location" + " (latitude VARCHAR, longitude VARCHAR);");

    }

    public void saveCatch(View v)

    {
        catchName1 = String.valueOf(catchName.getText());
        note = String.valueOf(catchNote.getText());
        // month is zero-based; adding 1 stores 5 March 2020 as "5-3-2020".
        date = day + "-" + (month + 1) + "-" + year;
        wei = weight.getValue();
        len = length.getValue();
        // Values go in as bind arguments, so quotes in the name or note are stored as typed. The
        // coordinates are the latest fix, not a point tapped on the map.
        myDB.execSQL("INSERT INTO Fish (name,latitude,longitude,note,date,weight,length) VALUES (?,?,?,?,?,?,?);",
                new Object[]{catchName1, String.valueOf(mLatitude), String.valueOf(mLongitude), note, date,
                        String.valueOf(wei), String.valueOf(len)});
        Toast.makeText(this, "Successfully", Toast.LENGTH_LONG).show();
    }

    public void show(View v)
    {

        // Replaces the shared static lists with new ones and fills them row by row in query order,
        // one value per list per row, keeping the seven aligned. An empty table leaves them empty.
        Cursor c = myDB.rawQuery("SELECT * FROM Fish", null);
        rname = new ArrayList<String>();
        rlati = new ArrayList<String>();
        rlongi = new ArrayList<String>();
        rnote = new ArrayList<String>();
        rdate = new ArrayList<String>();
        rwei = new ArrayList<String>();
        rlen = new ArrayList<String>();
        int Column1 = c.getColumnIndex("name");
        int Column2 = c.getColumnIndex("latitude");
        int Coulmn3 = c.getColumnIndex("longitude");
        int Coulmn4 = c.getColumnIndex("note");
        int Coulmn5 = c.getColumnIndex("date");
        int Coulmn6 = c.getColumnIndex("weight");
        int Coulmn7 = c.getColumnIndex("length");


        // Check if our result was valid.
        if (c.moveToFirst()) {
            // Loop through all Results

            do {
                String name = c.getString(Column1);
                String latitude = c.getString(Column2);
                String longitude = c.getString(Coulmn3);
                String note = c.getString(Coulmn4);
                String date = c.getString(Coulmn5);
                String weight = c.getString(Coulmn6);
                String length = c.getString(Coulmn7);
                rname.add(name);
                rlati.add(latitude);
                rlongi.add(longitude);
                rnote.add(note);
                rdate.add(date);
                rwei.add(weight);
                rlen.add(length);

            } while (c.moveToNext());
        }
        c.close();
    }

    public void weather(View v) {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            // The home button opens the drawer, and every other item goes to the default handling.
            case android.R.id.home:
                mDrawer.openDrawer(GravityCompat.START);
                break;
            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }

    public void rec(View v) {
        // Toggles route recording, and the toast shows the new value as "true" or "false". Points
        // from an earlier recording stay in points, so the next recording's line starts from them.
        if (recording) {
            recording = false;
            Toast.makeText(getApplicationContext(), "" + recording, Toast.LENGTH_LONG).show();
        } else {
            recording = true;
            Toast.makeText(getApplicationContext(), "" + recording, Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Adds a new blue geodesic polyline through every point collected so far. Earlier polylines
     * stay on the map, and line holds only the newest.
     */
    private void redrawLine() {

        PolylineOptions options = new PolylineOptions().width(5).color(Color.BLUE).geodesic(true);



        for (int i = 0; i < points.size(); i++) {

            LatLng point = points.get(i);

            options.add(point);

        }

        line = mMap.addPolyline(options); //add Polyline

    }
    /**
     * Enters measuring mode. From 0 it moves to 1. After a finished measurement (flgM 3) it clears
     * the whole map, route lines included, and rearms for a new start tap. With flgM at 1 or 2 it
     * changes nothing.
     */
    public void dst(View v) {
        if (flgM == 0)
            flgM = 1;
        if (flgM > 2) {
            mMap.clear();
            flgM = 1;
            flgM1 = true;
            flgM2 = false;

        }

    }

    /**
     * Draws a green geodesic segment between the two markers and toasts their distance. distanceTo
     * gives metres, which are divided by 1000, so 1500 m shows "1.5 KM".
     */
    public void drawline1(LatLng st, LatLng ed) {

        PolylineOptions options = new PolylineOptions().width(10).color(Color.GREEN).geodesic(true);
        options.add(st);
        options.add(ed);

        line = mMap.addPolyline(options); //add Polyline
        Location start = new Location("start");
        Location end = new Location("end");
        start.setLongitude(st.longitude);
        start.setLatitude(st.latitude);
        end.setLatitude(ed.latitude);
        end.setLongitude(ed.longitude);

        double dist = start.distanceTo(end)/1000;
        Toast.makeText(getApplicationContext(), dist+" KM", Toast.LENGTH_SHORT).show();
    }


}
