/*
 * Shows a ranked list of pages in a RecyclerView, using a larger row layout for the first ten
 * positions and a loading row at the end while more pages are fetched. setPages keeps the list by
 * reference. showLoading and hideLoading add and remove a null entry at its end, and
 * getItemViewType turns that null into the loading view type. Tapping a bound row passes its page
 * to the Listener given at construction.
 */
package com.branotro.view.pages.ranking.top_liked;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.branotro.R;
import com.branotro.common.GlideCircleTransform;
import com.branotro.domain.dto.FacebookPage;
import com.branotro.view.common.LoadingViewHolder;

import java.util.List;

public class PagesTopLikedAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The three view types map one to one onto the layouts chosen in onCreateViewHolder; any other
     * value yields a null holder there.
     */
    private final int VIEW_TYPE_LOADING = 0;
    private final int VIEW_TYPE_ITEM_TOP = 1;
    private final int VIEW_TYPE_ITEM = 2;

    private Listener listener;

    private List<FacebookPage> pages;

    public PagesTopLikedAdapter(final Listener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the caller's list itself, so the loading-row methods below add to and remove from that
     * same list.
     */
    public void setPages(List<FacebookPage> pages) {
        this.pages = pages;
        notifyDataSetChanged();
    }

    /**
     * Needs setPages to have been called with a list that accepts add. The appended null becomes
     * the last item and is shown as the loading row.
     */
    public void showLoading() {
        pages.add(null);
        notifyItemInserted(pages.size() - 1);
    }

    public void hideLoading() {
        if (pages != null) {
            // Removes whatever is last, which is expected to be the null from showLoading. After
            // removal the size equals the old last index: 21 items become 20, and item 20 is
            // reported removed.
            pages.remove(pages.size() - 1);
            notifyItemRemoved(pages.size());
        }
    }

    @Override
    public int getItemViewType(int position) {
        final FacebookPage facebookPage = pages.get(position);
        // Positions 0 to 9 get the top layout and 10 onward the plain one. For example, position
        // 9, shown as rank 10, is top, and position 10 is not.
        return facebookPage == null ? VIEW_TYPE_LOADING : position < 10 ? VIEW_TYPE_ITEM_TOP : VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return viewType == VIEW_TYPE_LOADING ? new LoadingViewHolder(layoutInflater.inflate(R.layout.view_loading_item, parent, false)) :
                viewType == VIEW_TYPE_ITEM_TOP ? new ViewHolder(layoutInflater.inflate(R.layout.fragment_pages_ranking_item_10, parent, false)) :
                        viewType == VIEW_TYPE_ITEM ? new ViewHolder(layoutInflater.inflate(R.layout.fragment_pages_ranking_item, parent, false)) :
                                null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Loading holders have nothing to bind, so only page rows are filled.
        if (holder instanceof ViewHolder)
            ((ViewHolder) holder).bind(pages.get(position));
    }

    @Override
    public int getItemCount() {
        return pages == null ? 0 : pages.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.fragment_pages_ranking_item_tvw_position)
        TextView tvwPosition;

        @BindView(R.id.fragment_pages_ranking_item_img_photo)
        @Nullable
        ImageView imgPhoto;

        @BindView(R.id.fragment_pages_ranking_item_tvw_name)
        TextView tvwName;

        @BindView(R.id.fragment_pages_ranking_item_tvw_category)
        TextView tvwCategory;

        @BindView(R.id.fragment_pages_ranking_item_tvw_likes)
        TextView tvwLikes;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        private void bind(final FacebookPage page) {
            final Context context = tvwPosition.getContext();

            // The photo is loaded only when the inflated layout has a photo view. It is loaded
            // without disk caching, cropped to a circle and sized to 150 by 150.
            if (imgPhoto != null)
                Glide.with(context).load(page.getImageUrl())
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .transform(new GlideCircleTransform(context))
                        .override(150, 150)
                        .into(imgPhoto);
            // The rank comes from the holder's adapter position plus one, so position 0 shows 1.
            tvwPosition.setText(String.valueOf(getAdapterPosition() + 1));
            tvwName.setText(page.getName());
            tvwCategory.setText(page.getCategory().getName());
            tvwLikes.setText(String.valueOf(page.getNumLikes()));

            // The listener is replaced on each bind, so a recycled row reports the page it now
            // shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPageClick(page);
                }
            });
        }
    }

    public interface Listener {
        void onPageClick(final FacebookPage page);
    }
}
