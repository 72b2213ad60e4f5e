/*
 * Shows a checkbox list of categories and tracks the ticked category ids in one set that every row
 * reads and writes. Row 0 is a "select all" entry: ticking it fills the set with the id of every
 * category from position 1 onward, unticking clears it, and its own check state comes from the
 * set's size. Ticking any other row toggles that row's id and then refreshes row 0, so the
 * select-all box keeps up.
 */
package com.branotro.view.pages.interests;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.branotro.R;
import com.branotro.domain.dto.Category;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PageInterestsAdapter extends RecyclerView.Adapter<PageInterestsAdapter.ViewHolder> {
    private List<Category> categories;
    /**
     * The click handlers never add row 0's id, because the select-all loop starts at position 1.
     */
    private Set<Integer> selectedIds = new HashSet<>();

    public void setCategories(List<Category> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    public Set<Integer> getSelectedCategories() {
        // Returns the live set, not a copy, so the caller sees later clicks.
        return selectedIds;
    }

    public void setSelectedCategories(Set<Integer> selectedIds) {
        // Copies the set, so later changes to the caller's set do not reach the adapter; it
        // triggers no redraw, so it should run before setCategories.
        this.selectedIds = new HashSet<>(selectedIds);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dialog_fragment_page_interests_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(categories.get(position));
    }

    @Override
    public int getItemCount() {
        return categories == null ? 0 : categories.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dialog_fragment_page_category_selector_item_chk_selected)
        CheckBox chkSelected;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void bind(final Category category) {
            // Position 0 is the "select all" row
            if (getAdapterPosition() == 0) {
                // Example: 5 rows means 4 real categories, so select-all shows as checked only
                // when exactly 4 ids are in the set.
                chkSelected.setChecked(selectedIds.size() == categories.size() - 1);
            } else {
                chkSelected.setChecked(isCategorySelected(category));
            }
            chkSelected.setText(category.getName());

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read again at click time rather than reused from bind.
                    if (getAdapterPosition() == 0) {
                        chkSelected.setChecked(!chkSelected.isChecked());
                        if (chkSelected.isChecked()) {
                            for (int i = 1; i < categories.size(); i++) {
                                selectedIds.add(categories.get(i).getCategoryId());
                            }
                        } else {
                            selectedIds.clear();
                        }

                        // Every row's check state depends on the set, so all rows are redrawn.
                        notifyDataSetChanged();
                    } else {
                        if (selectedIds.contains(category.getCategoryId())) {
                            selectedIds.remove(category.getCategoryId());
                            chkSelected.setChecked(false);
                        } else {
                            selectedIds.add(category.getCategoryId());
                            chkSelected.setChecked(true);
                        }

                        // Only row 0's state depends on the other rows, so only row 0 is redrawn
                        // after a single toggle.
                        notifyItemChanged(0);
                    }
                }
            });
        }

        private boolean isCategorySelected(final Category category) {
            // Scans the set for an id equal to the category's and returns -1 when none matches.
            int index = Iterables.indexOf(selectedIds, new Predicate<Integer>() {
                @Override
                public boolean apply(Integer id) {
                    return id.intValue() == category.getCategoryId();
                }
            });

            return index > -1;
        }
    }
}
