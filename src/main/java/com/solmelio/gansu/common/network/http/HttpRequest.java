/*
 * Sends one call to a fixed URL through the configured OkHttp client and returns the reply parsed
 * by Gson, as text, or saved to a file. Every path meets in call, which encodes fields as a form
 * for POST, multipart for POSTFILE, or query parameters otherwise. Failures are logged, never
 * thrown: they become null text, an empty unsuccessful object, or -1.
 */
package com.solmelio.gansu.common.network.http;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.solmelio.gansu.common.network.download.progress.listener.DownloadListener;
import com.solmelio.gansu.common.network.http.request.HttpMethod;
import com.solmelio.gansu.common.network.http.request.RequestParam;
import com.solmelio.gansu.common.utils.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpRequest {

    private final String url;
    private final HttpConfig config;

    public HttpRequest(String uri, HttpConfig config) {
        this.url = uri.startsWith("http") ? uri : config.baseUrl + uri;
        this.config = config;
    }

    public RequestParam param(String name, Object value) {
        return new RequestParam(name, value);
    }

    // never null: a failed call gives a new T, unsuccessful
    public <T> T send(Class<T> clazz, HttpMethod method, Map<String, String> map, RequestParam... params) {
        T result = null;
        try {
            result = new Gson().fromJson(text(method, map, params), clazz);
        } catch (JsonParseException e) {
            Logger.log(url + " " + e);
        }
        return result != null ? result : new Gson().fromJson("{}", clazz);
    }

    public String send(String body, HttpMethod method) {
        return text(method, null);
    }

    // the response's text, or null when the call fails
    private String text(HttpMethod method, Map<String, String> map, RequestParam... params) {
        try (Response response = call(method, map, params)) {
            return response.body().string();
        } catch (IOException e) {
            Logger.log(url + " " + e);
            return null;
        }
    }

    public int execute(String body, HttpMethod method, RequestParam... params) {
        // Options arrive as named params: file is the target and callback an optional
        // DownloadListener; a repeated name keeps its last value.
        Map<String, Object> named = new HashMap<>();
        for (RequestParam param : params) {
            named.put(param.name, param.value);
        }
        File file = (File) named.get("file");
        DownloadListener listener = named.get("callback") != null ? (DownloadListener) named.get("callback") : (read, total, done) -> { };
        // Resources open in order, so the file is created or truncated only after a successful
        // status.
        try (Response response = call(method, null); InputStream in = response.body().byteStream();
             FileOutputStream out = new FileOutputStream(file)) {
            long read = 0;
            // contentLength is -1 when the server sends no length; listeners then see -1 as total.
            long total = response.body().contentLength();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
                read += n;
                // One update per chunk of up to 8192 bytes, then a final done update; a 3-byte
                // body gives 3/3 false, then 3/3 true.
                listener.onProgress(read, total, false);
            }
            listener.onProgress(read, total, true);
            return 0;
        } catch (IOException e) {
            Logger.log(url + " " + e);
            // The partial file is removed on failure; 0 means success and -1 failure.
            file.delete();
            return -1;
        }
    }

    private Response call(HttpMethod method, Map<String, String> map, RequestParam... params) throws IOException {
        Map<String, String> fields = map != null ? map : new HashMap<>();
        Request.Builder request = new Request.Builder().url(url);
        if (method == HttpMethod.POST) {
            FormBody.Builder form = new FormBody.Builder();
            fields.forEach(form::add);
            request.post(form.build());
        } else if (method == HttpMethod.POSTFILE) {
            MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
            fields.forEach(form::addFormDataPart);
            for (RequestParam param : params) {
                if (param.value instanceof File) {
                    form.addFormDataPart(param.name, ((File) param.value).getName(), RequestBody.create((File) param.value, null));
                }
            }
            request.post(form.build());
        } else {
            HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
            fields.forEach(query::addQueryParameter);
            request.url(query.build());
        }
        Response response = config.client.newCall(request.build()).execute();
        // Closing here and throwing means callers read only successful bodies and handle every
        // failure in one catch.
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code());
        }
        return response;
    }
}
