/*
 * Describes a service package by id and name, with its list of included services.
 */
package com.callevex.trac.camera.bean

import java.util.ArrayList

class OrgServicePackage {

    var servicePackageId: Int? = null
    var servicePackageName: String? = null
    var services: ArrayList<PackageServerInfoBean>? = null

}
