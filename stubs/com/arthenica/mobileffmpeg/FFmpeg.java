// Stand-in for mobile-ffmpeg 4.x's FFmpeg: execute(arguments) runs the host's ffmpeg program with
// the same arguments, logs its output, hands each processed time (-progress out_time_ms) to the
// statistics callback set through Config.enableStatisticsCallback, and returns ffmpeg's exit code.
package com.arthenica.mobileffmpeg;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpeg {
    public static int execute(String[] arguments) {
        List<String> command = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-nostats", "-progress", "pipe:1"));
        command.addAll(Arrays.asList(arguments));
        try {
            Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                Log.d("mobile-ffmpeg", line);
                StatisticsCallback callback = Config.statisticsCallback;
                // out_time_ms counts microseconds despite its name; N/A before the first frame.
                if (callback != null && line.startsWith("out_time_ms=") && !line.endsWith("N/A")) {
                    callback.apply(new Statistics(Long.parseLong(line.substring(12)) / 1000.0));
                }
            }
            return process.waitFor();
        } catch (IOException | InterruptedException e) {
            Log.e("mobile-ffmpeg", "ffmpeg failed to run", e);
            return 1;
        }
    }
}
