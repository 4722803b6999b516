/*
 * Shows a full-screen, swipeable gallery of images given as a list of paths or URLs, opening at a
 * chosen index with an "n/total" counter. startPhotoPreviewActivity puts the list and the index
 * into the intent. initData reads them, builds one page view per image up front, hands that list
 * to MyPageAdapter and updates the counter on each page change. Tapping a photo closes the screen.
 */
package com.talsanix.safety.ui.function;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.talsanix.safety.R;
import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.databinding.ActivityPhotoPreviewBinding;
import com.talsanix.safety.widget.photoview.PhotoView;
import com.talsanix.safety.widget.photoview.PhotoViewAttacher;

import java.util.ArrayList;
import java.util.List;

public class PhotoPreviewActivity extends BaseActivity<ActivityPhotoPreviewBinding> {

    public static final String IMG_LIST = "image_list";
    public static final String CURRENT_POSITION = "current_position";

    private ArrayList<View> viewList;
    private int currentPosition;
    /**
     * Replaced by the intent's list in initData; both the counter and the page views come from it.
     */
    private List<String> imagesList=new ArrayList<>();

    @Override
    public void initView() {

    }

    /**
     * requestWindowFeature only takes effect before the content view is set; the fullscreen flag
     * hides the status bar.
     */
    @Override
    protected void initStatusBar() {
        //去掉Activity上面的标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //去掉Activity上面的状态栏
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Index of the page to open, 0 when the extra is absent.
        currentPosition = intent.getIntExtra(CURRENT_POSITION, 0);
        imagesList = getIntent().getStringArrayListExtra(IMG_LIST);

        // Every image gets its page view here, so all pages are inflated and start loading before
        // the pager shows any of them.
        for (int i = 0; i < imagesList.size(); i++) {
            initViews(imagesList.get(i));
        }
        // With an empty list viewList stays null, and the adapter's null check then gives a count
        // of 0.
        MyPageAdapter pageAdapter = new MyPageAdapter(viewList);
        binding.previewViewPager.setAdapter(pageAdapter);
        binding.previewViewPager.addOnPageChangeListener(pageChangeListener);
        binding.previewViewPager.setCurrentItem(currentPosition);

        // The counter is 1-based: opening index 2 of 5 images shows "3/5"; with an empty list it
        // shows "1/0".
        binding.photoPosition.setText((currentPosition + 1) + "/"+imagesList.size());

    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Kept in step so that currentPosition always names the visible page.
            currentPosition = position;
            // 更新页码
            binding.photoPosition.setText((position + 1) + "/"+imagesList.size());

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private void initViews(String path) {
        if (viewList == null)
            viewList = new ArrayList<>();

        // Inflated with no parent, so the XML gives it no layout params; match-parent params are
        // set on it below.
        View view = LayoutInflater.from(this).inflate(R.layout.photo_item, null);
        PhotoView photoView = (PhotoView) view.findViewById(R.id.photoview);
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.img_progress);

        // Glide loads the path into the PhotoView asynchronously, tied to this activity's
        // lifecycle.
        Glide.with(this).load(path).into(photoView);

        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Tapping the image closes the preview.
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                finish();
            }
        });

        viewList.add(view);
    }

    public static void startPhotoPreviewActivity(Context context, int position, List<String> list) {
        Intent intent = new Intent(context, PhotoPreviewActivity.class);
        intent.putExtra(CURRENT_POSITION, position);
        // The cast needs callers to pass an ArrayList; any other List type throws
        // ClassCastException.
        intent.putStringArrayListExtra(IMG_LIST, (ArrayList<String>) list);
        context.startActivity(intent);
    }

    /**
     * Serves the prebuilt views: instantiateItem reattaches the stored view for a position,
     * destroyItem detaches it, and the view itself is the page key, which is why isViewFromObject
     * compares by identity.
     */
    class MyPageAdapter extends PagerAdapter {

        private ArrayList<View> mList;

        public MyPageAdapter(ArrayList<View> list) {
            this.mList = list;
        }

        /**
         * Swaps the backing list; the pager sees the change only after notifyDataSetChanged.
         */
        public void setListViews(ArrayList<View> list) {
            mList = list;
        }

        @Override
        public int getCount() {
            return mList == null ? 0 : mList.size();
        }

        @Override
        public View instantiateItem(ViewGroup container, int position) {
            View child = mList.get(position);
            container.addView(child, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return child;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager drop and rebuild every page on notifyDataSetChanged.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}
