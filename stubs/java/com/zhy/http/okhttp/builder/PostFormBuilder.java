/* Stand-in for okhttputils 2.0.x (com.zhy:okhttputils, not served by any registry): only the members this app calls. */
package com.zhy.http.okhttp.builder;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects a form POST. Params and headers keep their insertion order; adding a file turns the
 * body into multipart/form-data.
 *
 * The setting: when the system property {@code vplus.server} is set (e.g. http://127.0.0.1:1234),
 * every request goes to that scheme, host and port, keeping the original path and query.
 */
public class PostFormBuilder {
    private String url;
    private Object tag;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final List<Object[]> files = new ArrayList<>();

    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    public PostFormBuilder addParams(String key, String val) {
        params.put(key, val);
        return this;
    }

    public PostFormBuilder addHeader(String key, String val) {
        headers.put(key, val);
        return this;
    }

    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new Object[]{name, filename, file});
        return this;
    }

    public PostFormBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public RequestCall build() {
        RequestBody body;
        if (files.isEmpty()) {
            FormEncodingBuilder form = new FormEncodingBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue());
            }
            body = form.build();
        } else {
            MultipartBuilder multipart = new MultipartBuilder().type(MultipartBuilder.FORM);
            for (Map.Entry<String, String> e : params.entrySet()) {
                multipart.addFormDataPart(e.getKey(), e.getValue());
            }
            for (Object[] f : files) {
                String filename = (String) f[1];
                String mime = URLConnection.getFileNameMap().getContentTypeFor(filename);
                MediaType type = MediaType.parse(mime != null ? mime : "application/octet-stream");
                multipart.addFormDataPart((String) f[0], filename, RequestBody.create(type, (File) f[2]));
            }
            body = multipart.build();
        }
        Request.Builder builder = new Request.Builder().url(rewrite(url)).post(body).tag(tag);
        for (Map.Entry<String, String> e : headers.entrySet()) {
            builder.addHeader(e.getKey(), e.getValue());
        }
        return new RequestCall(builder.build());
    }

    /**
     * okhttputils itself posts to the url exactly as given, so this rerouting exists only in this
     * stub. If the property is unset, empty or unparsable, or the url is null or unparsable, the
     * url is returned unchanged.
     */
    private static String rewrite(String url) {
        String server = System.getProperty("vplus.server");
        HttpUrl original = url == null ? null : HttpUrl.parse(url);
        HttpUrl base = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
        if (original == null || base == null) {
            return url;
        }
        return original.newBuilder()
                .scheme(base.scheme())
                .host(base.host())
                .port(base.port())
                .build()
                .toString();
    }
}
