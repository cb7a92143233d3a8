// Stand-in for the Aliyun OSS SDK (com.alibaba.sdk.android.oss), which no registry serves:
// the client. It keeps each uploaded object as a file under the app's files dir
// (oss/<bucket>/<object key>) and answers on a background thread.
package com.alibaba.sdk.android.oss;

import android.content.Context;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class OSSClient {
    private final File root;
    private final String endpoint;

    public OSSClient(Context context, String endpoint) {
        this.root = new File(context.getFilesDir(), "oss");
        this.endpoint = endpoint;
    }

    public void asyncPutObject(PutObjectRequest request,
                               OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        new Thread(() -> {
            File source = new File(request.getUploadFilePath() == null ? "" : request.getUploadFilePath());
            File target = new File(new File(root, request.getBucketName()), request.getObjectKey());
            try {
                if (!source.isFile()) throw new IOException("no such file: " + source);
                target.getParentFile().mkdirs();
                Files.copy(source.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                callback.onFailure(request, new ClientException(e.getMessage(), e), null);
                return;
            }
            callback.onSuccess(request, new PutObjectResult(200, Long.toHexString(target.length())));
        }).start();
    }

    public String presignPublicObjectURL(String bucketName, String objectKey) {
        return "https://" + bucketName + "." + endpoint + "/" + objectKey;
    }
}
