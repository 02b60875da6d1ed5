package app.checklist.ui;

import android.view.View;

import v4.ChecklistEntry;

/**
 * Callbacks from the checklist UI. Each passes the affected entry, except onQueryChanged, which
 * carries only the query text.
 */
public interface ItemEventListener {

    void onFavoriteChanged(ChecklistEntry item, boolean isFavorite);

    void onMenuClick(ChecklistEntry item);

    void onNameChanged(ChecklistEntry item, String newName);

    void onPositionChanged(ChecklistEntry item, int position);

    void onItemLongClick(ChecklistEntry item, View viewLongClick);

    void onQueryChanged(String query);
}
