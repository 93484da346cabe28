// Stand-in for the weather module's screen, outside code that can't be had here: it opens and says
// that it is the weather screen.
package co.appsdeveloper.forecastweather.activities;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText("Weather");
        setContentView(text);
    }
}
