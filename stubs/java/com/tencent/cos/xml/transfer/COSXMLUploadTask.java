// Stand-in for Tencent COS SDK: uploads a local file with HTTP PUT to the object's URL, reporting progress.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.model.CosXmlRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

public class COSXMLUploadTask extends COSXMLTask {
    private final String srcPath;

    COSXMLUploadTask(CosXmlService service, CosXmlRequest request, String srcPath) {
        super(service, request);
        this.srcPath = srcPath;
    }

    @Override
    Response transfer(String url) throws IOException {
        final File file = new File(srcPath == null ? "" : srcPath);
        if (!file.isFile()) {
            throw new FileNotFoundException(srcPath);
        }
        RequestBody body = new RequestBody() {
            @Override
            public MediaType contentType() {
                return MediaType.parse("application/octet-stream");
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                byte[] buf = new byte[64 * 1024];
                long done = 0;
                try (InputStream in = new FileInputStream(file)) {
                    for (int n; (n = in.read(buf)) != -1; ) {
                        sink.write(buf, 0, n);
                        done += n;
                        progress(done, file.length());
                    }
                }
            }
        };
        // The whole file goes in one PUT request. The COS SDK upload task switches to multipart
        // upload for large files.
        return call(new Request.Builder().url(url).put(body));
    }
}
