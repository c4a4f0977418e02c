/*
 * Plain mutable holder of one scan category's results: public fields carry the title, icon,
 * category id, sort order, sizes, selection and a list of ItemGroup entries. The many accessors
 * are aliases over those few fields, so a value set through one name is read back through all the
 * others. For example, setPriority(3) makes getGroupId(), getKind() and getCategory() return 3.
 */
package app.model;

import java.util.ArrayList;

/**
 * A top-level group of junk (a scan category such as phone cache, APKs or big files) holding
 * its item groups, its size and its selection state.
 */
public final class JunkGroup {

    public String title = "";

    public int iconId;

    /** Category of the group; also its id (101-104 for the file-type groups). */
    public int type;

    public int sortOrder;

    public boolean selectable;

    public int level;

    public int state;

    /** Whether the group is selected; its list row is shown open while selected. */
    public boolean selected;

    public long size;

    /**
     * Kept apart from size, and no accessor here reads or writes it, so code uses the field
     * directly.
     */
    public long selectedSize;

    public ArrayList<ItemGroup> items = new ArrayList<>();

    public JunkGroup() {
    }

    /**
     * Sets only the category id; the title stays empty and the item list starts empty.
     */
    public JunkGroup(int id) {
        this.type = id;
    }

    public JunkGroup(String title, int iconRes, int id) {
        this.title = title;
        this.iconId = iconRes;
        this.type = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIconRes(int iconRes) {
        this.iconId = iconRes;
    }

    public int getIconResId() {
        return iconId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getGroupId() {
        return type;
    }

    public int getKind() {
        return type;
    }

    public int getCategory() {
        return type;
    }

    public int getPriority() {
        return type;
    }

    /**
     * Writes type, so it overwrites the category id that getGroupId, getKind and getCategory
     * return rather than storing a separate ranking.
     */
    public void setPriority(int priority) {
        this.type = priority;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public int getIconLevel() {
        return level;
    }

    public int getStatus() {
        return state;
    }

    public void setStatus(int status) {
        this.state = status;
    }

    public boolean getChecked() {
        return selected;
    }

    public void setChecked(boolean checked) {
        this.selected = checked;
    }

    /**
     * Expansion shares the selected field with getChecked and setChecked, so expanding a row also
     * marks it checked, and the reverse.
     */
    public boolean getExpanded() {
        return selected;
    }

    public void setExpanded(boolean expanded) {
        this.selected = expanded;
    }

    public long getTotalSize() {
        return size;
    }

    public void setTotalSize(long totalSize) {
        this.size = totalSize;
    }

    public long getTotalLength() {
        return size;
    }

    public void setTotalLength(long totalLength) {
        this.size = totalLength;
    }

    public long getSummary() {
        return size;
    }

    public void setSummary(long summary) {
        this.size = summary;
    }

    public long getResult() {
        return size;
    }

    public void setResult(long result) {
        this.size = result;
    }

    /**
     * Also writes size, so a count stored here replaces the byte total that getTotalSize,
     * getTotalLength, getSummary and getResult return.
     */
    public void setTotalCount(long totalCount) {
        this.size = totalCount;
    }

    /**
     * All four list getters return the same live list, so adding through any of them changes the
     * group's items.
     */
    public ArrayList<ItemGroup> getItems() {
        return items;
    }

    public ArrayList<ItemGroup> getGroups() {
        return items;
    }

    public ArrayList<ItemGroup> getSubGroups() {
        return items;
    }

    public ArrayList<ItemGroup> getFiles() {
        return items;
    }
}
