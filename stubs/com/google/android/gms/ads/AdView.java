// Stand-in for the ads SDK's AdView: ads are not served here, so a loaded banner is a plain
// placeholder, no ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void loadAd(AdRequest request) {
        setBackgroundColor(0xFFE0E0E0);
        setText("Ad");
    }
}
