/*
 * ButterKnife binding for EditUserActivity. Its constructor looks up each annotated view by id,
 * assigns it to the matching activity field, and sends clicks on the seven clickable rows to
 * onViewClicked. unbind undoes this: it nulls the activity fields and removes the click listeners.
 * It can run only once.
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

public class EditUserActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as cleared.
     */
    private EditUserActivity target;

    /**
     * Clickable views are kept so unbind can detach their listeners after the activity fields are
     * nulled.
     */
    private View backTvView;
    private View saveTvView;
    private View headRlView;
    private View nameLlView;
    private View signLlView;
    private View ageLlView;
    private View genderLlView;

    /**
     * When no root view is given, the search starts at the window's decor view, so the layout must
     * be set before binding.
     */
    public EditUserActivity_ViewBinding(EditUserActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws if the id is missing from the layout or the view has the wrong
     * type. The description string names the field and method in that error.
     */
    public EditUserActivity_ViewBinding(final EditUserActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.backTv, "field 'backTv' and method 'onViewClicked'");
        target.backTv = Utils.castView(view, R.id.backTv, "field 'backTv'", TextView.class);
        backTvView = view;
        // DebouncingOnClickListener drops a second click that arrives before the first has been
        // handled, so a quick double tap on Save runs the save once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.saveTv, "field 'saveTv' and method 'onViewClicked'");
        target.saveTv = Utils.castView(view, R.id.saveTv, "field 'saveTv'", TextView.class);
        saveTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views that only need a field use the one-step typed lookup; clickable ones are found,
        // cast and then given a listener.
        target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.headRl, "field 'headRl' and method 'onViewClicked'");
        target.headRl = Utils.castView(view, R.id.headRl, "field 'headRl'", RelativeLayout.class);
        headRlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.eRlv = Utils.findRequiredViewAsType(source, R.id.eRlv, "field 'eRlv'", RecyclerView.class);
        target.nameEt = Utils.findRequiredViewAsType(source, R.id.nameEt, "field 'nameEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.nameLl, "field 'nameLl' and method 'onViewClicked'");
        target.nameLl = Utils.castView(view, R.id.nameLl, "field 'nameLl'", LinearLayout.class);
        nameLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.signEt = Utils.findRequiredViewAsType(source, R.id.signEt, "field 'signEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.signLl, "field 'signLl' and method 'onViewClicked'");
        target.signLl = Utils.castView(view, R.id.signLl, "field 'signLl'", LinearLayout.class);
        signLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ageEt = Utils.findRequiredViewAsType(source, R.id.ageEt, "field 'ageEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ageLl, "field 'ageLl' and method 'onViewClicked'");
        target.ageLl = Utils.castView(view, R.id.ageLl, "field 'ageLl'", LinearLayout.class);
        ageLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.genderTv = Utils.findRequiredViewAsType(source, R.id.genderTv, "field 'genderTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.genderLl, "field 'genderLl' and method 'onViewClicked'");
        target.genderLl = Utils.castView(view, R.id.genderLl, "field 'genderLl'", LinearLayout.class);
        genderLlView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditUserActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so any later unbind call fails at the check
        // above.
        this.target = null;

        target.backTv = null;
        target.saveTv = null;
        target.headIv = null;
        target.headRl = null;
        target.eRlv = null;
        target.nameEt = null;
        target.nameLl = null;
        target.signEt = null;
        target.signLl = null;
        target.ageEt = null;
        target.ageLl = null;
        target.genderTv = null;
        target.genderLl = null;

        // Listeners are removed so the held views no longer point back at the activity through the
        // anonymous click handlers.
        backTvView.setOnClickListener(null);
        backTvView = null;
        saveTvView.setOnClickListener(null);
        saveTvView = null;
        headRlView.setOnClickListener(null);
        headRlView = null;
        nameLlView.setOnClickListener(null);
        nameLlView = null;
        signLlView.setOnClickListener(null);
        signLlView = null;
        ageLlView.setOnClickListener(null);
        ageLlView = null;
        genderLlView.setOnClickListener(null);
        genderLlView = null;
    }
}
