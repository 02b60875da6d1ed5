/*
 * Holds one checklist entry as an immutable value: the constructor sets every field once and the
 * getters only return them, so changing an entry means building a new instance. The snake_case
 * fields are filled from the camelCase constructor parameters of the same meaning.
 */
package app.checklist.model;

public class ChecklistItem {

    private final String avatar;
    private final String emoji;
    private final String icon;
    private final int id;
    private final boolean is_favorite;
    private final String name;
    private final boolean need_expand;
    /**
     * Boxed so it can hold null, unlike id.
     */
    private final Integer parent_id;
    private final String type;

    public ChecklistItem(
        final String avatar,
        final String emoji,
        final String icon,
        final int id,
        final boolean isFavorite,
        final String name,
        final boolean needExpand,
        final Integer parentId,
        final String type
    ) {
        this.avatar = avatar;
        this.emoji = emoji;
        this.icon = icon;
        this.id = id;
        this.is_favorite = isFavorite;
        this.name = name;
        this.need_expand = needExpand;
        this.parent_id = parentId;
        this.type = type;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getEmoji() {
        return emoji;
    }

    public String getIcon() {
        return icon;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the same field as hasChildren, so the two always agree.
     */
    public boolean getNeedExpand() {
        return need_expand;
    }

    public Integer getParentId() {
        return parent_id;
    }

    public String getType() {
        return type;
    }

    public boolean getIsFavorite() {
        return is_favorite;
    }

    /** A folder the API says can be expanded has children to load. */
    public boolean hasChildren() {
        return need_expand;
    }
}
