/*
 * Handles callbacks from the igexin push SDK's GTIntentService and turns each pass-through message
 * into a local notification. onReceiveMessageData acknowledges the message through PushManager,
 * decodes the payload as JSON into PushModel and builds a PendingIntent that opens HomeActivity.
 * That intent carries IntentParams with mainCreate set, and the notification is shown through
 * NotifyUtil. Of the other callbacks, only onReceiveClientId does anything, and it only logs the
 * client id.
 */
package com.welvonex.spring.although.push;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import com.google.gson.Gson;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.galmeno.base.utils.BundleUtils;
import com.galmeno.base.utils.EmptyUtils;
import com.galmeno.base.utils.LogUtil;
import com.welvonex.spring.although.R;
import com.welvonex.spring.although.activity.HomeActivity;
import com.welvonex.spring.although.model.http.common.PushModel;
import com.welvonex.spring.although.model.http.params.IntentParams;
import com.welvonex.spring.although.utils.NotifyUtil;

/**
 * GTIntentService 是个服务，用来接收个推透传和状态回调
 */
public class DemoIntentService extends GTIntentService {

    public static StringBuilder payloadData = new StringBuilder();
    /**
     * This is set once per service instance from uptime, so every notification from that instance
     * shares one requestCode. With FLAG_UPDATE_CURRENT, a later message updates the extras of the
     * existing PendingIntent rather than creating a new one.
     */
    private int requestCode = (int) SystemClock.uptimeMillis();
    private SharedPreferences sp;
    private SharedPreferences.Editor editor;
    private NotifyUtil currentNotify;

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    /**
     * 接收到透传消息
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        sp = context.getSharedPreferences("zelyyconfig", Context.MODE_PRIVATE);
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        // Feedback is sent before the payload is checked, so a message with a null payload is
        // still acknowledged.
        PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        if (payload != null) {
            // Uses the platform default charset, which is UTF-8 on Android.
            String data = new String(payload);
            LogUtil.logE(data);
            Gson gson = new Gson();
            // Gson returns null for an empty string and throws on malformed JSON, which ends this
            // method before any notification is shown.
            final PushModel pushModel = gson.fromJson(data, PushModel.class);
            Intent intent = new Intent();
            // NEW_TASK is required because the activity is started from a service context rather
            // than an activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            IntentParams params = new IntentParams();
            // mainCreate is set to true and stored in the bundle through BundleUtils, so
            // HomeActivity receives it as an extra.
            params.setMainCreate(true);
            BundleUtils.setObj(bundle, params);
            intent.setClass(context, HomeActivity.class);
            intent.putExtras(bundle);
            PendingIntent pIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            int iconResourceId = R.mipmap.icon;
            // Empty defaults let the notification still be posted when the model or its extMap is
            // missing.
            String notificationName = "";
            String ticker = "";
            String content = "";
            if (EmptyUtils.isNotEmpty(pushModel)) {
                PushModel.ExtMapBean extMap = pushModel.getExtMap();
                if (EmptyUtils.isNotEmpty(extMap)) {
                    // The ticker and the body text both come from extMap.getContent(); the title
                    // comes from getTitle().
                    ticker = extMap.getContent();
                    notificationName = extMap.getTitle();
                    content = extMap.getContent();
                }
            }
            NotifyUtil notify = new NotifyUtil(context, 2);
            notify.notify_normail_moreline(pIntent, iconResourceId, ticker, notificationName, content,
                    true, true, false);
            // Holds only the most recent notifier and is overwritten by each message.
            currentNotify = notify;
        }
    }

    /**
     * 接收到CID
     */
    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // The client id is only logged and is not stored anywhere.
        Log.e("GTIntentService", "onReceiveClientId -> clientid = " + clientid);
    }

    /**
     * 接收到远程连接的状态
     */
    @Override
    public void onReceiveOnlineState(Context context, boolean online) {

    }

    /**
     * 接收到命令结果
     */
    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {

    }

}
