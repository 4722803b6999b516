/*
 * Shows a paged message log filtered by a `newsStatus` code that arrives through the launching
 * intent. Pull-to-refresh reloads page 1 and load-more appends the next page, both through
 * `getMessageList`, which shares `currentPage`, `totalAllNum` and `totalList` with the listeners.
 * If a request fails, the page counter is rolled back so that the next attempt requests the same
 * page again. Tapping a training message runs a check request and then a detail request, keeping
 * one loading dialog open across both, and then opens the training introduction. Other tapped
 * message types route to the certificate or random-exam screens.
 */
package com.talsanix.safety.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rxjava.rxlife.RxLife;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.talsanix.safety.R;
import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.bean.BaseResponse;
import com.talsanix.safety.bean.ListDataWrapBean;
import com.talsanix.safety.bean.MessageBean;
import com.talsanix.safety.bean.TrainDetailBean;
import com.talsanix.safety.bean.TrainWrapBean;
import com.talsanix.safety.databinding.ActivityMessageListBinding;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.ui.mine.adapter.MessageListAdapter;
import com.talsanix.safety.ui.train.activity.TrainIntroductionActivity;
import com.talsanix.safety.utils.CommonUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件名: MessageListActivity
 * 描述: 消息日志
 */
public class MessageListActivity extends BaseActivity<ActivityMessageListBinding> {

    /**
     * Accumulates every loaded page; the adapter is built on this same list.
     */
    private List<MessageBean> totalList = new ArrayList<>();
    private MessageListAdapter messageListAdapter;
    /**
     * Server-reported total, used to decide whether more pages exist; it starts equal to the page
     * size until the first response overwrites it.
     */
    private int totalAllNum = 10;
    /**
     * 1-based page index of the last page requested; 1 means a refresh, which replaces the list
     * rather than appending to it.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    private String newsStatus;
    private String title;

    @Override
    public void dealIntent() {
        // `newsStatus` is sent with every list request as the filter; `title` becomes the header
        // text.
        newsStatus = getIntent().getStringExtra("newsStatus");
        title = getIntent().getStringExtra("title");
    }

    @Override
    public void initView() {
        binding.leftTextview.setTypeface(typeFace);
        binding.leftTextview.getPaint().setFakeBoldText(true);
        binding.listRecycler.setLayoutManager(new LinearLayoutManager(this));
        messageListAdapter = new MessageListAdapter(totalList);
        binding.listRecycler.setAdapter(messageListAdapter);
        binding.leftTextview.setText(title);
    }

    @Override
    protected void initListener() {

        binding.leftImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Refresh resets to the first page, so the response handler clears and refills the list.
        binding.refresh.setOnRefreshListener(layout -> {
            currentPage = 1;
            getMessageList();
        });

        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Loads another page only while fewer items are held than the server total: with a
                // total of 23, pages 2 and 3 bring 20 and then 23 items, after which 23 < 23 fails
                // and "no more data" is shown.
                if (totalList.size() < totalAllNum) {
                    currentPage++;
                    getMessageList();
                } else {
                    showMsg("没有更多数据了");
                    binding.refresh.finishLoadMore();
                }
            }
        });

        messageListAdapter.setItemClickListener(new MessageListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(MessageBean data) {
                // Routing by message kind: status "1" messages need a non-empty business id, "5"
                // marks a voided training, and "3" combined with no certificate opens the
                // certificate screen; any other "1" message goes through `checkTrain`, and status
                // "4" opens the random-exam screen.
                if ("1".equals(data.getNewsStatus())) {
                    if("5".equals(data.getStatusType())){
                        showMsg("当前培训已作废");
                    } else {
                        //培训消息，考试消息
                        if (!TextUtils.isEmpty(data.getBusinessId())) {
                            // The status type is checked before the certificate flag, so a status
                            // "3" message that already has a certificate still goes through the
                            // training check.
                            if("3".equals(data.getStatusType())
                                    && "0".equals(data.getCertificateExist())){
                                //已拥有证书标识 0否  1是
                                MyCertificateActivity.jumpActivity(MessageListActivity.this);
                            }else {
                                checkTrain(data.getBusinessId());
                            }
                        }
                    }
                } else if ("4".equals(data.getNewsStatus())) {
                    //抽考消息
                    RandomExamViewActivity.jumpActivity(MessageListActivity.this);
                }
            }

            @Override
            public void shareClick(MessageBean bean) {

            }
        });

    }

    @Override
    protected void initData() {
        getMessageList();
    }


    /**
     * 获取消息列表
     */
    private void getMessageList() {
        // Uses the current values of `currentPage`, `pageSize` and `newsStatus`; the callers set
        // `currentPage` before calling.
        HttpHelper.getApi().getMessageListApi(currentPage, pageSize, newsStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<ListDataWrapBean<MessageBean>>>() {
                    @Override
                    public void accept(BaseResponse<ListDataWrapBean<MessageBean>> dataResponse) throws Exception {
                        // Called on every response, so the refresh spinner stops whether the call
                        // was a refresh or a load-more.
                        binding.refresh.finishRefresh();
                        if (dataResponse.isSuccess()) {
                            // Updates the total on each successful page, and load-more compares
                            // against that total.
                            totalAllNum = dataResponse.getData().getTotal();
                            binding.listCount.setText("共" + totalAllNum + "条记录");
                            // The first page replaces the list, which covers both the initial load
                            // and pull-to-refresh.
                            if (currentPage == 1) {
                                totalList.clear();
                                totalList.addAll(dataResponse.getData().getRecords());
                                // The empty view is set only when the first page returns no
                                // records.
                                if (CommonUtil.isListEmpty(totalList)) {
                                    messageListAdapter.setEmptyView(R.layout.empty_layout, binding.refresh);
                                }
                            } else {
                                // Only load-more calls need `finishLoadMore`; refresh was already
                                // finished above.
                                binding.refresh.finishLoadMore();
                                totalList.addAll(dataResponse.getData().getRecords());
                            }
                            // Passes the same accumulated list back to the adapter after each
                            // change.
                            messageListAdapter.setNewData(totalList);
                        } else {
                            // Undoes the increment made by load-more, so the next load-more asks
                            // for the same page; page 1 has nothing to undo.
                            if (currentPage > 1) {
                                currentPage--;
                                binding.refresh.finishLoadMore();
                            }
                            if (dataResponse.noLogin()) {
                                noLoginDialog.show();
                            }
                            showMsg(dataResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        binding.refresh.finishRefresh();
                        // Same rollback on network failure, keeping `currentPage` equal to the
                        // last page that actually loaded.
                        if (currentPage > 1) {
                            currentPage--;
                            binding.refresh.finishLoadMore();
                        }
                        throwable.printStackTrace();
                        showMsg("网络连接失败");
                    }
                });
    }

    /**
     * 获取培训详情
     */
    private void getTrainDetail(String trainId){
        HttpHelper.getApi().getTrainIntroduce(trainId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<TrainDetailBean>>() {
                    @Override
                    public void accept(BaseResponse<TrainDetailBean> dataResponse) throws Exception {
                        // Closes the loading dialog that `checkTrain` opened, on both success and
                        // failure.
                        loadingDialog.dismiss();
                        if (dataResponse.isSuccess()) {
                            TrainDetailBean data = dataResponse.getData();
                            // Only the id, question count and start time are copied into the bean
                            // passed to the introduction screen.
                            TrainWrapBean.TrainBean bean = new TrainWrapBean.TrainBean();
                            bean.setId(data.getId());
                            bean.setQuestionsNum(data.getQuestionsNum());
                            bean.setStartTrainTime(data.getStartTrainTime());
                            TrainIntroductionActivity.jumpActivity(MessageListActivity.this, bean);
                        } else {
                            if (dataResponse.noLogin()) {
                                noLoginDialog.show();
                            }
                            showMsgSingle(dataResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loadingDialog.dismiss();
                        throwable.printStackTrace();
                        showMsgSingle("网络连接超时，请稍后再试！");
                    }
                });
    }

    private void checkTrain(String trainId){
        // This dialog stays open through `getTrainDetail` when the check passes, and is closed on
        // every other path.
        loadingDialog.show();
        HttpHelper.getApi().checkTrainApi(trainId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> dataResponse) throws Exception {
                        // Tests for code 200 directly rather than calling `isSuccess`; any other
                        // code ends the flow with the server message.
                        if (dataResponse.getCode() == 200) {
                            // The loading dialog is left open here; `getTrainDetail` dismisses it.
                            getTrainDetail(trainId);
                        } else {
                            loadingDialog.dismiss();
                            if (dataResponse.noLogin()) {
                                noLoginDialog.show();
                            }
                            showMsg(dataResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loadingDialog.dismiss();
                        throwable.printStackTrace();
                        showMsgSingle("网络连接超时，请稍后再试！");
                    }
                });
    }

    /**
     * `code` is stored under the "newsStatus" extra, which becomes the list filter, and `title` is
     * used as the header text.
     */
    public static void jumpActivity(Context context, String code, String title) {
        Intent intent = new Intent(context, MessageListActivity.class);
        intent.putExtra("newsStatus", code);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }
}
