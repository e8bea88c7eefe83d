/*
 * Floating log panel that shows a RecyclerView of request entries beside a column of buttons:
 * settings, clear, and one per app plugin. Entries live in the static list sLogBeans, which
 * LogAdapter.addLog caps at 50 and updates in place when an entry with the same id arrives. The
 * static dp sizes are set in the constructor, so createTextView and LogHolder read valid values
 * only after a LogView has been built. onInterceptTouchEvent records where a touch starts and
 * takes over horizontal swipes. onTouchEvent then drags the whole panel within its parent.
 */
package com.elvera.monitor.see;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvera.monitor.DrawableUtils;
import com.elvera.monitor.dialog.ErrorDialog;
import com.elvera.monitor.dialog.LogDetailDialog;
import com.elvera.monitor.dialog.SettingDialog;
import com.elvera.monitor.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LogView extends LinearLayout {
    public static final int TEXT_SIZE = 18;
    private static int mDp2;
    private static int mDp5;
    private static int mDp12;
    private static int dp45;
    private static int dp50;
    private static int dp75;
    private final LinearLayoutManager mLayoutManager;
    private int downX;
    private int downY;
    private float downViewX;
    private float downViewY;
    @SuppressLint("StaticFieldLeak")
    private static RecyclerView mRecyclerView;
    public static LogAdapter mLogAdapter = new LogAdapter();
    public static List<LogBean> sLogBeans = new ArrayList<>();
    public static final int GREEN = Color.parseColor("#E655C456");

    public LogView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        mRecyclerView = new RecyclerView(context);
        mRecyclerView.setAdapter(mLogAdapter);
        // reverseLayout draws the last position at the top, so entries appended to the end of the
        // list appear at the top.
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setLayoutParams(new MarginLayoutParams(Utils.dpToPx(context, 200), LinearLayout.LayoutParams.WRAP_CONTENT));
        addView(mRecyclerView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(VERTICAL);

        GradientDrawable drawable = DrawableUtils.createDrawable(Color.TRANSPARENT, Color.RED, 0, 0, Utils.dpToPx(context, 6));

        // Must be set before createTextView runs, because every button is sized from dp75 and
        // dp50.
        mDp12 = Utils.dpToPx(context, 12);
        mDp5 = Utils.dpToPx(context, 5);
        mDp2 = Utils.dpToPx(context, 2);
        dp45 = Utils.dpToPx(context, 45);
        dp50 = Utils.dpToPx(context, 50);
        dp75 = Utils.dpToPx(context, 75);

        TextView register = createTextView(context, "设置");
        register.setBackground(drawable);
        register.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the top recorded activity rather than this view's context, which a dialog
                // needs to be shown.
                new SettingDialog(ActivityManger.getTopActivity()).show();
            }
        });
        buttons.addView(register);

        TextView clear = createTextView(context, "清空");
        ((MarginLayoutParams) clear.getLayoutParams()).topMargin = mDp5;
        clear.setBackground(drawable);
        clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empties the shared list and redraws every row; the adapter reads the same list.
                sLogBeans.clear();
                mLogAdapter.notifyDataSetChanged();
            }
        });
        buttons.addView(clear);

        addView(buttons);

        // Each pair gives a button label (first) and an action (second); a null action makes the
        // button do nothing.
        List<Pair<String, Runnable>> appPlugins = SeePluginLoader.getAppPlugins();

        for (final Pair<String, Runnable> pair : appPlugins) {
            TextView pluginTv = createTextView(context, String.valueOf(pair.first));
            ((MarginLayoutParams) pluginTv.getLayoutParams()).topMargin = mDp5;
            pluginTv.setBackground(DrawableUtils.getShape(Color.BLUE, 6));
            pluginTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pair.second != null) {
                        pair.second.run();
                    }
                }
            });
            buttons.addView(pluginTv);
        }
    }

    private TextView createTextView(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setLayoutParams(new MarginLayoutParams(dp75, dp50));
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setBackgroundColor(Color.RED);
        // Text shrinks as the label grows: up to 2 characters get 18sp, 3 get 16, 4 get 15 and 5
        // get 14; longer labels keep the TextView's default size.
        if (text.length() <= 2) {
            tv.setTextSize(TEXT_SIZE);
        } else if (text.length() == 3) {
            tv.setTextSize(16);
        } else if (text.length() == 4) {
            tv.setTextSize(15);
        } else if (text.length() == 5) {
            tv.setTextSize(14);
        }

        tv.setTextColor(Color.WHITE);
        tv.setLayoutParams(new MarginLayoutParams(dp75, dp50));
        return tv;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The touch point is relative to this view; the view's own position is kept so
                // ACTION_UP can tell a tap from a drag.
                downX = (int) x;
                downY = (int) y;
                downViewX = getX();
                downViewY = getY();
                break;

            case MotionEvent.ACTION_MOVE:
                moveX = ev.getX();
                moveY = ev.getY();
                //滑动的距离
                float lenghtX = Math.abs(moveX - downX);
                float lenghtY = Math.abs(moveY - downY);
                //滑动的角度
                double cha = Math.sqrt(lenghtX * lenghtX + lenghtY * lenghtY);
                double angle = Math.asin(lenghtY / cha) / Math.PI * 180;
                int jiaodu = Math.round((float) angle);
                // only horizontal swipes are taken from the children
                if (moveY < downY && jiaodu > 45) {
                    Log.d("onTouch-ACTION_MOVE", "角度:" + jiaodu + ", 动作:上");
                } else if (moveY > downY && jiaodu > 45) {
                    Log.d("onTouch-ACTION_MOVE", "角度:" + jiaodu + ", 动作:下");
                } else if (moveX < downX && jiaodu <= 45) {
                    Log.d("onTouch-ACTION_MOVE", "角度:" + jiaodu + ", 动作:左");
                    return true;
                } else if (moveX > downX && jiaodu <= 45) {
                    Log.d("onTouch-ACTION_MOVE", "角度:" + jiaodu + ", 动作:右");
                    return true;
                }
                break;
        }
        return false;
    }

    /**
     * Latest move coordinates; they are written during interception and read only there.
     */
    private float moveX;
    private float moveY;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View parentView = (View) getParent();

        float eX = event.getX();
        float eY = event.getY();
        int dx;
        int dy;
        int x = (int) eX;
        int y = (int) eY;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_MOVE:
                // Event coordinates are relative to the view, which moves with each setX/setY, so
                // the offset from the grab point moves the view by just enough to keep that point
                // under the finger.
                dx = x - downX;
                dy = y - downY;
                float newX = getX() + dx;
                float newY = getY() + dy;
                // A step that would leave the parent horizontally is dropped entirely, including
                // its vertical part; a vertical overflow still keeps the new X.
                if (newX < 0 || newX + getWidth() > parentView.getWidth()) {
                    break;
                }
                setX(newX);
                if (newY < 0 || newY + getHeight() > parentView.getHeight()) {
                    break;
                }
                setY(newY);
                break;
            case MotionEvent.ACTION_UP:
                // Counted as a click only when the view ended exactly where it started.
                if (downViewX == getX() && downViewY == getY()) {
                    performClick();
                }
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Row built in code as a vertical LinearLayout holding a title and a one-line, ellipsised
     * summary; its margins use mDp5, so a LogView must already exist.
     */
    static class LogHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvSummary;

        public LogHolder(@NonNull View view) {
            super(view);
            LinearLayout item_log_rl = (LinearLayout) view;
            item_log_rl.setBackgroundColor(GREEN);
            MarginLayoutParams layoutParams = new MarginLayoutParams(MarginLayoutParams.MATCH_PARENT, MarginLayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = mDp5;
            layoutParams.leftMargin = mDp5;
            layoutParams.rightMargin = mDp5;
            item_log_rl.setPadding(mDp5, mDp5, mDp5, mDp5);
            item_log_rl.setLayoutParams(layoutParams);
            item_log_rl.setOrientation(VERTICAL);

            tvTitle = new TextView(view.getContext());
            tvTitle.setTextColor(Color.WHITE);
            item_log_rl.addView(tvTitle);
            tvSummary = new TextView(view.getContext());
            tvSummary.setMaxLines(1);
            tvSummary.setEllipsize(TextUtils.TruncateAt.END);
            tvSummary.setTextColor(Color.WHITE);
            item_log_rl.addView(tvSummary);
        }
    }

    /**
     * Every method reads the static sLogBeans, so all adapters and views share one list, which
     * setList replaces.
     */
    public static class LogAdapter extends RecyclerView.Adapter<LogHolder> {
        public void setList(List<LogBean> logs) {
            sLogBeans = logs;
        }

        public void addLog(LogBean logBean) {
            int size = sLogBeans.size();
            // At 50 entries the oldest, at index 0, is removed first, even when the new bean only
            // replaces an existing one, so adding through this method never grows the list past
            // 50.
            if (size >= 50) {
                sLogBeans.remove(0);
                notifyItemRemoved(0);
            }

            int index = -1;
            // Linear search by id; the first match is replaced in place, keeping its position.
            for (int i = 0; i < sLogBeans.size(); i++) {
                LogBean logBean1 = sLogBeans.get(i);
                if (logBean1.getId() == logBean.getId()) {
                    index = i;
                    sLogBeans.set(i, logBean);
                    break;
                }
            }
            if (index == -1) {
                sLogBeans.add(logBean);
                notifyItemInserted(sLogBeans.size() - 1);
            } else {
                notifyItemChanged(index);
            }

            if (mRecyclerView != null) {
                // The last position is drawn at the top in the reversed layout, so this brings the
                // newest entry into view.
                mRecyclerView.scrollToPosition(getItemCount() - 1);
            }
        }

        public List<LogBean> getList() {
            return sLogBeans;
        }

        @NonNull
        @Override
        public LogHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LinearLayout structRoot = new LinearLayout(context);
            return new LogHolder(structRoot);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull final LogHolder holder, int position) {
            final LogBean log = sLogBeans.get(position);
            int statusCode = 0;
            try {
                // A null or non-numeric status code throws NumberFormatException and leaves 0,
                // which selects the gray background.
                statusCode = Integer.parseInt(log.getStatusCode());
            } catch (NumberFormatException ignored) {
            }

            if (statusCode >= 200 && statusCode < 300) {
                holder.itemView.setBackgroundColor(GREEN);
            } else if (statusCode == 0) {
                holder.itemView.setBackgroundColor(Color.GRAY);
            } else {
                holder.itemView.setBackgroundColor(Color.RED);
            }

            Throwable exception = log.getException();
            // Entries with an exception show its message and open ErrorDialog; the message is also
            // copied into the bean itself.
            if (exception != null) {
                String message = exception.getMessage();
                log.setMessage(exception.getMessage());
                holder.tvSummary.setText(message);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ErrorDialog errorDialog = new ErrorDialog(ActivityManger.getTopActivity());
                        errorDialog.setCancelable(true);
                        errorDialog.show();
                        errorDialog.bindData(log);
                    }
                });
            } else {
                holder.tvSummary.setText(log.getPath());
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LogDetailDialog logDetailDialog = new LogDetailDialog(ActivityManger.getTopActivity());
                        logDetailDialog.setLog(log);
                        logDetailDialog.show();
                    }
                });
            }
            holder.tvTitle.setText(log.getRequestTime());
        }

        @Override
        public int getItemCount() {
            // The null check covers setList being given null.
            return sLogBeans == null ? 0 : sLogBeans.size();
        }
    }
}
