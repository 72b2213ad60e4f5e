/*
 * Shows a list of pages in a RecyclerView, one row per page, and passes taps on a row's buttons to
 * a Listener given at construction. setMyPages swaps in a whole list and redraws every row, while
 * updatePage replaces one entry and redraws only that row. Until a list is set, the adapter
 * reports zero items. Each row's ViewHolder fills its widgets from one page in bind and shows
 * counts and the earn-coins button only for pages whose status is not 1.
 */
package com.branotro.view.pages.my_pages;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.branotro.R;
import com.branotro.common.GlideCircleTransform;
import com.branotro.domain.dto.FacebookPage;

import java.util.List;

public class MyPagesAdapter extends RecyclerView.Adapter<MyPagesAdapter.ViewHolder> {

    /**
     * Holds the list passed to setMyPages itself, so updatePage changes it in place and the caller
     * sees the change; null until setMyPages is first called.
     */
    private List<FacebookPage> myPages;
    /**
     * Receives configure and earn-coins taps from every row; the row click handlers call it
     * directly, so it needs to be non-null before a button is tapped.
     */
    private Listener listener;

    public MyPagesAdapter(Listener listener) {
        this.listener = listener;
    }

    public void setMyPages(List<FacebookPage> myPages) {
        this.myPages = myPages;
        notifyDataSetChanged();
    }

    /**
     * Finds the first page whose id equals the given page's id, puts the new object in its place
     * and refreshes only that row. Example: with ids [7, 9, 12] and a page of id 9, indexOf
     * returns 1, so position 1 is replaced and notifyItemChanged(1) rebinds it; an id not in the
     * list gives -1 and nothing changes.
     */
    public void updatePage(final FacebookPage page) {
        int pageIndex = Iterables.indexOf(myPages, new Predicate<FacebookPage>() {
            @Override
            public boolean apply(FacebookPage input) {
                return input.getId() == page.getId();
            }
        });
        if (pageIndex > -1) {
            myPages.set(pageIndex, page);
            notifyItemChanged(pageIndex);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params but leaves attaching it to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_my_pages_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(myPages.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list, as before setMyPages is called, counts as empty, so nothing is drawn.
        return myPages == null ? 0 : myPages.size();
    }

    /**
     * An inner (non-static) class, so the click handlers set up in bind can reach the adapter's
     * listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fragment_my_pages_item_img_photo)
        ImageView imgPhoto;

        @BindView(R.id.fragment_my_pages_item_tvw_name)
        TextView tvwName;

        @BindView(R.id.fragment_my_pages_item_tvw_category)
        TextView tvwCategory;

        @BindView(R.id.fragment_my_pages_item_lin_coins)
        LinearLayout linCoins;
        @BindView(R.id.fragment_my_pages_item_tvw_coins)
        TextView tvwCoins;
        @BindView(R.id.fragment_my_pages_item_tvw_coins_label)
        TextView tvwCoinsLabel;

        @BindView(R.id.fragment_my_pages_item_lin_likes)
        LinearLayout linLikes;
        @BindView(R.id.fragment_my_pages_item_tvw_likes)
        TextView tvwLikes;
        @BindView(R.id.fragment_my_pages_item_tvw_likes_label)
        TextView tvwLikesLabel;

        @BindView(R.id.fragment_my_pages_item_lin_views)
        LinearLayout linViews;
        @BindView(R.id.fragment_my_pages_item_tvw_views)
        TextView tvwViews;
        @BindView(R.id.fragment_my_pages_item_tvw_views_label)
        TextView tvwViewsLabel;

        @BindView(R.id.fragment_my_pages_item_btn_earn_coins)
        Button btnEarnCoins;

        @BindView(R.id.fragment_my_pages_item_btn_configure)
        Button btnConfigure;
        @BindView(R.id.fragment_my_pages_item_vw_separator2)
        View vwSeparator2;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields from the row view once per holder; bind then reuses them
            // for every page this holder shows.
            ButterKnife.bind(this, itemView);
        }

        /**
         * A recycled holder may have shown a page of the other status before, so both branches set
         * every visibility explicitly, and the click listeners are replaced on each bind so they
         * refer to the page now shown.
         */
        private void bind(final FacebookPage page) {
            Context context = imgPhoto.getContext();
            // Loads the page image cropped to a circle at 150 by 150 pixels, with disk caching
            // turned off.
            Glide.with(context)
                    .load(page.getImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(new GlideCircleTransform(context))
                    .override(150,150)
                    .into(imgPhoto);
            tvwName.setText(page.getName());
            // status 1: page not configured yet
            if(page.getStatus() != 1) {
                tvwCategory.setText(page.getCategory().getName());

                int coins = page.getCoins();
                int likes = page.getNumLikes();
                int views = page.getNumViews();
                tvwCoins.setText(String.valueOf(coins));
                tvwLikes.setText(String.valueOf(likes));
                tvwViews.setText(String.valueOf(views));
                // Picks the singular or plural label from the count: 1 gives the coin string,
                // while 0 or 5 give the coins string; likes and views follow the same rule.
                tvwCoinsLabel.setText(context.getString(coins == 1 ? R.string.coin : R.string.coins));
                tvwLikesLabel.setText(context.getString(likes == 1 ? R.string.like : R.string.likes));
                tvwViewsLabel.setText(context.getString(views == 1 ? R.string.view : R.string.views));

                linCoins.setVisibility(View.VISIBLE);
                linLikes.setVisibility(View.VISIBLE);
                linViews.setVisibility(View.VISIBLE);
                vwSeparator2.setVisibility(View.VISIBLE);
                btnEarnCoins.setVisibility(View.VISIBLE);
            } else {
                // The category name is read only for pages whose status is not 1; these pages show
                // a not-configured hint in its place.
                tvwCategory.setText(R.string.not_configured);

                linCoins.setVisibility(View.GONE);
                linLikes.setVisibility(View.GONE);
                linViews.setVisibility(View.GONE);
                vwSeparator2.setVisibility(View.GONE);
                btnEarnCoins.setVisibility(View.GONE);
            }

            // The configure button is wired for both states, so unconfigured pages can be set up;
            // earn-coins is wired even while it is hidden.
            btnConfigure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onConfigureClick(page);
                }
            });

            btnEarnCoins.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onEarnCoinsClick(page);
                }
            });
        }
    }

    /**
     * Implemented by the screen that owns the list; both methods receive the page object of the
     * tapped row.
     */
    public interface Listener {
        void onConfigureClick(FacebookPage page);
        void onEarnCoinsClick(FacebookPage page);
    }

}
