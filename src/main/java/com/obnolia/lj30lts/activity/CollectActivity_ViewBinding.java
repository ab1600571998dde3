/*
 * Binds CollectActivity's back view and grid to their ids and sends back-view clicks to
 * onViewClicked, which takes no argument. unbind clears both fields and the back view's listener,
 * and throws if called a second time.
 */
package com.obnolia.lj30lts.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnolia.lj30lts.R;

public class CollectActivity_ViewBinding implements Unbinder {
  private CollectActivity target;

  private View backTvView;

  public CollectActivity_ViewBinding(CollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView fails when an id is absent, so the layout must contain backTv and cRlv.
   */
  public CollectActivity_ViewBinding(final CollectActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backTv, "field 'backTv' and method 'onViewClicked'");
    target.backTv = Utils.castView(view, R.id.backTv, "field 'backTv'", TextView.class);
    backTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.cRlv = Utils.findRequiredViewAsType(source, R.id.cRlv, "field 'cRlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backTv = null;
    target.cRlv = null;

    // Removing the listener drops the click path back to the activity.
    backTvView.setOnClickListener(null);
    backTvView = null;
  }
}
