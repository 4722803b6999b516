/*
 * Lists the user's certificates, optionally filtered by a keyword, shows how many there are and
 * opens a certificate's image when a row is tapped. getMyCertificate is the only loader. It runs
 * once with an empty keyword at start, again with the stored keyword on pull-to-refresh, and with
 * a new keyword from the search button. On success it refills totalList, the list the adapter was
 * built with, and updates the count text; on failure the rows shown before stay. Requests run on
 * the io scheduler, deliver on the main thread and are bound to the activity lifecycle by RxLife.
 */
package com.talsanix.safety.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rxjava.rxlife.RxLife;
import com.talsanix.safety.R;
import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.bean.BaseResponse;
import com.talsanix.safety.bean.CertificateBean;
import com.talsanix.safety.databinding.ActivityMyCertificateListBinding;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.ui.function.ShowImageActivity;
import com.talsanix.safety.ui.mine.adapter.MyCertificateAdapter;
import com.talsanix.safety.utils.CommonUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的证书列表
 */

public class MyCertificateActivity extends BaseActivity<ActivityMyCertificateListBinding> {

    private MyCertificateAdapter myCertificateAdapter;
    private List<CertificateBean> totalList = new ArrayList<>();
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Count shown in the header, overwritten with the size of each successful result.
     */
    private int totalAllNum = 10;
    /**
     * Last searched keyword, reused by pull-to-refresh so that refreshing keeps the current
     * filter; it starts empty.
     */
    private String keyword = "";

    @Override
    public void initView() {
        binding.titleBar.rightTextview.setVisibility(View.GONE);
        binding.titleBar.leftTextview.setVisibility(View.VISIBLE);
        binding.titleBar.leftTextview.setText("我的证书");
        binding.titleBar.leftTextview.setTypeface(typeFace);
        binding.titleBar.leftTextview.getPaint().setFakeBoldText(true);

        binding.listRecycler.setLayoutManager(new LinearLayoutManager(this));
        myCertificateAdapter = new MyCertificateAdapter( totalList);
        binding.listRecycler.setAdapter(myCertificateAdapter);
    }


    @Override
    protected void initListener() {
        binding.titleBar.leftImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.refresh.setOnRefreshListener(refreshLayout -> {
            currentPage = 1;
            // Refresh repeats the last search instead of clearing the filter.
            getMyCertificate(keyword);
        });
        myCertificateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from the adapter's data so the tapped position matches the row that is
                // displayed.
                CertificateBean bean = myCertificateAdapter.getData().get(position);

                ShowImageActivity.jumpAct(MyCertificateActivity.this, bean.getCertificateUrl());

            }
        });

        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so a keyword made only of spaces sends an empty string, the same value
                // as the first load.
                String s = binding.etKeyword.getText().toString().trim();

                keyword = s;
                getMyCertificate(keyword);
            }
        });
    }

    @Override
    protected void initData() {
        // First load, with no keyword.
        getMyCertificate("");
    }

    private void getMyCertificate(String s) {
        HttpHelper.getApi().getCertificateListApi(s)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this ))
                .subscribe(new Consumer<BaseResponse<List<CertificateBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<CertificateBean>> response) throws Exception {
                        if (response.isSuccess()) {
                            totalList.clear();
                            // Null data is treated as an empty result.
                            if (response.getData() != null) {
                                totalList.addAll(response.getData());
                            }

                            // The empty layout is attached to the refresh container whenever a
                            // successful result has no certificates.
                            if (CommonUtil.isListEmpty(totalList)){
                                myCertificateAdapter.setEmptyView(R.layout.empty_layout,binding.refresh);
                            }

                            // Hands the refilled list to the adapter so the rows are drawn again.
                            myCertificateAdapter.setNewData(totalList);
                            totalAllNum = totalList.size();
                            // The count comes from this result alone; for three returned
                            // certificates the text shows 3.
                            binding.listCount.setText("当前共"+totalAllNum+"个证书");
                            // Passing true marks the refresh as succeeded, while both failure
                            // paths pass false.
                            binding.refresh.finishRefresh(true);
                        }else {
                            // A not-logged-in response shows the login dialog and the server
                            // message, and the rows and count from the last success remain.
                            if (response.noLogin()){
                                noLoginDialog.show();
                            }
                            showMsg(response.getMsg());
                            binding.refresh.finishRefresh(false);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showMsg("网络连接失败");
                        binding.refresh.finishRefresh(false);
                    }
                });
    }

    public static void jumpActivity(Context context) {
        context.startActivity(new Intent(context,MyCertificateActivity.class));
    }
}
