/* Stand-in for the SM ads SDK, which is served nowhere: a plain screen for a splash ad. */
package com.sm.ownsplash;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class OwnSplash extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    TextView view = new TextView(this);
    view.setText("Splash ad of network " + getIntent().getIntExtra("adType", 0));
    setContentView(view);
  }
}
