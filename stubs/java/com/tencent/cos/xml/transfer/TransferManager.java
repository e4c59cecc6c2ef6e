// Stand-in for Tencent COS SDK: starts uploads and downloads through the CosXmlService (objects on the backend replacement).
package com.tencent.cos.xml.transfer;

import android.content.Context;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.object.GetObjectRequest;

public class TransferManager {
    private CosXmlService service;

    public TransferManager(CosXmlService service, TransferConfig config) {
        this.service = service;
    }

    /** uploadId 为续传用，此处整文件一次上传 */
    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        COSXMLUploadTask task = new COSXMLUploadTask(service, new CosXmlRequest(bucket, cosPath), srcPath);
        task.start();
        return task;
    }

    /** 保存到 savePathDir 目录，文件名取对象键的最后一段 */
    public COSXMLDownloadTask download(Context context, String bucket, String cosPath, String savePathDir) {
        COSXMLDownloadTask task = new COSXMLDownloadTask(service, new GetObjectRequest(bucket, cosPath, savePathDir));
        task.start();
        return task;
    }
}
