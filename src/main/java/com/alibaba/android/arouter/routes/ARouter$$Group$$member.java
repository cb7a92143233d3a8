/*
 * Registers four activities under the member group, covering member choosing and member info.
 * loadInto stores each path with its activity class in the caller's route table, so navigation by
 * path can start the matching screen.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.callevex.trac.camera.activity.camera.startlive.aichoosemember.AIChooseMemberActivity;
import com.callevex.trac.camera.activity.camera.startlive.choosemember.ChooseMemberActivity;
import com.callevex.trac.camera.activity.camera.startlive.choosemember.ChooseMemberLandActivity;
import com.callevex.trac.camera.activity.lookmember.LookMemberInfoActivity;

import java.util.Map;

/**
 * No fields, and loadInto is the only member.
 */
public class ARouter$$Group$$member implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/member/ai_choose_member", RouteMeta.build(RouteType.ACTIVITY, AIChooseMemberActivity.class, "/member/ai_choose_member", "member", null, -1, -2147483648));
    atlas.put("/member/choose_member", RouteMeta.build(RouteType.ACTIVITY, ChooseMemberActivity.class, "/member/choose_member", "member", null, -1, -2147483648));
    // choose_member and choose_member_land are separate keys for separate classes. A caller gets
    // ChooseMemberActivity or ChooseMemberLandActivity only through the path string it uses.
    atlas.put("/member/choose_member_land", RouteMeta.build(RouteType.ACTIVITY, ChooseMemberLandActivity.class, "/member/choose_member_land", "member", null, -1, -2147483648));
    atlas.put("/member/look_member_info_activity", RouteMeta.build(RouteType.ACTIVITY, LookMemberInfoActivity.class, "/member/look_member_info_activity", "member", null, -1, -2147483648));
  }
}
