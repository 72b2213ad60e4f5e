/*
 * RecyclerView row holder that only wraps the given view, with no bound fields or behaviour.
 */
package com.branotro.view.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LoadingViewHolder extends RecyclerView.ViewHolder {

    public LoadingViewHolder(View view) {
        super(view);
    }

}
