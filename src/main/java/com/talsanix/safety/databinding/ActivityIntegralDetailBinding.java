/*
 * Binds the activity_integral_detail layout to thirteen typed fields, including a
 * CalendarViewPager, a CircleImageView, a RecyclerView and several TextViews. inflate inflates the
 * layout and passes the root to bind, and bind can also be called directly on an inflated root.
 * bind looks up each id in alphabetical order and only when every lookup returns non-null does it
 * call the private constructor, so a binding never holds a missing view. The first id that cannot
 * be found is reported by name in a NullPointerException.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsanix.safety.R;
import com.talsanix.safety.widget.calendar.view.CalendarViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding class for the layout file {@code R.layout.activity_integral_detail}
 */
public final class ActivityIntegralDetailBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as a RelativeLayout, which the layout's root must be for bind's
   * cast to pass.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout dailyLayout;

  /**
   * A CalendarViewPager from this app's calendar widget package, so the layout's view under
   * default_calendar_viewpager must be that class or a subclass.
   */
  @NonNull
  public final CalendarViewPager defaultCalendarViewpager;

  @NonNull
  public final RecyclerView integralSignRv;

  @NonNull
  public final ImageView leftImageview;

  @NonNull
  public final TextView leftTextview;

  /**
   * signTime and signTime2 are separate ids, so each must be present in the layout; the absence of
   * either one fails the whole bind.
   */
  @NonNull
  public final TextView signTime;

  @NonNull
  public final TextView signTime2;

  /**
   * A FrameLayout here, unlike the LinearLayout that other layouts bind under the same
   * title_layout id; each binding casts to the class its own layout uses.
   */
  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView todayIntegral;

  /**
   * A TextView under tv_user_head, separate from the userHead image below; both lookups must
   * succeed.
   */
  @NonNull
  public final TextView tvUserHead;

  /**
   * A CircleImageView from the de.hdodenhof library, so the view under user_head must be that
   * class or a subclass.
   */
  @NonNull
  public final CircleImageView userHead;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView yearIntegral;

  /**
   * Only bind reaches this constructor, after all thirteen lookups succeed, so every argument is
   * non-null.
   */
  private ActivityIntegralDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout dailyLayout, @NonNull CalendarViewPager defaultCalendarViewpager,
      @NonNull RecyclerView integralSignRv, @NonNull ImageView leftImageview,
      @NonNull TextView leftTextview, @NonNull TextView signTime, @NonNull TextView signTime2,
      @NonNull FrameLayout titleLayout, @NonNull TextView todayIntegral,
      @NonNull TextView tvUserHead, @NonNull CircleImageView userHead, @NonNull TextView userName,
      @NonNull TextView yearIntegral) {
    this.rootView = rootView;
    this.dailyLayout = dailyLayout;
    this.defaultCalendarViewpager = defaultCalendarViewpager;
    this.integralSignRv = integralSignRv;
    this.leftImageview = leftImageview;
    this.leftTextview = leftTextview;
    this.signTime = signTime;
    this.signTime2 = signTime2;
    this.titleLayout = titleLayout;
    this.todayIntegral = todayIntegral;
    this.tvUserHead = tvUserHead;
    this.userHead = userHead;
    this.userName = userName;
    this.yearIntegral = yearIntegral;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntegralDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the XML root's layout params are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntegralDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false; when attachToParent is true the root is added below, so
    // parent must not be null in that case.
    View root = inflater.inflate(R.layout.activity_integral_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntegralDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Only a break exits this block normally, since success returns from inside, so the code after
    // it handles the failure case alone.
    missingId: {
      id = R.id.daily_layout;
      // findChildViewById searches the subtree beneath rootView, not rootView itself; the typed
      // local casts the result, so a wrong view class under this id throws ClassCastException
      // instead of the missing-view error.
      LinearLayout dailyLayout = ViewBindings.findChildViewById(rootView, id);
      if (dailyLayout == null) {
        break missingId;
      }

      id = R.id.default_calendar_viewpager;
      CalendarViewPager defaultCalendarViewpager = ViewBindings.findChildViewById(rootView, id);
      if (defaultCalendarViewpager == null) {
        break missingId;
      }

      id = R.id.integral_sign_rv;
      RecyclerView integralSignRv = ViewBindings.findChildViewById(rootView, id);
      if (integralSignRv == null) {
        break missingId;
      }

      id = R.id.left_imageview;
      ImageView leftImageview = ViewBindings.findChildViewById(rootView, id);
      if (leftImageview == null) {
        break missingId;
      }

      id = R.id.left_textview;
      TextView leftTextview = ViewBindings.findChildViewById(rootView, id);
      if (leftTextview == null) {
        break missingId;
      }

      id = R.id.sign_time;
      TextView signTime = ViewBindings.findChildViewById(rootView, id);
      if (signTime == null) {
        break missingId;
      }

      id = R.id.sign_time2;
      TextView signTime2 = ViewBindings.findChildViewById(rootView, id);
      if (signTime2 == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // The assignment to FrameLayout casts the found view; a LinearLayout under title_layout
      // would throw ClassCastException here even though the id exists.
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.today_integral;
      TextView todayIntegral = ViewBindings.findChildViewById(rootView, id);
      if (todayIntegral == null) {
        break missingId;
      }

      id = R.id.tv_user_head;
      TextView tvUserHead = ViewBindings.findChildViewById(rootView, id);
      if (tvUserHead == null) {
        break missingId;
      }

      id = R.id.user_head;
      CircleImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.year_integral;
      TextView yearIntegral = ViewBindings.findChildViewById(rootView, id);
      if (yearIntegral == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; another root class throws
      // ClassCastException only after all thirteen lookups have passed.
      return new ActivityIntegralDetailBinding((RelativeLayout) rootView, dailyLayout,
          defaultCalendarViewpager, integralSignRv, leftImageview, leftTextview, signTime,
          signTime2, titleLayout, todayIntegral, tvUserHead, userHead, userName, yearIntegral);
    }
    // getResourceName gives the full package:type/entry name of the id that failed; with both
    // user_name and year_integral missing, user_name is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
