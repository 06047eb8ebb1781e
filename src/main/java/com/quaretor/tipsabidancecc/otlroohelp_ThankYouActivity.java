package com.quaretor.tipsabidancecc;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Thank-you screen after the exit screen's Yes: closes otlroohelp_MainActivity_1 through its
 * CloseReceiver, then ends the app's task once the thanks have been shown.
 */
public class otlroohelp_ThankYouActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.otlroohelp_activity_thank_you);
        // Sent first, so that otlroohelp_MainActivity_1 closes through its CloseReceiver.
        sendBroadcast(new Intent("ACTION_CLOSE"));
        // 1500 ms lets the thanks show before finishAffinity ends every activity of the task.
        new Handler().postDelayed(this::finishAffinity, 1500);
    }
}
