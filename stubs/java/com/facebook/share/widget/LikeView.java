// Stand-in for the Facebook SDK view com.facebook.share.widget.LikeView, written from the app's
// calls. The like dialog is not part of it: a click starts the intent ACTION_LIKE for result
// (request code REQUEST_CODE) from the activity the view belongs to; whoever answers (a test, the
// start runner) sends back a Bundle RESULT_ARGS holding the boolean RESULT_OBJECT_IS_LIKED.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

/**
 * A "Like" button for one Facebook object.
 */
public class LikeView extends Button {

    public static final int REQUEST_CODE = 64209;
    public static final String ACTION_LIKE = "com.facebook.stub.LIKE";
    /** String: the object id given to setObjectIdAndType. */
    public static final String EXTRA_OBJECT_ID = "object_id";
    /** String: the ObjectType's name. */
    public static final String EXTRA_OBJECT_TYPE = "object_type";
    /** Bundle in the result intent holding the answer. */
    public static final String RESULT_ARGS = "com.facebook.platform.protocol.RESULT_ARGS";
    /** boolean in RESULT_ARGS: whether the object is liked now. */
    public static final String RESULT_OBJECT_IS_LIKED = "object_is_liked";

    public enum Style {
        BUTTON
    }

    public enum ObjectType {
        PAGE
    }

    private String objectId;
    private ObjectType objectType;

    public LikeView(Context context) {
        this(context, null);
    }

    public LikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Like");
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // performClick reaches here even when disabled; a disabled button takes no tap.
                if (isEnabled()) {
                    startLikeDialog();
                }
            }
        });
    }

    public void setLikeViewStyle(Style style) {
    }

    public void setObjectIdAndType(String objectId, ObjectType objectType) {
        this.objectId = objectId;
        this.objectType = objectType;
    }

    private void startLikeDialog() {
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(new Intent(ACTION_LIKE)
                    .putExtra(EXTRA_OBJECT_ID, objectId)
                    .putExtra(EXTRA_OBJECT_TYPE, objectType == null ? null : objectType.name()),
                    REQUEST_CODE);
        }
    }
}
