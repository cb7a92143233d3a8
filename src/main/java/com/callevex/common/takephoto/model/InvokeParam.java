package com.callevex.common.takephoto.model;

import java.lang.reflect.Method;

/**
 * A call on the photo taker, kept so that it can run once a permission is granted.
 */
public class InvokeParam {

  private final Object target;
  private final Method method;
  private final Object[] args;

  public InvokeParam(Object target, Method method, Object[] args) {
    this.target = target;
    this.method = method;
    this.args = args;
  }

  public Object getTarget() {
    return target;
  }

  public Method getMethod() {
    return method;
  }

  public Object[] getArgs() {
    return args;
  }
}
