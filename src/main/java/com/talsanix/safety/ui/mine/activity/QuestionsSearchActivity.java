/*
 * Sets up a screen of three RecyclerViews: two horizontal rows built from the first-level and
 * second-level category lists, and a vertical list built from totalList, plus a back button that
 * finishes the activity. All three lists start empty, and initData adds nothing to them. Other
 * screens open it through jumpActivity.
 */
package com.talsanix.safety.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.bean.IndustryBean;
import com.talsanix.safety.bean.SpecialAnswer;
import com.talsanix.safety.databinding.ActivitySpecialExamBinding;
import com.talsanix.safety.ui.mine.adapter.ExamFirstLvAdapter;
import com.talsanix.safety.ui.mine.adapter.ExamListAdapter;
import com.talsanix.safety.ui.mine.adapter.ExamSecondLvAdapter;

import java.util.ArrayList;
import java.util.List;

public class QuestionsSearchActivity extends BaseActivity<ActivitySpecialExamBinding> {
    /**
     * Kept as a field, unlike the second-level and list managers, which are only local variables
     * in initView.
     */
    private LinearLayoutManager firstManager;
    /**
     * Each adapter below is built from the list object held in its matching field, so these fields
     * and the adapters refer to the same lists.
     */
    private List<IndustryBean> myChannelList = new ArrayList<>();//一级分类列表
    private List<IndustryBean.SubIndustryBean> secondLevelList = new ArrayList<>();//二级分类列表
    private List<SpecialAnswer> totalList = new ArrayList<>();//列表
    private ExamListAdapter listAdapter;//列表适配器

    @Override
    public void initView() {
        // Gives the title the typeface provided by BaseActivity and draws it fake-bold.
        binding.leftTextview.setTypeface(typeFace);
        binding.leftTextview.getPaint().setFakeBoldText(true);
        //一级分类适配器
        firstManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.titleFirstRv.setLayoutManager(firstManager);
        // First-level categories scroll horizontally in titleFirstRv.
        ExamFirstLvAdapter firstLvAdapter = new ExamFirstLvAdapter(myChannelList);
        binding.titleFirstRv.setAdapter(firstLvAdapter);
        //二级分类适配器
        LinearLayoutManager secondManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        binding.titleSecondRv.setLayoutManager(secondManager);
        // Second-level categories also scroll horizontally, in titleSecondRv.
        ExamSecondLvAdapter secondLvAdapter = new ExamSecondLvAdapter(secondLevelList);
        binding.titleSecondRv.setAdapter(secondLvAdapter);
        //列表
        binding.listRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The main list uses a default vertical LinearLayoutManager.
        listAdapter = new ExamListAdapter(totalList);
        binding.listRecycler.setAdapter(listAdapter);
    }

    @Override
    protected void initListener() {
        binding.leftImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow closes this screen and returns to the caller.
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    /**
     * 跳转当前的activity
     *
     * @param from 调用方上下文
     */
    public static void jumpActivity(Context from) {
        // Takes no extras; the screen needs nothing from its caller.
        Intent intent = new Intent(from, QuestionsSearchActivity.class);
        from.startActivity(intent);
    }
}
