// Stand-in for the HintCase library class com.joanfuentes.hintcase.HintCase, written from the
// app's calls. show() lays a translucent dark overlay holding the hint block over the root view; a
// tap on it removes it. Shapes and animators are not drawn.
package com.joanfuentes.hintcase;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A hint shown over the screen, pointing at one target view.
 */
public class HintCase {

    private final View rootView;
    private View target;
    private Shape shape;
    private ShapeAnimator showShapeAnimator;
    private ShapeAnimator hideShapeAnimator;
    private HintContentHolder hintBlock;

    public HintCase(View rootView) {
        this.rootView = rootView;
    }

    public HintCase setTarget(View target, Shape shape) {
        this.target = target;
        this.shape = shape;
        return this;
    }

    public HintCase setShapeAnimators(ShapeAnimator showShapeAnimator, ShapeAnimator hideShapeAnimator) {
        this.showShapeAnimator = showShapeAnimator;
        this.hideShapeAnimator = hideShapeAnimator;
        return this;
    }

    public HintCase setHintBlock(HintContentHolder hintBlock) {
        this.hintBlock = hintBlock;
        return this;
    }

    public void show() {
        final ViewGroup parent = findParent();
        if (parent == null) {
            return;
        }
        Context context = parent.getContext();
        final FrameLayout overlay = new FrameLayout(context);
        overlay.setBackgroundColor(0xCC000000);
        overlay.setClickable(true);
        if (hintBlock != null) {
            View block = hintBlock.getView(context, this, overlay);
            ViewGroup.LayoutParams params = block.getLayoutParams();
            FrameLayout.LayoutParams blockParams = params instanceof ViewGroup.MarginLayoutParams
                    ? new FrameLayout.LayoutParams((ViewGroup.MarginLayoutParams) params)
                    : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            blockParams.gravity = Gravity.CENTER;
            overlay.addView(block, blockParams);
        }
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parent.removeView(overlay);
            }
        });
        parent.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * The root view when it is a ViewGroup, else the decor view of its activity.
     */
    private ViewGroup findParent() {
        if (rootView instanceof ViewGroup) {
            return (ViewGroup) rootView;
        }
        Context context = rootView == null ? null : rootView.getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            return (ViewGroup) ((Activity) context).getWindow().getDecorView();
        }
        return null;
    }
}
