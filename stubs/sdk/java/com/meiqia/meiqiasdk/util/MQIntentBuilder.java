// Stand-in for the Meiqia chat SDK's MQIntentBuilder. Not the real SDK: it opens the stand-in
// MQConversationActivity, which only says that online chat is not available.
package com.meiqia.meiqiasdk.util;

import android.content.Context;
import android.content.Intent;

import com.meiqia.meiqiasdk.activity.MQConversationActivity;

public class MQIntentBuilder {
    private final Context context;

    public MQIntentBuilder(Context context) {
        this.context = context;
    }

    public Intent build() {
        return new Intent(context, MQConversationActivity.class);
    }
}
