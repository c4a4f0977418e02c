/*
 * Groups a list of FileEntry items with a name, a label, a selection flag, a count, a size and a
 * LinkPreview header, and keeps a running total of the items' lengths. Several accessor pairs are
 * aliases over one field each: display name over label, total size over totalLength, and expanded
 * over selected.
 */
package app.model;

import java.util.ArrayList;
import java.util.Iterator;

public final class ItemGroup {

    public String name;

    public String label;

    public boolean selected;

    public int count;

    public long size;

    public LinkPreview header;

    public ArrayList<FileEntry> items = new ArrayList();

    public long totalLength;

    /**
     * The total is not reset before adding, so it keeps any earlier value: with totalLength 100
     * and new items of lengths 10 and 20 it becomes 130, while an empty list leaves it unchanged.
     * The old list is replaced, not merged.
     */
    public final void setItems(ArrayList<FileEntry> value) {
        // Adds the lengths of the new items to the running total.
        FileEntry file;
        for(Iterator iter = value.iterator(); iter.hasNext(); totalLength += file.length) {
            file = (FileEntry)iter.next();
        }
        this.items = value;
    }

    public final void setSelected(boolean selected) {
        this.selected = selected;
    }

    public final LinkPreview getHeader() {
        return header;
    }

    public final void setHeader(LinkPreview header) {
        this.header = header;
    }

    public final ArrayList<FileEntry> getItems() {
        return items;
    }


    public final void setCount(int count) {
        this.count = count;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setLabel(String label) {
        this.label = label;
    }

    public final String getDisplayName() {
        return label;
    }

    public final void setDisplayName(String displayName) {
        this.label = displayName;
    }

    public final long getTotalLength() {
        return totalLength;
    }

    public final void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }

    /**
     * Returns the same field as getTotalLength, and setTotalSize overwrites it too.
     */
    public final long getTotalSize() {
        return totalLength;
    }

    public final void setTotalSize(long totalSize) {
        this.totalLength = totalSize;
    }

    /**
     * Reads the selected field, so setSelected and setExpanded change the same state.
     */
    public final boolean getExpanded() {
        return selected;
    }

    public final void setExpanded(boolean expanded) {
        this.selected = expanded;
    }
}
