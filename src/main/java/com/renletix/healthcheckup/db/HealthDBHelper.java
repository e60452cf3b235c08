/*
 * Keeps the region list in one SQLite table, one row per district with its province, city and
 * code, and answers the picker's lookups from it. factory hands out one shared helper bound to the
 * application context. insertData replaces all rows in a single transaction. Each query returns
 * the first column of the matching rows as strings, in insertion order. Before any insertData the
 * lists are empty.
 */
package com.renletix.healthcheckup.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.renletix.healthcheckup.bean.CityModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's SQLite database; holds the region table.
 */
public class HealthDBHelper extends SQLiteOpenHelper implements IHealthDBHelper {
    private static final String DB_NAME = "health.db";
    private static final int DB_VERSION = 1;
    private static final String TABLE = "region";
    /**
     * Shared instance; read and replaced only under factory's class lock.
     */
    private static HealthDBHelper instance;
    private final Context appContext;

    private HealthDBHelper(Context appContext) {
        super(appContext, DB_NAME, null, DB_VERSION);
        this.appContext = appContext;
    }

    public static synchronized IHealthDBHelper factory(Context context) {
        Context app = context.getApplicationContext();
        // A new helper is made only when none exists or the application context differs, so
        // callers share one instance.
        if (instance == null || instance.appContext != app) {
            instance = new HealthDBHelper(app);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // _id grows with each insert, and the queries order by it to keep the order in which the
        // regions were supplied.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "province TEXT, city TEXT, district TEXT, code TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops the stored regions; they must be inserted again.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    @Override
    public void insertData(List<CityModel.CityBean> cities) {
        SQLiteDatabase db = getWritableDatabase();
        // The delete and all inserts share one transaction, so an exception leaves the previous
        // regions in place.
        db.beginTransaction();
        try {
            db.delete(TABLE, null, null);
            // A null list clears the table and stores nothing.
            if (cities != null) {
                for (CityModel.CityBean bean : cities) {
                    ContentValues values = new ContentValues();
                    values.put("province", bean.getProvince());
                    values.put("city", bean.getCity());
                    values.put("district", bean.getDistrict());
                    values.put("code", bean.getCode());
                    db.insert(TABLE, null, values);
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public List<String> getProvinceList() {
        // One row per province, ordered by its first row; rows for A, B, A give A then B.
        return query("SELECT province FROM " + TABLE + " GROUP BY province ORDER BY MIN(_id)");
    }

    @Override
    public List<String> getCityByProvince(String province) {
        return query("SELECT city FROM " + TABLE + " WHERE province = ? GROUP BY city ORDER BY MIN(_id)", province);
    }

    @Override
    public List<String> getDistrictByCity(String city) {
        // Not grouped: every district row is listed, so positions match getDistrictCodeByCity,
        // which uses the same filter and order.
        return query("SELECT district FROM " + TABLE + " WHERE city = ? ORDER BY _id", city);
    }

    @Override
    public List<String> getDistrictCodeByCity(String city) {
        return query("SELECT code FROM " + TABLE + " WHERE city = ? ORDER BY _id", city);
    }

    private List<String> query(String sql, String... args) {
        List<String> list = new ArrayList<>();
        // args bind to the ? placeholders in order; with no args the SQL must contain none.
        Cursor cursor = getReadableDatabase().rawQuery(sql, args);
        try {
            while (cursor.moveToNext()) {
                list.add(cursor.getString(0));
            }
        } finally {
            cursor.close();
        }
        return list;
    }
}
