/*
 * Shows a sequence of pages in a WebView, starting at the position given in the intent, with a
 * banner ad and an interstitial ad. storypages starts empty and a StoryLoadTask is run while a
 * progress dialog spins. Every navigation request goes through runPendingAction. That method shows
 * the interstitial instead of navigating while one is loaded, and otherwise moves to the next or
 * previous page or leaves, according to pendingAction. The topic extra picks the renderer:
 * "Shorts" and "Basic" pages go through loadShortHtml, which tries to decrypt the asset, and all
 * other topics go through loadTextAsset.
 */
package com.priririo.maths.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import app.listeners.StoryLoadTask;
import app.listeners.StoryModeClickListener;
import app.listeners.StoryMusicToggleListener;
import com.priririo.maths.AesCipher;
import com.priririo.maths.R;
import util.BackgroundMusicState;
import model.Question;

public class StoryActivity extends BaseActivity  {
    public Animation clickAnimation;
    /**
     * Created empty in onCreate; showNext and showPrevious index into it, so paging shows nothing
     * until it has entries.
     */
    public ArrayList<Question> storypages;
    public String topic;
    /**
     * Index into storypages, taken from the "position" extra.
     */
    public int pageNumber=0;
    /**
     * 1 moves to the next page, 2 to the previous page, 3 leaves the screen. Any other value does
     * nothing in runPendingAction.
     */
    public int pendingAction=3;
    public int pageClickCount=0;
    public int textZoomLevel=4;
    /**
     * Null until a load succeeds, and set back to null on a load failure.
     */
    public InterstitialAd mInterstitialAd;
    public WebView storyWebView;
    public ImageView zoomInIcon;
    public ImageView prev;
    public ImageView next;
    public ProgressDialog progDailog;

    public ImageView musicToggle;
    public ImageView zoomOutIcon;
    public ImageView storyMode;
    /**
     * A square an eighth of the display width on each side, e.g. 135 px on a 1080 px screen.
     */
    public void setSquareSize(View view)
    {
        view.getLayoutParams().width = getDisplaySize().x /8;
        view.getLayoutParams().height = getDisplaySize().x /8;
        view.requestLayout();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_story);


        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Started before the views are set up; the ad arrives later on its own callback.
        loadInterstitialAd();


        storyWebView =(WebView)findViewById(R.id.Question);


        // getExtras() must be non-null here.
        pageNumber = getIntent().getExtras().getInt("position");
        getIntent().getExtras().getString("pagename");
        getIntent().getExtras().getString("categoryname");
        getIntent().getExtras().getString("description");
        topic=getIntent().getExtras().getString("topic");

        clickAnimation= AnimationUtils.loadAnimation(this, R.anim.fadeout);
        storypages=new ArrayList<Question>();
        musicToggle=(ImageView)findViewById(R.id.music);
        prev=(ImageView)findViewById(R.id.prevquestion);
        next=(ImageView)findViewById(R.id.nextquestion);

        storyMode=(ImageView)findViewById(R.id.storyMode);
        zoomOutIcon=(ImageView)findViewById(R.id.back_story);
        zoomInIcon=(ImageView)findViewById(R.id.story_menu);
        setSquareSize(musicToggle);
        setSquareSize(prev);
        setSquareSize(next);
        setSquareSize(zoomOutIcon);
        setSquareSize(zoomInIcon);
        progDailog = new ProgressDialog(this);
        progDailog.setMessage("Loading Please Wait...");
        progDailog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // The spinner is shown before the loading task starts, so it is visible while the pages
        // load.
        progDailog.show();
        StoryLoadTask m=new StoryLoadTask(this);
        m.execute();


        // The icon follows the shared BackgroundMusicState.muted flag.
        if (!BackgroundMusicState.muted) {
            musicToggle.setBackgroundResource(R.drawable.music);
        } else {
            musicToggle.setBackgroundResource(R.drawable.musicflat);
        }

        storyMode.setOnClickListener(new StoryModeClickListener(this));
        musicToggle.setOnClickListener(new StoryMusicToggleListener(this));
    }


    /**
     * super is not called; the screen closes only through finish in runPendingAction, and only
     * when no interstitial is loaded.
     */
    @Override
    public void onBackPressed() {
        pendingAction=3;
        runPendingAction();
    }

    /**
     * While an interstitial is loaded it is shown instead, and the action in pendingAction is not
     * performed here.
     */
    public void runPendingAction()
    {
           if(mInterstitialAd!=null)
            mInterstitialAd.show(StoryActivity.this);
        else {
            if (pendingAction == 1)
                showNext();
            else if (pendingAction == 2)
                showPrevious();
            else if (pendingAction == 3) {
                // Plays the click sound, then finishes and slides the screen out to the right.
                playEffect("click.mp3");

                finish();
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
            }
        }
    }
    /**
     * Loading is asynchronous. mInterstitialAd stays null until onAdLoaded, and until then
     * runPendingAction navigates directly.
     */
    public void loadInterstitialAd() {
        // The empty completion listener means the load below is requested without waiting for
        // initialization to finish.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad unit id comes from the interstitialads string resource.
        InterstitialAd.load(this,getResources().getString(R.string.interstitialads), adRequest,
                new StoryAdOwner() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        // Inside this anonymous class, this is the load callback, not the
                        // activity; StoryAdCallback gets it and can reach the activity through the
                        // activity field of StoryAdOwner.
                        mInterstitialAd.setFullScreenContentCallback(new StoryAdCallback(this));


                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Leaving the reference null makes runPendingAction navigate without an ad.
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Exists so the anonymous load callback carries a named reference to its enclosing activity.
     */
    public abstract class StoryAdOwner extends InterstitialAdLoadCallback {
        public final StoryActivity activity = StoryActivity.this;
    }

    public void clearButtonAnimations() {

        musicToggle.clearAnimation();
        prev.clearAnimation();
        next.clearAnimation();
        storyMode.clearAnimation();
        zoomOutIcon.clearAnimation();

        zoomInIcon.clearAnimation();

    }
   /**
    * Advances, and steps back again if that passes the end: with 5 pages and pageNumber 4, it
    * becomes 5, fails the size test and returns to 4, and nothing is reloaded.
    */
   public void showNext()
   {
        pageNumber++;
        if(pageNumber<storypages.size()) {
            if(topic.equals("Shorts") || topic.equals("Basic"))
                loadShortHtml(storypages.get(pageNumber).url);
            else
                loadTextAsset(storypages.get(pageNumber).url);
        }
        else
            pageNumber--;
   }
    /**
     * At the first page, pageNumber goes to -1 and is reset to 0, and nothing is reloaded.
     */
    public void showPrevious()
    {
        pageNumber--;
        if(pageNumber>=0) {
            if(topic.equals("Shorts") || topic.equals("Basic"))
                loadShortHtml(storypages.get(pageNumber).url);
            else
            loadTextAsset(storypages.get(pageNumber).url);
        }
        else
            pageNumber=0;
    }

    /**
     * For "Formula", "Symbol" and "Trick", the asset path becomes a full-width image source
     * resolved against the assets base URL, and the file's text is not read. Other topics read the
     * file line by line, adding back the newline that readLine drops. Any exception, such as a
     * missing asset, is swallowed and leaves the WebView as it was.
     */
    public void loadTextAsset(String fileName) {
        try {
            InputStream is = getAssets().open(fileName);
            BufferedReader reader = new BufferedReader(new InputStreamReader(is));
            StringBuilder html =new StringBuilder();
                if (topic.equals("Formula") || topic.equals("Symbol") || topic.equals("Trick")   ) {
                html.append("<img style=\"width:100%\" src=\"" + fileName + "\"/>");
               } else{
                    String line;
                while ((line = reader.readLine()) != null) {

                        html.append(line).append("\n");

                }
            }
            reader.close();
            // Wraps the body with the assets stylesheet and a viewport that allows pinch zoom up
            // to 2x.
            final String htmlString = "<HTML>" +
                    "<HEAD>" +
                    "<LINK href=\"file:///android_asset/css/custom.css\" type=\"text/css\" rel=\"stylesheet\"/>" +
                    "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1, maximum-scale=2, user-scalable=yes\">" +
                    "</HEAD>" +
                    "<body>" +
                    html +
                    "</body>" +
                    "</HTML>";
            storyWebView.requestFocus();
            storyWebView.loadDataWithBaseURL("file:///android_asset/", htmlString, "text/html", "utf-8", null);

        } catch (Exception e) {
        }
    }   public void loadShortHtml(String fileName)
    {
        // Reads the whole asset into a buffer sized by available() with one read call, decodes it
        // as UTF-8, then tries to decrypt it with AesCipher. On an IOException, html stays null
        // and append writes the text "null" into the body.
        String   html = null;
        StringBuilder html2 = new StringBuilder();
        html2.append("<HTML>" +
                "<HEAD>" +
                "<LINK href=\"file:///android_asset/css/custom.css\" type=\"text/css\" rel=\"stylesheet\"/>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1, maximum-scale=2, user-scalable=yes\">" +
                "</HEAD>" +
                "<body>");
        try {
            InputStream is;
            is = getAssets().open(fileName);

            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            html = new String(buffer, "UTF-8");
            // When decryption fails the raw asset text is shown
            try {
                AesCipher c= new AesCipher();
                html=new String(c.decrypt(html));
            }
            catch (Exception ex)
            {

            }
        } catch (IOException ex) {
            ex.printStackTrace();

        }
        html2.append(html);
        html2.append("</body>" +
                "</HTML>");

        storyWebView.requestFocus();
        // JavaScript stays enabled on this WebView for every later page, including ones loaded by
        // loadTextAsset.
        storyWebView.getSettings().setJavaScriptEnabled(true);
        // For "Basic", src="images... becomes src="basic/images..., so the images load from that
        // assets folder. For "Shorts", every tag written exactly as img src=" gets
        // style='display:none;', which hides those images.
        if(topic.equals("Basic"))
        storyWebView.loadDataWithBaseURL("file:///android_asset/", html2.toString().replace("src=\"images","src=\"basic/images"), "text/html", "utf-8", null);
        else
            storyWebView.loadDataWithBaseURL("file:///android_asset/", html2.toString().replace("img src=\"","img style='display:none;' src=\""), "text/html", "utf-8", null);

    }
}
