/*
 * Fills in display names for Category objects that arrive without one, and sorts a list of them by
 * name. fillNames runs fillName over every element first and sorts only afterwards. This order
 * lets categories that were named from string resources take their final place in the order.
 * fillName maps a numeric category id to a localized string resource through the given Context.
 * Any id it does not know falls back to a generic "no description" text.
 */
package com.branotro.common;

import android.content.Context;
import android.text.TextUtils;

import com.google.common.collect.Ordering;
import com.branotro.R;
import com.branotro.domain.dto.Category;

import java.util.Collections;
import java.util.List;

public class CategoryHelper {

    /**
     * Mutates the list in place: names are set on the same Category objects and the list itself is
     * reordered. An empty list is left untouched.
     */
    public static void fillNames(Context context, List<Category> categoryList) {
        for (Category category : categoryList){
            fillName(context, category);
        }

        // The sort uses String.compareTo, which compares UTF-16 code units and is case-sensitive,
        // not locale-aware. For example, "Zebra" sorts before "apple" because 'Z' (90) is less
        // than 'a' (97).
        Collections.sort(categoryList, new Ordering<Category>() {
            @Override
            public int compare(Category left, Category right) {
                return left.getName().compareTo(right.getName());
            }
        });
    }

    /**
     * Only fills a blank name. TextUtils.isEmpty is true for both null and "", so a name the
     * category already carries is kept as is. Ids 1 to 24 each map to their own string resource,
     * and the text follows the Context's current locale.
     */
    public static void fillName(Context context, Category category) {
        if(TextUtils.isEmpty(category.getName())){
            switch (category.getCategoryId()) {
                case 1:
                    category.setName(context.getString(R.string.music));
                    break;
                case 2:
                    category.setName(context.getString(R.string.movies_and_tv_series));
                    break;
                case 3:
                    category.setName(context.getString(R.string.sports));
                    break;
                case 4:
                    category.setName(context.getString(R.string.books_and_magazines));
                    break;
                case 5:
                    category.setName(context.getString(R.string.entertainment));
                    break;
                case 6:
                    category.setName(context.getString(R.string.tecnology_and_geek_world));
                    break;
                case 7:
                    category.setName(context.getString(R.string.beauty_and_esthetics));
                    break;
                case 8:
                    category.setName(context.getString(R.string.health_and_life_style));
                    break;
                case 9:
                    category.setName(context.getString(R.string.offers_and_services));
                    break;
                case 10:
                    category.setName(context.getString(R.string.people_and_blogs));
                    break;
                case 11:
                    category.setName(context.getString(R.string.videogame));
                    break;
                case 12:
                    category.setName(context.getString(R.string.humor));
                    break;
                case 13:
                    category.setName(context.getString(R.string.pets));
                    break;
                case 14:
                    category.setName(context.getString(R.string.visual_arts));
                    break;
                case 15:
                    category.setName(context.getString(R.string.community_and_events));
                    break;
                case 16:
                    category.setName(context.getString(R.string.travels));
                    break;
                case 17:
                    category.setName(context.getString(R.string.cooking));
                    break;
                case 18:
                    category.setName(context.getString(R.string.fashion));
                    break;
                case 19:
                    category.setName(context.getString(R.string.education_society_and_culture));
                    break;
                case 20:
                    category.setName(context.getString(R.string.news_and_media));
                    break;
                case 21:
                    category.setName(context.getString(R.string.government_and_ngos));
                    break;
                case 22:
                    category.setName(context.getString(R.string.motivation));
                    break;
                case 23:
                    category.setName(context.getString(R.string.religious));
                    break;
                case 24:
                    category.setName(context.getString(R.string.crafts));
                    break;
                // Covers ids outside 1 to 24, such as 0 or 25, so a category with a blank name
                // always ends up with a non-empty name.
                default:
                    category.setName(context.getString(R.string.no_description));
            }
        }
    }
}
