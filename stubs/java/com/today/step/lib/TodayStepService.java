// Stand-in for TodayStepCounter (com.today.step.lib.TodayStepService): a bound service counting
// steps from the device's step-counter sensor into records kept in memory (one per minute, each
// with the day's running total). A run or test walks with TodayStepService.simulateSteps(n).
package com.today.step.lib;

import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.IBinder;

import com.google.gson.Gson;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TodayStepService extends Service implements SensorEventListener {
    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private static final List<StepRecord> RECORDS = new ArrayList<>();
    private static float lastSensorValue = -1;

    private SensorManager sensorManager;

    static class StepRecord {
        long sportDate;
        String today;
        long stepNum;

        StepRecord(long sportDate, String today, long stepNum) {
            this.sportDate = sportDate;
            this.today = today;
            this.stepNum = stepNum;
        }
    }

    /** Steps walked now, as the sensor would report them. */
    public static void simulateSteps(int steps) {
        count(steps);
    }

    private static synchronized void count(long steps) {
        long now = System.currentTimeMillis();
        String day = DAY.format(now);
        StepRecord last = RECORDS.isEmpty() ? null : RECORDS.get(RECORDS.size() - 1);
        boolean sameDay = last != null && last.today.equals(day);
        if (sameDay && now / 60000 == last.sportDate / 60000) {
            last.stepNum += steps;
            last.sportDate = now;
        } else {
            RECORDS.add(new StepRecord(now, day, (sameDay ? last.stepNum : 0) + steps));
        }
    }

    private static synchronized int todaySteps() {
        StepRecord last = RECORDS.isEmpty() ? null : RECORDS.get(RECORDS.size() - 1);
        return last != null && last.today.equals(DAY.format(System.currentTimeMillis())) ? (int) last.stepNum : 0;
    }

    private static synchronized String between(long start, long end) {
        List<StepRecord> list = new ArrayList<>();
        for (StepRecord r : RECORDS) {
            if (r.sportDate >= start && r.sportDate < end) {
                list.add(r);
            }
        }
        return new Gson().toJson(list);
    }

    private static synchronized String daysFrom(String date, int days) {
        List<StepRecord> list = new ArrayList<>();
        try {
            long start = DAY.parse(date).getTime();
            for (int i = 0; i < days; i++) {
                String day = DAY.format(start - i * 86400000L);
                for (int j = RECORDS.size() - 1; j >= 0; j--) {
                    if (RECORDS.get(j).today.equals(day)) {
                        list.add(RECORDS.get(j));
                        break;
                    }
                }
            }
        } catch (ParseException e) {
            return "[]";
        }
        return new Gson().toJson(list);
    }

    private final ISportStepInterface.Stub binder = new ISportStepInterface.Stub() {
        @Override
        public int getCurrentTimeSportStep() {
            return todaySteps();
        }

        @Override
        public String getTodaySportStepArrayByStartDate(long startTime, long endTime) {
            return between(startTime, endTime);
        }

        @Override
        public String getTodaySportStepArrayByStartDateAndDaysGroup(String date, int days) {
            return daysFrom(date, days);
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        // Without a step-counter sensor nothing is counted here, while the library's service falls
        // back to counting with the accelerometer.
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float value = event.values[0];
        if (lastSensorValue >= 0) {
            count((long) (value >= lastSensorValue ? value - lastSensorValue : value));
        }
        lastSensorValue = value;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onDestroy() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
        super.onDestroy();
    }
}
