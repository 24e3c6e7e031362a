package org.telegram.ui;

import android.os.Bundle;

/** Stands in for the host app's class of this name: a plain screen titled "Profile" that shows its arguments. */
public class ProfileActivity extends HostScreen {

    public ProfileActivity(Bundle args) {
        super("Profile", args);
    }
}
