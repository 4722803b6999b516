/*
 * Shows a two-level row of industry tags above a list of special answer entries for the chosen
 * sub-industry, and turns a tap on an entry into a new exam. Loading starts in initData:
 * getIndustry fills the first row, puts an extra leading child into every industry, selects the
 * first industry and its first child, then calls getSpecialAnswer. Tag clicks change
 * currentIndustry and currentSubIndustry and reload the list. The three adapters share the
 * activity's lists, so clearing and refilling those lists changes what the rows and list show.
 * createExam chains two requests and opens either the exam page or a result page.
 */
package com.talsanix.safety.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.talsanix.safety.R;
import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.bean.BaseResponse;
import com.talsanix.safety.bean.ExamCreateInfoBean;
import com.talsanix.safety.bean.IndustryBean;
import com.talsanix.safety.bean.SpecialAnswer;
import com.talsanix.safety.databinding.ActivitySpecialExamBinding;
import com.talsanix.safety.network.ApiException;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.ui.exam.activity.ExamActivity;
import com.talsanix.safety.ui.exam.activity.HtmlActivity;
import com.talsanix.safety.ui.mine.adapter.ExamFirstLvAdapter;
import com.talsanix.safety.ui.mine.adapter.ExamListAdapter;
import com.talsanix.safety.ui.mine.adapter.ExamSecondLvAdapter;
import com.talsanix.safety.utils.CommonUtil;

import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SpecialAnswerQuestionActivity extends BaseActivity<ActivitySpecialExamBinding> {
    /**
     * Backing list for the first-level row. The adapter gets this same list, and getIndustry
     * refills it in place.
     */
    private List<IndustryBean> myIndustryList = new ArrayList<>();
    private ExamFirstLvAdapter firstAdapter;
    /**
     * Holds references to the children of currentIndustry, not copies. A selected flag set through
     * this list therefore stays on that industry's own child beans, and the flag is still there
     * when the user switches back to that industry.
     */
    private List<IndustryBean.SubIndustryBean> secondLevelList = new ArrayList<>();
    private ExamSecondLvAdapter secondAdapter;
    /**
     * Both stay null until getIndustry succeeds with a non-empty list. Pull-to-refresh and
     * getSpecialAnswer depend on currentSubIndustry not being null.
     */
    private IndustryBean currentIndustry;
    private IndustryBean.SubIndustryBean currentSubIndustry;

    /**
     * Backing list for the answer list. Each successful response replaces its whole content.
     */
    private List<SpecialAnswer> totalList = new ArrayList<>();

    /**
     * Serializes the createExam request body and the question data passed to ExamActivity.
     */
    private Gson mGson = new Gson();

    private int currentPage = 1;
    private int pageSize = 10;
    private int totalAllNum = 10;
    private ExamListAdapter listAdapter;
    private String userType;
    private LinearLayoutManager firstManager;

    @Override
    public void initView() {
        binding.leftTextview.setTypeface(typeFace);
        binding.leftTextview.getPaint().setFakeBoldText(true);

        // Both tag rows scroll sideways. The answer list below uses the default vertical layout.
        firstManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.titleFirstRv.setLayoutManager(firstManager);
        firstAdapter = new ExamFirstLvAdapter(myIndustryList);
        binding.titleFirstRv.setAdapter(firstAdapter);
        LinearLayoutManager secondManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.titleSecondRv.setLayoutManager(secondManager);
        secondAdapter = new ExamSecondLvAdapter(secondLevelList);
        binding.titleSecondRv.setAdapter(secondAdapter);

        binding.listRecycler.setLayoutManager(new LinearLayoutManager(this));
        listAdapter = new ExamListAdapter(totalList);
        binding.listRecycler.setAdapter(listAdapter);
    }

    @Override
    protected void initListener() {

        binding.leftImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.rightImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpecialAnswerSearchActivity.jumpActivity(SpecialAnswerQuestionActivity.this);
            }
        });

        firstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The second row is rebuilt from the tapped industry's children. A child that is
                // already marked selected is kept, so the user's earlier choice in that industry
                // comes back. Only when no child is marked does the first child become selected.
                // After getIndustry that first child is the prepended entry.
                firstAdapter.setSelectPosition(position);
                currentIndustry = firstAdapter.getData().get(position);
                secondLevelList.clear();
                // After a successful getIndustry, every industry's children list is non-null and
                // holds at least the prepended entry, so this list is not empty then.
                secondLevelList.addAll(currentIndustry.getChildren());
                //确认二级标签选中哪一个
                if (!CommonUtil.isListEmpty(secondLevelList)){
                    boolean existSelected = false;
                    for (int i = 0; i < secondLevelList.size(); i++) {
                        if (secondLevelList.get(i).isSelected()){
                            existSelected = true;
                            currentSubIndustry = secondLevelList.get(i);
                            break;
                        }
                    }
                    if (!existSelected){
                        currentSubIndustry = secondLevelList.get(0);
                        currentSubIndustry.setSelected(true);
                    }
                }
                secondAdapter.setNewData(secondLevelList);
                // Reloads the answer list only once a sub-industry is known.
                if (currentSubIndustry != null) {
                    getSpecialAnswer();
                }
            }
        });
        secondAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every flag in the current industry's children first, so exactly one child
                // of this industry ends up selected. Children of other industries keep their own
                // flags.
                for (int i = 0; i < secondLevelList.size(); i++) {
                    if (secondLevelList.get(i).isSelected()) {
                        secondLevelList.get(i).setSelected(false);
                    }
                }
                currentSubIndustry = secondAdapter.getData().get(position);
                currentSubIndustry.setSelected(true);
                secondAdapter.notifyDataSetChanged();
                getSpecialAnswer();
            }
        });
        // Each entry's postId becomes the businessId of the exam that is created.
        listAdapter.setItemClickListener(new ExamListAdapter.ItemClickListener() {
            @Override
            public void onGoQuestion(SpecialAnswer answer) {
                createExam(answer.getPostId());
            }
        });
        //下拉刷新
        binding.refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Before the industries have loaded there is nothing to query, so the spinner is
                // just stopped here. Without this it would keep spinning.
                if (currentSubIndustry != null) {
                    getSpecialAnswer();
                } else {
                    binding.refresh.finishRefresh();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Every other request follows from this first load.
        getIndustry();
    }



    private void getIndustry() {
        HttpHelper.getApi()
                .getIndustryApi("1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<List<IndustryBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<IndustryBean>> response) throws Exception {
                        // The dialog is closed on success, on a failed response and on an error
                        // alike.
                        loadingDialog.dismiss();
                        if (response.isSuccess()) {
                            myIndustryList.clear();
                            myIndustryList.addAll(response.getData());
                            // The first row is refreshed before the loop below changes the
                            // children. The loop only adds second-level entries, so the first row
                            // does not need refreshing again.
                            firstAdapter.setNewData(myIndustryList);
                            if (!CommonUtil.isListEmpty(myIndustryList)) {
                                for (int i = 0; i < myIndustryList.size(); i++) {
                                    IndustryBean industryBean = myIndustryList.get(i);
                                    List<IndustryBean.SubIndustryBean> children = industryBean.getChildren();
                                    // An industry with a null or empty children list gets a new
                                    // list here, so every industry can take the extra entry.
                                    if (CommonUtil.isListEmpty(children)) {
                                        children = new ArrayList<>();
                                        industryBean.setChildren(children);
                                    }
                                    // Puts a synthetic child at index 0 that carries the parent
                                    // industry's own id and a fixed label. Example: industry 7
                                    // with children [a, b] becomes [entry(id 7), a, b]. Choosing
                                    // that entry then queries getSpecialAnswer with id 7.
                                    IndustryBean.SubIndustryBean subBean = new IndustryBean.SubIndustryBean();
                                    subBean.setId(industryBean.getId());
                                    subBean.setName("全部");
                                    children.add(0, subBean);
                                }
                                // The default selection is the first industry and its index-0
                                // entry. This runs after the loop, so that entry is the one just
                                // prepended.
                                firstAdapter.setSelectPosition(0);
                                currentIndustry = myIndustryList.get(0);
                                secondLevelList.clear();
                                secondLevelList.addAll(myIndustryList.get(0).getChildren());
                                currentSubIndustry = secondLevelList.get(0);
                                currentSubIndustry.setSelected(true);
                                secondAdapter.setNewData(secondLevelList);
                                getSpecialAnswer();
                            }

                        } else {
                            // A not-logged-in response shows the login dialog and still shows the
                            // server's message.
                            if (response.noLogin()) {
                                noLoginDialog.show();
                            }
                            showMsg(response.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loadingDialog.dismiss();
                        throwable.printStackTrace();
                        showMsg("网络连接失败");
                    }
                });
    }

    /**
     * Precondition: currentSubIndustry is not null. Every caller checks this, except getIndustry,
     * which has just set it.
     */
    private void getSpecialAnswer() {
        HttpHelper.getApi()
                .getSpecialAnswerApi(currentSubIndustry.getId(),null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<List<SpecialAnswer>>>() {
                    @Override
                    public void accept(BaseResponse<List<SpecialAnswer>> response) throws Exception {
                        loadingDialog.dismiss();
                        // Stops the refresh spinner on both paths, because this method serves
                        // pull-to-refresh as well as tag clicks.
                        binding.refresh.finishRefresh();
                        if (response.isSuccess()) {
                            totalList.clear();
                            // The whole result replaces the list. The page fields are not used
                            // here, so no paging happens.
                            totalList.addAll(response.getData());
                            if (CommonUtil.isListEmpty(totalList)){
                                // The empty view is attached only when the result is empty. The
                                // list itself is set in either case.
                                listAdapter.setEmptyView(R.layout.empty_layout,binding.refresh);
                            }
                            listAdapter.setNewData(totalList);
                        } else {
                            if (response.noLogin()) {
                                noLoginDialog.show();
                            }
                            showMsg(response.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loadingDialog.dismiss();
                        binding.refresh.finishRefresh();
                        throwable.printStackTrace();
                        showMsg("网络连接失败");
                    }
                });
    }
    /**
     * Success brings no visible change. Only failures reach the user, through the login dialog and
     * the message.
     */
    private void getSpQuestion(String businessId) {
        HttpHelper.getApi()
                .getSpQuestionListApi(businessId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> response) throws Exception {
                        loadingDialog.dismiss();
                        if (!response.isSuccess()) {
                            if (response.noLogin()) {
                                noLoginDialog.show();
                            }
                            showMsg(response.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loadingDialog.dismiss();
                        throwable.printStackTrace();
                        showMsg("网络连接失败");
                    }
                });
    }


    public void createExam(String businessId) {
        // Builds the JSON body from a map: businessId is left out when it is null or empty, and
        // type is always "3".
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(businessId)) {
            params.put("businessId", businessId);
        }
        params.put("type", "3");
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), mGson.toJson(params));
        // Anonymous classes can capture only effectively final locals, so the create result is
        // kept in a one-element array. Each call has its own array.
        final ExamCreateInfoBean[] created = new ExamCreateInfoBean[1];
        HttpHelper.getApi()
                .createExamApi(body)
                .flatMap(new Function<BaseResponse<ExamCreateInfoBean>, ObservableSource<BaseResponse<Object>>>() {
                    @Override
                    public ObservableSource<BaseResponse<Object>> apply(BaseResponse<ExamCreateInfoBean> response) throws Exception {
                        // The question list is fetched only after a successful create, because it
                        // needs the new answer paper id. A failed create throws ApiException,
                        // which ends the chain and skips the second request.
                        if (response.isSuccess()) {
                            // Kept per request because the subscriber below reads it after the
                            // second request completes.
                            created[0] = response.getData();
                            return HttpHelper.getApi()
                                    .getQuestionListApi(created[0].getAnswerPaperId(), "1");
                        } else {
                            throw new ApiException(response.getMsg());
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> response) throws Exception {
                        if (response.isSuccess()) {
                            // A paper that has not been handed in opens the exam page with type 3
                            // and the paper id, along with the question response serialized to
                            // JSON. A paper that has been handed in opens the result page instead.
                            if (!created[0].isHandPaper()) {
                                String url = "https://exam.example/examAPP/#/pages/exam/index?type=3&id=" + created[0].getAnswerPaperId();
                                ExamActivity.jumpActivity(SpecialAnswerQuestionActivity.this, url, "3", businessId, created[0].getAnswerPaperId(), mGson.toJson(response.getData()));
                            } else {
                                String url = "https://exam.example/examAPP/#/pages/exam/result?type=2&id=" + created[0].getAnswerPaperId();
                                HtmlActivity.jumpActivity(SpecialAnswerQuestionActivity.this, url);
                            }
                        } else {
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
                        // An ApiException from a failed create shows the server's message. Any
                        // other error shows the generic connection-failure text.
                        if (throwable instanceof ApiException) {
                            showMsg(throwable.getMessage());
                        } else {
                            showMsg("网络连接失败");
                        }
                    }
                });
    }

    /**
     * Starts this activity with no extras. All of its data is loaded in initData.
     */
    public static void jumpActivity(Context context) {
        Intent intent = new Intent(context, SpecialAnswerQuestionActivity.class);
        context.startActivity(intent);
    }

}
