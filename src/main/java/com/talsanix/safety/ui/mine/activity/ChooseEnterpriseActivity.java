/*
 * Shows a grouped list of enterprises (type 1) or positions (type 2) fetched from
 * getEnterpriseApi. The user can jump by letter with a side index bar or filter child entries by
 * keyword. The tapped child goes back to the caller as the "dataValue" extra with RESULT_OK.
 * getEnterprise reads selectType, which only initView sets, so initView must run before initData
 * triggers the fetch. totalList and searchList are the same list objects the two adapters hold,
 * and both are refilled in place. A previously chosen child passed in as "children" is marked
 * selected when the data arrives.
 */
package com.talsanix.safety.ui.mine.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rxjava.rxlife.RxLife;
import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.bean.BaseResponse;
import com.talsanix.safety.bean.EnterpriseBean;
import com.talsanix.safety.databinding.ActivityChooseEnterpriseBinding;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.ui.mine.adapter.EnterpriseAdapter;
import com.talsanix.safety.ui.mine.adapter.EnterprisesSearchAdapter;
import com.talsanix.safety.utils.CommonUtil;
import com.talsanix.safety.widget.SideIndexBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseEnterpriseActivity extends BaseActivity<ActivityChooseEnterpriseBinding> {
    /**
     * "1" or "2" is sent as the selectType request parameter; it stays null if type is neither.
     */
    private String selectType;
    private String deptId;
    private int type;//1-企业类型，2-岗位类型
    /**
     * The same instance is passed to EnterpriseAdapter in initView and refilled by getEnterprise.
     * searchList plays the same role for the search adapter.
     */
    private List<EnterpriseBean> totalList = new ArrayList<>();
    private List<EnterpriseBean.ChildrenBean> searchList = new ArrayList<>();
    private EnterpriseAdapter enterpriseAdapter;
    private LinearLayoutManager mLayoutManager;
    private EnterprisesSearchAdapter searchAdapter;
    /**
     * Starts as the child passed in as "children" (possibly null) and is used to mark the
     * selection after loading. A tap overwrites it, and it is then returned to the caller.
     */
    private EnterpriseBean.ChildrenBean currentChild;

    @Override
    public void dealIntent() {
        // A missing extra defaults to 1, the enterprise list.
        type = getIntent().getIntExtra("type", 1);
        deptId = getIntent().getStringExtra("deptId");
        currentChild = (EnterpriseBean.ChildrenBean) getIntent().getSerializableExtra("children");
    }

    @Override
    public void initView() {
        binding.titleBar.rightTextview.setVisibility(View.GONE);
        binding.titleBar.leftTextview.setVisibility(View.VISIBLE);
        binding.titleBar.leftTextview.setTypeface(typeFace);
        binding.titleBar.leftTextview.getPaint().setFakeBoldText(true);
        if (type == 1) {
            selectType = "1";
            binding.titleBar.leftTextview.setText("选择企业");
        } else if (type == 2) {
            selectType = "2";
            binding.titleBar.leftTextview.setText("选择岗位");
        }
        binding.sideBar.setOverlayTextView(binding.cpOverlay);
        mLayoutManager = new LinearLayoutManager(this);
        binding.listRecycler.setLayoutManager(mLayoutManager);
        enterpriseAdapter = new EnterpriseAdapter(totalList);
        binding.listRecycler.setAdapter(enterpriseAdapter);

        binding.searchRecycler.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new EnterprisesSearchAdapter(searchList);
        binding.searchRecycler.setAdapter(searchAdapter);
    }

    @Override
    protected void initListener() {
        binding.titleBar.leftImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.sideBar.setOnIndexChangedListener(new SideIndexBar.OnIndexTouchedChangedListener() {
            @Override
            public void onIndexChanged(String name, int position) {
                if (TextUtils.isEmpty(name)) {
                    return;
                }
                // "#" scrolls to the top. Otherwise the first group whose enName equals the
                // touched letter, ignoring case, is scrolled to the top: touching "b" finds a
                // group named "B". With no match nothing scrolls.
                if ("#".equals(name)) {
                    mLayoutManager.scrollToPositionWithOffset(0, 0);
                    return;
                }
                for (int i = 0; i < enterpriseAdapter.getData().size(); i++) {
                    EnterpriseBean enterpriseBean = enterpriseAdapter.getData().get(i);
                    if (name.equalsIgnoreCase(enterpriseBean.getEnName())) {
                        mLayoutManager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });
        enterpriseAdapter.setItemClickListener(new EnterpriseAdapter.ItemClickListener() {
            @Override
            public void itemClick(EnterpriseBean enterpriseBean, EnterpriseBean.ChildrenBean children) {
                currentChild = children;
                Intent intent = new Intent();
                intent.putExtra("dataValue", currentChild);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the search adapter's data, which is searchList after the
                // last setNewData.
                EnterpriseBean.ChildrenBean children = searchAdapter.getData().get(position);
                currentChild = children;
                Intent intent = new Intent();
                intent.putExtra("dataValue", currentChild);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        binding.etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The search runs on every edit. It matches children whose name contains the
                // trimmed keyword, case-sensitively: "Sun" matches "Sunrise" but not "sunrise".
                String keyword = s.toString().trim();
                if (keyword.length() > 0) {
                    binding.clearText.setVisibility(View.VISIBLE);
                    binding.searchResultLayout.setVisibility(View.VISIBLE);
                    // Cleared first so results from the previous keyword don't pile up; the same
                    // list object is then handed back to the adapter.
                    searchList.clear();
                    if (!CommonUtil.isListEmpty(enterpriseAdapter.getData())) {
                        for (int i = 0; i < enterpriseAdapter.getData().size(); i++) {
                            EnterpriseBean enterpriseBean = enterpriseAdapter.getData().get(i);
                            for (int j = 0; j < enterpriseBean.getChildren().size(); j++) {
                                EnterpriseBean.ChildrenBean children = enterpriseBean.getChildren().get(j);
                                if (children.getName().contains(keyword)) {
                                    searchList.add(children);
                                }
                            }
                        }
                    }
                    searchAdapter.setNewData(searchList);
                } else {
                    // An empty keyword only hides the results; searchList keeps its old entries
                    // until the next search.
                    binding.searchResultLayout.setVisibility(View.GONE);
                    binding.clearText.setVisibility(View.GONE);
                }
            }
        });
        // Runs the same filter as the text watcher, but an empty keyword shows a prompt instead of
        // hiding the results.
        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = binding.etKeyword.getText().toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    showMsg("请输入要搜索的关键字");
                    return;
                }
                searchList.clear();
                if (!CommonUtil.isListEmpty(enterpriseAdapter.getData())) {
                    for (int i = 0; i < enterpriseAdapter.getData().size(); i++) {
                        EnterpriseBean enterpriseBean = enterpriseAdapter.getData().get(i);
                        for (int j = 0; j < enterpriseBean.getChildren().size(); j++) {
                            EnterpriseBean.ChildrenBean children = enterpriseBean.getChildren().get(j);
                            if (children.getName().contains(keyword)) {
                                searchList.add(children);
                            }
                        }
                    }
                }
                searchAdapter.setNewData(searchList);
            }
        });
        binding.clearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged with an empty keyword, which hides the
                // result layout and this button.
                binding.etKeyword.setText("");
            }
        });
    }

    @Override
    protected void initData() {
        //获取企业数据
        getEnterprise();
    }

    private void getEnterprise() {
        Map<String, String> params = new HashMap<>();
        params.put("selectType", selectType);
        // deptId is sent only for the position list.
        if (type == 2) {
            params.put("deptId", deptId);
        }
        // The request runs on the io scheduler and delivers on the main thread. RxLife binds the
        // subscription to this activity's lifecycle.
        HttpHelper.getApi().getEnterpriseApi(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<List<EnterpriseBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<EnterpriseBean>> response) throws Exception {
                        if (response.isSuccess()) {
                            // Cleared before the emptiness check, so a successful response with no
                            // data empties the list.
                            totalList.clear();
                            if (!CommonUtil.isListEmpty(response.getData())) {
                                totalList.addAll(response.getData());

                                // Every child whose id equals the passed-in child's id is flagged,
                                // across all groups.
                                if (currentChild != null) {
                                    for (int i = 0; i < totalList.size(); i++) {
                                        for (int j = 0; j < totalList.get(i).getChildren().size(); j++) {
                                            if (currentChild.getId().equals(totalList.get(i).getChildren().get(j).getId())) {
                                                totalList.get(i).getChildren().get(j).setSelected(true);
                                            }
                                        }
                                    }
                                }
                            }
                            // Called even when the list is empty, so the adapter refreshes either
                            // way.
                            enterpriseAdapter.setNewData(totalList);
                        } else {
                            // An expired login shows the dialog, and the server message is shown
                            // as well.
                            if (response.noLogin()) {
                                //token失效
                                noLoginDialog.show();
                            }
                            showMsg(response.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the list keeps whatever it held before and only a message is
                        // shown.
                        throwable.printStackTrace();
                        showMsg("网络连接失败");
                    }
                });
    }
}
