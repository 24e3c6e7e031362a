package org.telegram.ui;

/** Stands in for the host app's class of this name: a plain screen titled "Folders". */
public class FiltersSetupActivity extends HostScreen {

    public FiltersSetupActivity() {
        super("Folders", null);
    }
}
