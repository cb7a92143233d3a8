/*
 * Reads and writes rows of CameraWifiInfoTable (id, ssid, bssid) through Room. The constructor
 * prepares three statements against one database: an insert that replaces rows on conflict, an
 * update matched on id, and a delete of every row. Each write runs its statement inside a
 * transaction on __db that commits only if the statement does not throw. findBySsid runs a
 * one-argument query and maps the first row through readEntity.
 */
package app.download.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.callevex.trac.camera.room.table.CameraWifiInfoTable;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.util.DBUtil;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class CameraWifiInfoDaoImpl implements CameraWifiInfoDao
{
    /**
     * The database that every adapter and statement is built on, and on which each method begins
     * and ends its transaction.
     */
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<CameraWifiInfoTable> __insertionAdapterOfCameraWifiInfoTable;

    public final EntityDeletionOrUpdateAdapter<CameraWifiInfoTable> __updateAdapterOfCameraWifiInfoTable;

    public final SharedSQLiteStatement __preparedStmtOfClearAll;

    public CameraWifiInfoDaoImpl(RoomDatabase room)
    {
        this.__db = room;
        this.__insertionAdapterOfCameraWifiInfoTable = new EntityInsertionAdapter<CameraWifiInfoTable>(room)
        {
            @Override
            public String createQuery()
            {
                // REPLACE makes a constraint conflict replace the existing row instead of
                // failing this statement with an error.
                return "INSERT OR REPLACE INTO `CameraWifiInfoTable` (`id`,`ssid`,`bssid`) VALUES (?,?,?)";
            }

            // Binds id, ssid and bssid to placeholders 1 to 3 in that order, and a null field
            // binds SQL NULL.
            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final CameraWifiInfoTable entity)
            {
                if (entity.getId() == null)
                {
                    statement.bindNull(1);
                } else
                {
                    statement.bindLong(1, entity.getId());
                }
                if (entity.getSsid() == null)
                {
                    statement.bindNull(2);
                } else
                {
                    statement.bindString(2, entity.getSsid());
                }
                if (entity.getBssid() == null)
                {
                    statement.bindNull(3);
                } else
                {
                    statement.bindString(3, entity.getBssid());
                }
            }
        };

        this.__updateAdapterOfCameraWifiInfoTable = new EntityDeletionOrUpdateAdapter<CameraWifiInfoTable>(room)
        {
            @Override
            public String createQuery()
            {
                // The first three placeholders set the new values and the fourth selects the row
                // by id; OR ABORT makes a constraint conflict abort this statement.
                return "UPDATE OR ABORT `CameraWifiInfoTable` SET `id` = ?,`ssid` = ?,`bssid` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final CameraWifiInfoTable entity)
            {
                if (entity.getId() == null)
                {
                    statement.bindNull(1);
                } else
                {
                    statement.bindLong(1, entity.getId());
                }
                if (entity.getSsid() == null)
                {
                    statement.bindNull(2);
                } else
                {
                    statement.bindString(2, entity.getSsid());
                }
                if (entity.getBssid() == null)
                {
                    statement.bindNull(3);
                } else
                {
                    statement.bindString(3, entity.getBssid());
                }
                // Placeholder 4 binds the entity's own id again, so the row is found by it; a null
                // id binds NULL, and `id = NULL` matches no row in SQL, so nothing is updated.
                if (entity.getId() == null)
                {
                    statement.bindNull(4);
                } else
                {
                    statement.bindLong(4, entity.getId());
                }
            }
        };

        this.__preparedStmtOfClearAll = new SharedSQLiteStatement(room)
        {
            @Override
            public String createQuery()
            {
                // With no WHERE clause this removes every row in the table.
                final String _query = "DELETE  FROM CameraWifiInfoTable";
                return _query;
            }
        };
    }

    @Override
    public void insert(final CameraWifiInfoTable entity)
    {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try
        {
            __insertionAdapterOfCameraWifiInfoTable.insert(entity);
            // The transaction is marked successful only after the insert returns, so if it throws,
            // endTransaction in the finally block ends it without committing.
            __db.setTransactionSuccessful();
        } finally
        {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final CameraWifiInfoTable entity)
    {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try
        {
            // Runs the prepared UPDATE for this entity inside the same commit-or-not transaction
            // as insert.
            __updateAdapterOfCameraWifiInfoTable.handle(entity);
            __db.setTransactionSuccessful();
        } finally
        {
            __db.endTransaction();
        }
    }

    @Override
    public void clearAll()
    {
        __db.assertNotSuspendingTransaction();
        // The shared statement is acquired before the transaction begins and released in the
        // finally block below.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
        __db.beginTransaction();
        try
        {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally
        {
            __db.endTransaction();
            // The statement taken from acquire() before the write is handed back through release() after endTransaction(),
            // on success or failure.
            __preparedStmtOfClearAll.release(_stmt);
        }
    }

    @Override
    public CameraWifiInfoTable findBySsid(final String ssid)
    {
        // The single named parameter ":ssid" is bound as argument 1, matching the one argument
        // reserved in acquire.
        final String _sql = "SELECT * FROM CameraWifiInfoTable where ssid=:ssid";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null ssid binds NULL, and `ssid=NULL` is never true in SQL, so the method then returns
        // null.
        if (ssid == null)
        {
            _statement.bindNull(_argIndex);
        } else
        {
            _statement.bindString(_argIndex, ssid);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false);
        final CameraWifiInfoTable _result;
        try
        {
            // Only the first row is read: if several rows share this ssid the rest are ignored,
            // and no row gives null.
            _result = _cursor.moveToFirst() ? readEntity(_cursor) : null;
        } finally
        {
            // The cursor closes before release() is called on the statement, also when reading throws.
            _cursor.close();
            _statement.release();
        }
        return _result;
    }

    /**
     * Finds each column by name, so a column missing from the cursor (index -1) leaves that field
     * null instead of failing.
     */
    public final CameraWifiInfoTable readEntity(Cursor _cursor) {
        final CameraWifiInfoTable _result;
        final int _cursorIndexOfId = _cursor.getColumnIndex("id");

        final int _cursorIndexOfSsid = _cursor.getColumnIndex("ssid");

        final int _cursorIndexOfBssid = _cursor.getColumnIndex("bssid");

        final Integer _tmpId;
        // The isNull check keeps a NULL id as null rather than reading it through getInt.
        if (_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
        } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpSsid;
        // The ssid and bssid columns are only checked for being missing, not for holding NULL.
        if (_cursorIndexOfSsid == -1) {
            _tmpSsid = null;
        } else {
            _tmpSsid = _cursor.getString(_cursorIndexOfSsid);
        }
        final String _tmpBssid;
        if (_cursorIndexOfBssid == -1) {
            _tmpBssid = null;
        } else {
            _tmpBssid = _cursor.getString(_cursorIndexOfBssid);
        }
        // Arguments go to the constructor in the order id, ssid, bssid.
        _result = new CameraWifiInfoTable(_tmpId, _tmpSsid, _tmpBssid);
        return _result;
    }
}
