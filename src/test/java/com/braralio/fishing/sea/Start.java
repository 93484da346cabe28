/*
 * Resolves the app's launcher activity the way a home screen would and starts it under Robolectric
 * with that intent. It then walks the view tree depth-first and prints every visible, non-empty
 * text, one per line.
 */
package com.braralio.fishing.sea;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as its launcher does and prints what its screen shows: mvn -q test -Dtest=Start */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // resolveActivity picks the MAIN/LAUNCHER entry; if the package has none it gives null,
        // and reading activityInfo throws.
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(intent, 0).activityInfo;
        intent.setClassName(info.packageName, info.name);
        // The class is loaded from the resolved name, so whichever activity the manifest marks as
        // launcher is the one that is built.
        Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent)
                .setup().get();
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        // isShown is false for any view under a hidden ancestor, so the whole hidden subtree is
        // skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
