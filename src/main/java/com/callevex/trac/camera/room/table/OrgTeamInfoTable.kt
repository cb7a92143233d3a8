/*
 * Room entity that stores an organisation name and a team name, both nullable, under a nullable
 * integer key.
 */
package com.callevex.trac.camera.room.table

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity
class OrgTeamInfoTable {
    @PrimaryKey
    var id:Int? = null
    var orgName:String? = null
    var teamName:String? = null
}
