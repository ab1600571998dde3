/*
 * Connects the main activity's bottom-bar views and container to its fields, and sends clicks on
 * the four tab rows to its onViewClicked method. The constructor finds each view by id in a root
 * view, checks its type, stores it in the activity, and keeps its own reference to each clickable
 * row. unbind() may run only once: it nulls every activity field and removes the four listeners so
 * nothing still points at the activity.
 */
package com.obnolia.lj30lts.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnolia.lj30lts.R;

/**
 * Only the four tab rows are clickable; the container and the icon and label text views are bound
 * without listeners.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View discoverLlView;
  private View messageLlView;
  private View faceScoreLlView;
  private View myLlView;

  /**
   * Uses the window's decor view as the root, so setContentView must already have run, which
   * onCreate does before ButterKnife.bind.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes these lookups throw, so a layout change must
    // keep every bound id and type.
    target.mFl = Utils.findRequiredViewAsType(source, R.id.mFl, "field 'mFl'", FrameLayout.class);
    target.discoverIconTv = Utils.findRequiredViewAsType(source, R.id.discoverIconTv, "field 'discoverIconTv'", TextView.class);
    target.discoverTv = Utils.findRequiredViewAsType(source, R.id.discoverTv, "field 'discoverTv'", TextView.class);
    // For each row: find it, cast and store it, remember it for unbind(), then attach a debouncing
    // listener that forwards the clicked view.
    view = Utils.findRequiredView(source, R.id.discoverLl, "field 'discoverLl' and method 'onViewClicked'");
    target.discoverLl = Utils.castView(view, R.id.discoverLl, "field 'discoverLl'", LinearLayout.class);
    discoverLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.messageIconTv = Utils.findRequiredViewAsType(source, R.id.messageIconTv, "field 'messageIconTv'", TextView.class);
    target.messageTv = Utils.findRequiredViewAsType(source, R.id.messageTv, "field 'messageTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.messageLl, "field 'messageLl' and method 'onViewClicked'");
    target.messageLl = Utils.castView(view, R.id.messageLl, "field 'messageLl'", LinearLayout.class);
    messageLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.faceScoreIconTv = Utils.findRequiredViewAsType(source, R.id.faceScoreIconTv, "field 'faceScoreIconTv'", TextView.class);
    target.faceScoreTv = Utils.findRequiredViewAsType(source, R.id.faceScoreTv, "field 'faceScoreTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.faceScoreLl, "field 'faceScoreLl' and method 'onViewClicked'");
    target.faceScoreLl = Utils.castView(view, R.id.faceScoreLl, "field 'faceScoreLl'", LinearLayout.class);
    faceScoreLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myIconTv = Utils.findRequiredViewAsType(source, R.id.myIconTv, "field 'myIconTv'", TextView.class);
    target.myTv = Utils.findRequiredViewAsType(source, R.id.myTv, "field 'myTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.myLl, "field 'myLl' and method 'onViewClicked'");
    target.myLl = Utils.castView(view, R.id.myLl, "field 'myLl'", LinearLayout.class);
    myLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target first, so a second call hits the null check and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all thirteen fields releases the views held by the activity after unbinding.
    target.mFl = null;
    target.discoverIconTv = null;
    target.discoverTv = null;
    target.discoverLl = null;
    target.messageIconTv = null;
    target.messageTv = null;
    target.messageLl = null;
    target.faceScoreIconTv = null;
    target.faceScoreTv = null;
    target.faceScoreLl = null;
    target.myIconTv = null;
    target.myTv = null;
    target.myLl = null;

    // Removes the listeners that capture the activity before the stored row references are
    // dropped.
    discoverLlView.setOnClickListener(null);
    discoverLlView = null;
    messageLlView.setOnClickListener(null);
    messageLlView = null;
    faceScoreLlView.setOnClickListener(null);
    faceScoreLlView = null;
    myLlView.setOnClickListener(null);
    myLlView = null;
  }
}
