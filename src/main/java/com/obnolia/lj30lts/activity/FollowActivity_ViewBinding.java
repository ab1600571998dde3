/*
 * ButterKnife binding for FollowActivity. It assigns the list and the back button to the activity
 * and sends back clicks to the no-argument onViewClicked. unbind nulls both fields and detaches
 * the listener, and throws if called twice.
 */
package com.obnolia.lj30lts.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnolia.lj30lts.R;

public class FollowActivity_ViewBinding implements Unbinder {
    private FollowActivity target;

    private View backTvView;

    public FollowActivity_ViewBinding(FollowActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FollowActivity_ViewBinding(final FollowActivity target, View source) {
        this.target = target;

        View view;
        // The list gets only a field; its row taps are handled by the adapter listeners the
        // activity sets itself.
        target.fRlv = Utils.findRequiredViewAsType(source, R.id.fRlv, "field 'fRlv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.backTv, "field 'backTv' and method 'onViewClicked'");
        target.backTv = Utils.castView(view, R.id.backTv, "field 'backTv'", TextView.class);
        backTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The target method takes no View, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        FollowActivity target = this.target;
        // A null target means unbind already ran, and the second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fRlv = null;
        target.backTv = null;

        backTvView.setOnClickListener(null);
        backTvView = null;
    }
}
