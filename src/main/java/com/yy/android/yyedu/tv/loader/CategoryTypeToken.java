/*
 * Captures GenericCategoryDetail as a Gson type so CategoryLoader's GsonRequest can parse the
 * category reply.
 */
package com.yy.android.yyedu.tv.loader;

import com.google.gson.reflect.TypeToken;
import com.yy.android.yyedu.tv.model.GenericCategoryDetail;

class CategoryTypeToken extends TypeToken<GenericCategoryDetail> {

    final CategoryLoader loader;

    CategoryTypeToken(CategoryLoader ownerLoader) {
        this.loader = ownerLoader;
    }

}
