/*
 * Plays an ordered list of audio segments through one MediaPlayer. The list is either a single
 * training item (type "1", loaded by setInfoData) or one lesson of a chapter-ordered course (type
 * "2", loaded by setCourseData and moved with playLastLesson/playNextLesson). Bound clients reach
 * the service through MyBinder and must load an item before using the play controls, because those
 * controls read type, mediaList and the item ids. Each segment is prepared asynchronously:
 * onPrepared starts it and the 1211 handler loop refreshes the floating window's clock, and
 * onCompletion either moves to the next segment or, after the last one, marks the item finished.
 * Play, pause, close and completion are reported on EventBus tags, and learning records (start,
 * end, seconds listened) are uploaded by TaskRunnable on a three-thread pool. A successful upload
 * stores the server's record id, which pause() attaches to later records of the same item.
 */
package com.talsanix.safety.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.talsanix.safety.bean.AudioLinkBean;
import com.talsanix.safety.bean.AudioWrapBean;
import com.talsanix.safety.bean.BaseResponse;
import com.talsanix.safety.bean.CourseMediaDetail;
import com.talsanix.safety.bean.GraphInfoBean;
import com.talsanix.safety.bean.LearningRecordsBeen;
import com.talsanix.safety.bean.LearningStateBeen;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.ui.function.AudioPlayActivity;
import com.talsanix.safety.utils.CommonUtil;
import com.talsanix.safety.utils.TimeUtil;
import com.talsanix.safety.widget.FloatingView;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * The service registers itself as the player's prepared, error and completion listener in
 * onCreate, so every player callback below runs against this one instance's state.
 */
public class MusicService extends Service
        implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {
    String musicUrl = "";
    MediaPlayer mMediaPlayer = null;
    public MyBinder binder = new MyBinder();
    View floatView;
    private FloatingView floatingView;
    private ImageView iv_play;
    private List<AudioWrapBean> wrapBeanList = new ArrayList<>();
    /**
     * Position in mediaList of the segment now loaded. setInfoData, setCourseData, lesson
     * navigation and completion of the last segment reset it to 0, and playNextAudio raises it by
     * one.
     */
    private int currentIndex = 0;
    private Gson mGson = new Gson();
    /**
     * Upload tasks run here, off the caller's thread, and up to three may run at once, so
     * responses can arrive in any order. onDestroy shuts the pool down, and an ExecutorService
     * rejects tasks submitted after that.
     */
    private ExecutorService executorService = Executors.newFixedThreadPool(3);
    /**
     * Set only by onCompletion once the last segment ends, and cleared by onPrepared at segment 0
     * or by seekTo. While it is set, play() reloads from the first segment, and close and
     * navigation skip the partial record.
     */
    private boolean isCompleted = false;
    /**
     * Segments of the current item, in play order; for a course it is always the current lesson's
     * getMedias().
     */
    private List<AudioLinkBean> mediaList;
    private String infoId;
    private String trainId ;
    /**
     * Wall-clock start of the current listening span, set on resume in play() and in onPrepared
     * for segment 0 only. Records report (end - startTime) / 1000 as whole seconds, so a span of
     * 125900 ms is sent as "125".
     */
    private long startTime;
    /**
     * Assigned only when the whole item finishes in onCompletion, and used only for that record.
     */
    private long endTime;
    private String title;
    /**
     * Id returned by the last successful upload, and the article or lesson of that record; both are
     * set together from the upload threads. pause() sends the id only for that same item.
     */
    private String recordId = "";
    private String recordItem = "";

    /** The id of the record kept for this article or lesson, or "" for a new record. */
    private synchronized String recordIdFor(String item) {
        // This takes the same monitor as the upload callback in TaskRunnable, so the id and its
        // item are read as one pair. A record for any other item gets "".
        return TextUtils.equals(item, recordItem) ? recordId : "";
    }
    private CountDownTimer countDownTimer;
    /**
     * True from any stop or reset of the player until the next onPrepared. onCompletion returns at
     * once while it is set, so callbacks that follow a close or a reload neither advance segments
     * nor upload a finished record.
     */
    private boolean isReset = false;
    /**
     * True from an active pause, whose record is already uploaded, until playback starts again.
     */
    private boolean isPaused = false;
    /**
     * Time of the last accepted "upload_records" event, used by uploadRecord's one-per-second
     * limit.
     */
    private long lastUpTime = 0;
    /**
     * Null until setInfoData or setCourseData runs. Record building, play(), getIsEnd and
     * getTrainId branch on it, and any value other than "1" takes the course path.
     */
    private String type;
    /**
     * Used only in type "1"; for a course the finished flag comes from currentLesson.getIsEnd().
     */
    private int isEnd;
    /**
     * Chapters in order, each holding its lessons in getCourseImgInfoVOList(). The first/last
     * checks and both navigation methods walk this structure.
     */
    private List<CourseMediaDetail.CourseChapterBean> courseChapterList;
    private GraphInfoBean graphInfoBean;
    /**
     * Lesson whose media is in mediaList. It becomes null when navigation runs past the first or
     * last lesson, and course branches that read it without a check then need it set again by
     * setCourseData.
     */
    private CourseMediaDetail.CourseLessonBean currentLesson;
    private AudioWrapBean currentAudioBean;
    private String imgUrl;
    @Override
    public void onCreate() {
        // The player is created once per service instance and wired to this class's callbacks
        // before the floating window can call play or pause.
        super.onCreate();
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnPreparedListener(this);
            mMediaPlayer.setOnErrorListener(this);
            mMediaPlayer.setOnCompletionListener(this);
        }
        // Registration lets uploadRecord receive "upload_records" events. onDestroy unregisters to
        // match.
        EventBus.getDefault().register(this);

        floatingView = new FloatingView(getApplicationContext());
        //事件触发同步回调接口
        floatingView.setOnPlayClickListener(new FloatingView.OnPlayClickListener() {
            @Override
            public void onPlay(boolean flag) {
                // The window passes true for its play button and false for its pause button. Both
                // go through the same paths a bound client uses.
                if (flag) {
                    play();
                } else {
                    pause();
                }
            }

            @Override
            public void onClose() {
                // Stopping leaves a completion callback possible, so isReset is raised at once to
                // keep onCompletion from counting the stop as the end of the item.
                mMediaPlayer.stop();
                isReset = true;
                //停止播放。
                if (!isCompleted) {//播放未结束
                    if ("1".equals(type)) {//培训项目
                        //发送播放关闭状态。
                        EventBus.getDefault().post(infoId, "play_close");
                        LearningRecordsBeen recordsBeen = new LearningRecordsBeen();
                        recordsBeen.setDataType("2");
                        recordsBeen.setCourseInfoId(infoId);//资源id
                        recordsBeen.setMediumType("1");//媒体类型(1.音频 2.视频）
                        recordsBeen.setIsEnd("2");//是否看完
                        recordsBeen.setTrainId(trainId);

                        recordsBeen.setLearnStartTime(TimeUtil.getTimeDefault(startTime));
                        long end=System.currentTimeMillis();
                        recordsBeen.setLearnEndTime(TimeUtil.getTimeDefault(end));
                        // For example, startTime 10:00:00.000 and close at 10:01:30.500 gives
                        // 90500 ms, sent as "90".
                        recordsBeen.setLearningTime((end - startTime) / 1000 + "");
                        // After a pause, pause() has already uploaded the span up to the pause,
                        // and startTime has not moved since. Uploading here too would count the
                        // paused time as listening.
                        if (!isPaused) createUploadTask(recordsBeen);
                    } else {//课程
                        //发送播放关闭状态。
                        EventBus.getDefault().post(currentLesson.getId(), "play_close");
                        LearningRecordsBeen recordsBeen = new LearningRecordsBeen();
                        recordsBeen.setDataType("1");
                        //资源id
                        recordsBeen.setCourseInfoId(graphInfoBean.getCourseInfoId());
                        //章id
                        recordsBeen.setCourseChapterId(currentLesson.getChapterId());
                        recordsBeen.setTrainId(graphInfoBean.getTrainId());
                        recordsBeen.setMediumType("1");//媒体类型(1.音频 2.视频）
                        recordsBeen.setIsEnd("2");//是否看完
                        recordsBeen.setMediaInfoId(currentLesson.getId());
                        recordsBeen.setLearnStartTime(TimeUtil.getTimeDefault(startTime));
                        long end=System.currentTimeMillis();
                        recordsBeen.setLearnEndTime(TimeUtil.getTimeDefault(end));
                        recordsBeen.setLearningTime((end - startTime) / 1000 + "");
                        if (!isPaused) createUploadTask(recordsBeen);

                        // Besides the record, course lists get an "update_play_state" marking this
                        // lesson stopped.
                        LearningStateBeen stateBeen = new LearningStateBeen();

                        //课程id
                        stateBeen.setCourseInfoId(graphInfoBean.getCourseInfoId());
                        //章节id
                        stateBeen.setChapterId(currentLesson.getChapterId());
                        //播放的课程节的id
                        stateBeen.setId(currentLesson.getId());
                        stateBeen.setCourseType("2");//资源类型（1培训项目，2课程)
                        stateBeen.setTrainId(graphInfoBean.getTrainId());//培训项目id
                        stateBeen.setIsPasued("1");//播放状态 1 停止 0播放中
                        EventBus.getDefault().post(stateBeen, "update_play_state");
                        Log.e("TAG", "------------MusicService--->onClose: " + mGson.toJson(recordsBeen));
                    }
                }
            }

            @Override
            public void jumpPlayAct() {
                // Hands the current item's data to the full player screen. FLAG_ACTIVITY_NEW_TASK
                // is required because the activity is started from a Service context rather than
                // an Activity.
                Intent mIntent = new Intent(MusicService.this, AudioPlayActivity.class);
                mIntent.putExtra("infoId", infoId);
                mIntent.putExtra("title", title);
                mIntent.putExtra("imgUrl",imgUrl);
                mIntent.putExtra("graphInfo", graphInfoBean);
                mIntent.putExtra("type", type);
                // The finished flag is chosen by type in the same way as getIsEnd().
                if ("1".equals(type)) {
                    mIntent.putExtra("isEnd", isEnd);
                } else {
                    mIntent.putExtra("isEnd", currentLesson.getIsEnd());
                }
                mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MusicService.this.startActivity(mIntent);
                //隐藏浮窗。
                floatingView.hidden();
            }
        });
    }

    @Subscriber(tag = "upload_records")
    void uploadRecord(LearningRecordsBeen bean) {
        long currency = System.currentTimeMillis();
        //一秒之内只允许上传一次
        if (currency - lastUpTime>1000){
            createUploadTask(bean);
            lastUpTime=currency;
        }
    }

    @Override
    public void onDestroy() {
        // Tears down in this order: the player is released, the window removed, the EventBus
        // subscription dropped and the upload pool shut down. Uploads already queued may still run
        // after this.
        super.onDestroy();
        Log.d("TAG", "---------->MusicService :onDestroy");
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            mMediaPlayer.release();
        }
        if (floatingView != null) {
            floatingView.remove();
        }
        EventBus.getDefault().unregister(this);
        executorService.shutdown();
    }

    public void createUploadTask(LearningRecordsBeen bean) {
        //开启后台线程上传数据,
        TaskRunnable taskRunnable = new TaskRunnable(bean);
        executorService.execute(taskRunnable);
    }

    public void showWindow() {
        floatingView.show();
    }

    public void visibleWindow(){
        floatingView.visible();
    }

    public void setTitleData(String title, String imgUrl) {
        // Both values are kept for jumpPlayAct. The window title changes right away, and lesson
        // navigation overwrites title later.
        this.title = title;
        this.imgUrl=imgUrl;
        if (floatingView != null) {
            floatingView.setTitleStr(title);
        }
    }

    public void setInfoData(String infoId, String trainId, int isEnd, List<AudioLinkBean> mediaList) {
        // Switches to training-item mode from segment 0 and posts "play_start" before preparation
        // completes. Playback begins in onPrepared. Course fields from an earlier setCourseData
        // stay as they were.
        this.type = "1";
        this.infoId = infoId;
        this.mediaList = mediaList;
        this.trainId=trainId;
        this.isEnd = isEnd;
        currentIndex = 0;
        EventBus.getDefault().post(infoId, "play_start");
        prepareMusic();
    }

    public void setCourseData(GraphInfoBean infoBean, List<CourseMediaDetail.CourseChapterBean> courseList, CourseMediaDetail.CourseLessonBean courseLesson) {
        // Runs before the fields below are replaced, so the stopped state it posts uses the old
        // graphInfoBean and currentLesson and names the lesson being left.
        if (mMediaPlayer.isPlaying()){
            //正在播放则将旧资源状态改为暂停
            if ("2".equals(type) && courseLesson != null) {
                LearningStateBeen stateBeen = new LearningStateBeen();

                //课程id
                stateBeen.setCourseInfoId(graphInfoBean.getCourseInfoId());
                //章节id
                stateBeen.setChapterId(currentLesson.getChapterId());
                //播放的课程节的id
                stateBeen.setId(currentLesson.getId());
                stateBeen.setCourseType("2");//资源类型（1培训项目，2课程)
                stateBeen.setTrainId(graphInfoBean.getTrainId());//培训项目id
                stateBeen.setIsPasued("1");//播放状态 1 停止 0播放中
                EventBus.getDefault().post(stateBeen, "update_play_state");
            }
        }
        this.type = "2";
        this.graphInfoBean = infoBean;
        this.courseChapterList = courseList;
        this.currentLesson = courseLesson;
        // courseLesson must be non-null here, since its media list becomes the new mediaList.
        this.mediaList = courseLesson.getMedias();
        currentIndex = 0;
        prepareMusic();
    }


    /**
     * 是否为最后一节课程
     */
    public boolean isLastLesson() {
        // Compares the current lesson's id with the last lesson of the last chapter. A null or
        // empty chapter list gives false, and the last chapter must hold at least one lesson.
        if (!CommonUtil.isListEmpty(courseChapterList)) {
            CourseMediaDetail.CourseChapterBean chapterBean = courseChapterList.get(courseChapterList.size() - 1);
            CourseMediaDetail.CourseLessonBean lessonBean = chapterBean.getCourseImgInfoVOList().get(chapterBean.getCourseImgInfoVOList().size() - 1);
            if (lessonBean != null && lessonBean.getId().equals(currentLesson.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否为第一节课程
     */
    public boolean isFirstLesson() {
        // Compares with the first lesson of the first chapter, which must exist when the list is
        // not empty.
        if (!CommonUtil.isListEmpty(courseChapterList)) {
            CourseMediaDetail.CourseLessonBean lessonBean = courseChapterList.get(0).getCourseImgInfoVOList()
                    .get(0);
            if (lessonBean != null && lessonBean.getId().equals(currentLesson.getId())) {
                return true;
            }
        }
        return false;
    }

    public void prepareMusic() {
        try {
            // Resetting raises isReset so that no completion of the old source is acted on. With
            // an empty list nothing is loaded, and the player stays idle without any callback.
            mMediaPlayer.reset();
            isReset = true;
            if (!CommonUtil.isListEmpty(mediaList)) {
                // currentIndex must be within mediaList. setDataSource failures are only printed,
                // which also leaves the player unprepared.
                String url=mediaList.get(currentIndex).getLink();
                mMediaPlayer.setDataSource(url);
                mMediaPlayer.prepareAsync();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void playLastLesson() {
        try {
            // Moves to the lesson before the current one. An unfinished item first gets the same
            // partial record and stopped state as a close, unless a pause already sent them.
            if (!isCompleted) {
                if ("1".equals(type)) {//项目
                    LearningRecordsBeen recordsBeen = new LearningRecordsBeen();
                    recordsBeen.setDataType("2");
                    recordsBeen.setCourseInfoId(infoId);//资源id
                    recordsBeen.setMediumType("1");//媒体类型(1.音频 2.视频）
                    recordsBeen.setIsEnd("2");//是否看完
                    recordsBeen.setTrainId(trainId);

                    recordsBeen.setLearnStartTime(TimeUtil.getTimeDefault(startTime));
                    long end=System.currentTimeMillis();
                    recordsBeen.setLearnEndTime(TimeUtil.getTimeDefault(end));
                    recordsBeen.setLearningTime((end - startTime) / 1000 + "");
                    if (!isPaused) createUploadTask(recordsBeen);
                } else if (currentLesson != null) {//课程
                    LearningRecordsBeen recordsBeen = new LearningRecordsBeen();
                    recordsBeen.setDataType("1");
                    //资源id
                    recordsBeen.setCourseInfoId(graphInfoBean.getCourseInfoId());
                    //章id
                    recordsBeen.setCourseChapterId(currentLesson.getChapterId());
                    recordsBeen.setTrainId(graphInfoBean.getTrainId());
                    recordsBeen.setMediumType("1");//媒体类型(1.音频 2.视频）
                    recordsBeen.setIsEnd("2");//是否看完
                    recordsBeen.setMediaInfoId(currentLesson.getId());

                    recordsBeen.setLearnStartTime(TimeUtil.getTimeDefault(startTime));
                    long end=System.currentTimeMillis();
                    recordsBeen.setLearnEndTime(TimeUtil.getTimeDefault(end));
                    recordsBeen.setLearningTime((end - startTime) / 1000 + "");
                    if (!isPaused) createUploadTask(recordsBeen);

                    LearningStateBeen stateBeen = new LearningStateBeen();

                    //课程id
                    stateBeen.setCourseInfoId(graphInfoBean.getCourseInfoId());
                    //章节id
                    stateBeen.setChapterId(currentLesson.getChapterId());
                    //播放的课程节的id
                    stateBeen.setId(currentLesson.getId());
                    stateBeen.setCourseType("2");//资源类型（1培训项目，2课程)
                    stateBeen.setTrainId(graphInfoBean.getTrainId());//培训项目id
                    stateBeen.setIsPasued("1");//播放状态 1 停止 0播放中
                    EventBus.getDefault().post(stateBeen, "update_play_state");
                }
            }

            // The new lesson always starts at its first segment. The player is stopped and reset
            // before the source changes, with isReset guarding the resulting callbacks.
            currentIndex = 0;
            mMediaPlayer.stop();
            mMediaPlayer.reset();
            isReset = true;
            // Needs courseChapterList and currentLesson set. For chapters [[a,b],[c]] with current
            // c, the match is i=1, j=0, so the new lesson is b (the last lesson of chapter 0). A
            // plain break leaves only the inner loop, and later chapters cannot match again as
            // long as ids are unique. When no id matches, currentLesson stays the same and that
            // lesson is reloaded.
            loop:
            for (int i = 0; i < courseChapterList.size(); i++) {
                CourseMediaDetail.CourseChapterBean chapterBean = courseChapterList.get(i);
                for (int j = 0; j < chapterBean.getCourseImgInfoVOList().size(); j++) {
                    CourseMediaDetail.CourseLessonBean lessonBean = chapterBean.getCourseImgInfoVOList().get(j);
                    if (lessonBean.getId().equals(currentLesson.getId())) {
                        //非第一节
                        if (j>0){
                            currentLesson = chapterBean.getCourseImgInfoVOList().get(j - 1);
                            break;
                        }else {
                            //非第一章
                            if (i>0){
                                currentLesson = courseChapterList.get(i-1).getCourseImgInfoVOList()
                                        .get(courseChapterList.get(i-1).getCourseImgInfoVOList().size()-1);
                                break;
                            }else {
                                // At the very first lesson there is nothing before it. The lesson
                                // becomes null and the player is left reset with no source.
                                currentLesson=null;
                                break loop;
                            }
                        }
                    }
                }
            }
            // The title and the new media are set only when a lesson was found. The new lesson
            // must have at least one media entry, since index 0 is read.
            if (currentLesson != null) {
                if (floatingView != null) {
                    title=currentLesson.getTitle();
                    floatingView.setTitleStr(currentLesson.getTitle());
                }
                mediaList = currentLesson.getMedias();
                String url=mediaList.get(currentIndex).getLink();
                mMediaPlayer.setDataSource(url);
                mMediaPlayer.prepareAsync();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void playNextLesson() {
        try {
            // Mirrors playLastLesson: an unfinished item gets a partial record and a stopped state
            // before moving on.
            if (!isCompleted) {
                if ("1".equals(type)) {//项目
                    //点击下一首如果当前音频没有播放完成，记录一次学习记录，`1、项目；2、课程`
                    LearningRecordsBeen recordsBeen = new LearningRecordsBeen();
                    recordsBeen.setDataType("2");
                    recordsBeen.setCourseInfoId(infoId);//资源id
                    recordsBeen.setMediumType("1");//媒体类型(1.音频 2.视频）
                    recordsBeen.setIsEnd("2");//是否看完
                    recordsBeen.setTrainId(trainId);

                    recordsBeen.setLearnStartTime(TimeUtil.getTimeDefault(startTime));
                    long end=System.currentTimeMillis();
                    recordsBeen.setLearnEndTime(TimeUtil.getTimeDefault(end));
                    recordsBeen.setLearningTime((end - startTime) / 1000 + "");
                    if (!isPaused) createUploadTask(recordsBeen);
                } else if (currentLesson != null) {//课程
                    //点击下一首如果当前音频没有播放完成，记录一次学习记录，`1、项目；2、课程`
                    LearningRecordsBeen recordsBeen = new LearningRecordsBeen();
                    recordsBeen.setDataType("1");
                    //资源id
                    recordsBeen.setCourseInfoId(graphInfoBean.getCourseInfoId());
                    //章id
                    recordsBeen.setCourseChapterId(currentLesson.getChapterId());
                    recordsBeen.setTrainId(graphInfoBean.getTrainId());
                    recordsBeen.setMediumType("1");//媒体类型(1.音频 2.视频）
                    recordsBeen.setIsEnd("2");//是否看完
                    recordsBeen.setMediaInfoId(currentLesson.getId());

                    recordsBeen.setLearnStartTime(TimeUtil.getTimeDefault(startTime));
                    long end=System.currentTimeMillis();
                    recordsBeen.setLearnEndTime(TimeUtil.getTimeDefault(end));
                    recordsBeen.setLearningTime((end - startTime) / 1000 + "");
                    if (!isPaused) createUploadTask(recordsBeen);

                    LearningStateBeen stateBeen = new LearningStateBeen();

                    //课程id
                    stateBeen.setCourseInfoId(graphInfoBean.getCourseInfoId());
                    //章节id
                    stateBeen.setChapterId(currentLesson.getChapterId());
                    //播放的课程节的id
                    stateBeen.setId(currentLesson.getId());
                    stateBeen.setCourseType("2");//资源类型（1培训项目，2课程)
                    stateBeen.setTrainId(graphInfoBean.getTrainId());//培训项目id
                    stateBeen.setIsPasued("1");//播放状态 1 停止 0播放中
                    EventBus.getDefault().post(stateBeen, "update_play_state");
                }
            }

            currentIndex = 0;
            mMediaPlayer.stop();
            mMediaPlayer.reset();
            isReset = true;
            loop:
            for (int i = 0; i < courseChapterList.size(); i++) {
                CourseMediaDetail.CourseChapterBean chapterBean = courseChapterList.get(i);
                for (int j = 0; j < chapterBean.getCourseImgInfoVOList().size(); j++) {
                    CourseMediaDetail.CourseLessonBean lessonBean = chapterBean.getCourseImgInfoVOList().get(j);
                    if (lessonBean.getId().equals(currentLesson.getId())) {
                        //非最后一节
                        if (j < chapterBean.getCourseImgInfoVOList().size() - 1) {
                            currentLesson = chapterBean.getCourseImgInfoVOList().get(j + 1);
                            break loop;
                        } else {
                            //非最后一章
                            if (i < courseChapterList.size() - 1) {
                                currentLesson = courseChapterList.get(i + 1).getCourseImgInfoVOList()
                                        .get(0);
                                break loop;
                            } else {
                                currentLesson = null;
                            }
                        }
                    }
                }
            }
            if (currentLesson != null) {
                if (floatingView != null) {
                    title=currentLesson.getTitle();
                    floatingView.setTitleStr(currentLesson.getTitle());
                }
                mediaList = currentLesson.getMedias();
                String url=mediaList.get(currentIndex).getLink();
                mMediaPlayer.setDataSource(url);

                mMediaPlayer.prepareAsync();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void playNextAudio() {
        try {
            // Advances within the same item. Callers keep currentIndex below mediaList.size() - 1,
            // as onCompletion does. startTime is left alone because onPrepared resets it only at
            // segment 0, so one record spans all segments.
            currentIndex += 1;
            isReset = true;
            mMediaPlayer.reset();
            String url=mediaList.get(currentIndex).getLink();
            mMediaPlayer.setDataSource(url);

            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public CourseMediaDetail.CourseLessonBean getCurrentLesson() {
        return this.currentLesson;
    }

    public void pause() {
        // This acts only while audio is actually playing, so a second pause neither uploads nor
        // posts anything.
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.pause();
                floatingView.pauseState();
                // Raised before the upload so that a later close or navigation does not upload
                // this same span again.
                isPaused = true;
                //项目暂停
                if ("1".equals(type)) {
                    EventBus.getDefault().post(infoId, "play_pause");
                    LearningRecordsBeen recordsBeen = new LearningRecordsBeen();
                    recordsBeen.setDataType("2");
                    recordsBeen.setCourseInfoId(infoId);//资源id
                    recordsBeen.setMediumType("1");//媒体类型(1.音频 2.视频）
                    recordsBeen.setIsEnd("2");//是否看完
                    recordsBeen.setTrainId(trainId);
                    // Carries the id of the last record uploaded for this item, or "" when the
                    // last upload concerned another item.
                    recordsBeen.setId(recordIdFor(infoId));
                    recordsBeen.setLearnStartTime(TimeUtil.getTimeDefault(startTime));
                    long end=System.currentTimeMillis();
                    recordsBeen.setLearnEndTime(TimeUtil.getTimeDefault(end));
                    recordsBeen.setLearningTime((end - startTime) / 1000 + "");
                    createUploadTask(recordsBeen);
                } else {//课程暂停
                    EventBus.getDefault().post(currentLesson.getId(), "play_pause");
                    LearningRecordsBeen recordsBeen = new LearningRecordsBeen();
                    recordsBeen.setDataType("1");
                    recordsBeen.setId(recordIdFor(currentLesson.getId()));
                    //资源id
                    recordsBeen.setCourseInfoId(graphInfoBean.getCourseInfoId());
                    //章id
                    recordsBeen.setCourseChapterId(currentLesson.getChapterId());
                    recordsBeen.setTrainId(graphInfoBean.getTrainId());
                    recordsBeen.setMediumType("1");//媒体类型(1.音频 2.视频）
                    recordsBeen.setIsEnd("2");//是否看完
                    recordsBeen.setMediaInfoId(currentLesson.getId());
                    recordsBeen.setLearnStartTime(TimeUtil.getTimeDefault(startTime));
                    long end=System.currentTimeMillis();
                    recordsBeen.setLearnEndTime(TimeUtil.getTimeDefault(end));
                    recordsBeen.setLearningTime((end - startTime) / 1000 + "");
                    createUploadTask(recordsBeen);

                    LearningStateBeen stateBeen = new LearningStateBeen();

                    //课程id
                    stateBeen.setCourseInfoId(graphInfoBean.getCourseInfoId());
                    //章节id
                    stateBeen.setChapterId(currentLesson.getChapterId());
                    //播放的课程节的id
                    stateBeen.setId(currentLesson.getId());
                    stateBeen.setCourseType("2");//资源类型（1培训项目，2课程)
                    stateBeen.setTrainId(graphInfoBean.getTrainId());//培训项目id
                    stateBeen.setIsPasued("1");//播放状态 1 停止 0播放中
                    EventBus.getDefault().post(stateBeen, "update_play_state");
                }
            }
        }
    }

    public void play() {
        // There are three cases. A finished item is reloaded from segment 0, and onPrepared
        // restarts it and clears isCompleted. A paused or stopped item resumes with a fresh
        // startTime. If it is already playing, only the events below are posted.
        if (isCompleted) {
            prepareMusic();
        } else if (!mMediaPlayer.isPlaying()) {
            startTime = System.currentTimeMillis();
            mMediaPlayer.start();
            isPaused = false;
            floatingView.playState();
        }
        //课程播放
        if ("2".equals(type) && currentLesson != null) {
            EventBus.getDefault().post(currentLesson.getId(), "play_start");
            LearningStateBeen stateBeen = new LearningStateBeen();
            //课程id
            stateBeen.setCourseInfoId(graphInfoBean.getCourseInfoId());
            //章节id
            stateBeen.setChapterId(currentLesson.getChapterId());
            //播放的课程节的id
            stateBeen.setId(currentLesson.getId());
            stateBeen.setCourseType("2");//资源类型（1培训项目，2课程)
            stateBeen.setTrainId(graphInfoBean.getTrainId());//培训项目id
            stateBeen.setIsPasued("0");//播放状态 1 停止 0播放中
            EventBus.getDefault().post(stateBeen, "update_play_state");
            Log.e("TAG", "---------MusicService------>play: " + mGson.toJson(stateBeen));
        } else {
            //单个项目播放
            EventBus.getDefault().post(infoId, "play_start");
        }
    }

    public int getDuration() {
        // Milliseconds of the current segment. It returns 0 when there is no player or the call
        // throws.
        try {
            if (mMediaPlayer != null) {
                return mMediaPlayer.getDuration();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public int getCurrentPosition() {
        // -1 marks a failed read. The handler treats it as the signal to stop its clock loop.
        try {
            if (mMediaPlayer != null) {
                return mMediaPlayer.getCurrentPosition();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
        return 0;
    }

    //已播放完的前几段时长加上当前段的进度（秒）
    public int getTotalMediaPosition() {
        // For segment times ["120","90","60"] (seconds), currentIndex 2 and a player position of
        // 15500 ms, this returns 120 + 90 + 15 = 225. If a time fails to parse, the sum gathered
        // before it is returned.
        int position = 0;
        try {
            if (mMediaPlayer == null) return 0;
            if (mediaList.size() > 1) {
                for (int i = 0; i < mediaList.size(); i++) {
                    if (i < currentIndex) {
                        position += Integer.parseInt(mediaList.get(i).getMediaTime());
                    }
                }
            }
            int currentPosition = mMediaPlayer.getCurrentPosition();
            position += currentPosition / 1000;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return position;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public boolean isPlaying() {
        if (mMediaPlayer != null) {
            return mMediaPlayer.isPlaying();
        }
        return false;
    }

    public boolean isWindowShown() {
        if (floatingView != null) {
            return floatingView.isShowing();
        }
        return false;
    }

    /**
     * 设置播放进度
     */
    public void seekTo(int position) {
        // Positions are in milliseconds within the loaded segment. After completion, currentIndex
        // was reset to 0 while the player still holds the last segment, so the index is put back
        // there. Clearing isCompleted makes play() resume instead of reloading.
        if (mMediaPlayer != null) {
            mMediaPlayer.seekTo(position);
            if (isCompleted) {
                currentIndex = mediaList.size() - 1;
            }
            isCompleted = false;
        }
    }

    public int getIsEnd() {
        // Course mode reads the flag from currentLesson, which must be set.
        if ("1".equals(this.type)) {
            return this.isEnd;
        } else {
            return this.currentLesson.getIsEnd();
        }
    }

    public String getInfoId() {
        return this.infoId;
    }

    public String getType() {
        return this.type;
    }

    public GraphInfoBean getGraphInfoBean() {
        return this.graphInfoBean;
    }

    public String getTrainId(){
        // Course mode reads the id from graphInfoBean, which must be set.
        if ("1".equals(this.type)) {
            return this.trainId;
        } else {
            return graphInfoBean.getTrainId();
        }
    }
    @Override
    public IBinder onBind(Intent intent) {
        // The same binder is returned to every client, and getService() gives them this instance
        // directly.
        return binder;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // Starts every prepared segment at once and clears isReset, so onCompletion acts on the
        // next real end of playback.
        mMediaPlayer.start();
        isReset = false;
        isPaused = false;
        // Only segment 0 starts a new listening span and clears isCompleted. Later segments
        // continue the span begun at the first.
        if (currentIndex == 0){
            startTime = System.currentTimeMillis();
            isCompleted = false;
        }
        // Starts the once-per-second clock update below.
        handler.sendEmptyMessage(1211);
        EventBus.getDefault().post("", "play_begin");
        floatingView.playState();
        // The length in milliseconds is shown as minutes and seconds.
        int duration = getDuration();
        // For example, 185000 ms gives 185000 / 60000 = 3 and 185 % 60 = 5, so "03:05". Minutes do
        // not wrap at an hour: 3700000 ms shows "61:40".
        String timeStr = String.format("%02d:%02d", duration / 60000, duration / 1000 % 60);
        floatingView.setTotalTimeStr(timeStr);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        Log.e("TAG", "MusicService------------>：执行了 onCompletion  isReset :" + isReset);
        // Completions that follow a stop or reset are ignored. See isReset.
        if (isReset) {
            return;
        }
        // With three segments, the end of index 2 takes this branch and records the item as
        // finished, while indexes 0 and 1 go on to playNextAudio.
        if (!isCompleted && currentIndex == mediaList.size() - 1) {
            floatingView.pauseState();
            endTime = System.currentTimeMillis();
            // Index 0 and isCompleted together let play() reload the item from its first segment.
            currentIndex = 0;
            isCompleted = true;
            if ("1".equals(type)) {
                LearningRecordsBeen recordsBeen = new LearningRecordsBeen();
                recordsBeen.setDataType("2");
                recordsBeen.setCourseInfoId(infoId);//资源id
                recordsBeen.setMediumType("1");//媒体类型(1.音频 2.视频）
                // A full listen is recorded as isEnd "1", compared with "2" for the partial
                // records above.
                recordsBeen.setIsEnd("1");//是否看完
                recordsBeen.setTrainId(trainId);
                recordsBeen.setLearnStartTime(TimeUtil.getTimeDefault(startTime));
                recordsBeen.setLearnEndTime(TimeUtil.getTimeDefault(endTime));
                recordsBeen.setLearningTime((endTime - startTime) / 1000 + "");
                createUploadTask(recordsBeen);
                EventBus.getDefault().post(infoId, "play_complete");
            } else {
                LearningRecordsBeen recordsBeen = new LearningRecordsBeen();
                recordsBeen.setDataType("1");
                //资源id
                recordsBeen.setCourseInfoId(graphInfoBean.getCourseInfoId());
                //章id
                recordsBeen.setCourseChapterId(currentLesson.getChapterId());
                recordsBeen.setTrainId(graphInfoBean.getTrainId());
                recordsBeen.setMediumType("1");//媒体类型(1.音频 2.视频）
                recordsBeen.setIsEnd("1");//是否看完
                recordsBeen.setMediaInfoId(currentLesson.getId());
                recordsBeen.setLearnStartTime(TimeUtil.getTimeDefault(startTime));
                recordsBeen.setLearnEndTime(TimeUtil.getTimeDefault(endTime));
                //内容播放时长，按照秒计算
                recordsBeen.setLearningTime((endTime - startTime) / 1000 + "");
                createUploadTask(recordsBeen);

                LearningStateBeen stateBeen = new LearningStateBeen();

                //课程id
                stateBeen.setCourseInfoId(graphInfoBean.getCourseInfoId());
                //章节id
                stateBeen.setChapterId(currentLesson.getChapterId());
                //播放的课程节的id
                stateBeen.setId(currentLesson.getId());
                stateBeen.setCourseType("2");//资源类型（1培训项目，2课程)
                stateBeen.setTrainId(graphInfoBean.getTrainId());//培训项目id
                stateBeen.setIsPasued("1");//播放状态 1 停止 0播放中
                EventBus.getDefault().post(stateBeen, "update_play_state");
                //通知课程项目列表依当前条目播放完成
                EventBus.getDefault().post(currentLesson.getId(), "play_complete");
                Log.e("TAG", "-----------MusicService---->onCompletion: " + mGson.toJson(recordsBeen));

            }
        } else {
            playNextAudio();
        }
    }

    /**
     * The no-argument Handler is bound to the looper of the thread that constructs the service, so
     * the window updates below run on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1211) {
                // The loop reschedules itself every 1000 ms, even while paused, until
                // getCurrentPosition reports -1. For example, 65300 ms shows "01:05".
                int pos = getCurrentPosition();
                if (pos != -1) {
                    String timeStr = String.format("%02d:%02d", pos / 60000, pos / 1000 % 60);
                    floatingView.setTimeStr(timeStr);
                    //发送消息
                    handler.sendEmptyMessageDelayed(1211, 1000);
                }
            }
        }
    };

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false tells MediaPlayer the error is unhandled, so it then calls onCompletion.
        // There, unless isReset is set, the error can advance segments or finish the item.
        return false;
    }

    public class MyBinder extends Binder {
        /**
         * Works only for clients in the same process, which receive the service object itself.
         */
        public MusicService getService() {
            return MusicService.this;
        }
    }

    //上传数据的线程
    private class TaskRunnable implements Runnable {
        LearningRecordsBeen recordsBeen;

        TaskRunnable(LearningRecordsBeen bean) {
            // Each task carries one record. It is read again in the callback to find which item
            // the returned id belongs to.
            this.recordsBeen = bean;
        }

        @Override
        public void run() {
            Log.e("TAG", "上传学习记录: " + recordsBeen.getCourseInfoId() + ", 时间: " + recordsBeen.getLearnStartTime() + "--" + recordsBeen.getLearnEndTime());
            MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
            // The request body is the record serialized by Gson as UTF-8 JSON.
            RequestBody body = RequestBody.create(mediaType, mGson.toJson(recordsBeen));
            //上传数据。
            HttpHelper.getApi().sendLearnRecordsApi(body)
                    .subscribe(new Consumer<BaseResponse<String>>() {
                        @Override
                        public void accept(BaseResponse<String> baseResponse) throws Exception {
                            if (baseResponse.isSuccess()) {
                                // The id and item are written as one pair under the service's
                                // monitor. The item is the media info id for course records
                                // (dataType "1") and the course info id otherwise, which matches
                                // what pause() passes to recordIdFor.
                                synchronized (MusicService.this) {
                                    recordId = baseResponse.getData();
                                    recordItem = "1".equals(recordsBeen.getDataType()) ? recordsBeen.getMediaInfoId() : recordsBeen.getCourseInfoId();
                                }
                                // Only successful uploads are announced on "records_complete".
                                // Failures are printed and not retried.
                                EventBus.getDefault().post(recordsBeen, "records_complete");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                        }
                    });
        }
    }
}
