/*
 * Lazily creates a process-wide FontManager and caches Typeface objects loaded from asset files,
 * keyed by asset path. The first request for a path loads the file from assets, and later requests
 * return the cached instance.
 */
package com.branotro.common;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

public class FontManager {

    private static FontManager instance;

    /**
     * A source-only annotation, so lint can restrict the font argument to FONT_AWESOME. It leaves
     * nothing at runtime.
     */
    @StringDef({ FONT_AWESOME })
    @Retention(RetentionPolicy.SOURCE)
    @interface FontFamily {}

    static final String FONT_AWESOME = "fonts/fontawesome-webfont.ttf";

    /**
     * Static state that is created only inside getInstance. getTypeface therefore depends on
     * getInstance having been called first.
     */
    private static Map<String, Typeface> typeFaces;

    private static final String ROOT = "fonts/";

    private FontManager() {}

    /**
     * Synchronized so that concurrent first calls create one instance and one map, not two.
     */
    static synchronized FontManager getInstance() {
        if (instance == null) {
            instance = new FontManager();
            typeFaces = new HashMap<>();
        }

        return  instance;
    }

    /**
     * The font argument is the full asset path, for example "fonts/fontawesome-webfont.ttf", and
     * it also serves as the cache key.
     */
    Typeface getTypeface(Context context, @FontFamily final String font) {
        Typeface typeface;
        if (typeFaces.containsKey(font)) {
            typeface = typeFaces.get(font);
        } else {
            typeface = Typeface.createFromAsset(context.getAssets(), font);
            typeFaces.put(font, typeface);
        }

        return  typeface;
    }
}
