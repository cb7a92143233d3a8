/*
 * Room DAO for OrgTeamInfoTable rows: plain insert and update, a lookup by exact team name, and a
 * read of every row.
 */
package app.download.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.callevex.trac.camera.room.table.OrgTeamInfoTable

@Dao
interface OrgTeamInfoDao {
    @Insert
    fun insert(orgTeamInfoTable: OrgTeamInfoTable)

    @Update
    fun update(orgTeamInfoTable: OrgTeamInfoTable)

    /**
     * Returns an empty list, not null, when no row has this team name; several rows can match.
     */
    @Query("SELECT * FROM OrgTeamInfoTable WHERE teamName = :teamName")
    fun queryByTeamName(teamName: String): List<OrgTeamInfoTable>

    @Query("SELECT * FROM OrgTeamInfoTable")
    fun getAll(): List<OrgTeamInfoTable>
}
