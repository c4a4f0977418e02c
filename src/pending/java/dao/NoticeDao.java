package dao;

import app.task2.LiveDataHolder;

public interface NoticeDao {
    void insert(ItemData... itemDataArr);
    NoticeCursorMapper queryAll();
    void clear();
    void delete(ItemData... itemDataArr);
    LiveDataHolder observeAll();
    void deleteByPaths(String... paths);
}
