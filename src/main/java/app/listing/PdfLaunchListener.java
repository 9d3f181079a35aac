/*
 * Opens a PDF screen for a row's icon or label. After the same sound and animation as a row tap,
 * it builds a PdfActivity intent from the row's Question. It starts that intent when a network is
 * available or the row has mainId 1; otherwise it shows a short toast.
 */
package app.listing;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import com.priririo.maths.R;
import com.priririo.maths.activity.PdfActivity;

import model.Question;

public class PdfLaunchListener implements View.OnClickListener {
    public final ContentListAdapter adapter;
    public final Question item;
    public final int position;

    public PdfLaunchListener(ContentListAdapter adapter, Question item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.playSound("click.mp3");
        if (this.adapter.lastClickedView != null) {
            this.adapter.lastClickedView.clearAnimation();
        }
        v.startAnimation(this.adapter.clickAnimation);
        this.adapter.launchIntent = new Intent(this.adapter.context, PdfActivity.class);
        this.adapter.launchIntent.putExtra("Id", this.item.id);
        this.adapter.launchIntent.putExtra("category", this.item.category);
        this.adapter.launchIntent.putExtra("url", this.item.url);
        // mainId is sent as the downloaded flag, and the offline check below also lets a row with
        // mainId 1 open.
        this.adapter.launchIntent.putExtra("isdownladed", this.item.mainId);
        this.adapter.launchIntent.putExtra("eyeview", this.position);
        ConnectivityManager connectivityManager = (ConnectivityManager) this.adapter.context.getSystemService("connectivity");
        Boolean isConnected;
        // From API 23 the active network's transports are checked: 0 to 3 are cellular, wifi,
        // bluetooth and ethernet, so any of these counts as connected even without validation.
        if (Build.VERSION.SDK_INT >= 23) {
            Network activeNetwork = connectivityManager.getActiveNetwork();
            if (activeNetwork == null) {
                isConnected = Boolean.valueOf(false);
            } else {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
                isConnected = Boolean.valueOf(networkCapabilities != null && (networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(3) || networkCapabilities.hasTransport(2)));
            }
        } else {
            // Older releases use the NetworkInfo connected flag instead.
            NetworkInfo activeInfo = connectivityManager.getActiveNetworkInfo();
            isConnected = Boolean.valueOf(activeInfo != null && activeInfo.isConnected());
        }
        if (isConnected.booleanValue()) {
            this.adapter.context.startActivity(this.adapter.launchIntent);
        } else if (this.item.mainId.intValue() == 1) {
            this.adapter.context.startActivity(this.adapter.launchIntent);
        } else {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.adapter.context, "Please Check Your Internet Connection ", 0).show();
        }
        // The transition runs even when only the toast was shown, and the cast requires the
        // context to be an Activity.
        this.adapter.lastClickedView = v;
        ((Activity) this.adapter.context).overridePendingTransition(R.anim.sliding_next_anim_in, R.anim.sliding_next_anim_out);
    }
}
