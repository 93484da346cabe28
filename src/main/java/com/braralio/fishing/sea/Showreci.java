/*
 * Lists saved catches. It opens the same Destinations database, loads every Fish row into the
 * static lists held on MapsActivityi, and feeds the name list to a spinner. Picking an entry fills
 * the text views from the same index in the other lists. Loading runs at the start of onCreate,
 * before the adapter is built, so the spinner gets the rows read just then. A banner ad is loaded
 * on start, and add1 goes back to MapsActivityi with the catch form open.
 */
package com.braralio.fishing.sea;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class Showreci extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    TextView name, longi, lati, date, weight, length, note;
    Spinner s;
    private SQLiteDatabase myDB;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before the adapter below wraps rname, so the spinner shows the rows as they are at
        // this moment.
        db();
        show();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_showrec);

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        name = findViewById(R.id.name);
        lati = findViewById(R.id.lati);
        longi = findViewById(R.id.long1);
        date = findViewById(R.id.date);
        weight = findViewById(R.id.weight);
        length = findViewById(R.id.length);
        note = findViewById(R.id.note);
        s = findViewById(R.id.spinner1);
        // Spinner Drop down elements

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, MapsActivityi.rname);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The adapter keeps the rname list it was given. If MapsActivityi.show later replaces the
        // static lists, this spinner still shows the old one.
        s.setAdapter(dataAdapter);
        s.setOnItemSelectedListener(this);
    }


    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
        // position indexes all seven lists the same way; this holds because show adds exactly one
        // value to each list per row.
        name.setText("Name " + MapsActivityi.rname.get(position));
        longi.setText("Longitude " + MapsActivityi.rlongi.get(position));
        lati.setText("Latitude " + MapsActivityi.rlati.get(position));
        date.setText("Date " + MapsActivityi.rdate.get(position));
        weight.setText("Weight " + MapsActivityi.rwei.get(position));
        length.setText("Length " + MapsActivityi.rlen.get(position));
        note.setText("Note " + MapsActivityi.rnote.get(position));
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    void db()

    {
        // Same schema statements as MapsActivityi.db, so whichever screen opens first creates the
        // tables.
        myDB = openOrCreateDatabase("Destinations", Context.MODE_PRIVATE, null);

        myDB.execSQL("CREATE TABLE IF NOT EXISTS " + "Fish" + " (name VARCHAR,latitude VARCHAR, longitude VARCHAR,  note VARCHAR, date VARCHAR,weight VARCHAR,length VARCHAR);");

        myDB.execSQL("CREATE TABLE IF NOT EXISTS " + "Location" + " (latitude VARCHAR, longitude VARCHAR);");

    }

    public void show()
    {

        // Rebuilds the shared lists on MapsActivityi in query order. With no rows they stay empty
        // and the spinner has nothing to offer.
        Cursor c = myDB.rawQuery("SELECT * FROM Fish", null);
        MapsActivityi.rname = new ArrayList<String>();
        MapsActivityi.rlati = new ArrayList<String>();
        MapsActivityi.rlongi = new ArrayList<String>();
        MapsActivityi.rnote = new ArrayList<String>();
        MapsActivityi.rdate = new ArrayList<String>();
        MapsActivityi.rwei = new ArrayList<String>();
        MapsActivityi.rlen = new ArrayList<String>();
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
                MapsActivityi.rname.add(name);
                MapsActivityi.rlati.add(latitude);
                MapsActivityi.rlongi.add(longitude);
                MapsActivityi.rnote.add(note);
                MapsActivityi.rdate.add(date);
                MapsActivityi.rwei.add(weight);
                MapsActivityi.rlen.add(length);

            } while (c.moveToNext());
        }
        c.close();
    }

    @Override
    protected void onDestroy() {
        // Closes this screen's own database handle, which is separate from the one MapsActivityi
        // holds.
        myDB.close();
        super.onDestroy();
    }

    public void add1(View v) {
        Intent i = new Intent(this, MapsActivityi.class);
        // The catch extra makes MapsActivityi show its form instead of the map.
        i.putExtra("catch", true);
        startActivity(i);
    }
}
