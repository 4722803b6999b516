/*
 * Shows a paged, pull-to-refresh list of the user's trainings, filtered by a status code taken
 * from the tab title. Page state lives in currentPage and totalAllNum. Refresh and every resume
 * reset to page 1, and load-more advances a page only while fewer items are held than the server's
 * total. A failed request steps the page back, so the next load-more asks for the same page.
 * trainList is shared with the adapter: cleared on page 1 and appended to otherwise.
 */
package com.talsanix.safety.ui.train.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rxjava.rxlife.RxLife;
import com.talsanix.safety.R;
import com.talsanix.safety.base.BaseFragment;
import com.talsanix.safety.bean.BaseResponse;
import com.talsanix.safety.bean.TrainWrapBean;
import com.talsanix.safety.databinding.FragmentTrainItemBinding;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.ui.MainActivity;
import com.talsanix.safety.ui.train.activity.TrainIntroductionActivity;
import com.talsanix.safety.ui.train.adapter.TrainAdapter;
import com.talsanix.safety.utils.CommonUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the training tab: the user's trainings of the status named by the tab title ("全部" all,
 * "未开始" 1, "进行中" 2, "已结束" 3), paged; a row opens the training's introduction.
 */
public class TrainItemFragment extends BaseFragment<FragmentTrainItemBinding, MainActivity> {

    /**
     * totalAllNum holds the server's total after each success; its starting value only matters
     * before the first answer.
     */
    private int currentPage = 1, pageSize = 10, totalAllNum = 10;
    private int trainStatus = 0;
    private List<TrainWrapBean.TrainBean> trainList = new ArrayList<>();
    private TrainAdapter trainAdapter;

    public static TrainItemFragment getInstance(String title) {
        TrainItemFragment fragment = new TrainItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        binding.trainRcv.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter is given trainList itself, so clearing or appending to it and then calling
        // setNewData keeps rows and data in step.
        trainAdapter = new TrainAdapter(trainList);
        binding.trainRcv.setAdapter(trainAdapter);
    }

    @Override
    protected void initListener() {
        binding.refresh.setOnRefreshListener(refreshLayout -> {
            currentPage = 1;
            getUserTrain();
        });
        binding.refresh.setOnLoadMoreListener(refreshLayout -> {
            // Example: with a total of 23 and 20 held, page 3 is requested; with 23 held the
            // message shows instead, and the footer is closed by hand because no request will
            // close it.
            if (trainList.size() < totalAllNum) {
                currentPage++;
                getUserTrain();
            } else {
                showMsgSingle("没有更多数据了");
                binding.refresh.finishLoadMore();
            }
        });
        trainAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes trainList directly, since that is the list the adapter
                // displays.
                TrainIntroductionActivity.jumpActivity(mContext, trainList.get(position));
            }
        });
    }

    @Override
    protected void initData() {
        // The titles must match exactly; any other title, such as "全部", leaves status 0.
        String title = getArguments().getString("title");
        if ("未开始".equals(title)) {
            trainStatus = 1;
        } else if ("进行中".equals(title)) {
            trainStatus = 2;
        } else if ("已结束".equals(title)) {
            trainStatus = 3;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the fragment reloads from the first page, so a list paged further is cut
        // back to one page.
        currentPage = 1;
        getUserTrain();
    }

    private void getUserTrain() {
        HttpHelper.getApi().getUserTrainApi(trainStatus, currentPage, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<TrainWrapBean>>() {
                    @Override
                    public void accept(BaseResponse<TrainWrapBean> response) throws Exception {
                        // Both indicators are closed on every answer, because the request cannot
                        // tell whether refresh or load-more started it.
                        binding.refresh.finishRefresh();
                        binding.refresh.finishLoadMore();
                        if (response.isSuccess()) {
                            // Page 1 replaces the held items; later pages append to them.
                            if (currentPage == 1) {
                                trainList.clear();
                            }
                            trainList.addAll(response.getData().getRecords());
                            if (CommonUtil.isListEmpty(trainList)) {
                                trainAdapter.setEmptyView(R.layout.empty_layout, binding.refresh);
                            }
                            trainAdapter.setNewData(trainList);
                            // The total is read after the append, so the next load-more compares
                            // the new count against the newest total.
                            totalAllNum = response.getData().getTotal();
                        } else {
                            // Stepping back undoes load-more's increment so a retry asks for the
                            // same page; page 1 is never lowered.
                            if (currentPage > 1) currentPage--;
                            if (response.noLogin()) {
                                ((MainActivity) getActivity()).noLoginDialog.show();
                            }
                            showMsgSingle(response.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Same step-back as for a server refusal, so a failed load-more can be
                        // repeated.
                        if (currentPage > 1) currentPage--;
                        binding.refresh.finishRefresh();
                        binding.refresh.finishLoadMore();
                        showMsgSingle("网络连接失败");
                    }
                });
    }
}
