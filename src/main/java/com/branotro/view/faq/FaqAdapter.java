/*
 * Shows FAQ entries as collapsible rows. setFaqs swaps the list and redraws, onCreateViewHolder
 * inflates a row and wires its views, and onBindViewHolder fills a row with one entry. Each row
 * starts with its answer hidden, and tapping the question toggles the answer and the arrow icon.
 */
package com.branotro.view.faq;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.branotro.R;
import com.branotro.domain.dto.Faq;

import java.util.List;

public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.ViewHolder> {

    private List<Faq> faqs;

    public void setFaqs(final List<Faq> faqs) {
        // The list reference is stored as given; null is allowed and gives zero rows through
        // getItemCount.
        this.faqs = faqs;
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_faq_item, parent, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // getItemCount has already bounded position, so faqs is non-null here.
        holder.bind(faqs.get(position));
    }


    @Override
    public int getItemCount() {
        return faqs == null ? 0 : faqs.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.fragment_faq_item_tvw_question)
        TextView tvwQuestion;
        @BindView(R.id.fragment_faq_item_tvw_arrow_icon)
        TextView tvwArrowIcon;
        @BindView(R.id.fragment_faq_item_tvw_answer)
        TextView tvwAnswer;


        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        private void bind(final Faq faq) {
            tvwQuestion.setText(faq.getQuestion());
            tvwAnswer.setText(faq.getAnswer());
            // A recycled holder starts closed, whatever the question it showed before.
            tvwAnswer.setVisibility(View.GONE);
            tvwArrowIcon.setText(R.string.ic_arrow_down);

            tvwQuestion.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The open state is read from the answer view itself, so no flag is kept per
                    // row; for example, a visible answer turns GONE and the arrow goes back to
                    // down.
                    final boolean answerIsVisible = tvwAnswer.getVisibility() == View.VISIBLE;
                    tvwArrowIcon.setText(answerIsVisible ? R.string.ic_arrow_down : R.string.ic_arrow_up);
                    tvwAnswer.setVisibility(answerIsVisible ? View.GONE : View.VISIBLE);
                }
            });
        }
    }
}
