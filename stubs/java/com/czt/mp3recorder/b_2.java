// Stand-in for AndroidMP3Recorder (com.czt.mp3recorder): MP3Recorder under the shrunk name its
// caller uses, with a() = start and b() = stop.
package com.czt.mp3recorder;

import java.io.File;
import java.io.IOException;

public class b_2 extends MP3Recorder {
    public b_2(File file) {
        super(file);
    }

    public void a() throws IOException {
        start();
    }

    public void b() {
        stop();
    }
}
