/*
 * Wraps an HTTP response as its status code, its fully read text body and its headers. create
 * reads the body once and decodes it with the charset named by the content type, or UTF-8 by
 * default, after passing that choice through CharsetResolver.resolve. A response with no body
 * gives a null body string. The accessors then hand back the stored values.
 */
package com.google.firebase.crashlytics.internal.network;

import io.BufferedSource;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import http.Headers;
import http.MediaType;
import http.Response;
import http.ResponseBody;

import httputil.CharsetResolver;

public class HttpResponse {
    private int code;
    private String body;
    private Headers headers;

    public HttpResponse(int code, String body, Headers headers) {
        this.code = code;
        this.body = body;
        this.headers = headers;
    }

    public static HttpResponse create(Response response) throws IOException {
        ResponseBody responseBody = response.body;
        String body;
        if (responseBody == null) {
            body = null;
        } else {
            // try-with-resources closes the source after the whole body has been read into a
            // string, even if reading fails.
            try (BufferedSource source = responseBody.source()) {
                MediaType contentType = responseBody.contentType();
                // Fall back to UTF-8 when the content type names no usable charset.
                Charset charset = StandardCharsets.UTF_8;
                if (contentType != null) {
                    // Charset.forName throws subclasses of IllegalArgumentException for malformed
                    // or unsupported names, and catching them here keeps the UTF-8 default.
                    try {
                        String charsetName = contentType.charset;
                        if (charsetName != null) {
                            charset = Charset.forName(charsetName);
                        }
                    } catch (IllegalArgumentException e) {
                    }
                }
                body = source.readString(CharsetResolver.resolve(source, charset));
            }
        }
        return new HttpResponse(response.code, body, response.headers);
    }

    public String body() {
        return body;
    }

    public int code() {
        return code;
    }

    public String header(String name) {
        return headers.get(name);
    }
}
