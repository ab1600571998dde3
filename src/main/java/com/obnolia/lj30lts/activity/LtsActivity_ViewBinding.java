/*
 * Connects an activity's layout views to its fields and sends the clicks of thirteen of those
 * views to its onViewClicked method. The constructor looks up each view by id in a root view,
 * checks its type, and stores it in the activity. For every clickable view it also keeps its own
 * reference and attaches a debouncing listener that passes the clicked view on. unbind() reverses
 * all of this exactly once: it nulls the activity's fields, removes each listener and drops the
 * stored references, so nothing still points at the activity afterwards.
 */
package com.obnolia.lj30lts.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnolia.lj30lts.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the activity and the clickable views between construction and unbind(); it is the only
 * object that can undo the bindings it made.
 */
public class LtsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() treats null as "already unbound" and
   * throws.
   */
  private LtsActivity target;

  /**
   * Kept only for views that got a click listener, so unbind() can detach those exact listeners;
   * views bound without a listener get no field here.
   */
  private View rRlView;
  private View l2View;
  private View l3View;
  private View l4View;
  private View l5View;
  private View l6View;
  private View l7View;
  private View l8View;
  private View followTvView;
  private View quitRlView;
  private View sendTvView;
  private View pictureRlView;
  private View voiceRlView;

  /**
   * Uses the window's decor view as the lookup root, so the activity must have called
   * setContentView first or the required lookups fail.
   */
  public LtsActivity_ViewBinding(LtsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Order of steps per clickable view: find it, cast and store it in the activity, remember it
   * locally, then attach the listener. A view missing from the layout makes the lookup throw, so
   * construction stops at the first absent id.
   */
  public LtsActivity_ViewBinding(final LtsActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message, naming both the field and the
    // handler that needed this id.
    view = Utils.findRequiredView(source, R.id.rRl, "field 'rRl' and method 'onViewClicked'");
    // castView fails if the found view is not a RelativeLayout, which keeps the activity field's
    // declared type true.
    target.rRl = Utils.castView(view, R.id.rRl, "field 'rRl'", RelativeLayout.class);
    rRlView = view;
    // The anonymous listener captures the final target parameter rather than the field, so it
    // still reaches the activity until unbind() removes the listener itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound by type in one call and given no click handler, so no separate view reference is kept
    // and unbind() only nulls the field.
    target.l1 = Utils.findRequiredViewAsType(source, R.id.l1, "field 'l1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.l2, "field 'l2' and method 'onViewClicked'");
    target.l2 = Utils.castView(view, R.id.l2, "field 'l2'", LinearLayout.class);
    l2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.l3, "field 'l3' and method 'onViewClicked'");
    target.l3 = Utils.castView(view, R.id.l3, "field 'l3'", LinearLayout.class);
    l3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.l4, "field 'l4' and method 'onViewClicked'");
    target.l4 = Utils.castView(view, R.id.l4, "field 'l4'", LinearLayout.class);
    l4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.l5, "field 'l5' and method 'onViewClicked'");
    target.l5 = Utils.castView(view, R.id.l5, "field 'l5'", LinearLayout.class);
    l5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.l6, "field 'l6' and method 'onViewClicked'");
    target.l6 = Utils.castView(view, R.id.l6, "field 'l6'", LinearLayout.class);
    l6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.l7, "field 'l7' and method 'onViewClicked'");
    target.l7 = Utils.castView(view, R.id.l7, "field 'l7'", LinearLayout.class);
    l7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.l8, "field 'l8' and method 'onViewClicked'");
    target.l8 = Utils.castView(view, R.id.l8, "field 'l8'", LinearLayout.class);
    l8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last view before the read-only group that shares the common handler; onViewClicked
    // receives the clicked view, not an id.
    view = Utils.findRequiredView(source, R.id.followTv, "field 'followTv' and method 'onViewClicked'");
    target.followTv = Utils.castView(view, R.id.followTv, "field 'followTv'", TextView.class);
    followTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only assigned, never wired to clicks, so a single type-checked lookup is
    // enough.
    target.bgIv = Utils.findRequiredViewAsType(source, R.id.bgIv, "field 'bgIv'", ImageView.class);
    target.userHeadCiv = Utils.findRequiredViewAsType(source, R.id.userHeadCiv, "field 'userHeadCiv'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.quitRl, "field 'quitRl' and method 'onViewClicked'");
    target.quitRl = Utils.castView(view, R.id.quitRl, "field 'quitRl'", RelativeLayout.class);
    quitRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Sixteen more read-only bindings that alternate CircleImageView and TextView types; each must
    // exist in the layout with the matching type or construction throws.
    target.a1 = Utils.findRequiredViewAsType(source, R.id.a1, "field 'a1'", CircleImageView.class);
    target.name1 = Utils.findRequiredViewAsType(source, R.id.name1, "field 'name1'", TextView.class);
    target.a2 = Utils.findRequiredViewAsType(source, R.id.a2, "field 'a2'", CircleImageView.class);
    target.name2 = Utils.findRequiredViewAsType(source, R.id.name2, "field 'name2'", TextView.class);
    target.a3 = Utils.findRequiredViewAsType(source, R.id.a3, "field 'a3'", CircleImageView.class);
    target.name3 = Utils.findRequiredViewAsType(source, R.id.name3, "field 'name3'", TextView.class);
    target.a4 = Utils.findRequiredViewAsType(source, R.id.a4, "field 'a4'", CircleImageView.class);
    target.name4 = Utils.findRequiredViewAsType(source, R.id.name4, "field 'name4'", TextView.class);
    target.a5 = Utils.findRequiredViewAsType(source, R.id.a5, "field 'a5'", CircleImageView.class);
    target.name5 = Utils.findRequiredViewAsType(source, R.id.name5, "field 'name5'", TextView.class);
    target.a6 = Utils.findRequiredViewAsType(source, R.id.a6, "field 'a6'", CircleImageView.class);
    target.name6 = Utils.findRequiredViewAsType(source, R.id.name6, "field 'name6'", TextView.class);
    target.a7 = Utils.findRequiredViewAsType(source, R.id.a7, "field 'a7'", CircleImageView.class);
    target.name7 = Utils.findRequiredViewAsType(source, R.id.name7, "field 'name7'", TextView.class);
    target.a8 = Utils.findRequiredViewAsType(source, R.id.a8, "field 'a8'", CircleImageView.class);
    target.name8 = Utils.findRequiredViewAsType(source, R.id.name8, "field 'name8'", TextView.class);
    // The list and the text input are read-only bindings like the group above; only the views
    // after them get listeners again.
    target.vRlv = Utils.findRequiredViewAsType(source, R.id.vRlv, "field 'vRlv'", RecyclerView.class);
    target.sendEt = Utils.findRequiredViewAsType(source, R.id.sendEt, "field 'sendEt'", EditText.class);
    // sendTv, pictureRl and voiceRl close the set of thirteen views whose clicks all go to the
    // same onViewClicked.
    view = Utils.findRequiredView(source, R.id.sendTv, "field 'sendTv' and method 'onViewClicked'");
    target.sendTv = Utils.castView(view, R.id.sendTv, "field 'sendTv'", TextView.class);
    sendTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pictureRl, "field 'pictureRl' and method 'onViewClicked'");
    target.pictureRl = Utils.castView(view, R.id.pictureRl, "field 'pictureRl'", RelativeLayout.class);
    pictureRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voiceRl, "field 'voiceRl' and method 'onViewClicked'");
    target.voiceRl = Utils.castView(view, R.id.voiceRl, "field 'voiceRl'", RelativeLayout.class);
    voiceRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must be called at most once; a second call finds target already null and throws
   * IllegalStateException instead of silently doing nothing.
   */
  @Override
  public void unbind() {
    // Copying to a local and clearing the field first means the "already cleared" check works even
    // if a later step throws.
    LtsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned is nulled, including the ones without listeners, so the
    // activity no longer holds views past this point.
    target.rRl = null;
    target.l1 = null;
    target.l2 = null;
    target.l3 = null;
    target.l4 = null;
    target.l5 = null;
    target.l6 = null;
    target.l7 = null;
    target.l8 = null;
    target.followTv = null;
    target.bgIv = null;
    target.userHeadCiv = null;
    target.nameTv = null;
    target.quitRl = null;
    target.a1 = null;
    target.name1 = null;
    target.a2 = null;
    target.name2 = null;
    target.a3 = null;
    target.name3 = null;
    target.a4 = null;
    target.name4 = null;
    target.a5 = null;
    target.name5 = null;
    target.a6 = null;
    target.name6 = null;
    target.a7 = null;
    target.name7 = null;
    target.a8 = null;
    target.name8 = null;
    target.vRlv = null;
    target.sendEt = null;
    target.sendTv = null;
    target.pictureRl = null;
    target.voiceRl = null;

    // Each listener holds the activity through its captured reference, so it is detached before
    // the local view reference is dropped; this runs for the same thirteen views that got one.
    rRlView.setOnClickListener(null);
    rRlView = null;
    l2View.setOnClickListener(null);
    l2View = null;
    l3View.setOnClickListener(null);
    l3View = null;
    l4View.setOnClickListener(null);
    l4View = null;
    l5View.setOnClickListener(null);
    l5View = null;
    l6View.setOnClickListener(null);
    l6View = null;
    l7View.setOnClickListener(null);
    l7View = null;
    l8View.setOnClickListener(null);
    l8View = null;
    followTvView.setOnClickListener(null);
    followTvView = null;
    quitRlView.setOnClickListener(null);
    quitRlView = null;
    sendTvView.setOnClickListener(null);
    sendTvView = null;
    pictureRlView.setOnClickListener(null);
    pictureRlView = null;
    voiceRlView.setOnClickListener(null);
    voiceRlView = null;
  }
}
