/*
 * Stand-in for the maker's ad library (not served by any registry): the banner base activity, a
 * plain activity with no banner.
 */
package com.prilaren.adproject.admob.banner;

import android.app.Activity;

public class AdmobBannarActivity extends Activity {
}
