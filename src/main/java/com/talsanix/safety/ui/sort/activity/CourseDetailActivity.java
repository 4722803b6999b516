/*
 * Shows one course's detail screen. getData fetches the course's basic info and the user's state
 * for it (score, learner count, like, collect and rating status) as one zipped request and fills
 * the header, while getCourseChapter loads the chapter list into a shared list that the adapter
 * displays. Tapping a chapter fetches that chapter's media files and attaches them to the chapter
 * object. The like and collect buttons send small JSON requests and update their icons. The
 * requests read courseId, so dealIntent must run before them, and the state kept in operate and
 * isCollect steers what later taps do.
 */
package com.talsanix.safety.ui.sort.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.talsanix.safety.R;
import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.bean.BaseResponse;
import com.talsanix.safety.bean.ChapterMediaBean;
import com.talsanix.safety.bean.CourseChapterBean;
import com.talsanix.safety.bean.CourseDetailWrap;
import com.talsanix.safety.bean.CourseOperationBean;
import com.talsanix.safety.bean.CourseWrapBean;
import com.talsanix.safety.databinding.ActivityCourseDetailBinding;
import com.talsanix.safety.network.ApiException;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.ui.sort.adapter.ChapterAdapter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Views are reached through binding, whose type is fixed to ActivityCourseDetailBinding by the
 * type argument.
 */
public class CourseDetailActivity extends BaseActivity<ActivityCourseDetailBinding> {

    /**
     * Read from the launching intent. It is sent with every request on this screen, and stays null
     * if the extra was absent.
     */
    private String courseId;
    /**
     * Optional. It is only added to the chapter media request, and only when it is non-empty.
     */
    private String trainId;
    /**
     * Set from the tapped chapter just before getChapterMedia reads it into the request map.
     */
    private String chapterId;
    /**
     * Mirrors the server's collect flag. getData sets it, and the add and cancel collect responses
     * flip it on success. It decides which of the two requests a collection tap sends, and it is
     * false until getData succeeds.
     */
    private boolean isCollect;
    private ChapterAdapter chapterAdapter;
    private Gson mGson = new Gson();
    /**
     * Set to the first chapter when the list loads and replaced on each chapter tap.
     */
    private CourseChapterBean currentChapter;
    /**
     * Null until getData succeeds, which makes the like button do nothing before the header has
     * loaded.
     */
    private CourseOperationBean operate;
    /**
     * The same instance is handed to the adapter and later refilled in place, so the adapter and
     * this field always see the same contents.
     */
    private List<CourseChapterBean> chapterList = new ArrayList<>();

    @Override
    public void dealIntent() {
        // The keys match the ones jumpActivity writes.
        courseId = getIntent().getStringExtra("courseId");
        trainId = getIntent().getStringExtra("trainId");
    }

    @Override
    public void initView() {
        // Clears the title text.
        binding.centerTextview.setText("");
        // The list does not take part in nested scrolling.
        binding.chapterRv.setNestedScrollingEnabled(false);
        // Tells RecyclerView that content changes never change its own size, so it can skip
        // re-measuring on updates.
        binding.chapterRv.setHasFixedSize(true);
        binding.chapterRv.setLayoutManager(new LinearLayoutManager(this));
        // chapterAdapter is created here, and initListener dereferences it, so initView has to run
        // before initListener.
        chapterAdapter = new ChapterAdapter(chapterList);
        binding.chapterRv.setAdapter(chapterAdapter);
    }

    @Override
    protected void initListener() {
        binding.leftImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The two tab handlers form a two-state toggle. Each sets all six views outright, so the
        // result never depends on which tab was showing before.
        binding.tabIntroduceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.introduceLayout.setVisibility(View.VISIBLE);
                binding.contentLayout.setVisibility(View.GONE);
                binding.goStudyLayout.setVisibility(View.GONE);
                binding.introduceIndicate.setVisibility(View.VISIBLE);
                binding.contentIndicate.setVisibility(View.GONE);
                // The tapped tab's label gets the highlight color and the other tab's label gets
                // the plain color.
                binding.tvIntroduce.setTextColor(Color.parseColor("#244FA1"));
                binding.tvContent.setTextColor(Color.parseColor("#333333"));
            }
        });
        binding.tabContentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.introduceLayout.setVisibility(View.GONE);
                binding.contentLayout.setVisibility(View.VISIBLE);
                // The go-study bar is only visible with the content tab.
                binding.goStudyLayout.setVisibility(View.VISIBLE);
                binding.introduceIndicate.setVisibility(View.GONE);
                binding.contentIndicate.setVisibility(View.VISIBLE);
                binding.tvIntroduce.setTextColor(Color.parseColor("#333333"));
                binding.tvContent.setTextColor(Color.parseColor("#244FA1"));
            }
        });
        // The tapped chapter becomes currentChapter before the request starts, and the media
        // response is attached to the chapter that was current when the request started.
        chapterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //获取该章节的文件列表
                currentChapter = (CourseChapterBean) chapterAdapter.getData().get(position);
                // Kept in a field because getChapterMedia builds its request from chapterId rather
                // than from the chapter object.
                chapterId = currentChapter.getId();
                getChapterMedia();
            }
        });
        chapterAdapter.setChildItemListener(new ChapterAdapter.ChildItemListener() {
            @Override
            public void itemClick(CourseChapterBean chapter, ChapterMediaBean media) {

            }
        });
        binding.likesLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only "1" counts as already liked. Any other value, including null, lets the tap
                // send a like.
                if (operate != null && !"1".equals(operate.getIsUpvote())) {
                    likeCourse(courseId);
                }
            }
        });
        binding.collectionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Before getData succeeds isCollect is false, so an early tap sends an add
                // request.
                if (isCollect) {
                    cancelCollect(courseId);
                } else {
                    addCollect(courseId);
                }
            }
        });
        binding.evaluateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        binding.shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    @Override
    protected void initData() {
        // The two loads are independent and run concurrently, so either may finish first.
        getData();
        getCourseChapter();
    }

    public void getData() {
        // zip waits for both responses and combines them into one CourseDetailWrap. If either
        // request fails, or the combiner throws, the single error handler below runs and the
        // success handler is skipped.
        Observable.zip(HttpHelper.getApi().getCourseBaseApi(courseId),
                HttpHelper.getApi().getCourseOperationApi(courseId),
                new BiFunction<BaseResponse<CourseWrapBean.CourseBean>, BaseResponse<CourseOperationBean>, CourseDetailWrap>() {
                    @Override
                    public CourseDetailWrap apply(BaseResponse<CourseWrapBean.CourseBean> courseBeanBaseResponse, BaseResponse<CourseOperationBean> operationBeanBaseResponse) throws Exception {
                        CourseDetailWrap wrap = new CourseDetailWrap();
                        // A response that arrives but is not successful is turned into an
                        // ApiException. That carries the server's message to the error handler,
                        // where it is told apart from network failures.
                        if (courseBeanBaseResponse.isSuccess()) {
                            wrap.setCourseBean(courseBeanBaseResponse.getData());
                        } else {
                            throw new ApiException(courseBeanBaseResponse.getMsg());
                        }
                        if (operationBeanBaseResponse.isSuccess()) {
                            wrap.setCourseOperation(operationBeanBaseResponse.getData());
                        } else {
                            throw new ApiException(operationBeanBaseResponse.getMsg());
                        }
                        return wrap;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Shown at subscription, before either request is sent.
                        loadingDialog.show();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doFinally runs after success, after error and after disposal, so the
                        // dialog is dismissed on every path.
                        loadingDialog.dismiss();
                    }
                })
                .as(RxLife.as(this))
                .subscribe(new Consumer<CourseDetailWrap>() {
                    @Override
                    public void accept(CourseDetailWrap wrap) throws Exception {
                        CourseWrapBean.CourseBean courseBean = wrap.getCourseBean();
                        // When the URL is empty, no load is started and the image view keeps
                        // whatever it already shows.
                        if (!TextUtils.isEmpty(courseBean.getImageUrl()))
                            Glide.with(CourseDetailActivity.this).load(courseBean.getImageUrl()).into(binding.courseImg);
                        binding.courseName.setText(courseBean.getCourseName());
                        binding.detailIntro.setText(courseBean.getDetailedInformation());

                        // Kept for the like button's guard.
                        operate = wrap.getCourseOperation();
                        // Each count is shown as the raw value followed by a fixed suffix.
                        binding.courseScore.setText(operate.getScore() + "分");
                        binding.studyCount.setText(operate.getNumber() + "人已学习");
                        // "1" selects the liked icon, and any other value, including null, selects
                        // the unliked one.
                        if ("1".equals(operate.getIsUpvote())) {
                            binding.ivLikes.setImageResource(R.mipmap.likes_selected);
                        } else {
                            binding.ivLikes.setImageResource(R.mipmap.likes_nor);
                        }
                        binding.likesCount.setText(operate.getUpvoteSize() + "赞");
                        // The same "1" rule also sets isCollect, so the icon and the next tap's
                        // request stay in step.
                        if ("1".equals(operate.getIsCollect())) {
                            isCollect = true;
                            binding.ivCollection.setImageResource(R.mipmap.collection_selected);
                        } else {
                            isCollect = false;
                            binding.ivCollection.setImageResource(R.mipmap.collection_nor);
                        }
                        // The rating icon takes one of three states. A non-empty user score always
                        // wins and also fills myScore. Otherwise studyOver "1" enables rating and
                        // any other value disables it. For example, userScore "" with studyOver
                        // "1" gives evaluate_enable.
                        if (TextUtils.isEmpty(operate.getUserScore())) {
                            if ("1".equals(operate.getStudyOver())) {
                                //允许评分
                                binding.ivEvaluate.setImageResource(R.mipmap.evaluate_enable);
                            } else {
                                //不允许评分
                                binding.ivEvaluate.setImageResource(R.mipmap.evaluate_unable);
                            }
                        } else {
                            //已经评分
                           binding.ivEvaluate.setImageResource(R.mipmap.evaluation_score);
                           binding.myScore.setText(operate.getUserScore()+"分");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // ApiException holds the server's message from the combiner. Anything else
                        // is logged and replaced by a generic network message.
                        if (throwable instanceof ApiException) {
                            showMsg(throwable.getMessage());
                        } else {
                            throwable.printStackTrace();
                            showMsg("网络连接失败");
                        }
                    }
                });
    }

    /**
     * Loads only the basic course info and sets the image and the name. Unlike getData, it shows
     * no loading dialog and reads getName instead of getCourseName.
     */
    private void getCourseBase() {
        HttpHelper.getApi().getCourseBaseApi(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<CourseWrapBean.CourseBean>>() {
                    @Override
                    public void accept(BaseResponse<CourseWrapBean.CourseBean> response) throws Exception {
                        if (response.isSuccess()) {
                            CourseWrapBean.CourseBean data = response.getData();
                            if (!TextUtils.isEmpty(data.getImageUrl()))
                                Glide.with(CourseDetailActivity.this).load(data.getImageUrl()).into(binding.courseImg);
                            binding.courseName.setText(data.getName());
                        } else {
                            showMsg(response.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showMsg("网络连接失败");
                    }
                });
    }

    private void getCourseOperation() {
        // A failed response shows the server message. A transport error is logged and shows the
        // generic network message.
        HttpHelper.getApi().getCourseOperationApi(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<CourseOperationBean>>() {
                    @Override
                    public void accept(BaseResponse<CourseOperationBean> response) throws Exception {
                        if (response.isSuccess()) {

                        } else {
                            showMsg(response.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showMsg("网络连接失败");
                    }
                });
    }

    private void getCourseChapter() {
        // Replaces the adapter's chapters with the server's list for this course.
        HttpHelper.getApi().getCourseChapterApi(courseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<List<CourseChapterBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<CourseChapterBean>> response) throws Exception {
                        if (response.isSuccess()) {
                            // clear and addAll refill the list in place, keeping the instance the
                            // adapter was built on.
                            chapterList.clear();
                            chapterList.addAll(response.getData());
                            chapterAdapter.setNewData(chapterList);
                            // With an empty list, currentChapter keeps its previous value, which
                            // is null on first load.
                            if (!chapterList.isEmpty()) {
                                currentChapter = chapterList.get(0);
                            }
                        } else {
                            // A not-logged-in response opens the login dialog, and the server
                            // message is shown either way.
                            if (response.noLogin()) {
                                noLoginDialog.show();
                            }
                            showMsg(response.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showMsg("网络连接失败");
                    }
                });
    }

    private void getChapterMedia() {
        // Read into a final local so the callback writes to the chapter that was tapped for this
        // request, even if currentChapter changes before the response arrives.
        final CourseChapterBean chapter = currentChapter;
        Map<String, String> map = new HashMap<>();
        // A null or empty trainId leaves the key out entirely. For example, opening with trainId
        // null sends only courseId and chapterId.
        if (!TextUtils.isEmpty(trainId))
            map.put("trainId", trainId);
        map.put("courseId", courseId);
        map.put("chapterId", chapterId);
        HttpHelper.getApi().getChapterMediaApi(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<List<ChapterMediaBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<ChapterMediaBean>> response) throws Exception {
                        if (response.isSuccess()) {
                            // Each response gets a list of its own.
                            List<ChapterMediaBean> mediaList = new ArrayList<>(response.getData());
                            // chapter was the current one when this request started.
                            chapter.setMediaList(mediaList);
                            // A full refresh makes the adapter redraw every row, so it picks up
                            // the chapter's new media list.
                            chapterAdapter.notifyDataSetChanged();
                        } else {
                            showMsg(response.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showMsg("网络连接失败");
                    }
                });
    }

    /**
     * Sends {"courseId": id} as a JSON body. For example, id "12" becomes {"courseId":"12"}.
     */
    private void addCollect(String courseId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("courseId", courseId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mGson.toJson(map));
        // Shown before the request is sent, and dismissed at the top of both callbacks.
        loadingDialog.show();
        HttpHelper.getApi().addCollectApi(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                               @Override
                               public void accept(BaseResponse<Object> objectBaseResponse) throws Exception {
                                   loadingDialog.dismiss();
                                   if (objectBaseResponse.isSuccess()) {
                                       // The state changes only on success, so after a failure the
                                       // next tap repeats the same add request.
                                       isCollect = true;
                                       binding.ivCollection.setImageResource(R.mipmap.collection_selected);
                                   } else {
                                       showMsg(objectBaseResponse.getMsg());
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                loadingDialog.dismiss();
                                throwable.printStackTrace();
                                showMsg("网络连接超时，请稍后再试！");
                            }
                        });
    }

    /**
     * Mirrors addCollect but uses the cancel endpoint, and on success clears isCollect and
     * restores the unselected icon.
     */
    private void cancelCollect(String courseId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("courseId", courseId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mGson.toJson(map));
        loadingDialog.show();
        HttpHelper.getApi().cancelCollectApi(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                               @Override
                               public void accept(BaseResponse<Object> objectBaseResponse) throws Exception {
                                   loadingDialog.dismiss();
                                   if (objectBaseResponse.isSuccess()) {
                                       isCollect = false;
                                       binding.ivCollection.setImageResource(R.mipmap.collection_nor);
                                   } else {
                                       showMsg(objectBaseResponse.getMsg());
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                loadingDialog.dismiss();
                                throwable.printStackTrace();
                                showMsg("网络连接超时，请稍后再试！");
                            }
                        });
    }

    /**
     * Same JSON body shape as the collect requests. On success only the like icon changes, while
     * operate and the count text stay as loaded.
     */
    private void likeCourse(String courseId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("courseId", courseId);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mGson.toJson(map));
        loadingDialog.show();
        HttpHelper.getApi().likeCourseApi(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                               @Override
                               public void accept(BaseResponse<Object> objectBaseResponse) throws Exception {
                                   loadingDialog.dismiss();
                                   if (objectBaseResponse.isSuccess()) {
                                       binding.ivLikes.setImageResource(R.mipmap.likes_selected);
                                   } else {
                                       // Failure shows the server message and leaves the icon as
                                       // it was.
                                       showMsg(objectBaseResponse.getMsg());
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                loadingDialog.dismiss();
                                throwable.printStackTrace();
                                showMsg("网络连接超时，请稍后再试！");
                            }
                        });
    }

    public void showEvaluationDialog() {
        // show() is called before the window is configured because AlertDialog installs its own
        // content when first shown, and setting the layout afterwards replaces that content.
        final AlertDialog dlg = new AlertDialog.Builder(this).create();
        dlg.show();
        Window window = dlg.getWindow();
        // 底部弹出、宽度铺满的对话框
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.popWindow_animation);
        // Fills the screen width and sizes the height to the content, sitting at the bottom edge
        // as set by the gravity above.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setContentView(R.layout.dialog_show_evaluation_layout);
        // These lookups only work after setContentView, because that is when the dialog layout is
        // inflated into the window.
        ImageView closeButton = window.findViewById(R.id.btn_close);
        TextView confirmButton = window.findViewById(R.id.btn_confirm);
        // Confirm and close both just dismiss the dialog. Neither sends anything.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
    }

    /**
     * Starts this screen with the two extras that dealIntent reads. trainId may be null, in which
     * case the chapter media request simply omits it.
     */
    public static void jumpActivity(Context context, String courseId, String trainId) {
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("trainId", trainId);
        context.startActivity(intent);
    }
}
