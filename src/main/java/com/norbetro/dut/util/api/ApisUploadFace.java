/*
 * Returns two fixed endpoints, SERVER_URL plus a path with no query parameters, for uploading face
 * photos and for face verification.
 */
package com.norbetro.dut.util.api;

public class ApisUploadFace extends Apis{
    //上传人脸照片
    public static String uploadStuRealPhotos() {
        String url = SERVER_URL + "student/savesturealphotos";
        return url;
    }

    public static String faceVerify() {
        String url = SERVER_URL + "pptteaching/faceverify";
        return url;
    }
}
