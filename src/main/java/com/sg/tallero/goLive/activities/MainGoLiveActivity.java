/*
 * Acts as a relay: onCreate launches LiveActivity for a result under REQUEST_LIVE, and
 * onActivityResult closes this screen once that room returns, whatever its result. Only the client
 * role is computed here; all other extras pass through unchanged.
 */
package com.sg.tallero.goLive.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import io.agora.rtc.Constants;

/**
 * Opens the live room for a go-live or conference call and reports back when the room closes.
 * "CALL_FOR" decides the role: "START_GO_LIVE" broadcasts, "JOIN_GO_LIVE" watches. The room gets
 * this screen's extras ("CALL_TYPE", "GoLiveModel", "GO_LIVE_CHANNEL") plus "key_client_role".
 * When the room closes this screen finishes with RESULT_CANCELED, which tells a starting caller
 * (request 403) to end the live on the server. It has no view of its own.
 */
public class MainGoLiveActivity extends AppCompatActivity {

    /**
     * Only a result carrying this request code closes the screen.
     */
    private static final int REQUEST_LIVE = 404;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated screen is already waiting for its room.
        if (savedInstanceState == null) {
            Intent live = new Intent(this, LiveActivity.class);
            live.putExtras(getIntent());
            // Any CALL_FOR other than START_GO_LIVE, including a missing one, gives the audience
            // role.
            live.putExtra("key_client_role", "START_GO_LIVE".equals(getIntent().getStringExtra("CALL_FOR"))
                    ? Constants.CLIENT_ROLE_BROADCASTER : Constants.CLIENT_ROLE_AUDIENCE);
            startActivityForResult(live, REQUEST_LIVE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LIVE) {
            // The room's own result code and data are ignored, so on this path the caller always
            // sees RESULT_CANCELED.
            setResult(RESULT_CANCELED);
            finish();
        }
    }
}
