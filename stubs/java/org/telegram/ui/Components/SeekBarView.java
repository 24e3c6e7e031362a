package org.telegram.ui.Components;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.SeekBar;

/** Stands in for the host app's class of this name: wraps Android's SeekBar (0..1000) and reports drags as progress 0..1. */
public class SeekBarView extends FrameLayout {

    public interface SeekBarViewDelegate {
        void onSeekBarDrag(boolean stop, float progress);

        void onSeekBarPressed(boolean pressed);
    }

    private static final int MAX = 1000;

    private final SeekBar seekBar;
    private SeekBarViewDelegate delegate;
    private boolean reportChanges;

    public SeekBarView(Context context) {
        super(context);
        seekBar = new SeekBar(context);
        seekBar.setMax(MAX);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
                if (fromUser && reportChanges && delegate != null) {
                    delegate.onSeekBarDrag(false, progress / (float) MAX);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                if (delegate != null) {
                    delegate.onSeekBarPressed(true);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (delegate != null) {
                    delegate.onSeekBarPressed(false);
                    delegate.onSeekBarDrag(true, bar.getProgress() / (float) MAX);
                }
            }
        });
        addView(seekBar, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
    }

    public void setDelegate(SeekBarViewDelegate delegate) {
        this.delegate = delegate;
    }

    public void setReportChanges(boolean value) {
        reportChanges = value;
    }

    /**
     * Progress is stored in steps of 1/1000 here, so 0.4567 becomes 457 and is reported back as
     * 0.457.
     */
    public void setProgress(float progress) {
        seekBar.setProgress(Math.round(progress * MAX));
    }
}
