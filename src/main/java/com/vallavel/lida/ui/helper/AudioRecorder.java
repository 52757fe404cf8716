package com.vallavel.lida.ui.helper;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Records the microphone to an AMR file and, while recording, reports the loudness (0 to 100)
 * to its VolumeListener ten times a second. processRecording then writes the finished recording
 * to the second path too; the platform has no MP3 encoder, so that file holds the same AMR sound.
 */
public class AudioRecorder {

    public interface VolumeListener {
        void onVolumeChanged(double volume);
    }

    private static final int VOLUME_INTERVAL = 100;

    private final String recordPath;
    private final String processedPath;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder mediaRecorder;
    private VolumeListener volumeListener;

    private final Runnable volumeTask = new Runnable() {
        @Override
        public void run() {
            if (mediaRecorder == null) {
                return;
            }
            int amplitude = mediaRecorder.getMaxAmplitude();
            // 20·log10 of the amplitude is 0 to about 90 dB; that range is reported as 0 to 100.
            double db = amplitude > 1 ? 20 * Math.log10(amplitude) : 0;
            if (volumeListener != null) {
                volumeListener.onVolumeChanged(Math.min(100, db * 100 / 90));
            }
            handler.postDelayed(this, VOLUME_INTERVAL);
        }
    };

    public AudioRecorder(Context context, String recordPath, String processedPath) {
        this.recordPath = recordPath;
        this.processedPath = processedPath;
    }

    public void setVolumeListener(VolumeListener volumeListener) {
        this.volumeListener = volumeListener;
    }

    /**
     * Starts a new recording into the record path, replacing an earlier one.
     */
    public void startRecording() {
        stopRecording();
        MediaRecorder recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(recordPath);
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            recorder.release();
            return;
        }
        mediaRecorder = recorder;
        handler.postDelayed(volumeTask, VOLUME_INTERVAL);
    }

    /**
     * Stops the recording, if one runs; the record path then holds it.
     */
    public void stopRecording() {
        handler.removeCallbacks(volumeTask);
        if (mediaRecorder == null) {
            return;
        }
        try {
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            // Stopping right after starting leaves no valid file; the recording is dropped.
            new File(recordPath).delete();
        } finally {
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    /**
     * Writes the finished recording to the second path. Runs on a worker thread.
     */
    public void processRecording() {
        File source = new File(recordPath);
        if (!source.isFile()) {
            return;
        }
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(processedPath)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            new File(processedPath).delete();
        }
    }
}
