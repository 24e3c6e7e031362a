/*
 * Browses one directory at a time under the external storage root and keeps the visible rows in
 * items. listFiles rebuilds items from disk for a directory and resets the scroll to the top.
 * Tapping a folder or the ".." row calls it again. Tapping a file closes the screen and hands that
 * single path to the delegate. Callers must set fileFilter or arrayFilter before createView,
 * because the first listing happens there.
 */
package org.telegram.Others;

import android.content.Context;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import org.telegram.messenger.AndroidUtilities;
import org.telegram.messenger.LocaleController;
import org.telegram.messenger.R;
import org.telegram.messenger.SendMessagesHelper;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.SharedDocumentCell;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;

/**
 * File picker that starts at the external storage root. A ".." row leads up while below the root;
 * folders come first, then the files that pass fileFilter or arrayFilter, each group by name.
 */
public class DocumentSelectActivity extends BaseFragment {

    /**
     * Of these three methods, only didSelectFiles is called in this class.
     */
    public interface DocumentSelectActivityDelegate {
        void didSelectFiles(DocumentSelectActivity activity, ArrayList<String> files, String caption, boolean notify, int scheduleDate);

        void didSelectPhotos(ArrayList<SendMessagesHelper.SendingMediaInfo> photos, boolean notify, int scheduleDate);

        void startDocumentSelectActivity();
    }

    /**
     * Name suffixes a file must end with to be listed, compared case-sensitively; with both null
     * every file shows. For example, arrayFilter {".pdf"} keeps report.pdf but not REPORT.PDF.
     * Folders are never filtered.
     */
    public String fileFilter;
    public String[] arrayFilter;

    private boolean multipleSelect;
    private DocumentSelectActivityDelegate delegate;

    private RecyclerListView listView;
    private ListAdapter listAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * Set in createView; listFiles offers no ".." row at this directory.
     */
    private File rootDir;
    /**
     * The rows of the directory on screen. listFiles and the adapter share them, and each listing
     * rebuilds them whole.
     */
    private ArrayList<ListItem> items = new ArrayList<>();

    public DocumentSelectActivity(boolean multipleSelect) {
        this.multipleSelect = multipleSelect;
    }

    public void setDelegate(DocumentSelectActivityDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public View createView(Context context) {
        actionBar.setBackButtonImage(R.drawable.ic_ab_back);
        actionBar.setTitle(LocaleController.getString("FileManager", messenger.com.prerrr.R.string.FileManager));
        if (AndroidUtilities.isTablet()) {
            actionBar.setOccupyStatusBar(false);
        }
        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                if (id == -1) {
                    finishFragment();
                }
            }
        });

        fragmentView = new FrameLayout(context);
        fragmentView.setBackgroundColor(Theme.getColor(Theme.key_windowBackgroundWhite));
        FrameLayout frameLayout = (FrameLayout) fragmentView;

        listView = new RecyclerListView(context);
        listView.setVerticalScrollBarEnabled(false);
        // Predictive animations are off; the list is only ever replaced whole, with
        // notifyDataSetChanged.
        listView.setLayoutManager(layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        });
        listView.setGlowColor(Theme.getColor(Theme.key_avatar_backgroundActionBarBlue));
        listView.setAdapter(listAdapter = new ListAdapter(context));
        listView.setItemAnimator(null);
        listView.setLayoutAnimation(null);
        frameLayout.addView(listView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.TOP | Gravity.LEFT));
        listView.setOnItemClickListener((view, position) -> {
            // For the ".." row this file is the parent directory, so the directory branch moves up
            // a level.
            File file = items.get(position).file;
            if (file.isDirectory()) {
                listFiles(file);
                return;
            }
            ArrayList<String> files = new ArrayList<>();
            files.add(file.getAbsolutePath());
            // The screen closes before the delegate is told. The delegate receives a one-path
            // list, no caption, notify true and schedule date 0.
            finishFragment();
            if (delegate != null) {
                delegate.didSelectFiles(this, files, null, true, 0);
            }
        });

        // Listing starts at the root, which is also where going up stops.
        rootDir = Environment.getExternalStorageDirectory();
        listFiles(rootDir);
        return fragmentView;
    }

    /**
     * Shows the contents of dir: the ".." row when dir is below the root, then its folders and the
     * files that pass the filters.
     */
    private void listFiles(File dir) {
        items.clear();
        // File.equals compares abstract paths, so the ".." row appears in every directory below
        // the root. A directory without a parent never gets one.
        if (!dir.equals(rootDir) && dir.getParentFile() != null) {
            ListItem up = new ListItem();
            up.file = dir.getParentFile();
            up.title = "..";
            up.subtitle = LocaleController.getString("ParentFolder", messenger.com.prerrr.R.string.ParentFolder);
            up.icon = R.drawable.menu_folders;
            items.add(up);
        }
        ArrayList<ListItem> folders = new ArrayList<>();
        ArrayList<ListItem> files = new ArrayList<>();
        // File.listFiles returns null for a directory it cannot read. The list then holds only the
        // ".." row, or nothing at the root.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                ListItem item = new ListItem();
                item.file = child;
                item.title = child.getName();
                // Folders are added regardless of the filters, so every subfolder stays reachable.
                if (child.isDirectory()) {
                    item.subtitle = LocaleController.getString("Folder", messenger.com.prerrr.R.string.Folder);
                    item.icon = R.drawable.menu_folders;
                    folders.add(item);
                } else if (passesFilter(child.getName())) {
                    // ext is the text after the last dot, so archive.tar.gz gives gz. A name
                    // without a dot keeps the empty default, and a trailing dot gives an empty
                    // ext.
                    int dot = item.title.lastIndexOf('.');
                    if (dot != -1) {
                        item.ext = item.title.substring(dot + 1);
                    }
                    files.add(item);
                }
            }
        }
        // Both groups sort ignoring case, and folders go before files, after any ".." row added
        // first.
        Collections.sort(folders, (a, b) -> a.title.compareToIgnoreCase(b.title));
        Collections.sort(files, (a, b) -> a.title.compareToIgnoreCase(b.title));
        items.addAll(folders);
        items.addAll(files);
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
        if (layoutManager != null) {
            // Each new directory opens at its top rather than at the old scroll offset.
            layoutManager.scrollToPosition(0);
        }
    }

    private boolean passesFilter(String name) {
        // With no filter, every file passes.
        if (fileFilter == null && arrayFilter == null) {
            return true;
        }
        // fileFilter is tried first, then each arrayFilter entry; a name passes on the first
        // suffix that matches.
        if (fileFilter != null && name.endsWith(fileFilter)) {
            return true;
        }
        if (arrayFilter != null) {
            for (String filter : arrayFilter) {
                if (name.endsWith(filter)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * One row: a folder (icon set) or a file (drawn from its extension badge).
     */
    private static class ListItem {
        public File file;
        /**
         * An icon of 0 marks a file row; folder rows and the ".." row set one.
         */
        public int icon;
        public String title;
        /**
         * The empty defaults keep binding free of null for file rows. Those rows never set a
         * subtitle, and without a dot they never set ext.
         */
        public String subtitle = "";
        public String ext = "";
    }

    private class ListAdapter extends RecyclerListView.SelectionAdapter {

        private Context context;

        public ListAdapter(Context context) {
            this.context = context;
        }

        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            // Every row, including "..", is tappable.
            return true;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // All rows use one cell type, and viewType is not consulted.
            View view = new SharedDocumentCell(context, 1);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new RecyclerListView.Holder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ListItem item = items.get(position);
            SharedDocumentCell documentCell = (SharedDocumentCell) holder.itemView;
            // Every row except the last gets a divider.
            boolean divider = position != items.size() - 1;
            if (item.icon != 0) {
                documentCell.setTextAndValueAndTypeAndThumb(item.title, item.subtitle, null, null, item.icon, divider);
            } else {
                // The badge is the extension in upper case, cut to four characters. jpeg gives
                // JPEG, mpeg4 gives MPEG, and an empty ext gives an empty badge.
                String ext = item.ext.toUpperCase().substring(0, Math.min(item.ext.length(), 4));
                documentCell.setTextAndValueAndTypeAndThumb(item.title, item.subtitle, ext, null, 0, divider);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
