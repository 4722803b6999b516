/*
 * Feeds a fixed list of ready-made views to a ViewPager. Each page is the view at its index: it is
 * added to the pager container when instantiated and removed when destroyed. The view itself also
 * serves as the page's key object.
 */
package com.talsanix.safety.ui.guide.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FlashAdapter extends PagerAdapter {
    private List<View> mViewList = new ArrayList<>();
    private Context context;
    /**
     * The passed list becomes the adapter's list in place of the empty default; pages follow its
     * order and size.
     */
    public FlashAdapter(Context context, List<View> mViewList) {
        this.mViewList = mViewList;
        this.context = context;
    }
    //返回数据的总个数
    @Override
    public int getCount() {
        return mViewList.size();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView(mViewList.get(position));
    }

    //实例化数据，将数据加载到Viewpager中
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        container.addView(mViewList.get(position));
        return mViewList.get(position);
    }

    //判断是否加载的是同一个数据
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough
        // to match a page to its key.
        return view == o;
    }
}
