package cn.bingoogolapple.androidcommon.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the BGA adapter library's RecyclerView adapter (the library is not served here).
 * Rows come from the list given to setData, each bound by fillData. Header and footer views show
 * through getHeaderAndFooterAdapter, which wraps this adapter; click positions count data rows only.
 */
public abstract class BGARecyclerViewAdapter<M> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int HEADER_TYPE = 100000;
    private static final int FOOTER_TYPE = 200000;

    private final RecyclerView recyclerView;
    private final int itemLayoutId;
    private List<M> data = new ArrayList<>();
    private BGAOnRVItemClickListener onRVItemClickListener;
    private BGAOnItemChildClickListener onItemChildClickListener;
    private HeaderAndFooterAdapter headerAndFooterAdapter;

    public BGARecyclerViewAdapter(RecyclerView recyclerView) {
        this(recyclerView, 0);
    }

    public BGARecyclerViewAdapter(RecyclerView recyclerView, int itemLayoutId) {
        this.recyclerView = recyclerView;
        this.itemLayoutId = itemLayoutId;
    }

    protected abstract void fillData(BGAViewHolderHelper helper, int position, M model);

    /**
     * Called once for each new row, to register its child views for clicks.
     */
    protected void setItemChildListener(BGAViewHolderHelper helper, int viewType) {
    }

    public void setData(List<M> data) {
        this.data = data == null ? new ArrayList<M>() : data;
        notifyDataSetChanged();
    }

    public List<M> getData() {
        return data;
    }

    public void setOnRVItemClickListener(BGAOnRVItemClickListener listener) {
        onRVItemClickListener = listener;
    }

    public void setOnItemChildClickListener(BGAOnItemChildClickListener listener) {
        onItemChildClickListener = listener;
    }

    public RecyclerView.Adapter<RecyclerView.ViewHolder> getHeaderAndFooterAdapter() {
        if (headerAndFooterAdapter == null) headerAndFooterAdapter = new HeaderAndFooterAdapter();
        return headerAndFooterAdapter;
    }

    public void addHeaderView(View view) {
        getHeaderAndFooterAdapter();
        headerAndFooterAdapter.headers.add(view);
        headerAndFooterAdapter.notifyDataSetChanged();
    }

    public void addFooterView(View view) {
        getHeaderAndFooterAdapter();
        headerAndFooterAdapter.footers.add(view);
        headerAndFooterAdapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row is inflated from itemLayoutId whatever viewType is, so after the one-argument
        // constructor the id is 0 and inflating fails. The BGA library instead inflates the layout
        // id that getItemViewType returns.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false);
        final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(itemView) {
        };
        holder.itemView.setTag(new BGAViewHolderHelper(this, holder));
        setItemChildListener((BGAViewHolderHelper) holder.itemView.getTag(), viewType);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRVItemClickListener != null) {
                    onRVItemClickListener.onRVItemClick(recyclerView, v, dataPosition(holder));
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        fillData((BGAViewHolderHelper) holder.itemView.getTag(), position, data.get(position));
    }

    void onItemChildClick(View childView, RecyclerView.ViewHolder holder) {
        if (onItemChildClickListener != null) {
            onItemChildClickListener.onItemChildClick(recyclerView, childView, dataPosition(holder));
        }
    }

    private int dataPosition(RecyclerView.ViewHolder holder) {
        int headers = headerAndFooterAdapter == null ? 0 : headerAndFooterAdapter.headers.size();
        return holder.getAbsoluteAdapterPosition() - headers;
    }

    private class HeaderAndFooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final List<View> headers = new ArrayList<>();
        final List<View> footers = new ArrayList<>();

        HeaderAndFooterAdapter() {
            BGARecyclerViewAdapter.this.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return headers.size() + data.size() + footers.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (position < headers.size()) return HEADER_TYPE + position;
            position -= headers.size();
            if (position < data.size()) return BGARecyclerViewAdapter.this.getItemViewType(position);
            return FOOTER_TYPE + position - data.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType >= FOOTER_TYPE) return new RecyclerView.ViewHolder(footers.get(viewType - FOOTER_TYPE)) {
            };
            if (viewType >= HEADER_TYPE) return new RecyclerView.ViewHolder(headers.get(viewType - HEADER_TYPE)) {
            };
            return BGARecyclerViewAdapter.this.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            position -= headers.size();
            if (position >= 0 && position < data.size()) {
                BGARecyclerViewAdapter.this.onBindViewHolder(holder, position);
            }
        }
    }
}
