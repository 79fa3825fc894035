package com.prilaren.setting.alibaichuan;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.alibaba.sdk.android.feedback.util.IWxCallback;

import java.util.HashMap;
import java.util.Map;

public class AliBCManager {

    public static AliBCManager instance = new AliBCManager();

    private Application app;
    private String aliBaiChuanKey;
    private Handler handler = new Handler(Looper.getMainLooper());

    private AliBCManager() {

    }


    public void init(Application app, String aliBaiChuanKey) {
        this.app = app;
        this.aliBaiChuanKey = aliBaiChuanKey;

        if (!isValid()) {
            Toast.makeText(app, "你的阿里百川没有正确设置KEY", Toast.LENGTH_LONG).show();
        } else {
            // 阿里百川初始化
            FeedbackAPI.initAnnoy(this.app, this.aliBaiChuanKey);
            FeedbackAPI.setCustomContact("", true);
            FeedbackAPI.setUICustomInfo(getCustomSetting());
        }
    }

    public boolean isValid() {
        return aliBaiChuanKey != null && aliBaiChuanKey.length() != 0 && !aliBaiChuanKey.equals("YOUR_ALIBAICHUAN_APP_KEY");
    }


    //-----------------FeedbackAPI 自定义属性通用 begin--------------------
    private Map getCustomSetting() {
        Map<String, Object> settingMap = new HashMap<String, Object>();
        settingMap.put("pageTitle", "Feedback");
        settingMap.put("sendBtnText", "Send"); //设置提交反馈按钮内容内容
        settingMap.put("sendBtnTextColor", "white"); //设置提交反馈按钮文字颜色
        settingMap.put("sendBtnBgColor", "#00b4ff");//设置提交反馈按钮背景颜色

        settingMap.put("hideLoginSuccess", "true");//不显示登陆成功toast
        settingMap.put("photoFromCamera", "Camera");//对话窗口拍照添加附件功能文字
        settingMap.put("photoFromAlbum", "Album");//对话窗口从相册添加附件功能文字
        settingMap.put("voiceContent", "Click to record");//录音按钮文字
        settingMap.put("voiceCancelContent", "Cancel record"); //取消录音文字
        settingMap.put("voiceReleaseContent", "Losen to cancel"); //松开取消文字

        settingMap.put("chatInputPlaceholder", "Input your feedback");
        settingMap.put("bgColor", "#00b4ff");// 对话背景色
        settingMap.put("color", "white");

        settingMap.put("themeColor", "#00b4ff");//FeedbackActivity背景色

        return settingMap;
    }

    //-----------------FeedbackAPI 自定义属性通用 end--------------------

    public String showBCFeedback(Context context) {
        String errorMsg = FeedbackAPI.openFeedbackActivity(context);
        if(errorMsg != null && errorMsg.equals("Error init the Feedback Activity, username and password is required, please check the parameter")){
            Toast.makeText(context,"Feedback server connect failure.Try again later",Toast.LENGTH_SHORT).show();
        }
        return errorMsg;
    }


    /**
     * 未读消息
     */
    public void getUnreadMsgCount(Context context, AliWxCallback callback) {
        FeedbackAPI.getFeedbackUnreadCount(context, null, new IWxCallback() {

            @Override
            public void onSuccess(final Object... result) {
                if (result != null && result.length == 1 && result[0] instanceof Integer) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            int count = (int) result[0];
                            if (callback != null) {
                                callback.unreadCallback(true, count);
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(int code, String error) {
                // The library may report the error on its own thread, so the answer goes to the
                // main thread like a success.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.unreadCallback(false,0);
                        }
                    }
                });
            }

            @Override
            public void onProgress(int i) {
            }
        });
    }

}
