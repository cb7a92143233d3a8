// Stand-in for the Aliyun OSS SDK (com.alibaba.sdk.android.oss), which no registry serves:
// the client. It PUTs each object's file to its public address on the endpoint (given with its
// scheme, http:// when none) and answers on a background thread.
package com.alibaba.sdk.android.oss;

import android.content.Context;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.file.Files;

public class OSSClient {
    private final URI endpoint;

    public OSSClient(Context context, String endpoint) {
        this.endpoint = URI.create(endpoint.trim().startsWith("http") ? endpoint.trim() : "http://" + endpoint.trim());
    }

    public void asyncPutObject(PutObjectRequest request,
                               OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        new Thread(() -> {
            File source = new File(request.getUploadFilePath() == null ? "" : request.getUploadFilePath());
            try {
                if (!source.isFile()) throw new IOException("no such file: " + source);
                HttpURLConnection put = (HttpURLConnection) new URL(presignPublicObjectURL(request.getBucketName(), request.getObjectKey())).openConnection();
                put.setRequestMethod("PUT");
                put.setDoOutput(true);
                try (OutputStream out = put.getOutputStream()) {
                    Files.copy(source.toPath(), out);
                }
                if (put.getResponseCode() / 100 != 2) throw new IOException("HTTP " + put.getResponseCode());
            } catch (IOException e) {
                callback.onFailure(request, new ClientException(e.getMessage(), e), null);
                return;
            }
            callback.onSuccess(request, new PutObjectResult(200, Long.toHexString(source.length())));
        }).start();
    }

    /** On the OSS's own domains the bucket names the host; any other host (a custom domain, this machine) serves the object itself. */
    public String presignPublicObjectURL(String bucketName, String objectKey) {
        String host = endpoint.getHost().endsWith(".aliyuncs.com") ? bucketName + "." + endpoint.getAuthority() : endpoint.getAuthority();
        return endpoint.getScheme() + "://" + host + "/" + objectKey;
    }
}
