/*
 * Shows a splash layout for two seconds, then opens MainActivity with the incoming "url" extra and
 * closes itself. onCreate first runs checkPermissions. When nothing is denied it calls onFirst at
 * once. Otherwise the system permission dialog answers through onRequestPermissionsResult, which
 * either calls onFirst or finishes. The Handler, shared by onFirst and onDestroy, holds the
 * delayed start, so leaving early cancels it.
 */
package com.fenvolio.ian;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

public class Splash extends AppCompatActivity {
    /**
     * Permissions checked at launch; while the array is empty, checkPermissions returns true
     * without asking for anything.
     */
    private String[] PermissionString = {};
    private static final int REQUEST_PERMISSION = 1002;
    /**
     * Created with the activity on the main thread, so the posted Runnable runs there as well.
     */
    private final Handler m_handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView(R.layout.activity_splash);
        // When permissions are requested instead, onFirst is deferred to
        // onRequestPermissionsResult.
        if(checkPermissions()) {
            onFirst();
        }
    }

    private void onFirst(){
        m_handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                /* Start the main activity, passing on the "url" extra. */
                Intent mainIntent = new Intent(Splash.this, MainActivity.class);
                Intent preIt = getIntent();
                // getStringExtra gives null when the extra is absent, and that null is passed on
                // as the value.
                if ( preIt != null  ){
                    mainIntent.putExtra("url", preIt.getStringExtra("url"));
                }
                Splash.this.startActivity(mainIntent);
                // Finishing removes the splash from the back stack, so Back from the main activity
                // does not return here.
                Splash.this.finish();
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        // Leaving during the delay cancels the start of the main activity.
        m_handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    private boolean checkPermissions() {
        int result;
        for (int i = 0; i < PermissionString.length; i++) {
            result = ContextCompat.checkSelfPermission(this, PermissionString[i]);
            // On the first denied entry the whole array is requested again, and the method stops
            // there without checking the rest.
            if (result == PackageManager.PERMISSION_DENIED) {
                ActivityCompat.requestPermissions(this, PermissionString, REQUEST_PERMISSION);
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult( int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult( requestCode, permissions, grantResults );
        int result;
        switch (requestCode) {
            case REQUEST_PERMISSION:
                for (int index = 0; index < permissions.length; index++) {
                    String permission = permissions[index];
                    result = grantResults[index];
                    // Only the coarse-location entry decides the outcome; other permissions in the
                    // result are ignored, and if that entry is absent nothing starts.
                    if ( permission.equals(Manifest.permission.ACCESS_COARSE_LOCATION) ) {
                        if (result == PackageManager.PERMISSION_GRANTED) {
                            onFirst();
                        } else {
                            Toast.makeText( this, "Should have permission to run", Toast.LENGTH_LONG).show();
                            finish();
                        }
                    }
                }
                break;
        }
    }




}
