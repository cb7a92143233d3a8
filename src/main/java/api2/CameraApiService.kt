/*
 * Declares the Retrofit interface through which the app reaches its backend, with one POST call
 * for each action. The calls cover sign-in and account binding, cloud videos and comments,
 * organizations, teams, members and devices, games and game events, statistics, tactics, leagues
 * and sign-ups, orders, messages and system settings. Retrofit builds the implementation at
 * runtime from the annotations. Each call passes its one parameter to the configured converter as
 * the request body, resolves the path against the Retrofit base URL, and decodes the reply into
 * the BaseHttpResponse wrapper. The interface holds no state, so the calls are independent, and
 * callers run them from a coroutine and unwrap the wrapper themselves.
 */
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

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Each call is a suspend function that sends its single request object under the path given in its
 * POST annotation and decodes the reply as BaseHttpResponse of the declared type. Some paths are
 * bound to more than one method: game/getAiGameInfo, leagueGame/getLeagueGameInfo, game/saveGameV2
 * (with CreateMatchRequest and with CreateTrainRequest) and org/batchAddTeamUsers (with a team
 * request and with a league request). Changing one of these path strings or a shared request type
 * changes every method that carries it, so search for the string before editing. Methods whose
 * return type ends in ? leave the null check to the caller. The others are declared non-null.
 */
interface CameraApiService {

    /**
     * For these suspend calls, Retrofit throws retrofit2.HttpException on a non-2xx status and an
     * IOException on network failure, so callers need a try/catch around every method here. This
     * one only decodes a Boolean payload for the deletion.
     */
    @POST("video/deleteVideo")
    suspend fun deleteVideo(
        @Body request: DeleteCloudVideoRequest
    ): BaseHttpResponse<Boolean>

    /**
     * Only a Boolean comes back, not an updated comment list, so the caller has to call
     * getVideoComment to show the comments left after the removal.
     */
    @POST("video/deleteVideoComment")
    suspend fun deleteVideoComment(
        @Body request: DeleteVideoCommentRequest
    ): BaseHttpResponse<Boolean>

    /**
     * Sends the same MemberStatisticRequest and decodes the same list shape as
     * getTeamUserFormBasicData and the two ByUserId variants. Only the path chooses between
     * advanced and basic data, so the method name is the only switch.
     */
    @POST("statistics/getTeamUserFormAdvancedData")
    suspend fun getTeamUserFormAdvancedData(
        @Body requestParam: MemberStatisticRequest
    ): BaseHttpResponse<ArrayList<MemberStatisticResponse>>

    /**
     * The edited video is not returned; getVideoInfo is the call that reads the video back as a
     * CloudVideoInfoBean.
     */
    @POST("video/editVideo")
    suspend fun editVideo(
        @Body request: EditCloudVideoRequest
    ): BaseHttpResponse<Boolean>

    /**
     * Decodes one CloudStorageDisplayBean, not a list, built from whatever
     * CloudStorageSpaceRequest carries.
     */
    @POST("video/getSurplusCloud")
    suspend fun getSurplusCloud(
        @Body request: CloudStorageSpaceRequest
    ): BaseHttpResponse<CloudStorageDisplayBean>

    /**
     * Has the same request and reply types as loginBySmsCode, so one handler can take the result
     * of either call. Only the path differs, and swapping the two annotations would change which
     * server action runs without any compile error.
     */
    @POST("user/bindMobileAndLogin")
    suspend fun bindMobileAndLogin(
        @Body request: CheckCodeRequest
    ): BaseHttpResponse<UserInfoBean>

    /**
     * The Kotlin name says third account while the path says bindOutAcc, so search for both when
     * tracing a call. The reply is the same UserInfoBean that the login calls return.
     */
    @POST("user/bindOutAcc")
    suspend fun bindThirdAccount(
        @Body request: BindThirdAccountRequest
    ): BaseHttpResponse<UserInfoBean>

    /**
     * Only a Boolean is decoded; no fresh UserInfoBean is returned after the password change.
     */
    @POST("user/changePassword")
    suspend fun changePassword(
        @Body request: UpdateEmailPwdRequest
    ): BaseHttpResponse<Boolean>

    /**
     * The parameter is named videoId but holds a whole GetVideoListByIdRequest, the same type
     * listGameVideos sends. The reply payload is a bare Int.
     */
    @POST("video/createVideo")
    suspend fun createVideo(
        @Body videoId: GetVideoListByIdRequest
    ): BaseHttpResponse<Int>

    /**
     * Sends the same EmailLoginRequest as loginByEmail. Registration decodes only a Boolean, while
     * loginByEmail decodes a UserInfoBean, so a change to EmailLoginRequest affects both calls.
     */
    @POST("user/emailRegister")
    suspend fun emailRegister(
        @Body request: EmailLoginRequest
    ): BaseHttpResponse<Boolean>

    /**
     * Returns UserInfoBean, like loginBySmsCode, bindMobileAndLogin and loginByThirdAccount, so
     * all sign-in routes end in the same type.
     */
    @POST("user/loginByEmail")
    suspend fun loginByEmail(
        @Body request: EmailLoginRequest
    ): BaseHttpResponse<UserInfoBean>

    /**
     * Items are CloudVideoRemarkBean, the same type saveVideoComment returns for a single new
     * comment, so a saved comment can be added to a list loaded here without conversion.
     */
    @POST("video/getVideoComment")
    suspend fun getVideoComment(
        @Body request: CloudVideoRemarkListRequest
    ): BaseHttpResponse<ArrayList<CloudVideoRemarkBean>>

    /**
     * Decodes CloudVideoInfoBean, the same type getShootingAnalysisInfo returns from a different
     * request.
     */
    @POST("video/getVideoInfo")
    suspend fun getVideoInfo(
        @Body request: GetVideoInfoRequest
    ): BaseHttpResponse<CloudVideoInfoBean>

    /**
     * OrgIdTeamIdRequest is also the body of getTeamApplyRecordCount and getOrgTeamPowers. Items
     * here are CameraDeviceInfoBean, while getBindDeviceList decodes OrgDeviceInfoBean, so device
     * lists from the two calls are not the same type.
     */
    @POST("org/getOrgDeviceList")
    suspend fun getOrgDeviceList(
        @Body request: OrgIdTeamIdRequest
    ): BaseHttpResponse<ArrayList<CameraDeviceInfoBean>>

    /**
     * GetCloudVideoRequest also drives getUserGamePage. Here the reply is a CloudVideoListResponse
     * wrapper rather than a bare list.
     */
    @POST("video/getVideoPage")
    suspend fun getVideoPage(
        @Body request: GetCloudVideoRequest
    ): BaseHttpResponse<CloudVideoListResponse>

    /**
     * The parameter named videoId is an ActionAnalysisRequest. The result is decoded into the
     * general CloudVideoInfoBean.
     */
    @POST("video/getShootingAnalysisInfo")
    suspend fun getShootingAnalysisInfo(
        @Body videoId: ActionAnalysisRequest
    ): BaseHttpResponse<CloudVideoInfoBean>

    /**
     * listVideoEventOptions sends the same GetVideoIdRequest. Items here are ActionEventBean, the
     * type modifyGameEvent and addGameEvent send and receive.
     */
    @POST("video/listVideoEvents")
    suspend fun listVideoEvents(
        @Body requestParam: GetVideoIdRequest
    ): BaseHttpResponse<ArrayList<ActionEventBean>>

    /**
     * The stored comment comes back as one CloudVideoRemarkBean.
     */
    @POST("video/saveVideoComment")
    suspend fun saveVideoComment(
        @Body request: SaveVideoRemarkRequest
    ): BaseHttpResponse<CloudVideoRemarkBean>

    /**
     * Shares GetVideoListByIdRequest with createVideo and decodes a GameVideoResponse.
     */
    @POST("video/listGameVideos")
    suspend fun listGameVideos(
        @Body videoId: GetVideoListByIdRequest
    ): BaseHttpResponse<GameVideoResponse>

    /**
     * Sends a bare BaseCommonRequest, as do getOrgList, getBindDeviceList, listOrgSubscribes,
     * getMessageCenterList, the sys/ calls and several league and order checks. A field added to
     * BaseCommonRequest is therefore sent on all of them.
     */
    @POST("sys/getSmsAreaCode")
    suspend fun getSmsAreaCode(
        @Body request: BaseCommonRequest
    ): BaseHttpResponse<List<PhoneAreaBean>>

    /**
     * SelectUseridRequest is used only here; the reply is the UserInfoBean type shared with the
     * login calls.
     */
    @POST("user/getUserInfo")
    suspend fun getUserInfo(
        @Body request: SelectUseridRequest
    ): BaseHttpResponse<UserInfoBean>

    /**
     * Decodes UserLoginBean, a different type from the UserInfoBean that loginBySmsCode returns.
     * The later login call also takes a different body type, CheckCodeRequest.
     */
    @POST("user/sendSmsCode")
    suspend fun sendSmsCode(
        @Body request: LoginInfoRequest
    ): BaseHttpResponse<UserLoginBean>

    /**
     * Only a Boolean is decoded for the email code request.
     */
    @POST("user/sendEmailCode")
    suspend fun sendEmailCode(
        @Body request: SendEmailCodeRequest
    ): BaseHttpResponse<Boolean>

    /**
     * The reply has the same type as getUserInfo, so the updated profile can be handled by the
     * same code that reads a fetched one.
     */
    @POST("user/updateUserInfo")
    suspend fun updateUserInfo(
        @Body request: UpdateUserInfoRequest
    ): BaseHttpResponse<UserInfoBean>

    /**
     * Same signature as bindMobileAndLogin apart from the path.
     */
    @POST("user/loginBySmsCode")
    suspend fun loginBySmsCode(
        @Body request: CheckCodeRequest
    ): BaseHttpResponse<UserInfoBean>

    /**
     * The Kotlin name, the path (loginByOutAcc) and the request type (WechatLoginRequest) each use
     * different wording, so search for all three when changing this call.
     */
    @POST("user/loginByOutAcc")
    suspend fun loginByThirdAccount(@Body request: WechatLoginRequest): BaseHttpResponse<UserInfoBean>

    /**
     * Mirrors bindThirdAccount on the unbindOutAcc path, but only a Boolean is decoded, not an
     * updated UserInfoBean.
     */
    @POST("user/unbindOutAcc")
    suspend fun unbindThirdAccount(@Body request: UnBindThirdAccountRequest): BaseHttpResponse<Boolean>

    /**
     * The name is plural but the reply decodes a single SubscribeServiceBean.
     */
    @POST("user/listOrgSubscribes")
    suspend fun listOrgSubscribes(
        @Body request: BaseCommonRequest
    ): BaseHttpResponse<SubscribeServiceBean>

    /**
     * FeedbackRequest goes out and only a Boolean comes back.
     */
    @POST("operate/saveFeedBack")
    suspend fun saveFeedBack(
        @Body request: FeedbackRequest
    ): BaseHttpResponse<Boolean>

    /**
     * getAiGameInfoForPregame and getAiGameInfo have the same path, request type and reply type,
     * so they send identical requests. getGamePreData also takes GamePreDataRequest and returns
     * PregameSetUpTeamBean, but on game/getGamePreData.
     */
    @POST("game/getAiGameInfo")
    suspend fun getAiGameInfoForPregame(
        @Body requestParam: GamePreDataRequest
    ): BaseHttpResponse<PregameSetUpTeamBean>

    /**
     * A change to GamePreDataRequest or PregameSetUpTeamBean affects this call,
     * getAiGameInfoForPregame and getGamePreData together.
     */
    @POST("game/getAiGameInfo")
    suspend fun getAiGameInfo(
        @Body requestParam: GamePreDataRequest
    ): BaseHttpResponse<PregameSetUpTeamBean>

    /**
     * MatchInfoRequest is also the body of getGameTeamUserList, listGameEventOptions and
     * listGameEvents. MathDetailBean is also the element type that getGameListByIds decodes.
     */
    @POST("game/getGameInfo")
    suspend fun getGameInfo(
        @Body requestParam: MatchInfoRequest
    ): BaseHttpResponse<MathDetailBean>

    /**
     * The body is an ActionEventBean itself rather than a request class, and one is decoded back.
     * addGameEvent does the same, so any field added to ActionEventBean is serialized into both
     * requests.
     */
    @POST("game/modifyGameEvent")
    suspend fun modifyGameEvent(
        @Body requestParam: ActionEventBean
    ): BaseHttpResponse<ActionEventBean>

    /**
     * UpdateScoreRequest goes out and only a Boolean comes back; the new score is not returned.
     */
    @POST("game/modifyGameScore")
    suspend fun modifyGameScore(
        @Body requestParam: UpdateScoreRequest
    ): BaseHttpResponse<Boolean>

    /**
     * The Kotlin name is startGame while the path is game/gameStart.
     */
    @POST("game/gameStart")
    suspend fun startGame(@Body requestParam: GameStartRequest): BaseHttpResponse<Boolean>

    /**
     * RemoveEventRequest is a separate type from the ActionEventBean that the add and modify calls
     * send.
     */
    @POST("game/removeGameEvent")
    suspend fun removeGameEvent(@Body requestParam: RemoveEventRequest): BaseHttpResponse<Boolean>

    /**
     * UpdateTeamGameEventRequest goes out and only a Boolean is decoded.
     */
    @POST("game/matchTeamUserGameEvent")
    suspend fun matchTeamUserGameEvent(
        @Body requestParam: UpdateTeamGameEventRequest
    ): BaseHttpResponse<Boolean>

    /**
     * GetGamePageRequest also feeds getGameOfLeaguePage and listPreGameOfLeague. The first two
     * decode GetGameTimeResponse, while the last decodes a plain List of GameTimeBean.
     */
    @POST("game/getGamePage")
    suspend fun getGamePage(
        @Body requestParam: GetGamePageRequest
    ): BaseHttpResponse<GetGameTimeResponse>

    /**
     * This is the basic counterpart of getTeamUserFormAdvancedData, with the same request and
     * reply types.
     */
    @POST("statistics/getTeamUserFormBasicData")
    suspend fun getTeamUserFormBasicData(
        @Body requestParam: MemberStatisticRequest
    ): BaseHttpResponse<ArrayList<MemberStatisticResponse>>


    /**
     * collectVideo sends CollectVideoRequest, while collectResource sends CollectResourceRequest;
     * both sit under user/ and both decode a Boolean.
     */
    @POST("user/collectVideo")
    suspend fun collectVideo(
        @Body request: CollectVideoRequest
    ): BaseHttpResponse<Boolean>

    /**
     * OrganizeBean items here have the same type that createOrg returns.
     */
    @POST("org/getOrgList")
    suspend fun getOrgList(@Body request: BaseCommonRequest): BaseHttpResponse<List<OrganizeBean>>

    /**
     * Items are OrgDeviceInfoBean, not the CameraDeviceInfoBean that getOrgDeviceList returns.
     */
    @POST("org/getBindDeviceList")
    suspend fun getBindDeviceList(@Body request: BaseCommonRequest): BaseHttpResponse<ArrayList<OrgDeviceInfoBean>>

    /**
     * Items are MemberBean, the type completeTeamUserInformation returns for one member.
     */
    @POST("org/getTeamUserList")
    suspend fun getTeamUserList(
        @Body request: GetMemberListRequest
    ): BaseHttpResponse<ArrayList<MemberBean>>

    /**
     * Sends GetTeamInfoRequest, while getTeamListByIds and getTeamListByUserId send
     * GetTeamListRequest. All three decode ArrayList of TeamBean.
     */
    @POST("org/getTeamList")
    suspend fun getTeamList(
        @Body request: GetTeamInfoRequest
    ): BaseHttpResponse<ArrayList<TeamBean>>

    /**
     * BindCameraRequest goes out and only a Boolean is decoded.
     */
    @POST("org/bindDevice")
    suspend fun bindDevice(@Body request: BindCameraRequest): BaseHttpResponse<Boolean>

    /**
     * The path spells unBindingDevice, which differs from the Kotlin name unbindDevice.
     */
    @POST("org/unBindingDevice")
    suspend fun unbindDevice(@Body request: UnBindDeviceRequest): BaseHttpResponse<Boolean>

    /**
     * getTeamApplyRecordPage and getLeagueGameApplyRecordList send the same TeamCheckRequest but
     * decode different shapes: a paged ApplyTeamMessageResponse here, and a List of
     * LeagueCheckBean there.
     */
    @POST("org/getTeamApplyRecordPage")
    suspend fun getTeamApplyRecordPage(
        @Body request: TeamCheckRequest
    ): BaseHttpResponse<ApplyTeamMessageResponse>

    /**
     * The reply is a read-only Kotlin List of LeagueCheckBean.
     */
    @POST("org/getLeagueGameApplyRecordList")
    suspend fun getLeagueGameApplyRecordList(
        @Body request: TeamCheckRequest
    ): BaseHttpResponse<List<LeagueCheckBean>>


    /**
     * Decodes a bare Int count from an OrgIdTeamIdRequest.
     */
    @POST("org/getTeamApplyRecordCount")
    suspend fun getTeamApplyRecordCount(
        @Body request: OrgIdTeamIdRequest
    ): BaseHttpResponse<Int>

    /**
     * HandlerTeamApplyRequest goes out and only a Boolean comes back.
     */
    @POST("org/handleTeamApplyRecord")
    suspend fun handleTeamApplyRecord(
        @Body request: HandlerTeamApplyRequest
    ): BaseHttpResponse<Boolean>

    /**
     * deleteTeamUser and modifyTeamUser send the same UpdateMemberRequest, so only the path
     * selects deletion or modification. Swapping the two annotations would turn an edit into a
     * removal without any compile error.
     */
    @POST("org/deleteTeamUser")
    suspend fun deleteTeamUser(
        @Body request: UpdateMemberRequest
    ): BaseHttpResponse<Boolean>

    /**
     * See deleteTeamUser: same body type, and only the path differs.
     */
    @POST("org/modifyTeamUser")
    suspend fun modifyTeamUser(
        @Body request: UpdateMemberRequest
    ): BaseHttpResponse<Boolean>

    /**
     * org/batchAddTeamUsers is also bound to batchAddLeagueTeamUsers with league types.
     * importTeamUsers reuses BatchAddTeamUserRequest and BatchAddTeamUserResponse on
     * org/importTeamUsers.
     */
    @POST("org/batchAddTeamUsers")
    suspend fun batchAddTeamUsers(
        @Body requestParam: BatchAddTeamUserRequest
    ): BaseHttpResponse<BatchAddTeamUserResponse>

    /**
     * InviteMemberRequest goes out and one InviteUrlBean is decoded.
     */
    @POST("org/getInviteUrl")
    suspend fun getInviteUrl(@Body request: InviteMemberRequest): BaseHttpResponse<InviteUrlBean>

    /**
     * OrgIdTeamIdRequest goes out and one OrganizeTeamPowerInfoBean is decoded.
     */
    @POST("org/getOrgTeamPowers")
    suspend fun getOrgTeamPowers(
        @Body request: OrgIdTeamIdRequest
    ): BaseHttpResponse<OrganizeTeamPowerInfoBean>

    /**
     * getTeamListByIds and getTeamListByUserId share GetTeamListRequest and the reply type; only
     * the path picks the lookup.
     */
    @POST("org/getTeamListByIds")
    suspend fun getTeamListByIds(@Body request: GetTeamListRequest): BaseHttpResponse<ArrayList<TeamBean>>

    /**
     * Same signature as getTeamListByIds; only the path differs.
     */
    @POST("org/getTeamListByUserId")
    suspend fun getTeamListByUserId(@Body request: GetTeamListRequest): BaseHttpResponse<ArrayList<TeamBean>>


    /**
     * Same request and reply types as batchAddTeamUsers on a different path.
     */
    @POST("org/importTeamUsers")
    suspend fun importTeamUsers(
        @Body requestParam: BatchAddTeamUserRequest
    ): BaseHttpResponse<BatchAddTeamUserResponse>

    /**
     * The created team comes back as a TeamBean.
     */
    @POST("org/createTeam")
    suspend fun createTeam(@Body request: CreateTeamRequest): BaseHttpResponse<TeamBean>

    /**
     * deleteTeam and modifyTeam share UpdateTeamRequest, so only the path separates deletion from
     * modification. deleteTeam decodes a Boolean, while modifyTeam decodes a TeamBean.
     */
    @POST("org/deleteTeam")
    suspend fun deleteTeam(@Body request: UpdateTeamRequest): BaseHttpResponse<Boolean>

    /**
     * Returns the team as a TeamBean, the same type createTeam returns.
     */
    @POST("org/modifyTeam")
    suspend fun modifyTeam(@Body request: UpdateTeamRequest): BaseHttpResponse<TeamBean>

    /**
     * The path ends in V2 but the Kotlin name does not. It sends the league-named
     * LeagueAddTeamUserRequest and decodes one MemberBean.
     */
    @POST("org/completeTeamUserInformationV2")
    suspend fun completeTeamUserInformation(
        @Body request: LeagueAddTeamUserRequest
    ): BaseHttpResponse<MemberBean>

    /**
     * LeaveTeamRequest goes out and only a Boolean is decoded.
     */
    @POST("org/leaveTeam")
    suspend fun leaveTeam(@Body request: LeaveTeamRequest): BaseHttpResponse<Boolean>


    /**
     * Returns an OrganizeBean, the element type of getOrgList.
     */
    @POST("org/createOrg")
    suspend fun createOrg(@Body request: CreateOrganizeRequest): BaseHttpResponse<OrganizeBean>

    /**
     * The payload is a bare Int with no wrapper type.
     */
    @POST("org/checkSubscription")
    suspend fun checkSubscription(@Body request: CheckSubscriptionRequest): BaseHttpResponse<Int>

    /**
     * The call sits under order/ and decodes a SubscribePackageResponse from a
     * LookPackageServerRequest.
     */
    @POST("order/listServices")
    suspend fun listServices(@Body requestParam: LookPackageServerRequest): BaseHttpResponse<SubscribePackageResponse>

    /**
     * Shares the user/ prefix and the Boolean reply with collectVideo, but uses its own request
     * type.
     */
    @POST("user/collectResource")
    suspend fun collectResource(
        @Body requestParam: CollectResourceRequest
    ): BaseHttpResponse<Boolean>

    /**
     * The payload type is Any, so the converter decides the runtime type of the data, and callers
     * must cast before reading fields.
     */
    @POST("org/preSelectTeamUsers")
    suspend fun preSelectTeamUsers(
        @Body request: PreSelectTeamUsersRequest
    ): BaseHttpResponse<Any>

    /**
     * SaveTempSquadNumberRequest goes out and only a Boolean is decoded.
     */
    @POST("org/saveTempSquadNumber")
    suspend fun saveTempSquadNumber(
        @Body request: SaveTempSquadNumberRequest
    ): BaseHttpResponse<Boolean>


    /**
     * This ByUserId variant is declared nullable, unlike the non-ByUserId advanced and basic calls
     * above. getTeamFormAdvancedData, declared next, switches to TeamStatisticRequest.
     */
    @POST("statistics/getTeamUserFormAdvancedDataByUserId")
    suspend fun getTeamUserFormAdvancedDataByUserId(
        @Body requestParam: MemberStatisticRequest
    ): BaseHttpResponse<ArrayList<MemberStatisticResponse>>?

    @POST("statistics/getTeamFormAdvancedData")
    suspend fun getTeamFormAdvancedData(
        @Body requestParam: TeamStatisticRequest
    ): BaseHttpResponse<ArrayList<MemberStatisticResponse>>

    /**
     * TeamStatisticRequest also feeds getTeamFormGameAdvancedData and getTeamFormGameBasicData,
     * which decode a single MemberStatisticResponse instead of a list.
     */
    @POST("statistics/getTeamFormBasicData")
    suspend fun getTeamFormBasicData(
        @Body requestParam: TeamStatisticRequest
    ): BaseHttpResponse<ArrayList<MemberStatisticResponse>>

    /**
     * The body is GetUserVideoInfoBean, a bean type rather than a request class.
     */
    @POST("user/listUserHighLights")
    suspend fun listUserHighLights(
        @Body requestParam: GetUserVideoInfoBean
    ): BaseHttpResponse<UserHighLightsVideoListResponse>

    /**
     * Decodes a CollectVideoListResponse wrapper from a GetCollectRequest.
     */
    @POST("user/listVideoCollections")
    suspend fun listVideoCollections(
        @Body requestParam: GetCollectRequest
    ): BaseHttpResponse<CollectVideoListResponse>


    /**
     * The payload is Any and the return is nullable. getTeamFormDataByGameId, declared next, sends
     * VideoStatisticRequest and decodes a read-only List.
     */
    @POST("statistics/generateScoreSheet")
    suspend fun generateScoreSheet(@Body requestParam: GenerateScoreSheetRequest): BaseHttpResponse<Any>?

    @POST("statistics/getTeamFormDataByGameId")
    suspend fun getTeamFormDataByGameId(
        @Body requestParam: VideoStatisticRequest
    ): BaseHttpResponse<List<MemberStatisticResponse>>

    /**
     * Like getTeamFormDataByGameId, this call decodes a read-only List, while most other
     * statistics calls decode ArrayList. Both shapes hold MemberStatisticResponse.
     */
    @POST("statistics/getTeamUserFormDataByGameId")
    suspend fun getTeamUserFormDataByGameId(
        @Body requestParam: VideoStatisticRequest
    ): BaseHttpResponse<List<MemberStatisticResponse>>

    /**
     * Decodes one MemberStatisticResponse, although the same type arrives in lists elsewhere.
     */
    @POST("statistics/getTeamFormGameAdvancedData")
    suspend fun getTeamFormGameAdvancedData(
        @Body requestParam: TeamStatisticRequest
    ): BaseHttpResponse<MemberStatisticResponse>

    /**
     * Same signature as getTeamFormGameAdvancedData; only the path differs.
     */
    @POST("statistics/getTeamFormGameBasicData")
    suspend fun getTeamFormGameBasicData(
        @Body requestParam: TeamStatisticRequest
    ): BaseHttpResponse<MemberStatisticResponse>

    /**
     * Nullable like the advanced ByUserId call. listVideoEventOptions, declared next, shares
     * GetVideoIdRequest with listVideoEvents.
     */
    @POST("statistics/getTeamUserFormBasicDataByUserId")
    suspend fun getTeamUserFormBasicDataByUserId(
        @Body requestParam: MemberStatisticRequest
    ): BaseHttpResponse<ArrayList<MemberStatisticResponse>>?

    @POST("video/listVideoEventOptions")
    suspend fun listVideoEventOptions(
        @Body requestParam: GetVideoIdRequest
    ): BaseHttpResponse<VideoAnalysisOptionResponse>

    /**
     * Decodes OrderInfoResponse, while createOrder further down decodes a single OrderInfoBean.
     */
    @POST("user/listUserOrders")
    suspend fun listUserOrders(@Body request: MyOrderRequest): BaseHttpResponse<OrderInfoResponse>

    /**
     * This call and deleteTactic, getTacticInfo and listTactics all send QueryTacticRequest.
     * addTactic and updateTactic instead send a TacticResponse as the body and decode one back,
     * and every tactic call is declared nullable.
     */
    @POST("user/listTacticCollections")
    suspend fun listTacticCollections(
        @Body requestParam: QueryTacticRequest): BaseHttpResponse<List<TacticInfoBean>>?


    @POST("tactic/deleteTactic")
    suspend fun deleteTactic(@Body requestParam: QueryTacticRequest): BaseHttpResponse<Boolean>?

    @POST("tactic/updateTactic")
    suspend fun updateTactic(@Body requestParam: TacticResponse): BaseHttpResponse<TacticResponse>?

    @POST("tactic/addTactic")
    suspend fun addTactic(@Body requestParam: TacticResponse): BaseHttpResponse<TacticResponse>?

    @POST("tactic/getTacticInfo")
    suspend fun getTacticInfo(
        @Body requestParam: QueryTacticRequest): BaseHttpResponse<TacticResponse>?

    @POST("tactic/listTactics")
    suspend fun listTactics(@Body requestParam: QueryTacticRequest): BaseHttpResponse<List<TacticInfoBean>>?

    @POST("user/listVideoCollectOptions")
    suspend fun listVideoCollectOptions(
        @Body requestParam: GetCollectOptionRequest
    ): BaseHttpResponse<List<HighLightVideoOptionBean>>?

    @POST("user/getUserGamePage")
    suspend fun getUserGamePage(
        @Body requestParam: GetCloudVideoRequest
    ): BaseHttpResponse<GetGameTimeResponse>?

    @POST("user/listVideoOptions")
    suspend fun listVideoOptions(
        @Body requestParam: HighLightTabRequest
    ): BaseHttpResponse<List<HighLightVideoOptionBean>>?

    @POST("game/getGameOfLeaguePage")
    suspend fun getGameOfLeaguePage(@Body requestParam: GetGamePageRequest): BaseHttpResponse<GetGameTimeResponse>?


    @POST("game/listGameScore")
    suspend fun listGameScore(@Body requestParam: GameListByGameIdListRequest): BaseHttpResponse<ArrayList<GameTimeBean>>?

    @POST("game/getGamePreData")
    suspend fun getGamePreData(@Body requestParam: GamePreDataRequest): BaseHttpResponse<PregameSetUpTeamBean>?

    @POST("game/preSetting")
    suspend fun preSetting(
        @Body requestParam: PregameSettingRequest
    ): BaseHttpResponse<PregameSettingResponse>?

    @POST("game/substituteInGame")
    suspend fun substituteInGame(
        @Body requestParam: PregameSettingRequest
    ): BaseHttpResponse<PregameSettingResponse>

    /**
     * Starts the game-detail calls keyed by MatchInfoRequest. Further down, saveGameV2 and
     * deleteGame both send CreateMatchRequest, and saveTrainGameV2 sends CreateTrainRequest to the
     * same game/saveGameV2 path.
     */
    @POST("game/getGameTeamUserList")
    suspend fun getGameTeamUserList(@Body requestParam: MatchInfoRequest): BaseHttpResponse<MatchPlayerListResponse>?

    @POST("game/listGameEventOptions")
    suspend fun listGameEventOptions(
        @Body requestParam: MatchInfoRequest
        ): BaseHttpResponse<List<MatchScoreRecordTypeBean>>?

    @POST("game/listGameEvents")
    suspend fun listGameEvents(
        @Body requestParam: MatchInfoRequest
    ): BaseHttpResponse<List<MatchScoreRecordBean>>?

    @POST("game/addGameEvent")
    suspend fun addGameEvent(@Body requestParam: ActionEventBean): BaseHttpResponse<ActionEventBean>?

    @POST("game/getGameFormation")
    suspend fun getGameFormation(
        @Body requestParam: FootballFormationRequest
        ): BaseHttpResponse<FootballFormationResponse>?

    @POST("game/saveGameFormation")
    suspend fun saveGameFormation(@Body requestParam: FootballFormationRequest): BaseHttpResponse<Any>?

    @POST("game/getGameListByIds")
    suspend fun getGameListByIds(@Body requestParam: GameListByGameIdListRequest): BaseHttpResponse<ArrayList<MathDetailBean>>?

    @POST("game/listGameScheduleCategory")
    suspend fun listGameScheduleCategory(@Body request: GameScheduleTypeRequest): BaseHttpResponse<List<GameScheduleCategoryBean>>?

    @POST("game/gameEndV2")
    suspend fun endGameV2(@Body requestParam: EndGameRequest): BaseHttpResponse<GameEndResponse>?

    @POST("game/openAiService")
    suspend fun openAiService(@Body requestParam: OpenAIRequest): BaseHttpResponse<Boolean>?

    @POST("game/saveGameV2")
    suspend fun saveGameV2(@Body requestParam: CreateMatchRequest): BaseHttpResponse<Any>?

    @POST("game/deleteGame")
    suspend fun deleteGame(@Body requestParam: CreateMatchRequest): BaseHttpResponse<Boolean>?

    @POST("game/saveGameV2")
    suspend fun saveTrainGameV2(@Body requestParam: CreateTrainRequest): BaseHttpResponse<Any>?

    @POST("message/getMessageCenterList")
    suspend fun getMessageCenterList(@Body request: BaseCommonRequest): BaseHttpResponse<ArrayList<MessageBean>>?

    @POST("message/getMessagePage")
    suspend fun getMessagePage(
        @Body request: GetMessageListRequest
    ): BaseHttpResponse<MessageDetailListResponse>

    /**
     * getMessageCenterList and getMessagePage above read messages, and this call only decodes a
     * Boolean.
     */
    @POST("message/handleMessage")
    suspend fun handleMessage(@Body request: HandleMessageRequest): BaseHttpResponse<Boolean>

    /**
     * Sends a bare BaseCommonRequest and decodes one AppVersionInfoBean.
     */
    @POST("sys/getAppVersion")
    suspend fun getAppVersion(@Body requestParam: BaseCommonRequest): BaseHttpResponse<AppVersionInfoBean>

    /**
     * Sends a bare BaseCommonRequest and decodes one AppConfigDataBean.
     */
    @POST("sys/getSysConfig")
    suspend fun getSysConfig(@Body request: BaseCommonRequest): BaseHttpResponse<AppConfigDataBean>

    /**
     * FirmVersionInfoRequest goes out and one CameraNewVersionInfoBean is decoded.
     */
    @POST("sys/getFirmwareVersion")
    suspend fun getFirmwareVersion(
        @Body requestParam: FirmVersionInfoRequest
    ): BaseHttpResponse<CameraNewVersionInfoBean>

    /**
     * getLeagueGameReviewInfo and getLeagueGameInfo share this path and the LeagueBean reply but
     * send different body types, LeagueReviewInfoRequest here and ChangeSignUpStatusRequest there.
     * Only this one is declared nullable.
     */
    @POST("leagueGame/getLeagueGameInfo")
    suspend fun getLeagueGameReviewInfo(
        @Body request: LeagueReviewInfoRequest
    ): BaseHttpResponse<LeagueBean>?

    @POST("leagueGame/getLeagueGameInfo")
    suspend fun getLeagueGameInfo(
        @Body requestParam: ChangeSignUpStatusRequest
    ): BaseHttpResponse<LeagueBean>

    /**
     * deleteLeagueGame and getLeagueGameTeamList send the same CreateLeagueRequest, so a field
     * added for saving is also sent on deletion and team listing. The Any payload here needs a
     * cast before use.
     */
    @POST("leagueGame/saveLeagueGameV2")
    suspend fun saveLeagueGameV2(
        @Body requestParam: CreateLeagueRequest
    ): BaseHttpResponse<Any>?

    @POST("leagueGame/getLeagueGamePage")
    suspend fun getLeagueGamePage(
        @Body requestParam: GetLeaguePageRequest
    ): BaseHttpResponse<GetLeagueListResponse>?

    @POST("leagueGame/getLeagueGameMembers")
    suspend fun getLeagueGameMembers(@Body requestParam: LeagueReportSettingRequest): BaseHttpResponse<ArrayList<LeagueStaffBean>>?

    @POST("leagueGame/deleteLeagueGame")
    suspend fun deleteLeagueGame(@Body requestParam: CreateLeagueRequest): BaseHttpResponse<Boolean>?

    @POST("leagueGame/listLeagueGameGroup")
    suspend fun listLeagueGameGroup(@Body request: AddLeagueGameGroupRequest): BaseHttpResponse<List<LeagueGroupBean>>?

    @POST("leagueGame/deleteLeagueGameGroup")
    suspend fun deleteLeagueGameGroup(@Body request: QueryLeagueGameGroupRequest): BaseHttpResponse<Any>?


    @POST("leagueGame/addLeagueGameGroup")
    suspend fun addLeagueGameGroup(@Body request: AddLeagueGameGroupRequest): BaseHttpResponse<Any>?

    @POST("leagueGame/listGroupRankings")
    suspend fun listGroupRankings(@Body request: QueryLeagueGameGroupRequest): BaseHttpResponse<List<LeagueGroupRankBean>>?


    @POST("leagueGame/updateLeagueGameGroup")
    suspend fun updateLeagueGameGroup(@Body request: UpdateLeagueGameGroupRequest): BaseHttpResponse<Any>?

    @POST("leagueGame/confirmGroupRankings")
    suspend fun confirmGroupRankings(@Body request: ConfirmLeagueGroupRankRequest): BaseHttpResponse<Any>?

    @POST("leagueGame/preGenerateGroupGames")
    suspend fun preGenerateGroupGames(@Body request: AutoCreateLeagueGroupMatchRequest): BaseHttpResponse<Any>?

    @POST("leagueGame/preGenerateEliminationGames")
    suspend fun preGenerateEliminationGames(@Body requestParam: PreCreateKnockoutMatchRequest): BaseHttpResponse<Any>?

    @POST("leagueGame/deletePreGameOfLeague")
    suspend fun deletePreGameOfLeague(@Body request: DeleteAutoCreateLeagueGroupMatchRequest): BaseHttpResponse<Any>?

    @POST("leagueGame/updateLeagueGameMember")
    suspend fun updateLeagueGameMember(@Body requestParam: UpdateLeagueGameMemberRequest): BaseHttpResponse<LeagueStaffBean>?


    @POST("leagueGame/deleteLeagueGameMember")
    suspend fun deleteLeagueGameMember(@Body requestParam: UpdateLeagueGameMemberRequest): BaseHttpResponse<Boolean>?

    @POST("leagueGame/listPreGameOfLeague")
    suspend fun listPreGameOfLeague(@Body requestParam: GetGamePageRequest): BaseHttpResponse<List<GameTimeBean>>?

    @POST("leagueGame/checkOwnSignUpListAccess")
    suspend fun checkOwnSignUpListAccess(
        @Body requestParam: BaseCommonRequest
    ): BaseHttpResponse<Boolean>?

    @POST("leagueGame/generateSignUpForm")
    suspend fun generateSignUpForm(
        @Body request: LeagueGenerateSignUpFormRequest
    ): BaseHttpResponse<String>?

    @POST("leagueGame/changeSignUpStatus")
    suspend fun changeSignUpStatus(
        @Body requestParam: ChangeSignUpStatusRequest
    ): BaseHttpResponse<Boolean>?

    @POST("leagueGame/getLeagueSignUpRecords")
    suspend fun getLeagueSignUpRecords(
        @Body request: LeagueGenerateSignUpFormRequest
    ): BaseHttpResponse<List<LeagueBean>>?

    @POST("leagueGame/getPreSignUpLeagueGame")
    suspend fun getPreSignUpLeagueGame(
        @Body requestParam: BaseCommonRequest
    ): BaseHttpResponse<LeagueBean>?


    @POST("leagueGame/signUpSetting")
    suspend fun getSignUpSetting(@Body requestParam: LeagueReportSettingRequest): BaseHttpResponse<LeagueBean>?


    @POST("leagueGame/preSignUp")
    suspend fun preSignUpLeagueGame(@Body requestParam: LeagueReportSettingRequest): BaseHttpResponse<Boolean>?

    @POST("leagueGame/getLeagueGameTeamList")
    suspend fun getLeagueGameTeamList(
        @Body requestParam: CreateLeagueRequest
    ): BaseHttpResponse<ArrayList<TeamBean>>?

    @POST("leagueGame/signUp")
    suspend fun signUpLeagueGame(@Body requestParam: LeagueReportRequest): BaseHttpResponse<Boolean>?

    @POST("order/createOrder")
    suspend fun createOrder(@Body requestParam: CreateOrderRequest): BaseHttpResponse<OrderInfoBean>?

    @POST("order/getServiceInfo")
    suspend fun getServiceInfo(
        @Body requestParam: ServiceInfoRequest
    ): BaseHttpResponse<PackageServerInfoBean>?

    @POST("order/checkServiceState")
    suspend fun checkServiceState(
        @Body request: BaseCommonRequest
    ): BaseHttpResponse<String>?

    @POST("leagueGame/getLeagueGamePageForMember")
    suspend fun getLeagueGameGamePageForMember(
        @Body requestParam: GetLeaguePageRequest
    ): BaseHttpResponse<GetLeagueListResponse>?

    @POST("leagueGame/resetAutoGeneratedGames")
    suspend fun resetAutoGeneratedGames(
        @Body requestParam: LeagueReviewInfoRequest
    ): BaseHttpResponse<Any>?

    @POST("leagueGame/uploadTeamAttachFiles")
    suspend fun uploadTeamAttachFiles(@Body requestParam: UploadTeamAttachFilesRequest): BaseHttpResponse<String>?

    @POST("org/batchAddTeamUsers")
    suspend fun batchAddLeagueTeamUsers(
        @Body request: LeagueBatchAddTeamUserRequest
    ): BaseHttpResponse<LeagueBatchAddTeamUserResponse>


}
