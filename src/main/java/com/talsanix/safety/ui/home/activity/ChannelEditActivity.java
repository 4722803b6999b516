/*
 * Lets the user choose and order their own channels. getAllChannel fills two lists from the
 * server, the user's channels and the remaining channels, and each list backs one grid. In edit
 * mode, tapping an item moves it to the other list: a bitmap copy of the item flies between the
 * grids, and the lists change only when the flight ends. Leaving edit mode sends the whole
 * own-channel list to the server. On success it posts a refresh event. The isMove flag stops a
 * second tap from starting a move while an animation is still running.
 */
package com.talsanix.safety.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.rxjava.rxlife.RxLife;
import com.talsanix.safety.R;
import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.bean.BaseResponse;
import com.talsanix.safety.bean.ChannelBean;
import com.talsanix.safety.bean.ChannelWrapBean;
import com.talsanix.safety.databinding.ActivityChannelEditBinding;
import com.talsanix.safety.network.HttpHelper;
import com.talsanix.safety.ui.home.adapter.ChannelAllAdapter;
import com.talsanix.safety.ui.home.adapter.ChannelMineAdapter;
import com.talsanix.safety.widget.draglayout.DragCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

/**
 * 频道编辑页面
 */
public class ChannelEditActivity extends BaseActivity<ActivityChannelEditBinding> {
    private Gson mGson = new Gson();
    /**
     * Own channels, shown in myGridview; its current order and contents are what editMyChannel
     * submits.
     */
    private List<ChannelBean> myChannelList = new ArrayList<>();
    /**
     * Channels not yet chosen, shown in allGridview; channels removed from the own list are
     * inserted at its front.
     */
    private List<ChannelBean> allChannelList = new ArrayList<>();
    private ChannelAllAdapter channelAllAdapter;
    private ChannelMineAdapter channelMineAdapter;
    /**
     * Edit mode. Adding and long-press dragging only act while it is true, and switching it to
     * false triggers a save.
     */
    private boolean isEdit = false;
    /**
     * True while a mirror animation is in flight, so a tap during the flight cannot start a second
     * move before the lists are updated.
     */
    private boolean isMove;

    @Override
    public void initView() {
        // Both adapters get these list objects up front, and later code refills them in place with
        // clear and addAll instead of replacing them.
        channelAllAdapter = new ChannelAllAdapter(this, allChannelList);
        // isEdit is passed by value here (false at this point); later changes reach the adapter
        // through setEdit.
        channelMineAdapter = new ChannelMineAdapter(this, myChannelList, isEdit);
        binding.allGridview.setAdapter(channelAllAdapter);
        binding.myGridview.setAdapter(channelMineAdapter);
        binding.dragScrollView.startDrag(0);
        // A ColorDrawable of 0 is fully transparent, so pressed items in the own grid show no
        // selector highlight.
        binding.myGridview.setSelector(new ColorDrawable(0));
    }

    @Override
    protected void initListener() {
        //返回
        binding.leftImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //编辑
        binding.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon shows what the next tap will do: while editing it shows the complete
                // icon, and after finishing it goes back to the edit icon.
                if (isEdit) {
                    binding.btnEdit.setImageResource(R.mipmap.channel_edit_icon);
                } else {
                    binding.btnEdit.setImageResource(R.mipmap.channel_complete);
                }
                isEdit = !isEdit;
                channelMineAdapter.setEdit(isEdit);

                // Only the switch out of edit mode saves, so all changes from one editing session
                // go to the server in a single request.
                if (!isEdit){
                    editMyChannel();
                }
            }
        });

        //拖动回调
        binding.myGridview.setDragCallback(new DragCallback() {
            int p = -1;

            @Override
            public void startDrag(int position) {
                binding.dragScrollView.startDrag(position);
                p = position;
            }

            @Override
            public void endDrag(int finalPox) {
                binding.dragScrollView.endDrag(finalPox);
            }
        });

        //长按事件
        binding.myGridview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                //3代表固定的栏目,不能拖动
                if (isEdit && myChannelList.get(position).getCategoryType() != 3) {
                    binding.myGridview.startDrag(position);
                }
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        //添加
        channelAllAdapter.setOnAddItemListener(new ChannelAllAdapter.onAddItemListener() {
            @Override
            public void onAddClickAction(final ViewGroup parent, final View currentView, final ChannelBean itemData) {
                // Taps are ignored outside edit mode and while another item is still flying.
                if (isEdit && !isMove) {
                    //获取当前item的坐标
                    int[] startLocation = new int[2];
                    currentView.getLocationInWindow(startLocation);
                    final int[] endLocation = new int[2];
                    //获取myGridview最后一个
                    View endView = binding.myGridview.getChildAt(binding.myGridview.getLastVisiblePosition() - binding.myGridview.getFirstVisiblePosition());
                    // With no child to fly to, as when the own grid shows nothing, the item is
                    // moved at once with no animation and isMove is left untouched.
                    if (endView == null) {
                        allChannelList.remove(itemData);
                        myChannelList.add(itemData);
                        channelAllAdapter.notifyDataSetChanged();
                        channelMineAdapter.notifyDataSetChanged();
                        return;
                    }
                    // isMove is set before the delayed start, so taps during the 50 ms wait are
                    // already blocked.
                    isMove = true;
                    endView.getLocationOnScreen(endLocation);
                    //dx item移动到另一个gridview最后一个位置时,还差一个自己的的宽度,在计算这个宽度
                    final int dx = endView.getMeasuredWidth();
                    //创建镜像
                    final ImageView mirrorView = addMirrorView(parent, currentView, startLocation);
                    //启动动画
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            TranslateAnimation translateAnimation =
                                    new TranslateAnimation(0, endLocation[0] + dx - startLocation[0], 0, endLocation[1] - startLocation[1]);
                            translateAnimation.setDuration(300);

                            AnimationSet animationSet = new AnimationSet(true);
                            // With fill-after off, the mirror does not stay at the end point,
                            // which is fine because it is removed once the flight ends.
                            animationSet.setFillAfter(false);
                            animationSet.addAnimation(translateAnimation);
                            mirrorView.startAnimation(animationSet);

                            animationSet.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                    isMove = true;
                                    // The real item is hidden during the flight, so only the
                                    // mirror is seen moving.
                                    currentView.setVisibility(View.INVISIBLE);
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    currentView.setVisibility(View.VISIBLE);
                                    // Removing the mirror is posted to contentLayout's queue
                                    // rather than done inside the animation callback itself.
                                    binding.contentLayout.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            binding.contentLayout.removeView(mirrorView);
                                        }
                                    });
                                    //动画完成
                                    allChannelList.remove(itemData);
                                    myChannelList.add(itemData);
                                    channelAllAdapter.notifyDataSetChanged();
                                    channelMineAdapter.notifyDataSetChanged();
                                    isMove = false;
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {

                                }
                            });
                        }
                    }, 50);
                }
            }
        });

        //删除
        channelMineAdapter.setOnItemListener(new ChannelMineAdapter.onItemListener() {
            @Override
            public void onDeleteAction(final ViewGroup parent, final View currentView, final ChannelBean itemData) {
                // A delete during a running flight is dropped, not queued.
                if (isMove) return;
                // An empty all-channel grid has no first item to aim at, so in that case the else
                // branch moves the item without animation.
                if (allChannelList.size() > 0) {
                    isMove = true;
                    int[] startLocation = new int[2];
                    currentView.getLocationInWindow(startLocation);
                    final int[] endLocation = new int[2];
                    // The child at the first visible position is taken as the target, matching
                    // where the deleted channel will be inserted.
                    View endView = binding.allGridview.getChildAt(binding.allGridview.getFirstVisiblePosition());
                    endView.getLocationOnScreen(endLocation);
                    //创建镜像
                    final ImageView mirrorView = addMirrorView(parent, currentView, startLocation);
                    //启动动画
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            TranslateAnimation translateAnimation =
                                    new TranslateAnimation(0, endLocation[0] - startLocation[0], 0, endLocation[1] - startLocation[1]);
                            translateAnimation.setDuration(300);

                            AnimationSet animationSet = new AnimationSet(true);
                            animationSet.setFillAfter(false);
                            animationSet.addAnimation(translateAnimation);
                            mirrorView.startAnimation(animationSet);

                            animationSet.setAnimationListener(new Animation.AnimationListener() {
                                @Override
                                public void onAnimationStart(Animation animation) {
                                    isMove = true;
                                    currentView.setVisibility(View.INVISIBLE);
                                }

                                @Override
                                public void onAnimationEnd(Animation animation) {
                                    currentView.setVisibility(View.VISIBLE);
                                    binding.contentLayout.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            binding.contentLayout.removeView(mirrorView);
                                        }
                                    });
                                    //动画完成
                                    myChannelList.remove(itemData);
                                    // The channel goes in at index 0 so it lands where the
                                    // animation ended.
                                    allChannelList.add(0, itemData);
                                    channelAllAdapter.notifyDataSetChanged();
                                    channelMineAdapter.notifyDataSetChanged();

                                    isMove = false;
                                }

                                @Override
                                public void onAnimationRepeat(Animation animation) {
                                }
                            });
                        }
                    }, 50);
                } else {
                    // This branch gives the same result as the animated path: the channel leaves
                    // the own list and is inserted at the front of the full list.
                    myChannelList.remove(itemData);
                    allChannelList.add(0, itemData);
                    channelAllAdapter.notifyDataSetChanged();
                    channelMineAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemClickAction(ChannelBean itemData) {
            }
        });
    }


    @Override
    protected void initData() {
        // Both lists start empty and are only filled once the all-channel request succeeds.
        getAllChannel();
    }

    /**
     * 创建镜像
     */
    private ImageView addMirrorView(ViewGroup parent, View view, int[] startLocation) {
        // Dropping any old cache before enabling it means getDrawingCache renders the view as it
        // looks now.
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(true);
        ImageView mirrorView = new ImageView(parent.getContext());
        // The mirror shows a bitmap made from the cache taken just before the cache is disabled
        // again.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        mirrorView.setImageBitmap(bitmap);
        view.setDrawingCacheEnabled(false);

        int[] locations = new int[2];
        // The item position is read in window coordinates, while contentLayout's position is read
        // on screen.
        binding.contentLayout.getLocationOnScreen(locations);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight());
        // The margins turn the item's position into an offset inside contentLayout. For example,
        // an item at (120, 640) with the layout at (0, 200) gives margins (120, 440), and the
        // mirror size matches the bitmap.
        layoutParams.setMargins(startLocation[0] - locations[0], startLocation[1] - locations[1], 0, 0);

        binding.contentLayout.addView(mirrorView, layoutParams);
        return mirrorView;
    }

    /*****************************************网络请求部分******************************************/

    /**
     * 提交我的频道
     */
    private void editMyChannel(){
        // The loading dialog is dismissed in both the success and the error callback.
        loadingDialog.show();
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8")
                , mGson.toJson(myChannelList));
        HttpHelper.getApi().editMyChannelApi(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<Object>>() {
                    @Override
                    public void accept(BaseResponse<Object> response) throws Exception {
                        loadingDialog.dismiss();
                        if (response.isSuccess()) {
                            // An empty string is posted under the refresh_channel tag for the
                            // subscribers listening on that tag.
                            EventBus.getDefault().post("", "refresh_channel");
                        } else {
                            // When the user is not logged in, the login dialog opens and the
                            // server message is still shown.
                            if (response.noLogin()) {
                                noLoginDialog.show();
                            }
                            showMsg(response.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        loadingDialog.dismiss();
                        showMsg("网络连接失败");
                    }
                });
    }

    /**
     * 获取全部频道
     */
    private void getAllChannel() {
        loadingDialog.show();
        HttpHelper.getApi().getAllChannelApi()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .as(RxLife.as(this))
                .subscribe(new Consumer<BaseResponse<ChannelWrapBean>>() {
                    @Override
                    public void accept(BaseResponse<ChannelWrapBean> response) throws Exception {
                        loadingDialog.dismiss();
                        if (response.isSuccess()) {
                            // The lists are cleared and refilled rather than reassigned, so the
                            // lists handed to the adapters are the ones updated.
                            myChannelList.clear();
                            allChannelList.clear();
                            myChannelList.addAll(response.getData().getMyChannel());
                            //获取类型是3的索引
                            List<Integer> integers = new ArrayList<>();
                            for (int i = 0;i < myChannelList.size(); i++) {
                                if (myChannelList.get(i).getCategoryType() == 3){
                                    integers.add(i);
                                }
                            }
                            binding.myGridview.setPositionLimitList(integers);
                            // Only after both lists are filled are the two adapters notified, so
                            // each grid redraws once per load.
                            allChannelList.addAll(response.getData().getMoreChannel());
                            channelAllAdapter.notifyDataSetChanged();
                            channelMineAdapter.notifyDataSetChanged();
                        } else {
                            // As with saving, the not-logged-in case shows the login dialog and
                            // the server message.
                            if (response.noLogin()) {
                                noLoginDialog.show();
                            }
                            showMsg(response.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        loadingDialog.dismiss();
                        throwable.printStackTrace();
                        showMsg("网络连接失败");
                    }
                });
    }

    /************************************************************************************************/

    public static void jumpActivity(Context context) {
        // Starts this screen with no extras; all its data comes from the server in initData.
        Intent intent = new Intent(context, ChannelEditActivity.class);
        context.startActivity(intent);
    }
}
