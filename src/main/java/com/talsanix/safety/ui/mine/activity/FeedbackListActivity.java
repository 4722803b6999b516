/*
 * Shows the user's feedback records in a RecyclerView inside a pull-to-refresh layout that
 * supports paging. initView styles the title bar and binds totalList to a FeedbackListAdapter.
 * initListener wires the back button, pull-to-refresh and load-more. Both refresh gestures drive
 * getData through the shared currentPage counter: refresh restarts at page 1, and load-more
 * advances the page only while fewer rows than totalAllNum are held.
 */
package com.talsanix.safety.ui.mine.activity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextPaint;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.databinding.ActivityFeedbackListBinding;
import com.talsanix.safety.ui.mine.adapter.FeedbackListAdapter;

import java.util.ArrayList;
import java.util.List;

public class FeedbackListActivity extends BaseActivity<ActivityFeedbackListBinding> {

    /**
     * Backing list handed to FeedbackListAdapter, so it must be changed in place for the adapter
     * to see new rows; its size is compared with totalAllNum to decide whether more pages exist.
     */
    private List<Object> totalList = new ArrayList<>();
    private FeedbackListAdapter feedbackListAdapter;
    /**
     * One-based page index: pull-to-refresh resets it to 1 and each accepted load-more adds 1
     * before getData runs.
     */
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Upper bound on rows; load-more stops once totalList.size() reaches it.
     */
    private int totalAllNum = 10;

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        // The shared title bar is reused with only the left title and back icon in use.
        binding.titleBar.rightTextview.setVisibility(View.GONE);
        binding.titleBar.leftTextview.setVisibility(View.VISIBLE);
        binding.titleBar.leftTextview.setText("反馈记录");
        binding.titleBar.leftTextview.setTypeface(typeFace);
        TextPaint paint = binding.titleBar.leftTextview.getPaint();
        paint.setFakeBoldText(true);

        // 测试数据
        totalList.add(1);
        totalList.add(1);
        totalList.add(1);
        totalList.add(1);
        totalList.add(1);

        binding.listRecycler.setLayoutManager(new LinearLayoutManager(this));
        feedbackListAdapter = new FeedbackListAdapter(totalList);
        binding.listRecycler.setAdapter(feedbackListAdapter);
    }

    @Override
    protected void initListener() {
        binding.titleBar.leftImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Refresh starts paging over from the first page.
        binding.refresh.setOnRefreshListener(refreshLayout -> {
            currentPage = 1;
            getData();
        });

        binding.refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, with 5 rows held and totalAllNum at 10, load-more moves currentPage
                // from 1 to 2; at 10 rows it shows the no-more-data message instead.
                if (totalList.size() < totalAllNum) {
                    currentPage++;
                    getData();
                } else {
                    showMsg("没有更多数据了");
                    // Ends the load-more animation here because no request is made on this branch.
                    binding.refresh.finishLoadMore();
                }
            }
        });
    }

    private void getData() {

    }

    public static void jumpActivity(Activity activity) {
        Intent intent = new Intent(activity, FeedbackListActivity.class);
        activity.startActivity(intent);
    }
}
