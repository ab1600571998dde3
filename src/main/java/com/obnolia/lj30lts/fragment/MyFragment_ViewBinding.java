/*
 * Fills MyFragment's eight bound view fields from the inflated layout and sends clicks on its four
 * rows to onViewClicked. Each clickable row is also held in a field of its own, so unbind can
 * remove its listener later. unbind nulls the fragment's fields and the held rows, and a second
 * call throws IllegalStateException. The listeners are DebouncingOnClickListener, so clicks fired
 * in quick succession are collapsed into a single handled click.
 */
package com.obnolia.lj30lts.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnolia.lj30lts.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * These hold the clickable rows, so unbind can detach their listeners after the fragment's
   * fields are cleared.
   */
  private View userInfoRlView;
  private View followRlView;
  private View collectRlView;
  private View settingRlView;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    // Reused for each clickable row in turn.
    View view;
    target.headCiv = Utils.findRequiredViewAsType(source, R.id.headCiv, "field 'headCiv'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.signTv = Utils.findRequiredViewAsType(source, R.id.signTv, "field 'signTv'", TextView.class);
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", TextView.class);
    // Looked up and cast in two steps, so the same view can receive the click listener and be
    // stored in userInfoRlView.
    view = Utils.findRequiredView(source, R.id.userInfoRl, "field 'userInfoRl' and method 'onViewClicked'");
    target.userInfoRl = Utils.castView(view, R.id.userInfoRl, "field 'userInfoRl'", RelativeLayout.class);
    userInfoRlView = view;
    // The listener passes the clicked view on, and onViewClicked picks the screen by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.followRl, "field 'followRl' and method 'onViewClicked'");
    target.followRl = Utils.castView(view, R.id.followRl, "field 'followRl'", RelativeLayout.class);
    followRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collectRl, "field 'collectRl' and method 'onViewClicked'");
    target.collectRl = Utils.castView(view, R.id.collectRl, "field 'collectRl'", RelativeLayout.class);
    collectRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.settingRl, "field 'settingRl' and method 'onViewClicked'");
    target.settingRl = Utils.castView(view, R.id.settingRl, "field 'settingRl'", RelativeLayout.class);
    settingRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulls target first, so a repeated call trips the check above.
   */
  @Override
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headCiv = null;
    target.nameTv = null;
    target.signTv = null;
    target.gender = null;
    target.userInfoRl = null;
    target.followRl = null;
    target.collectRl = null;
    target.settingRl = null;

    // Detaches each row's listener, so the views no longer refer back to the fragment.
    userInfoRlView.setOnClickListener(null);
    userInfoRlView = null;
    followRlView.setOnClickListener(null);
    followRlView = null;
    collectRlView.setOnClickListener(null);
    collectRlView = null;
    settingRlView.setOnClickListener(null);
    settingRlView = null;
  }
}
