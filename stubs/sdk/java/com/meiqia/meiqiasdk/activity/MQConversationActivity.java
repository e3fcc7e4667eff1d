// Stand-in for the Meiqia chat SDK's conversation screen. Not the real SDK: a plain screen that
// says online chat is not available in this build.
package com.meiqia.meiqiasdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.meiqia.meiqiasdk.util.MQConfig;

public class MQConversationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setGravity(Gravity.CENTER);
        textView.setText(MQConfig.NOT_AVAILABLE_MESSAGE);
        setContentView(textView);
    }
}
