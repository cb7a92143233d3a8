package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.callevex.trac.camera.interceptor.PowerInterceptorImpl;

import java.util.Map;

/**
 * The app's route interceptors by priority, in the form arouter-compiler writes.
 */
public class ARouter$$Interceptors$$app implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    interceptors.put(10, PowerInterceptorImpl.class);
  }
}
