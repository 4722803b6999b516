/*
 * Wraps the view tree of fragment_home, a RelativeLayout root, and exposes 24 views found under it
 * as final fields. These are seven ImageViews, one TextView, six RecyclerViews, five
 * LinearLayouts, a Banner, a VideoView, a SmartRefreshLayout, a NestedScrollView and a nested
 * RelativeLayout. Both inflate overloads build the tree and pass it to bind, which looks up every
 * view by ID in a fixed order and is the only caller of the private constructor. A binding exists
 * only when all 24 lookups succeed; the first missing ID aborts with a NullPointerException naming
 * it.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.talsanix.safety.R;

import xyz.doikki.videoplayer.player.VideoView;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * The root is typed as RelativeLayout, which is why getRoot returns that type and bind casts the
   * incoming view to it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnHorn;

  @NonNull
  public final LinearLayout btnMoreInfo;

  @NonNull
  public final ImageView btnPullUp;

  @NonNull
  public final TextView btnSearch;

  /**
   * The RecyclerView fields are bare references; nothing in this class sets an adapter, layout
   * manager or data on them.
   */
  @NonNull
  public final RecyclerView classTwoRv;

  @NonNull
  public final LinearLayout courseInfoLayout;

  @NonNull
  public final RecyclerView infoContentRv;

  @NonNull
  public final RecyclerView infoLabRv;

  @NonNull
  public final LinearLayout infoModuleLayout;

  @NonNull
  public final RecyclerView informationRv;

  @NonNull
  public final ImageView leftRow;

  @NonNull
  public final ImageView moreChannel;

  @NonNull
  public final RecyclerView myChannelRv;

  /**
   * This is a VideoView from the xyz.doikki player library; this class only finds it and does no
   * playback setup, release or lifecycle handling.
   */
  @NonNull
  public final VideoView player;

  @NonNull
  public final LinearLayout recommendCourseLayout;

  @NonNull
  public final RecyclerView recommendRv;

  /**
   * refresh and scrollview are held as their own types, SmartRefreshLayout and NestedScrollView,
   * so callers can use those APIs without casting.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final ImageView rightRow;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final LinearLayout searchLayout;

  /**
   * videoLayout is a second RelativeLayout under the root, distinct from rootView, which is what
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout videoLayout;

  /**
   * Takes the root plus all 24 views in field order. Because it is private, bind is the only path
   * that creates a binding, and every argument has already been checked non-null.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView adImage,
      @NonNull Banner banner, @NonNull ImageView btnClose, @NonNull ImageView btnHorn,
      @NonNull LinearLayout btnMoreInfo, @NonNull ImageView btnPullUp, @NonNull TextView btnSearch,
      @NonNull RecyclerView classTwoRv, @NonNull LinearLayout courseInfoLayout,
      @NonNull RecyclerView infoContentRv, @NonNull RecyclerView infoLabRv,
      @NonNull LinearLayout infoModuleLayout, @NonNull RecyclerView informationRv,
      @NonNull ImageView leftRow, @NonNull ImageView moreChannel, @NonNull RecyclerView myChannelRv,
      @NonNull VideoView player, @NonNull LinearLayout recommendCourseLayout,
      @NonNull RecyclerView recommendRv, @NonNull SmartRefreshLayout refresh,
      @NonNull ImageView rightRow, @NonNull NestedScrollView scrollview,
      @NonNull LinearLayout searchLayout, @NonNull RelativeLayout videoLayout) {
    this.rootView = rootView;
    this.adImage = adImage;
    this.banner = banner;
    this.btnClose = btnClose;
    this.btnHorn = btnHorn;
    this.btnMoreInfo = btnMoreInfo;
    this.btnPullUp = btnPullUp;
    this.btnSearch = btnSearch;
    this.classTwoRv = classTwoRv;
    this.courseInfoLayout = courseInfoLayout;
    this.infoContentRv = infoContentRv;
    this.infoLabRv = infoLabRv;
    this.infoModuleLayout = infoModuleLayout;
    this.informationRv = informationRv;
    this.leftRow = leftRow;
    this.moreChannel = moreChannel;
    this.myChannelRv = myChannelRv;
    this.player = player;
    this.recommendCourseLayout = recommendCourseLayout;
    this.recommendRv = recommendRv;
    this.refresh = refresh;
    this.rightRow = rightRow;
    this.scrollview = scrollview;
    this.searchLayout = searchLayout;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no container layout params
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attaching, and parent is used only for layout params. The
    // explicit addView below does the attaching and needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so when a lookup returns null and the break leaves
    // this block, id holds exactly that view's ID. For example, if banner is absent, ad_image was
    // found, id is R.id.banner, and the remaining 22 lookups never run.
    missingId: {
      id = R.id.ad_image;
      ImageView adImage = ViewBindings.findChildViewById(rootView, id);
      if (adImage == null) {
        break missingId;
      }

      id = R.id.banner;
      // Like every lookup here, this gets its Banner type only from the assignment of the generic
      // result. A view with this ID but another class throws ClassCastException instead of the
      // missing-view error.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.btn_close;
      // btn_close is one resource ID that the dialog layouts use as well, but the search covers
      // only this root's tree, so it finds this layout's view.
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_horn;
      ImageView btnHorn = ViewBindings.findChildViewById(rootView, id);
      if (btnHorn == null) {
        break missingId;
      }

      id = R.id.btn_more_info;
      LinearLayout btnMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreInfo == null) {
        break missingId;
      }

      id = R.id.btn_pull_up;
      ImageView btnPullUp = ViewBindings.findChildViewById(rootView, id);
      if (btnPullUp == null) {
        break missingId;
      }

      id = R.id.btn_search;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.class_two_rv;
      RecyclerView classTwoRv = ViewBindings.findChildViewById(rootView, id);
      if (classTwoRv == null) {
        break missingId;
      }

      id = R.id.course_info_layout;
      LinearLayout courseInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseInfoLayout == null) {
        break missingId;
      }

      id = R.id.info_content_rv;
      RecyclerView infoContentRv = ViewBindings.findChildViewById(rootView, id);
      if (infoContentRv == null) {
        break missingId;
      }

      id = R.id.info_lab_rv;
      RecyclerView infoLabRv = ViewBindings.findChildViewById(rootView, id);
      if (infoLabRv == null) {
        break missingId;
      }

      id = R.id.info_module_layout;
      LinearLayout infoModuleLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoModuleLayout == null) {
        break missingId;
      }

      id = R.id.information_rv;
      RecyclerView informationRv = ViewBindings.findChildViewById(rootView, id);
      if (informationRv == null) {
        break missingId;
      }

      id = R.id.left_row;
      ImageView leftRow = ViewBindings.findChildViewById(rootView, id);
      if (leftRow == null) {
        break missingId;
      }

      id = R.id.more_channel;
      ImageView moreChannel = ViewBindings.findChildViewById(rootView, id);
      if (moreChannel == null) {
        break missingId;
      }

      id = R.id.my_channel_rv;
      RecyclerView myChannelRv = ViewBindings.findChildViewById(rootView, id);
      if (myChannelRv == null) {
        break missingId;
      }

      id = R.id.player;
      VideoView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.recommend_course_layout;
      LinearLayout recommendCourseLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendCourseLayout == null) {
        break missingId;
      }

      id = R.id.recommend_rv;
      RecyclerView recommendRv = ViewBindings.findChildViewById(rootView, id);
      if (recommendRv == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.right_row;
      ImageView rightRow = ViewBindings.findChildViewById(rootView, id);
      if (rightRow == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.search_layout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.video_layout;
      RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeed; the cast to RelativeLayout throws
      // ClassCastException if bind is handed a root of another type.
      return new FragmentHomeBinding((RelativeLayout) rootView, adImage, banner, btnClose, btnHorn,
          btnMoreInfo, btnPullUp, btnSearch, classTwoRv, courseInfoLayout, infoContentRv, infoLabRv,
          infoModuleLayout, informationRv, leftRow, moreChannel, myChannelRv, player,
          recommendCourseLayout, recommendRv, refresh, rightRow, scrollview, searchLayout,
          videoLayout);
    }
    // getResourceName converts the numeric ID to its full resource name for the message, and
    // itself throws if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
