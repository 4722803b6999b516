/*
 * Declares the app's backend HTTP endpoints for Retrofit, which turns each method into one request
 * and each call into an RxJava Observable that performs it when subscribed. Almost every method
 * returns the server payload inside BaseResponse<T>; the two streaming downloads return the raw
 * ResponseBody instead. Plain reads use GET with @Query, @QueryMap or @Path values. JSON writes
 * take a caller-built RequestBody, or in a few methods an object or map that the configured
 * converter serializes. Profile edits send form-encoded PUT fields. All paths except the @Url
 * downloads are relative and resolve against the base URL of the Retrofit instance that creates
 * this interface.
 */
package com.talsanix.safety.network;

import com.talsanix.safety.bean.AudioWrapBean;
import com.talsanix.safety.bean.BannerBean;
import com.talsanix.safety.bean.BaseResponse;
import com.talsanix.safety.bean.CategoryBean;
import com.talsanix.safety.bean.CertificateBean;
import com.talsanix.safety.bean.ChannelBean;
import com.talsanix.safety.bean.ChannelWrapBean;
import com.talsanix.safety.bean.ChapterMediaBean;
import com.talsanix.safety.bean.CourseChapterBean;
import com.talsanix.safety.bean.CourseMediaDetail;
import com.talsanix.safety.bean.CourseOperationBean;
import com.talsanix.safety.bean.CourseWrapBean;
import com.talsanix.safety.bean.DailyIntegralBean;
import com.talsanix.safety.bean.EnterpriseBean;
import com.talsanix.safety.bean.ExamCreateInfoBean;
import com.talsanix.safety.bean.ExamInfoWrapBean;
import com.talsanix.safety.bean.ExamStateBean;
import com.talsanix.safety.bean.ExaminationPaperBean;
import com.talsanix.safety.bean.FeedbackParam;
import com.talsanix.safety.bean.GuideAdBean;
import com.talsanix.safety.bean.IndustryBean;
import com.talsanix.safety.bean.InfoChannelBean;
import com.talsanix.safety.bean.InfoDetailBean;
import com.talsanix.safety.bean.InfoTitleBean;
import com.talsanix.safety.bean.IntegralRankWrapBean;
import com.talsanix.safety.bean.IntegralWrapBean;
import com.talsanix.safety.bean.ListDataWrapBean;
import com.talsanix.safety.bean.LoginBean;
import com.talsanix.safety.bean.MakePaperParam;
import com.talsanix.safety.bean.MessageBean;
import com.talsanix.safety.bean.PersonalProfileBean;
import com.talsanix.safety.bean.RecommendCourseBean;
import com.talsanix.safety.bean.ScoreRankBean;
import com.talsanix.safety.bean.SecurityInfoBean;
import com.talsanix.safety.bean.SmsCodeBean;
import com.talsanix.safety.bean.SpecialAnswer;
import com.talsanix.safety.bean.StudyIntegralBean;
import com.talsanix.safety.bean.TrainCourseBean;
import com.talsanix.safety.bean.TrainDetailBean;
import com.talsanix.safety.bean.TrainWrapBean;
import com.talsanix.safety.bean.UserDetailBean;
import com.talsanix.safety.bean.UserMaterialBean;
import com.talsanix.safety.bean.VersionBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit builds the implementation through Retrofit.create, so the annotations below are the
 * whole contract: changing a path, parameter name or HTTP method changes the request the server
 * receives. Java picks among overloaded names by argument types. getCourseApi with four Strings
 * issues GET getCourseTitleByCategoryId, and with three ints it issues GET getCourseInfoTitle.
 * logOffApi with a Map sends query parameters, and with a RequestBody it sends a body. Several
 * paths are declared twice with different verbs, such as getOpenVideo and getCourseInfoTitle, each
 * as both GET and POST.
 */
public interface Api {

    /**
     * Requests the getIndustryTitle endpoint with a category and paging values; for categoryId
     * "7", current 1 and size 10, Retrofit produces
     * sys/app/home/getIndustryTitle?categoryId=7&current=1&size=10. Retrofit leaves a null
     * categoryId out of the URL, while the two int values are always sent, so zero is transmitted
     * as 0 rather than omitted. The result type InfoTitleBean is shared with getInfoTitleApi,
     * searchAllApi and getCurseOrInfoApi, so changes to that bean affect all four calls.
     */
    @GET("sys/app/home/getIndustryTitle")
    Observable<BaseResponse<InfoTitleBean>> getChannelInfoApi(@Query("categoryId") String categoryId, @Query("current") int current,@Query("size") int size);

    /**
     * Asks the account service about one phone number, sent as a single URL-encoded query
     * parameter; Retrofit drops a null phone from the URL rather than sending it. The answer is a
     * Boolean payload inside BaseResponse, so the caller unwraps a boxed value. Unlike smsCodeApi
     * under sys, this endpoint lives under customer/app/account with the password, phone, security
     * and cancel calls.
     */
    @GET("customer/app/account/checkPhone")
    Observable<BaseResponse<Boolean>> checkPhoneApi(@Query("phone") String phone);

    /**
     * Fetches industry categories filtered by type and returns them as a list; for type "2" the
     * request is sys/category/findIndustryCategory?type=2. This differs from getCategoryApi, which
     * calls sys/app/home/industryCategory with no filter and returns CategoryBean items, so the
     * two are not interchangeable.
     */
    @GET("sys/category/findIndustryCategory")
    Observable<BaseResponse<List<IndustryBean>>> getIndustryApi(@Query("type") String type);

    //banner列表
    @GET("sys/app/home/getBannerImage")
    Observable<BaseResponse<List<BannerBean>>> getBannerApi();

    //按类型获取banner
    @GET("customer/rpc/userBanner/bannerImages")
    Observable<BaseResponse<List<BannerBean>>> getHomeBanner(@Query("bannerType") String bannerType, @Query("itemValue") String itemValue, @Query("tenantId") String tenantId);

    //用户注册
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @POST("sys/login/register")
    Observable<BaseResponse<LoginBean>> registerApi(@Body RequestBody requestBody);

    //是否记住密码
    @GET("sys/remember")
    Observable<BaseResponse<Object>> rememberLoginApi();

    //忘记密码、登记密码
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @PUT("sys/phonePassword")
    Observable<BaseResponse<LoginBean>> setNewPsdApi(@Body RequestBody requestBody);

    //课程列表数据
    @GET("sys/app/home/getCourseTitleByCategoryId")
    Observable<BaseResponse<CourseWrapBean>> getCourseApi(@Query("categoryId") String categoryId, @Query("sort") String sort, @Query("current") String current, @Query("size") String size);

    //内容类型获取course
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @POST("sys/app/home/getCourseTitleByCategoryId")
    Observable<BaseResponse<CourseWrapBean>> getCourseApi2(@Body RequestBody requestBody);

    //新的课程列表数据
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @POST("sys/app/home/courseOrInformationByCategoryId")
    Observable<BaseResponse<InfoTitleBean>> getCurseOrInfoApi(@Body RequestBody requestBody);

    //推荐课程
    @GET("sys/app/home/getCourseInfoTitle")
    Observable<BaseResponse<RecommendCourseBean>> getCourseApi(@Query("current") int current, @Query("size") int size, @Query("type") int type);

    //课程详情
    @GET("sys/app/home/getCourseContent")
    Observable<BaseResponse<CourseWrapBean.CourseBean>> getCourseBaseApi(@Query("id") String id);

    //课程章节列表
    @GET("sys/app/home/getCourseChapter")
    Observable<BaseResponse<List<CourseChapterBean>>> getCourseChapterApi(@Query("courseId") String courseId);

    //课程章节媒资列表
    @GET("sys/app/home/getCourseChapterContent")
    Observable<BaseResponse<List<ChapterMediaBean>>> getChapterMediaApi(@QueryMap Map<String, String> data);

    //课程媒体详情页
    @GET("sys/app/home/getCourseAllContent")
    Observable<BaseResponse<CourseMediaDetail>> getCourseMediaApi(@Query("courseId") String courseId, @Query("trainId") String trainId);

    //课程章节音频列表
    @GET("sys/app/home/getChapterAllAudio")
    Observable<BaseResponse<List<AudioWrapBean>>> getChapterAudioApi(@Query("chapterId") String chapterId);

    //获取单个音频
    @GET("sys/app/home/getAudio")
    Observable<BaseResponse<AudioWrapBean>> getAudioApi(@Query("id") String id, @Query("type") String type);

    //收藏课程
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @POST("sys/app/category/addCollect")
    Observable<BaseResponse<Object>> addCollectApi(@Body RequestBody requestBody);

    //批量删除收藏课程
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @POST("sys/app/category/delBatchCollect")
    Observable<BaseResponse<Object>> delCollectionApi(@Body RequestBody requestBody);

    //取消收藏课程
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @POST("sys/app/category/delCollect")
    Observable<BaseResponse<Object>> cancelCollectApi(@Body RequestBody requestBody);

    //课程点赞
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @POST("sys/app/category/courseUpvote")
    Observable<BaseResponse<Object>> likeCourseApi(@Body RequestBody requestBody);


    //学习记录
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @POST("sys/app/category/playbackRecord")
    Observable<BaseResponse<String>> sendLearnRecordsApi(@Body RequestBody requestBody);

    //手机登录接口
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @POST("sys/login/appSms")
    Observable<BaseResponse<LoginBean>> loginSmsApi(@Body RequestBody requestBody);

    //密码登录接口
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @POST("sys/login/operationApp")
    Observable<BaseResponse<LoginBean>> loginPsdApi(@Body RequestBody requestBody);

    //获取短信验证码
    @GET("sys/sms")
    Observable<BaseResponse<SmsCodeBean>> smsCodeApi(@Query("phone") String phone);


    //通道信息获取
    @GET("sys/app/home/getChannelContainTitle")
    Observable<BaseResponse<List<InfoChannelBean>>> getInfoChannelApi();

    //资讯标题
    @GET("sys/app/home/getInformationTitle")
    Observable<BaseResponse<InfoTitleBean>> getInfoTitleApi(@Query("categoryId") String categoryId, @Query("current") int current, @Query("size") int size);

    //查询所有
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @POST("sys/app/home/searchAll")
    Observable<BaseResponse<InfoTitleBean>> searchAllApi(@Body RequestBody requestBody);

    //资讯详情
    @GET("sys/app/home/getInformationContent")
    Observable<BaseResponse<InfoDetailBean>> getInfoDetailApi(@Query("id") String id, @Query("type") String type);

    //开屏视频
    @GET("sys/app/home/getOpenVideo")
    Observable<BaseResponse<GuideAdBean>> getHomeVideoApi();

    //系统参数
    @GET("sys/app/systemParams/{id}")
    Observable<BaseResponse<GuideAdBean>> getGuideAdApi(@Path("id") int id);

    //获取课程学习时间
    @GET("sys/app/home/userStudyDuration")
    Observable<BaseResponse<StudyIntegralBean>> getStudyIntegralApi();

    //月积分
    @GET("sys/app/integral/user/last30day")
    Observable<BaseResponse<List<DailyIntegralBean>>> getDailyIntegralApi();

    //每日积分详情
    @GET("sys/app/integral/user/dayDetail")
    Observable<BaseResponse<IntegralWrapBean>> getIntegralDayDetailApi(@Query("searchDay") String searchDay);

    //积分排名
    @GET("sys/app/integral/user/top100")
    Observable<BaseResponse<IntegralRankWrapBean>> getIntegralRankingPlatApi();

    //积分企业排名
    @GET("sys/app/integral/dept/top100")
    Observable<BaseResponse<IntegralRankWrapBean>> getIntegralRankingEnterpriseApi();

    //查看用户积分
    @GET("sys/app/integral/user/day")
    Observable<BaseResponse<IntegralWrapBean>> getIntegralTaskApi();

    //行业类别获取
    @GET("sys/app/home/industryCategory")
    Observable<BaseResponse<List<CategoryBean>>> getCategoryApi();

    //我的频道
    @GET("sys/app/home/getAppHomeChannel")
    Observable<BaseResponse<List<ChannelBean>>> getMyChannelApi();

    //编辑我的频道
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @POST("sys/app/home/editAppHomeChannel")
    Observable<BaseResponse<Object>> editMyChannelApi(@Body RequestBody requestBody);

    //全部频道
    @GET("sys/app/home/screenChannel")
    Observable<BaseResponse<ChannelWrapBean>> getAllChannelApi();

    //修改头像
    @FormUrlEncoded
    @PUT("exam/personal/center/edit/icon")
    Observable<BaseResponse<Object>> changeHeadApi(@Field("icon") String icon);

    //更换名字
    @FormUrlEncoded
    @PUT("exam/personal/center/edit/nickName")
    Observable<BaseResponse<Object>> changeNickNameApi(@Field("nickName") String nickName);

    //获取用户基本信息
    @GET("exam/personal/center/personal")
    Observable<BaseResponse<UserDetailBean>> getUserDetailApi();

    //修改性别
    @FormUrlEncoded
    @PUT("exam/personal/center/edit/sex")
    Observable<BaseResponse<Object>> changeSexApi(@Field("sex") String sex);

    //修改生日
    @FormUrlEncoded
    @PUT("exam/personal/center/edit/birthday")
    Observable<BaseResponse<Object>> changeBirthdayApi(@Field("birthday") String birthday);

    //修改地区
    @FormUrlEncoded
    @PUT("exam/personal/center/edit/area")
    Observable<BaseResponse<Object>> changeAreaApi(@FieldMap Map<String, String> data);

    //用户信息
    @GET("exam/personal/center/findUserMaterial")
    Observable<BaseResponse<UserMaterialBean>> getUserMaterialApi();

    //用户档案信息
    @GET("exam/personal/center/findArchival")
    Observable<BaseResponse<List<PersonalProfileBean>>> getPersonalProfileApi(@Query("archivalCategory") Integer archivalCategory);

    //用户证书信息
    @GET("exam/personal/center/findUserCertificate")
    Observable<BaseResponse<List<CertificateBean>>> getUserCertificateApi();

    //按编号或名称查询证书列表
    @GET("sys/app/userCertificate/userCertificate")
    Observable<BaseResponse<List<CertificateBean>>> getCertificateListApi(@Query("numOrName") String numOrName);

    //修改密码
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @POST("customer/app/account/updatePassword")
    Observable<BaseResponse<Object>> updatePasswordApi(@Body RequestBody requestBody);

    //账号安全信息
    @GET("customer/app/account/securityInfo")
    Observable<BaseResponse<SecurityInfoBean>> getSecurityInfoApi();

    //修改手机号
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @POST("customer/app/account/updatePhone")
    Observable<BaseResponse<Object>> updatePhoneApi(@Body RequestBody requestBody);

    //注销账号
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @POST("customer/app/account/cancel")
    Observable<BaseResponse<Object>> logOffApi(@QueryMap Map<String, String> data);

    /**
     * Body form of logOffApi on the same customer/app/account/cancel path. Here the caller
     * serializes the data into the RequestBody, whereas the Map overload above places each entry
     * in the URL query string. Because both overloads share one name, passing a Map selects the
     * query variant and passing a RequestBody selects this one. The compiler makes that choice,
     * not the server.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @POST("customer/app/account/cancel")
    Observable<BaseResponse<Object>> logOffApi(@Body RequestBody requestBody);

    //检查版本
    @GET("sys/appInfo/newest")
    Observable<BaseResponse<VersionBean>> getVersionApi(@Query("type")String type);

    //地区列表
    @FormUrlEncoded
    @POST("app.nk?")
    Observable<BaseResponse<String>> getAreaList(@Field("param") String data);

    //未读消息数
    @GET("sys/app/home/getUnreadTotal")
    Observable<BaseResponse<Integer>> getUnReadNumApi();

    //消息查询
    @GET("sys/app/home/getMessagePage")
    Observable<BaseResponse<ListDataWrapBean<MessageBean>>> getMessageListApi(@Query("current") int current, @Query("size") int size, @Query("newsStatus")String newsStatus);

    //消息类型
    @GET("sys/app/home/getMessage")
    Observable<BaseResponse<List<MessageBean>>> getMessageTypeApi();

    //清空消息
    @GET("sys/app/home/cleanMessage")
    Observable<BaseResponse<Object>> cleanMessageApi();

    @GET
    @Streaming
    Observable<ResponseBody> downloadRxJava(@Url String url);

    @GET
    @Streaming
    Observable<ResponseBody> downLoadApk(@Url String url);

    /**
     * Unlike the RequestBody endpoints, this one takes a FeedbackParam object and relies on the
     * converter registered with Retrofit to turn it into JSON, so renaming its fields changes the
     * keys sent. If no registered converter can handle FeedbackParam, Retrofit rejects the method
     * with an exception, at latest on its first call and before any request is made.
     * flashBannerApi and recommendCourseApi below use the same pattern with a Map body.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @POST("sys/feedback/add")
    Observable<BaseResponse<Object>> submitFeedback(@Body FeedbackParam data);

    //皮肤色值
    @GET("sys/app/home/color")
    Observable<BaseResponse<Integer>> getSkinColorApi();

    //开屏视频
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @POST("sys/app/home/getOpenVideo")
    Observable<BaseResponse<GuideAdBean>> flashBannerApi(@Body Map<String, String> data);

    //推荐课程
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @POST("sys/app/home/getCourseInfoTitle")
    Observable<BaseResponse<RecommendCourseBean>> recommendCourseApi(@Body Map<String, String> data);

    //培训列表
    @GET("sys/app/newTrain/getUserTrain")
    Observable<BaseResponse<TrainWrapBean>> getUserTrainApi(@Query("trainStatus") int trainStatus, @Query("current") int current,
                                                            @Query("size") int size);

    //培训课班列表
    @GET("sys/app/newTrain/getTrainCourse")
    Observable<BaseResponse<List<TrainCourseBean>>> getTrainCourseApi(@Query("trainId") String trainId);

    //培训详情
    @GET("sys/app/newTrain/getTrainIntroduce")
    Observable<BaseResponse<TrainDetailBean>>getTrainIntroduce(@Query("trainId") String trainId);

    //校验培训
    @GET("sys/app/newTrain/checkTrain")
    Observable<BaseResponse<Object>>checkTrainApi(@Query("id") String id);

    //收藏的课程
    @GET("sys/app/home/getCollectCourse")
    Observable<BaseResponse<List<TrainCourseBean>>>getCollectCourseApi();

    //获取随机考试
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @POST("exam/appExam/appUser/list")
    Observable<BaseResponse<ExamInfoWrapBean>>getRandomExamApi(@Body RequestBody requestBody);

    //实名校验
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @POST("sys/tenantUser/checkRealName")
    Observable<BaseResponse<Object>> checkRealNameApi(@Body RequestBody requestBody);

    //课程操作区
    @GET("sys/app/category/getCourseOperationArea")
    Observable<BaseResponse<CourseOperationBean>> getCourseOperationApi(@Query("courseId") String courseId);

    //身份认证
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @POST("sys/huawei/app/ivsStandard")
    Observable<BaseResponse<Object>> identityAuthApi(@Body RequestBody requestBody);

    //校验短信验证码
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @POST("sys/login/checkSmsCode")
    Observable<BaseResponse<Object>> checkSmsCode(@Body RequestBody requestBody);

    /**
     * Creates an answer paper by posting a caller-built JSON body and returns ExamCreateInfoBean.
     * It shares the exam/app/answerPaper prefix with getQuestionListApi, getSpQuestionListApi and
     * getSpecialAnswerApi, while exam tasks, rankings and records use exam/appExam. Moving either
     * group's base path therefore means editing each method separately.
     */
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @POST("exam/app/answerPaper/add")
    Observable<BaseResponse<ExamCreateInfoBean>> createExamApi(@Body RequestBody requestBody);

    /**
     * Lists answers for one answer paper, filtered by type; for answerPaperId "12" and type "1"
     * the query is answer/list?answerPaperId=12&type=1. The payload is declared as Object, so no
     * bean shape is enforced. The caller receives whatever the converter builds for an untyped
     * value and must cast or re-parse it.
     */
    @GET("exam/app/answerPaper/answer/list")
    Observable<BaseResponse<Object>>getQuestionListApi(@Query("answerPaperId") String answerPaperId, @Query("type") String type);

    //试卷特殊题目下标查询
    @GET("exam/app/answerPaper/getSpecialQuestions")
    Observable<BaseResponse<Object>>getSpQuestionListApi(@Query("postId") String postId);

    //试卷特殊题目
    @GET("exam/app/answerPaper/specialAnswerList")
    Observable<BaseResponse<List<SpecialAnswer>>>getSpecialAnswerApi(@Query("categoryId") String categoryId,@Query("postName") String postName);

    //获取考试状态
    @GET("exam/appExam/getExamStatus/{examInfoId}")
    Observable<BaseResponse<ExamStateBean>>getExamStateApi(@Path("examInfoId") String  examInfoId);

    //考试排名
    @GET("exam/appExam/ranking/list/{examInfoId}")
    Observable<BaseResponse<List<ScoreRankBean>>>getScoreRankApi(@Path("examInfoId") String  examInfoId);

    /**
     * examInfoId replaces {examInfoId} in the path and is URL-encoded, so "42" yields
     * exam/appExam/answer/list/42, and a slash inside the value is escaped rather than adding a
     * path segment. Retrofit rejects a null path value with an IllegalArgumentException instead of
     * sending a request. Like getQuestionListApi, this call returns an untyped Object payload.
     */
    @GET("exam/appExam/answer/list/{examInfoId}")
    Observable<BaseResponse<Object>> getExamQuestionApi(@Path("examInfoId") String  examInfoId);

    //考试记录
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @POST("exam/appExam/manageUser/list")
    Observable<BaseResponse<ListDataWrapBean<ExamInfoWrapBean.ExamInfoBean>>> getExamRecordsApi(@Body RequestBody requestBody);

    //获取单位
    @GET("exam/appExam/manager/selectList")
    Observable<BaseResponse<List<EnterpriseBean>>> getEnterpriseApi(@QueryMap Map<String, String> data);

    //获取上一次组卷参数
    @GET("exam/appExam/paper/getLast")
    Observable<BaseResponse<MakePaperParam>>getLastPaperApi();

    //生成试卷
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @POST("exam/appExam/paper/foxed/add")
    Observable<BaseResponse<ExaminationPaperBean>> makeTestPaperApi(@Body RequestBody requestBody);

    //创建任务
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @POST("exam/appExam/add")
    Observable<BaseResponse<Object>> publishExamTaskApi(@Body RequestBody requestBody);

    //课程评分
    @Headers({
            "Content-Type: application/json",
            "Accept: application/json",
    })
    @POST("sys/app/category/setScore")
    Observable<BaseResponse<Object>> evaluateCourseApi(@Body RequestBody requestBody);
}
