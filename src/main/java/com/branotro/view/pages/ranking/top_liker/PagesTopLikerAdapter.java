/*
 * Feeds a RecyclerView with ranked pages, using a null entry in the list as a loading row at the
 * end. The first ten positions use one row layout and later ones another, and a ViewHolder binds
 * each row and forwards clicks to the Listener. The adapter adds and removes its loading row in
 * the same list that setPages gave it.
 */
package com.branotro.view.pages.ranking.top_liker;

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

public class PagesTopLikerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private final int VIEW_TYPE_LOADING = 0;
  private final int VIEW_TYPE_ITEM_TOP = 1;
  private final int VIEW_TYPE_ITEM = 2;

  /**
   * Any null entry is drawn as the loading row.
   */
  private List<FacebookPage> pages;

  private Listener listener;

  public PagesTopLikerAdapter(Listener listener) {
    this.listener = listener;
  }

  public void setPages(List<FacebookPage> pages) {
    this.pages = pages;
    notifyDataSetChanged();
  }

  /**
   * Adds the null loading row; setPages must have been given a list that can grow.
   */
  public void showLoading() {
    pages.add(null);
    notifyItemInserted(pages.size() - 1);
  }

  /**
   * Removes the last entry, which must be the loading row. Example: with 20 pages plus the loader
   * the size is 21; after removal it is 20, which is the index the loader had.
   */
  public void hideLoading() {
    if (pages != null) {
      pages.remove(pages.size() - 1);
      notifyItemRemoved(pages.size());
    }
  }

  @Override
  public int getItemViewType(int position) {
    // Example: a page at index 9 uses the top layout and one at index 10 uses the plain layout.
    FacebookPage page = pages.get(position);
    // A null entry is the loading row; the first ten pages use the top layout
    return page == null ? VIEW_TYPE_LOADING : position < 10 ? VIEW_TYPE_ITEM_TOP : VIEW_TYPE_ITEM;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // Null is returned for any other view type, but getItemViewType only yields these three.
    return viewType == VIEW_TYPE_LOADING ?
      new LoadingViewHolder(inflater.inflate(R.layout.view_loading_item, parent, false)) :
      viewType == VIEW_TYPE_ITEM_TOP ?
        new ViewHolder(inflater.inflate(R.layout.fragment_pages_ranking_item_10, parent, false)) :
        viewType == VIEW_TYPE_ITEM ?
          new ViewHolder(inflater.inflate(R.layout.fragment_pages_ranking_item, parent, false)) : null;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Loading rows have nothing to bind.
    if (holder instanceof ViewHolder) {
      ((ViewHolder) holder).bind(pages.get(position));
    }
  }

  @Override
  public int getItemCount() {
    return pages == null ? 0 : pages.size();
  }

  public class ViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.fragment_pages_ranking_item_tvw_position) TextView tvwPosition;
    @Nullable @BindView(R.id.fragment_pages_ranking_item_img_photo) ImageView imgPhoto;
    @BindView(R.id.fragment_pages_ranking_item_tvw_name) TextView tvwName;
    @BindView(R.id.fragment_pages_ranking_item_tvw_category) TextView tvwCategory;
    @BindView(R.id.fragment_pages_ranking_item_tvw_likes) TextView tvwLikes;

    public ViewHolder(View itemView) {
      super(itemView);

      ButterKnife.bind(this, itemView);
    }

    /**
     * Loads the photo only when the row layout has one, as a circle scaled to 150 by 150 without
     * disk caching.
     */
    private void bind(final FacebookPage page) {
      Context context = tvwPosition.getContext();

      if (imgPhoto != null) {
        Glide.with(context)
          .load(page.getImageUrl())
          .diskCacheStrategy(DiskCacheStrategy.NONE)
          .transform(new GlideCircleTransform(context))
          .override(150, 150)
          .into(imgPhoto);
      }

      // Rank is the adapter position plus one, so index 0 shows 1.
      tvwPosition.setText(String.valueOf(getAdapterPosition() + 1));
      tvwName.setText(page.getName());
      tvwCategory.setText(page.getCategory().getName());
      tvwLikes.setText(String.valueOf(page.getLikesGiven()));

      // A new listener is set at each bind so a reused row reports the page it shows now.
      itemView.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          listener.onPageClick(page);
        }
      });
    }
  }

  public interface Listener {
    void onPageClick(FacebookPage page);
  }
}
