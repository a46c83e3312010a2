/*
 * Binds CaseDetailsActivity's view fields to views found by resource id under a root view, and
 * sends clicks on five of them to the activity's single onViewClicked(View) handler. The
 * constructor runs every lookup at once, so each id must already be in the inflated layout; a
 * missing id or a view of the wrong class throws, and the message names the field. unbind()
 * reverses the work: it clears the target, nulls every bound field on the activity and detaches
 * the five click listeners. It may be called only once per instance.
 */
package com.ralmelio.edrmd.view.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmelio.edrmd.R;
import com.ralmelio.edrmd.view.view.CustomListView;
import com.ralmelio.edrmd.view.view.RoundImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CaseDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind() sets it to null, which is how a second unbind() call is
   * detected.
   */
  private CaseDetailsActivity target;

  // Views with click listeners, released in unbind()
  private View linkimgClickView;
  private View headBackClickView;
  private View ivCasecommentCaseClickView;
  private View tvCasecommentCaseClickView;
  private View tvCasecommentCommentClickView;

  /**
   * Uses the window's decor view as the search root, so setContentView must have run first or
   * every required lookup fails.
   */
  public CaseDetailsActivity_ViewBinding(CaseDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each click listener captures it, so the listeners keep the activity
   * reachable until unbind() removes them.
   */
  public CaseDetailsActivity_ViewBinding(final CaseDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the untyped View long enough to cast it into the
    // field, remember it for unbind() and attach the listener.
    View view;
    // Utils.findRequiredViewAsType looks up the id under source and casts it; the quoted text
    // names the field in the exception thrown when the view is absent or of another class.
    target.casedetailsTitle = Utils.findRequiredViewAsType(source, R.id.casedetails_title, "field 'casedetailsTitle'", TextView.class);
    target.casedetailsTime = Utils.findRequiredViewAsType(source, R.id.casedetails_time, "field 'casedetailsTime'", TextView.class);
    target.casedetailsInfo = Utils.findRequiredViewAsType(source, R.id.casedetails_info, "field 'casedetailsInfo'", TextView.class);
    target.detailsInfo = Utils.findRequiredViewAsType(source, R.id.details_info, "field 'detailsInfo'", TextView.class);
    target.casedetailsDisease = Utils.findRequiredViewAsType(source, R.id.casedetails_disease, "field 'casedetailsDisease'", TextView.class);
    target.detailsDisease = Utils.findRequiredViewAsType(source, R.id.details_disease, "field 'detailsDisease'", TextView.class);
    target.casedetailsMethod = Utils.findRequiredViewAsType(source, R.id.casedetails_method, "field 'casedetailsMethod'", TextView.class);
    target.detailsMethod = Utils.findRequiredViewAsType(source, R.id.details_method, "field 'detailsMethod'", TextView.class);
    target.detailsListview = Utils.findRequiredViewAsType(source, R.id.details_listview, "field 'detailsListview'", CustomListView.class);
    target.casedetailsScroll = Utils.findRequiredViewAsType(source, R.id.casedetails_scroll, "field 'casedetailsScroll'", NestedScrollView.class);
    // Clickable views are found untyped first, so the same View object can be cast for the field
    // and also kept for removing its listener later.
    view = Utils.findRequiredView(source, R.id.details_linkimg, "field 'detailsLinkimg' and method 'onViewClicked'");
    target.detailsLinkimg = Utils.castView(view, R.id.details_linkimg, "field 'detailsLinkimg'", RoundImageView.class);
    linkimgClickView = view;
    // DebouncingOnClickListener ignores clicks that come before its re-enable step has run on the
    // main thread, so a fast double tap normally reaches onViewClicked once; all five listeners
    // call the same method and pass the clicked View so it can tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.detailsComment = Utils.findRequiredViewAsType(source, R.id.details_comment, "field 'detailsComment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_back, "field 'headBack' and method 'onViewClicked'");
    target.headBack = Utils.castView(view, R.id.header_back, "field 'headBack'", ImageView.class);
    headBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.headTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headTitle'", TextView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.mAppBarLayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mainContent = Utils.findRequiredViewAsType(source, R.id.main_content, "field 'mainContent'", CoordinatorLayout.class);
    target.mylayout = Utils.findRequiredViewAsType(source, R.id.mylayout, "field 'mylayout'", LinearLayout.class);
    target.llCasedatailsNocomment = Utils.findRequiredViewAsType(source, R.id.ll_casedatails_nocomment, "field 'llCasedatailsNocomment'", LinearLayout.class);
    target.lvCasedatailsComment = Utils.findRequiredViewAsType(source, R.id.lv_casedatails_comment, "field 'lvCasedatailsComment'", CustomListView.class);
    view = Utils.findRequiredView(source, R.id.iv_casecomment_case, "field 'ivCasecommentCase' and method 'onViewClicked'");
    target.ivCasecommentCase = Utils.castView(view, R.id.iv_casecomment_case, "field 'ivCasecommentCase'", ImageView.class);
    ivCasecommentCaseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_casecomment_case, "field 'tvCasecommentCase' and method 'onViewClicked'");
    target.tvCasecommentCase = Utils.castView(view, R.id.tv_casecomment_case, "field 'tvCasecommentCase'", TextView.class);
    tvCasecommentCaseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_casecomment_comment, "field 'tvCasecommentComment' and method 'onViewClicked'");
    target.tvCasecommentComment = Utils.castView(view, R.id.tv_casecomment_comment, "field 'tvCasecommentComment'", TextView.class);
    tvCasecommentCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.srCasedetails = Utils.findRequiredViewAsType(source, R.id.sr_casedetails, "field 'srCasedetails'", SmartRefreshLayout.class);
    // details_view is bound as a plain View, so only its presence is checked, not its class.
    target.detailsView = Utils.findRequiredView(source, R.id.details_view, "field 'detailsView'");
    target.rlCasecommentDialog = Utils.findRequiredViewAsType(source, R.id.rl_casecomment_dialog, "field 'rlCasecommentDialog'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copying target into a local before nulling the field lets the rest of the method clear the
    // activity's fields while the binding already reports itself as cleared.
    CaseDetailsActivity target = this.target;
    // A second call throws instead of doing nothing, because the target has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the view tree; after unbind(), code
    // that dereferences these fields gets a NullPointerException.
    target.casedetailsTitle = null;
    target.casedetailsTime = null;
    target.casedetailsInfo = null;
    target.detailsInfo = null;
    target.casedetailsDisease = null;
    target.detailsDisease = null;
    target.casedetailsMethod = null;
    target.detailsMethod = null;
    target.detailsListview = null;
    target.casedetailsScroll = null;
    target.detailsLinkimg = null;
    target.detailsComment = null;
    target.headBack = null;
    target.headTitle = null;
    target.mAppBarLayout = null;
    target.mainContent = null;
    target.mylayout = null;
    target.llCasedatailsNocomment = null;
    target.lvCasedatailsComment = null;
    target.ivCasecommentCase = null;
    target.tvCasecommentCase = null;
    target.tvCasecommentComment = null;
    target.srCasedetails = null;
    target.detailsView = null;
    target.rlCasecommentDialog = null;

    // Removing each listener before dropping the stored view breaks the path from the view back to
    // the activity through the captured target; the stored views are used only for this step.
    linkimgClickView.setOnClickListener(null);
    linkimgClickView = null;
    headBackClickView.setOnClickListener(null);
    headBackClickView = null;
    ivCasecommentCaseClickView.setOnClickListener(null);
    ivCasecommentCaseClickView = null;
    tvCasecommentCaseClickView.setOnClickListener(null);
    tvCasecommentCaseClickView = null;
    tvCasecommentCommentClickView.setOnClickListener(null);
    tvCasecommentCommentClickView = null;
  }
}
