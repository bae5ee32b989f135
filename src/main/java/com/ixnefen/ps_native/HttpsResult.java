/*
 * Carries the outcome of one HTTPS call back to native code through PI_HttpsCallback. On success
 * returnCode is RETURN_SUCESS and either returnString holds the decoded body, or returnData holds
 * raw deflate bytes with compressType DEFAULT_ENCODING_VALUE and contentLength set; on failure
 * returnCode is RETURN_ERROR and the other fields are zero or null.
 */
package com.ixnefen.ps_native;

import java.util.Arrays;

public class HttpsResult {
    public static final int RETURN_SUCESS = 0;
    public static final int RETURN_ERROR = -1;
    public static final int DEFAULT_ENCODING_VALUE = 1;
    int returnCode;
    int httpCode;
    String returnString;
    byte[] returnData;
    long contentLength;
    int compressType;
    // compressType Content-Encoding用来指定压缩类型
    public HttpsResult(){}

    @Override
    public String toString() {
        return "HttpsResult{" +
                "returnCode=" + returnCode +
                ", httpCode=" + httpCode +
                ", returnString='" + returnString + '\'' +
                ", returnData=" + Arrays.toString(returnData) +
                ", contentLength=" + contentLength +
                ", compressType=" + compressType +
                '}';
    }



    public HttpsResult(int returnCode, int httpCode, String returnString, byte[] returnData, long contentLength, int compressType) {
        this.returnCode = returnCode;
        this.httpCode = httpCode;
        this.returnString = returnString;
        this.returnData = returnData;
        this.contentLength = contentLength;
        this.compressType = compressType;
    }
}
