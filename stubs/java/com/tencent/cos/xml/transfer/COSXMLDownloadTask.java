// Stand-in for Tencent COS SDK: downloads an object with HTTP GET into a local file, reporting progress.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.model.object.GetObjectRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Streams a successful GET into the save path, reporting progress after each read of up to 64 KiB.
 * A failed status returns the response unread.
 */
public class COSXMLDownloadTask extends COSXMLTask {

    COSXMLDownloadTask(CosXmlService service, GetObjectRequest request) {
        super(service, request);
    }

    @Override
    Response transfer(String url) throws IOException {
        Response response = call(new Request.Builder().url(url));
        if (response.isSuccessful()) {
            String key = request.getCosPath();
            // The file name is the key's last segment, so the key a/b/c.jpg is saved as c.jpg.
            File file = new File(((GetObjectRequest) request).getSavePath(), key.substring(key.lastIndexOf('/') + 1));
            File dir = file.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            long total = response.body().contentLength();
            byte[] buf = new byte[64 * 1024];
            long done = 0;
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                for (int n; (n = in.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                    done += n;
                    progress(done, total);
                }
            } catch (IOException e) {
                response.close();
                throw e;
            }
        }
        return response;
    }
}
