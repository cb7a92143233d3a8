package com.callevex.common.takephoto.permission;

import com.callevex.common.takephoto.model.InvokeParam;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Puts a permission check in front of every call on an object: a call the resolver answers with
 * WAIT is not run here (PermissionManager runs it once the permission is granted).
 */
public class PermissionProxyHandler implements InvocationHandler {

  private final PermissionResolver resolver;
  private Object target;

  private PermissionProxyHandler(PermissionResolver resolver) {
    this.resolver = resolver;
  }

  public static PermissionProxyHandler create(PermissionResolver resolver) {
    return new PermissionProxyHandler(resolver);
  }

  /** A proxy with all the interfaces of target. */
  public Object createProxy(Object target) {
    this.target = target;
    return Proxy.newProxyInstance(target.getClass().getClassLoader(), target.getClass().getInterfaces(), this);
  }

  @Override
  public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
    if (resolver.resolvePermission(new InvokeParam(target, method, args)) == PermissionManager.TPermissionType.WAIT) {
      return null;
    }
    try {
      return method.invoke(target, args);
    } catch (InvocationTargetException e) {
      throw e.getCause();
    }
  }
}
