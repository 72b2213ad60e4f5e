package com.branotro.common;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page when a downward scroll brings the last visible row within
 * VISIBLE_THRESHOLD rows of the end. No further page is asked for while loading is set; the owner
 * clears it with setLoading(false) once the page has arrived.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    private static final int VISIBLE_THRESHOLD = 5;

    private final LinearLayoutManager layoutManager;
    /**
     * The first page is 1 and is loaded by the owner, so the first call here asks for page 2.
     */
    private int currentPage = 1;
    private int previousTotalItemCount = 0;
    private boolean loading = false;

    public EndlessScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int totalItemCount = layoutManager.getItemCount();

        // Fewer rows than before means the list was loaded again from its start.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = 1;
            loading = false;
        }
        previousTotalItemCount = totalItemCount;

        // Layout passes report dy 0; only a scroll down asks for more.
        if (dy <= 0 || loading) {
            return;
        }

        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        if (lastVisibleItemPosition + VISIBLE_THRESHOLD >= totalItemCount) {
            currentPage++;
            loading = true;
            onLoadMore(currentPage, totalItemCount);
        }
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    public abstract void onLoadMore(int page, int totalItemsCount);
}
