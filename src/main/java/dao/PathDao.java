/*
 * Data-access contract for NoticeEntry rows: single and list inserts, a list update, varargs
 * delete, and a LiveData view of every entry.
 */
package dao;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface PathDao {

    void insert(NoticeEntry... noticeEntryArr);

    void update(List<NoticeEntry> list);

    void insertAll(List<NoticeEntry> list);

    void delete(NoticeEntry... noticeEntryArr);

    LiveData<List<NoticeEntry>> observeAll();


}
