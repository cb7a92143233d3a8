/*
 * Registers the login group's routes. loadInto puts eight path-to-class entries into the router's
 * shared table: three activities and five fragments. Each fragment, such as input_mobile or
 * reset_email_pwd_fragment, gets a path of its own and is looked up independently of the
 * activities.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.callevex.trac.camera.activity.login.email.LoginEmailActivity;
import com.callevex.trac.camera.activity.login.email.UpdateEmailPwdSuccessActivity;
import com.callevex.trac.camera.activity.login.email.fragment.LoginEmailFragment;
import com.callevex.trac.camera.activity.login.email.fragment.ResetEmailPwdFragment;
import com.callevex.trac.camera.activity.login.sms.LoginSmsActivity;
import com.callevex.trac.camera.activity.login.sms.fragment.inputcode.InputCodeFragment;
import com.callevex.trac.camera.activity.login.sms.fragment.inputmobile.InputMobileFragment;
import com.callevex.trac.court.activity.login.email.fragment.CreateEmailAccountFragment;

import java.util.Map;

/**
 * Stateless, so the same entries are written on every loadInto call.
 */
public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // CreateEmailAccountFragment comes from the court package while the other classes here come
    // from camera. It still joins the login group because the group is set by the string argument,
    // not by where the class lives.
    atlas.put("/login/create_email_account_fragment", RouteMeta.build(RouteType.FRAGMENT, CreateEmailAccountFragment.class, "/login/create_email_account_fragment", "login", null, -1, -2147483648));
    atlas.put("/login/input_code", RouteMeta.build(RouteType.FRAGMENT, InputCodeFragment.class, "/login/input_code", "login", null, -1, -2147483648));
    atlas.put("/login/input_mobile", RouteMeta.build(RouteType.FRAGMENT, InputMobileFragment.class, "/login/input_mobile", "login", null, -1, -2147483648));
    atlas.put("/login/login_email_activity", RouteMeta.build(RouteType.ACTIVITY, LoginEmailActivity.class, "/login/login_email_activity", "login", null, -1, -2147483648));
    atlas.put("/login/login_email_fragment", RouteMeta.build(RouteType.FRAGMENT, LoginEmailFragment.class, "/login/login_email_fragment", "login", null, -1, -2147483648));
    atlas.put("/login/login_sms_activity", RouteMeta.build(RouteType.ACTIVITY, LoginSmsActivity.class, "/login/login_sms_activity", "login", null, -1, -2147483648));
    atlas.put("/login/reset_email_pwd_fragment", RouteMeta.build(RouteType.FRAGMENT, ResetEmailPwdFragment.class, "/login/reset_email_pwd_fragment", "login", null, -1, -2147483648));
    // The path reads update_email_pwd_activity while the class is UpdateEmailPwdSuccessActivity.
    // The router matches only the path string, so navigation must use this exact key.
    atlas.put("/login/update_email_pwd_activity", RouteMeta.build(RouteType.ACTIVITY, UpdateEmailPwdSuccessActivity.class, "/login/update_email_pwd_activity", "login", null, -1, -2147483648));
  }
}
