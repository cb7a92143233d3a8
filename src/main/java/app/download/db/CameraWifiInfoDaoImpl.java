package app.download.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import com.callevex.trac.camera.room.table.CameraWifiInfoTable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class CameraWifiInfoDaoImpl implements CameraWifiInfoDao
{
    public final RoomDatabase __db;

    public final v0.b_2<CameraWifiInfoTable> __insertionAdapterOfCameraWifiInfoTable;

    public final v0.a_2<CameraWifiInfoTable> __updateAdapterOfCameraWifiInfoTable;

    public final SharedSQLiteStatement __preparedStmtOfClearAll;

    public CameraWifiInfoDaoImpl(RoomDatabase room)
    {
        this.__db = room;
        this.__insertionAdapterOfCameraWifiInfoTable = new v0.b_2<CameraWifiInfoTable>(room)
        {
            @Override
            public String d()
            {
                // ABORT makes a constraint conflict fail this statement with an error instead of
                // replacing the row.
                return "INSERT OR ABORT INTO `CameraWifiInfoTable` (`id`,`ssid`,`bssid`) VALUES (?,?,?)";
            }

            @Override
            public void g(final SupportSQLiteStatement statement,
                    final CameraWifiInfoTable entity)
            {
                // Indexes must match the placeholder order: 1 id, 2 ssid, 3 bssid; a null field
                // binds SQL NULL.
                if (entity.getId() == null)
                {
                    statement.L(1);
                } else
                {
                    statement.m(1, entity.getId());
                }
                if (entity.getSsid() == null)
                {
                    statement.L(2);
                } else
                {
                    statement.b(2, entity.getSsid());
                }
                if (entity.getBssid() == null)
                {
                    statement.L(3);
                } else
                {
                    statement.b(3, entity.getBssid());
                }
            }
        };

        this.__updateAdapterOfCameraWifiInfoTable = new v0.a_2<CameraWifiInfoTable>(room)
        {
            @Override
            public String d()
            {
                return "UPDATE OR ABORT `CameraWifiInfoTable` SET `id` = ?,`ssid` = ?,`bssid` = ? WHERE `id` = ?";
            }

            @Override
            public void g(final SupportSQLiteStatement statement,
                    final CameraWifiInfoTable entity)
            {
                if (entity.getId() == null)
                {
                    statement.L(1);
                } else
                {
                    statement.m(1, entity.getId());
                }
                if (entity.getSsid() == null)
                {
                    statement.L(2);
                } else
                {
                    statement.b(2, entity.getSsid());
                }
                if (entity.getBssid() == null)
                {
                    statement.L(3);
                } else
                {
                    statement.b(3, entity.getBssid());
                }
                // Slot 4 is the WHERE key; with a null id, `id = NULL` is never true, so no row is
                // updated.
                if (entity.getId() == null)
                {
                    statement.L(4);
                } else
                {
                    statement.m(4, entity.getId());
                }
            }
        };

        this.__preparedStmtOfClearAll = new SharedSQLiteStatement(room)
        {
            @Override
            public String d()
            {
                // No WHERE clause: every row in the table is deleted.
                final String _query = "DELETE  FROM CameraWifiInfoTable";
                return _query;
            }
        };
    }

    @Override
    public void insert(final CameraWifiInfoTable entity)
    {
        __db.b();
        __db.c();
        try
        {
            __insertionAdapterOfCameraWifiInfoTable.h(entity);
            __db.q();
        } finally
        {
            // Kept in finally so it runs even when the write throws.
            __db.g();
        }
    }

    @Override
    public void update(final CameraWifiInfoTable entity)
    {
        __db.b();
        __db.c();
        try
        {
            __updateAdapterOfCameraWifiInfoTable.h(entity);
            __db.q();
        } finally
        {
            __db.g();
        }
    }

    @Override
    public void clearAll()
    {
        __db.b();
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.a();
        __db.c();
        try
        {
            _stmt.k();
            __db.q();
        } finally
        {
            __db.g();
            // The statement taken from a() before the write is handed back through f() after g(),
            // on success or failure.
            __preparedStmtOfClearAll.f(_stmt);
        }
    }

    @Override
    public CameraWifiInfoTable findBySsid(final String ssid)
    {
        final String _sql = "SELECT * FROM CameraWifiInfoTable where ssid=:ssid";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.e(_sql, 1);
        int _argIndex = 1;
        // A null ssid binds NULL, and `ssid = NULL` matches nothing, so the result is null.
        if (ssid == null)
        {
            _statement.L(_argIndex);
        } else
        {
            _statement.b(_argIndex, ssid);
        }
        __db.b();
        final Cursor _cursor = x0.c_2.b(__db, _statement, false);
        final CameraWifiInfoTable _result;
        try
        {
            // Only the first row is read; with no ORDER BY, which row wins among duplicate ssids
            // is undefined.
            _result = _cursor.moveToFirst() ? readEntity(_cursor) : null;
        } finally
        {
            // The cursor closes before n() is called on the statement, also when reading throws.
            _cursor.close();
            _statement.n();
        }
        return _result;
    }

    public final CameraWifiInfoTable readEntity(Cursor _cursor) {
        final CameraWifiInfoTable _result;
        final int _cursorIndexOfId = _cursor.getColumnIndex("id");

        final int _cursorIndexOfSsid = _cursor.getColumnIndex("ssid");

        final int _cursorIndexOfBssid = _cursor.getColumnIndex("bssid");

        final Integer _tmpId;
        // A column absent from the result (-1) gives a null field instead of an exception; a SQL
        // NULL id also maps to null.
        if (_cursorIndexOfId == -1 || _cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
        } else {
            _tmpId = _cursor.getInt(_cursorIndexOfId);
        }
        final String _tmpSsid;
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
        _result = new CameraWifiInfoTable(_tmpId, _tmpSsid, _tmpBssid);
        return _result;
    }
}
