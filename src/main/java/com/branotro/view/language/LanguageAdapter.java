/*
 * Binds a list of Language entries to RecyclerView rows. onCreateViewHolder inflates one row
 * layout per holder. onBindViewHolder hands the entry at the position to the holder's bind, which
 * fills the flag and name and sets the tap handler. The list and listener are fixed at
 * construction.
 */
package com.branotro.view.language;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branotro.R;
import com.branotro.domain.dto.Language;

import java.util.List;

/**
 * One row per language: its flag and its name. A tap reports the language to the listener.
 */
public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.ViewHolder> {

    private List<Language> languages;
    private Listener listener;

    public LanguageAdapter(List<Language> languages, Listener listener) {
        this.languages = languages;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_language_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(languages.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called against it.
        return languages == null ? 0 : languages.size();
    }

    /**
     * The holder is an inner, non-static class, so it reads the adapter's listener when a row is
     * tapped.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.fragment_language_item_img_flag)
        ImageView imgFlag;
        @BindView(R.id.fragment_language_item_tvw_name)
        TextView tvwName;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding once per holder fills imgFlag and tvwName before any bind call uses them.
            ButterKnife.bind(this, itemView);
        }

        /**
         * The listener is set again on every bind, so a recycled row reports the language it
         * currently shows.
         */
        private void bind(final Language language) {
            imgFlag.setImageResource(language.getImageId());
            tvwName.setText(language.getName());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null listener passed to the constructor throws here, on the first tap.
                    listener.onItemClick(language);
                }
            });
        }
    }

    public interface Listener {
        void onItemClick(Language language);
    }
}
