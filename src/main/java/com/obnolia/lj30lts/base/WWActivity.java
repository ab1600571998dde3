/*
 * Base activity for the app's screens. On create it records screen width, height and density into
 * static fields and makes the status bar text dark, and it logs each lifecycle step. A touch that
 * starts outside the focused EditText hides the soft keyboard before normal dispatch continues. On
 * stop and destroy it pauses and then clears Glide's memory. checkUrl alternates two candidate
 * URLs through GetUrlUtils, and the shared urlListener stores the working URL in Constant before
 * passing success or failure on to the caller.
 */
package com.obnolia.lj30lts.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.obnolia.lj30lts.utils.GetUrlUtils;
import com.obnolia.lj30lts.utils.StatusBarUtil;

public abstract class WWActivity
        extends AppCompatActivity {

    protected boolean control = true;
    /**
     * Starts at 1 and checkUrl pre-increments it, so the first check runs with 2.
     */
    public int checkUrlTimes = 1;

    public void showCustomToast(String text) {
        Toast toast = Toast.makeText(this, text, Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 存储屏幕尺寸
     */
    public static int mScreenWidth;
    /**
     * These are static, so every activity shares them and the latest onCreate overwrites them.
     * They read 0 until the first activity has been created.
     */
    public static int mScreenHeight;
    public static float mDensity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;
        mDensity = dm.density;

        // Runs after super.onCreate so that the window and decor view exist. It ORs the light flag
        // into the current flags rather than replacing them.
        setStatusBarTextBlack();
    }

    public boolean isStatusBarTextBlack = true;

    public void fullScreen() {
        StatusBarUtil.fullScreen(this, true);
    }

    public void setTransparent() {
        StatusBarUtil.setTransparent(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // 移除半透明状态栏
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            View decorView = window.getDecorView();
            // Adds to the flags already set, such as the light status bar from onCreate.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 设置状态栏颜色透明
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
        // 内容延伸到状态栏下，并防止系统栏隐藏时内容区域大小发生变化
        getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public void setStatusBarTextBlack() {
        // The current flags are read first so that layout or fullscreen flags set earlier are
        // kept.
        int option = getWindow().getDecorView().getSystemUiVisibility();
        option |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        getWindow().getDecorView().setSystemUiVisibility(option);
    }

    @Override
    protected void onStart() {
        Log.d("baseActivity", this + " start");
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("baseActivity", this + " resume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("baseActivity", this + " pause");
    }

    @Override
    protected void onStop() {
        Log.d("baseActivity", this + " stop");
        // Pauses this activity's Glide requests while it is not visible.
        Glide.with(this).onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        Log.d("baseActivity", this + "destory remove this from broadcast");
        // Glide.get returns the app-wide instance, so clearing its memory cache and bitmap pool
        // also makes other live screens reload their images. System.gc below is only a request to
        // the runtime.
        Glide.get(this).clearMemory();
        Glide.get(this).getBitmapPool().clearMemory();
        System.gc();
        super.onDestroy();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN, so each gesture hides the keyboard at most once. The event
        // is still passed to super, so the tapped view also gets the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // isShouldHideKeyboard returns false when nothing has focus, so v is non-null whenever
            // hideKeyboard is reached.
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            // The comparisons are strict, so a touch on the edge counts as outside. For example,
            // with left 100 and width 200, right is 300; a touch at x = 300 fails x < right, and
            // the keyboard is hidden.
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

    private void hideKeyboard(IBinder token) {
        // The token is null when the view is not attached to a window, and in that case nothing is
        // hidden.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void showSoftInput(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Focus is requested first because the input method only opens for the focused view.
            editText.requestFocus();
            imm.showSoftInput(editText, 0);
        }
    }

    public interface RequestListener {
        void success();

        void fail();
    }

    public RequestListener requestListener;

    public void checkUrl(String url1, String url2, RequestListener requestListener) {
        // The counter rises before the check, so calls run with 2 through 6, which is five
        // attempts. Once it passes 6, a call returns without storing the listener or reporting
        // back.
        if (++checkUrlTimes > 6) return;
        this.requestListener = requestListener;
        // An even counter tries url1 first and an odd counter tries url2 first. For example, the
        // first call (2) passes url1 then url2, and the second call (3) swaps them.
        GetUrlUtils.checkUrl(checkUrlTimes % 2 == 0 ? url1 : url2, checkUrlTimes % 2 == 0 ? url2 : url1, urlListener);
    }

    /**
     * This listener is created with the activity and shared by every checkUrl call. It reads
     * requestListener when the result arrives, so a later checkUrl replaces the listener that an
     * earlier pending check will report to.
     */
    public GetUrlUtils.GetUrlListener urlListener = new GetUrlUtils.GetUrlListener() {
        @Override
        public void success(String realUrl) {
            Log.e("BaseActivity", "success: " + realUrl);
            Constant.PROXY_SERVER_URL = realUrl;
            Constant.RESET_URL = false;
            requestListener.success();
        }

        @Override
        public void fail() {
            requestListener.fail();
        }
    };
}
