/*
 * Stand-in for the maker's ad library (not served by any registry): the self-ad screen, a plain
 * activity with no ad.
 */
package com.prilaren.adproject;

import android.app.Activity;

public class AdActivity extends Activity {
}
