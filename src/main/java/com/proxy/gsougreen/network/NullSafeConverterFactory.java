/*
 * Wraps every response type. It must be added to Retrofit before the Gson factory, so that
 * nextResponseBodyConverter finds Gson behind it.
 */
package com.proxy.gsougreen.network;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Placed before Gson: an empty body converts to null instead of failing in the JSON reader;
 * anything else goes to the next converter.
 */
public class NullSafeConverterFactory extends Converter.Factory {
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        final Converter<ResponseBody, ?> next = retrofit.nextResponseBodyConverter(this, type, annotations);
        // An unknown length is reported as -1, so only a body known to be empty returns null.
        return body -> body.contentLength() == 0 ? null : next.convert(body);
    }
}
