/*
 * Shows one training on a two-page tabbed screen: an intro page built from the training's id and a
 * content page built from the whole training object. jumpActivity puts the training into the
 * intent under "train", and dealIntent reads it back into trainBean and trainId. initView then
 * builds both fragments from those fields, so dealIntent has to run before initView. The pager
 * takes its pages and tab titles from the same positions of mFragments and mTitles.
 */
package com.talsanix.safety.ui.train.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.google.gson.Gson;
import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.bean.TrainWrapBean;
import com.talsanix.safety.databinding.ActivityTrainIntroductionBinding;
import com.talsanix.safety.ui.train.fragment.TrainContentFragment;
import com.talsanix.safety.ui.train.fragment.TrainIntroFragment;

import java.util.ArrayList;
import java.util.List;

public class TrainIntroductionActivity extends BaseActivity<ActivityTrainIntroductionBinding> {
    private MyPagerAdapter mAdapter;
    private Gson mGson = new Gson();
    private TrainIntroFragment trainIntroFragment;
    private TrainContentFragment trainContentFragment;
    private List<Fragment> mFragments = new ArrayList<>();

    /**
     * Tab titles, matched by index to mFragments: the introduction first, the content second.
     */
    private final String[] mTitles = {

            "简介", "内容"
    };

    private String trainId;
    /**
     * Public so TrainContentFragment can read it through its host activity; null when the intent
     * has no "train" extra.
     */
    public TrainWrapBean.TrainBean trainBean;

    @Override
    public void dealIntent() {
        // The key "train" must match the one jumpActivity writes.
        TrainWrapBean.TrainBean trainBean = (TrainWrapBean.TrainBean) getIntent().getSerializableExtra("train");
        this.trainBean = trainBean;
        // With no extra, trainId stays null and the intro page is built with a null id.
        if (trainBean != null) {
            this.trainId = trainBean.getId();
        }
    }

    @Override
    public void initView() {
        binding.centerTextview.setText("培训");
        trainContentFragment =  TrainContentFragment.getInstance(trainBean);
        trainIntroFragment = TrainIntroFragment.getInstance(trainId);
        // The order of adding fixes the page order and must match mTitles: index 0 is the intro,
        // index 1 the content.
        mFragments.add(trainIntroFragment);
        mFragments.add(trainContentFragment);
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        binding.trainVp.setAdapter(mAdapter);
        // A limit of 2 keeps both pages alive while swiping, so neither is rebuilt.
        binding.trainVp.setOffscreenPageLimit(2);
        // Bound after the adapter is set, so the tab strip can read the page titles from it.
        binding.slTabLayout.setViewPager(binding.trainVp);
    }

    @Override
    protected void initData() {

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
     * The training must be serializable, because it travels as the "train" extra that dealIntent
     * reads.
     */
    public static void jumpActivity(Context from, TrainWrapBean.TrainBean channel) {
        Intent intent = new Intent(from, TrainIntroductionActivity.class);
        intent.putExtra("train", channel);
        from.startActivity(intent);
    }


    /**
     * Serves pages and titles by position from the activity's mFragments and mTitles.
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
