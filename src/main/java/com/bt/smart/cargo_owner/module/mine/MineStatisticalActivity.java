/*
 * Shows the logged-in user's order and trade counts over a date range, as two bar charts and a
 * per-day table. The range is set by the 7-day and 30-day preset buttons or by two date pickers;
 * each change rewrites beginDate and endDate and calls loadWebData. loadWebData rebuilds xData,
 * the list of days in the range, then posts the range with the auth token. From the response it
 * fills bars and table rows by matching each returned date against xData. xData is shared state:
 * the x-axis label formatter and the response handler both index into it, so it must match the
 * current range before either runs.
 */
package com.bt.smart.cargo_owner.module.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bt.smart.cargo_owner.MyApplication;
import com.bt.smart.cargo_owner.NetConfig;
import com.bt.smart.cargo_owner.R;
import com.bt.smart.cargo_owner.base.BaseActivity;
import com.bt.smart.cargo_owner.base.BasePresenter;
import com.bt.smart.cargo_owner.messageInfo.DataStatisticsInfo;
import com.bt.smart.cargo_owner.utils.HttpOkhUtils;
import com.bt.smart.cargo_owner.utils.ProgressDialogUtil;
import com.bt.smart.cargo_owner.utils.RequestParamsFM;
import com.bt.smart.cargo_owner.utils.ToastUtils;
import com.bt.smart.cargo_owner.utils.localddata.UserLoginBiz;
import com.bt.smart.cargo_owner.viewmodel.CustomDatePicker;
import com.bt.smart.cargo_owner.widget.click.SafeClickListener;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import okhttp3.Request;

/**
 * 数据统计
 */

public class MineStatisticalActivity extends BaseActivity {


    @BindView(R.id.tv_begin_date)
    TextView tvBeginDate;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.last_day_7)
    TextView lastDay7;
    @BindView(R.id.last_day_30)
    TextView lastDay30;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_deal_number)
    TextView tvDealNumber;
    @BindView(R.id.bar_chart_order)
    BarChart mBarChartOrder;
    @BindView(R.id.bar_chart_deal)
    BarChart mBarCharDeal;
    @BindView(R.id.ll_table)
    LinearLayout llTable;

    @BindView(R.id.tv_order_number_label)
    TextView tvOrderNumberLabel;
    @BindView(R.id.tv_deal_number_label)
    TextView tvDealNumberLabel;
    /**
     * Created once in setDataOrder; each response gives these same sets new entries rather than
     * replacing them.
     */
    private BarDataSet dataSetOrder;
    private BarDataSet dataSetDeal;
    /**
     * Highlighted preset: 7 or 30, or 0 after a preset is toggled off or a date is picked. It
     * starts at 7 to match the initial seven-day range.
     */
    private int selected = 7;

    /**
     * Used for building, showing and parsing the range. The yyyy-MM-dd form keeps day strings in
     * date order and lets substring(5) yield MM-dd.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Range bounds as yyyy-MM-dd strings, sent as begin_time and end_time and read by getXData.
     */
    private String beginDate, endDate;
    /**
     * One entry per day from beginDate to endDate inclusive; index j is both bar j's x value and
     * table row j.
     */
    List<String> xData = new ArrayList<>();

    @Override
    protected int getResViewId() {
        return R.layout.act_mine_statistical;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle("数据统计");
        lastDay7.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // Tapping the active preset only removes its highlight; the range and the shown
                // data stay as they are.
                if (selected == 7) {
                    selectButtonStyle(lastDay7, false);
                    selected = 0;
                } else {
                    selected = 7;
                    selectButtonStyle(lastDay7, true);
                    selectButtonStyle(lastDay30, false);

                    // -6 gives seven days counting today; for example, on the 10th the range runs
                    // from the 4th to the 10th.
                    beginDate = simpleDateFormat.format(getAddDate(-6));
                    endDate = simpleDateFormat.format(new Date());
                    tvBeginDate.setText(beginDate);
                    tvEndDate.setText(endDate);
                    loadWebData();
                }
            }
        });

        lastDay30.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                if (selected == 30) {
                    selectButtonStyle(lastDay30, false);
                    selected = 0;
                } else {
                    selected = 30;
                    selectButtonStyle(lastDay30, true);
                    selectButtonStyle(lastDay7, false);

                    // -29 gives thirty days counting today, matching the button label.
                    beginDate = simpleDateFormat.format(getAddDate(-29));
                    endDate = simpleDateFormat.format(new Date());
                    tvBeginDate.setText(beginDate);
                    tvEndDate.setText(endDate);
                    loadWebData();
                }
            }
        });


        //选择开始时间
        tvBeginDate.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                // A picked date updates the field, clears the preset highlight and reloads the data
                // for the picked range.
                showPickerDate(tvBeginDate);
            }
        });
        //选择结束时间
        tvEndDate.setOnClickListener(new SafeClickListener() {
            @Override
            public void safeClick(View v) {
                showPickerDate(tvEndDate);
            }
        });

        // The initial range equals the 7-day preset. It must be set before setDataOrder, because
        // getXData parses beginDate and compares against endDate.
        beginDate = simpleDateFormat.format(getAddDate(-6));
        endDate = simpleDateFormat.format(new Date());
        tvBeginDate.setText(beginDate);
        tvEndDate.setText(endDate);
        // Both charts get zero-valued data sets before styling and before the first request, so
        // the response handler can always call setValues on them.
        setDataOrder();
        initViewSetting(mBarChartOrder);
        initViewSetting(mBarCharDeal);

        loadWebData();
        // Reports an analytics event for opening this screen, with a userid attribute.
        Map<String, Object> map = new HashMap<>();
        map.put("userid", "");
        MobclickAgent.onEventObject(this, "spStatistical", map);
    }


    /**
     * Left empty; loadWebData shows and hides its own progress dialog instead.
     */
    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    /**
     * Builds xData and gives each chart one zero-height bar per day, so both charts exist with the
     * right number of slots before data arrives. Each data set starts from an empty list and
     * receives its entries through setValues. The set label is not shown, because initViewSetting
     * disables the legend.
     */
    private void setDataOrder() {
        getXData();
        ArrayList<BarEntry> values1 = new ArrayList<>();
        for (int j = 0; j < xData.size(); j++) {
            values1.add(new BarEntry(j, 0));
        }
        dataSetOrder = new BarDataSet(new ArrayList<BarEntry>(), "aaa");
        dataSetOrder.setValues(values1);
        dataSetOrder.setColor(Color.parseColor("#008aed"));

        BarData dataOrder = new BarData(dataSetOrder);
        mBarChartOrder.setData(dataOrder);

        ArrayList<BarEntry> values2 = new ArrayList<>();
        for (int j = 0; j < xData.size(); j++) {
            values2.add(new BarEntry(j, 0));
        }
        dataSetDeal = new BarDataSet(new ArrayList<BarEntry>(), "aaa");
        dataSetDeal.setValues(values2);
        dataSetDeal.setColor(Color.parseColor("#008aed"));

        BarData dataDeal = new BarData(dataSetDeal);
        mBarCharDeal.setData(dataDeal);


    }

    /**
     * Table counts for one day. Both default to 0, so a day absent from the response shows 0.
     */
    class Cell {
        private String date;
        private int orderNumber = 0;
        private int dealNumber = 0;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public int getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(int orderNumber) {
            this.orderNumber = orderNumber;
        }

        public int getDealNumber() {
            return dealNumber;
        }

        public void setDealNumber(int dealNumber) {
            this.dealNumber = dealNumber;
        }
    }


    /**
     * Rebuilds xData first so chart and table indices match the current range, then posts id,
     * begin_time and end_time with the token in the X-AUTH-TOKEN header. The progress dialog is
     * hidden in both callbacks. Only an HTTP 200 whose body reports ok updates the screen. Any
     * other code shows a toast containing the code, and a body that is not ok changes nothing.
     */
    private void loadWebData() {

        getXData();
        ProgressDialogUtil.startShow(this, "数据加载中...");
        RequestParamsFM fm = new RequestParamsFM();
        fm.put("X-AUTH-TOKEN", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getToken());

        RequestParamsFM params = new RequestParamsFM();
        params.put("id", UserLoginBiz.getInstance(MyApplication.getContext()).readUserInfo().getZRegister().getId());
        params.put("begin_time", beginDate);
        params.put("end_time", endDate);
        HttpOkhUtils.getInstance().doPostWithHeader(NetConfig.DATA_STATISTICS, fm, params, new HttpOkhUtils.HttpCallBack() {
            @Override
            public void onError(Request request, IOException e) {
                ProgressDialogUtil.hideDialog();
                ToastUtils.showToast("网络连接错误");
            }


            @Override
            public void onSuccess(int code, String resultJson) {
                ProgressDialogUtil.hideDialog();
                if (code == 200) {
                    DataStatisticsInfo statisticsInfo = new Gson().fromJson(resultJson, DataStatisticsInfo.class);
                    if (statisticsInfo.isOk()) {

                        List<Cell> cells = new ArrayList<>();
                        // The totals come straight from the response, separate from the per-day
                        // lists.
                        tvOrderNumber.setText("" + statisticsInfo.getData().getTotalnum());
                        tvDealNumber.setText("" + statisticsInfo.getData().getTradenum());

                        tvOrderNumberLabel.setText("发货量：" + statisticsInfo.getData().getTotalnum() + "单");
                        tvDealNumberLabel.setText("交易量：" + statisticsInfo.getData().getTradenum() + "单");

                        // One Cell per day of xData, so cells.get(j) lines up with bar j.
                        for (int j = 0; j < xData.size(); j++) {
                            cells.add(new Cell());
                        }

                        // An empty list shows a toast and redraws that chart with zero bars.
                        if (statisticsInfo.getData().getTotallist().size() == 0) {
                            ToastUtils.showToast("没有找到数据记录");
                        }
                        {
                            DataStatisticsInfo.DataBean dataBean = statisticsInfo.getData();
                            List<BarEntry> values = new ArrayList<BarEntry>();
                            for (int j = 0; j < xData.size(); j++) {
                                values.add(new BarEntry(j, 0));
                            }

                            // For each day, the first list entry with the same fdate sets that
                            // bar's height and the row's order count; days with no entry stay 0.
                            // For example, a three-day range with a single entry for the middle
                            // day gives bars 0, n, 0.
                            for (int j = 0; j < xData.size(); j++) {
                                for (DataStatisticsInfo.CharData totallist : dataBean.getTotallist()) {
                                    if (xData.get(j).equals(totallist.getFdate())) {
                                        values.get(j).setY(totallist.getEveryCount());
                                        cells.get(j).setOrderNumber(totallist.getEveryCount());
                                        break;
                                    }
                                }
                            }
                            dataSetOrder.setValues(values);
                            dataSetOrder.notifyDataSetChanged();
                            // Bars sit at x = 0 to count-1, so a maximum equal to the day count
                            // leaves a half slot after the last bar.
                            mBarChartOrder.getXAxis().setAxisMaximum(values.size());
                            mBarChartOrder.notifyDataSetChanged();
                            mBarChartOrder.invalidate();

                        }

                        // The trade list goes through the same matching as the order list, feeding
                        // the deal chart and each row's deal count.
                        if (statisticsInfo.getData().getTradelist().size() == 0) {
                            ToastUtils.showToast("没有找到数据记录");
                        }
                        {
                            DataStatisticsInfo.DataBean dataBean = statisticsInfo.getData();
                            List<BarEntry> values = new ArrayList<BarEntry>();
                            for (int j = 0; j < xData.size(); j++) {
                                values.add(new BarEntry(j, 0));
                            }

                            for (int j = 0; j < xData.size(); j++) {
                                for (DataStatisticsInfo.CharData totallist : dataBean.getTradelist()) {
                                    if (xData.get(j).equals(totallist.getFdate())) {
                                        values.get(j).setY(totallist.getEveryCount());
                                        cells.get(j).setDealNumber(totallist.getEveryCount());
                                        break;
                                    }
                                }
                            }
                            dataSetDeal.setValues(values);
                            dataSetDeal.notifyDataSetChanged();
                            mBarCharDeal.getXAxis().setAxisMaximum(values.size());
                            mBarCharDeal.notifyDataSetChanged();
                            mBarCharDeal.invalidate();
                        }

                        // Old rows are removed first, so each response replaces the table with a
                        // grey header and one row per day. Rows alternate white for even j and
                        // grey for odd j, and substring(5) drops the year, leaving MM-dd.
                        llTable.removeAllViews();
                        llTable.addView(cellItem("日期", "发货量", "交易量", false));
                        for (int j = 0; j < cells.size(); j++) {
                            String s = xData.get(j).substring(5);
                            llTable.addView(cellItem(s, "" + cells.get(j).getOrderNumber(), "" + cells.get(j).getDealNumber(), (j % 2 == 0)));
                        }
                    }
                } else {
                    ToastUtils.showToast("网络错误" + code);
                }
            }
        });

    }


    /**
     * true paints the filled background with white text and false the outline background with dark
     * text. Callers switch one preset on and the other off.
     */
    private void selectButtonStyle(final TextView tvButton, boolean state) {
        if (state) {
            tvButton.setBackground(getResources().getDrawable(R.drawable.bg_round_data_statistics));
            tvButton.setTextColor(Color.WHITE);
        } else {
            tvButton.setBackground(getResources().getDrawable(R.drawable.bg_round_data_statistics_line));
            tvButton.setTextColor(getResources().getColor(R.color.black_33));
        }
    }


    /**
     * Builds the picker with a yyyy-MM-dd HH:mm format, passing 30 days ago and now as its start
     * and end times. It then moves the picker to the field's current text. The callback keeps only
     * the part before the space, so the field and the stored bound stay in yyyy-MM-dd.
     */
    private void showPickerDate(final TextView textView) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String now = simpleDateFormat.format(getAddDate(-30));
        CustomDatePicker mTimerPicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time) { // 回调接口，获得选中的时间
                // Compares the view object itself, so any field other than tvBeginDate updates
                // endDate.
                if (textView == tvBeginDate) {
                    beginDate = time.split(" ")[0];
                } else {
                    endDate = time.split(" ")[0];
                }
                textView.setText(time.split(" ")[0]);
                selected = 0;
                selectButtonStyle(lastDay7, false);
                selectButtonStyle(lastDay30, false);
                loadWebData();
            }
        }, now, simpleDateFormat.format(new Date()));
        mTimerPicker.showSpecificTime(false); // 不显示时和分
        mTimerPicker.setIsLoop(false); // 不允许循环滚动
        mTimerPicker.show(now);
        mTimerPicker.setSelectedTime(textView.getText().toString());
    }

    /**
     * Returns now shifted by the given number of days, keeping the time of day; negative values go
     * back, so -6 is six days before now.
     */
    private Date getAddDate(int day) {
        Calendar lastDate = Calendar.getInstance();
        lastDate.add(Calendar.DATE, day);
        return lastDate.getTime();
    }


    /**
     * Fills xData with every day from beginDate to endDate inclusive. It steps back one day first
     * so the loop's first increment lands on beginDate, then adds days until the formatted date
     * reaches endDate. For example, starting on the 30th of a 31-day month and ending on the 2nd
     * of the next gives four entries, with Calendar rolling over the month. The loop runs at least
     * once, so a begin date after the end date yields only the begin date. If beginDate fails to
     * parse, xData stays empty and the exception is only printed.
     */
    private void getXData() {
        xData.clear();
        Calendar lastDate = Calendar.getInstance();
        try {
            lastDate.setTime(simpleDateFormat.parse(beginDate));
            lastDate.add(Calendar.DATE, -1);
            do {
                lastDate.add(Calendar.DATE, +1);//加1天
                xData.add(simpleDateFormat.format(lastDate.getTime()));
                // yyyy-MM-dd 字符串按字典序即按日期先后比较
            } while (endDate.compareTo(simpleDateFormat.format(lastDate.getTime())) > 0);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * The parameter shadows the field of the same name, so the chart passed in is the one styled;
     * it is called for both charts. It hides the legend, description, right axis and bar shadows,
     * draws values above the bars, adds a dashed grey grid on the left axis only and blocks
     * vertical zoom. Both axes step by 1, so day labels and counts stay whole numbers.
     */
    private void initViewSetting(BarChart mBarCharDeal) {
        Legend lineDealLegend = mBarCharDeal.getLegend();
        lineDealLegend.setEnabled(false);
        mBarCharDeal.setDrawBarShadow(false);
        mBarCharDeal.setDrawValueAboveBar(true);


        Description description = mBarCharDeal.getDescription();
        description.setEnabled(false);
        mBarCharDeal.setPinchZoom(false);

        YAxis rightAxis = mBarCharDeal.getAxisRight();
        rightAxis.setEnabled(false);

        mBarCharDeal.getXAxis().setDrawAxisLine(false);
        mBarCharDeal.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);

        YAxis leftAxis = mBarCharDeal.getAxisLeft();
        leftAxis.enableGridDashedLine(40f, 22f, 0f);
        leftAxis.setGridColor(getResources().getColor(R.color.gray_11));
        leftAxis.setGridLineWidth(1f);

        mBarCharDeal.getXAxis().setDrawGridLines(false);
        mBarCharDeal.getXAxis().setAxisMinimum(0f);
        mBarCharDeal.getAxisLeft().setAxisMinimum(0f);
        // The left axis starts at 0 and its top follows the largest day.
        mBarCharDeal.getAxisLeft().resetAxisMaximum();

        mBarCharDeal.setScaleYEnabled(false);   //y轴不可拉伸
        mBarCharDeal.getXAxis().setGranularity(1f);
        mBarCharDeal.getAxisLeft().setGranularity(1f);
        // Labels each x value with the MM-dd part of the xData entry at that index. Because it
        // reads xData while drawing, the labels follow the latest range. Values past the last day,
        // such as the axis maximum, get an empty label.
        ValueFormatter formatter = new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int tmp = (int) (value);
                if (xData.size() == 0 || tmp >= xData.size()) {
                    return "";
                }
                return xData.get(tmp).substring(5);
            }
        };

        mBarCharDeal.getXAxis().setValueFormatter(formatter);
    }

    /**
     * Inflates one table row with no parent, so its layout params are set explicitly before
     * llTable adds it. white chooses the white or grey background used for striping, and the
     * header row uses the same layout.
     */
    private View cellItem(String date, String orderNumber, String dealNumber, boolean white) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(this).inflate(R.layout.view_table_cell, null);
        if (white) {
            view.setBackgroundResource(R.color.white);
        } else {
            view.setBackgroundResource(R.color.gray_d4);
        }

        TextView tvDate = view.findViewById(R.id.tv_date);
        TextView tvOrderNumber = view.findViewById(R.id.tv_order_number);
        TextView tvDealNumber = view.findViewById(R.id.tv_deal_number);
        tvDate.setText(date);
        tvOrderNumber.setText(orderNumber);
        tvDealNumber.setText(dealNumber);
        view.setLayoutParams(params);
        return view;
    }

}
