/*
 * An Android screen for picking people who are grouped under parent entries fetched from the
 * server, starting from a selection passed in through the intent. getEnterprise loads the groups
 * with selectType, deptId and postId, marks children whose id matches someone already in
 * personList, and shows them in a lettered list. The user toggles people from that list or from a
 * name search, and the chosen ones appear in a four-column grid that can be folded or expanded.
 * The right-hand button returns personList to the caller. dealIntent must run before initView,
 * because the adapters are built on personList, and initView must run before initListener, because
 * the listeners are attached to those adapters.
 */
package com.talsanix.safety.ui.mine.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rxjava.rxlife.RxLife;
import com.talsanix.safety.R;
import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.bean.BaseResponse;
import com.talsanix.safety.bean.EnterpriseBean;
import com.talsanix.safety.databinding.ActivityChoosePersonBinding;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.ui.mine.adapter.ChoosedPersonAdapter;
import com.talsanix.safety.ui.mine.adapter.EnterpriseAdapter;
import com.talsanix.safety.ui.mine.adapter.PersonSearchAdapter;
import com.talsanix.safety.utils.CommonUtil;
import com.talsanix.safety.widget.SideIndexBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChoosePersonActivity extends BaseActivity<ActivityChoosePersonBinding> {
    /**
     * Groups from the last successful load, refilled in place by getEnterprise and shown by
     * enterpriseAdapter.
     */
    private List<EnterpriseBean> totalList = new ArrayList<>();
    private EnterpriseAdapter enterpriseAdapter;
    private ChoosedPersonAdapter choosedPersonAdapter;
    private PersonSearchAdapter searchAdapter;
    /**
     * Children whose name matches the keyword. These are the same ChildrenBean objects held by the
     * groups, so a selected flag set through either list shows in both.
     */
    private List<EnterpriseBean.ChildrenBean> searchList = new ArrayList<>();
    private String selectType = "3";
    /**
     * The current selection, seeded from the intent and sent back on confirm. Entries taken from
     * the intent are not the server's objects, which is why removals below match by id.
     */
    private List<EnterpriseBean.ChildrenBean> personList;
    /**
     * Only btnExpand sets this to true; a toggle in the grouped list sets it back to false.
     */
    private boolean isExpand = false;  //是否展开
    /**
     * Kept in a field so the side index can scroll a group to the top.
     */
    private LinearLayoutManager mLayoutManager;   //定义一个布局管理器
    /**
     * Read from the intent and sent unchanged as request parameters; getStringExtra gives null
     * when an extra is absent.
     */
    private String deptId, postId;

    @Override
    public void dealIntent() {
        deptId = getIntent().getStringExtra("deptId");
        postId = getIntent().getStringExtra("postId");
        // Unchecked cast of the serialized extra; it is null when the caller passed no list.
        personList = (List<EnterpriseBean.ChildrenBean>) getIntent().getSerializableExtra("personList");
        // Swapping in a fresh list gives the later add, contains and size calls a list to work on.
        if(CommonUtil.isListEmpty(personList)){
            personList = new ArrayList<>();
        }
    }

    @Override
    public void initView(){
        binding.leftTextview.setVisibility(View.VISIBLE);
        binding.leftTextview.setTypeface(typeFace);  //设置字体
        binding.leftTextview.getPaint().setFakeBoldText(true); //设置加粗
        binding.sideBar.setOverlayTextView(binding.cpOverlay);
        mLayoutManager = new LinearLayoutManager(this);
        binding.listRecycler.setLayoutManager(mLayoutManager);
        enterpriseAdapter = new EnterpriseAdapter(totalList);
        binding.listRecycler.setAdapter(enterpriseAdapter);
        // Four columns per row, which is why more than four people is the point where the expand
        // button appears.
        binding.choosedPersonRv.setLayoutManager(new GridLayoutManager(this,4));
        choosedPersonAdapter = new ChoosedPersonAdapter(personList);
        binding.choosedPersonRv.setAdapter(choosedPersonAdapter);
        binding.searchRecycler.setLayoutManager(new LinearLayoutManager(this));
        searchAdapter = new PersonSearchAdapter(searchList);
        binding.searchRecycler.setAdapter(searchAdapter);
        // With a preselection, the chosen-people panel is shown at once. Above four entries, the
        // grid starts folded with the expand icon.
        if(!CommonUtil.isListEmpty(personList)){
            binding.selectedPersonLayout.setVisibility(View.VISIBLE);
            if(personList.size()>4){
                binding.btnExpand.setVisibility(View.VISIBLE);
                binding.btnExpand.setImageResource(R.mipmap.expand_icon);
                isExpand = false;
            }else{
                binding.btnExpand.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void initListener() {
        binding.leftImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without calling setResult, so the caller gets no person list back.
                finish();
            }
        });
        binding.rightImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Sent back under the same key it was read from, so the caller can pass it in
                // again next time.
                intent.putExtra("personList",(Serializable) personList);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
        // A letter scrolls to the first group whose getEnName equals it, ignoring case, and puts
        // that group at the top with zero offset. For groups named A, B and C, touching "b"
        // scrolls to position 1. If no group matches, the list stays where it is. "#" always goes
        // to the top.
        binding.sideBar.setOnIndexChangedListener(new SideIndexBar.OnIndexTouchedChangedListener() {
            @Override
            public void onIndexChanged(String index, int position) {
                if (TextUtils.isEmpty(index)) {
                    return;
                }
                if(!"#".equals(index)){
                    for(int i = 0; i < enterpriseAdapter.getData().size(); i++){
                        String firstLetter = enterpriseAdapter.getData().get(i).getEnName();
                        if(index.equalsIgnoreCase(firstLetter)){
                            mLayoutManager.scrollToPositionWithOffset(i,0);
                            return;
                        }
                    }
                }else{
                    mLayoutManager.scrollToPositionWithOffset(0,0);
                }
            }
        });
        enterpriseAdapter.setItemClickListener(new EnterpriseAdapter.ItemClickListener() {
            @Override
            public void itemClick(EnterpriseBean enterpriseBean, EnterpriseBean.ChildrenBean childrenBean) {
                // Deselecting removes every selection entry with this id, not just this object, so
                // a matching entry that came from the intent is dropped too.
                if(childrenBean.isSelected()){
                    childrenBean.setSelected(false);
                    if(!CommonUtil.isListEmpty(personList)){
                        // The loop runs backwards so removing an entry does not shift the next one
                        // past the index. It matches by id, so only entries for this same person
                        // are dropped.
                        for(int i = personList.size()-1; i >= 0; i--){
                            if(personList.get(i).getId().equals(childrenBean.getId())){
                                personList.remove(i);
                            }
                        }
                    }
                }else{
                    childrenBean.setSelected(true);
                    // contains relies on ChildrenBean's own equality, so it stops the same entry
                    // from being added twice but not a different object with the same id.
                    if(!personList.contains(childrenBean)){
                        personList.add(childrenBean);
                    }
                }
                enterpriseAdapter.notifyDataSetChanged();
                // Any toggle here resets the grid to folded, so the icon and isExpand are set
                // together before the adapter is told.
                if(personList.size()>4){
                    binding.btnExpand.setVisibility(View.VISIBLE);
                    binding.btnExpand.setImageResource(R.mipmap.expand_icon);
                    isExpand = false;
                }else{
                    binding.btnExpand.setVisibility(View.GONE);
                }
               // The fold state is pushed before the new data, so the refreshed grid uses it.
               choosedPersonAdapter.setExpand(isExpand);
                choosedPersonAdapter.setNewData(personList);
                // The panel is hidden again once the last person is deselected.
                if(personList.size()>0){
                    binding.selectedPersonLayout.setVisibility(View.VISIBLE);
                }else{
                    binding.selectedPersonLayout.setVisibility(View.GONE);
                }
            }
        });
        // Tapping a chosen person removes it from the grid's data. The matching child in the
        // grouped list is then found by id and unselected.
        choosedPersonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EnterpriseBean.ChildrenBean registerPerson = (EnterpriseBean.ChildrenBean)choosedPersonAdapter.getData().get(position);
                choosedPersonAdapter.getData().remove(registerPerson);
                choosedPersonAdapter.notifyDataSetChanged();
                // Fewer than five means everything fits in one grid row, so the expand button is
                // no longer needed.
                if(choosedPersonAdapter.getData().size()<5){
                    binding.btnExpand.setVisibility(View.GONE);
                }
                if(choosedPersonAdapter.getData().isEmpty()){
                    binding.selectedPersonLayout.setVisibility(View.GONE);
                }
                for(int i = 0; i < enterpriseAdapter.getData().size(); i++){
                    for(int j = 0; j < enterpriseAdapter.getData().get(i).getChildren().size(); j++){
                        EnterpriseBean.ChildrenBean user = enterpriseAdapter.getData().get(i).getChildren().get(j);
                        if(registerPerson.getId().equals(user.getId())){
                            user.setSelected(false);
                            enterpriseAdapter.notifyDataSetChanged();
                        }
                    }
                }
                // Search results share their objects with the groups, so they are refreshed to
                // show the cleared flag.
                searchAdapter.notifyDataSetChanged();
            }
        });
        // Works like the grouped-list toggle, except that it keeps the current fold state and only
        // sets the icon to match it.
        searchAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EnterpriseBean.ChildrenBean childrenBean = searchAdapter.getData().get(position);
                if(childrenBean.isSelected()){
                    childrenBean.setSelected(false);
                    if(!CommonUtil.isListEmpty(personList)){
                        for(int i = personList.size()-1; i >= 0; i--){
                            if(personList.get(i).getId().equals(childrenBean.getId())){
                                personList.remove(i);
                            }
                        }
                    }
                }else{
                    childrenBean.setSelected(true);
                    if(!personList.contains(childrenBean)){
                        personList.add(childrenBean);
                    }
                }
                // Both adapters are refreshed because the toggled object appears in each list.
                enterpriseAdapter.notifyDataSetChanged();
                searchAdapter.notifyDataSetChanged();
                if(personList.size()>4){
                    binding.btnExpand.setVisibility(View.VISIBLE);
                }else{
                    binding.btnExpand.setVisibility(View.GONE);
                }
                if(isExpand){
                    binding.btnExpand.setImageResource(R.mipmap.fold_icon);
                }else{
                    binding.btnExpand.setImageResource(R.mipmap.expand_icon);
                }
                choosedPersonAdapter.setNewData(personList);
                if(personList.size()>0){
                    binding.selectedPersonLayout.setVisibility(View.VISIBLE);
                }else{
                    binding.selectedPersonLayout.setVisibility(View.GONE);
                }
            }
        });
        // Filters live on each edit. A non-blank trimmed keyword rebuilds searchList from the
        // children of every group whose name contains it as a case-sensitive substring: "Li"
        // matches "Li Wei" but not "li na". A blank keyword restores the grouped list.
        binding.etKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString().trim();
                if(keyword.length()>0){
                    binding.clearText.setVisibility(View.VISIBLE);
                    // Cleared first so each edit starts from an empty result and earlier matches
                    // do not pile up.
                    searchList.clear();
                    if(!CommonUtil.isListEmpty(enterpriseAdapter.getData())){
                        for(int i = 0; i < enterpriseAdapter.getData().size(); i++){
                            EnterpriseBean enterpriseBean = enterpriseAdapter.getData().get(i);
                            for(int j = 0; j < enterpriseBean.getChildren().size(); j++){
                                EnterpriseBean.ChildrenBean childrenBean = enterpriseBean.getChildren().get(j);
                                if(childrenBean.getName().contains(keyword)){
                                    searchList.add(childrenBean);
                                }
                            }
                        }
                    }
                    searchAdapter.setNewData(searchList);
                    binding.searchResultLayout.setVisibility(View.VISIBLE);
                    // INVISIBLE rather than GONE keeps the grouped list's layout space while the
                    // results are shown on top.
                    binding.listRecycler.setVisibility(View.INVISIBLE);
                }else{
                    binding.searchResultLayout.setVisibility(View.GONE);
                    binding.listRecycler.setVisibility(View.VISIBLE);
                    binding.clearText.setVisibility(View.GONE);
                }

            }
        });
        // Runs the same filter on demand, and shows a prompt instead when the box is blank.
        binding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String keyword = binding.etKeyword.getText().toString().trim();
                if(TextUtils.isEmpty(keyword)){
                    showMsg("请输入要搜索的关键字");
                    return;
                }
                searchList.clear();
                if(!CommonUtil.isListEmpty(enterpriseAdapter.getData())){
                    for(int i = 0; i < enterpriseAdapter.getData().size(); i++){
                        EnterpriseBean enterpriseBean = enterpriseAdapter.getData().get(i);
                        for(int j = 0; j < enterpriseBean.getChildren().size(); j++){
                            EnterpriseBean.ChildrenBean childrenBean = enterpriseBean.getChildren().get(j);
                            if(childrenBean.getName().contains(keyword)){
                                searchList.add(childrenBean);
                            }
                        }
                    }
                }
                searchAdapter.setNewData(searchList);
                binding.searchResultLayout.setVisibility(View.VISIBLE);
                binding.listRecycler.setVisibility(View.INVISIBLE);
            }
        });
        binding.clearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText fires the watcher, whose empty branch also hides the results and the
                // clear button. The two lines below repeat the list switch directly.
                binding.etKeyword.setText("");
                binding.searchResultLayout.setVisibility(View.GONE);
                binding.listRecycler.setVisibility(View.VISIBLE);
            }
        });
        binding.btnExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips between folded and expanded. The icon shows the action the next tap will
                // take.
                if(isExpand){
                    binding.btnExpand.setImageResource(R.mipmap.expand_icon);
                    isExpand = false;
                    choosedPersonAdapter.setExpand(isExpand);
                }else{
                    binding.btnExpand.setImageResource(R.mipmap.fold_icon);
                    isExpand = true;
                    choosedPersonAdapter.setExpand(isExpand);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The only data load; the list stays empty until the request succeeds.
        getEnterprise();
    }

    /**
     * 获取公司列表
     */
    private void getEnterprise(){
        Map<String,String> params = new HashMap<>();
        params.put("selectType",selectType);
        params.put("deptId",deptId);
        params.put("postId",postId);
        // The request runs on an IO thread, and the result is handled on the main thread. RxLife
        // binds the subscription to this activity's lifecycle so it is disposed with it.
        HttpHelper.getApi().getEnterpriseApi(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<List<EnterpriseBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<EnterpriseBean>> baseResponse)throws Exception {
                        if (baseResponse.isSuccess()) {
                            // Cleared before refilling so a repeated load does not duplicate
                            // groups. It is also cleared when the server returns no data, which
                            // empties the list.
                            totalList.clear();
                            if(!CommonUtil.isListEmpty(baseResponse.getData())){
                                totalList.addAll(baseResponse.getData());
                                // Preselected people are matched to server children by id, because
                                // they are different objects. For example, an entry with id "7" in
                                // personList marks the server's child with id "7" as selected. The
                                // loop runs once for each combination of group, child and selected
                                // person.
                                if(!CommonUtil.isListEmpty(personList)){
                                    for(int i = 0; i < totalList.size(); i++){
                                        for(int j = 0; j < totalList.get(i).getChildren().size(); j++){
                                            for(int k = 0; k < personList.size(); k++){
                                                if(personList.get(k).getId().equals(totalList.get(i).getChildren().get(j).getId())){
                                                    totalList.get(i).getChildren().get(j).setSelected(true);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            // Called even when the data is empty, so the adapter always reflects
                            // totalList after a successful response.
                            enterpriseAdapter.setNewData(totalList);
                        } else {
                            // A not-logged-in response opens the login dialog, and the server's
                            // message is shown in every failure case.
                            if(baseResponse.noLogin()){
                                noLoginDialog.show();
                            }
                            showMsg(baseResponse.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Transport or parsing errors end here, and the user sees a generic
                        // network failure message.
                        throwable.printStackTrace();
                        showMsg("网络连接失败");
                    }
                });
    }

}
