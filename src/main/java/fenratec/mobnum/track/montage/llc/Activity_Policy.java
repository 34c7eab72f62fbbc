/*
 * Shows a policy page in a WebView. On creation it takes the URL from a native method on the
 * splash activity, checks connectivity, and then either configures and loads the WebView or shows
 * a toast. refreshWebView reloads the same URL and depends on webView having been assigned in
 * onCreate.
 */
package fenratec.mobnum.track.montage.llc;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class Activity_Policy extends AppCompatActivity {
   private String policyUrl;
   protected WebView webView;

   public boolean isNetworkAvailable() {
      ConnectivityManager connectivityManager = (ConnectivityManager)this.getSystemService(Context.CONNECTIVITY_SERVICE);
      NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
      boolean available;
      // Returns true only when an active network exists and reports connected-or-connecting,
      // available and connected; with no active network the null check gives false.
      if (networkInfo != null && networkInfo.isConnectedOrConnecting() && connectivityManager.getActiveNetworkInfo().isAvailable() && connectivityManager.getActiveNetworkInfo().isConnected()) {
         available = true;
      } else {
         available = false;
      }

      return available;
   }

   @Override
   public void onBackPressed() {
      super.onBackPressed();
      this.finish();
   }

   @Override
   protected void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      this.setContentView(R.layout.activity_privacy);
      this.policyUrl = FenratecActivitySplash.stringFromJNIPolicy();
      if (this.isNetworkAvailable()) {
         // webView is assigned only on this online branch.
         this.webView = (WebView)this.findViewById(R.id.webView);
         // A plain WebViewClient keeps link navigation inside this WebView instead of handing it
         // to another app.
         this.webView.setWebViewClient(new WebViewClient());
         // Wide viewport plus overview mode fit the page width to the screen, and the zoom
         // settings let the user pinch to enlarge it.
         this.webView.getSettings().setUseWideViewPort(true);
         this.webView.getSettings().setLoadWithOverviewMode(true);
         this.webView.getSettings().setSupportZoom(true);
         this.webView.getSettings().setBuiltInZoomControls(true);
         this.refreshWebView(this.webView);
      } else {
         Toast.makeText(this.getApplicationContext(), "Please Check Your Internet Connection", Toast.LENGTH_SHORT).show();
      }

   }

   public void refreshWebView(View view) {
      this.webView.loadUrl(this.policyUrl);
   }
}
