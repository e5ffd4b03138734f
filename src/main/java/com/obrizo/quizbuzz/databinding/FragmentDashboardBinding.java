/*
 * Wraps the inflated fragment_dashboard layout and holds typed references to its 47 identified
 * views, so callers reach them through fields instead of repeated lookups. Control enters through
 * inflate, which inflates the layout and may add it to a parent, or directly through bind when a
 * view tree already exists. Both paths end in bind, which looks up every view by ID and only then
 * calls the private constructor. A binding object therefore exists only when all lookups
 * succeeded; otherwise a NullPointerException names the first missing ID. All fields are final and
 * set once, so a binding stays tied to the one view tree it was built from.
 */
package com.obrizo.quizbuzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obrizo.quizbuzz.R;
import com.google.android.material.tabs.TabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The class is final and its constructor private, so bind is the only way to get an instance, and
 * every instance has passed bind's checks.
 */
public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the very view passed to bind, narrowed to
   * LinearLayout, so the layout's top element must be a LinearLayout or bind fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is non-null by construction: bind leaves before the constructor
   * whenever a lookup yields null, so code holding a binding need not check these for null.
   */
  @NonNull
  public final LinearLayout buyPackage;

  @NonNull
  public final TextView clickhere;

  @NonNull
  public final RelativeLayout dailyQuiz;

  /**
   * Filled from R.id.education_pager. Where an ID contains underscores the field uses the
   * camel-case form, as here and for the p_ and tab_ IDs further down.
   */
  @NonNull
  public final ViewPager2 educationPager;

  @NonNull
  public final TabLayout educationTabLayout;

  @NonNull
  public final TextView head;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final ImageView moveLeaderItem;

  @NonNull
  public final ImageView moveToSub;

  @NonNull
  public final LinearLayout myActivity;

  @NonNull
  public final ImageView nextFragment;

  @NonNull
  public final TextView pDetails;

  @NonNull
  public final TextView pExpired;

  @NonNull
  public final ImageView pImage;

  @NonNull
  public final TextView pName;

  @NonNull
  public final TextView pPrice;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final ViewPager2 pagerSelf;

  @NonNull
  public final TextView pastYearMore;

  @NonNull
  public final ImageView previewFragment;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressEdu;

  @NonNull
  public final ImageView promoImage;

  @NonNull
  public final TextView promoTitle;

  @NonNull
  public final LinearLayout promovideo;

  /**
   * Declared out of alphabetical order, after promovideo. The constructor parameters, the
   * assignments and the arguments in bind keep this same position, and they must stay aligned
   * because values pass by position.
   */
  @NonNull
  public final RecyclerView pastYearRecycler;

  @NonNull
  public final RecyclerView quizLeaderRecyclerView;

  @NonNull
  public final TextView renewNow;

  @NonNull
  public final LinearLayout satUpadate;

  @NonNull
  public final RecyclerView satUpdateRecycler;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView search;

  @NonNull
  public final LinearLayout seeAll;

  @NonNull
  public final LinearLayout selfAssessment;

  @NonNull
  public final TextView selfaMore;

  @NonNull
  public final TextView subjectMore;

  @NonNull
  public final RecyclerView subjectPreparationRecycler;

  @NonNull
  public final TextView switchEduModel;

  @NonNull
  public final TextView switchEduPast;

  @NonNull
  public final TextView switchModel;

  @NonNull
  public final TextView switchPast;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TabLayout tabLayoutSelf;

  @NonNull
  public final LinearLayout tabLiner;

  @NonNull
  public final LinearLayout tabLinerSelf;

  @NonNull
  public final TextView userName;

  /**
   * Typed as the circular image view class from the de.hdodenhof library, so the layout element
   * with ID userPhoto must be that class or a subclass; a plain ImageView there would fail the
   * cast in bind.
   */
  @NonNull
  public final CircleImageView userPhoto;

  /**
   * Private and called only from bind, after every view is found. The 48 parameters are matched by
   * position and many share a type, so swapping two TextView or LinearLayout arguments would still
   * compile yet wire fields to the wrong views.
   */
  private FragmentDashboardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout buyPackage,
      @NonNull TextView clickhere, @NonNull RelativeLayout dailyQuiz,
      @NonNull ViewPager2 educationPager, @NonNull TabLayout educationTabLayout,
      @NonNull TextView head, @NonNull LinearLayout mainLayout, @NonNull ImageView moveLeaderItem,
      @NonNull ImageView moveToSub, @NonNull LinearLayout myActivity,
      @NonNull ImageView nextFragment, @NonNull TextView pDetails, @NonNull TextView pExpired,
      @NonNull ImageView pImage, @NonNull TextView pName, @NonNull TextView pPrice,
      @NonNull ViewPager2 pager, @NonNull ViewPager2 pagerSelf, @NonNull TextView pastYearMore,
      @NonNull ImageView previewFragment, @NonNull ProgressBar progress,
      @NonNull ProgressBar progressEdu, @NonNull ImageView promoImage, @NonNull TextView promoTitle,
      @NonNull LinearLayout promovideo, @NonNull RecyclerView pastYearRecycler,
      @NonNull RecyclerView quizLeaderRecyclerView, @NonNull TextView renewNow,
      @NonNull LinearLayout satUpadate, @NonNull RecyclerView satUpdateRecycler,
      @NonNull NestedScrollView scrollView, @NonNull TextView search,
      @NonNull LinearLayout seeAll, @NonNull LinearLayout selfAssessment,
      @NonNull TextView selfaMore, @NonNull TextView subjectMore,
      @NonNull RecyclerView subjectPreparationRecycler, @NonNull TextView switchEduModel,
      @NonNull TextView switchEduPast, @NonNull TextView switchModel,
      @NonNull TextView switchPast, @NonNull TabLayout tabLayout,
      @NonNull TabLayout tabLayoutSelf, @NonNull LinearLayout tabLiner,
      @NonNull LinearLayout tabLinerSelf, @NonNull TextView userName,
      @NonNull CircleImageView userPhoto) {
    // Each assignment stores the reference passed in, so the fields point at live views of the
    // inflated tree and changes made through them act on that tree.
    this.rootView = rootView;
    this.buyPackage = buyPackage;
    this.clickhere = clickhere;
    this.dailyQuiz = dailyQuiz;
    this.educationPager = educationPager;
    this.educationTabLayout = educationTabLayout;
    this.head = head;
    this.mainLayout = mainLayout;
    this.moveLeaderItem = moveLeaderItem;
    this.moveToSub = moveToSub;
    this.myActivity = myActivity;
    this.nextFragment = nextFragment;
    this.pDetails = pDetails;
    this.pExpired = pExpired;
    this.pImage = pImage;
    this.pName = pName;
    this.pPrice = pPrice;
    this.pager = pager;
    this.pagerSelf = pagerSelf;
    this.pastYearMore = pastYearMore;
    this.previewFragment = previewFragment;
    this.progress = progress;
    this.progressEdu = progressEdu;
    this.promoImage = promoImage;
    this.promoTitle = promoTitle;
    this.promovideo = promovideo;
    this.pastYearRecycler = pastYearRecycler;
    this.quizLeaderRecyclerView = quizLeaderRecyclerView;
    this.renewNow = renewNow;
    this.satUpadate = satUpadate;
    this.satUpdateRecycler = satUpdateRecycler;
    this.scrollView = scrollView;
    this.search = search;
    this.seeAll = seeAll;
    this.selfAssessment = selfAssessment;
    this.selfaMore = selfaMore;
    this.subjectMore = subjectMore;
    this.subjectPreparationRecycler = subjectPreparationRecycler;
    this.switchEduModel = switchEduModel;
    this.switchEduPast = switchEduPast;
    this.switchModel = switchModel;
    this.switchPast = switchPast;
    this.tabLayout = tabLayout;
    this.tabLayoutSelf = tabLayoutSelf;
    this.tabLiner = tabLiner;
    this.tabLinerSelf = tabLinerSelf;
    this.userName = userName;
    this.userPhoto = userPhoto;
  }

  /**
   * Returns the top view of the bound tree, typed as LinearLayout rather than View so callers can
   * use LinearLayout methods without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With no container, the inflater cannot build layout
   * parameters for the root, so the root's layout_ attributes from the XML are not turned into
   * layout parameters.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates fragment_dashboard and binds it, adding the root to parent only when attachToParent
   * is true. A parent passed with attachToParent false still lets the inflater build the root's
   * layout parameters while leaving the adding to the caller.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, the inflater would return parent instead of
    // the new root, and bind needs the layout's own root to search beneath and to cast.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly; a null parent here ends in a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a view is missing, the exception comes when the root
    // is already inside parent.
    return bind(root);
  }

  /**
   * Resolves every required view beneath rootView and returns a binding holding them, or throws if
   * any is absent. It does no inflation, so it also serves a tree inflated elsewhere, provided
   * that tree has the same IDs and view types.
   */
  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out and its ID is reported.
    int id;
    // The labeled block lets every failed lookup jump with a single break to the shared error code
    // after it. The only normal exit is the return at its end, so reaching the code past the block
    // always means a view was missing.
    missingId: {
      // id is set before each lookup and left unchanged on failure, so after a break it holds the
      // ID that was not found; for example, if clickhere is missing, id equals R.id.clickhere when
      // the error is built.
      id = R.id.buyPackage;
      // The target type is inferred from the variable. A view with this ID but of another class is
      // therefore not reported as missing: it fails the cast at this assignment with a
      // ClassCastException.
      LinearLayout buyPackage = ViewBindings.findChildViewById(rootView, id);
      if (buyPackage == null) {
        break missingId;
      }

      id = R.id.clickhere;
      TextView clickhere = ViewBindings.findChildViewById(rootView, id);
      if (clickhere == null) {
        break missingId;
      }

      id = R.id.dailyQuiz;
      RelativeLayout dailyQuiz = ViewBindings.findChildViewById(rootView, id);
      if (dailyQuiz == null) {
        break missingId;
      }

      id = R.id.education_pager;
      ViewPager2 educationPager = ViewBindings.findChildViewById(rootView, id);
      if (educationPager == null) {
        break missingId;
      }

      id = R.id.education_tab_layout;
      TabLayout educationTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (educationTabLayout == null) {
        break missingId;
      }

      id = R.id.head;
      TextView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.moveLeaderItem;
      ImageView moveLeaderItem = ViewBindings.findChildViewById(rootView, id);
      if (moveLeaderItem == null) {
        break missingId;
      }

      id = R.id.moveToSub;
      ImageView moveToSub = ViewBindings.findChildViewById(rootView, id);
      if (moveToSub == null) {
        break missingId;
      }

      id = R.id.myActivity;
      LinearLayout myActivity = ViewBindings.findChildViewById(rootView, id);
      if (myActivity == null) {
        break missingId;
      }

      id = R.id.nextFragment;
      ImageView nextFragment = ViewBindings.findChildViewById(rootView, id);
      if (nextFragment == null) {
        break missingId;
      }

      // The five p_ lookups follow in sequence and, like all others, are required. A view whose
      // visibility is gone still counts as found, since the search goes by ID, not by visibility.
      id = R.id.p_details;
      TextView pDetails = ViewBindings.findChildViewById(rootView, id);
      if (pDetails == null) {
        break missingId;
      }

      id = R.id.p_expired;
      TextView pExpired = ViewBindings.findChildViewById(rootView, id);
      if (pExpired == null) {
        break missingId;
      }

      id = R.id.p_image;
      ImageView pImage = ViewBindings.findChildViewById(rootView, id);
      if (pImage == null) {
        break missingId;
      }

      id = R.id.p_name;
      TextView pName = ViewBindings.findChildViewById(rootView, id);
      if (pName == null) {
        break missingId;
      }

      id = R.id.p_price;
      TextView pPrice = ViewBindings.findChildViewById(rootView, id);
      if (pPrice == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pager_self;
      ViewPager2 pagerSelf = ViewBindings.findChildViewById(rootView, id);
      if (pagerSelf == null) {
        break missingId;
      }

      id = R.id.pastYearMore;
      TextView pastYearMore = ViewBindings.findChildViewById(rootView, id);
      if (pastYearMore == null) {
        break missingId;
      }

      id = R.id.previewFragment;
      ImageView previewFragment = ViewBindings.findChildViewById(rootView, id);
      if (previewFragment == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressEdu;
      ProgressBar progressEdu = ViewBindings.findChildViewById(rootView, id);
      if (progressEdu == null) {
        break missingId;
      }

      id = R.id.promoImage;
      ImageView promoImage = ViewBindings.findChildViewById(rootView, id);
      if (promoImage == null) {
        break missingId;
      }

      id = R.id.promoTitle;
      TextView promoTitle = ViewBindings.findChildViewById(rootView, id);
      if (promoTitle == null) {
        break missingId;
      }

      id = R.id.promovideo;
      LinearLayout promovideo = ViewBindings.findChildViewById(rootView, id);
      if (promovideo == null) {
        break missingId;
      }

      // Checked after promovideo to match pastYearRecycler's position in the constructor. The
      // order of lookups only decides which ID is reported when several are missing.
      id = R.id.pastYearRecycler;
      RecyclerView pastYearRecycler = ViewBindings.findChildViewById(rootView, id);
      if (pastYearRecycler == null) {
        break missingId;
      }

      id = R.id.quizLeaderRecyclerView;
      RecyclerView quizLeaderRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (quizLeaderRecyclerView == null) {
        break missingId;
      }

      id = R.id.renewNow;
      TextView renewNow = ViewBindings.findChildViewById(rootView, id);
      if (renewNow == null) {
        break missingId;
      }

      id = R.id.satUpadate;
      LinearLayout satUpadate = ViewBindings.findChildViewById(rootView, id);
      if (satUpadate == null) {
        break missingId;
      }

      id = R.id.satUpdateRecycler;
      RecyclerView satUpdateRecycler = ViewBindings.findChildViewById(rootView, id);
      if (satUpdateRecycler == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.search;
      TextView search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.seeAll;
      LinearLayout seeAll = ViewBindings.findChildViewById(rootView, id);
      if (seeAll == null) {
        break missingId;
      }

      id = R.id.selfAssessment;
      LinearLayout selfAssessment = ViewBindings.findChildViewById(rootView, id);
      if (selfAssessment == null) {
        break missingId;
      }

      id = R.id.selfaMore;
      TextView selfaMore = ViewBindings.findChildViewById(rootView, id);
      if (selfaMore == null) {
        break missingId;
      }

      id = R.id.subjectMore;
      TextView subjectMore = ViewBindings.findChildViewById(rootView, id);
      if (subjectMore == null) {
        break missingId;
      }

      id = R.id.subjectPreparationRecycler;
      RecyclerView subjectPreparationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (subjectPreparationRecycler == null) {
        break missingId;
      }

      id = R.id.switchEduModel;
      TextView switchEduModel = ViewBindings.findChildViewById(rootView, id);
      if (switchEduModel == null) {
        break missingId;
      }

      id = R.id.switchEduPast;
      TextView switchEduPast = ViewBindings.findChildViewById(rootView, id);
      if (switchEduPast == null) {
        break missingId;
      }

      id = R.id.switchModel;
      TextView switchModel = ViewBindings.findChildViewById(rootView, id);
      if (switchModel == null) {
        break missingId;
      }

      id = R.id.switchPast;
      TextView switchPast = ViewBindings.findChildViewById(rootView, id);
      if (switchPast == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout_self;
      TabLayout tabLayoutSelf = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutSelf == null) {
        break missingId;
      }

      id = R.id.tab_liner;
      LinearLayout tabLiner = ViewBindings.findChildViewById(rootView, id);
      if (tabLiner == null) {
        break missingId;
      }

      id = R.id.tab_liner_self;
      LinearLayout tabLinerSelf = ViewBindings.findChildViewById(rootView, id);
      if (tabLinerSelf == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Last of the 47 lookups; getting past it means every field handed to the constructor is
      // non-null.
      id = R.id.userPhoto;
      CircleImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout and throws ClassCastException otherwise;
      // the arguments follow the constructor's parameter order exactly.
      return new FragmentDashboardBinding((LinearLayout) rootView, buyPackage, clickhere,
          dailyQuiz, educationPager, educationTabLayout, head, mainLayout, moveLeaderItem,
          moveToSub, myActivity, nextFragment, pDetails, pExpired, pImage, pName, pPrice, pager,
          pagerSelf, pastYearMore, previewFragment, progress, progressEdu, promoImage, promoTitle,
          promovideo, pastYearRecycler, quizLeaderRecyclerView, renewNow, satUpadate,
          satUpdateRecycler, scrollView, search, seeAll,
          selfAssessment, selfaMore, subjectMore, subjectPreparationRecycler, switchEduModel,
          switchEduPast, switchModel, switchPast, tabLayout, tabLayoutSelf, tabLiner, tabLinerSelf,
          userName, userPhoto);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message
    // names the view by its layout ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: callers get either all views or this exception carrying
    // the missing view's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
