/*
 * Shows one row per message category, each carrying that category's latest message, and opens that
 * category's message list when a row is tapped. getMessageType fetches the latest messages on
 * every resume and on pull-to-refresh. It turns each message into a MessageTypeBean in totalList,
 * which the adapter holds by reference, and then notifies the adapter. The clear action calls
 * getCleanMessage, which on success runs getMessageType again so the rows show the emptied state.
 * Both requests run on the io scheduler, deliver on the main thread and are bound to this
 * activity's lifecycle through RxLife.
 */
package com.talsanix.safety.ui.mine.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rxjava.rxlife.RxLife;
import com.talsanix.safety.R;
import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.bean.BaseResponse;
import com.talsanix.safety.bean.MessageBean;
import com.talsanix.safety.bean.MessageTypeBean;
import com.talsanix.safety.databinding.ActivityMessageManageBinding;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.ui.MainActivity;
import com.talsanix.safety.ui.setting.adapter.MessageManageAdapter;
import com.talsanix.safety.utils.CommonUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息管理列表
 */

public class MessageManageActivity extends BaseActivity<ActivityMessageManageBinding> {

    /**
     * Launch mode read from the "type" extra. It is 0 when the extra is absent, as with
     * jumpActivity, and 1 makes the back icon open MainActivity instead of finishing.
     */
    private int type;

    private MessageManageAdapter manageAdapter;
    /**
     * Rows shown by manageAdapter. The adapter was given this same list, so it is cleared and
     * refilled in place and then followed by notifyDataSetChanged rather than being replaced.
     */
    private List<MessageTypeBean> totalList = new ArrayList<>();
    //消息信息
    private List<MessageBean> messageList = new ArrayList<>();

    @Override
    public void dealIntent() {
        // The default of 0 gives any caller that does not set the extra the plain finish-on-back
        // behaviour.
        type = getIntent().getIntExtra("type",0);
    }

    @Override
    public void initView() {
        binding.leftTextview.setTypeface(typeFace);
        binding.leftTextview.getPaint().setFakeBoldText(true);
        binding.listRecycler.setLayoutManager(new LinearLayoutManager(this));
        manageAdapter = new MessageManageAdapter( totalList);
        binding.listRecycler.setAdapter(manageAdapter);
    }

    @Override
    protected void initListener() {
        binding.leftImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only type 1 starts MainActivity; this activity is not finished in that branch,
                // while every other value calls finish.
                if (type == 1){
                    startActivity(new Intent(MessageManageActivity.this, MainActivity.class));
                }else {
                    finish();
                }
            }
        });
        // Pull-to-refresh just reruns the category fetch, and that fetch ends the refresh
        // animation on both success and error.
        binding.refresh.setOnRefreshListener(refreshLayout -> {
            getMessageType();
        });
        manageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the row from the adapter's current data, so the type code and label passed
                // on match the tapped category after any reload.
                MessageListActivity.jumpActivity(MessageManageActivity.this,manageAdapter.getData().get(position).getType(),
                        manageAdapter.getData().get(position).getTypeName());
            }
        });

        binding.rightImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clear request takes no arguments, and the rows change only after the server
                // reports success.
                getCleanMessage();
            }
        });
    }

    /**
     * Left empty because loading happens in onResume, which also covers coming back from
     * MessageListActivity.
     */
    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume keeps the latest-message rows current after the user has read
        // messages in a category screen.
        getMessageType();
    }

    private void getMessageType(){
        HttpHelper.getApi().getMessageTypeApi()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this ))
                .subscribe(new Consumer<BaseResponse<List<MessageBean>>>() {
                    @Override
                    public void accept(BaseResponse<List<MessageBean>> messageBeans) throws Exception {
                        // Stopped before the result is checked so the refresh spinner ends even
                        // when the response is a failure.
                        binding.refresh.finishRefresh();
                        if (messageBeans.isSuccess()){
                            // Both lists are cleared only on success; after a failed response or a
                            // network error the rows shown before stay visible.
                            messageList.clear();
                            totalList.clear();

                            if (!CommonUtil.isListEmpty(messageBeans.getData())) {

                                messageList.addAll(messageBeans.getData());
                                MessageTypeBean bean;

                                // Each message with newsStatus "1" to "6" becomes one row with the
                                // same type code, a fixed label and an icon, and any other status
                                // is skipped. Row order follows the response: for statuses "2",
                                // "7", "1" the screen shows two rows, type 2 then type 1. Two
                                // messages with the same status give two rows.
                                for (int i = 0; i < messageList.size(); i++) {
                                    MessageBean mb = messageList.get(i);
                                    if ("1".equals(mb.getNewsStatus())) {
                                        bean = new MessageTypeBean("1",
                                                "培训通知",
                                                R.mipmap.notice_train_icon);
                                        bean.setLatestMessage(mb);
                                        totalList.add(bean);
                                    }else if ("2".equals(mb.getNewsStatus())) {
                                        bean = new MessageTypeBean("2",
                                                "系统通知",
                                                R.mipmap.notice_system_icon);
                                        bean.setLatestMessage(mb);
                                        totalList.add(bean);
                                    } else if ("3".equals(mb.getNewsStatus())) {
                                        bean = new MessageTypeBean("3",
                                                "安全码通知",
                                                R.mipmap.notice_code_icon);
                                        bean.setLatestMessage(mb);
                                        totalList.add(bean);
                                    } else if ("4".equals(mb.getNewsStatus())) {
                                        bean = new MessageTypeBean("4",
                                                "随机抽考通知",
                                                R.mipmap.notice_exam_icon);
                                        bean.setLatestMessage(mb);
                                        totalList.add(bean);
                                    } else if ("5".equals(mb.getNewsStatus())) {
                                        bean = new MessageTypeBean("5",
                                                "证书提醒",
                                                R.mipmap.notice_certificate_icon);
                                        bean.setLatestMessage(mb);
                                        totalList.add(bean);
                                    } else if ("6".equals(mb.getNewsStatus())) {
                                        bean = new MessageTypeBean("6",
                                                "企业变更提醒",
                                                R.mipmap.notice_enterprise_icon);
                                        bean.setLatestMessage(mb);
                                        totalList.add(bean);
                                    }
                                }

                            }
                            // Runs even when the response data is empty, so an empty result
                            // removes the rows shown before.
                            manageAdapter.notifyDataSetChanged();
                        }else {
                            // A not-logged-in failure shows the login dialog and still shows the
                            // server message after it.
                            if (messageBeans.noLogin()){
                                noLoginDialog.show();
                            }
                            showMsg(messageBeans.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The refresh is ended here too, because the success callback does not run
                        // when the request errors.
                        binding.refresh.finishRefresh();
                        throwable.printStackTrace();
                        showMsg("网络连接失败");
                    }
                });
    }

    private void getCleanMessage() {
        HttpHelper.getApi().cleanMessageApi()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this ))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> response) throws Exception {
                        if (response.isSuccess()) {
                            // Reloads after a successful clear so the rows are rebuilt from the
                            // server's state.
                            getMessageType();
                            showMsg("已清空");
                        }else {
                            if (response.noLogin()){
                                noLoginDialog.show();
                            }
                            showMsgSingle(response.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        showMsgSingle("网络连接失败");
                    }
                });
    }

    /**
     * Starts the screen without the "type" extra, so the back icon simply finishes it.
     */
    public static void jumpActivity(Context context) {
        context.startActivity(new Intent(context,MessageManageActivity.class));
    }
}
