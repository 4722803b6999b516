/*
 * Plays audio through a bound MusicService and shows its title, cover image, duration and a seek
 * bar, with a play/pause button and, for courses, previous/next lesson buttons. dealIntent fills
 * the screen's fields from intent extras. initData binds the service and, 100 ms later, sets the
 * play icon and navigation buttons and starts a once-a-second poll that copies the service's
 * duration and position into the seek view. Button handlers call the service directly, then redraw
 * the title, seek permission and button visibility from the lesson it reports. Event bus messages
 * switch the play icon, and onDestroy stops the poll and unbinds.
 */
package com.talsanix.safety.ui.function;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.talsanix.safety.R;
import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.bean.CourseMediaDetail;
import com.talsanix.safety.bean.GraphInfoBean;
import com.talsanix.safety.databinding.ActivityAudioPlayBinding;
import com.talsanix.safety.service.MusicService;
import com.talsanix.safety.ui.home.activity.InformationDetailActivity;
import com.talsanix.safety.ui.sort.activity.GraphicCourseDetailActivity;
import com.talsanix.safety.utils.CommonUtil;
import com.talsanix.safety.widget.SeekProgressView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.simple.eventbus.Subscriber;

/**
 * The "type" extra selects the mode: "1" hides lesson navigation and the detail link opens the
 * information page by infoId, while any other value, null included, shows navigation and opens the
 * course page.
 */
public class AudioPlayActivity extends BaseActivity<ActivityAudioPlayBinding> {

    private Gson mGson = new Gson();
    private String infoId;
    private String title;
    private String imgUrl;
    private String type = "1"; //1：普法宣传(详情） 2：科普课堂（详情）

    private GraphInfoBean graphInfoBean;

    /**
     * Last duration read from the service; the same value goes to the seek view and to the time
     * label.
     */
    private int totalTime;

    /**
     * Null until onServiceConnected and again after a disconnect; the play, previous, next and
     * seek handlers call it directly, so they need the connection to be up.
     */
    private MusicService mservice;
    private boolean mIsBound = false;

    /**
     * Turns a millisecond count into minutes and seconds once the zone is UTC; hours are not
     * printed, so 3,725,000 ms shows as "02:05".
     */
    private SimpleDateFormat simformat = new SimpleDateFormat("mm:ss");


    private int isEnd;// 为 1 时允许拖动进度

    /**
     * Message 1001 drives a polling loop on the main thread: each run reads duration and position
     * from the service and reposts itself 1000 ms later.
     */
    public Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1001) {

                // Example: a duration of 125000 gives the label "02:05".
                totalTime = mservice.getDuration();
                Date date = new Date();
                date.setTime(totalTime);
                String time = simformat.format(date);
                binding.audioTime.setText(time);

                int now = mservice.getCurrentPosition();
                // A position of -1 ends the loop before the seek view is updated; only the delayed
                // runnable in initData starts it, so it stays stopped for the rest of this screen.
                if (now == -1) {
                    return;
                }

                binding.seekprogress.setTotalTime(totalTime);
                binding.seekprogress.setCurrentTime(now);
                sendEmptyMessageDelayed(1001, 1000);

            }
        }
    };
    @Override
    public void initView() {
        // Without UTC the formatter would add the device's zone offset to the duration; in a
        // UTC+5:30 zone, 65,000 ms would print "31:05" instead of "01:05".
        simformat.setTimeZone(TimeZone.getTimeZone("UTC"));

        //intent获取的数据
        binding.articleTitle.setText(title);
        // initView reads fields filled by dealIntent; no image is loaded when imgUrl is null or
        // empty.
        if (!TextUtils.isEmpty(imgUrl))
            Glide.with(this).load(imgUrl).into(binding.articleImg);
        // isEnd is 0 when the extra is missing, which leaves seeking off.
        if (isEnd == 1) {
            binding.seekprogress.setEnableSeek(true);
        } else {
            binding.seekprogress.setEnableSeek(false);
        }

    }

    @Override
    protected boolean openEventBus() {
        return true;
    }

    @Override
    protected void initListener() {
        binding.leftImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every exit from this screen calls visibleWindow on the service right after
                // finish, once the service has connected.
                finish();
                if (mservice != null) mservice.visibleWindow();
            }
        });
        binding.btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon shows what the next tap will do: after pausing it shows play, after
                // starting it shows pause.
                if (mservice.isPlaying()) {
                    mservice.pause();
                    binding.btnPlay.setImageResource(R.mipmap.play_big_icon);
                } else {
                    mservice.play();
                    binding.btnPlay.setImageResource(R.mipmap.pause_big_icon);
                }
            }
        });

        binding.btnPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that CommonUtil.isFastClick reports as too quick are dropped, so a burst of
                // taps asks the service for only one lesson change.
                if (CommonUtil.isFastClick(v)) {
                    return;
                }
                mservice.playLastLesson();
                // The lesson is read back after the switch, so the screen follows whatever lesson
                // the service settled on; a null lesson leaves title, seek and buttons as they
                // were.
                CourseMediaDetail.CourseLessonBean bean = mservice.getCurrentLesson();
                if (null != bean) {
                    binding.articleTitle.setText(bean.getTitle());
                    // Seeking follows each lesson's own isEnd value, the same rule initView
                    // applies to the intent extra.
                    if (bean.getIsEnd() == 1) {
                        binding.seekprogress.setEnableSeek(true);
                    } else {
                        binding.seekprogress.setEnableSeek(false);
                    }
                    // A lesson that is both first and last, the only one of its course, hides
                    // both.
                    if (bean.isFirst()) {
                        binding.btnPrevious.setVisibility(View.GONE);
                        binding.btnNext.setVisibility(bean.isLast() ? View.GONE : View.VISIBLE);
                    } else if (bean.isLast()) {
                        binding.btnPrevious.setVisibility(View.VISIBLE);
                        binding.btnNext.setVisibility(View.GONE);
                    } else {
                        binding.btnPrevious.setVisibility(View.VISIBLE);
                        binding.btnNext.setVisibility(View.VISIBLE);
                    }

                }

            }
        });

        binding.btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtil.isFastClick(v)) {
                    return;
                }
                // Mirrors the previous handler: step forward, then redraw from the service's
                // current lesson.
                mservice.playNextLesson();
                CourseMediaDetail.CourseLessonBean bean = mservice.getCurrentLesson();
                if (null != bean) {
                    binding.articleTitle.setText(bean.getTitle());
                    if (bean.getIsEnd() == 1) {
                        binding.seekprogress.setEnableSeek(true);
                    } else {
                        binding.seekprogress.setEnableSeek(false);
                    }
                    if (bean.isFirst()) {
                        binding.btnPrevious.setVisibility(View.GONE);
                        binding.btnNext.setVisibility(bean.isLast() ? View.GONE : View.VISIBLE);
                    } else if (bean.isLast()) {
                        binding.btnPrevious.setVisibility(View.VISIBLE);
                        binding.btnNext.setVisibility(View.GONE);
                    } else {
                        binding.btnPrevious.setVisibility(View.VISIBLE);
                        binding.btnNext.setVisibility(View.VISIBLE);
                    }

                }
            }
        });

        binding.showTxtDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "1" opens the information page by infoId. Otherwise the graphInfo bean from
                // the intent is updated with the current lesson's id and chapter before opening
                // the course page; with no bean or no current lesson the tap does nothing.
                if ("1".equals(type)) {
                    InformationDetailActivity.jumpActivity(AudioPlayActivity.this, infoId);
                    finish();
                    if (mservice != null) mservice.visibleWindow();
                } else if (graphInfoBean != null && mservice != null && mservice.getCurrentLesson() != null) {
                    // The bean from the intent is overwritten in place, so the course page opens
                    // on the lesson now playing, not the one this screen was started with.
                    graphInfoBean.setId(mservice.getCurrentLesson().getId());
                    graphInfoBean.setChapterId(mservice.getCurrentLesson().getChapterId());
                    GraphicCourseDetailActivity.jumpActivity(AudioPlayActivity.this, graphInfoBean);
                    finish();
                    mservice.visibleWindow();
                }
            }
        });

        // The service is asked to seek only when a drag ends, and it receives the view's
        // progressLength value.
        binding.seekprogress.setProgressChangeListener(new SeekProgressView.SeekProgressChangeListener() {
            @Override
            public void onStop(SeekProgressView seekBar, int progress, int progressLength) {
                mservice.seekTo(progressLength);
            }
        });

    }


    /**
     * ServiceConnection callbacks run on the main thread, so mservice is set and cleared on the
     * same thread that the handlers read it from.
     */
    private ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName arg0, IBinder service) {
            // BINDER 服务回调，取得服务实例
            MusicService.MyBinder mybinder = (MusicService.MyBinder) service;
            mservice = mybinder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // 服务断开，清除实例
            mservice = null;
        }
    };

    @Override
    protected void initData() {

        // 绑定音频播放服务
        Intent service = new Intent();
        service.setClass(this, MusicService.class);
        // Keeps the bindService result so that onDestroy unbinds only after a bind that succeeded.
        mIsBound = bindService(service, connection, BIND_AUTO_CREATE);

        // Sets the starting button state before the service is known; for a course it shows both
        // until the delayed runnable reads the lesson.
        if ("1".equals(type)) {
            binding.btnPrevious.setVisibility(View.GONE);
            binding.btnNext.setVisibility(View.GONE);
        } else {
            binding.btnPrevious.setVisibility(View.VISIBLE);
            binding.btnNext.setVisibility(View.VISIBLE);
        }

        // The 100 ms delay gives the bind time to connect; if mservice is still null by then, the
        // play icon keeps its layout default and the poll never starts.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //初始化界面
                if (mservice != null) {
                    if (mservice.isPlaying()) {
                        binding.btnPlay.setImageResource(R.mipmap.pause_big_icon);

                    } else {
                        binding.btnPlay.setImageResource(R.mipmap.play_big_icon);
                    }
                    // Only type "2" reads the current lesson here, if it has one. Type "1" keeps
                    // both navigation buttons hidden.
                    if ("2".equals(type) && mservice.getCurrentLesson() != null) {
                        CourseMediaDetail.CourseLessonBean bean = mservice.getCurrentLesson();
                        if (bean.isFirst()) {
                            binding.btnPrevious.setVisibility(View.GONE);
                            binding.btnNext.setVisibility(bean.isLast() ? View.GONE : View.VISIBLE);
                        } else if (bean.isLast()) {
                            binding.btnPrevious.setVisibility(View.VISIBLE);
                            binding.btnNext.setVisibility(View.GONE);
                        } else {
                            binding.btnPrevious.setVisibility(View.VISIBLE);
                            binding.btnNext.setVisibility(View.VISIBLE);
                        }
                    }

                    // Starts the poll; from here on, message 1001 reschedules itself.
                    mHandler.sendEmptyMessage(1001);
                }
            }
        }, 100);

    }

    @Override
    public void dealIntent() {

        infoId = getIntent().getStringExtra("infoId");
        title = getIntent().getStringExtra("title");
        imgUrl = getIntent().getStringExtra("imgUrl");

        // Replaces the "1" default; with no "type" extra the field becomes null.
        type = getIntent().getStringExtra("type");

        // Defaults to 0 when the extra is absent.
        isEnd = getIntent().getIntExtra("isEnd",0);

        // The extra must be a GraphInfoBean or absent, otherwise the cast throws.
        graphInfoBean = (GraphInfoBean) getIntent().getSerializableExtra("graphInfo");
    }

    /**
     * A "play_complete" event resets the icon to play; the string payload is not read.
     */
    @Subscriber(tag = "play_complete")
    void playRefresh(String msg) {
        binding.btnPlay.setImageResource(R.mipmap.play_big_icon);
    }

    /**
     * A "play_begin" event sets the pause icon; the payload is ignored.
     */
    @Subscriber(tag = "play_begin")
    void statProgress(String msg) {
        binding.btnPlay.setImageResource(R.mipmap.pause_big_icon);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears pending 1001 messages so the poll no longer touches the binding once the screen
        // is gone.
        mHandler.removeCallbacksAndMessages(null);
        if (mIsBound) {
            unbindService(connection);
            mIsBound = false;
        }
    }
}
