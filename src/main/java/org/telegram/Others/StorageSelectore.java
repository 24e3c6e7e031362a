/*
 * Shows a picker screen listing two storage locations, the external storage root and the app's
 * private files directory, each with its absolute path and free space. createView fills the shared
 * items list first and then hands it to ListAdapter, which reads that same list for its row count
 * and bindings. Tapping a row passes that row's path to MyConfig.setBoltPath and closes the
 * screen.
 */
package org.telegram.Others;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import messenger.com.prerrr.R;

import org.telegram.messenger.LocaleController;
import org.telegram.ui.ActionBar.ActionBar;
import org.telegram.ui.ActionBar.BackDrawable;
import org.telegram.ui.ActionBar.BaseFragment;
import org.telegram.ui.ActionBar.Theme;
import org.telegram.ui.Cells.HeaderCell;
import org.telegram.ui.Cells.ShadowSectionCell;
import org.telegram.ui.Cells.SharedDocumentCell;
import org.telegram.ui.Components.CombinedDrawable;
import org.telegram.ui.Components.LayoutHelper;
import org.telegram.ui.Components.RecyclerListView;

public class StorageSelectore extends BaseFragment {

    private RecyclerListView listView;
    private ListAdapter listAdapter;
    /**
     * Backing list shared by createView, which fills it, and the adapter, which indexes into it by
     * adapter position; the order of entries here is the display order.
     */
    private ArrayList<ListItem> items = new ArrayList<>();
    private HashMap<String, ListItem> selectedFiles = new HashMap<>();

    private LinearLayoutManager layoutManager;

    @Override
    public View createView(Context context) {
        actionBar.setBackgroundColor(Theme.getColor("dialogBackground"));
        actionBar.setTitleColor(Theme.getColor("dialogTextBlack"));
        actionBar.setItemsColor(Theme.getColor("dialogTextBlack"), false);
        actionBar.setItemsBackgroundColor(Theme.getColor("dialogButtonSelector"), false);
        actionBar.setBackButtonDrawable(new BackDrawable(false));
        actionBar.setAllowOverlayTitle(true);
        actionBar.setTitle(LocaleController.getString("FilesStorageDevice", R.string.FilesStorageDevice));

        actionBar.setActionBarMenuOnItemClick(new ActionBar.ActionBarMenuOnItemClick() {
            @Override
            public void onItemClick(int id) {
                // The action bar reports -1 for its back button, so only that button closes the
                // fragment here.
                if (id == -1) {
                    finishFragment();
                }
            }
        });

        fragmentView = new FrameLayout(context);
        fragmentView.setBackgroundColor(Theme.getColor("windowBackgroundGray"));
        FrameLayout frameLayout = (FrameLayout) fragmentView;


        listView = new RecyclerListView(context);
        listView.setVerticalScrollBarEnabled(false);
        // Predictive item animations are turned off here, and the item and layout animators are
        // cleared below, so the list appears without animated changes.
        listView.setLayoutManager(layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        });
        listView.setGlowColor(Theme.getColor("avatar_backgroundActionBarBlue"));
        // Clearing first means a second createView call rebuilds the two entries rather than
        // appending them again.
        items.clear();
        // dirs and titles are parallel arrays: index 0 pairs the external storage root with the
        // InternalStorage title and index 1 pairs the app files directory with AppFiles.
        File[] dirs = {Environment.getExternalStorageDirectory(), context.getFilesDir()};
        String[] titles = {LocaleController.getString("InternalStorage", R.string.InternalStorage), LocaleController.getString("AppFiles", R.string.AppFiles)};
        for (int a = 0; a < dirs.length; a++) {
            ListItem item = new ListItem();
            item.icon = org.telegram.messenger.R.drawable.menu_data;
            item.title = titles[a];
            item.path = dirs[a].getAbsolutePath();
            // getFreeSpace returns bytes, which Formatter turns into a readable size; that size
            // and the path fill the placeholders of the StoragePathFree string.
            item.subtitle = LocaleController.formatString("StoragePathFree", R.string.StoragePathFree, item.path, Formatter.formatFileSize(context, dirs[a].getFreeSpace()));
            items.add(item);
        }
        listView.setAdapter(listAdapter = new ListAdapter(context));
        listView.setItemAnimator(null);
        listView.setLayoutAnimation(null);
        frameLayout.addView(listView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.TOP | Gravity.LEFT));
        // The click position indexes items directly, which holds because the adapter adds no
        // header or footer rows that would offset positions.
        listView.setOnItemClickListener((view, position) -> {
            MyConfig.setBoltPath(items.get(position).path);
            finishFragment();
        });

        return fragmentView;
    }

    /**
     * Plain row model; a nonzero icon selects the icon layout in onBindViewHolder, otherwise ext
     * and thumb are used.
     */
    private static class ListItem {
        public int icon;
        public String thumb;
        public String title;
        public String subtitle = "";
        public String ext = "";
        public String path;
    }

    private class ListAdapter extends RecyclerListView.SelectionAdapter {

        private Context context;

        public ListAdapter(Context context) {
            this.context = context;
        }

        @Override
        public boolean isEnabled(RecyclerView.ViewHolder holder) {
            // Rows of view type 0 are not tappable; since getItemViewType returns 1 for every
            // position, every storage row can be tapped.
            return holder.getItemViewType() != 0;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            switch (viewType) {
                case 0:
                    view = new HeaderCell(context);
                    ((HeaderCell) view).setText(LocaleController.getString("RecentFiles", R.string.RecentFiles));
                    break;
                case 1:
                    view = new SharedDocumentCell(context, 1);
                    break;
                default:
                    view = new ShadowSectionCell(context);
                    Drawable drawable = Theme.getThemedDrawable(getParentActivity(), org.telegram.messenger.R.drawable.greydivider, "windowBackgroundGrayShadow");
                    CombinedDrawable combinedDrawable = new CombinedDrawable(new ColorDrawable(Theme.getColor("windowBackgroundGray")), drawable);
                    combinedDrawable.setFullsize(true);
                    view.setBackgroundDrawable(combinedDrawable);
                    break;
            }
            return new RecyclerListView.Holder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            switch (holder.getItemViewType()) {
                case 1:
                    ListItem item = getItem(position);
                    SharedDocumentCell documentCell = (SharedDocumentCell) holder.itemView;
                    // Each entry built in createView sets an icon, so this branch binds them; the
                    // last argument is true for every row but the last, so with two items only
                    // position 0 gets it.
                    if (item.icon != 0) {
                        documentCell.setTextAndValueAndTypeAndThumb(item.title, item.subtitle, null, null, item.icon, position != items.size() - 1);
                    } else {
                        // The extension is upper-cased and cut to at most four characters, so
                        // "jpeg" shows as "JPEG" and "docx1" as "DOCX"; Math.min keeps substring
                        // in range for shorter or empty extensions.
                        String ext = item.ext.toUpperCase().substring(0, Math.min(item.ext.length(), 4));
                        documentCell.setTextAndValueAndTypeAndThumb(item.title, item.subtitle, ext, item.thumb, 0, false);
                    }
                    break;
            }
        }

        public ListItem getItem(int i) {
            // Returns null for a position past the end instead of throwing.
            return i < items.size() ? items.get(i) : null;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            return 1;
        }
    }

}
