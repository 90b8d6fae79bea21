/*
 * Posts system notifications for the app: a plain one that opens MainActivity, a progress bar that
 * fills on a background timer, and a heads-up style one with a full-screen intent. Each method
 * builds its notification and passes it to NotificationManager under an id. Posting again under
 * the same id replaces the earlier notification, so ids 2 and 3 each hold one notification at a
 * time, while showNotification draws a random id so that several can stack.
 */
package com.xy.xsy.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.xy.xsy.MainActivity;
import com.xy.xsy.R;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class NotificationUtil {
    /**
     *  显示通知
     */
    public static void showNotification(Context context, String desc,String title) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = null;
        //不同的id可以实现通知的叠加显示
        final int notifyId = new Random().nextInt(30);
        //Android8.0后要给通知指定一个渠道id
        String channelId = "1";

        // From API 26 the platform builder takes a channel id; older releases use the
        // single-argument compat builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification.Builder builder = new Notification.Builder(context, channelId);

            // FLAG_CANCEL_CURRENT drops any earlier pending intent with request code 1 before
            // creating this one, and auto-cancel removes the notification when it is tapped.
            builder.setSmallIcon(R.drawable.ic_launcher)
                    .setContentText(desc)
                    .setContentTitle(title)
                    .setTicker("迅收银")
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
                    .setWhen(System.currentTimeMillis())
                    .setContentIntent(PendingIntent.getActivity(context, 1, new Intent(context, MainActivity.class), PendingIntent.FLAG_CANCEL_CURRENT))//点击跳转的地址
                    .setOngoing(false)
                    .setBadgeIconType(Notification.BADGE_ICON_NONE)
                    .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)//设置通知的震动等行为
                    .setAutoCancel(true);
            notification = builder.build();

        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher))
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setTicker("迅收银")
                    .setContentTitle(title)
                    .setContentText(desc)
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true)
                    .setOngoing(false)
                    .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)
                    .setContentIntent(PendingIntent.getActivity(context, 1, new Intent(context, MainActivity.class), PendingIntent.FLAG_CANCEL_CURRENT));
            notification =  builder.build();

        }
        notificationManager.notify(notifyId, notification);
    }

    private static void createNotificationChannel(Context context, String channelId, String channelName, int notificationImportance) {
        // Registers a channel with the given id, name and importance through the system
        // notification manager.
        NotificationChannel channel = new NotificationChannel(channelId, channelName, notificationImportance);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(channel);
    }

    /**
     * 带有进度条的Notification
     */
    public static void showNotificationProgress(final Context context) {
        final NotificationCompat.Builder builderProgress = new NotificationCompat.Builder(context);
        builderProgress.setContentTitle("下载中");
        builderProgress.setSmallIcon(R.drawable.ic_launcher);
        builderProgress.setTicker("进度条通知");
        //第一个参数设置总进度，第二个参数设置当前进度，第三个参数设置是否使用模糊进度条
        builderProgress.setProgress(100, 0, false);
        Notification notificationProgress = builderProgress.build();
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The empty bar is posted at once under id 2, and the timer task keeps re-posting under
        // that same id.
        notificationManager.notify(2, notificationProgress);

        //模拟一个进度
        final Timer timer = new Timer();
        // A delay of 0 starts the task at once on the Timer's own thread, so the sleeps below do
        // not block the caller.
        timer.schedule(new TimerTask() {
            int progress = 0;

            @Override
            public void run() {
                Log.i("progress", progress + "");
                // Re-posts the bar about every 100 ms for 101 steps, which takes roughly ten
                // seconds.
                while (progress <= 100) {
                    progress++;
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    builderProgress.setProgress(100, progress, false);
                    notificationManager.notify(2, builderProgress.build());
                }
                // Cancels the timer, so its thread ends with this task.
                timer.cancel();
                //进度结束后取消通知
                notificationManager.cancel(2);
            }
        }, 0);
    }

    /**
     * 悬挂式通知
     */
    public static void showFullScreen(Context context,String desc) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
        // A tap opens a fixed web address through ACTION_VIEW.
        builder.setContentIntent(PendingIntent.getActivity(context, 0, new Intent(Intent.ACTION_VIEW, Uri.parse("http://blog.example/")), 0));
        builder.setSmallIcon(R.drawable.ic_launcher);
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher));
        builder.setAutoCancel(true);
        builder.setContentTitle("悬挂式通知");
        builder.setContentText(desc);
        Intent fullscreenIntent = new Intent();
        // NEW_TASK lets the activity start from outside any existing task.
        fullscreenIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        fullscreenIntent.setClass(context, MainActivity.class);
        PendingIntent fullScreenPendingIntent = PendingIntent.getActivity(context, 0, fullscreenIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        // Passing true marks this as high priority, so the system may show it as a heads-up
        // notification or launch MainActivity directly.
        builder.setFullScreenIntent(fullScreenPendingIntent, true);
        NotificationManager notificationManager =(NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 3 means each call replaces the previous heads-up notification.
        notificationManager.notify(3, builder.build());
    }
}
