// Stand-in for the Baidu face SDK (com.baidu.idl.face.platform, a vendor SDK not served by any
// registry): outcome of a liveness check, as handed to onLivenessCompletion.
package com.baidu.idl.face.platform;

public enum FaceStatusEnum {
    OK,
    Error_DetectTimeout,
    Error_LivenessTimeout,
    Error_Timeout
}
