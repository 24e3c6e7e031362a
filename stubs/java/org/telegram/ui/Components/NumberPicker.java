package org.telegram.ui.Components;

import android.content.Context;

/** Stands in for the host app's class of this name: Android's NumberPicker. */
public class NumberPicker extends android.widget.NumberPicker {

    public NumberPicker(Context context) {
        super(context);
    }
}
