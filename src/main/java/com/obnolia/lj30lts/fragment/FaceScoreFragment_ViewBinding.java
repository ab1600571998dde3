/*
 * Connects a FaceScoreFragment to its grid view by id and clears it on unbind, which may run only
 * once.
 */
package com.obnolia.lj30lts.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obnolia.lj30lts.R;

public class FaceScoreFragment_ViewBinding implements Unbinder {
  private FaceScoreFragment target;

  public FaceScoreFragment_ViewBinding(FaceScoreFragment target, View source) {
    this.target = target;

    target.fRlv = Utils.findRequiredViewAsType(source, R.id.fRlv, "field 'fRlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FaceScoreFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fRlv = null;
  }
}
