/*
 * Holds process-wide state: the static instance set in onCreate, the list of open activities that
 * BaseActivity maintains, and the formal exam start and end strings. killLoginAndRegisterActivity
 * closes the login and registration screens and then opens the main screen. The two check methods
 * tell whether the current time lies within the exam period; checkIsInFormExam also shows a toast
 * when it does.
 */
package com.telvadex.xuekaoqiang.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.telvadex.xuekaoqiang.activitys.login.CompleteInfoActivity;
import com.telvadex.xuekaoqiang.activitys.login.LoginActivity;
import com.telvadex.xuekaoqiang.tools.ToastUtils;
import com.telvadex.xuekaoqiang.tools.Utils;
import com.telvadex.xuekaoqiang.tools.commonutils.AppDateMgr;
import com.telvadex.xuekaoqiang.tools.project.NavigationUtil;

import org.xutils.x;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 类说明：应用入口，记录打开的页面与正式考试时间段
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;
    public List<Activity> activities = new ArrayList<>();
    /**
     * The formal exam period, as the learning page last fetched it.
     */
    public static String startTime;
    public static String endTime;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        x.Ext.init(this);
        com.blankj.utilcode.util.Utils.init(this);
    }

    /**
     * Closes the login and register screens and opens MainActivity.
     */
    public static void killLoginAndRegisterActivity(Context context) {
        // Iterates a copy, so activities can change while the loop is running without breaking the
        // iteration.
        for (Activity activity : new ArrayList<>(instance.activities)) {
            if (activity instanceof LoginActivity || activity instanceof CompleteInfoActivity) {
                activity.finish();
            }
        }
        NavigationUtil.goMainActivity(context);
    }

    public static boolean checkIsInFormExam(Context context) {
        boolean isInFormExam = checkIsInFormExamWithoutToast(context);
        if (isInFormExam) {
            ToastUtils.show(context, "正式考试期间，暂时无法进行模拟考试！");
        }
        return isInFormExam;
    }

    public static boolean checkIsInFormExamWithoutToast(Context context) {
        // If either time is missing or unusable there is no exam period, and the check returns
        // false.
        if (!Utils.isStrCanUse(startTime) || !Utils.isStrCanUse(endTime)) {
            return false;
        }
        Date start = AppDateMgr.string2Date(startTime);
        Date end = AppDateMgr.string2Date(endTime);
        Date now = new Date();
        // The period includes both ends; if either string fails to parse, the result is false.
        return start != null && end != null && !now.before(start) && !now.after(end);
    }
}
