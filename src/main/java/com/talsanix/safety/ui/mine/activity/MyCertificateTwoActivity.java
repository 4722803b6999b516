/*
 * Shows the user's certificates as swipeable cards in a ViewPager with a page indicator. initData
 * wires the pager and indicator to MyPagerAdapter, then requests the certificates. On success,
 * certificateList is refilled, setItemView inflates one card per certificate into pageList, and
 * the adapter is notified. The activity and the adapter share the same pageList object, so views
 * appended here become pages without passing a new list. A response that reports no login opens
 * the base class's login dialog, and every failed response or network error shows a message.
 */
package com.talsanix.safety.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rxjava.rxlife.RxLife;
import com.talsanix.safety.R;
import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.bean.BaseResponse;
import com.talsanix.safety.bean.CertificateBean;
import com.talsanix.safety.databinding.ActivityMyCertificateTwoBinding;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.ui.function.ShowImageActivity;
import com.talsanix.safety.utils.CommonUtil;
import com.talsanix.safety.utils.FileUtil;
import com.talsanix.safety.utils.SystemUtil;
import com.talsanix.safety.utils.TimeUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MyCertificateTwoActivity extends BaseActivity<ActivityMyCertificateTwoBinding> {


  /**
   * Created in initData before the request goes out, because the success callback calls
   * notifyDataSetChanged on it.
   */
  private MyPagerAdapter pagereAdapter;
  /**
   * Certificates from the latest successful response; cleared before each refill.
   */
  private List<CertificateBean> certificateList = new ArrayList<>();
  /**
   * Inflated card views in the same order as certificateList; this same list object is the
   * adapter's data, so views added here change getCount.
   */
  private List<View> pageList = new ArrayList<>();

  @Override
  public void initView() {
    binding.leftTextview.setTypeface(typeFace);
    binding.leftTextview.getPaint().setFakeBoldText(true);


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

  @Override
  protected void initData() {
    // Must exist before getUserCertificate runs below, since the response handler refreshes this
    // adapter.
    pagereAdapter = new MyPagerAdapter(pageList);
    binding.viewpage.setAdapter(pagereAdapter);
    //设置ViewPage间距
    binding.viewpage.setPageMargin(SystemUtil.dp2px(20));
    //设置预加载
    binding.viewpage.setOffscreenPageLimit(3);
    binding.viewpage.setCurrentItem(0);

    //设置Viewpage的滑动监听器
    binding.viewpage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrollStateChanged(int state) {}

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

      @Override
      public void onPageSelected(int position) {
        LinearLayout.LayoutParams pageParams = ((LinearLayout.LayoutParams) binding.viewpage.getLayoutParams());
      }
    });

    // Binds the indicator to the pager so it follows swipes, using the two given slider colours;
    // mode and style are the library's own settings.
    binding.indicatorView.setSliderColor(Color.parseColor("#F3F4F8"), Color.parseColor("#FFC407"))
                         .setSlideMode(2)
                         .setIndicatorStyle(0)
                         .setupWithViewPager(binding.viewpage);

    // Called last so the adapter and indicator are already in place when the response arrives.
    getUserCertificate();

  }

  /**
   * Builds one card per certificate and appends it to pageList, returning at once when isListEmpty
   * reports no certificates. It does not notify the adapter, so the caller must call
   * notifyDataSetChanged afterwards for the pager to show the new pages.
   */
  public void setItemView() {
    if (CommonUtil.isListEmpty(certificateList)) {
      return;
    }
    for (int i = 0; i < certificateList.size(); i++) {
      // Final so the attachment click listener below captures this iteration's certificate, not a
      // later one.
      final CertificateBean certificateItem = certificateList.get(i);
      // Inflated without a parent because the adapter adds it to the pager container in
      // instantiateItem.
      final View view = LayoutInflater.from(this).inflate(R.layout.layout_certificate_two_item, null);
      final TextView certificate_name = view.findViewById(R.id.certificate_name);
      final TextView major_name = view.findViewById(R.id.major_name);
      final TextView certificate_level = view.findViewById(R.id.certificate_level);
      final TextView issuing_authority = view.findViewById(R.id.issuing_authority);
      final TextView publish_time = view.findViewById(R.id.publish_time);
      final TextView due_date = view.findViewById(R.id.due_date);
      final TextView check_time = view.findViewById(R.id.check_time);
      final LinearLayout annex_title_layout = view.findViewById(R.id.annex_title_layout);
      final LinearLayout annex_layout = view.findViewById(R.id.annex_layout);
      final TextView annex_name = view.findViewById(R.id.annex_name);
      final TextView view_annex = view.findViewById(R.id.view_annex);
      certificate_name.setText(certificateItem.getCertificateName());
      major_name.setText(certificateItem.getMajor());
      certificate_level.setText(certificateItem.getLevel());
      issuing_authority.setText(certificateItem.getCertifyingAuthority());
      // Each date is formatted as yyyy-MM-dd only when present; an empty or null time leaves that
      // field with the layout's default text.
      if (!TextUtils.isEmpty(certificateItem.getIssueTime())) {
        publish_time.setText(TimeUtil.getSpecifiedTime2(certificateItem.getIssueTime(), "yyyy-MM-dd"));
      }
      if (!TextUtils.isEmpty(certificateItem.getExpirationTime())) {
        due_date.setText(TimeUtil.getSpecifiedTime2(certificateItem.getExpirationTime(), "yyyy-MM-dd"));
      }
      if (!TextUtils.isEmpty(certificateItem.getReviewTime())) {
        check_time.setText(TimeUtil.getSpecifiedTime2(certificateItem.getReviewTime(), "yyyy-MM-dd"));
      }
      // With no attachment URL, both annex rows are hidden. Otherwise, the file name taken from
      // the URL is shown, and tapping the view link opens the URL in ShowImageActivity.
      if (TextUtils.isEmpty(certificateItem.getCertificateUrl())) {
        annex_title_layout.setVisibility(View.GONE);
        annex_layout.setVisibility(View.GONE);
      } else {
        annex_title_layout.setVisibility(View.VISIBLE);
        annex_layout.setVisibility(View.VISIBLE);
        annex_name.setText(FileUtil.getNameFromUrl(certificateItem.getCertificateUrl()));
        view_annex.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            ShowImageActivity.jumpAct(MyCertificateTwoActivity.this, certificateItem.getCertificateUrl());
          }
        });
      }
      pageList.add(view);
    }
  }

  //获取证书
  private void getUserCertificate() {
    // Runs the request on the io scheduler, delivers results on the main thread, and ties the
    // subscription to this activity's lifecycle through RxLife.
    HttpHelper.getApi()
              .getUserCertificateApi()
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .as(RxLife.as(this))
              .subscribe(new Consumer<BaseResponse<List<CertificateBean>>>() {
                @Override
                public void accept(BaseResponse<List<CertificateBean>> baseResponse) throws Exception {
                  if (baseResponse.isSuccess()) {
                    certificateList.clear();
                    // Null data counts as zero certificates, so the count then reads 0.
                    if (baseResponse.getData() != null) {
                      certificateList.addAll(baseResponse.getData());
                    }
                    // For example, three certificates give the text 共3个证书.
                    binding.listCount.setText("共" + certificateList.size() + "个证书");
                    setItemView();
                    // Comes after setItemView so that getCount already sees the new pages when the
                    // pager refreshes.
                    pagereAdapter.notifyDataSetChanged();
                  } else {
                    if (baseResponse.noLogin()) {
                      noLoginDialog.show();
                    }
                    showMsg(baseResponse.getMsg());
                  }
                }
              }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                  throwable.printStackTrace();
                  showMsg("网络连接失败");
                }
              });
  }


  /**
   * Serves prebuilt views from the shared list rather than inflating pages itself.
   */
  public class MyPagerAdapter extends PagerAdapter {

    private List<View> pageList;

    public MyPagerAdapter(List<View> pageList) {
      this.pageList = pageList;
    }

    @Override
    public int getCount() {
      return pageList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
      // The key object for each page is the view itself, matching what instantiateItem returns.
      return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
      container.addView(pageList.get(position));
      return pageList.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
      container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
      // Reports every existing page as gone on each notifyDataSetChanged, so the pager rebuilds
      // all pages from the current list.
      return POSITION_NONE;
    }
  }

  /**
   * Launches this screen from any context; it takes no extras.
   */
  public static void jumpActivity(Context context) {
    Intent intent = new Intent(context, MyCertificateTwoActivity.class);
    context.startActivity(intent);
  }
}
