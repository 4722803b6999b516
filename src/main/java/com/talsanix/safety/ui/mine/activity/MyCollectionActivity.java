/*
 * Lists the user's favourited training courses and lets them be removed in bulk. getCollectCourse
 * loads the whole list into totalList, which backs MyCollectionAdapter, and pull-to-refresh
 * reloads it. A manage button toggles isEdit, which decides whether tapping a row opens the course
 * page or toggles its check mark. It also shows or hides the bottom bar with a select-all box and
 * a delete button. delCollection sends the checked course ids as a JSON array and, on success,
 * removes the checked rows locally without refetching.
 */
package com.talsanix.safety.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.talsanix.safety.R;
import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.bean.BaseResponse;
import com.talsanix.safety.bean.TrainCourseBean;
import com.talsanix.safety.databinding.ActivityMyCollectionListBinding;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.ui.exam.activity.HtmlActivity;
import com.talsanix.safety.ui.mine.adapter.MyCollectionAdapter;
import com.talsanix.safety.utils.CommonUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MyCollectionActivity extends BaseActivity<ActivityMyCollectionListBinding> {

  /**
   * Serializes the selected course ids into the delete request body.
   */
  private Gson mGson = new Gson();
  private MyCollectionAdapter myCollectionAdapter;
  /**
   * No-more-data footer, inflated once and added or removed depending on whether the loaded list
   * is empty.
   */
  private View footerView;


  private List<TrainCourseBean> totalList = new ArrayList<>();
  /**
   * Scratch list of course ids, rebuilt from the checked rows on every delete attempt.
   */
  private List<String> delList = new ArrayList<>();

  private int currentPage = 1;

  private int pageSize    = 10;

  private int totalAllNum = 10;

  /**
   * Edit mode flag, read by both item callbacks to choose between checking a row and opening its
   * course.
   */
  private boolean isEdit = false;

  @Override
  public void initView() {
    binding.leftTextview.setVisibility(View.VISIBLE);
    binding.leftTextview.setTypeface(typeFace);
    binding.leftTextview.getPaint().setFakeBoldText(true);
    binding.listRecycler.setLayoutManager(new LinearLayoutManager(this));
    myCollectionAdapter = new MyCollectionAdapter(totalList);
    binding.listRecycler.setAdapter(myCollectionAdapter);
    footerView = View.inflate(this, R.layout.no_more_data_layout, null);
  }

  @Override
  protected void initListener() {
    binding.leftImageview.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    binding.btnComplete.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Leaving edit mode restores the 管理 label and hides the delete bar; entering it shows 完成
        // and the bar. The adapter gets the new flag in both cases.
        if (isEdit) {
          binding.btnComplete.setText("管理");
          binding.btnComplete.setSelected(false);
          isEdit = false;
          myCollectionAdapter.setEdit(isEdit);
          binding.bottomDelLayout.setVisibility(View.GONE);
        } else {
          binding.btnComplete.setText("完成");
          binding.btnComplete.setSelected(true);
          isEdit = true;
          myCollectionAdapter.setEdit(isEdit);
          binding.bottomDelLayout.setVisibility(View.VISIBLE);
        }
      }
    });
    // Applies the box's state to every loaded row and redraws; with an empty list it does nothing.
    binding.allCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (!CommonUtil.isListEmpty(myCollectionAdapter.getData())) {
          if (isChecked) {
            for (int i = 0; i < myCollectionAdapter.getData().size(); i++) {
              myCollectionAdapter.getData().get(i).setChecked(true);
            }
          } else {
            for (int i = 0; i < myCollectionAdapter.getData().size(); i++) {
              myCollectionAdapter.getData().get(i).setChecked(false);
            }
          }
          myCollectionAdapter.notifyDataSetChanged();
        }
      }
    });
    myCollectionAdapter.setItemClickListener(new MyCollectionAdapter.ItemClickListener() {
      @Override
      public void onItemChecked(TrainCourseBean itemModel) {
        // Outside edit mode, row checks are ignored. Inside it, the row flips and the checked rows
        // are counted so the select-all box matches. For example, 3 of 3 checked ticks it, while 2
        // of 3 clears it.
        if (isEdit) {
          itemModel.setChecked(!itemModel.isChecked());
          myCollectionAdapter.notifyDataSetChanged();
          int checkedNum = 0;
          for (int i = 0; i < myCollectionAdapter.getData().size(); i++) {
            if (myCollectionAdapter.getData().get(i).isChecked()) {
              checkedNum++;
            }
          }
          if (checkedNum == myCollectionAdapter.getData().size()) {
            binding.allCheck.setChecked(true);
          } else {
            binding.allCheck.setChecked(false);
          }
        }
      }

      @Override
      public void onItemClick(TrainCourseBean trainCourseBean) {
        if (!isEdit) {
          // An isUp of "0" only shows a taken-down message. Any other value, null included, opens
          // the course detail web page with the course id appended, in HtmlActivity.
          if ("0".equals(trainCourseBean.getIsUp())) {
            showMsg("该课程已下架");
          } else {

            String url = "https://app.example/examAPP/#/pages/training-detail/training-detail?id=" + trainCourseBean.getCourseId();
            HtmlActivity.jumpActivity(MyCollectionActivity.this, url);
          }
        }
      }


    });
    // A refresh reloads the full list and replaces it rather than appending a page.
    binding.refresh.setOnRefreshListener(refreshLayout -> getCollectCourse());
    binding.btnDelete.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        delCollection();
      }
    });
  }

  @Override
  protected void initData() {
    getCollectCourse();
  }

  private void getCollectCourse() {
    HttpHelper.getApi()
              .getCollectCourseApi()
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .as(RxLife.as(this))
              .subscribe(new Consumer<BaseResponse<List<TrainCourseBean>>>() {
                @Override
                public void accept(BaseResponse<List<TrainCourseBean>> baseResponse) throws Exception {
                  // Ends the refresh animation as soon as a response arrives, whether it succeeded
                  // or not.
                  binding.refresh.finishRefresh();
                  if (baseResponse.isSuccess()) {
                    totalAllNum = baseResponse.getData().size();
                    totalList.clear();
                    totalList.addAll(baseResponse.getData());
                    // An empty result shows the empty view and drops the footer. Otherwise the
                    // footer is added only if missing, so repeated refreshes keep exactly one.
                    if (CommonUtil.isListEmpty(totalList)) {
                      myCollectionAdapter.setEmptyView(R.layout.empty_layout, binding.refresh);
                      if (myCollectionAdapter.getFooterLayoutCount() > 0) {
                        myCollectionAdapter.removeAllFooterView();
                      }
                    } else {
                      if (myCollectionAdapter.getFooterLayoutCount() == 0) {
                        myCollectionAdapter.addFooterView(footerView);
                      }
                    }
                    myCollectionAdapter.setNewData(totalList);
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
   * Collects the ids of checked rows; if none are checked, it shows a prompt and sends no request.
   */
  private void delCollection() {
    delList.clear();
    for (int i = 0; i < myCollectionAdapter.getData().size(); i++) {
      if (myCollectionAdapter.getData().get(i).isChecked()) {
        delList.add(myCollectionAdapter.getData().get(i).getCourseId());
      }
    }
    if (CommonUtil.isListEmpty(delList)) {
      showMsg("请选择要移除的课程");
      return;
    }

    String jsonStr = mGson.toJson(delList);
    // The body is a JSON array of id strings, for example ["12","15"] when two courses are
    // checked.
    final RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonStr);
    HttpHelper.getApi()
              .delCollectionApi(body)
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .as(RxLife.as(this))
              .subscribe(new Consumer<BaseResponse<Object>>() {
                @Override
                public void accept(BaseResponse<Object> objectBaseResponse) throws Exception {
                  if (objectBaseResponse.isSuccess()) {
                    // Walks backwards so removing index i never shifts a row that is still
                    // unvisited. Going forward with rows 1 and 2 checked, removing 1 would move
                    // the old row 2 into index 1, which would then be skipped.
                    for (int i = myCollectionAdapter.getData().size() - 1; i >= 0; i--) {
                      if (myCollectionAdapter.getData().get(i).isChecked()) {
                        myCollectionAdapter.getData().remove(i);
                      }
                    }
                    // Redraws from the pruned data; the server is not asked for the list again.
                    myCollectionAdapter.notifyDataSetChanged();
                    showMsg("课程移除成功");
                  } else {
                    if (objectBaseResponse.noLogin()) {
                      noLoginDialog.show();
                    }
                    showMsg(objectBaseResponse.getMsg());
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
   * Launches this screen from any context; it takes no extras.
   */
  public static void jumpActivity(Context context) {
    Intent intent = new Intent(context, MyCollectionActivity.class);
    context.startActivity(intent);
  }
}
