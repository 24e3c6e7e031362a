package org.telegram.ui.Components;

import android.content.Context;
import android.widget.EditText;

/** Stands in for the host app's class of this name: Android's EditText. */
public class EditTextBoldCursor extends EditText {

    public EditTextBoldCursor(Context context) {
        super(context);
    }
}
