/*
 * Starts the app's screens, routing every call through go so that a non-activity context gets the
 * new-task flag it needs. Both login methods open LoginActivity, and goOtherExamActivity simply
 * forwards to goOrderPracticeActivity, so each pair leads to the same screen.
 */
package com.telvadex.xuekaoqiang.tools.project;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.telvadex.xuekaoqiang.MainActivity;
import com.telvadex.xuekaoqiang.activitys.exam.ExamInfo2Activity;
import com.telvadex.xuekaoqiang.activitys.exam.ExamInfoActivity;
import com.telvadex.xuekaoqiang.activitys.exam.OrderPracticeActivity;
import com.telvadex.xuekaoqiang.activitys.login.LoginActivity;
import com.telvadex.xuekaoqiang.activitys.user.ShowHeaderImageActivity;
import com.telvadex.xuekaoqiang.activitys.user.VertifyRealNameActivity;

/**
 * 类说明：页面跳转
 */
public class NavigationUtil {

    private static void go(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-activity context, such as the application, without
            // FLAG_ACTIVITY_NEW_TASK throws, so the flag is added only in that case.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void goLoginActivtiy(Context context) {
        go(context, new Intent(context, LoginActivity.class));
    }

    public static void goLoginOrRegisterActivity(Context context) {
        go(context, new Intent(context, LoginActivity.class));
    }

    public static void goMainActivity(Context context) {
        go(context, new Intent(context, MainActivity.class));
    }

    public static void goVertifyRealNameActivity(Context context) {
        go(context, new Intent(context, VertifyRealNameActivity.class));
    }

    public static void goShowHeaderImageActivity(Context context) {
        go(context, new Intent(context, ShowHeaderImageActivity.class));
    }

    public static void goExamInfoActivity(Context context) {
        go(context, new Intent(context, ExamInfoActivity.class));
    }

    public static void goExamInfo2Activity(Context context) {
        go(context, new Intent(context, ExamInfo2Activity.class));
    }

    public static void goOrderPracticeActivity(Context context, String examType) {
        // The mode travels as the string extra examType, and the receiving screen must read it
        // under that exact key.
        go(context, new Intent(context, OrderPracticeActivity.class).putExtra("examType", examType));
    }

    public static void goOtherExamActivity(Context context, String examType) {
        goOrderPracticeActivity(context, examType);
    }
}
