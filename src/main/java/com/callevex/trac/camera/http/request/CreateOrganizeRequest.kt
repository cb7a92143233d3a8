/*
 * Holds one required, reassignable orgName string.
 */
package com.callevex.trac.camera.http.request

import com.callevex.common.http.base.BaseCommonRequest

class CreateOrganizeRequest constructor(var orgName: String) : BaseCommonRequest()
