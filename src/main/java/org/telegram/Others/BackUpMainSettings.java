/*
 * Builds a settings screen that backs up, restores and clears the app's "myconfig" preferences and
 * its "favourites" database. The fragment shows a fixed list whose row positions are set in
 * updateRows and then read by both the adapter and the click listener, so all three must agree.
 * Saving copies the preferences XML and the database from internal storage into a "/Telegram"
 * folder on external storage. Restoring opens DocumentSelectActivity and passes the chosen path to
 * restoreSettings, which copies it back over the live file. Every copy goes through copyFile,
 * whose step number getError turns into a status string that is reported in toasts. Resetting
 * clears the preferences and then restarts the process through restartApp.
 */
package org.telegram.Others;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.ApplicationLoader;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.messenger.SendMessagesHelper;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.HeaderCell;
import org.telegram.ui.Cells.ShadowSectionCell;
import org.telegram.ui.Cells.TextCell;
import org.telegram.ui.Cells.TextDetailCell;
import org.telegram.ui.Cells.TextInfoPrivacyCell;
import org.telegram.ui.Components.CombinedDrawable;
import org.telegram.ui.Components.EditTextBoldCursor;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;

/**
 * Fragment holding the list and its click handling; the static helpers further down do the file
 * copying and can be called without an instance.
 */
public class BackUpMainSettings extends BaseFragment {

    /**
     * Guard flags are set when OK is pressed and cleared inside the posted runnable, so a second
     * OK tap before that runnable runs is ignored.
     */
    private boolean reseting=false;
    private boolean saving=false;
    /**
     * Total number of rows; getItemCount returns it, and updateRows leaves it at 8.
     */
    private int rowCount;
    /**
     * Row positions, each assigned once by updateRows: boltSettingsRow 0, firstDividerRow 1,
     * saveSettingsRow 2, saveDescInfoRow 3, reStoreSettingsRow 4, reStoreSettingsDescInfo 5,
     * reSetSettingsRow 6 and finalDividerRow 7.
     */
    private int firstDividerRow;
    private int finalDividerRow;
    private int boltSettingsRow;
    private int reSetSettingsRow;
    private int saveSettingsRow;
    private int reStoreSettingsRow;
    private int reStoreSettingsDescInfo;
    private int saveDescInfoRow;
    private RecyclerListView listView;
    private ListRestoreAndBackUpAdapter listAdapter;

    @Override
    public boolean onFragmentCreate() {
        super.onFragmentCreate();
        // Positions are filled here so that they are set before the adapter asks for counts or
        // view types.
        updateRows();
        return true;
    }

    /**
     * Hands out consecutive positions in display order by post-incrementing rowCount, which ends
     * as the total. Adding a row means adding one line here at the right place and handling the
     * new field in getItemViewType and onBindViewHolder.
     */
    private void updateRows(){
        rowCount = 0;
        boltSettingsRow = rowCount++;
        firstDividerRow = rowCount++;
        saveSettingsRow = rowCount++;
        saveDescInfoRow = rowCount++;
        reStoreSettingsRow = rowCount++;
        reStoreSettingsDescInfo = rowCount++;
        reSetSettingsRow =rowCount++;
        finalDividerRow = rowCount++;
    }
    /**
     * Sets up the action bar, a full-size FrameLayout and the RecyclerListView, then wires a
     * single click listener that branches on row position. It stores and returns fragmentView,
     * which fixLayout reads later.
     */
    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("BackUpAndRestore", messenger.com.prerrr.R.string.BackUpAndRestore));

        if (AndroidUtilities.isTablet()) {
            actionBar.setOccupyStatusBar(false);
        }
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // -1 is the only id this handler acts on, and it closes the fragment; any other id
                // is ignored.
                if (id == -1) {
                    finishFragment();
                }
            }
        });

        listAdapter = new ListRestoreAndBackUpAdapter(context);

        fragmentView = new FrameLayout(context);
        fragmentView.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundGray));
        final FrameLayout frameLayout = (FrameLayout) fragmentView;

        listView = new RecyclerListView(context);
        listView.setVerticalScrollBarEnabled(false);
        // Predictive item animations are off, and the item and layout animators are cleared below,
        // so rows change without animation.
        listView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        });
        listView.setGlowColor(Theme.getColor(Theme.key_avatar_backgroundActionBarBlue));
        listView.setAdapter(listAdapter);
        listView.setItemAnimator(null);
        listView.setLayoutAnimation(null);
        frameLayout.addView(listView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.LEFT | Gravity.TOP));
        // Only the save, restore and reset rows react here; taps on the header, description and
        // divider rows match no branch.
        listView.setOnItemClickListener((view, position) -> {
            if (position == saveSettingsRow) {
                // The dialog holds one single-line, centred text field, and its text becomes the
                // backup file's base name.
                final AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle(LocaleController.getString("SaveSettings", messenger.com.prerrr.R.string.SaveSettings));
                FrameLayout inputContainer = new FrameLayout(context);
                final EditTextBoldCursor userInput = new EditTextBoldCursor(context);
                userInput.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
                userInput.setTextColor(Theme.getColor(Theme.key_windowBackgroundWhiteBlackText));
                userInput.setBackgroundDrawable(Theme.createEditTextDrawable(context, false));
                userInput.setMaxLines(1);
                userInput.setLines(1);
                userInput.setHint(LocaleController.getString("EnterName", messenger.com.prerrr.R.string.EnterName));
                userInput.setGravity(Gravity.CENTER_HORIZONTAL);
                userInput.setSingleLine(true);
                inputContainer.addView(userInput, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 40, 8, 40, 0));
                builder.setView(inputContainer);
                builder.setPositiveButton(LocaleController.getString("OK", messenger.com.prerrr.R.string.OK), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // A save that was posted earlier and has not run yet makes this tap do
                        // nothing.
                        if (BackUpMainSettings.this.saving) {
                            return;
                        }
                        String backupName = userInput.getText().toString();
                        // An empty name is rejected with a toast. Any other text, even spaces, is
                        // used as typed, so "work" becomes /Telegram/work.xml on external storage.
                        if (backupName.length() < 1) {
                            Toast.makeText(getParentActivity(), LocaleController.getString("NameTooShort", messenger.com.prerrr.R.string.NameTooShort), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        BackUpMainSettings.this.saving = true;
                        // The copies run in a runnable posted to the UI thread. The flag is
                        // cleared first, so a later save can start even if this copy fails.
                        AndroidUtilities.runOnUIThread(new Runnable() {
                            @Override
                            public void run() {
                                BackUpMainSettings.this.saving = false;
                                // If the activity is gone by the time the runnable runs, nothing
                                // is saved.
                                if (getParentActivity() != null) {
                                    // Backs up "myconfig.xml" under the name the user typed. The
                                    // favourites database always goes to the same "favorites.db",
                                    // so each save replaces the previous database backup.
                                    savePreferencesToSD(getParentActivity(),"/Telegram","myconfig.xml",backupName+".xml",true);
                                    saveDBToSD(getParentActivity(),"/Telegram","favourites","favorites.db",true);
                                }
                            }
                        });
                    }
                });
                builder.setNegativeButton(LocaleController.getString("Cancel", messenger.com.prerrr.R.string.Cancel), null);
                showDialog(builder.create());
            } else if (position == reStoreSettingsRow){
                    // Opens the file picker with .xml and .db filters; the picked path goes to
                    // restoreSettings.
                    DocumentSelectActivity fragment = new DocumentSelectActivity(false);
                fragment.fileFilter = ".xml";
                fragment.arrayFilter = new String[]{".db"};
                fragment.setDelegate(new DocumentSelectActivity.DocumentSelectActivityDelegate() {
                @Override
                public void startDocumentSelectActivity() {

                }

                @Override
                public void didSelectFiles(DocumentSelectActivity activity, ArrayList<String> files, String caption, boolean notify, int scheduleDate) {
                    // Only the first selected path is used.
                    restoreSettings((files.get(0)));
                }

                @Override
                public void didSelectPhotos(ArrayList<SendMessagesHelper.SendingMediaInfo> photos, boolean notify, int scheduleDate) {

                }
            });
            presentFragment(fragment);
        } else if (position == reSetSettingsRow){
                // Asks for confirmation before every key in the "myconfig" preferences is removed.
                AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
                builder.setMessage(LocaleController.getString("AreYouSure", messenger.com.prerrr.R.string.AreYouSure));
                builder.setTitle(LocaleController.getString("ResetSettings", messenger.com.prerrr.R.string.ResetSettings));
                builder.setPositiveButton(LocaleController.getString("OK", messenger.com.prerrr.R.string.OK), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Ignores the tap while a reset posted earlier is still waiting to run.
                    if (BackUpMainSettings.this.reseting) {
                        return;
                    }
                    BackUpMainSettings.this.reseting = true;
                    // Three runnables are posted: the first clears the preferences, the second
                    // shows the restart toast, and the third is delayed by 900 ms so that it runs
                    // after the other two.
                    AndroidUtilities.runOnUIThread(new Runnable() {
                        public void run() {
                            BackUpMainSettings.this.reseting = false;
                            SharedPreferences.Editor edit = ApplicationLoader.applicationContext.getSharedPreferences("myconfig", Context.MODE_PRIVATE).edit();
                            edit.clear();
                            // commit writes synchronously, so the emptied preferences file is on
                            // disk before restartApp ends the process.
                            edit.commit();
                            // After the clear, the rows are redrawn if the list exists.
                            if (BackUpMainSettings.this.listView != null) {
                                BackUpMainSettings.this.listView.invalidateViews();
                                BackUpMainSettings.this.fixLayout();
                            }
                        }
                    });
                    AndroidUtilities.runOnUIThread(new Runnable() {
                        public void run() {
                            if (getParentActivity() != null) {
                                Toast.makeText(getParentActivity(), LocaleController.getString("AppWillRestart", messenger.com.prerrr.R.string.AppWillRestart), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    // getParentActivity is read when the delayed runnable runs, and restartApp
                    // returns without doing anything if it is null at that point.
                    AndroidUtilities.runOnUIThread(() -> restartApp(getParentActivity()),900);
                }
            });
                builder.setNegativeButton(LocaleController.getString("Cancel", messenger.com.prerrr.R.string.Cancel), null);
                showDialog(builder.create());
            }
        });

        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (listAdapter != null) {
            // Rebinds every row whenever the fragment comes back into view.
            listAdapter.notifyDataSetChanged();
        }
        fixLayout();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        fixLayout();
    }

    /**
     * Adds a one-shot pre-draw listener that removes itself on the first draw and returns true so
     * that the draw goes ahead; it does no layout work of its own. It returns at once if
     * createView has not built the view yet.
     */
    private void fixLayout() {
        if (fragmentView == null) {
            return;
        }
        fragmentView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (fragmentView != null) {
                    fragmentView.getViewTreeObserver().removeOnPreDrawListener(this);
                }
                return true;
            }
        });
    }
    /**
     * Maps row positions to five view types: 1 is a TextCell for save and restore, 2 a
     * TextInfoPrivacyCell for descriptions, 3 a ShadowSectionCell for dividers, 4 a HeaderCell and
     * 5 a TextDetailCell for reset.
     */
    private class ListRestoreAndBackUpAdapter extends RecyclerListView.SelectionAdapter {
        private Context context;

        private ListRestoreAndBackUpAdapter(Context context) {
            this.context = context;
        }

        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            // Reports every row as not enabled, whatever its type.
            return false;

        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            // Types 1 to 5 returned by getItemViewType each have a case here, and every view gets
            // full width and content height.
            switch (viewType) {
                case 1:
                    view = new TextCell(context);
                    view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                    break;
                case 2:
                    view = new TextInfoPrivacyCell(context);
                    break;
                case 3:
                    view = new ShadowSectionCell(context);
                    // A divider draws the themed grey shadow drawable over a solid gray
                    // background, and setFullsize stretches it across the whole cell.
                    Drawable drawable = Theme.getThemedDrawable(context, R.drawable.greydivider, Theme.key_windowBackgroundGrayShadow);
                    CombinedDrawable combinedDrawable = new CombinedDrawable(new ColorDrawable(Theme.getColor(Theme.key_windowBackgroundGray)), drawable);
                    combinedDrawable.setFullsize(true);
                    view.setBackgroundDrawable(combinedDrawable);
                    break;
                case 4:
                    view = new HeaderCell(context);
                    view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                    break;
                case 5:
                    view = new TextDetailCell(context);
                    view.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
                    break;
                default:
                    view = null;
                    break;
            }
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new RecyclerListView.Holder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // Text is chosen by comparing the position with the row fields. A cell of some type
            // whose position matches none of that type's rows keeps whatever text it had.
            switch (holder.getItemViewType()) {

                case 1: {
                    TextCell textCell = (TextCell) holder.itemView;
                    if (position == saveSettingsRow) {
                        textCell.setText(LocaleController.getString("SaveSettings",messenger.com.prerrr.R.string.SaveSettings),false);
                    } else if (position == reStoreSettingsRow){
                        textCell.setText(LocaleController.getString("RestoreSettings",messenger.com.prerrr.R.string.RestoreSettings),false);
                    }
                    break;
                }
                case 2: {
                    TextInfoPrivacyCell textCell = (TextInfoPrivacyCell) holder.itemView;
                    if (position == saveDescInfoRow) {
                        textCell.setText(LocaleController.getString("SaveAllAppSettingsDescInfo", messenger.com.prerrr.R.string.SaveAllAppSettingsDescInfo));
                        // Description rows also get the grey divider background, which closes
                        // their section visually.
                        textCell.setBackgroundDrawable(Theme.getThemedDrawable(context, R.drawable.greydivider, "windowBackgroundGrayShadow"));
                    }else if (position == reStoreSettingsDescInfo) {
                        textCell.setText(LocaleController.getString("RestoreAllBoltSettingsDescInfo", messenger.com.prerrr.R.string.RestoreAllBoltSettingsDescInfo));
                        textCell.setBackgroundDrawable(Theme.getThemedDrawable(context, R.drawable.greydivider, "windowBackgroundGrayShadow"));
                    }
                    break;
                }
                case 4:
                    HeaderCell headerCell = (HeaderCell) holder.itemView;
                    if (position == boltSettingsRow) {
                        headerCell.setText(LocaleController.getString("Settings", messenger.com.prerrr.R.string.Settings));
                    }
                    break;
                case 5: {
                    TextDetailCell textCell = (TextDetailCell) holder.itemView;
                    if (position == reSetSettingsRow) {
                        textCell.setTextAndValue(LocaleController.getString("ResetSettings", messenger.com.prerrr.R.string.ResetSettings), LocaleController.getString("ResetSettingsDesc", messenger.com.prerrr.R.string.ResetSettingsDesc), false);
                    }
                    break;
                }
            }
        }

        @Override
        public int getItemCount() {
            // Always equals the count that updateRows produced.
            return rowCount;
        }

        @Override
        public int getItemViewType(int position) {
            // Checks run in order, and any position not held by a row field gets 6. For example,
            // position 3 is saveDescInfoRow and gives type 2.
            if (position == saveSettingsRow || position == reStoreSettingsRow) {
                return 1;
            } else if (position == saveDescInfoRow || position == reStoreSettingsDescInfo) {
                return 2;
            } else if (position == firstDividerRow || position == finalDividerRow) {
                return 3;
            } else if (position == boltSettingsRow) {
                return 4;
            } else if (position == reSetSettingsRow) {
                return 5;
            }
            return 6;
        }
    }

    /**
     * Looks for a favorites.db in the same folder as the chosen file, unless the chosen file's
     * name already contains "favorites.db". favExist is fixed here, before the dialog appears. For
     * example, picking /storage/Telegram/work.xml checks /storage/Telegram/favorites.db.
     */
    private void restoreSettings(final String path) {
        final File file = new File(path);
        final String favorites = file.getParentFile().toString()+"/favorites.db";
        final File favFile;
        if (!file.getName().contains("favorites.db")) {
            favFile = new File(favorites);
        } else favFile = null;
        final boolean favExist =  (favFile!=null && favFile.exists());
        AlertDialog.Builder builder = new AlertDialog.Builder(getParentActivity());
        builder.setTitle(LocaleController.getString("RestoreSettings", messenger.com.prerrr.R.string.RestoreSettings));
        final String name = file.getName();
        // The dialog message is just the file name, so the user confirms which backup is about to
        // overwrite live data.
        builder.setMessage(file.getName());
        builder.setPositiveButton(LocaleController.getString("OK", messenger.com.prerrr.R.string.OK), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                AndroidUtilities.runOnUIThread(new Runnable() {
                    public void run() {
                        // The last dot-separated part of the file name decides the path.
                        // "name.xml" is restored as preferences, and "favorites.db" is restored as
                        // the favourites database.
                        String[] nameParts = name.split("\\.");
                        if (nameParts != null && nameParts[nameParts.length - 1].contains("xml")) {
                            // Overwrites myconfig.xml in the shared_prefs folder with the picked
                            // file.
                            int status = BackUpMainSettings.loadPrefFromSD(getParentActivity(), path, "myconfig");
                            // After a successful preferences restore, a favorites.db found next to
                            // the backup is handled by calling restoreSettings again, which shows
                            // a second confirm dialog. Because that path contains "favorites.db",
                            // the chain stops there. With no companion file, the restart prompt
                            // appears at once so the process reads the copied file afresh.
                            if (status == 4) {
                                if (favExist) {
                                    restoreSettings(favorites);
                                } else {
                                    org.telegram.ui.ActionBar.AlertDialog.Builder restartBuilder = new org.telegram.ui.ActionBar.AlertDialog.Builder(getParentActivity());
                                    restartBuilder.setTitle(LocaleController.getString("yeneAppNew", messenger.com.prerrr.R.string.yeneAppNew));
                                    restartBuilder.setMessage(LocaleController.getString("RestartTheApp", messenger.com.prerrr.R.string.RestartTheApp));
                                    restartBuilder.setPositiveButton(LocaleController.getString("Ok", messenger.com.prerrr.R.string.OK), (dialog, which) -> restartApp(getParentActivity()));
                                    restartBuilder.setNegativeButton(LocaleController.getString("Cancel", messenger.com.prerrr.R.string.Cancel), (dialog, which) -> dialog.dismiss());
                                    showDialog(restartBuilder.create());
                                }
                            }
                        } else if (nameParts != null && nameParts[nameParts.length - 1].contains("db")) {
                            // Overwrites the favourites database file in the app's database
                            // folder.
                            int status = loadDBFromSD(getParentActivity(), path, "favourites");
                            // Only status 4 leads to the restart prompt; loadDBFromSD has already
                            // reported any other status in a toast.
                            if (status == 4) {
                                org.telegram.ui.ActionBar.AlertDialog.Builder restartBuilder = new org.telegram.ui.ActionBar.AlertDialog.Builder(getParentActivity());
                                restartBuilder.setTitle(LocaleController.getString("yeneAppNew", messenger.com.prerrr.R.string.yeneAppNew));
                                restartBuilder.setMessage(LocaleController.getString("RestartTheApp", messenger.com.prerrr.R.string.RestartTheApp));
                                restartBuilder.setPositiveButton(LocaleController.getString("Ok", messenger.com.prerrr.R.string.OK), (dialog, which) -> restartApp(getParentActivity()));
                                restartBuilder.setNegativeButton(LocaleController.getString("Cancel", messenger.com.prerrr.R.string.Cancel), (dialog, which) -> dialog.dismiss());
                                showDialog(restartBuilder.create());
                            }
                        }
                    }
                });
            }
        });
        builder.setNegativeButton(LocaleController.getString("Cancel", messenger.com.prerrr.R.string.Cancel), null);
        showDialog(builder.create());
    }
    /**
     * Builds the shared_prefs path from getFilesDir by keeping everything up to its last slash.
     * For example, /data/data/pkg/files becomes /data/data/pkg/shared_prefs/.
     */
    public static String findPrefFolder(Context context) {
        String path = context.getFilesDir().getAbsolutePath();
        // shared_prefs sits next to the app's files directory
        path = path.substring(0, path.lastIndexOf('/') + 1) + "shared_prefs/";
        File f = new File(path);
        // If that folder does not exist, falls back to a fixed /dbdata path built from the package
        // name, and that path is not checked.
        if (!f.exists()) {
            String packageName = context.getPackageName();
            f = new File("/dbdata/databases/" + packageName + "/shared_prefs/");
        }
        // getAbsolutePath drops the trailing slash, so callers join file names with new
        // File(folder, name).
        return f.getAbsolutePath();
    }

    private static int checkSDStatus() {
        // Returns 0 when external storage is neither mounted nor mounted read-only, 1 when it is
        // read-only and 2 when it is read-write. The save methods require more than 1, which means
        // writable.
        String external = Environment.getExternalStorageState();
        int status = 0;
        if (external.equals(Environment.MEDIA_MOUNTED))
            status = 2;
        else if (external.equals(Environment.MEDIA_MOUNTED_READ_ONLY))
            status = 1;
        return status;
    }

    // Returns the step reached: 0 missing source, 1 destination created, 2 copied,
    // 3 source closed, 4 done, -1 nothing done
    private static int copyFile(File src, File dst, boolean creating) {
        int result = -1;
        FileInputStream inStream = null;
        FileOutputStream outStream = null;
        try
        {
            // A missing source returns 0 before any file is opened; the finally block still runs
            // but has nothing to close.
            if (!src.exists())
            {
                return 0; //FILE DOESN'T EXIST
            }
            // When creating is true and the destination is new, result becomes 1. The restore
            // callers pass false, so a new destination leaves result at -1 until the copy step.
            if (!dst.exists())
            {
                if (creating)
                    result = 1;
                // The result of createNewFile is not checked; opening the FileOutputStream below
                // creates or truncates the file either way.
                dst.createNewFile();
            }
            inStream = new FileInputStream(src);
            FileChannel inChannel = inStream.getChannel();
            outStream = new FileOutputStream(dst);
            FileChannel outChannel = outStream.getChannel();
            if (outChannel != null && inChannel != null) {
                // transferFrom copies from position 0 for the source's full size. The destination
                // was truncated when it was opened, so no old bytes remain past the new end.
                outChannel.transferFrom(inChannel, 0, inChannel.size());
                result = 2;
            }
            // Each later step overwrites result, so 4 is reached only when both channels were
            // non-null and closed without an exception. An exception leaves the last step reached,
            // such as -1 or 1 if opening fails, or 2 if closing the input channel throws.
            if (inChannel != null) {
                inChannel.close();
                result = 3;
            }
            if (outChannel != null) {
                outChannel.close();
                result = 4;
            }
            // Closing a stream whose channel is already closed has no further effect; the finally
            // block repeats the close for the error path.
            inStream.close();
            outStream.close();
        }
        catch (Exception ex)
        {
            // The failure is only logged; callers learn of it through the step number that is
            // returned.
            System.err.println("Error saving preferences: " + ex.getMessage());
            Log.e("Error",ex.toString());
        }
        finally
        {
            // A copy that fails part way still releases both files.
            try { if (inStream != null) inStream.close(); } catch (IOException ignore) {}
            try { if (outStream != null) outStream.close(); } catch (IOException ignore) {}
        }
        return result;
    }

    /**
     * Saves a shared preferences file of this app to a backup file on the SD card so it can be
     * restored if needed.
     * The file is placed in the destFolder on the root of the SD card under the name prefName.
     *
     * @param context The context used to locate the preferences and show messages.
     * @param destFolder The destination folder on the sdcard
     * @param prefDir The name of the file in the shared prefs folder of the app to save.
     * @param prefName The name of the backup file.
     * @param needShow2user Whether to tell the user where the file was saved.
     */
    public static void savePreferencesToSD(Context context,String destFolder, String prefDir,String prefName,boolean needShow2user) {

        // The source is the named file in the shared_prefs folder. The destination sits in
        // destFolder under the external storage root, which mkdirs creates when it is missing.
        File prefsFile = new File(findPrefFolder(context), prefDir);
        if (checkSDStatus() > 1) {
            File dir = new File(Environment.getExternalStorageDirectory(), destFolder);
            dir.mkdirs();
            File dst = new File(dir, prefName);
            // getError(4) is exactly "4", so this match succeeds only on full success, and every
            // other status is reported.
            String status = getError(copyFile(prefsFile, dst, true));
            if (status.equalsIgnoreCase("4")) {
                if (needShow2user && dst.getName()!="") {
                    Toast.makeText(context, (context.getString(messenger.com.prerrr.R.string.SavedTo, dst.getName(), destFolder)), Toast.LENGTH_SHORT).show();
                }
            } else {
                // Of getError's strings, only the status for 0 contains "0", so a missing source
                // gets the localized message. Any other status shows its raw text and then the
                // source path in a second toast.
                if (status.contains("0")) {
                    Toast.makeText(context, "ERROR: " + context.getString(messenger.com.prerrr.R.string.SaveErrorMsg0), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(context, "ERROR: " + status, Toast.LENGTH_LONG).show();
                    Toast.makeText(context, prefsFile.getAbsolutePath(), Toast.LENGTH_LONG).show();
                }
            }
        } else {
            Toast.makeText(context, "ERROR: " + context.getString(messenger.com.prerrr.R.string.NoMediaMessage), Toast.LENGTH_LONG).show();
        }
    }
    public static void saveDBToSD(Context context,String destFolder, String prefDir,String prefName,boolean needShow2user) {
        // Follows the same flow as savePreferencesToSD, but the source is the app database named
        // prefDir, found through getDatabasePath.
        File prefsFile = context.getDatabasePath(prefDir);
        if (checkSDStatus() > 1) {
            File dir = new File(Environment.getExternalStorageDirectory(), destFolder);
            dir.mkdirs();
            File dst = new File(dir, prefName);
            String status = getError(copyFile(prefsFile, dst, true));
            if (status.equalsIgnoreCase("4")) {
                if (needShow2user && dst.getName()!="") {
                    Toast.makeText(context, (context.getString(messenger.com.prerrr.R.string.SavedTo, dst.getName(), destFolder)), Toast.LENGTH_SHORT).show();
                }
            } else {
                if (status.contains("0")) {
                    Toast.makeText(context, "ERROR: " + context.getString(messenger.com.prerrr.R.string.SaveErrorMsg0), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(context, "ERROR: " + status, Toast.LENGTH_LONG).show();
                    Toast.makeText(context, prefsFile.getAbsolutePath(), Toast.LENGTH_LONG).show();
                }
            }
        } else {
            Toast.makeText(context, "ERROR: " + context.getString(messenger.com.prerrr.R.string.NoMediaMessage), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Loads a raw preference file and saves it to the shared preferences location. The
     * savePreferencesToSD function can be used to back up the shared prefs.
     *
     * @param context The context this preference returns.
     * @param newPrefsPath Source path file.
     * @param newPrefName Name of the preferences file to overwrite, without extension.
     * @return The copy status code, 4 on success.
     */
    public static int loadPrefFromSD(Context context, String newPrefsPath ,String newPrefName) {
        // The target is newPrefName plus ".xml" in the shared_prefs folder. creating is false, so
        // a newly made target does not report step 1.
        File prefsDirectory = new File(findPrefFolder(context),newPrefName+".xml");
        File prefsFile = new File(newPrefsPath);
        String status = getError(copyFile(prefsFile, prefsDirectory, false));
        // Among getError's strings, only "4" contains a 4, so any other outcome shows the status
        // and the source path.
        if (!status.contains("4")) {
            Toast.makeText(context, "ERROR: " + status + "\n" + context.getString(messenger.com.prerrr.R.string.restoreErrorMsg, prefsFile.getAbsolutePath()), Toast.LENGTH_LONG).show();
        }
        // Parses the number before the colon back into an int, so "0: SOURCE FILE DOESN'T EXIST"
        // gives 0 and "-1" gives -1.
        return (Integer.parseInt(status.split(":")[0]));
    }



    @SuppressLint("StringFormatInvalid")
    public static int loadDBFromSD(Context context, String newDBPath,String newPrefName) {
        // The target is the live database file named newPrefName in the app's database folder.
        File prefsDirectory = new File(context.getDatabasePath(newPrefName).getAbsolutePath());
        File prefsFile = new File(newDBPath);
        String status = getError(copyFile(prefsFile, prefsDirectory, false));
        if (!status.contains("4")) {
            Toast.makeText(context, "ERROR: " + status + "\n" + context.getString(messenger.com.prerrr.R.string.restoreErrorMsg, prefsFile.getAbsolutePath()), Toast.LENGTH_LONG).show();
        }
        // Same contract as loadPrefFromSD: the leading number of the status is returned, and 4
        // means the database file was overwritten.
        return (Integer.parseInt(status.split(":")[0]));
    }

    /**
     * Schedules the app's launch activity with an RTC alarm 100 ms from now, then ends the process
     * with System.exit(0). A null context, a missing package manager or launch intent, or any
     * exception leaves the process running with no alarm set.
     */
    public static void restartApp(Context context) {
        if (context == null) {
            return;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                Intent mStartActivity = packageManager.getLaunchIntentForPackage(context.getPackageName());
                if (mStartActivity != null) {
                    mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    // FLAG_CANCEL_CURRENT cancels an earlier pending intent that matches this one
                    // before the new one is made, so only one restart is ever pending.
                    PendingIntent mPendingIntent = PendingIntent.getActivity(context, 223344, mStartActivity, PendingIntent.FLAG_CANCEL_CURRENT);
                    AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                    mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, mPendingIntent);
                    System.exit(0);
                }
            }
        } catch (Exception ignore) {}
    }

    /**
     * Turns a copyFile step into text: 4 becomes "4", each value from 0 to 3 becomes the number
     * followed by a colon and a label, and any other value becomes "-1". The load methods parse
     * the part before the colon back into an int.
     */
    private static String getError(int err) {
        return (err==4) ? "4" : ((err==3) ? "3: NULL SOURCE FILE" : ((err==2) ? "2: NULL SOURCE & DESTINATION FILES" : ((err==1) ? "1: DESTINATION FILE DOESN'T EXIST" : ((err==0) ? "0: SOURCE FILE DOESN'T EXIST" : "-1"))));
    }
}
