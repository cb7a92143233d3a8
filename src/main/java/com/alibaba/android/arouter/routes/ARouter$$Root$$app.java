/*
 * Tells ARouter which class holds each route group. loadInto puts 27 group names into the routes
 * map it is given, each mapped to the ARouter$$Group$$ class of the same name, whose own loadInto
 * then adds that group's paths.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The app's route groups, in the form arouter-compiler writes. A group is listed once all its
 * screens are in the build.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // The key is the first segment of a route path. For example, "/train/create_train_activity"
    // finds "train" and so ARouter$$Group$$train. Since the map is keyed by name, putting one name
    // twice would keep only the later class.
    routes.put("splash", ARouter$$Group$$splash.class);
    routes.put("webview", ARouter$$Group$$webview.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("pay", ARouter$$Group$$pay.class);
    routes.put("download", ARouter$$Group$$download.class);
    routes.put("agree", ARouter$$Group$$agree.class);
    routes.put("debug", ARouter$$Group$$debug.class);
    routes.put("message", ARouter$$Group$$message.class);
    routes.put("play", ARouter$$Group$$play.class);
    routes.put("video", ARouter$$Group$$video.class);
    routes.put("choose", ARouter$$Group$$choose.class);
    routes.put("team", ARouter$$Group$$team.class);
    routes.put("create", ARouter$$Group$$create.class);
    routes.put("tactics", ARouter$$Group$$tactics.class);
    routes.put("football", ARouter$$Group$$football.class);
    routes.put("cloud", ARouter$$Group$$cloud.class);
    routes.put("live", ARouter$$Group$$live.class);
    routes.put("member", ARouter$$Group$$member.class);
    routes.put("user", ARouter$$Group$$user.class);
    routes.put("subscription", ARouter$$Group$$subscription.class);
    routes.put("match", ARouter$$Group$$match.class);
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("setting", ARouter$$Group$$setting.class);
    routes.put("train", ARouter$$Group$$train.class);
    routes.put("camera", ARouter$$Group$$camera.class);
    routes.put("league", ARouter$$Group$$league.class);
    routes.put("cameravideo", ARouter$$Group$$cameravideo.class);
  }
}
