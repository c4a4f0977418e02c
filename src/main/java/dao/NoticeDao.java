/*
 * Data-access contract for ItemData notices: varargs insert and delete, clear, a paging source
 * over all rows, a LiveData view, and deletion by a list of path strings.
 */
package dao;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface NoticeDao {
    void insert(ItemData... itemDataArr);
    NoticeCursorMapper queryAll();
    void clear();
    void delete(ItemData... itemDataArr);
    LiveData<List<ItemData>> observeAll();
    void deleteByPaths(String... paths);
}
