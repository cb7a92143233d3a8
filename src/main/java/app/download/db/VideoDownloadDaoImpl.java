/*
 * Maps VideoDownloadTable rows to and from SQLite through Room's statement helpers. The
 * constructor builds an insertion adapter, an update adapter and two shared statements, and each
 * DAO method then runs one of them or a one-off query. Writes sit between beginTransaction and
 * endTransaction, with setTransactionSuccessful reached only after the statement returns, so a
 * thrown error rolls the write back. Reads go through DBUtil.query and cursorToTable, which copies
 * each column present into a new VideoDownloadTable. The insert and update bind the sixteen
 * columns by the same positions, and cursorToTable reads them by name, so a new column must be
 * added in all three places.
 */
package app.download.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.callevex.trac.camera.room.table.VideoDownloadTable;

import java.util.ArrayList;
import java.util.List;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class VideoDownloadDaoImpl implements VideoDownloadDao {
    /**
     * Every method runs against this connection, and every adapter and shared statement below is
     * built on it.
     */
    public final RoomDatabase database;
    /**
     * Builds and binds the INSERT statement; insert() is its only caller here.
     */
    public final EntityInsertionAdapter<VideoDownloadTable> insertionAdapter;
    /**
     * Used by update() to rewrite a whole row, matched on its id.
     */
    public final EntityDeletionOrUpdateAdapter<VideoDownloadTable> updateAdapter;
    /**
     * Its SQL sets read to '1' on every row of the table; deleteAll() is the method that runs it.
     */
    public final SharedSQLiteStatement markAllReadStatement;
    /**
     * Removes the rows whose videoId equals the single bound parameter; deleteById() supplies that
     * value.
     */
    public final SharedSQLiteStatement deleteByVideoIdStatement;

    public VideoDownloadDaoImpl(final RoomDatabase database) {
        this.database = database;
        // OR ABORT makes a constraint conflict end the statement with an exception, rather than
        // replacing or skipping the row.
        this.insertionAdapter = new EntityInsertionAdapter<VideoDownloadTable>(database) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `VideoDownloadTable` (`id`,`downloadId`,`taskId`,`videoTitle`,`videoId`,`myTeamName`,`otherTeamName`,`matchDate`,`downloadStatus`,`localFilePath`,`downloadUrl`,`downloadOriginUrl`,`read`,`videoCategory`,`secondLevel`,`videoCover`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement supportSQLiteStatement, final VideoDownloadTable table) {
                // Each nullable field is bound as SQL NULL when absent, and the sixteen
                // placeholders are filled by position, 1 to 16, in the same order as the column
                // list in the query.
                if (table.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                }
                else {
                    supportSQLiteStatement.bindLong(1, (long)table.getId());
                }
                // downloadId, taskId on the next line and read at position 13 are bound with no
                // null check, so their getters must always supply a value.
                supportSQLiteStatement.bindLong(2, table.getDownloadId());
                supportSQLiteStatement.bindLong(3, (long)table.getTaskId());
                if (table.getVideoTitle() == null) {
                    supportSQLiteStatement.bindNull(4);
                }
                else {
                    supportSQLiteStatement.bindString(4, table.getVideoTitle());
                }
                if (table.getVideoId() == null) {
                    supportSQLiteStatement.bindNull(5);
                }
                else {
                    supportSQLiteStatement.bindLong(5, (long)table.getVideoId());
                }
                if (table.getMyTeamName() == null) {
                    supportSQLiteStatement.bindNull(6);
                }
                else {
                    supportSQLiteStatement.bindString(6, table.getMyTeamName());
                }
                if (table.getOtherTeamName() == null) {
                    supportSQLiteStatement.bindNull(7);
                }
                else {
                    supportSQLiteStatement.bindString(7, table.getOtherTeamName());
                }
                if (table.getMatchDate() == null) {
                    supportSQLiteStatement.bindNull(8);
                }
                else {
                    supportSQLiteStatement.bindLong(8, (long)table.getMatchDate());
                }
                if (table.getDownloadStatus() == null) {
                    supportSQLiteStatement.bindNull(9);
                }
                else {
                    supportSQLiteStatement.bindLong(9, (long)table.getDownloadStatus());
                }
                if (table.getLocalFilePath() == null) {
                    supportSQLiteStatement.bindNull(10);
                }
                else {
                    supportSQLiteStatement.bindString(10, table.getLocalFilePath());
                }
                if (table.getDownloadUrl() == null) {
                    supportSQLiteStatement.bindNull(11);
                }
                else {
                    supportSQLiteStatement.bindString(11, table.getDownloadUrl());
                }
                if (table.getDownloadOriginUrl() == null) {
                    supportSQLiteStatement.bindNull(12);
                }
                else {
                    supportSQLiteStatement.bindString(12, table.getDownloadOriginUrl());
                }
                supportSQLiteStatement.bindLong(13, (long)table.getRead());
                if (table.getVideoCategory() == null) {
                    supportSQLiteStatement.bindNull(14);
                }
                else {
                    supportSQLiteStatement.bindLong(14, (long)table.getVideoCategory());
                }
                if (table.getSecondLevel() == null) {
                    supportSQLiteStatement.bindNull(15);
                }
                else {
                    supportSQLiteStatement.bindLong(15, (long)table.getSecondLevel());
                }
                if (table.getVideoCover() == null) {
                    supportSQLiteStatement.bindNull(16);
                }
                else {
                    supportSQLiteStatement.bindString(16, table.getVideoCover());
                }
            }
        };
        // Every column, id included, is overwritten from the object, and the row to change is
        // picked by the id bound a second time at position 17.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<VideoDownloadTable>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `VideoDownloadTable` SET `id` = ?,`downloadId` = ?,`taskId` = ?,`videoTitle` = ?,`videoId` = ?,`myTeamName` = ?,`otherTeamName` = ?,`matchDate` = ?,`downloadStatus` = ?,`localFilePath` = ?,`downloadUrl` = ?,`downloadOriginUrl` = ?,`read` = ?,`videoCategory` = ?,`secondLevel` = ?,`videoCover` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement supportSQLiteStatement, final VideoDownloadTable table) {
                // Positions 1 to 16 mirror the insert binding exactly; position 17 is the only
                // addition.
                if (table.getId() == null) {
                    supportSQLiteStatement.bindNull(1);
                }
                else {
                    supportSQLiteStatement.bindLong(1, (long)table.getId());
                }
                supportSQLiteStatement.bindLong(2, table.getDownloadId());
                supportSQLiteStatement.bindLong(3, (long)table.getTaskId());
                if (table.getVideoTitle() == null) {
                    supportSQLiteStatement.bindNull(4);
                }
                else {
                    supportSQLiteStatement.bindString(4, table.getVideoTitle());
                }
                if (table.getVideoId() == null) {
                    supportSQLiteStatement.bindNull(5);
                }
                else {
                    supportSQLiteStatement.bindLong(5, (long)table.getVideoId());
                }
                if (table.getMyTeamName() == null) {
                    supportSQLiteStatement.bindNull(6);
                }
                else {
                    supportSQLiteStatement.bindString(6, table.getMyTeamName());
                }
                if (table.getOtherTeamName() == null) {
                    supportSQLiteStatement.bindNull(7);
                }
                else {
                    supportSQLiteStatement.bindString(7, table.getOtherTeamName());
                }
                if (table.getMatchDate() == null) {
                    supportSQLiteStatement.bindNull(8);
                }
                else {
                    supportSQLiteStatement.bindLong(8, (long)table.getMatchDate());
                }
                if (table.getDownloadStatus() == null) {
                    supportSQLiteStatement.bindNull(9);
                }
                else {
                    supportSQLiteStatement.bindLong(9, (long)table.getDownloadStatus());
                }
                if (table.getLocalFilePath() == null) {
                    supportSQLiteStatement.bindNull(10);
                }
                else {
                    supportSQLiteStatement.bindString(10, table.getLocalFilePath());
                }
                if (table.getDownloadUrl() == null) {
                    supportSQLiteStatement.bindNull(11);
                }
                else {
                    supportSQLiteStatement.bindString(11, table.getDownloadUrl());
                }
                if (table.getDownloadOriginUrl() == null) {
                    supportSQLiteStatement.bindNull(12);
                }
                else {
                    supportSQLiteStatement.bindString(12, table.getDownloadOriginUrl());
                }
                supportSQLiteStatement.bindLong(13, (long)table.getRead());
                if (table.getVideoCategory() == null) {
                    supportSQLiteStatement.bindNull(14);
                }
                else {
                    supportSQLiteStatement.bindLong(14, (long)table.getVideoCategory());
                }
                if (table.getSecondLevel() == null) {
                    supportSQLiteStatement.bindNull(15);
                }
                else {
                    supportSQLiteStatement.bindLong(15, (long)table.getSecondLevel());
                }
                if (table.getVideoCover() == null) {
                    supportSQLiteStatement.bindNull(16);
                }
                else {
                    supportSQLiteStatement.bindString(16, table.getVideoCover());
                }
                // If id is null, the WHERE clause becomes id = NULL, which SQL never treats as
                // true, so no row is updated and no error is raised.
                if (table.getId() == null) {
                    supportSQLiteStatement.bindNull(17);
                }
                else {
                    supportSQLiteStatement.bindLong(17, (long)table.getId());
                }
            }
        };
        // A SharedSQLiteStatement compiles its SQL once and lends it out through acquire(), and
        // callers must hand it back with release().
        this.markAllReadStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE VideoDownloadTable SET read='1'";
            }
        };
        this.deleteByVideoIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // The named parameter :videoId is the statement's first parameter, which is why
                // deleteById binds index 1.
                return "DELETE  FROM VideoDownloadTable where videoId=:videoId";
            }
        };
    }

    
    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        // Running inside a transaction means that if executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the change back. The change
        // here sets read to '1' on every row, and no row is removed.
        final SupportSQLiteStatement acquire = this.markAllReadStatement.acquire();
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
            // The statement is handed back through release() in finally, after endTransaction(), whether or not executeUpdateDelete()
            // threw.
            this.markAllReadStatement.release(acquire);
        }
    }

    
    @Override
    public void deleteById(final long videoId) {
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement acquire = this.deleteByVideoIdStatement.acquire();
        // The value is bound before the transaction starts. A videoId that matches no row deletes
        // nothing and raises no error.
        acquire.bindLong(1, videoId);
        this.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
            this.deleteByVideoIdStatement.release(acquire);
        }
    }

    
    @Override
    public List<VideoDownloadTable> getAll() {
        // No arguments are bound, and rows come back in descending id order: ids 3, 7 and 5 are
        // returned as 7, 5, 3.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM VideoDownloadTable order by id desc ", 0);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, query, false);
        try {
            // The list is presized to the row count, so an empty table yields an empty list and
            // never null.
            final ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(this.cursorToTable(cursor));
            }
            return (List<VideoDownloadTable>)list;
        }
        finally {
            // The cursor is closed and query.release() runs even if mapping a row throws.
            cursor.close();
            query.release();
        }
    }

    
    @Override
    public VideoDownloadTable findById(final long videoId) {
        // This matches on the videoId column, not on the primary-key id column, and one bind slot
        // is reserved for that value.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM VideoDownloadTable where videoId=:videoId", 1);
        query.bindLong(1, videoId);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, query, false);
        try {
            VideoDownloadTable cursorToTable = null;
            // Only the first row is mapped, and no match returns null. The query has no ORDER BY,
            // so if several rows share a videoId, which one comes first is not fixed.
            if (cursor.moveToFirst()) {
                cursorToTable = this.cursorToTable(cursor);
            }
            return cursorToTable;
        }
        finally {
            cursor.close();
            query.release();
        }
    }

    
    @Override
    public VideoDownloadTable findByUrlAndStatus(final String downloadUrl, final int downloadStatus) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM VideoDownloadTable where downloadUrl=:downloadUrl and downloadStatus=:downloadStatus", 2);
        // A null downloadUrl is bound as NULL. Since downloadUrl = NULL is never true in SQL, such
        // a call always returns null.
        if (downloadUrl == null) {
            query.bindNull(1);
        }
        else {
            query.bindString(1, downloadUrl);
        }
        query.bindLong(2, downloadStatus);
        this.database.assertNotSuspendingTransaction();
        final Cursor cursor = DBUtil.query(this.database, query, false);
        try {
            VideoDownloadTable cursorToTable = null;
            // As in findById, only the first matching row is mapped, and no match gives null.
            if (cursor.moveToFirst()) {
                cursorToTable = this.cursorToTable(cursor);
            }
            return cursorToTable;
        }
        finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void insert(final VideoDownloadTable table) {
        this.database.assertNotSuspendingTransaction();
        // The adapter compiles and executes the INSERT; because of OR ABORT, a constraint
        // violation throws out of insert and the transaction is rolled back.
        this.database.beginTransaction();
        try {
            // If the adapter throws, setTransactionSuccessful() is skipped while endTransaction() still runs in finally.
            this.insertionAdapter.insert(table);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void update(final VideoDownloadTable table) {
        this.database.assertNotSuspendingTransaction();
        // handle() runs the UPDATE for this one entity. The count of changed rows it returns is
        // not kept, so callers cannot tell whether any row matched.
        this.database.beginTransaction();
        try {
            // As in insert, setTransactionSuccessful() is reached only if the adapter call returns normally.
            this.updateAdapter.handle(table);
            this.database.setTransactionSuccessful();
        }
        finally {
            this.database.endTransaction();
        }
    }

    /**
     * getColumnIndex returns -1 when the cursor lacks a column, and the matching field then keeps
     * whatever new VideoDownloadTable sets. A query with fewer columns therefore still maps. All
     * indices are looked up before any value is read.
     */
    public final VideoDownloadTable cursorToTable(final Cursor cursor) {
        final int columnIndex = cursor.getColumnIndex("id");
        final int columnIndex2 = cursor.getColumnIndex("downloadId");
        final int columnIndex3 = cursor.getColumnIndex("taskId");
        final int columnIndex4 = cursor.getColumnIndex("videoTitle");
        final int columnIndex5 = cursor.getColumnIndex("videoId");
        final int columnIndex6 = cursor.getColumnIndex("myTeamName");
        final int columnIndex7 = cursor.getColumnIndex("otherTeamName");
        final int columnIndex8 = cursor.getColumnIndex("matchDate");
        final int columnIndex9 = cursor.getColumnIndex("downloadStatus");
        final int columnIndex10 = cursor.getColumnIndex("localFilePath");
        final int columnIndex11 = cursor.getColumnIndex("downloadUrl");
        final int columnIndex12 = cursor.getColumnIndex("downloadOriginUrl");
        final int columnIndex13 = cursor.getColumnIndex("read");
        final int columnIndex14 = cursor.getColumnIndex("videoCategory");
        final int columnIndex15 = cursor.getColumnIndex("secondLevel");
        final int columnIndex16 = cursor.getColumnIndex("videoCover");
        final VideoDownloadTable table = new VideoDownloadTable();
        // Nullable numeric columns are tested with isNull first because getInt and getLong return
        // numbers, not null. A NULL id therefore stays null instead of turning into a number.
        if (columnIndex != -1) {
            Integer value;
            if (cursor.isNull(columnIndex)) {
                value = null;
            }
            else {
                value = cursor.getInt(columnIndex);
            }
            table.setId(value);
        }
        if (columnIndex2 != -1) {
            // downloadId, taskId and read are read with getInt and no null test, matching the
            // binding side, which always writes a number for them.
            table.setDownloadId(cursor.getInt(columnIndex2));
        }
        if (columnIndex3 != -1) {
            table.setTaskId(cursor.getInt(columnIndex3));
        }
        if (columnIndex4 != -1) {
            // getString returns null for a NULL cell, so text fields need no separate isNull test.
            table.setVideoTitle(cursor.getString(columnIndex4));
        }
        if (columnIndex5 != -1) {
            Long value2;
            if (cursor.isNull(columnIndex5)) {
                value2 = null;
            }
            else {
                // videoId and matchDate are read with getLong, so values beyond the int range are
                // not cut down.
                value2 = cursor.getLong(columnIndex5);
            }
            table.setVideoId(value2);
        }
        if (columnIndex6 != -1) {
            table.setMyTeamName(cursor.getString(columnIndex6));
        }
        if (columnIndex7 != -1) {
            table.setOtherTeamName(cursor.getString(columnIndex7));
        }
        if (columnIndex8 != -1) {
            Long value3;
            if (cursor.isNull(columnIndex8)) {
                value3 = null;
            }
            else {
                value3 = cursor.getLong(columnIndex8);
            }
            table.setMatchDate(value3);
        }
        if (columnIndex9 != -1) {
            Integer value4;
            if (cursor.isNull(columnIndex9)) {
                value4 = null;
            }
            else {
                value4 = cursor.getInt(columnIndex9);
            }
            table.setDownloadStatus(value4);
        }
        if (columnIndex10 != -1) {
            table.setLocalFilePath(cursor.getString(columnIndex10));
        }
        if (columnIndex11 != -1) {
            table.setDownloadUrl(cursor.getString(columnIndex11));
        }
        if (columnIndex12 != -1) {
            table.setDownloadOriginUrl(cursor.getString(columnIndex12));
        }
        if (columnIndex13 != -1) {
            table.setRead(cursor.getInt(columnIndex13));
        }
        if (columnIndex14 != -1) {
            Integer value5;
            if (cursor.isNull(columnIndex14)) {
                value5 = null;
            }
            else {
                value5 = cursor.getInt(columnIndex14);
            }
            table.setVideoCategory(value5);
        }
        if (columnIndex15 != -1) {
            Integer value6;
            if (cursor.isNull(columnIndex15)) {
                value6 = null;
            }
            else {
                value6 = cursor.getInt(columnIndex15);
            }
            table.setSecondLevel(value6);
        }
        if (columnIndex16 != -1) {
            table.setVideoCover(cursor.getString(columnIndex16));
        }
        return table;
    }
}
