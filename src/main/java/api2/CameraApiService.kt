package api2

import com.callevex.common.http.base.BaseCommonRequest
import com.callevex.common.http.base.BaseHttpResponse
import com.callevex.trac.camera.bean.ActionEventBean
import com.callevex.trac.camera.bean.AppConfigDataBean
import com.callevex.trac.camera.bean.AppVersionInfoBean
import com.callevex.trac.camera.bean.CameraDeviceInfoBean
import com.callevex.trac.camera.bean.CameraNewVersionInfoBean
import com.callevex.trac.camera.bean.CloudStorageDisplayBean
import com.callevex.trac.camera.bean.CloudVideoInfoBean
import com.callevex.trac.camera.bean.CloudVideoRemarkBean
import com.callevex.trac.camera.bean.GameScheduleCategoryBean
import com.callevex.trac.camera.bean.GameTimeBean
import com.callevex.trac.camera.bean.GetUserVideoInfoBean
import com.callevex.trac.camera.bean.HighLightVideoOptionBean
import com.callevex.trac.camera.bean.InviteUrlBean
import com.callevex.trac.camera.bean.LeagueBean
import com.callevex.trac.camera.bean.LeagueCheckBean
import com.callevex.trac.camera.bean.LeagueGroupBean
import com.callevex.trac.camera.bean.LeagueGroupRankBean
import com.callevex.trac.camera.bean.LeagueStaffBean
import com.callevex.trac.camera.bean.MatchScoreRecordBean
import com.callevex.trac.camera.bean.MatchScoreRecordTypeBean
import com.callevex.trac.camera.bean.MathDetailBean
import com.callevex.trac.camera.bean.MemberBean
import com.callevex.trac.camera.bean.MessageBean
import com.callevex.trac.camera.bean.OrderInfoBean
import com.callevex.trac.camera.bean.OrgDeviceInfoBean
import com.callevex.trac.camera.bean.OrganizeBean
import com.callevex.trac.camera.bean.OrganizeTeamPowerInfoBean
import com.callevex.trac.camera.bean.PackageServerInfoBean
import com.callevex.trac.camera.bean.PhoneAreaBean
import com.callevex.trac.camera.bean.PregameSetUpTeamBean
import com.callevex.trac.camera.bean.SubscribeServiceBean
import com.callevex.trac.camera.bean.TacticInfoBean
import com.callevex.trac.camera.bean.TeamBean
import com.callevex.trac.camera.bean.UserInfoBean
import com.callevex.trac.camera.bean.UserLoginBean
import com.callevex.trac.camera.http.request.ActionAnalysisRequest
import com.callevex.trac.camera.http.request.AddLeagueGameGroupRequest
import com.callevex.trac.camera.http.request.AutoCreateLeagueGroupMatchRequest
import com.callevex.trac.camera.http.request.BatchAddTeamUserRequest
import com.callevex.trac.camera.http.request.BindCameraRequest
import com.callevex.trac.camera.http.request.BindThirdAccountRequest
import com.callevex.trac.camera.http.request.ChangeSignUpStatusRequest
import com.callevex.trac.camera.http.request.CheckCodeRequest
import com.callevex.trac.camera.http.request.CheckSubscriptionRequest
import com.callevex.trac.camera.http.request.CloudStorageSpaceRequest
import com.callevex.trac.camera.http.request.CloudVideoRemarkListRequest
import com.callevex.trac.camera.http.request.CollectResourceRequest
import com.callevex.trac.camera.http.request.CollectVideoRequest
import com.callevex.trac.camera.http.request.ConfirmLeagueGroupRankRequest
import com.callevex.trac.camera.http.request.CreateLeagueRequest
import com.callevex.trac.camera.http.request.CreateMatchRequest
import com.callevex.trac.camera.http.request.CreateOrderRequest
import com.callevex.trac.camera.http.request.CreateOrganizeRequest
import com.callevex.trac.camera.http.request.CreateTeamRequest
import com.callevex.trac.camera.http.request.CreateTrainRequest
import com.callevex.trac.camera.http.request.DeleteAutoCreateLeagueGroupMatchRequest
import com.callevex.trac.camera.http.request.DeleteCloudVideoRequest
import com.callevex.trac.camera.http.request.DeleteVideoCommentRequest
import com.callevex.trac.camera.http.request.EditCloudVideoRequest
import com.callevex.trac.camera.http.request.EmailLoginRequest
import com.callevex.trac.camera.http.request.EndGameRequest
import com.callevex.trac.camera.http.request.FeedbackRequest
import com.callevex.trac.camera.http.request.FirmVersionInfoRequest
import com.callevex.trac.camera.http.request.FootballFormationRequest
import com.callevex.trac.camera.http.request.GameListByGameIdListRequest
import com.callevex.trac.camera.http.request.GamePreDataRequest
import com.callevex.trac.camera.http.request.GameScheduleTypeRequest
import com.callevex.trac.camera.http.request.GameStartRequest
import com.callevex.trac.camera.http.request.GenerateScoreSheetRequest
import com.callevex.trac.camera.http.request.GetCloudVideoRequest
import com.callevex.trac.camera.http.request.GetCollectOptionRequest
import com.callevex.trac.camera.http.request.GetCollectRequest
import com.callevex.trac.camera.http.request.GetGamePageRequest
import com.callevex.trac.camera.http.request.GetLeaguePageRequest
import com.callevex.trac.camera.http.request.GetMemberListRequest
import com.callevex.trac.camera.http.request.GetMessageListRequest
import com.callevex.trac.camera.http.request.GetTeamInfoRequest
import com.callevex.trac.camera.http.request.GetTeamListRequest
import com.callevex.trac.camera.http.request.GetVideoIdRequest
import com.callevex.trac.camera.http.request.GetVideoInfoRequest
import com.callevex.trac.camera.http.request.GetVideoListByIdRequest
import com.callevex.trac.camera.http.request.HandleMessageRequest
import com.callevex.trac.camera.http.request.HandlerTeamApplyRequest
import com.callevex.trac.camera.http.request.HighLightTabRequest
import com.callevex.trac.camera.http.request.InviteMemberRequest
import com.callevex.trac.camera.http.request.LeagueAddTeamUserRequest
import com.callevex.trac.camera.http.request.LeagueBatchAddTeamUserRequest
import com.callevex.trac.camera.http.request.LeagueGenerateSignUpFormRequest
import com.callevex.trac.camera.http.request.LeagueReportRequest
import com.callevex.trac.camera.http.request.LeagueReportSettingRequest
import com.callevex.trac.camera.http.request.LeagueReviewInfoRequest
import com.callevex.trac.camera.http.request.LeaveTeamRequest
import com.callevex.trac.camera.http.request.LoginInfoRequest
import com.callevex.trac.camera.http.request.LookPackageServerRequest
import com.callevex.trac.camera.http.request.MatchInfoRequest
import com.callevex.trac.camera.http.request.MemberStatisticRequest
import com.callevex.trac.camera.http.request.MyOrderRequest
import com.callevex.trac.camera.http.request.OpenAIRequest
import com.callevex.trac.camera.http.request.OrgIdTeamIdRequest
import com.callevex.trac.camera.http.request.PreCreateKnockoutMatchRequest
import com.callevex.trac.camera.http.request.PreSelectTeamUsersRequest
import com.callevex.trac.camera.http.request.PregameSettingRequest
import com.callevex.trac.camera.http.request.QueryLeagueGameGroupRequest
import com.callevex.trac.camera.http.request.QueryTacticRequest
import com.callevex.trac.camera.http.request.RemoveEventRequest
import com.callevex.trac.camera.http.request.SaveTempSquadNumberRequest
import com.callevex.trac.camera.http.request.SaveVideoRemarkRequest
import com.callevex.trac.camera.http.request.SelectUseridRequest
import com.callevex.trac.camera.http.request.SendEmailCodeRequest
import com.callevex.trac.camera.http.request.ServiceInfoRequest
import com.callevex.trac.camera.http.request.TeamCheckRequest
import com.callevex.trac.camera.http.request.TeamStatisticRequest
import com.callevex.trac.camera.http.request.UnBindDeviceRequest
import com.callevex.trac.camera.http.request.UnBindThirdAccountRequest
import com.callevex.trac.camera.http.request.UpdateEmailPwdRequest
import com.callevex.trac.camera.http.request.UpdateLeagueGameGroupRequest
import com.callevex.trac.camera.http.request.UpdateLeagueGameMemberRequest
import com.callevex.trac.camera.http.request.UpdateMemberRequest
import com.callevex.trac.camera.http.request.UpdateScoreRequest
import com.callevex.trac.camera.http.request.UpdateTeamGameEventRequest
import com.callevex.trac.camera.http.request.UpdateTeamRequest
import com.callevex.trac.camera.http.request.UpdateUserInfoRequest
import com.callevex.trac.camera.http.request.UploadTeamAttachFilesRequest
import com.callevex.trac.camera.http.request.VideoStatisticRequest
import com.callevex.trac.camera.http.request.WechatLoginRequest
import com.callevex.trac.camera.http.response.ApplyTeamMessageResponse
import com.callevex.trac.camera.http.response.BatchAddTeamUserResponse
import com.callevex.trac.camera.http.response.CloudVideoListResponse
import com.callevex.trac.camera.http.response.CollectVideoListResponse
import com.callevex.trac.camera.http.response.FootballFormationResponse
import com.callevex.trac.camera.http.response.GameEndResponse
import com.callevex.trac.camera.http.response.GameVideoResponse
import com.callevex.trac.camera.http.response.GetGameTimeResponse
import com.callevex.trac.camera.http.response.GetLeagueListResponse
import com.callevex.trac.camera.http.response.LeagueBatchAddTeamUserResponse
import com.callevex.trac.camera.http.response.MatchPlayerListResponse
import com.callevex.trac.camera.http.response.MemberStatisticResponse
import com.callevex.trac.camera.http.response.MessageDetailListResponse
import com.callevex.trac.camera.http.response.OrderInfoResponse
import com.callevex.trac.camera.http.response.PregameSettingResponse
import com.callevex.trac.camera.http.response.SubscribePackageResponse
import com.callevex.trac.camera.http.response.TacticResponse
import com.callevex.trac.camera.http.response.UserHighLightsVideoListResponse
import com.callevex.trac.camera.http.response.VideoAnalysisOptionResponse

import java.util.ArrayList

import lf.a_2
import lf.o_2

/**
 * Each call is a suspend function that sends its single request object under the path given in its
 * o_2 annotation and decodes the reply as BaseHttpResponse of the declared type. Some paths are
 * bound to more than one method: game/getAiGameInfo, leagueGame/getLeagueGameInfo, game/saveGameV2
 * (with CreateMatchRequest and with CreateTrainRequest) and org/batchAddTeamUsers (with a team
 * request and with a league request). Changing one of these path strings or a shared request type
 * changes every method that carries it, so search for the string before editing. Methods whose
 * return type ends in ? leave the null check to the caller. The others are declared non-null.
 */
interface CameraApiService {

    @o_2("video/deleteVideo")
    suspend fun deleteVideo(
        @a_2 request: DeleteCloudVideoRequest
    ): BaseHttpResponse<Boolean>

    @o_2("video/deleteVideoComment")
    suspend fun deleteVideoComment(
        @a_2 request: DeleteVideoCommentRequest
    ): BaseHttpResponse<Boolean>

    /**
     * MemberStatisticRequest is sent by four statistics calls: basic and advanced, each with and
     * without ByUserId. The two ByUserId calls are declared nullable, while this one and
     * getTeamUserFormBasicData are not.
     */
    @o_2("statistics/getTeamUserFormAdvancedData")
    suspend fun getTeamUserFormAdvancedData(
        @a_2 requestParam: MemberStatisticRequest
    ): BaseHttpResponse<ArrayList<MemberStatisticResponse>>

    @o_2("video/editVideo")
    suspend fun editVideo(
        @a_2 request: EditCloudVideoRequest
    ): BaseHttpResponse<Boolean>

    @o_2("video/getSurplusCloud")
    suspend fun getSurplusCloud(
        @a_2 request: CloudStorageSpaceRequest
    ): BaseHttpResponse<CloudStorageDisplayBean>

    /**
     * bindMobileAndLogin and loginBySmsCode send the same CheckCodeRequest, and both decode a
     * UserInfoBean.
     */
    @o_2("user/bindMobileAndLogin")
    suspend fun bindMobileAndLogin(
        @a_2 request: CheckCodeRequest
    ): BaseHttpResponse<UserInfoBean>

    @o_2("user/bindOutAcc")
    suspend fun bindThirdAccount(
        @a_2 request: BindThirdAccountRequest
    ): BaseHttpResponse<UserInfoBean>

    @o_2("user/changePassword")
    suspend fun changePassword(
        @a_2 request: UpdateEmailPwdRequest
    ): BaseHttpResponse<Boolean>

    /**
     * The parameter named videoId is the whole GetVideoListByIdRequest object, which
     * listGameVideos also sends. The reply here decodes as an Int.
     */
    @o_2("video/createVideo")
    suspend fun createVideo(
        @a_2 videoId: GetVideoListByIdRequest
    ): BaseHttpResponse<Int>

    /**
     * emailRegister and loginByEmail send the same EmailLoginRequest. The register reply decodes
     * only a Boolean and carries no UserInfoBean.
     */
    @o_2("user/emailRegister")
    suspend fun emailRegister(
        @a_2 request: EmailLoginRequest
    ): BaseHttpResponse<Boolean>

    @o_2("user/loginByEmail")
    suspend fun loginByEmail(
        @a_2 request: EmailLoginRequest
    ): BaseHttpResponse<UserInfoBean>

    @o_2("video/getVideoComment")
    suspend fun getVideoComment(
        @a_2 request: CloudVideoRemarkListRequest
    ): BaseHttpResponse<ArrayList<CloudVideoRemarkBean>>

    @o_2("video/getVideoInfo")
    suspend fun getVideoInfo(
        @a_2 request: GetVideoInfoRequest
    ): BaseHttpResponse<CloudVideoInfoBean>

    /**
     * ArrayList results can be changed in place by the caller, while List results are exposed
     * through Kotlin's read-only interface.
     */
    @o_2("org/getOrgDeviceList")
    suspend fun getOrgDeviceList(
        @a_2 request: OrgIdTeamIdRequest
    ): BaseHttpResponse<ArrayList<CameraDeviceInfoBean>>

    /**
     * GetCloudVideoRequest is also the body of getUserGamePage, which decodes GetGameTimeResponse
     * instead of CloudVideoListResponse.
     */
    @o_2("video/getVideoPage")
    suspend fun getVideoPage(
        @a_2 request: GetCloudVideoRequest
    ): BaseHttpResponse<CloudVideoListResponse>

    /**
     * This call decodes the same CloudVideoInfoBean as getVideoInfo, so fields added to that bean
     * for one endpoint appear on both.
     */
    @o_2("video/getShootingAnalysisInfo")
    suspend fun getShootingAnalysisInfo(
        @a_2 videoId: ActionAnalysisRequest
    ): BaseHttpResponse<CloudVideoInfoBean>

    /**
     * GetVideoIdRequest is also the body of listVideoEventOptions, which decodes
     * VideoAnalysisOptionResponse instead of a list of events.
     */
    @o_2("video/listVideoEvents")
    suspend fun listVideoEvents(
        @a_2 requestParam: GetVideoIdRequest
    ): BaseHttpResponse<ArrayList<ActionEventBean>>

    @o_2("video/saveVideoComment")
    suspend fun saveVideoComment(
        @a_2 request: SaveVideoRemarkRequest
    ): BaseHttpResponse<CloudVideoRemarkBean>

    @o_2("video/listGameVideos")
    suspend fun listGameVideos(
        @a_2 videoId: GetVideoListByIdRequest
    ): BaseHttpResponse<GameVideoResponse>

    /**
     * BaseCommonRequest is the body for every call with no call-specific fields, including
     * getOrgList, getSysConfig, getAppVersion and listOrgSubscribes.
     */
    @o_2("sys/getSmsAreaCode")
    suspend fun getSmsAreaCode(
        @a_2 request: BaseCommonRequest
    ): BaseHttpResponse<List<PhoneAreaBean>>

    @o_2("user/getUserInfo")
    suspend fun getUserInfo(
        @a_2 request: SelectUseridRequest
    ): BaseHttpResponse<UserInfoBean>

    @o_2("user/sendSmsCode")
    suspend fun sendSmsCode(
        @a_2 request: LoginInfoRequest
    ): BaseHttpResponse<UserLoginBean>

    @o_2("user/sendEmailCode")
    suspend fun sendEmailCode(
        @a_2 request: SendEmailCodeRequest
    ): BaseHttpResponse<Boolean>

    @o_2("user/updateUserInfo")
    suspend fun updateUserInfo(
        @a_2 request: UpdateUserInfoRequest
    ): BaseHttpResponse<UserInfoBean>

    @o_2("user/loginBySmsCode")
    suspend fun loginBySmsCode(
        @a_2 request: CheckCodeRequest
    ): BaseHttpResponse<UserInfoBean>

    /**
     * The request type is WechatLoginRequest, while the path and method name refer to an outside
     * account in general.
     */
    @o_2("user/loginByOutAcc")
    suspend fun loginByThirdAccount(@a_2 request: WechatLoginRequest): BaseHttpResponse<UserInfoBean>

    /**
     * This method sends UnBindThirdAccountRequest and decodes only a Boolean, whereas
     * bindThirdAccount decodes a UserInfoBean.
     */
    @o_2("user/unbindOutAcc")
    suspend fun unbindThirdAccount(@a_2 request: UnBindThirdAccountRequest): BaseHttpResponse<Boolean>

    @o_2("user/listOrgSubscribes")
    suspend fun listOrgSubscribes(
        @a_2 request: BaseCommonRequest
    ): BaseHttpResponse<SubscribeServiceBean>

    @o_2("operate/saveFeedBack")
    suspend fun saveFeedBack(
        @a_2 request: FeedbackRequest
    ): BaseHttpResponse<Boolean>

    /**
     * This method has the same path, request type and reply type as getAiGameInfo below, so only
     * the method name tells the two apart. A change to the endpoint's request or reply should be
     * made to both, or the two sets of callers will send or decode different shapes.
     */
    @o_2("game/getAiGameInfo")
    suspend fun getAiGameInfoForPregame(
        @a_2 requestParam: GamePreDataRequest
    ): BaseHttpResponse<PregameSetUpTeamBean>

    /**
     * This is the counterpart of getAiGameInfoForPregame above and posts to the same path with the
     * same types.
     */
    @o_2("game/getAiGameInfo")
    suspend fun getAiGameInfo(
        @a_2 requestParam: GamePreDataRequest
    ): BaseHttpResponse<PregameSetUpTeamBean>

    /**
     * MatchInfoRequest is shared by getGameInfo, getGameTeamUserList, listGameEventOptions and
     * listGameEvents. Only getGameInfo is declared non-null.
     */
    @o_2("game/getGameInfo")
    suspend fun getGameInfo(
        @a_2 requestParam: MatchInfoRequest
    ): BaseHttpResponse<MathDetailBean>

    /**
     * ActionEventBean is both the body sent and the type decoded back, here and in addGameEvent. A
     * field added to it is sent with every edit and add and is also read from the reply.
     */
    @o_2("game/modifyGameEvent")
    suspend fun modifyGameEvent(
        @a_2 requestParam: ActionEventBean
    ): BaseHttpResponse<ActionEventBean>

    @o_2("game/modifyGameScore")
    suspend fun modifyGameScore(
        @a_2 requestParam: UpdateScoreRequest
    ): BaseHttpResponse<Boolean>

    @o_2("game/gameStart")
    suspend fun startGame(@a_2 requestParam: GameStartRequest): BaseHttpResponse<Boolean>

    @o_2("game/removeGameEvent")
    suspend fun removeGameEvent(@a_2 requestParam: RemoveEventRequest): BaseHttpResponse<Boolean>

    @o_2("game/matchTeamUserGameEvent")
    suspend fun matchTeamUserGameEvent(
        @a_2 requestParam: UpdateTeamGameEventRequest
    ): BaseHttpResponse<Boolean>

    /**
     * GetGamePageRequest is also sent by getGameOfLeaguePage, which decodes the same page type,
     * and by listPreGameOfLeague, which decodes a plain list of GameTimeBean.
     */
    @o_2("game/getGamePage")
    suspend fun getGamePage(
        @a_2 requestParam: GetGamePageRequest
    ): BaseHttpResponse<GetGameTimeResponse>

    @o_2("statistics/getTeamUserFormBasicData")
    suspend fun getTeamUserFormBasicData(
        @a_2 requestParam: MemberStatisticRequest
    ): BaseHttpResponse<ArrayList<MemberStatisticResponse>>


    /**
     * collectVideo and collectResource post to different user paths with different request types,
     * and both decode a Boolean.
     */
    @o_2("user/collectVideo")
    suspend fun collectVideo(
        @a_2 request: CollectVideoRequest
    ): BaseHttpResponse<Boolean>

    @o_2("org/getOrgList")
    suspend fun getOrgList(@a_2 request: BaseCommonRequest): BaseHttpResponse<List<OrganizeBean>>

    @o_2("org/getBindDeviceList")
    suspend fun getBindDeviceList(@a_2 request: BaseCommonRequest): BaseHttpResponse<ArrayList<OrgDeviceInfoBean>>

    @o_2("org/getTeamUserList")
    suspend fun getTeamUserList(
        @a_2 request: GetMemberListRequest
    ): BaseHttpResponse<ArrayList<MemberBean>>

    @o_2("org/getTeamList")
    suspend fun getTeamList(
        @a_2 request: GetTeamInfoRequest
    ): BaseHttpResponse<ArrayList<TeamBean>>

    @o_2("org/bindDevice")
    suspend fun bindDevice(@a_2 request: BindCameraRequest): BaseHttpResponse<Boolean>

    @o_2("org/unBindingDevice")
    suspend fun unbindDevice(@a_2 request: UnBindDeviceRequest): BaseHttpResponse<Boolean>

    /**
     * TeamCheckRequest is sent here and to getLeagueGameApplyRecordList. That call decodes a plain
     * list of LeagueCheckBean rather than a page response.
     */
    @o_2("org/getTeamApplyRecordPage")
    suspend fun getTeamApplyRecordPage(
        @a_2 request: TeamCheckRequest
    ): BaseHttpResponse<ApplyTeamMessageResponse>

    /**
     * The reply is a read-only List, while the other apply-record call decodes
     * ApplyTeamMessageResponse from the same request type.
     */
    @o_2("org/getLeagueGameApplyRecordList")
    suspend fun getLeagueGameApplyRecordList(
        @a_2 request: TeamCheckRequest
    ): BaseHttpResponse<List<LeagueCheckBean>>


    /**
     * The reply decodes as a bare Int. OrgIdTeamIdRequest is also the body of getOrgDeviceList and
     * getOrgTeamPowers.
     */
    @o_2("org/getTeamApplyRecordCount")
    suspend fun getTeamApplyRecordCount(
        @a_2 request: OrgIdTeamIdRequest
    ): BaseHttpResponse<Int>

    @o_2("org/handleTeamApplyRecord")
    suspend fun handleTeamApplyRecord(
        @a_2 request: HandlerTeamApplyRequest
    ): BaseHttpResponse<Boolean>

    /**
     * deleteTeamUser and modifyTeamUser send the same UpdateMemberRequest, so the path alone
     * selects the action. Any field added for modify is also sent on delete.
     */
    @o_2("org/deleteTeamUser")
    suspend fun deleteTeamUser(
        @a_2 request: UpdateMemberRequest
    ): BaseHttpResponse<Boolean>

    @o_2("org/modifyTeamUser")
    suspend fun modifyTeamUser(
        @a_2 request: UpdateMemberRequest
    ): BaseHttpResponse<Boolean>

    /**
     * This path is also bound to batchAddLeagueTeamUsers, which sends
     * LeagueBatchAddTeamUserRequest and decodes LeagueBatchAddTeamUserResponse. The server
     * receives whichever fields the chosen request type serializes. importTeamUsers takes the same
     * request and reply types as this method but posts to a different path.
     */
    @o_2("org/batchAddTeamUsers")
    suspend fun batchAddTeamUsers(
        @a_2 requestParam: BatchAddTeamUserRequest
    ): BaseHttpResponse<BatchAddTeamUserResponse>

    @o_2("org/getInviteUrl")
    suspend fun getInviteUrl(@a_2 request: InviteMemberRequest): BaseHttpResponse<InviteUrlBean>

    @o_2("org/getOrgTeamPowers")
    suspend fun getOrgTeamPowers(
        @a_2 request: OrgIdTeamIdRequest
    ): BaseHttpResponse<OrganizeTeamPowerInfoBean>

    /**
     * getTeamListByIds and getTeamListByUserId send the same GetTeamListRequest and decode the
     * same list type, so only the path differs between them.
     */
    @o_2("org/getTeamListByIds")
    suspend fun getTeamListByIds(@a_2 request: GetTeamListRequest): BaseHttpResponse<ArrayList<TeamBean>>

    @o_2("org/getTeamListByUserId")
    suspend fun getTeamListByUserId(@a_2 request: GetTeamListRequest): BaseHttpResponse<ArrayList<TeamBean>>


    /**
     * This method has the same request and reply types as batchAddTeamUsers, so only the path
     * differs. Calling the wrong one compiles without error.
     */
    @o_2("org/importTeamUsers")
    suspend fun importTeamUsers(
        @a_2 requestParam: BatchAddTeamUserRequest
    ): BaseHttpResponse<BatchAddTeamUserResponse>

    @o_2("org/createTeam")
    suspend fun createTeam(@a_2 request: CreateTeamRequest): BaseHttpResponse<TeamBean>

    /**
     * deleteTeam and modifyTeam share UpdateTeamRequest. Delete decodes only a Boolean, while
     * modify decodes the resulting TeamBean.
     */
    @o_2("org/deleteTeam")
    suspend fun deleteTeam(@a_2 request: UpdateTeamRequest): BaseHttpResponse<Boolean>

    @o_2("org/modifyTeam")
    suspend fun modifyTeam(@a_2 request: UpdateTeamRequest): BaseHttpResponse<TeamBean>

    /**
     * The path carries a V2 suffix, while the method name does not. The body is a league request
     * type, and the reply is one MemberBean.
     */
    @o_2("org/completeTeamUserInformationV2")
    suspend fun completeTeamUserInformation(
        @a_2 request: LeagueAddTeamUserRequest
    ): BaseHttpResponse<MemberBean>

    @o_2("org/leaveTeam")
    suspend fun leaveTeam(@a_2 request: LeaveTeamRequest): BaseHttpResponse<Boolean>


    @o_2("org/createOrg")
    suspend fun createOrg(@a_2 request: CreateOrganizeRequest): BaseHttpResponse<OrganizeBean>

    /**
     * The reply decodes as an Int.
     */
    @o_2("org/checkSubscription")
    suspend fun checkSubscription(@a_2 request: CheckSubscriptionRequest): BaseHttpResponse<Int>

    /**
     * LookPackageServerRequest is used only here and decodes SubscribePackageResponse.
     */
    @o_2("order/listServices")
    suspend fun listServices(@a_2 requestParam: LookPackageServerRequest): BaseHttpResponse<SubscribePackageResponse>

    @o_2("user/collectResource")
    suspend fun collectResource(
        @a_2 requestParam: CollectResourceRequest
    ): BaseHttpResponse<Boolean>

    /**
     * The reply is typed Any, so nothing in the payload is decoded into a known shape here.
     */
    @o_2("org/preSelectTeamUsers")
    suspend fun preSelectTeamUsers(
        @a_2 request: PreSelectTeamUsersRequest
    ): BaseHttpResponse<Any>

    @o_2("org/saveTempSquadNumber")
    suspend fun saveTempSquadNumber(
        @a_2 request: SaveTempSquadNumberRequest
    ): BaseHttpResponse<Boolean>


    /**
     * This method is declared nullable, so callers must null-check the reply.
     * getTeamUserFormAdvancedData, which sends the same request type, needs no such check.
     */
    @o_2("statistics/getTeamUserFormAdvancedDataByUserId")
    suspend fun getTeamUserFormAdvancedDataByUserId(
        @a_2 requestParam: MemberStatisticRequest
    ): BaseHttpResponse<ArrayList<MemberStatisticResponse>>?

    @o_2("statistics/getTeamFormAdvancedData")
    suspend fun getTeamFormAdvancedData(
        @a_2 requestParam: TeamStatisticRequest
    ): BaseHttpResponse<ArrayList<MemberStatisticResponse>>

    /**
     * TeamStatisticRequest also drives getTeamFormAdvancedData and the two per-game calls. Those
     * per-game calls decode a single MemberStatisticResponse, not a list.
     */
    @o_2("statistics/getTeamFormBasicData")
    suspend fun getTeamFormBasicData(
        @a_2 requestParam: TeamStatisticRequest
    ): BaseHttpResponse<ArrayList<MemberStatisticResponse>>

    @o_2("user/listUserHighLights")
    suspend fun listUserHighLights(
        @a_2 requestParam: GetUserVideoInfoBean
    ): BaseHttpResponse<UserHighLightsVideoListResponse>

    @o_2("user/listVideoCollections")
    suspend fun listVideoCollections(
        @a_2 requestParam: GetCollectRequest
    ): BaseHttpResponse<CollectVideoListResponse>


    /**
     * The reply is typed Any and is nullable, so no part of the payload is read through a typed
     * shape. Callers can only use what BaseHttpResponse itself exposes.
     */
    @o_2("statistics/generateScoreSheet")
    suspend fun generateScoreSheet(@a_2 requestParam: GenerateScoreSheetRequest): BaseHttpResponse<Any>?

    @o_2("statistics/getTeamFormDataByGameId")
    suspend fun getTeamFormDataByGameId(
        @a_2 requestParam: VideoStatisticRequest
    ): BaseHttpResponse<List<MemberStatisticResponse>>

    @o_2("statistics/getTeamUserFormDataByGameId")
    suspend fun getTeamUserFormDataByGameId(
        @a_2 requestParam: VideoStatisticRequest
    ): BaseHttpResponse<List<MemberStatisticResponse>>

    /**
     * With the same TeamStatisticRequest used by getTeamFormBasicData, this call decodes one
     * MemberStatisticResponse rather than an ArrayList of them.
     */
    @o_2("statistics/getTeamFormGameAdvancedData")
    suspend fun getTeamFormGameAdvancedData(
        @a_2 requestParam: TeamStatisticRequest
    ): BaseHttpResponse<MemberStatisticResponse>

    @o_2("statistics/getTeamFormGameBasicData")
    suspend fun getTeamFormGameBasicData(
        @a_2 requestParam: TeamStatisticRequest
    ): BaseHttpResponse<MemberStatisticResponse>

    @o_2("statistics/getTeamUserFormBasicDataByUserId")
    suspend fun getTeamUserFormBasicDataByUserId(
        @a_2 requestParam: MemberStatisticRequest
    ): BaseHttpResponse<ArrayList<MemberStatisticResponse>>?

    @o_2("video/listVideoEventOptions")
    suspend fun listVideoEventOptions(
        @a_2 requestParam: GetVideoIdRequest
    ): BaseHttpResponse<VideoAnalysisOptionResponse>

    /**
     * MyOrderRequest is used only here. The reply is a response wrapper, not a list.
     */
    @o_2("user/listUserOrders")
    suspend fun listUserOrders(@a_2 request: MyOrderRequest): BaseHttpResponse<OrderInfoResponse>

    /**
     * QueryTacticRequest is the body for this call and for deleteTactic, getTacticInfo and
     * listTactics. updateTactic and addTactic send a TacticResponse as the body and decode the
     * same type back. All of these are declared nullable.
     */
    @o_2("user/listTacticCollections")
    suspend fun listTacticCollections(
        @a_2 requestParam: QueryTacticRequest): BaseHttpResponse<List<TacticInfoBean>>?


    @o_2("tactic/deleteTactic")
    suspend fun deleteTactic(@a_2 requestParam: QueryTacticRequest): BaseHttpResponse<Boolean>?

    @o_2("tactic/updateTactic")
    suspend fun updateTactic(@a_2 requestParam: TacticResponse): BaseHttpResponse<TacticResponse>?

    @o_2("tactic/addTactic")
    suspend fun addTactic(@a_2 requestParam: TacticResponse): BaseHttpResponse<TacticResponse>?

    @o_2("tactic/getTacticInfo")
    suspend fun getTacticInfo(
        @a_2 requestParam: QueryTacticRequest): BaseHttpResponse<TacticResponse>?

    @o_2("tactic/listTactics")
    suspend fun listTactics(@a_2 requestParam: QueryTacticRequest): BaseHttpResponse<List<TacticInfoBean>>?

    @o_2("user/listVideoCollectOptions")
    suspend fun listVideoCollectOptions(
        @a_2 requestParam: GetCollectOptionRequest
    ): BaseHttpResponse<List<HighLightVideoOptionBean>>?

    @o_2("user/getUserGamePage")
    suspend fun getUserGamePage(
        @a_2 requestParam: GetCloudVideoRequest
    ): BaseHttpResponse<GetGameTimeResponse>?

    @o_2("user/listVideoOptions")
    suspend fun listVideoOptions(
        @a_2 requestParam: HighLightTabRequest
    ): BaseHttpResponse<List<HighLightVideoOptionBean>>?

    @o_2("game/getGameOfLeaguePage")
    suspend fun getGameOfLeaguePage(@a_2 requestParam: GetGamePageRequest): BaseHttpResponse<GetGameTimeResponse>?


    @o_2("game/listGameScore")
    suspend fun listGameScore(@a_2 requestParam: GameListByGameIdListRequest): BaseHttpResponse<ArrayList<GameTimeBean>>?

    @o_2("game/getGamePreData")
    suspend fun getGamePreData(@a_2 requestParam: GamePreDataRequest): BaseHttpResponse<PregameSetUpTeamBean>?

    @o_2("game/preSetting")
    suspend fun preSetting(
        @a_2 requestParam: PregameSettingRequest
    ): BaseHttpResponse<PregameSettingResponse>?

    @o_2("game/substituteInGame")
    suspend fun substituteInGame(
        @a_2 requestParam: PregameSettingRequest
    ): BaseHttpResponse<PregameSettingResponse>

    /**
     * This method sends the same MatchInfoRequest as getGameInfo, and its reply is declared
     * nullable.
     */
    @o_2("game/getGameTeamUserList")
    suspend fun getGameTeamUserList(@a_2 requestParam: MatchInfoRequest): BaseHttpResponse<MatchPlayerListResponse>?

    @o_2("game/listGameEventOptions")
    suspend fun listGameEventOptions(
        @a_2 requestParam: MatchInfoRequest
        ): BaseHttpResponse<List<MatchScoreRecordTypeBean>>?

    @o_2("game/listGameEvents")
    suspend fun listGameEvents(
        @a_2 requestParam: MatchInfoRequest
    ): BaseHttpResponse<List<MatchScoreRecordBean>>?

    @o_2("game/addGameEvent")
    suspend fun addGameEvent(@a_2 requestParam: ActionEventBean): BaseHttpResponse<ActionEventBean>?

    @o_2("game/getGameFormation")
    suspend fun getGameFormation(
        @a_2 requestParam: FootballFormationRequest
        ): BaseHttpResponse<FootballFormationResponse>?

    @o_2("game/saveGameFormation")
    suspend fun saveGameFormation(@a_2 requestParam: FootballFormationRequest): BaseHttpResponse<Any>?

    @o_2("game/getGameListByIds")
    suspend fun getGameListByIds(@a_2 requestParam: GameListByGameIdListRequest): BaseHttpResponse<ArrayList<MathDetailBean>>?

    @o_2("game/listGameScheduleCategory")
    suspend fun listGameScheduleCategory(@a_2 request: GameScheduleTypeRequest): BaseHttpResponse<List<GameScheduleCategoryBean>>?

    @o_2("game/gameEndV2")
    suspend fun endGameV2(@a_2 requestParam: EndGameRequest): BaseHttpResponse<GameEndResponse>?

    @o_2("game/openAiService")
    suspend fun openAiService(@a_2 requestParam: OpenAIRequest): BaseHttpResponse<Boolean>?

    @o_2("game/saveGameV2")
    suspend fun saveGameV2(@a_2 requestParam: CreateMatchRequest): BaseHttpResponse<Any>?

    @o_2("game/deleteGame")
    suspend fun deleteGame(@a_2 requestParam: CreateMatchRequest): BaseHttpResponse<Boolean>?

    @o_2("game/saveGameV2")
    suspend fun saveTrainGameV2(@a_2 requestParam: CreateTrainRequest): BaseHttpResponse<Any>?

    @o_2("message/getMessageCenterList")
    suspend fun getMessageCenterList(@a_2 request: BaseCommonRequest): BaseHttpResponse<ArrayList<MessageBean>>?

    @o_2("message/getMessagePage")
    suspend fun getMessagePage(
        @a_2 request: GetMessageListRequest
    ): BaseHttpResponse<MessageDetailListResponse>

    /**
     * The reply is only a Boolean, so any updated message state must be fetched again through
     * getMessagePage.
     */
    @o_2("message/handleMessage")
    suspend fun handleMessage(@a_2 request: HandleMessageRequest): BaseHttpResponse<Boolean>

    @o_2("sys/getAppVersion")
    suspend fun getAppVersion(@a_2 requestParam: BaseCommonRequest): BaseHttpResponse<AppVersionInfoBean>

    @o_2("sys/getSysConfig")
    suspend fun getSysConfig(@a_2 request: BaseCommonRequest): BaseHttpResponse<AppConfigDataBean>

    /**
     * FirmVersionInfoRequest is used only here and decodes CameraNewVersionInfoBean.
     */
    @o_2("sys/getFirmwareVersion")
    suspend fun getFirmwareVersion(
        @a_2 requestParam: FirmVersionInfoRequest
    ): BaseHttpResponse<CameraNewVersionInfoBean>

    /**
     * This method shares leagueGame/getLeagueGameInfo with getLeagueGameInfo below. This one sends
     * LeagueReviewInfoRequest and is declared nullable. The other sends ChangeSignUpStatusRequest
     * and is non-null. The fields sent therefore depend on which of the two methods is called.
     */
    @o_2("leagueGame/getLeagueGameInfo")
    suspend fun getLeagueGameReviewInfo(
        @a_2 request: LeagueReviewInfoRequest
    ): BaseHttpResponse<LeagueBean>?

    @o_2("leagueGame/getLeagueGameInfo")
    suspend fun getLeagueGameInfo(
        @a_2 requestParam: ChangeSignUpStatusRequest
    ): BaseHttpResponse<LeagueBean>

    /**
     * CreateLeagueRequest is the body for saveLeagueGameV2, deleteLeagueGame and
     * getLeagueGameTeamList. A field added for one of them is sent to all three.
     */
    @o_2("leagueGame/saveLeagueGameV2")
    suspend fun saveLeagueGameV2(
        @a_2 requestParam: CreateLeagueRequest
    ): BaseHttpResponse<Any>?

    @o_2("leagueGame/getLeagueGamePage")
    suspend fun getLeagueGamePage(
        @a_2 requestParam: GetLeaguePageRequest
    ): BaseHttpResponse<GetLeagueListResponse>?

    @o_2("leagueGame/getLeagueGameMembers")
    suspend fun getLeagueGameMembers(@a_2 requestParam: LeagueReportSettingRequest): BaseHttpResponse<ArrayList<LeagueStaffBean>>?

    @o_2("leagueGame/deleteLeagueGame")
    suspend fun deleteLeagueGame(@a_2 requestParam: CreateLeagueRequest): BaseHttpResponse<Boolean>?

    @o_2("leagueGame/listLeagueGameGroup")
    suspend fun listLeagueGameGroup(@a_2 request: AddLeagueGameGroupRequest): BaseHttpResponse<List<LeagueGroupBean>>?

    @o_2("leagueGame/deleteLeagueGameGroup")
    suspend fun deleteLeagueGameGroup(@a_2 request: QueryLeagueGameGroupRequest): BaseHttpResponse<Any>?


    @o_2("leagueGame/addLeagueGameGroup")
    suspend fun addLeagueGameGroup(@a_2 request: AddLeagueGameGroupRequest): BaseHttpResponse<Any>?

    @o_2("leagueGame/listGroupRankings")
    suspend fun listGroupRankings(@a_2 request: QueryLeagueGameGroupRequest): BaseHttpResponse<List<LeagueGroupRankBean>>?


    @o_2("leagueGame/updateLeagueGameGroup")
    suspend fun updateLeagueGameGroup(@a_2 request: UpdateLeagueGameGroupRequest): BaseHttpResponse<Any>?

    @o_2("leagueGame/confirmGroupRankings")
    suspend fun confirmGroupRankings(@a_2 request: ConfirmLeagueGroupRankRequest): BaseHttpResponse<Any>?

    @o_2("leagueGame/preGenerateGroupGames")
    suspend fun preGenerateGroupGames(@a_2 request: AutoCreateLeagueGroupMatchRequest): BaseHttpResponse<Any>?

    @o_2("leagueGame/preGenerateEliminationGames")
    suspend fun preGenerateEliminationGames(@a_2 requestParam: PreCreateKnockoutMatchRequest): BaseHttpResponse<Any>?

    @o_2("leagueGame/deletePreGameOfLeague")
    suspend fun deletePreGameOfLeague(@a_2 request: DeleteAutoCreateLeagueGroupMatchRequest): BaseHttpResponse<Any>?

    @o_2("leagueGame/updateLeagueGameMember")
    suspend fun updateLeagueGameMember(@a_2 requestParam: UpdateLeagueGameMemberRequest): BaseHttpResponse<LeagueStaffBean>?


    @o_2("leagueGame/deleteLeagueGameMember")
    suspend fun deleteLeagueGameMember(@a_2 requestParam: UpdateLeagueGameMemberRequest): BaseHttpResponse<Boolean>?

    @o_2("leagueGame/listPreGameOfLeague")
    suspend fun listPreGameOfLeague(@a_2 requestParam: GetGamePageRequest): BaseHttpResponse<List<GameTimeBean>>?

    @o_2("leagueGame/checkOwnSignUpListAccess")
    suspend fun checkOwnSignUpListAccess(
        @a_2 requestParam: BaseCommonRequest
    ): BaseHttpResponse<Boolean>?

    @o_2("leagueGame/generateSignUpForm")
    suspend fun generateSignUpForm(
        @a_2 request: LeagueGenerateSignUpFormRequest
    ): BaseHttpResponse<String>?

    @o_2("leagueGame/changeSignUpStatus")
    suspend fun changeSignUpStatus(
        @a_2 requestParam: ChangeSignUpStatusRequest
    ): BaseHttpResponse<Boolean>?

    @o_2("leagueGame/getLeagueSignUpRecords")
    suspend fun getLeagueSignUpRecords(
        @a_2 request: LeagueGenerateSignUpFormRequest
    ): BaseHttpResponse<List<LeagueBean>>?

    @o_2("leagueGame/getPreSignUpLeagueGame")
    suspend fun getPreSignUpLeagueGame(
        @a_2 requestParam: BaseCommonRequest
    ): BaseHttpResponse<LeagueBean>?


    @o_2("leagueGame/signUpSetting")
    suspend fun getSignUpSetting(@a_2 requestParam: LeagueReportSettingRequest): BaseHttpResponse<LeagueBean>?


    @o_2("leagueGame/preSignUp")
    suspend fun preSignUpLeagueGame(@a_2 requestParam: LeagueReportSettingRequest): BaseHttpResponse<Boolean>?

    @o_2("leagueGame/getLeagueGameTeamList")
    suspend fun getLeagueGameTeamList(
        @a_2 requestParam: CreateLeagueRequest
    ): BaseHttpResponse<ArrayList<TeamBean>>?

    @o_2("leagueGame/signUp")
    suspend fun signUpLeagueGame(@a_2 requestParam: LeagueReportRequest): BaseHttpResponse<Boolean>?

    @o_2("order/createOrder")
    suspend fun createOrder(@a_2 requestParam: CreateOrderRequest): BaseHttpResponse<OrderInfoBean>?

    @o_2("order/getServiceInfo")
    suspend fun getServiceInfo(
        @a_2 requestParam: ServiceInfoRequest
    ): BaseHttpResponse<PackageServerInfoBean>?

    @o_2("order/checkServiceState")
    suspend fun checkServiceState(
        @a_2 request: BaseCommonRequest
    ): BaseHttpResponse<String>?

    @o_2("leagueGame/getLeagueGamePageForMember")
    suspend fun getLeagueGameGamePageForMember(
        @a_2 requestParam: GetLeaguePageRequest
    ): BaseHttpResponse<GetLeagueListResponse>?

    @o_2("leagueGame/resetAutoGeneratedGames")
    suspend fun resetAutoGeneratedGames(
        @a_2 requestParam: LeagueReviewInfoRequest
    ): BaseHttpResponse<Any>?

    @o_2("leagueGame/uploadTeamAttachFiles")
    suspend fun uploadTeamAttachFiles(@a_2 requestParam: UploadTeamAttachFilesRequest): BaseHttpResponse<String>?

    @o_2("org/batchAddTeamUsers")
    suspend fun batchAddLeagueTeamUsers(
        @a_2 request: LeagueBatchAddTeamUserRequest
    ): BaseHttpResponse<LeagueBatchAddTeamUserResponse>


}
