// Stand-in for AndroidMP3Recorder (com.czt.mp3recorder), which no registry serves: records the
// microphone into the given file between start() and stop(). Android has no MP3 encoder, so the
// sound is written as AAC in ADTS frames (MediaRecorder), which, like MP3 frames, can be joined
// file after file and is played by MediaPlayer.
package com.czt.mp3recorder;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;

public class MP3Recorder {
    private final File file;
    private MediaRecorder recorder;

    public MP3Recorder(File file) {
        this.file = file;
    }

    public void start() throws IOException {
        if (recorder != null) return;
        MediaRecorder r = new MediaRecorder();
        try {
            r.setAudioSource(MediaRecorder.AudioSource.MIC);
            r.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            r.setAudioSamplingRate(44100);
            r.setAudioEncodingBitRate(128000);
            r.setOutputFile(file.getAbsolutePath());
            r.prepare();
            r.start();
        } catch (RuntimeException e) {
            r.release();
            throw new IOException("cannot record: " + e.getMessage(), e);
        }
        recorder = r;
    }

    public void stop() {
        if (recorder == null) return;
        try {
            recorder.stop();
        } catch (RuntimeException ignored) {
            // Stopped before any sound arrived: the file stays empty.
        } finally {
            recorder.release();
            recorder = null;
        }
    }
}
