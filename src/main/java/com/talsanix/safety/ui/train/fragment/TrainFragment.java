/*
 * Hosts four tabbed pages of trainings, one TrainItemFragment for each title in mTitles, built in
 * initData. It uses the child fragment manager because the pages live inside this fragment. Titles
 * and pages share indices, so the order of mTitles fixes both.
 */
package com.talsanix.safety.ui.train.fragment;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.talsanix.safety.base.BaseFragment;
import com.talsanix.safety.databinding.FragmentTrainBinding;
import com.talsanix.safety.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

public class TrainFragment extends BaseFragment<FragmentTrainBinding, MainActivity> {
    private MyPagerAdapter mAdapter;
    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * Tab titles: all, not started, in progress and ended.
     */
    private final String[] mTitles = {

            "全部", "未开始", "进行中", "已结束"
    };

    public static TrainFragment getInstance() {
        TrainFragment trainFragment = new TrainFragment();
        Bundle bundle = new Bundle();
        trainFragment.setArguments(bundle);
        return trainFragment;
    }

    @Override
    public void initView() {

    }

    @Override
    protected void initData() {
        getArguments();
        for (String title : mTitles) {
            // The title string itself is handed to each page.
            mFragments.add(TrainItemFragment.getInstance(title));
        }
        // The child manager ties the pages' lifecycle to this fragment instead of to the activity.
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        binding.trainVp.setAdapter(mAdapter);
        // With four pages, a limit of 3 keeps every page alive while the user moves between tabs.
        binding.trainVp.setOffscreenPageLimit(3);
        binding.slTabLayout.setViewPager(binding.trainVp);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Log.e("TAG", "TrainFragment>>>>>>>>>>>>>>>>>>>>onHiddenChanged :" + hidden);
    }


    /**
     * Serves pages and titles by position from mFragments and mTitles.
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
}
