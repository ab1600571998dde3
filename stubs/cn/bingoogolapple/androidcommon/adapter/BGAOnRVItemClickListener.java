package cn.bingoogolapple.androidcommon.adapter;

import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the BGA adapter library's row click listener (the library is not served here).
 * position is the row's place in the adapter's data, header rows not counted.
 */
public interface BGAOnRVItemClickListener {
    void onRVItemClick(ViewGroup parent, View itemView, int position);
}
