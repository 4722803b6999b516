/*
 * Displays the signed-in user's personal archive records in a pull-to-refresh list, with a
 * drop-down menu that filters the records by education category. initView builds the adapter over
 * totalList. initListener then wires the back button, the filter label, the refresh gesture and
 * item taps. initData triggers the first fetch. getPersonalProfile is the single loading path: it
 * queries the API with the current archivalCategory and replaces totalList's contents on success.
 * Choosing a category in the popup stores the new value in archivalCategory, updates the header
 * label and calls getPersonalProfile again.
 */
package com.talsanix.safety.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.rxjava.rxlife.RxLife;
import com.talsanix.safety.R;
import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.bean.BaseResponse;
import com.talsanix.safety.bean.PersonalProfileBean;
import com.talsanix.safety.databinding.ActivityMyPersonalProfileBinding;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.ui.function.ShowImageActivity;
import com.talsanix.safety.ui.mine.adapter.PersonalProfileAdapter;
import com.talsanix.safety.utils.CommonUtil;
import com.talsanix.safety.utils.SystemUtil;
import com.talsanix.safety.widget.BackgroundDarkPopupWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人档案
 */
public class MyPersonalProfileActivity extends BaseActivity<ActivityMyPersonalProfileBinding> {

    /**
     * Created in initView; initListener registers a click listener on it, so initView must run
     * before initListener.
     */
    private PersonalProfileAdapter profileAdapter;
    /**
     * The same list instance is handed to the adapter and later passed to setNewData, so clearing
     * and refilling it changes what the adapter shows.
     */
    private List<PersonalProfileBean> totalList = new ArrayList<>();
    private int currentPage = 1;
    private int pageSize = 10;
    /**
     * Rebuilt on every showSortDialog call; the row click handlers dismiss whichever instance was
     * created most recently.
     */
    private BackgroundDarkPopupWindow sortDialog;
    //档案类型：1-公司教育；2-车间教育；3-班组教育；如果为null则查询出所有档案
    private Integer archivalCategory = null;


    @Override
    public void initView() {
        binding.leftTextview.setTypeface(typeFace);
        binding.leftTextview.getPaint().setFakeBoldText(true);

        // The adapter wraps totalList while it is still empty; rows appear only after the first
        // successful fetch.
        binding.listRecycler.setLayoutManager(new LinearLayoutManager(this));
        profileAdapter = new PersonalProfileAdapter(totalList);
        binding.listRecycler.setAdapter(profileAdapter);
    }

    @Override
    protected void initListener() {
        // The back arrow closes the screen without other cleanup.
        binding.leftImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The filter popup is anchored to this label, so it opens just below it.
        binding.rightTextview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSortDialog(binding.rightTextview);
            }
        });

        // A pull refresh resets currentPage and reloads all records matching the current
        // archivalCategory filter.
        binding.refresh.setOnRefreshListener(refreshLayout -> {
            currentPage = 1;
            getPersonalProfile();
        });

        //档案点击
        profileAdapter.setItemClickListener(new PersonalProfileAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PersonalProfileBean profileBean) {
                // Tapping a record opens its archive image from the record's archivalUrl.
                ShowImageActivity.jumpAct(MyPersonalProfileActivity.this, profileBean.getArchivalUrl());
            }
        });


    }


    @Override
    protected void initData() {
        // On first load archivalCategory is still null, so the request asks for records of every
        // category.
        getPersonalProfile();
    }


    /**
     * 获取用户档案信息
     */
    private void getPersonalProfile() {
        // The request runs on the IO scheduler, and results come back on the main thread so views
        // can be touched. RxLife ties the subscription to this activity's lifecycle.
        HttpHelper.getApi().getPersonalProfileApi(archivalCategory)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<List<PersonalProfileBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<PersonalProfileBean>> listBaseResponse) throws Exception {
                        // The refresh indicator is stopped at the top of both callbacks, so it
                        // stops whether the call succeeds, fails at the API level or throws.
                        binding.refresh.finishRefresh();

                        if (listBaseResponse.isSuccess()) {
                            // The list is cleared before refilling, so results never pile up
                            // across filters. A null data field leaves the list empty rather than
                            // failing.
                            totalList.clear();
                            if (listBaseResponse.getData() != null) {
                                totalList.addAll(listBaseResponse.getData());
                            }
                            // 判断数据是否为空，设置空布局
                            if (CommonUtil.isListEmpty(totalList)) {
                                // The empty placeholder is attached only when the result is empty.
                                profileAdapter.setEmptyView(R.layout.empty_layout, binding.refresh);
                            }
                            profileAdapter.setNewData(totalList);
                        } else {
                            // For a not-logged-in response the login dialog is shown, and the
                            // server message is still displayed after it.
                            if (listBaseResponse.noLogin()) {
                                noLoginDialog.show();
                            }
                            showMsg(listBaseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // For transport errors the stack trace is logged, and the user sees a
                        // fixed network-failure message.
                        binding.refresh.finishRefresh();
                        throwable.printStackTrace();
                        showMsg("网络连接失败");
                    }
                });
    }

    /**
     * Builds a fresh popup each time it is called, so the highlighted row always reflects the
     * current archivalCategory.
     */
    public void showSortDialog(View view) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_education_sort, null);

        LinearLayout daily_sort_layout = contentView.findViewById(R.id.daily_sort_layout);
        LinearLayout company_sort_layout = contentView.findViewById(R.id.company_sort_layout);
        LinearLayout workshop_sort_layout = contentView.findViewById(R.id.workshop_sort_layout);
        LinearLayout class_sort_layout = contentView.findViewById(R.id.class_sort_layout);

        // This pre-selects the row matching the current filter: null selects the all-types row,
        // and 1, 2 and 3 select the company, workshop and class rows. Any other value makes no
        // setSelected calls.
        if(archivalCategory==null){
            daily_sort_layout.setSelected(true);
            company_sort_layout.setSelected(false);
            workshop_sort_layout.setSelected(false);
            class_sort_layout.setSelected(false);
        }else if(archivalCategory==1){
            daily_sort_layout.setSelected(false);
            company_sort_layout.setSelected(true);
            workshop_sort_layout.setSelected(false);
            class_sort_layout.setSelected(false);
        }else if(archivalCategory==2){
            daily_sort_layout.setSelected(false);
            company_sort_layout.setSelected(false);
            workshop_sort_layout.setSelected(true);
            class_sort_layout.setSelected(false);
        }else if(archivalCategory==3){
            daily_sort_layout.setSelected(false);
            company_sort_layout.setSelected(false);
            workshop_sort_layout.setSelected(false);
            class_sort_layout.setSelected(true);
        }

        // Every row handler follows the same steps: store the category, move the highlight,
        // relabel the header, refetch, then dismiss. For example, the workshop row sets the
        // category to 2 and the label to 车间教育 before reloading.
        daily_sort_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                archivalCategory = null;
                daily_sort_layout.setSelected(true);
                company_sort_layout.setSelected(false);
                workshop_sort_layout.setSelected(false);
                class_sort_layout.setSelected(false);

                binding.rightTextview.setText("全部教育类型");
                getPersonalProfile();
                sortDialog.dismiss();
            }
        });
        company_sort_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                archivalCategory = 1;
                daily_sort_layout.setSelected(false);
                company_sort_layout.setSelected(true);
                workshop_sort_layout.setSelected(false);
                class_sort_layout.setSelected(false);

                binding.rightTextview.setText("公司教育");
                getPersonalProfile();
                sortDialog.dismiss();
            }
        });
        workshop_sort_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                archivalCategory = 2;
                daily_sort_layout.setSelected(false);
                company_sort_layout.setSelected(false);
                workshop_sort_layout.setSelected(true);
                class_sort_layout.setSelected(false);

                binding.rightTextview.setText("车间教育");
                getPersonalProfile();
                sortDialog.dismiss();
            }
        });
        class_sort_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                archivalCategory = 3;
                daily_sort_layout.setSelected(false);
                company_sort_layout.setSelected(false);
                workshop_sort_layout.setSelected(false);
                class_sort_layout.setSelected(true);

                binding.rightTextview.setText("班组教育");
                getPersonalProfile();
                sortDialog.dismiss();
            }
        });

        // The popup is 120dp wide, and its height wraps the four rows.
        sortDialog = new BackgroundDarkPopupWindow(contentView, SystemUtil.dp2px(120), ViewGroup.LayoutParams.WRAP_CONTENT);
        sortDialog.setTouchable(true);
        sortDialog.setOutsideTouchable(true);
        sortDialog.setFocusable(true);
        // A non-null background drawable is set because PopupWindow needs one on older Android
        // versions for outside-touch dismissal to work.
        sortDialog.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));
        // The colour has zero alpha, so it is fully transparent.
        sortDialog.setDarkColor(Color.parseColor("#00000000"));
        sortDialog.resetDarkPosition();
        // The popup opens under the anchor view, with a 10dp gap.
        sortDialog.showAsDropDown(view, 0, SystemUtil.dp2px(10));
    }


    /**
     * This is a static launcher; the target screen takes no intent extras.
     */
    public static void jumpActivity(Context context) {
        Intent intent = new Intent(context, MyPersonalProfileActivity.class);
        context.startActivity(intent);
    }
}
