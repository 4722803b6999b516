/*
 * Holds typed references to the views of the fragment_mine layout so callers can reach them
 * without repeated id lookups. An inflate overload inflates the layout and passes the new root to
 * bind. A caller can also pass an already inflated hierarchy straight to bind. bind resolves all
 * thirty-one child views by id in a fixed order and builds the instance only when every one is
 * found; otherwise it throws an exception naming the first missing id. Every field is final and
 * checked for null before construction, so a binding keeps the same views for its whole life.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talsanix.safety.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A view binding for the layout {@code fragment_mine.xml}.
 * The binding instance has a root of type {@link android.widget.LinearLayout}. The root property {@link #getRoot()} can be
 * used to reference the root view.
 * <p />
 * To create an instance of the binding, use one of the static {@code inflate(...)} methods. To bind
 * an existing view hierarchy to the binding, use the {@code bind(View)} method.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * The hierarchy's top view, exposed through getRoot. It is the same object that was passed to
   * bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The child-view fields are public and final and are set once in the constructor. bind has
   * already rejected a null for each of them, so callers can use them without null checks.
   */
  @NonNull
  public final LinearLayout aboutLayout;

  @NonNull
  public final LinearLayout accountSecurityLayout;

  @NonNull
  public final TextView btnHelp;

  @NonNull
  public final LinearLayout commonLayout;

  /**
   * One of two RecyclerViews in this layout, the other being listRecycler. Each is found by its
   * own id, so swapping the ids in the layout would silently swap the fields.
   */
  @NonNull
  public final RecyclerView contentRecycler;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final LinearLayout holdCertificateLayout;

  @NonNull
  public final TextView hourUnit;

  @NonNull
  public final LinearLayout integralDetailLayout;

  @NonNull
  public final LinearLayout integralRankingLayout;

  @NonNull
  public final ImageView jumpMessage;

  @NonNull
  public final ImageView jumpSafeCode;

  @NonNull
  public final ImageView jumpSetting;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final TextView messageCount;

  @NonNull
  public final LinearLayout myCollectionLayout;

  /**
   * CircleImageView extends ImageView, so code that takes an ImageView can also take this field.
   */
  @NonNull
  public final CircleImageView profileImage;

  @NonNull
  public final LinearLayout pushPassageLayout;

  /**
   * SmartRefreshLayout comes from the scwang refresh library. The field name matches the
   * R.id.refresh lookup in bind.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final LinearLayout studyIntegralLayout;

  @NonNull
  public final LinearLayout textbookLayout;

  @NonNull
  public final LinearLayout trainCertificateLayout;

  @NonNull
  public final TextView tvHour;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvMinute;

  @NonNull
  public final TextView tvUserHead;

  @NonNull
  public final TextView userCompany;

  @NonNull
  public final LinearLayout userInfoLayout;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userPhone;

  @NonNull
  public final TextView userPost;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameter order must match the argument order in bind's construction call. Many parameters
   * share a type, so a swap would still compile but wire the wrong view to a field.
   */
  private FragmentMineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout aboutLayout,
      @NonNull LinearLayout accountSecurityLayout, @NonNull TextView btnHelp,
      @NonNull LinearLayout commonLayout, @NonNull RecyclerView contentRecycler,
      @NonNull RelativeLayout headLayout, @NonNull LinearLayout holdCertificateLayout,
      @NonNull TextView hourUnit, @NonNull LinearLayout integralDetailLayout,
      @NonNull LinearLayout integralRankingLayout, @NonNull ImageView jumpMessage,
      @NonNull ImageView jumpSafeCode, @NonNull ImageView jumpSetting,
      @NonNull RecyclerView listRecycler, @NonNull TextView messageCount,
      @NonNull LinearLayout myCollectionLayout, @NonNull CircleImageView profileImage,
      @NonNull LinearLayout pushPassageLayout, @NonNull SmartRefreshLayout refresh,
      @NonNull LinearLayout studyIntegralLayout, @NonNull LinearLayout textbookLayout,
      @NonNull LinearLayout trainCertificateLayout, @NonNull TextView tvHour,
      @NonNull TextView tvIntegral, @NonNull TextView tvMinute, @NonNull TextView tvUserHead,
      @NonNull TextView userCompany, @NonNull LinearLayout userInfoLayout,
      @NonNull TextView userName, @NonNull TextView userPhone, @NonNull TextView userPost) {
    this.rootView = rootView;
    this.aboutLayout = aboutLayout;
    this.accountSecurityLayout = accountSecurityLayout;
    this.btnHelp = btnHelp;
    this.commonLayout = commonLayout;
    this.contentRecycler = contentRecycler;
    this.headLayout = headLayout;
    this.holdCertificateLayout = holdCertificateLayout;
    this.hourUnit = hourUnit;
    this.integralDetailLayout = integralDetailLayout;
    this.integralRankingLayout = integralRankingLayout;
    this.jumpMessage = jumpMessage;
    this.jumpSafeCode = jumpSafeCode;
    this.jumpSetting = jumpSetting;
    this.listRecycler = listRecycler;
    this.messageCount = messageCount;
    this.myCollectionLayout = myCollectionLayout;
    this.profileImage = profileImage;
    this.pushPassageLayout = pushPassageLayout;
    this.refresh = refresh;
    this.studyIntegralLayout = studyIntegralLayout;
    this.textbookLayout = textbookLayout;
    this.trainCertificateLayout = trainCertificateLayout;
    this.tvHour = tvHour;
    this.tvIntegral = tvIntegral;
    this.tvMinute = tvMinute;
    this.tvUserHead = tvUserHead;
    this.userCompany = userCompany;
    this.userInfoLayout = userInfoLayout;
    this.userName = userName;
    this.userPhone = userPhone;
    this.userPost = userPost;
  }

  /**
   * Satisfies ViewBinding with a covariant LinearLayout return type, so callers get the concrete
   * root type without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached. The caller is responsible for placing it in a hierarchy.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because it is
   * dereferenced to add the view.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment even when the caller asked to attach. The parent still supplies
    // layout params, and the inflater returns the inflated layout root rather than the parent,
    // which is the view bind needs to search and cast.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // Adding the view by hand after inflation attaches it while keeping root pointed at the
    // layout's own top view.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already in parent at this point when attachToParent was true. If a required id
    // is absent, bind throws after that attachment.
    return bind(root);
  }

  /**
   * Accepts any hierarchy whose root is a LinearLayout and whose descendants carry all thirty-one
   * ids. A root of another type fails only at the final cast, after every lookup has succeeded.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // A labeled block replaces a deep chain of nested ifs. Each step writes id before its lookup,
    // so a break leaves id holding exactly the id that was not found. For example, if about_layout
    // and account_security_layout are found but btn_help is not, the third check breaks with id
    // equal to R.id.btn_help, and no later lookups run.
    missingId: {
      id = R.id.about_layout;
      // findChildViewById searches only beneath rootView, so a view with the same id elsewhere in
      // the window is not picked up. The generic result is cast to the declared type at this
      // assignment, so a view of another class carrying this id throws ClassCastException here.
      LinearLayout aboutLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = R.id.account_security_layout;
      LinearLayout accountSecurityLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountSecurityLayout == null) {
        break missingId;
      }

      id = R.id.btn_help;
      TextView btnHelp = ViewBindings.findChildViewById(rootView, id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.common_layout;
      LinearLayout commonLayout = ViewBindings.findChildViewById(rootView, id);
      if (commonLayout == null) {
        break missingId;
      }

      id = R.id.content_recycler;
      RecyclerView contentRecycler = ViewBindings.findChildViewById(rootView, id);
      if (contentRecycler == null) {
        break missingId;
      }

      id = R.id.head_layout;
      RelativeLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.hold_certificate_layout;
      LinearLayout holdCertificateLayout = ViewBindings.findChildViewById(rootView, id);
      if (holdCertificateLayout == null) {
        break missingId;
      }

      id = R.id.hour_unit;
      TextView hourUnit = ViewBindings.findChildViewById(rootView, id);
      if (hourUnit == null) {
        break missingId;
      }

      id = R.id.integral_detail_layout;
      LinearLayout integralDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (integralDetailLayout == null) {
        break missingId;
      }

      id = R.id.integral_ranking_layout;
      LinearLayout integralRankingLayout = ViewBindings.findChildViewById(rootView, id);
      if (integralRankingLayout == null) {
        break missingId;
      }

      id = R.id.jump_message;
      ImageView jumpMessage = ViewBindings.findChildViewById(rootView, id);
      if (jumpMessage == null) {
        break missingId;
      }

      id = R.id.jump_safe_code;
      ImageView jumpSafeCode = ViewBindings.findChildViewById(rootView, id);
      if (jumpSafeCode == null) {
        break missingId;
      }

      id = R.id.jump_setting;
      ImageView jumpSetting = ViewBindings.findChildViewById(rootView, id);
      if (jumpSetting == null) {
        break missingId;
      }

      id = R.id.list_recycler;
      RecyclerView listRecycler = ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }

      id = R.id.message_count;
      TextView messageCount = ViewBindings.findChildViewById(rootView, id);
      if (messageCount == null) {
        break missingId;
      }

      id = R.id.my_collection_layout;
      LinearLayout myCollectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (myCollectionLayout == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.push_passage_layout;
      LinearLayout pushPassageLayout = ViewBindings.findChildViewById(rootView, id);
      if (pushPassageLayout == null) {
        break missingId;
      }

      // Other layouts also use R.id.refresh. Because the search is confined to this rootView, the
      // shared id name cannot pull in a view from another layout.
      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.study_integral_layout;
      LinearLayout studyIntegralLayout = ViewBindings.findChildViewById(rootView, id);
      if (studyIntegralLayout == null) {
        break missingId;
      }

      id = R.id.textbook_layout;
      LinearLayout textbookLayout = ViewBindings.findChildViewById(rootView, id);
      if (textbookLayout == null) {
        break missingId;
      }

      id = R.id.train_certificate_layout;
      LinearLayout trainCertificateLayout = ViewBindings.findChildViewById(rootView, id);
      if (trainCertificateLayout == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_integral;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      TextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_user_head;
      TextView tvUserHead = ViewBindings.findChildViewById(rootView, id);
      if (tvUserHead == null) {
        break missingId;
      }

      id = R.id.user_company;
      TextView userCompany = ViewBindings.findChildViewById(rootView, id);
      if (userCompany == null) {
        break missingId;
      }

      id = R.id.user_info_layout;
      LinearLayout userInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLayout == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_phone;
      TextView userPhone = ViewBindings.findChildViewById(rootView, id);
      if (userPhone == null) {
        break missingId;
      }

      // Last of the thirty-one lookups. Passing this check means every field value is non-null.
      id = R.id.user_post;
      TextView userPost = ViewBindings.findChildViewById(rootView, id);
      if (userPost == null) {
        break missingId;
      }

      // Reached only when no check broke out of the block. The arguments follow the constructor's
      // parameter order exactly.
      return new FragmentMineBinding((LinearLayout) rootView, aboutLayout, accountSecurityLayout,
          btnHelp, commonLayout, contentRecycler, headLayout, holdCertificateLayout, hourUnit,
          integralDetailLayout, integralRankingLayout, jumpMessage, jumpSafeCode, jumpSetting,
          listRecycler, messageCount, myCollectionLayout, profileImage, pushPassageLayout, refresh,
          studyIntegralLayout, textbookLayout, trainCertificateLayout, tvHour, tvIntegral,
          tvMinute, tvUserHead, userCompany, userInfoLayout, userName, userPhone, userPost);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name so the message is readable. It throws Resources.NotFoundException if
    // the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
