package app.model;

import com.blankj.utilcode.util.FileUtils;

/**
 * One file or folder of an {@link ItemGroup}: its path and its length in bytes.
 */
public final class FileEntry {

    public String path;

    public long length;

    public FileEntry() {
    }

    public FileEntry(int kind) {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public long getSize() {
        return length;
    }

    public void setSize(long size) {
        this.length = size;
    }

    /** Reads the length of the file or folder at {@link #path} again. */
    public void refresh() {
        length = FileUtils.getLength(path);
    }
}
