package com.elterio.enyamusic.common.utils.chord.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.elterio.enyamusic.chord.ChordDetector;
import com.elterio.enyamusic.chord.enums.BroadcastExtra;
import com.elterio.enyamusic.chord.enums.BroadcastMessage;
import com.elterio.enyamusic.chord.enums.NotesEnum;
import com.elterio.enyamusic.common.R;

import app.util2.Logger;
import lib.chord.audio.config.AudioConfig;

import java.util.Arrays;

/**
 * Foreground service that records from the microphone after a START_RECORDING_AUDIO broadcast,
 * runs chord detection on each buffer and broadcasts the result as CHORD_DETECTION_PROCESSED.
 */
public class ChordRegService extends Service {

    public static final int NOTIFICATION_ID = 1;

    public static final String NOTIFICATION_CHANNEL_ID = "SERVICE_NOTIFICATION";

    private AudioRecord audioRecord;

    public boolean isRecording;

    public NotificationManager notificationManager;

    public double[] samples;

    public double[] frequencySpectrum;

    public double[] filteredSpectrum;

    public double[] chromagram = new double[NotesEnum.N];

    /**
     * Holds two indices from the detector; -1, -1 means no chord was accepted.
     */
    public int[] chordDetected = new int[2];

    public float chordProbability;

    public double spectralFlatness;

    public boolean detectionEnabled;

    public ChordReceiver chordReceiver;

    public NotificationManagerCompat notificationManagerCompat;

    @Override
    public void onCreate() {
        chordReceiver = new ChordReceiver();
        // The receiver is registered before the service goes foreground, so start and stop
        // broadcasts work as soon as the service exists.
        registerChordReceiver();
        detectionEnabled = false;
        clearChordResult();
        startForegroundNotification();
    }

    private void startForegroundNotification() {
        String appName = getResources().getString(R.string.app_name);
        // From Android O a notification must name an existing channel, so the channel is created
        // before the builder uses its id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(
                    NOTIFICATION_CHANNEL_ID, appName, NotificationManager.IMPORTANCE_LOW);
            mChannel.setShowBadge(false);
            notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(mChannel);
        }

        NotificationCompat.Builder notifyBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID)
                .setSmallIcon(R.drawable.push_23)
                .setContentTitle(appName)
                .setPriority(NotificationCompat.PRIORITY_MAX);
        notificationManagerCompat = NotificationManagerCompat.from(this);
        Notification notification = notifyBuilder.build();

        notificationManagerCompat.notify(NOTIFICATION_ID, notification);

        // Uses the same id as the notify call above, so cancelNotification removes this one
        // notification.
        startForeground(NOTIFICATION_ID, notification);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The detector is reset on every start command, so each start begins detection from a
        // fresh state.
        ChordDetector.INSTANCE.reset();

        // Buffers are reallocated only when AudioConfig.bufferSize no longer matches their length.
        if (null == samples || AudioConfig.bufferSize != samples.length) samples = new double[AudioConfig.bufferSize];
        if (null == filteredSpectrum || AudioConfig.bufferSize != filteredSpectrum.length) filteredSpectrum = new double[AudioConfig.bufferSize];

        // Sends the cleared result at once, so listeners see the -1, -1 "no chord" state before
        // any audio is captured.
        broadcastChordResult();

        // The system will not recreate the service by itself after killing it.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Also reached through stopSelf when ChordReceiver gets DESTROY_EVERSONG_SERVICE. All
        // steps share one try, so an exception in an earlier step skips the later ones.
        try {
            unregisterReceiver(chordReceiver);
            cancelNotification();
            if (audioRecord != null) {
                audioRecord.stop();
                audioRecord.release();
            }
            // Ends the capture loop in startAudioCapture.
            isRecording = false;
        } catch (Exception e) {
            Logger.logError(e);
        }
    }

    private void registerChordReceiver() {
        try {
            IntentFilter filter = new IntentFilter();
            // Listens for every BroadcastMessage action, including the result action this service
            // sends itself. onReceive does nothing for actions it does not test for.
            for (int i = 0; i < BroadcastMessage.values().length; i++) {
                filter.addAction(BroadcastMessage.values()[i].toString());
            }
            ContextCompat.registerReceiver(this, chordReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception exe) {
            exe.printStackTrace();
        }
    }

    private void cancelNotification() {
        if (notificationManagerCompat!= null) {
            notificationManagerCompat.cancel(NOTIFICATION_ID);
        }
    }

    private void clearChordResult() {
        chordDetected[0] = -1;
        chordDetected[1] = -1;
        chordProbability = -1;
    }

    private void sendBroadcastMessage(BroadcastMessage msg, Bundle extra) {
        try {
            Intent intent = new Intent();
            intent.setAction(msg.toString());
            if (extra != null) intent.putExtras(extra);
            sendBroadcast(intent);
        } catch (Exception ex) {
            Logger.logError(ex);
        }
    }

    private void broadcastChordResult() {
        Bundle extras = new Bundle();
        extras.putDoubleArray(BroadcastExtra.CHROMAGRAM.toString(), chromagram);
        extras.putIntArray(BroadcastExtra.CHORD_DETECTED.toString(), chordDetected);
        extras.putFloat(BroadcastExtra.CHORD_DETECTED_PROBABILITY.toString(), chordProbability);
        extras.putDouble(BroadcastExtra.SPECTRAL_FLATNESS.toString(), spectralFlatness);
        sendBroadcastMessage(BroadcastMessage.CHORD_DETECTION_PROCESSED, extras);
    }

     /* Find the chord */

    public void detectChord() {
        // Stays false until startAudioCapture has started recording, so this returns before any
        // spectrum exists.
        if (!detectionEnabled) return;
        // A new thread is started for every captured buffer. It keeps that buffer's spectra, and
        // the threads take the shared detector and result fields one at a time.
        final double[] frequencySpectrum = this.frequencySpectrum;
        final double[] filteredSpectrum = this.filteredSpectrum;
        new Thread(new Runnable() {
            @Override
            public void run() {
              synchronized (ChordDetector.INSTANCE) {

                 /* Detect the chord index */

                int[] index = ChordDetector.INSTANCE.detectChordIndex(frequencySpectrum, filteredSpectrum, AudioConfig.getDetectionSettings().getDetectionMode());

                 /* Calculate the probability of detection */

                float probability = (float) ((1.0 - ChordDetector.INSTANCE.getConfidence()) * 100.0);

                 /* Get the chromagram */

                double[] chroma = ChordDetector.INSTANCE.getChromagram();

                 /* Calculate the flatness of the spectrum */

                spectralFlatness = ChordDetector.INSTANCE.computeFlatness(Arrays.copyOfRange(filteredSpectrum, 0, AudioConfig.bufferSize / 2));

                 /* If probability >= threshold and the spectrum is not flat, the chord is considered detected, save it in the chordDetected variable */

                if (probability >= AudioConfig.getProbabilityThreshold() && spectralFlatness < 0.99986) {
                    // The result is accepted only when the probability is at least the configured
                    // threshold and the flatness is below 0.99986. A flatness at or above that
                    // value counts as a flat spectrum. The probability is (1 − confidence) × 100,
                    // so a confidence of 0.2 gives 80.
                    chordProbability = probability;
                    chordDetected = index;
                } else {
                    // On rejection chordProbability keeps the last value that was accepted.
                    chordDetected[0] = -1;
                    chordDetected[1] = -1;
                }

                 /* Save the chromagram in a variable */

                chromagram = chroma;

                 /* Broadcast the result */

                broadcastChordResult();
              }
            }
        }).start();
    }

     /* Start capturing audio */

    public void startAudioCapture() {
        new Thread(new Runnable() {
            @Override
            public void run() {

                 /* Set the thread priority */

                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_AUDIO);

                 /* Buffer for the recording (local) */

                int bufferSize = AudioConfig.bufferSize;
                // One buffer is reused for every read in this capture session.
                short[] data = new short[bufferSize];

                // Each capture session keeps its own recorder; a newer session's recorder in the
                // field ends this one's loop.
                AudioRecord record = new AudioRecord(MediaRecorder.AudioSource.DEFAULT, AudioConfig.sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_DEFAULT, AudioConfig.bufferSize);

                 /* Check if the AudioRecord is initialized: if not return */

                if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                    Logger.logInfo("robin Audio Record cannot be initialized!");
                    record.release();
                    // Returns with isRecording and detectionEnabled both still false, so no
                    // detection runs.
                    return;
                }

                 /* Start recording and set the audioRecording flag to true */
                audioRecord = record;
                record.startRecording();
                isRecording = true;
                // Detection is enabled only after recording has actually started.
                detectionEnabled = true;

                 /* Continue audio recording until the user stop it */
                while (isRecording && audioRecord == record) {
                     /* Store in the data local buffer the recording */

                    record.read(data, 0, bufferSize);

                     /* Apply the preprocessing to the audio signal*/

                    samples = ChordDetector.INSTANCE.toDoubleSamples(data);

                     /* Apply the window function to the signal */

                    frequencySpectrum = ChordDetector.INSTANCE.applyWindow(samples, AudioConfig.getWindowFunction());

                     /* Compute the spectrum */

                    filteredSpectrum = ChordDetector.INSTANCE.filterSpectrum(ChordDetector.INSTANCE.computeSpectrum(frequencySpectrum, true), AudioConfig.lowCutoff, AudioConfig.highCutoff);

                    // Each buffer is read and its spectrum computed on this thread. The chord
                    // itself is detected on a separate thread.
                    detectChord();
                }

                // The recorder is stopped and released here once STOP_RECORDING_AUDIO,
                // PAUSE_ACTIVITY or onDestroy has set isRecording to false, or a newer session
                // has taken the field.
                try {
                    record.stop();
                    record.release();
                } catch (Exception ex) {
                    Logger.logError(ex);
                }
            }
        }).start();
    }

    public class ChordReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                if (action == null) {
                    return;
                }
                if (action.equals(BroadcastMessage.START_RECORDING_AUDIO.toString())) {
                    // The previous result is cleared first, so an old chord is not broadcast for
                    // the new session.
                    clearChordResult();
                    startAudioCapture();
                } else if (action.equals(BroadcastMessage.STOP_RECORDING_AUDIO.toString())) {
                    isRecording = false;
                } else if (action.equals(BroadcastMessage.PAUSE_ACTIVITY.toString())) {
                    isRecording = false;
                } else if (action.equals(BroadcastMessage.DESTROY_EVERSONG_SERVICE.toString())) {
                    stopSelf();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
