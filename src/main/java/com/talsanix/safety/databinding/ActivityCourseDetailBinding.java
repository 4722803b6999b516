/*
 * Holds direct, typed references to the views of the course detail layout so that callers reach
 * them without repeated lookups. A caller either inflates activity_course_detail through one of
 * the two inflate methods or passes an already inflated root to bind. Both paths end in bind,
 * which searches below the root for each id in a fixed order and builds the object through the
 * private constructor. Lookup stops at the first absent id and throws, so any binding that is
 * returned has all forty public view fields set. The root itself must be a RelativeLayout, since
 * bind casts it before construction.
 */
package com.talsanix.safety.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsanix.safety.R;

import xyz.doikki.videoplayer.player.VideoView;

/**
 * Implements ViewBinding so that code written against that interface can take this object and call
 * getRoot to reach the inflated layout; all state is final and set once in the constructor.
 */
public final class ActivityCourseDetailBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed only through getRoot; its type is
   * RelativeLayout because bind casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field below is final and non-null once construction finishes, because bind only
   * reaches the constructor after each lookup has returned a view, so callers need no null checks
   * before using them.
   */
  @NonNull
  public final ImageView btnStudy;

  @NonNull
  public final ImageView centerImageview;

  @NonNull
  public final TextView centerTextview;

  @NonNull
  public final LinearLayout changeCourseLayout;

  /**
   * Holds only the RecyclerView reference; no adapter or layout manager is attached in this class,
   * so code using the binding must set them before the list can show items.
   */
  @NonNull
  public final RecyclerView chapterRv;

  @NonNull
  public final LinearLayout collectionLayout;

  @NonNull
  public final ImageView contentIndicate;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ImageView courseImg;

  @NonNull
  public final TextView courseName;

  @NonNull
  public final TextView courseNum;

  @NonNull
  public final LinearLayout coursePracticeLayout;

  @NonNull
  public final TextView courseScore;

  @NonNull
  public final LinearLayout courseTitleLayout;

  @NonNull
  public final TextView detailIntro;

  @NonNull
  public final Space divider;

  @NonNull
  public final LinearLayout evaluateLayout;

  @NonNull
  public final LinearLayout goStudyLayout;

  @NonNull
  public final ImageView introduceIndicate;

  @NonNull
  public final LinearLayout introduceLayout;

  @NonNull
  public final ImageView ivCollection;

  @NonNull
  public final ImageView ivEvaluate;

  @NonNull
  public final ImageView ivLikes;

  @NonNull
  public final ImageView leftImageview;

  @NonNull
  public final TextView leftTextview;

  @NonNull
  public final TextView likesCount;

  @NonNull
  public final LinearLayout likesLayout;

  @NonNull
  public final TextView myScore;

  /**
   * Typed as the VideoView from the xyz.doikki player library rather than an android.widget class,
   * so the layout must declare that library class under the player id.
   */
  @NonNull
  public final VideoView player;

  @NonNull
  public final TextView practiceNum;

  @NonNull
  public final ImageView rightImageview;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextView studyCount;

  @NonNull
  public final LinearLayout tabContentLayout;

  @NonNull
  public final LinearLayout tabIntroduceLayout;

  @NonNull
  public final LinearLayout tabLayout;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIntroduce;

  /**
   * Private so that bind is the only way to create an instance; it copies each argument into the
   * matching field and does no checks of its own, relying on bind having found every view first.
   */
  private ActivityCourseDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnStudy,
      @NonNull ImageView centerImageview, @NonNull TextView centerTextview,
      @NonNull LinearLayout changeCourseLayout, @NonNull RecyclerView chapterRv,
      @NonNull LinearLayout collectionLayout, @NonNull ImageView contentIndicate,
      @NonNull LinearLayout contentLayout, @NonNull ImageView courseImg,
      @NonNull TextView courseName, @NonNull TextView courseNum,
      @NonNull LinearLayout coursePracticeLayout, @NonNull TextView courseScore,
      @NonNull LinearLayout courseTitleLayout, @NonNull TextView detailIntro, @NonNull Space divider,
      @NonNull LinearLayout evaluateLayout, @NonNull LinearLayout goStudyLayout,
      @NonNull ImageView introduceIndicate, @NonNull LinearLayout introduceLayout,
      @NonNull ImageView ivCollection, @NonNull ImageView ivEvaluate, @NonNull ImageView ivLikes,
      @NonNull ImageView leftImageview, @NonNull TextView leftTextview,
      @NonNull TextView likesCount, @NonNull LinearLayout likesLayout, @NonNull TextView myScore,
      @NonNull VideoView player, @NonNull TextView practiceNum, @NonNull ImageView rightImageview,
      @NonNull NestedScrollView scrollview, @NonNull LinearLayout shareLayout,
      @NonNull TextView studyCount, @NonNull LinearLayout tabContentLayout,
      @NonNull LinearLayout tabIntroduceLayout, @NonNull LinearLayout tabLayout,
      @NonNull FrameLayout titleLayout, @NonNull TextView tvContent, @NonNull TextView tvIntroduce) {
    this.rootView = rootView;
    this.btnStudy = btnStudy;
    this.centerImageview = centerImageview;
    this.centerTextview = centerTextview;
    this.changeCourseLayout = changeCourseLayout;
    this.chapterRv = chapterRv;
    this.collectionLayout = collectionLayout;
    this.contentIndicate = contentIndicate;
    this.contentLayout = contentLayout;
    this.courseImg = courseImg;
    this.courseName = courseName;
    this.courseNum = courseNum;
    this.coursePracticeLayout = coursePracticeLayout;
    this.courseScore = courseScore;
    this.courseTitleLayout = courseTitleLayout;
    this.detailIntro = detailIntro;
    this.divider = divider;
    this.evaluateLayout = evaluateLayout;
    this.goStudyLayout = goStudyLayout;
    this.introduceIndicate = introduceIndicate;
    this.introduceLayout = introduceLayout;
    this.ivCollection = ivCollection;
    this.ivEvaluate = ivEvaluate;
    this.ivLikes = ivLikes;
    this.leftImageview = leftImageview;
    this.leftTextview = leftTextview;
    this.likesCount = likesCount;
    this.likesLayout = likesLayout;
    this.myScore = myScore;
    this.player = player;
    this.practiceNum = practiceNum;
    this.rightImageview = rightImageview;
    this.scrollview = scrollview;
    this.shareLayout = shareLayout;
    this.studyCount = studyCount;
    this.tabContentLayout = tabContentLayout;
    this.tabIntroduceLayout = tabIntroduceLayout;
    this.tabLayout = tabLayout;
    this.titleLayout = titleLayout;
    this.tvContent = tvContent;
    this.tvIntroduce = tvIntroduce;
  }

  /**
   * Returns the same root view on every call and never inflates again; this is the view to hand to
   * setContentView or add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no container: it passes a null parent and no attachment, so the root
   * gets no layout params from a parent.
   */
  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step; when attachToParent is true, parent must be non-null because
   * it receives the new root through addView.
   */
  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment fixed to false even when attaching is wanted, so that inflate
    // returns the layout's own top view rather than the parent; passing parent still lets the
    // root's layout params be built for that parent's type.
    View root = inflater.inflate(R.layout.activity_course_detail, parent, false);
    // Attaching happens only after inflation, through an explicit addView, which keeps root
    // pointing at the layout's top view and not at the container.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing id makes bind throw at this point, after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, not only on one from inflate; each id is
   * searched among the views below rootView, and the first id that finds nothing ends the search
   * with an exception naming it.
   */
  @NonNull
  public static ActivityCourseDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labeled block gives all lookups a single exit: each failed check breaks out with id
    // still holding the id that failed, and only a run with no failures reaches the return inside.
    // For example, if btn_study is found but center_imageview is not, the second break leaves id
    // equal to R.id.center_imageview and the message names that resource.
    missingId: {
      id = R.id.btn_study;
      // The generic lookup returns whatever type the variable asks for, so the cast to ImageView
      // happens on assignment; a view of another class under this id throws ClassCastException
      // instead of the missing-view error.
      ImageView btnStudy = ViewBindings.findChildViewById(rootView, id);
      if (btnStudy == null) {
        break missingId;
      }

      id = R.id.center_imageview;
      ImageView centerImageview = ViewBindings.findChildViewById(rootView, id);
      if (centerImageview == null) {
        break missingId;
      }

      id = R.id.center_textview;
      TextView centerTextview = ViewBindings.findChildViewById(rootView, id);
      if (centerTextview == null) {
        break missingId;
      }

      id = R.id.change_course_layout;
      LinearLayout changeCourseLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeCourseLayout == null) {
        break missingId;
      }

      id = R.id.chapter_rv;
      RecyclerView chapterRv = ViewBindings.findChildViewById(rootView, id);
      if (chapterRv == null) {
        break missingId;
      }

      id = R.id.collection_layout;
      LinearLayout collectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectionLayout == null) {
        break missingId;
      }

      id = R.id.content_indicate;
      ImageView contentIndicate = ViewBindings.findChildViewById(rootView, id);
      if (contentIndicate == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.course_img;
      ImageView courseImg = ViewBindings.findChildViewById(rootView, id);
      if (courseImg == null) {
        break missingId;
      }

      id = R.id.course_name;
      TextView courseName = ViewBindings.findChildViewById(rootView, id);
      if (courseName == null) {
        break missingId;
      }

      id = R.id.course_num;
      TextView courseNum = ViewBindings.findChildViewById(rootView, id);
      if (courseNum == null) {
        break missingId;
      }

      id = R.id.course_practice_layout;
      LinearLayout coursePracticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (coursePracticeLayout == null) {
        break missingId;
      }

      id = R.id.course_score;
      TextView courseScore = ViewBindings.findChildViewById(rootView, id);
      if (courseScore == null) {
        break missingId;
      }

      id = R.id.course_title_layout;
      LinearLayout courseTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseTitleLayout == null) {
        break missingId;
      }

      id = R.id.detail_intro;
      TextView detailIntro = ViewBindings.findChildViewById(rootView, id);
      if (detailIntro == null) {
        break missingId;
      }

      id = R.id.divider;
      Space divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.evaluate_layout;
      LinearLayout evaluateLayout = ViewBindings.findChildViewById(rootView, id);
      if (evaluateLayout == null) {
        break missingId;
      }

      id = R.id.go_study_layout;
      LinearLayout goStudyLayout = ViewBindings.findChildViewById(rootView, id);
      if (goStudyLayout == null) {
        break missingId;
      }

      id = R.id.introduce_indicate;
      ImageView introduceIndicate = ViewBindings.findChildViewById(rootView, id);
      if (introduceIndicate == null) {
        break missingId;
      }

      id = R.id.introduce_layout;
      LinearLayout introduceLayout = ViewBindings.findChildViewById(rootView, id);
      if (introduceLayout == null) {
        break missingId;
      }

      id = R.id.iv_collection;
      ImageView ivCollection = ViewBindings.findChildViewById(rootView, id);
      if (ivCollection == null) {
        break missingId;
      }

      id = R.id.iv_evaluate;
      ImageView ivEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (ivEvaluate == null) {
        break missingId;
      }

      id = R.id.iv_likes;
      ImageView ivLikes = ViewBindings.findChildViewById(rootView, id);
      if (ivLikes == null) {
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

      id = R.id.likes_count;
      TextView likesCount = ViewBindings.findChildViewById(rootView, id);
      if (likesCount == null) {
        break missingId;
      }

      id = R.id.likes_layout;
      LinearLayout likesLayout = ViewBindings.findChildViewById(rootView, id);
      if (likesLayout == null) {
        break missingId;
      }

      id = R.id.my_score;
      TextView myScore = ViewBindings.findChildViewById(rootView, id);
      if (myScore == null) {
        break missingId;
      }

      id = R.id.player;
      VideoView player = ViewBindings.findChildViewById(rootView, id);
      if (player == null) {
        break missingId;
      }

      id = R.id.practice_num;
      TextView practiceNum = ViewBindings.findChildViewById(rootView, id);
      if (practiceNum == null) {
        break missingId;
      }

      id = R.id.right_imageview;
      ImageView rightImageview = ViewBindings.findChildViewById(rootView, id);
      if (rightImageview == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.share_layout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.study_count;
      TextView studyCount = ViewBindings.findChildViewById(rootView, id);
      if (studyCount == null) {
        break missingId;
      }

      id = R.id.tab_content_layout;
      LinearLayout tabContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabContentLayout == null) {
        break missingId;
      }

      id = R.id.tab_introduce_layout;
      LinearLayout tabIntroduceLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabIntroduceLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      LinearLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a RelativeLayout; if the layout changes its root
      // type, this line throws ClassCastException even though every child was found.
      return new ActivityCourseDetailBinding((RelativeLayout) rootView, btnStudy, centerImageview,
          centerTextview, changeCourseLayout, chapterRv, collectionLayout, contentIndicate,
          contentLayout, courseImg, courseName, courseNum, coursePracticeLayout, courseScore,
          courseTitleLayout, detailIntro, divider, evaluateLayout, goStudyLayout, introduceIndicate,
          introduceLayout, ivCollection, ivEvaluate, ivLikes, leftImageview, leftTextview,
          likesCount, likesLayout, myScore, player, practiceNum, rightImageview, scrollview,
          shareLayout, studyCount, tabContentLayout, tabIntroduceLayout, tabLayout, titleLayout,
          tvContent, tvIntroduce);
    }
    // Reached only through a break, so id names the first failed lookup; getResourceName turns it
    // into the package-qualified resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException instead of returning null, so a caller never holds a half-filled
    // binding; only the first missing id is reported, even when later ones are absent too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
