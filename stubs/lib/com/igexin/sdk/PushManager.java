// Stand-in for the Getui push SDK (com.igexin.sdk): a service SDK; no push server, no keys; only the members this app calls.
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.UUID;

/**
 * Gives this install a client id (generated once, kept in preferences) and hands it to the
 * registered GTIntentService. There is no push server: deliverMessage is how code in the same
 * process hands a transparent message to that service.
 */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private GTIntentService service;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<?> userServiceClass) {
        getClientid(context);
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
        try {
            service = serviceClass.newInstance();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        service.onReceiveClientId(context.getApplicationContext(), getClientid(context));
    }

    public String getClientid(Context context) {
        SharedPreferences sp = context.getSharedPreferences("igexin_stand_in", Context.MODE_PRIVATE);
        String cid = sp.getString("clientid", null);
        if (cid == null) {
            cid = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("clientid", cid).apply();
        }
        return cid;
    }

    /**
     * Acknowledges a message (actionId 90001 and up are the app's own); no server to tell.
     */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return true;
    }

    /**
     * Hands payload to the registered service's onReceiveMessageData, on the calling thread.
     * Does nothing before registerPushIntentService.
     */
    public void deliverMessage(Context context, byte[] payload) {
        if (service != null) {
            String id = UUID.randomUUID().toString().replace("-", "");
            service.onReceiveMessageData(context.getApplicationContext(), new GTTransmitMessage(id, id, payload));
        }
    }
}
