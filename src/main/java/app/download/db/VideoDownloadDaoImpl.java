package app.download.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.callevex.trac.camera.room.table.VideoDownloadTable;

import java.util.ArrayList;
import java.util.List;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Reads and writes rows of VideoDownloadTable. The bind indexes in both adapters and the column
 * names read in cursorToTable must stay in step with the column lists in the SQL strings, so
 * adding or reordering a column means editing all three places.
 */
public final class VideoDownloadDaoImpl implements VideoDownloadDao {
    public final RoomDatabase database;
    public final v0.b_2<VideoDownloadTable> insertionAdapter;
    public final v0.a_2<VideoDownloadTable> updateAdapter;
    public final SharedSQLiteStatement markAllReadStatement;
    public final SharedSQLiteStatement deleteByVideoIdStatement;

    public VideoDownloadDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new v0.b_2<VideoDownloadTable>(database) {
            @Override
            public String d() {
                // With INSERT OR ABORT, a constraint violation aborts this statement and undoes
                // its changes, and the error reaches the caller. Placeholders 1 to 16 follow the
                // column list in order, with id first and videoCover last.
                return "INSERT OR ABORT INTO `VideoDownloadTable` (`id`,`downloadId`,`taskId`,`videoTitle`,`videoId`,`myTeamName`,`otherTeamName`,`matchDate`,`downloadStatus`,`localFilePath`,`downloadUrl`,`downloadOriginUrl`,`read`,`videoCategory`,`secondLevel`,`videoCover`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void g(final SupportSQLiteStatement supportSQLiteStatement, final VideoDownloadTable table) {
                // Boxed fields are checked for null and bound as SQL NULL instead of being
                // unboxed. The same check guards every nullable field below.
                if (table.getId() == null) {
                    supportSQLiteStatement.L(1);
                }
                else {
                    supportSQLiteStatement.m(1, (long)table.getId());
                }
                supportSQLiteStatement.m(2, table.getDownloadId());
                supportSQLiteStatement.m(3, (long)table.getTaskId());
                if (table.getVideoTitle() == null) {
                    supportSQLiteStatement.L(4);
                }
                else {
                    supportSQLiteStatement.b(4, table.getVideoTitle());
                }
                if (table.getVideoId() == null) {
                    supportSQLiteStatement.L(5);
                }
                else {
                    supportSQLiteStatement.m(5, (long)table.getVideoId());
                }
                if (table.getMyTeamName() == null) {
                    supportSQLiteStatement.L(6);
                }
                else {
                    supportSQLiteStatement.b(6, table.getMyTeamName());
                }
                if (table.getOtherTeamName() == null) {
                    supportSQLiteStatement.L(7);
                }
                else {
                    supportSQLiteStatement.b(7, table.getOtherTeamName());
                }
                if (table.getMatchDate() == null) {
                    supportSQLiteStatement.L(8);
                }
                else {
                    supportSQLiteStatement.m(8, (long)table.getMatchDate());
                }
                if (table.getDownloadStatus() == null) {
                    supportSQLiteStatement.L(9);
                }
                else {
                    supportSQLiteStatement.m(9, (long)table.getDownloadStatus());
                }
                if (table.getLocalFilePath() == null) {
                    supportSQLiteStatement.L(10);
                }
                else {
                    supportSQLiteStatement.b(10, table.getLocalFilePath());
                }
                if (table.getDownloadUrl() == null) {
                    supportSQLiteStatement.L(11);
                }
                else {
                    supportSQLiteStatement.b(11, table.getDownloadUrl());
                }
                if (table.getDownloadOriginUrl() == null) {
                    supportSQLiteStatement.L(12);
                }
                else {
                    supportSQLiteStatement.b(12, table.getDownloadOriginUrl());
                }
                supportSQLiteStatement.m(13, (long)table.getRead());
                if (table.getVideoCategory() == null) {
                    supportSQLiteStatement.L(14);
                }
                else {
                    supportSQLiteStatement.m(14, (long)table.getVideoCategory());
                }
                if (table.getSecondLevel() == null) {
                    supportSQLiteStatement.L(15);
                }
                else {
                    supportSQLiteStatement.m(15, (long)table.getSecondLevel());
                }
                if (table.getVideoCover() == null) {
                    supportSQLiteStatement.L(16);
                }
                else {
                    supportSQLiteStatement.b(16, table.getVideoCover());
                }
            }
        };
        this.updateAdapter = new v0.a_2<VideoDownloadTable>(database) {
            @Override
            public String d() {
                // Every column, id included, is written from the object, so a field left null
                // overwrites the stored value with NULL. The seventeenth placeholder belongs to
                // the WHERE clause.
                return "UPDATE OR ABORT `VideoDownloadTable` SET `id` = ?,`downloadId` = ?,`taskId` = ?,`videoTitle` = ?,`videoId` = ?,`myTeamName` = ?,`otherTeamName` = ?,`matchDate` = ?,`downloadStatus` = ?,`localFilePath` = ?,`downloadUrl` = ?,`downloadOriginUrl` = ?,`read` = ?,`videoCategory` = ?,`secondLevel` = ?,`videoCover` = ? WHERE `id` = ?";
            }

            @Override
            public void g(final SupportSQLiteStatement supportSQLiteStatement, final VideoDownloadTable table) {
                if (table.getId() == null) {
                    supportSQLiteStatement.L(1);
                }
                else {
                    supportSQLiteStatement.m(1, (long)table.getId());
                }
                supportSQLiteStatement.m(2, table.getDownloadId());
                supportSQLiteStatement.m(3, (long)table.getTaskId());
                if (table.getVideoTitle() == null) {
                    supportSQLiteStatement.L(4);
                }
                else {
                    supportSQLiteStatement.b(4, table.getVideoTitle());
                }
                if (table.getVideoId() == null) {
                    supportSQLiteStatement.L(5);
                }
                else {
                    supportSQLiteStatement.m(5, (long)table.getVideoId());
                }
                if (table.getMyTeamName() == null) {
                    supportSQLiteStatement.L(6);
                }
                else {
                    supportSQLiteStatement.b(6, table.getMyTeamName());
                }
                if (table.getOtherTeamName() == null) {
                    supportSQLiteStatement.L(7);
                }
                else {
                    supportSQLiteStatement.b(7, table.getOtherTeamName());
                }
                if (table.getMatchDate() == null) {
                    supportSQLiteStatement.L(8);
                }
                else {
                    supportSQLiteStatement.m(8, (long)table.getMatchDate());
                }
                if (table.getDownloadStatus() == null) {
                    supportSQLiteStatement.L(9);
                }
                else {
                    supportSQLiteStatement.m(9, (long)table.getDownloadStatus());
                }
                if (table.getLocalFilePath() == null) {
                    supportSQLiteStatement.L(10);
                }
                else {
                    supportSQLiteStatement.b(10, table.getLocalFilePath());
                }
                if (table.getDownloadUrl() == null) {
                    supportSQLiteStatement.L(11);
                }
                else {
                    supportSQLiteStatement.b(11, table.getDownloadUrl());
                }
                if (table.getDownloadOriginUrl() == null) {
                    supportSQLiteStatement.L(12);
                }
                else {
                    supportSQLiteStatement.b(12, table.getDownloadOriginUrl());
                }
                supportSQLiteStatement.m(13, (long)table.getRead());
                if (table.getVideoCategory() == null) {
                    supportSQLiteStatement.L(14);
                }
                else {
                    supportSQLiteStatement.m(14, (long)table.getVideoCategory());
                }
                if (table.getSecondLevel() == null) {
                    supportSQLiteStatement.L(15);
                }
                else {
                    supportSQLiteStatement.m(15, (long)table.getSecondLevel());
                }
                if (table.getVideoCover() == null) {
                    supportSQLiteStatement.L(16);
                }
                else {
                    supportSQLiteStatement.b(16, table.getVideoCover());
                }
                // Parameter 17 repeats the id for the WHERE clause. A null id is bound as NULL,
                // and `id = NULL` is never true in SQL, so such an update changes no row.
                if (table.getId() == null) {
                    supportSQLiteStatement.L(17);
                }
                else {
                    supportSQLiteStatement.m(17, (long)table.getId());
                }
            }
        };
        this.markAllReadStatement = new SharedSQLiteStatement(database) {
            @Override
            public String d() {
                // There is no WHERE clause, so this sets read to '1' on every row of the table.
                return "UPDATE VideoDownloadTable SET read='1'";
            }
        };
        this.deleteByVideoIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String d() {
                // :videoId is the only parameter, so SQLite numbers it 1, and callers bind it at
                // index 1. Every row with that videoId is removed, not just one.
                return "DELETE  FROM VideoDownloadTable where videoId=:videoId";
            }
        };
    }

    
    @Override
    public void deleteAll() {
        this.database.b();
        final SupportSQLiteStatement acquire = this.markAllReadStatement.a();
        this.database.c();
        try {
            acquire.k();
            this.database.q();
        }
        finally {
            this.database.g();
            // The statement is handed back through f() in finally, after g(), whether or not k()
            // threw.
            this.markAllReadStatement.f(acquire);
        }
    }

    
    /**
     * This matches on the videoId column, not on id.
     */
    @Override
    public void deleteById(final long videoId) {
        this.database.b();
        final SupportSQLiteStatement acquire = this.deleteByVideoIdStatement.a();
        acquire.m(1, videoId);
        this.database.c();
        try {
            acquire.k();
            this.database.q();
        }
        finally {
            this.database.g();
            this.deleteByVideoIdStatement.f(acquire);
        }
    }

    
    @Override
    public List<VideoDownloadTable> getAll() {
        // Rows come back ordered by id, largest first. The list is sized to the cursor's row count
        // up front.
        final RoomSQLiteQuery query = RoomSQLiteQuery.e("SELECT * FROM VideoDownloadTable order by id desc ", 0);
        this.database.b();
        final Cursor cursor = DBUtil.b(this.database, query, false);
        try {
            final ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                list.add(this.cursorToTable(cursor));
            }
            return (List<VideoDownloadTable>)list;
        }
        finally {
            // The cursor is closed and query.n() runs even if mapping a row throws.
            cursor.close();
            query.n();
        }
    }

    
    /**
     * Returns null when no row has this videoId. If several rows share it, only the first is
     * mapped, and with no ORDER BY, which row comes first is not fixed.
     */
    @Override
    public VideoDownloadTable findById(final long videoId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.e("SELECT * FROM VideoDownloadTable where videoId=:videoId", 1);
        query.m(1, videoId);
        this.database.b();
        final Cursor cursor = DBUtil.b(this.database, query, false);
        try {
            VideoDownloadTable cursorToTable = null;
            if (cursor.moveToFirst()) {
                cursorToTable = this.cursorToTable(cursor);
            }
            return cursorToTable;
        }
        finally {
            cursor.close();
            query.n();
        }
    }

    
    /**
     * Returns only the first matching row, or null when none match. With no ORDER BY, which row
     * that is is not fixed.
     */
    @Override
    public VideoDownloadTable findByUrlAndStatus(final String downloadUrl, final int downloadStatus) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.e("SELECT * FROM VideoDownloadTable where downloadUrl=:downloadUrl and downloadStatus=:downloadStatus", 2);
        // A null downloadUrl is bound as NULL, and `downloadUrl = NULL` never matches in SQL. A
        // null url therefore always yields null, even if rows with a NULL url exist.
        if (downloadUrl == null) {
            query.L(1);
        }
        else {
            query.b(1, downloadUrl);
        }
        query.m(2, downloadStatus);
        this.database.b();
        final Cursor cursor = DBUtil.b(this.database, query, false);
        try {
            VideoDownloadTable cursorToTable = null;
            if (cursor.moveToFirst()) {
                cursorToTable = this.cursorToTable(cursor);
            }
            return cursorToTable;
        }
        finally {
            cursor.close();
            query.n();
        }
    }

    @Override
    public void insert(final VideoDownloadTable table) {
        this.database.b();
        this.database.c();
        try {
            // If the adapter throws, q() is skipped while g() still runs in finally.
            this.insertionAdapter.h(table);
            this.database.q();
        }
        finally {
            this.database.g();
        }
    }

    @Override
    public void update(final VideoDownloadTable table) {
        this.database.b();
        this.database.c();
        try {
            // As in insert, q() is reached only if the adapter call returns normally.
            this.updateAdapter.h(table);
            this.database.q();
        }
        finally {
            this.database.g();
        }
    }

    /**
     * Maps the cursor's current row and does not move the cursor. For a column missing from the
     * cursor, getColumnIndex returns -1 and the column is skipped, so that field keeps the value
     * the no-argument constructor gave it. A narrower SELECT therefore still maps.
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
        if (columnIndex != -1) {
            Integer value;
            // getInt returns a primitive and cannot report SQL NULL. Nullable columns are tested
            // with isNull first so that null stays distinct from 0.
            if (cursor.isNull(columnIndex)) {
                value = null;
            }
            else {
                value = cursor.getInt(columnIndex);
            }
            table.setId(value);
        }
        if (columnIndex2 != -1) {
            table.setDownloadId(cursor.getInt(columnIndex2));
        }
        if (columnIndex3 != -1) {
            table.setTaskId(cursor.getInt(columnIndex3));
        }
        if (columnIndex4 != -1) {
            table.setVideoTitle(cursor.getString(columnIndex4));
        }
        if (columnIndex5 != -1) {
            Long value2;
            if (cursor.isNull(columnIndex5)) {
                value2 = null;
            }
            else {
                // videoId and matchDate are read with getLong, matching their long binding, so
                // values beyond int range survive the round trip.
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
