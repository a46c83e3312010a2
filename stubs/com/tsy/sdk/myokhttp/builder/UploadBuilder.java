// Stand-in for MyOkHttp (com.tsy.sdk.myokhttp): multipart upload builder with progress.
package com.tsy.sdk.myokhttp.builder;

import com.tsy.sdk.myokhttp.MyOkHttp;
import com.tsy.sdk.myokhttp.response.IResponseHandler;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

/**
 * Sends the files and fields as multipart/form-data; the handler's onProgress follows the bytes
 * written.
 */
public class UploadBuilder extends RequestBuilder<UploadBuilder> {

    private final Map<String, File> mFiles = new LinkedHashMap<>();
    private final Map<String, String> mParams = new LinkedHashMap<>();

    public UploadBuilder(MyOkHttp myOkHttp) {
        super(myOkHttp);
    }

    public UploadBuilder addFile(String key, File file) {
        mFiles.put(key, file);
        return this;
    }

    public UploadBuilder addParam(String key, String value) {
        mParams.put(key, value);
        return this;
    }

    @Override
    protected Request buildRequest(IResponseHandler handler) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, String> e : mParams.entrySet()) {
            body.addFormDataPart(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, File> e : mFiles.entrySet()) {
            File file = e.getValue();
            String type = URLConnection.guessContentTypeFromName(file.getName());
            MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
            body.addFormDataPart(e.getKey(), file.getName(), RequestBody.create(mediaType, file));
        }
        return new Request.Builder().url(mUrl).post(new ProgressBody(body.build(), handler)).build();
    }

    private static class ProgressBody extends RequestBody {
        private final RequestBody mBody;
        private final IResponseHandler mHandler;

        ProgressBody(RequestBody body, IResponseHandler handler) {
            mBody = body;
            mHandler = handler;
        }

        @Override
        public MediaType contentType() {
            return mBody.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return mBody.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                long written;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    super.write(source, byteCount);
                    written += byteCount;
                    mHandler.deliverProgress(written, total);
                }
            });
            mBody.writeTo(counting);
            counting.flush();
        }
    }
}
