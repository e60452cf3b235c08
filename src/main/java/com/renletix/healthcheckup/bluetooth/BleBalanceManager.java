/*
 * Keeps at most one scale connection object per activity and sends searches to it through one
 * process-wide instance. doSearch chooses the connection type from the saved balance setting. It
 * reuses the activity's stored object when its class matches; otherwise it releases the old object
 * and stores a new one. The stored user is passed to Bodivis connections before each search.
 * remove tears down one activity's connection, while release tears down all of them and drops the
 * instance, so the next getUniqueInstance call builds a fresh manager.
 */
package com.renletix.healthcheckup.bluetooth;

import android.app.Activity;
import android.util.Log;

import cn.com.bodivis.scalelib.bean.UserBean;

import com.lifesense.ble.LsBleManager;
import com.renletix.healthcheckup.module.me.balance.MyBalanceUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class BleBalanceManager {
    /**
     * volatile makes the double-checked locking in getUniqueInstance see a fully built instance.
     */
    private static volatile BleBalanceManager uniqueInstance;
    /**
     * The map holds each activity strongly until remove or release takes its entry out.
     */
    private Map<Activity, AbsBluetooth> maps = new HashMap<>();
    /**
     * Stays null until setUserBean is called, and is only read for Bodivis searches.
     */
    private UserBean userBean;

    private BleBalanceManager() {

    }

    /**
     * The outer check skips locking once the instance exists. The inner check stops two threads
     * that both saw null from each creating one.
     */
    public static BleBalanceManager getUniqueInstance() {
        if (uniqueInstance == null) {
            synchronized (BleBalanceManager.class) {
                if (uniqueInstance == null) {
                    uniqueInstance = new BleBalanceManager();
                }
            }
        }
        return uniqueInstance;
    }

    public enum BleEnum {
        LIFE_SENSE,//乐心
        BODIVIS,//博迪维
        QN_BLE,
        YOLANDA,//yolanda
        YUNKANGBAO//云康宝
    }

    public void doSearch(Activity context, IBluetooth bluetooth, BleEnum type) {
        Log.d("sulk", "" + LsBleManager.getInstance().getLsBleManagerStatus());
        // This form always passes false for both isBand and isFilter.
        doSearch(context, bluetooth, type, false, false);
    }

    public void doSearch(Activity context, IBluetooth bluetooth, BleEnum type, boolean isBand, boolean isFilter) {
        // The saved setting overrides the caller's type. For example, balance 4 turns any
        // requested type into YOLANDA, while values outside 1 to 5 keep the caller's type.
        int balance = MyBalanceUtil.getBalance();
        if (balance == 1) {
            type = BleEnum.LIFE_SENSE;
        } else if (balance == 2) {
            type = BleEnum.BODIVIS;
        } else if (balance == 4) {
            type = BleEnum.YOLANDA;
        } else if (balance == 5) {
            type = BleEnum.YUNKANGBAO;
        } else if (balance == 3) {
            type = BleEnum.QN_BLE;
        }
        switch (type) {
            case LIFE_SENSE:
                LifesenseBluetooth lifesenseBluetooth = null;
                // The stored object is reused only when its class matches the chosen type.
                if (null != maps && null != maps.get(context) && maps.get(context) instanceof LifesenseBluetooth) {
                    lifesenseBluetooth = (LifesenseBluetooth) maps.get(context);
                }
                if (null == lifesenseBluetooth) {
                    // A stored object of another class is released before it is replaced, so its
                    // resources are freed.
                    if (null != maps.get(context)) maps.get(context).release();
                    lifesenseBluetooth = new LifesenseBluetooth();
                    maps.put(context, lifesenseBluetooth);
                }
                lifesenseBluetooth.doSearch(context, bluetooth, isBand, isFilter);
                break;
            case BODIVIS:
                BodivisBluetooth bodivisBluetooth = null;
                if (null != maps && null != maps.get(context) && maps.get(context) instanceof BodivisBluetooth) {
                    bodivisBluetooth = (BodivisBluetooth) maps.get(context);
                }
                if (null == bodivisBluetooth) {
                    if (null != maps.get(context)) maps.get(context).release();
                    bodivisBluetooth = new BodivisBluetooth();
                    maps.put(context, bodivisBluetooth);
                }
                // The user is set before searching. When no user is set, this step is skipped and
                // the object keeps any user it already had.
                if (null != userBean) bodivisBluetooth.setUser(userBean);
                bodivisBluetooth.doSearch(context, bluetooth, isBand, isFilter);
                break;
            // These three types share one connection class, so the type is passed on to tell them
            // apart.
            case QN_BLE:
            case YOLANDA:
            case YUNKANGBAO:
                QNBluetooth qnBluetooth = null;
                if (null != maps && null != maps.get(context) && maps.get(context) instanceof QNBluetooth) {
                    qnBluetooth = (QNBluetooth) maps.get(context);
                }
                if (null == qnBluetooth) {
                    if (null != maps.get(context)) maps.get(context).release();
                    qnBluetooth = new QNBluetooth();
                    maps.put(context, qnBluetooth);
                }
                qnBluetooth.doSearch(context, bluetooth, isBand, isFilter, type);
                break;
            default:
                break;
        }
    }

    public void remove(Activity context) {
        // An activity with no entry only produces a log line.
        if (null != maps && null != maps.get(context)) {
            maps.get(context).release();
            maps.remove(context);
            Log.d("sulk", "remove:" + context.getLocalClassName());
        } else {
            Log.d("sulk", "remove");
        }
    }

    /**
     * Returns null for an activity that never searched or has already been removed.
     */
    public AbsBluetooth getBluetooth(Activity context) {
        if (null != maps) {
            Log.d("sulk", "getBluetooth:" + context.getLocalClassName());
            return maps.get(context);
        }
        return null;
    }

    public void release() {
        Log.d("sulk", "release:");
        if (null != maps && maps.size() > 0) {
            Iterator<Map.Entry<Activity, AbsBluetooth>> iteratorOnFinish = maps.entrySet().iterator();
            while (iteratorOnFinish.hasNext()) {
                Map.Entry<Activity, AbsBluetooth> entry = iteratorOnFinish.next();
                AbsBluetooth absBluetooth = entry.getValue();
                if (null != absBluetooth) {
                    absBluetooth.release();
                }
            }
            maps.clear();
        }

        // Clearing the singleton forces getUniqueInstance to create a new, empty manager next
        // time.
        uniqueInstance = null;
    }

    /**
     * Only affects Bodivis searches started after this call.
     */
    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }
}
