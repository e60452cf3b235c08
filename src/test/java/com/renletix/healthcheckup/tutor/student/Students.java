package com.renletix.healthcheckup.tutor.student;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renletix.healthcheckup.JobTest;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.main.MainActivity;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import stubserver.AccountApi;
import stubserver.RecordApi;

/** Base of the tutor-side tests: students who store their data through the user side's endpoints. */
public abstract class Students extends JobTest {

    /** A user of the app on another phone, with its own session. */
    public static class Student {
        public final String phone = newPhone();
        public final long id;
        private String cookie = "";

        /** Registers, logs in, fills the profile and binds the tutor. */
        public Student(String name, long tutorId) {
            id = server.createAccount(phone, false).id;
            call("POST", "/message/verify/send", "{\"mobile\":\"" + phone + "\"}");
            call("POST", "/v2/login", "{\"accountType\":\"MOBILE\",\"account\":\"" + phone + "\",\"credential\":\"" + AccountApi.smsCodes.get(phone) + "\"}");
            call("PUT", "/user", "{\"nickname\":\"" + name + "\",\"sex\":false,\"height\":160,\"birthday\":\"1990-05-01\"}");
            call("GET", "/binding/tutor/" + tutorId, null);
        }

        /** A weighing on a Lifesense scale (fat rate in %), taken the given days ago. */
        public Student weigh(double weight, double fatRatio, int daysAgo) {
            call("POST", "/user/weight/record", "{\"weight\":" + weight + ",\"bodyFatRatio\":\"" + fatRatio
                    + "\",\"weighingScale\":\"LEXIN\",\"myself\":true}");
            java.util.List<RecordApi.Record> list = RecordApi.records.get(id);
            list.get(list.size() - 1).createTime -= daysAgo * 86400000L;
            return this;
        }

        /** A request of the student's app with a JSON body; the answer's model, or fails when the server refuses. */
        public JsonObject call(String method, String path, String json) {
            String text = send(method, path, json == null ? null : RequestBody.create(MediaType.parse("application/json"), json));
            JsonObject answer = new JsonParser().parse(text).getAsJsonObject();
            assertTrue(answer.toString(), answer.get("success").getAsBoolean());
            return answer.getAsJsonObject("model");
        }

        /** A request of the student's app; the answer's text. */
        public String send(String method, String path, RequestBody body) {
            try {
                Request.Builder b = new Request.Builder().url(server.address + path).header("Cookie", cookie).method(method, body);
                Response response = new OkHttpClient().newCall(b.build()).execute();
                String set = response.header("Set-Cookie");
                if (set != null) {
                    cookie = set.split(";")[0];
                }
                return response.body().string();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The bus forgets the screens of earlier tests (never destroyed), which would answer its events. */
    @org.junit.Before
    public void forgetOldScreens() {
        com.renletix.healthcheckup.util.RxBusUtil.getInstance().clear();
    }

    /** A tutor account other than the logged-in one. */
    public static long otherTutor() {
        return server.createAccount(newPhone(), true).id;
    }

    /** The students tab of the tutor's main screen, once shown. */
    public static View tab(MainActivity main) {
        click(main.findViewById(R.id.item_t_student));
        android.support.v4.app.FragmentManager fm = main.getSupportFragmentManager();
        waitFor(() -> fm.findFragmentByTag("t_student_fragment") != null && fm.findFragmentByTag("t_student_fragment").getView() != null);
        return fm.findFragmentByTag("t_student_fragment").getView();
    }

    /** Clicks once the screen is idle (bound click listeners drop clicks that come too soon). */
    public static void click(View view) {
        waitFor(() -> true);
        view.performClick();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The shown texts under the view, each in brackets. */
    public static String texts(View v) {
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (v instanceof TextView) {
            return "[" + ((TextView) v).getText() + "]";
        }
        StringBuilder b = new StringBuilder();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /** The shown text view under root with the text, or null. */
    public static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), text);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    /** The row of the list once the list holds count items and has laid the row out. */
    public static View row(RecyclerView list, int count, int position) {
        waitFor(() -> list.getAdapter().getItemCount() == count);
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
