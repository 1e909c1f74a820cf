// Stand-in for the okhttputils library (com.zhy.http.okhttp, not served by any registry):
// builds a form POST: url-encoded when there is no file, multipart/form-data with the files
// otherwise. A null parameter value is sent as ""; a null file is left out of the request.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {

    private final List<FileInput> files = new ArrayList<>();

    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new FileInput(name, filename, file));
        return this;
    }

    @Override
    public RequestCall build() {
        final String url = this.url;
        final Object tag = this.tag;
        final Map<String, String> params = new LinkedHashMap<>(this.params);
        final List<FileInput> files = new ArrayList<>(this.files);
        return new RequestCall(new RequestCall.RequestFactory() {
            @Override
            public Request create() {
                RequestBody body;
                if (files.isEmpty()) {
                    FormBody.Builder form = new FormBody.Builder();
                    for (Map.Entry<String, String> e : params.entrySet()) {
                        form.add(e.getKey(), e.getValue());
                    }
                    body = form.build();
                } else {
                    MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
                    for (Map.Entry<String, String> e : params.entrySet()) {
                        multipart.addFormDataPart(e.getKey(), e.getValue());
                    }
                    for (FileInput f : files) {
                        if (f.file == null) {
                            continue;
                        }
                        String filename = f.filename == null ? f.file.getName() : f.filename;
                        String type = URLConnection.guessContentTypeFromName(filename);
                        MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                        multipart.addFormDataPart(f.key, filename, RequestBody.create(mediaType, f.file));
                    }
                    // Upload progress is not reported here; the library wraps the form body so
                    // that inProgress runs on the main thread as the body is written.
                    body = multipart.build();
                }
                return new Request.Builder().url(url).tag(tag).post(body).build();
            }
        });
    }

    private static class FileInput {
        final String key;
        final String filename;
        final File file;

        FileInput(String key, String filename, File file) {
            this.key = key;
            this.filename = filename;
            this.file = file;
        }
    }
}
