/*
 * ButterKnife binding for FeedbackActivity. It looks up the back button, the two text fields and
 * the send button, assigns them to the activity, and sends both buttons' clicks to onViewClicked.
 * unbind nulls those fields and detaches the two listeners; calling it a second time throws.
 */
package com.obnolia.lj30lts.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obnolia.lj30lts.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
    private FeedbackActivity target;

    private View backTvView;
    private View sendTvView;

    /**
     * The search starts from the decor view, so setContentView must already have run.
     */
    public FeedbackActivity_ViewBinding(FeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id or a view of the wrong type throws here, with the quoted field name in the
     * message.
     */
    public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.backTv, "field 'backTv' and method 'onViewClicked'");
        target.backTv = Utils.castView(view, R.id.backTv, "field 'backTv'", TextView.class);
        backTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The edit texts have no click binding and need only a typed lookup.
        target.feedbackEt = Utils.findRequiredViewAsType(source, R.id.feedbackEt, "field 'feedbackEt'", EditText.class);
        target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'phoneEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.sendTv, "field 'sendTv' and method 'onViewClicked'");
        target.sendTv = Utils.castView(view, R.id.sendTv, "field 'sendTv'", TextView.class);
        sendTvView = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // handled, so one tap gives one send attempt.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FeedbackActivity target = this.target;
        // Guards against double unbinding; the target is nulled right after, so the guard trips on
        // any later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backTv = null;
        target.feedbackEt = null;
        target.phoneEt = null;
        target.sendTv = null;

        // Only the two clickable views were kept, so these are the only listeners that need
        // removing.
        backTvView.setOnClickListener(null);
        backTvView = null;
        sendTvView.setOnClickListener(null);
        sendTvView = null;
    }
}
