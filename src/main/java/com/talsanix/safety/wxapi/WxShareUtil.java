/*
 * Shares a web link to WeChat through the WeChat open SDK. It first checks that the client is
 * installed and shows a toast and returns if it is not. Otherwise it builds the page message and
 * request on the calling thread, then a new thread optionally loads a thumbnail and sends the
 * request.
 */
package com.talsanix.safety.wxapi;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * 微信分享: a web page to a chat (scene 0) or to Moments (scene 1) through the WeChat SDK.
 */
public class WxShareUtil {
    /**
     * Used both to create the API object and to register the app before the install check.
     */
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * The thumbnail is centre-cropped to 120×120 px before it is compressed.
     */
    private static final int THUMB_SIZE = 120;

    /**
     * @param thumbUrl picture shown with the link; may be empty. It is fetched off the main thread,
     *                 and the link is shared without it when it can't be loaded.
     */
    public static void shareWeb(Activity activity, String title, String description, int scene, String url, String thumbUrl) {
        final IWXAPI api = WXAPIFactory.createWXAPI(activity, WX_APP_ID, false);
        api.registerApp(WX_APP_ID);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(activity, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        final WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp gives each request its own transaction string.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Only 1 selects Moments; any other scene value, including 0, goes to a chat.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // Glide gets the application context, which does not depend on the activity staying alive
        // while the thread runs.
        final android.content.Context app = activity.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(thumbUrl)) {
                    try {
                        // get() blocks until the image is loaded, which is why the load runs on
                        // this thread rather than the main one.
                        Bitmap bitmap = Glide.with(app).asBitmap().load(thumbUrl).centerCrop()
                                .submit(THUMB_SIZE, THUMB_SIZE).get();
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
                        msg.thumbData = out.toByteArray();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Sent only after the optional thumbnail step, so the thumbnail, when it loads, is
                // part of the message.
                api.sendReq(req);
            }
        }).start();
    }
}
