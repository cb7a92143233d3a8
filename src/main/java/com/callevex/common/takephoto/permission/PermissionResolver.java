package com.callevex.common.takephoto.permission;

import com.callevex.common.takephoto.model.InvokeParam;

/**
 * Decides whether a call on the photo taker may run now (WAIT: it runs after the permission
 * request is answered).
 */
public interface PermissionResolver {

  PermissionManager.TPermissionType resolvePermission(InvokeParam invokeParam);
}
