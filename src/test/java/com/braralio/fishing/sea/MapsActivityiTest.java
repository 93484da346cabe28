package com.braralio.fishing.sea;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import co.appsdeveloper.forecastweather.activities.MainActivity;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MapsActivityiTest {
    private static final String FINE = Manifest.permission.ACCESS_FINE_LOCATION;
    private ActivityController<MapsActivityi> controller;
    private MapsActivityi activity;
    private GoogleMap map;
    /**
     * Elapsed-realtime stamp of the last fix; each fix() adds ten seconds, so fixes arrive in
     * rising time order.
     */
    private long time;

    private void start(boolean permission) {
        // The grant has to come before setup(), since creating the activity already checks the
        // permission; without it the activity asks for it instead.
        if (permission) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FINE);
        }
        controller = Robolectric.buildActivity(MapsActivityi.class).setup();
        activity = controller.get();
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map))
                .getMapAsync(googleMap -> map = googleMap);
        idle();
    }

    /**
     * Runs the main-looper tasks due within one simulated second, such as posted callbacks,
     * location deliveries and dialog clicks.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Longitude is fixed at -4.5, so tests vary only latitude and speed; speed is in metres per
     * second, as Location holds it.
     */
    private void fix(double latitude, float speed) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(-4.5);
        location.setSpeed(speed);
        // The first fix is stamped 10 s and each later one ten seconds after the one before.
        location.setElapsedRealtimeNanos(time += 10_000_000_000L);
        shadowOf(activity.getSystemService(LocationManager.class)).simulateLocation(location);
        idle();
    }

    /**
     * findViewsWithText matches any view whose text contains the string, ignoring case, and the
     * first match is tapped. If nothing matches, get(0) throws. ShowreciTest also uses this
     * helper.
     */
    static void click(View root, String text) {
        ArrayList<View> views = new ArrayList<>();
        root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
        views.get(0).performClick();
        idle();
    }

    private void click(String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    private boolean drawerOpen() {
        // Robolectric draws no frames: settle the drawer's slide as the next frame would.
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        idle();
        drawer.computeScroll();
        idle();
        return drawer.isDrawerOpen(GravityCompat.START);
    }

    /**
     * Each call takes the oldest started intent that has not been read yet, so tests must read
     * them in the order the activities were started.
     */
    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launcherOpensTheMapScreenAndCreatesTables() {
        // The package's launcher intent must resolve to MapsActivityi.
        assertEquals(MapsActivityi.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.braralio.fishing.sea").getComponent().getClassName());
        start(true);
        assertTrue(activity.findViewById(R.id.toolbar).isShown());
        assertTrue(activity.findViewById(R.id.map).isShown());
        assertTrue(activity.findViewById(R.id.speed).isShown());
        assertEquals(View.GONE, activity.catchForm.getVisibility());
        // Creating the activity must create both tables even while they are empty; they are
        // counted by name in sqlite_master.
        Cursor c = activity.myDB.rawQuery("SELECT * FROM sqlite_master WHERE name IN (?,?)",
                new String[]{"Fish", "Location"});
        assertEquals(2, c.getCount());
        c.close();
    }

    @Test
    public void missingPermissionIsRequestedAndItsGrantTurnsLocationOn() {
        start(false);
        // 4 is the request id the activity passes for location; the result call below has to send
        // the same id back.
        assertEquals(4, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertFalse(map.isMyLocationEnabled());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FINE);
        // Calls the handler as the system would after a grant; the shadow grant above lets the
        // activity's own check pass.
        activity.onRequestPermissionsResult(4, new String[]{FINE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(map.isMyLocationEnabled());
        fix(51.5, 0);
        assertEquals(51.5, MapsActivityi.mLatitude, 0);
        // The first fix must send the camera to zoom 16 on it.
        assertEquals(16f, map.getCamera().zoom, 0);
        fix(52.5, 0);
        // A second fix, at 52.5, leaves the camera target at 51.5.
        assertEquals(51.5, map.getCamera().target.latitude, 0);
    }

    @Test
    public void permissionRefusedBeforeIsExplainedAndCancelClosesTheScreen() {
        // Makes Android report an earlier refusal, so PermissionUtils shows its explanation dialog
        // instead of requesting.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(FINE, true);
        start(false);
        assertNull(shadowOf(activity).getLastRequestedPermission());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(BUTTON_NEGATIVE).performClick();
        idle();
        // Cancel finishes the screen, which holds only if the activity calls PermissionUtils with
        // finishActivity set to true.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fixShowsSpeedInKmPerHourAndSetLocShowsPosition() {
        start(true);
        // 10 m/s × 3.6 = 36, shown as "36Km/h" with a RelativeSizeSpan that starts at index 2,
        // right after the digits.
        fix(50.25, 10);
        Spanned speed = (Spanned) ((TextView) activity.findViewById(R.id.speed)).getText();
        assertEquals("36Km/h", speed.toString());
        assertEquals(2, speed.getSpanStart(speed.getSpans(0, 6, RelativeSizeSpan.class)[0]));
        click("Location");
        // The Location button copies the kept fix into the latitude and longitude labels.
        assertEquals("50.25", activity.tvLatitude.getText().toString());
        assertEquals("-4.5", activity.tvLongitude.getText().toString());
        // After destroy, a fix must leave the static mLatitude at 50.25, so every location
        // listener the activity set up has to be gone by then.
        controller.destroy();
        fix(51, 0);
        assertEquals(50.25, MapsActivityi.mLatitude, 0);
    }

    @Test
    public void distanceTakesTwoTapsAfterDst() {
        start(true);
        activity.onMapClick(new LatLng(50, -4));
        // Before Distance is pressed, a tap adds no marker.
        assertTrue(map.getMarkers().isEmpty());
        click("Distance");
        activity.onMapClick(new LatLng(50, -4));
        activity.onMapClick(new LatLng(50.1, -4));
        activity.onMapClick(new LatLng(51, -4));
        float[] metres = new float[1];
        Location.distanceBetween(50, -4, 50.1, -4, metres);
        // The toast is the float distance in kilometres widened to double and joined with " KM",
        // so its digits are those of the widened float.
        assertEquals((double) (metres[0] / 1000) + " KM", ShadowToast.getTextOfLatestToast());
        // Only the first two taps after Distance count: two markers joined by a green line, and
        // the third tap adds nothing.
        assertEquals(2, map.getMarkers().size());
        assertEquals(Color.GREEN, map.getPolylines().get(0).getColor());
        activity.dst(null);
        activity.onMapClick(new LatLng(51, -4));
        // After dst, the map is cleared and the next tap starts a new measurement with a single
        // marker.
        assertEquals(1, map.getMarkers().size());
        assertTrue(map.getPolylines().isEmpty());
    }

    @Test
    public void recordAddsTheKeptFixOnlyWhileOnAndFarther() {
        start(true);
        click("Record");
        // Record toggles recording and toasts the new state.
        assertEquals("true", ShadowToast.getTextOfLatestToast());
        fix(50, 0);
        fix(50.01, 0);
        fix(50.0101, 0);
        assertEquals(1, map.getPolylines().size());
        // After three fixes the map holds one blue line whose first point is the first fix, at
        // 50.0.
        assertEquals(Arrays.asList(50.0), Arrays.asList(activity.line.getPoints().get(0).latitude));
        assertEquals(Color.BLUE, activity.line.getColor());
        fix(50.0131, 0);
        fix(50.0161, 0);
        // After two more fixes the second point is 50.01, the second fix, not one of the later
        // ones.
        assertEquals(50.01, activity.line.getPoints().get(1).latitude, 0);
        activity.rec(null);
        assertEquals("false", ShadowToast.getTextOfLatestToast());
        fix(51, 0);
        // Once rec has toggled recording off, one more fix leaves two polylines on the map.
        assertEquals(2, map.getPolylines().size());
    }

    @Test
    public void saveCatchStoresTheFormAndPickedDate() {
        start(true);
        fix(50.5, 0);
        click("Save catch");
        activity.findViewById(R.id.date).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 2 is March, and the row must store
        // "5-3-2020" as day-month-year.
        dialog.updateDate(2020, 2, 5);
        dialog.getButton(BUTTON_POSITIVE).performClick();
        idle();
        activity.catchName.setText("Bass");
        activity.catchNote.setText("O'Neil's \"big\" one");
        activity.weight.setValue(4);
        activity.length.setValue(55);
        // The second tap on a "Save catch" label stores the filled form and toasts "Successfully".
        click("Save catch");
        assertEquals("Successfully", ShadowToast.getTextOfLatestToast());
        activity.catchName.setText("Cod");
        // Only the name changes, so the second row keeps the other form values.
        activity.saveCatch(null);
        Cursor c = activity.myDB.rawQuery("SELECT * FROM Fish", null);
        c.moveToFirst();
        // Columns are name, latitude, longitude, note, date, weight and length; the note's quotes
        // must come back unchanged.
        assertEquals(Arrays.asList("Bass", "50.5", "-4.5", "O'Neil's \"big\" one", "5-3-2020", "4", "55"),
                Arrays.asList(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4),
                        c.getString(5), c.getString(6)));
        c.moveToNext();
        assertEquals("Cod", c.getString(0));
        c.close();
        // Id 1 gives no dialog.
        assertNull(activity.onCreateDialog(1));
    }

    @Test
    public void showFillsTheListsInRowOrder() {
        start(true);
        for (String name : new String[]{"Bass", "Cod"}) {
            activity.catchName.setText(name);
            // Weight is the name's length, so Bass gets 4 and Cod gets 3, which makes the row
            // order visible in rwei.
            activity.weight.setValue(name.length());
            activity.saveCatch(null);
        }
        click("Show");
        // Show fills the static lists in the order the rows were inserted.
        assertEquals(Arrays.asList("Bass", "Cod"), MapsActivityi.rname);
        assertEquals(Arrays.asList("4", "3"), MapsActivityi.rwei);
    }

    @Test
    public void drawerItemsOpenTheirScreensAndBackClosesIt() {
        start(true);
        NavigationView nav = activity.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.weather, 0);
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        nav.getMenu().performIdentifierAction(R.id.nav_compas, 0);
        assertEquals(Compasi.class.getName(), next().getComponent().getClassName());
        nav.getMenu().performIdentifierAction(R.id.nav_rate, 0);
        String store = next().getDataString();
        // Rate opens the store page over http.
        assertEquals("http://play.google.com/store/apps/details?id=com.braralio.fishing.sea", store);
        nav.getMenu().performIdentifierAction(R.id.nav_share, 0);
        // Share wraps an ACTION_SEND in the started intent's EXTRA_INTENT, and that send must
        // carry the same store link.
        Intent share = next().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(store, share.getStringExtra(Intent.EXTRA_TEXT));
        ArrayList<View> toggle = new ArrayList<>();
        // The toolbar's navigation button has no text, so it is found by its content description.
        activity.findViewById(R.id.toolbar).findViewsWithText(toggle, "Open navigation drawer",
                View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        toggle.get(0).performClick();
        assertTrue(drawerOpen());
        // With the drawer open, Back must close the drawer and must not finish the screen.
        activity.onBackPressed();
        assertFalse(drawerOpen());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void compassAndWeatherButtonsOpenTheirScreens() {
        start(true);
        click("Compass");
        assertEquals(Compasi.class.getName(), next().getComponent().getClassName());
        click("Weather");
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void optionsMenuInflatesAndHomeOpensTheDrawer() {
        start(true);
        assertTrue(activity.onCreateOptionsMenu(new RoboMenu(activity)));
        // The home item, android.R.id.home, must open the drawer just as the toolbar button does.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(drawerOpen());
    }
}
