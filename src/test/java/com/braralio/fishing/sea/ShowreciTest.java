/*
 * Robolectric tests for the records screen Showreci, which lists saved catches. openRecords saves
 * one catch per name through MapsActivityi.saveCatch, taps ib_close, and starts Showreci with the
 * intent that tap launched, so the list reads the rows just written. These tests use
 * MapsActivityiTest's static click and idle helpers.
 */
package com.braralio.fishing.sea;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.braralio.fishing.sea.MapsActivityiTest.click;
import static com.braralio.fishing.sea.MapsActivityiTest.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShowreciTest {
    private Showreci records;

    private void openRecords(String... names) {
        MapsActivityi maps = Robolectric.buildActivity(MapsActivityi.class).setup().get();
        for (String name : names) {
            maps.catchName.setText(name);
            maps.catchNote.setText("note of " + name);
            maps.saveCatch(null);
        }
        maps.findViewById(R.id.ib_close).performClick();
        records = Robolectric.buildActivity(Showreci.class, shadowOf(maps).getNextStartedActivity()).setup().get();
        idle();
    }

    private String text(int id) {
        return ((TextView) records.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheSavedNamesAndShowsThePickedOne() {
        openRecords("Bass", "Cod");
        Spinner spinner = records.findViewById(R.id.spinner1);
        // The spinner holds one entry per saved row, and before any pick the first row, Bass, is
        // shown.
        assertEquals(2, spinner.getCount());
        assertEquals("Name Bass", text(R.id.name));
        spinner.setSelection(1);
        idle();
        assertEquals("Name Cod", text(R.id.name));
        assertEquals("Note note of Cod", text(R.id.note));
        // Weight was never set before saving, and the record shows it as 0.
        assertEquals("Weight 0", text(R.id.weight));
        assertEquals("Ad", text(R.id.adView));
    }

    @Test
    public void emptyTableGivesAnEmptyList() {
        openRecords();
        assertEquals(0, ((Spinner) records.findViewById(R.id.spinner1)).getCount());
    }

    @Test
    public void addOpensTheMapScreenOnTheCatchForm() {
        openRecords();
        click(records.getWindow().getDecorView(), "Add catch");
        MapsActivityi maps = Robolectric.buildActivity(MapsActivityi.class,
                shadowOf(records).getNextStartedActivity()).setup().get();
        idle();
        // A map screen started from the Add catch intent must open with its catch form shown and
        // r1 hidden.
        assertEquals(View.VISIBLE, maps.catchForm.getVisibility());
        assertEquals(View.GONE, maps.findViewById(R.id.r1).getVisibility());
    }
}
