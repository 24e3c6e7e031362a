package org.telegram.start;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.telegram.ui.LaunchActivity;

/** Not a test by name (surefire skips it): Start runs it to open LaunchActivity and print its top screen. */
@RunWith(RobolectricTestRunner.class)
public class StartRun {
    @Test
    public void run() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LaunchActivity.class);
        // With an empty property no extra is put, so LaunchActivity opens on its default screen.
        String screen = System.getProperty("start.screen", "");
        if (!screen.isEmpty()) {
            intent.putExtra("screen", screen);
        }
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // to be read.
        LaunchActivity activity = Robolectric.buildActivity(LaunchActivity.class, intent).setup().get();
        // print, not println: read already ends every line with a newline.
        System.out.print(ScreenReader.read(activity));
    }
}
