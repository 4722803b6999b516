/*
 * Shows three `ExamItemFragment` tabs, titled from `mTitles`, in a `ViewPager` linked to a sliding
 * tab layout. The fragments are built once in `initView`, and the pager adapter serves them by
 * index. `initData` does nothing, so any data loading is left to the fragments.
 */
package com.talsanix.safety.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.databinding.ActivityExamRandomViewBinding;
import com.talsanix.safety.ui.mine.fragment.ExamItemFragment;

import java.util.ArrayList;
import java.util.List;

public class RandomExamViewActivity extends BaseActivity<ActivityExamRandomViewBinding> {

    /**
     * Filled in `initView` in the same order as `mTitles`; the adapter indexes both lists by the
     * same position.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private final String[] mTitles = {"进行中", "未开始", "已结束"};
    private MyPagerAdapter mAdapter;

    @Override
    protected void initData() {

    }

    @Override
    public void initView() {
        binding.leftTextview.setTypeface(typeFace);
        binding.leftTextview.getPaint().setFakeBoldText(true);
        for (String title : mTitles) {
            // Each fragment is created with its tab title, one per entry in `mTitles`.
            mFragments.add(ExamItemFragment.getInstance(title));
        }
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        binding.examVp.setAdapter(mAdapter);
        // With a limit equal to the page count (3), every tab stays alive while the user swipes.
        binding.examVp.setOffscreenPageLimit(mFragments.size());
        binding.slTabLayout.setViewPager(binding.examVp);
    }

    @Override
    protected void initListener() {
        binding.leftImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Count comes from `mFragments` and titles come from `mTitles`, so the two must stay the same
     * length and order.
     */
    private class MyPagerAdapter extends FragmentStatePagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    public static void jumpActivity(Context context) {
        context.startActivity(new Intent(context, RandomExamViewActivity.class));
    }
}
