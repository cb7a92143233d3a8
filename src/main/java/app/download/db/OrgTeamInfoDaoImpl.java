/*
 * Implements the team-info DAO directly on Room's runtime classes. Two adapters hold the insert
 * and update SQL, and both bind an entity's columns through one shared helper. The two reads share
 * one cursor-reading method. Each write runs in its own transaction. Each read takes a pooled
 * statement, reads all rows, then closes the cursor and returns the statement.
 */
package app.download.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.callevex.trac.camera.room.table.OrgTeamInfoTable;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class OrgTeamInfoDaoImpl implements OrgTeamInfoDao
{
    /**
     * The database behind every call; its transactions wrap each write.
     */
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<OrgTeamInfoTable> __insertionAdapterOfOrgTeamInfoTable;

    public final EntityDeletionOrUpdateAdapter<OrgTeamInfoTable> __updateAdapterOfOrgTeamInfoTable;

    public OrgTeamInfoDaoImpl(RoomDatabase room)
    {
        this.__db = room;
        // With OR ABORT, a constraint violation fails only this statement and throws, so insert
        // skips setTransactionSuccessful and the transaction rolls back.
        this.__insertionAdapterOfOrgTeamInfoTable = new EntityInsertionAdapter<OrgTeamInfoTable>(room)
        {
            @Override
            public String createQuery()
            {
                return "INSERT OR ABORT INTO `OrgTeamInfoTable` (`id`,`orgName`,`teamName`) VALUES (?,?,?)";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final OrgTeamInfoTable entity)
            {
                bindColumns(statement, entity);
            }
        };

        this.__updateAdapterOfOrgTeamInfoTable = new EntityDeletionOrUpdateAdapter<OrgTeamInfoTable>(room)
        {
            @Override
            public String createQuery()
            {
                // Binds four parameters: three columns, then the WHERE id, which repeats the
                // entity's own id so the row keeps it.
                return "UPDATE OR ABORT `OrgTeamInfoTable` SET `id` = ?,`orgName` = ?,`teamName` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final OrgTeamInfoTable entity)
            {
                bindColumns(statement, entity);
                // Parameter 4 feeds WHERE id = ?. A null id matches no row, because id = NULL is
                // never true in SQL, so nothing is updated.
                if (entity.getId() == null)
                {
                    statement.bindNull(4);
                } else
                {
                    statement.bindLong(4, entity.getId());
                }
            }
        };
    }

    /**
     * Binds 1 id, 2 orgName, 3 teamName; a null id lets SQLite pick the next row id.
     */
    private static void bindColumns(final SupportSQLiteStatement statement, final OrgTeamInfoTable entity)
    {
        if (entity.getId() == null)
        {
            statement.bindNull(1);
        } else
        {
            statement.bindLong(1, entity.getId());
        }
        // A null name binds as SQL NULL; query reads it back as null, so null names round-trip.
        if (entity.getOrgName() == null)
        {
            statement.bindNull(2);
        } else
        {
            statement.bindString(2, entity.getOrgName());
        }
        if (entity.getTeamName() == null)
        {
            statement.bindNull(3);
        } else
        {
            statement.bindString(3, entity.getTeamName());
        }
    }

    @Override
    public void insert(final OrgTeamInfoTable entity)
    {
        // Throws when called inside a suspending Room transaction. The finally block commits only
        // if setTransactionSuccessful was reached.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try
        {
            // If this throws, setTransactionSuccessful is skipped and endTransaction rolls the
            // insert back.
            __insertionAdapterOfOrgTeamInfoTable.insert(entity);
            __db.setTransactionSuccessful();
        } finally
        {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final OrgTeamInfoTable entity)
    {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try
        {
            // handle runs the UPDATE for this entity. The count of changed rows it returns is
            // dropped, so a miss goes unreported.
            __updateAdapterOfOrgTeamInfoTable.handle(entity);
            __db.setTransactionSuccessful();
        } finally
        {
            __db.endTransaction();
        }
    }

    @Override
    public List<OrgTeamInfoTable> queryByTeamName(final String teamName)
    {
        // Takes a pooled statement with room for one argument; query's finally block returns it to
        // the pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM OrgTeamInfoTable WHERE teamName = ?", 1);
        _statement.bindString(1, teamName);
        return query(_statement);
    }

    @Override
    public List<OrgTeamInfoTable> getAll()
    {
        // Takes no arguments and returns every row of the table.
        return query(RoomSQLiteQuery.acquire("SELECT * FROM OrgTeamInfoTable", 0));
    }

    /**
     * Reads every row of the query into an ArrayList, in the order SQLite returns them.
     */
    private List<OrgTeamInfoTable> query(final RoomSQLiteQuery _statement)
    {
        __db.assertNotSuspendingTransaction();
        // Runs the query on the calling thread; the cursor must be closed afterwards, which the
        // finally block does.
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        try
        {
            // Column positions are looked up once, before the loop, and not for every row.
            final int _cursorIndexOfId = _cursor.getColumnIndex("id");
            final int _cursorIndexOfOrgName = _cursor.getColumnIndex("orgName");
            final int _cursorIndexOfTeamName = _cursor.getColumnIndex("teamName");
            // Sized to the row count. An empty result yields an empty list, never null.
            final List<OrgTeamInfoTable> _result = new ArrayList<OrgTeamInfoTable>(_cursor.getCount());
            while (_cursor.moveToNext())
            {
                final OrgTeamInfoTable _item = new OrgTeamInfoTable();
                // isNull is checked first so that a NULL id stays null instead of becoming a
                // number.
                _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getInt(_cursorIndexOfId));
                _item.setOrgName(_cursor.getString(_cursorIndexOfOrgName));
                _item.setTeamName(_cursor.getString(_cursorIndexOfTeamName));
                _result.add(_item);
            }
            return _result;
        } finally
        {
            // Runs even when reading throws, so the cursor is always closed and the pooled
            // statement released for reuse.
            _cursor.close();
            _statement.release();
        }
    }
}
