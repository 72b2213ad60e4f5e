// Stand-in for the HintCase assets class
// com.joanfuentes.hintcaseassets.hintcontentholders.SimpleHintContentHolder, written from the
// app's calls.
package com.joanfuentes.hintcaseassets.hintcontentholders;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.joanfuentes.hintcase.HintCase;
import com.joanfuentes.hintcase.HintContentHolder;

/**
 * A hint block of a title and a text, each with an optional text appearance, with margins.
 */
public class SimpleHintContentHolder extends HintContentHolder {

    private CharSequence contentTitle;
    private CharSequence contentText;
    private int titleStyle;
    private int contentStyle;
    private int marginLeft;
    private int marginTop;
    private int marginRight;
    private int marginBottom;

    private SimpleHintContentHolder() {
    }

    @Override
    public View getView(Context context, HintCase hintCase, ViewGroup parent) {
        LinearLayout block = new LinearLayout(context);
        block.setOrientation(LinearLayout.VERTICAL);
        block.addView(newTextView(context, contentTitle, titleStyle));
        block.addView(newTextView(context, contentText, contentStyle));
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(marginLeft, marginTop, marginRight, marginBottom);
        block.setLayoutParams(params);
        return block;
    }

    @SuppressWarnings("deprecation")
    private static TextView newTextView(Context context, CharSequence text, int style) {
        TextView textView = new TextView(context);
        textView.setTextColor(0xFFFFFFFF);
        if (style != 0) {
            textView.setTextAppearance(context, style);
        }
        textView.setText(text);
        return textView;
    }

    public static class Builder {

        private final Context context;
        private final SimpleHintContentHolder holder = new SimpleHintContentHolder();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentTitle(int resId) {
            holder.contentTitle = context.getText(resId);
            return this;
        }

        public Builder setContentText(int resId) {
            holder.contentText = context.getText(resId);
            return this;
        }

        public Builder setTitleStyle(int resId) {
            holder.titleStyle = resId;
            return this;
        }

        public Builder setContentStyle(int resId) {
            holder.contentStyle = resId;
            return this;
        }

        /**
         * Dimension resources of the left, top, right and bottom margins.
         */
        public Builder setMarginByResourcesId(int left, int top, int right, int bottom) {
            Resources resources = context.getResources();
            holder.marginLeft = resources.getDimensionPixelSize(left);
            holder.marginTop = resources.getDimensionPixelSize(top);
            holder.marginRight = resources.getDimensionPixelSize(right);
            holder.marginBottom = resources.getDimensionPixelSize(bottom);
            return this;
        }

        public SimpleHintContentHolder build() {
            return holder;
        }
    }
}
