/*
 * Probes camera and microphone access by actually using the hardware instead of querying granted
 * permissions. The camera check opens a camera, writes its parameters back and releases it. The
 * audio check starts a recording, reads one buffer and turns the outcome into a status code. Each
 * probe releases the device it opened before returning.
 */
package com.cjt2325.cameralibrary.util;

import android.hardware.Camera;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

public class PermissionChecker {

    /**
     * 检查摄像头是否有权限
     * @return true:有权限
     */
    public static synchronized boolean checkCameraPermission(int cameraId) {
        boolean result=false;
        Camera c=null;
        try {
            c = Camera.open(cameraId);
            // Writing the parameters back exercises the camera beyond just opening it; an
            // exception from either call leaves result false.
            c.setParameters(c.getParameters());
            result=true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Releasing in finally means a failed probe does not keep the camera open, and the
            // synchronized method keeps two probes from opening it at the same time.
            if (c!=null) c.release();
        }
        return result;
    }

    /**
     * 检查录音机是否有权限
     *
     * @return 录音机状态码，1:正常，-1:有占用，-2:无权限
     */
    public static int checkAudioPermission(){
        // The recorder uses 44.1 kHz mono 16-bit PCM and gets 100 times the minimum buffer size in
        // bytes, while only one minimum-sized array of shorts is read back.
        int bufferSize = AudioRecord.getMinBufferSize(44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord recorder = new AudioRecord(MediaRecorder.AudioSource.DEFAULT,
                44100, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize*100);
        short[] data = new short[bufferSize];

        try {
            recorder.startRecording();
        }
        catch(Exception e) {
            if (recorder != null) {
                recorder.release();
            }
            //异常，无权限
            return -2;
        }

        // Recording can start without throwing and still not be active; that case is reported as
        // -1, meaning the recorder is occupied.
        if(recorder.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING ){
            if (recorder != null){
                recorder.stop();
                recorder.release();
            }
            Log.d("CheckAudioPermission", "录音机被占用");
            //录音机被占用
            return -1;
        }


        // A read of zero, or a negative error code, is treated as no permission and returns -2.
        if (recorder.read(data, 0, data.length)<=0){
            if (recorder != null){
                recorder.stop();
                recorder.release();
            }
            Log.d("CheckAudioPermission", "录音的结果为空");
            //录音的结果为空，无权限
            return -2;
        }

        if (recorder != null){
            recorder.stop();
            recorder.release();
        }

        return 1;


    }


}
