package app.checklist.ui;

import android.view.View;

import checklist.ChecklistItem;

/**
 * Callbacks from the checklist UI. Each passes the affected entry, except onQueryChanged, which
 * carries only the query text.
 */
public interface ItemEventListener {

    void onFavoriteChanged(ChecklistItem item, boolean isFavorite);

    void onMenuClick(ChecklistItem item);

    void onNameChanged(ChecklistItem item, String newName);

    void onPositionChanged(ChecklistItem item, int position);

    void onItemLongClick(ChecklistItem item, View viewLongClick);

    void onQueryChanged(String query);

    // What the task screen's checklist listener does for these: a new item's title was entered,
    // an item's menu was asked for (anchored to a view), an item is to go.
    void onItemCreate(String title);

    void onItemMenuClicked(ChecklistItem item, View anchor);

    void onItemRemoved(ChecklistItem item);

    /** An item removed from its menu. */
    default void deleteChecklist(ChecklistItem item) {
        onItemRemoved(item);
    }
}
