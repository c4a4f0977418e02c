/*
 * Room database that supplies a PathDao and a NoticeDao through abstract getters Room implements.
 */
package app.norroria.cleaner.db;

import androidx.room.RoomDatabase;

import dao.NoticeDao;
import dao.PathDao;

public abstract class NoticeCleanDatabase extends RoomDatabase {
    public abstract PathDao getNoticeDao();

    public abstract NoticeDao getNoticeHistoryDao();

}
