/*
 * Shares a ShareEntity through the WeChat SDK or through the system chooser. share tries WeChat
 * first for the two WeChat targets, building the message with weChatRequest. If WeChat is not
 * installed, or the target is any other, it falls back to a plain-text ACTION_SEND chooser. It
 * returns the SDK's sendReq result for WeChat and true for the chooser.
 */
package com.dorrolia.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.wechat.WeChatHelper;
import share.ShareEntity;

/**
 * Shares an entity: a WeChat target through the WeChat SDK (a web page with its title, text and
 * thumbnail, or a picture file); when WeChat is not installed, or for other targets, the system
 * share sheet gets the text or the link.
 */
public final class ShareManager {
    private ShareManager() {
    }

    public static boolean share(Activity activity, ShareEntity entity) {
        ShareTarget target = entity.getTarget();
        if (target == ShareTarget.WeChatSession || target == ShareTarget.WeChatTimeline) {
            IWXAPI api = WXAPIFactory.createWXAPI(activity, WeChatHelper.INSTANCE.getAppId());
            if (api.isWXAppInstalled()) {
                return api.sendReq(weChatRequest(entity, target));
            }
        }
        // The text falls back from entity.text to the link. With no text but both a title and a
        // link, it becomes "title link".
        String text = entity.text != null ? entity.text : entity.getWeb();
        if (entity.text == null && entity.getShareTitle() != null && entity.getWeb() != null) {
            text = entity.getShareTitle() + " " + entity.getWeb();
        }
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(send, entity.getShareTitle()));
        return true;
    }

    private static SendMessageToWX.Req weChatRequest(ShareEntity entity, ShareTarget target) {
        WXMediaMessage message = new WXMediaMessage();
        Bitmap thumb = entity.getThumbImage();
        if (entity.getType() == ShareType.Picture) {
            Bitmap picture = BitmapFactory.decodeFile(entity.getPicture());
            message.mediaObject = new WXImageObject(picture);
            // The thumbnail is the picture scaled to 150 px wide with its aspect ratio kept. For
            // example, 600x900 becomes 150x225, and max(1, width) avoids dividing by zero. A
            // picture that fails to decode leaves no thumbnail.
            thumb = picture == null ? null : Bitmap.createScaledBitmap(picture, 150, 150 * picture.getHeight() / Math.max(1, picture.getWidth()), true);
        } else {
            message.mediaObject = new WXWebpageObject(entity.getWeb());
            message.title = entity.getShareTitle();
            message.description = entity.getShareDesc();
        }
        if (thumb != null) {
            message.setThumbImage(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = entity.getExtras() == null ? null : entity.getExtras().get("transaction");
        req.message = message;
        // WeChatTimeline uses the timeline scene. The only other target that reaches here,
        // WeChatSession, uses the session scene.
        req.scene = target == ShareTarget.WeChatTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return req;
    }
}
