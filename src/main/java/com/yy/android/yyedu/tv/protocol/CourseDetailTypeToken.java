/*
 * Captures JsonResult<CourseDetail> as a Gson type so AppProtocol.getCourseDetail can parse the
 * status envelope and its course data together.
 */
package com.yy.android.yyedu.tv.protocol;

import com.google.gson.reflect.TypeToken;
import com.yy.android.yyedu.tv.model.JsonResult;
import com.yy.android.yyedu.tv.model.classes.CourseDetail;

class CourseDetailTypeToken extends TypeToken<JsonResult<CourseDetail>> {

    final AppProtocol protocol;

    CourseDetailTypeToken(AppProtocol protocol) {
        this.protocol = protocol;
    }

}
