// Stand-in for the HintCase library class com.joanfuentes.hintcase.HintContentHolder, written from
// the app's calls.
package com.joanfuentes.hintcase;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Builds the content (e.g. title and text) a HintCase shows.
 */
public abstract class HintContentHolder {

    /**
     * The content view to add to the hint's overlay, parent.
     */
    public abstract View getView(Context context, HintCase hintCase, ViewGroup parent);
}
