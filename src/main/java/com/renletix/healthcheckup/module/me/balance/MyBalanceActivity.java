/*
 * Lists one row per BleBalanceManager.BleEnum constant with an icon and name taken from parallel
 * arrays, ticks the scale whose code is stored in MyBalanceUtil, and on a tap stores the new code,
 * redraws the list and posts an event. The adapter's public bleEnum field is the only selection
 * state and decides which row is ticked.
 */
package com.renletix.healthcheckup.module.me.balance;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.MyBalanceAdapter;
import com.renletix.healthcheckup.bean.MyBalanceBean;
import com.renletix.healthcheckup.bluetooth.BleBalanceManager;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.RxBusUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的设备：选择上秤用的体脂秤，选中的一行打勾并存入 MyBalanceUtil。
 */
public class MyBalanceActivity extends ClmActivity {
    /**
     * Indexed by BleEnum ordinal, like NAMES; both need at least as many entries as BleEnum has
     * constants, in the same order.
     */
    private static final int[] ICONS = {R.mipmap.icon_item_lx, R.mipmap.icon_bluetooth, R.mipmap.icon_bluetooth,
            R.mipmap.icon_yolanda, R.mipmap.icon_yunkangbao};
    private static final String[] NAMES = {"乐心", "同方", "轻牛", "Yolanda", "云康宝"};

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_title;
    }

    @Override
    protected boolean needTransparentStatusBar() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.p2_set_bind_device);
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());

        List<MyBalanceBean> list = new ArrayList<>();
        BleBalanceManager.BleEnum[] types = BleBalanceManager.BleEnum.values();
        for (int i = 0; i < types.length; i++) {
            MyBalanceBean bean = new MyBalanceBean();
            bean.setResId(ICONS[i]);
            bean.setName(NAMES[i]);
            bean.setBleEnum(types[i]);
            list.add(bean);
        }
        MyBalanceAdapter adapter = new MyBalanceAdapter(list);
        int balance = MyBalanceUtil.getBalance();
        // The stored code is ordinal + 1, so code 3 selects types[2]; -1 (nothing chosen) or an
        // out-of-range code leaves bleEnum at its default.
        if (balance >= 1 && balance <= types.length) {
            adapter.bleEnum = types[balance - 1];
        }
        adapter.setOnItemClickListener((a, view, position) -> {
            adapter.bleEnum = list.get(position).getBleEnum();
            // Saved as ordinal + 1 to match MyBalanceUtil's codes.
            MyBalanceUtil.putBalance(adapter.bleEnum.ordinal() + 1);
            // Full redraw so the old row loses its tick and the new row gains it.
            adapter.notifyDataSetChanged();
            // Same event as SelectDeviceDialog: the home screen updates its weigh button.
            RxBusUtil.getInstance().post("CHANGE_UNIT", false);
        });
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        ((FrameLayout) findViewById(R.id.fl_container)).addView(recyclerView);
    }
}
