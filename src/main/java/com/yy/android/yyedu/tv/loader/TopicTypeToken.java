/*
 * Captures GenericTopic as a Gson type so TopicLoader's GsonRequest can parse the topic reply.
 */
package com.yy.android.yyedu.tv.loader;

import com.google.gson.reflect.TypeToken;
import com.yy.android.yyedu.tv.model.GenericTopic;

class TopicTypeToken extends TypeToken<GenericTopic> {

    final TopicLoader loader;

    TopicTypeToken(TopicLoader ownerLoader) {
        this.loader = ownerLoader;
    }

}
