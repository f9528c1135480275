/*
 * Receives push SDK callbacks and relays messages and tokens to the app as ACTION_PUSH_SERVICE
 * broadcasts sent through BroadcastRegistrar. Each broadcast carries KEY_PUSH_TYPE set to a TYPE_
 * constant, which tells receivers which other extras to read. Token callbacks also keep the latest
 * values in static fields, and nothing here clears them. A click on a channel notification opens
 * DeepLinkActivity, passing the message URL as the intent data when there is one.
 */
package cn.syvizo.android.hhonors.push;

import android.content.Intent;
import android.net.Uri;

import cn.syvizo.android.hhonors.core.splash.DeepLinkActivity;

import com.alipay.pushsdk.content.MPPushMsgServiceAdapter;
import com.alipay.pushsdk.data.MPPushMsg;
import com.alipay.pushsdk.data.PushOsType;
import com.alipay.pushsdk.rpc.net.ResultBean;

import unnamed.BroadcastRegistrar;

public class PushMsgService extends MPPushMsgServiceAdapter {
  public static final String SERVICE_TAG = "HiltonPushService";

  public static final String ACTION_PUSH_SERVICE = "PUSH_SERVICE_ACTION";

  public static final int TYPE_MESSAGE = -1;
  public static final int TYPE_TOKEN = -2;
  public static final int TYPE_CHANNEL_TOKEN = -3;
  public static final int TYPE_CHANNEL_MESSAGE = -4;


  public static final String KEY_PUSH_TYPE = "push_type";

  public static final String KEY_PUSH_TOKEN = "push_token";
  public static final String KEY_PUSH_CHANNEL_TOKEN = "push_channel_token";
  public static final String KEY_PUSH_CHANNEL = "push_channel";

  public static final String KEY_PUSH_MSG = "push_msg";

  /**
   * Static fields are shared by every instance in the process and overwritten by each later token
   * callback.
   */
  public static String pushToken;
  public static String channelToken;
  public static PushOsType channelOsType;

  @Override
  public boolean onMessageReceive(MPPushMsg mpPushMsg) {
    // A null message returns false and sends no broadcast.
    if (mpPushMsg == null) {
      return false;
    }
    Intent intent = new Intent(ACTION_PUSH_SERVICE);
    intent.putExtra(KEY_PUSH_TYPE, TYPE_MESSAGE);
    intent.putExtra(KEY_PUSH_MSG, mpPushMsg);
    BroadcastRegistrar.getInstance(this).sendBroadcast(intent);
    return true;
  }

  @Override
  public void onTokenReceive(String pushToken) {
    PushMsgService.pushToken = pushToken;

    Intent intent = new Intent(ACTION_PUSH_SERVICE);
    intent.putExtra(KEY_PUSH_TYPE, TYPE_TOKEN);
    intent.putExtra(KEY_PUSH_TOKEN, pushToken);
    BroadcastRegistrar.getInstance(this).sendBroadcast(intent);
  }

  @Override
  public void onChannelTokenReceive(String channelToken, PushOsType pushOsType) {
    PushMsgService.channelToken = channelToken;
    PushMsgService.channelOsType = pushOsType;
    Intent intent = new Intent(ACTION_PUSH_SERVICE);
    intent.putExtra(KEY_PUSH_TYPE, TYPE_CHANNEL_TOKEN);
    intent.putExtra(KEY_PUSH_CHANNEL_TOKEN, channelToken);
    // The OS type is sent as its value() result, not as the enum itself.
    intent.putExtra(KEY_PUSH_CHANNEL, pushOsType.value());
    BroadcastRegistrar.getInstance(this).sendBroadcast(intent);
  }

  @Override
  public void onChannelTokenReport(ResultBean resultBean) {

  }

  @Override
  public boolean onChannelMessageClick(MPPushMsg mpPushMsg) {
    Intent intent = new Intent(getApplicationContext(), DeepLinkActivity.class);
    // With a null or empty URL, the activity starts with ACTION_VIEW and no data.
    if (mpPushMsg.getUrl() != null && !mpPushMsg.getUrl().isEmpty()) {
      intent.setData(Uri.parse(mpPushMsg.getUrl()));
    }
    intent.setAction(Intent.ACTION_VIEW);
    // NEW_TASK is required when starting an activity from a service context. SINGLE_TOP reuses the
    // activity if it is already on top of its task.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
        Intent.FLAG_ACTIVITY_SINGLE_TOP);
    startActivity(intent);
    return true;
  }
}
