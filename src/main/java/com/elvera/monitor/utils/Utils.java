package com.elvera.monitor.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Sizes the overlay needs (dp to pixels, the heights of the system bars it keeps clear of) and the
 * plain text page its dialogs show.
 */
public class Utils {

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getStatusBarHeight(Context context) {
        return systemDimen(context, "status_bar_height");
    }

    public static int getNavigationBarHeight(Context context) {
        return systemDimen(context, "navigation_bar_height");
    }

    /**
     * A dimension of the android framework, in pixels; 0 where the system has none.
     */
    private static int systemDimen(Context context, String name) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier(name, "dimen", "android");
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }

    /**
     * Gives the dialog a bold title over a scrolling, selectable text, as wide as the screen, and
     * returns that text view. Call it before show() or from onCreate.
     */
    public static TextView setTextContent(Dialog dialog, String title) {
        Context context = dialog.getContext();
        int dp16 = dpToPx(context, 16);
        LinearLayout page = new LinearLayout(context);
        page.setOrientation(LinearLayout.VERTICAL);
        page.setPadding(dp16, dp16, dp16, dp16);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(18);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        page.addView(titleView);
        TextView text = new TextView(context);
        text.setTextIsSelectable(true);
        text.setPadding(0, dp16 / 2, 0, 0);
        page.addView(text);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(page);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(scrollView);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return text;
    }
}
