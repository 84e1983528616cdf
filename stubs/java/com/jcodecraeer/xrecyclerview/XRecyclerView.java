/* Stand-in for XRecyclerView 1.5.x (com.jcodecraeer:xrecyclerview, not served by any registry): only the members this app calls. */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView with pull-to-refresh, load-more and header views. The adapter given to
 * setAdapter is wrapped: the refresh row comes first, then the header views, then the adapter's
 * own items (it sees its own positions unchanged), then the load-more row.
 *
 * Pulling down by 60 dp while the list is at its top starts a refresh; coming to rest with the
 * last item in view starts a load-more. Each stays on until refreshComplete / loadMoreComplete;
 * refreshComplete ends a load-more too, as the app's load-more handlers call it.
 */
public class XRecyclerView extends RecyclerView {
    /**
     * All extra rows share this one view type, and onBindViewHolder moves each extra view into
     * whatever holder it is bound to, whereas XRecyclerView gives the refresh row, each header
     * view and the load-more row view types of their own.
     */
    private static final int TYPE_EXTRA = Integer.MIN_VALUE + 7;

    private final ArrowRefreshHeader refreshHeader;
    private final LoadingMoreFooter footView;
    private final List<View> headerViews = new ArrayList<>();
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private LoadingListener loadingListener;
    private WrapAdapter wrapAdapter;
    private float downY;
    private boolean downAtTop;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeader = new ArrowRefreshHeader(context);
        footView = new LoadingMoreFooter(context);
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled) {
            loadMoreComplete();
        }
    }

    public ArrowRefreshHeader getDefaultRefreshHeaderView() {
        return refreshHeader;
    }

    public LoadingMoreFooter getDefaultFootView() {
        return footView;
    }

    public void addHeaderView(View view) {
        headerViews.add(view);
        if (wrapAdapter != null) {
            wrapAdapter.notifyDataSetChanged();
        }
    }

    public void refreshComplete() {
        refreshing = false;
        refreshHeader.setRefreshing(false);
        loadMoreComplete();
    }

    public void loadMoreComplete() {
        loadingMore = false;
        footView.setLoading(false);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (wrapAdapter != null) {
            wrapAdapter.release();
        }
        wrapAdapter = adapter == null ? null : new WrapAdapter(adapter);
        super.setAdapter(wrapAdapter);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the touch-down point and the release count here: a pull of more than 60 dp from the
        // top starts a refresh on release, and nothing moves or shows during the drag, unlike
        // XRecyclerView, whose refresh header grows with the finger.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downAtTop = !canScrollVertically(-1);
                break;
            case MotionEvent.ACTION_UP:
                float pulled = ev.getY() - downY;
                if (downAtTop && pulled > 60 * getResources().getDisplayMetrics().density
                        && pullRefreshEnabled && !refreshing && !loadingMore && loadingListener != null) {
                    refreshing = true;
                    refreshHeader.setRefreshing(true);
                    scrollToPosition(0);
                    loadingListener.onRefresh();
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != SCROLL_STATE_IDLE || !loadingMoreEnabled || refreshing || loadingMore
                || loadingListener == null || wrapAdapter == null
                || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        // The footer is the last row; the inner adapter's last item sits just before it.
        if (wrapAdapter.inner.getItemCount() > 0 && last >= wrapAdapter.getItemCount() - 2) {
            loadingMore = true;
            footView.setLoading(true);
            loadingListener.onLoadMore();
        }
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        final Adapter inner;
        private final AdapterDataObserver observer = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        };

        WrapAdapter(Adapter inner) {
            this.inner = inner;
            inner.registerAdapterDataObserver(observer);
        }

        void release() {
            inner.unregisterAdapterDataObserver(observer);
        }

        /** Rows before the inner items: the refresh row and the header views. */
        int offset() {
            return 1 + headerViews.size();
        }

        /** The refresh row, a header view or the load-more row at this position; null for inner items. */
        View extraAt(int position) {
            if (position == 0) {
                return refreshHeader;
            }
            if (position < offset()) {
                return headerViews.get(position - 1);
            }
            if (position == getItemCount() - 1) {
                return footView;
            }
            return null;
        }

        @Override
        public int getItemCount() {
            return offset() + inner.getItemCount() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return extraAt(position) != null ? TYPE_EXTRA : inner.getItemViewType(position - offset());
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType != TYPE_EXTRA) {
                return inner.onCreateViewHolder(parent, viewType);
            }
            FrameLayout holderView = new FrameLayout(parent.getContext());
            holderView.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(holderView) {
            };
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            View extra = extraAt(position);
            if (extra == null) {
                inner.onBindViewHolder(holder, position - offset());
                return;
            }
            // The same extra view may move between holders: take it out of its old one first.
            FrameLayout holderView = (FrameLayout) holder.itemView;
            if (extra.getParent() != holderView) {
                if (extra.getParent() != null) {
                    ((ViewGroup) extra.getParent()).removeView(extra);
                }
                holderView.removeAllViews();
                if (extra.getLayoutParams() == null) {
                    extra.setLayoutParams(new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                holderView.addView(extra);
            }
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                // Extra rows take a whole line in a grid; the app's items take one cell each.
                final GridLayoutManager grid = (GridLayoutManager) recyclerView.getLayoutManager();
                grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        return extraAt(position) != null ? grid.getSpanCount() : 1;
                    }
                });
            }
        }
    }
}
