/*
 * Runs the channel-edit screen, which shows two grids: the user's own channels on top and all
 * channels below, with drag-to-reorder and an edit mode for removing channels. The two lists
 * fields are handed to the adapters in initView, so changes made here show after
 * notifyDataSetChanged. Deleting a channel takes a bitmap copy of its cell, slides that copy to
 * the first visible cell of the lower grid, and only then moves the item between the lists. The
 * isMove flag allows one such animation at a time. initData must run after initView, since it
 * notifies adapters that initView creates.
 */
package com.talsanix.safety.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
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
import com.talsanix.safety.R;
import com.talsanix.safety.base.BaseActivity;
import com.talsanix.safety.bean.ChannelBean;
import com.talsanix.safety.databinding.ActivityChannelEditBinding;
import com.talsanix.safety.ui.home.adapter.ChannelAllAdapter;
import com.talsanix.safety.ui.home.adapter.ChannelMineAdapter;
import com.talsanix.safety.widget.draglayout.DragCallback;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity<ActivityChannelEditBinding> {
    private ChannelAllAdapter channelAllAdapter;
    private ChannelMineAdapter channelMineAdapter;
    private Gson mGson = new Gson();
    /**
     * Starts false and is passed to the mine adapter when it is built; the edit button flips it
     * and pushes each new value through setEdit.
     */
    private boolean isEdit = false;
    /**
     * Set as soon as a delete starts and cleared only in onAnimationEnd, so further delete taps
     * are ignored until the moved item has landed.
     */
    private boolean isMove;//是否正在移动
    /**
     * Shared by reference with ChannelMineAdapter, so removing an item here and notifying that
     * adapter drops it from the top grid.
     */
    private List<ChannelBean> myChannelList = new ArrayList<>();
    /**
     * Shared by reference with ChannelAllAdapter; the delete path puts the removed channel at
     * index 0 of this list.
     */
    private List<ChannelBean> allChannelList = new ArrayList<>();

    @Override
    public void initView() {
        channelAllAdapter = new ChannelAllAdapter(SearchActivity.this, allChannelList);
        channelMineAdapter = new ChannelMineAdapter(SearchActivity.this, myChannelList, isEdit);
        binding.allGridview.setAdapter(channelAllAdapter);
        binding.myGridview.setAdapter(channelMineAdapter);
        //设置可以拖动的区域
        binding.dragScrollView.startDrag(0);
        // A transparent selector stops the grid from drawing its default press highlight over the
        // cells, which can be long-pressed and dragged.
        binding.myGridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected void initListener() {
        binding.leftImageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The icon is chosen from the old mode: leaving edit mode shows the edit icon and
                // entering it shows the complete icon. The flag is flipped afterwards, and setEdit
                // then redraws the delete badges.
                if (isEdit) {
                    binding.btnEdit.setImageResource(R.mipmap.channel_edit_icon);
                } else {
                    binding.btnEdit.setImageResource(R.mipmap.channel_complete);
                }
                isEdit = !isEdit;
                channelMineAdapter.setEdit(isEdit);
            }
        });
        binding.myGridview.setDragCallback(new DragCallback() {
            int p = -1;

            @Override
            public void startDrag(int position) {
                // Forwards the drag position to the scroll view, so both widgets work on the same
                // cell while a drag runs.
                binding.dragScrollView.startDrag(position);
                p = position;
            }

            @Override
            public void endDrag(int position) {
                binding.dragScrollView.endDrag(position);
            }

        });

        binding.myGridview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Long-press begins the drag inside the grid. Returning false leaves the event
                // unconsumed.
                binding.myGridview.startDrag(position);
                return false;
            }
        });
        channelAllAdapter.setOnAddItemListener(new ChannelAllAdapter.onAddItemListener() {
            @Override
            public void onAddClickAction(ViewGroup parentView, View currentView, ChannelBean itemData) {
            }

        });

        channelMineAdapter.setOnItemListener(new ChannelMineAdapter.onItemListener() {
            @Override
            public void onItemClickAction(ChannelBean itemData) {
            }

            @Override
            public void onDeleteAction(ViewGroup parentView, View currentView, ChannelBean itemData) {
                // A second delete during an animation returns here. Without this check two mirror
                // views would overlap and both handlers would edit the lists.
                if (isMove) {
                    return;
                }
                isMove = true;
                final int[] startLocation = new int[2];
                // The start point is the window position of the tapped cell's container. The end
                // point is the screen position of the first visible cell of the lower grid. For
                // example, a start of (100, 400) and an end of (40, 900) give a translation of -60
                // on x and +500 on y.
                currentView.getLocationInWindow(startLocation);
                final int[] endLocation = new int[2];
                binding.allGridview.getChildAt(binding.allGridview.getFirstVisiblePosition()).getLocationOnScreen(endLocation);
                final ImageView mirrorView = addMirrorView(parentView, currentView, startLocation);
                // The 50 ms delay gives the mirror view, just added to contentLayout, time to be
                // laid out before it starts moving.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        TranslateAnimation localTranslateAnimation = new TranslateAnimation(0.0F, endLocation[0] - startLocation[0], 0.0F, endLocation[1] - startLocation[1]);
                        localTranslateAnimation.setDuration(300L);
                        AnimationSet localAnimationSet = new AnimationSet(true);
                        // With fillAfter false the mirror does not stay at the end point. It is
                        // removed in onAnimationEnd anyway.
                        localAnimationSet.setFillAfter(false);
                        localAnimationSet.addAnimation(localTranslateAnimation);
                        mirrorView.startAnimation(localAnimationSet);
                        localAnimationSet.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                                isMove = true;
                                // The real cell is hidden while its copy moves, so the item does
                                // not seem to be in two places.
                                currentView.setVisibility(View.INVISIBLE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                currentView.setVisibility(View.VISIBLE);
                                // The lists change only after the animation ends. The channel is
                                // taken out of the user's list and taken out of the all list
                                // before being put back at index 0, so it shows once and heads the
                                // lower grid.
                                binding.contentLayout.removeView(mirrorView);
                                myChannelList.remove(itemData);
                                allChannelList.remove(itemData);
                                allChannelList.add(0, itemData);
                                channelAllAdapter.notifyDataSetChanged();
                                channelMineAdapter.notifyDataSetChanged();
                                isMove = false;
                            }
                        });
                    }
                }, 50L);
            }
        });
    }

    @Override
    protected void initData() {
        // Seeds five channels. The same instances go into both lists in a different order, and the
        // delete path relies on that when it removes the item from each list.
        ChannelBean b1 = new ChannelBean("1", "推荐");
        ChannelBean b2 = new ChannelBean("2", "事故警示");
        ChannelBean b3 = new ChannelBean("3", "办事指南");
        ChannelBean b4 = new ChannelBean("4", "危化行业");
        ChannelBean b5 = new ChannelBean("5", "行业名称");
        myChannelList.add(b1);
        myChannelList.add(b2);
        myChannelList.add(b3);
        myChannelList.add(b4);
        myChannelList.add(b5);
        allChannelList.add(b4);
        allChannelList.add(b3);
        allChannelList.add(b1);
        allChannelList.add(b5);
        allChannelList.add(b2);
        channelAllAdapter.notifyDataSetChanged();
        channelMineAdapter.notifyDataSetChanged();
    }


    /**
     * 获取镜像图片
     */
    private ImageView addMirrorView(ViewGroup parentView, View currentView, int[] position) {
        // The old cache is dropped so the snapshot shows how the cell looks now. createBitmap
        // copies the cache so the image survives setDrawingCacheEnabled(false).
        currentView.destroyDrawingCache();
        currentView.setDrawingCacheEnabled(true);
        ImageView localImageView = new ImageView(parentView.getContext());
        Bitmap localBitmap = Bitmap.createBitmap(currentView.getDrawingCache());
        localImageView.setImageBitmap(localBitmap);
        currentView.setDrawingCacheEnabled(false);
        int[] theLocation = new int[2];
        binding.contentLayout.getLocationOnScreen(theLocation);
        LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(localBitmap.getWidth(), localBitmap.getHeight());
        // The margins turn screen coordinates into offsets inside contentLayout. A cell at (120,
        // 600) in a layout whose origin is (0, 200) gets margins of 120 left and 400 top, which
        // puts the copy over the real cell.
        localLayoutParams.setMargins(position[0] - theLocation[0], position[1] - theLocation[1], 0, 0);
        binding.contentLayout.addView(localImageView, localLayoutParams);
        return localImageView;
    }

    /**
     * Opens this screen from any Context with no extras; all data comes from initData.
     */
    public static void jumpActivity(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

}
