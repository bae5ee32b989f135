// Plain stand-in for the camera capture source (it drives android.hardware.Camera and the GL
// capture of the native video libraries, not to be had here): a front camera that never opens;
// a switch only changes the face it reports.
package com.ixnefen.transcoder.source;

import com.ixnefen.third_party.CameraEvents;
import com.ixnefen.transcoder.CaptureParam;

public class CameraVideoSource extends VideoSource {
    private int cameraFace;

    public CameraVideoSource(int mode, int id, CaptureParam param) {
        super(mode, 1, id, param);
        this.cameraFace = param.cameraDirection();
        this.mVideoInputWidth = param.videoCaptureWidth();
        this.mVideoInputHeight = param.videoCaptureHeight();
    }

    public int getSensorDegree() {
        return 0;
    }

    @Override
    public int getCameraFace() {
        return cameraFace;
    }

    @Override
    public void switchCamera(int cameraFace) {
        this.cameraFace = cameraFace;
    }

    public void switchCamera(int cameraFace, CameraEvents.CameraSwitchListener listener) {
        this.cameraFace = cameraFace;
        listener.onCameraSwitchDone(cameraFace == 1);
    }
}
