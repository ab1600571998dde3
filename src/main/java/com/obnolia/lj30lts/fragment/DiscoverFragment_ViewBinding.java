/*
 * Connects a DiscoverFragment to its root view: it finds the image view and recycler view by id,
 * stores them in the fragment, and sends image clicks to onViewClicked. unbind reverses all of
 * this and may run only once.
 */
package com.obnolia.lj30lts.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnolia.lj30lts.R;

public class DiscoverFragment_ViewBinding implements Unbinder {
  private DiscoverFragment target;

  private View ltsIvView;

  public DiscoverFragment_ViewBinding(final DiscoverFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the message names both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.ltsIv, "field 'ltsIv' and method 'onViewClicked'");
    target.ltsIv = Utils.castView(view, R.id.ltsIv, "field 'ltsIv'", ImageView.class);
    ltsIvView = view;
    // The debouncing listener drops a click that arrives before the previous one has finished
    // dispatching, so rapid taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.dRlv = Utils.findRequiredViewAsType(source, R.id.dRlv, "field 'dRlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DiscoverFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ltsIv = null;
    target.dRlv = null;

    // Removing the listener stops the view from holding a reference to the fragment after unbind.
    ltsIvView.setOnClickListener(null);
    ltsIvView = null;
  }
}
