/*
 * One chat participant's avatar, name and colors. The isRight flag picks the right-hand defaults
 * (user_2, "Jack", right_bubble) or the left-hand ones.
 */
package com.prilaren.gifjaw.data.model.other;

import android.graphics.Color;

import com.prilaren.common.res.ResUtil;
import com.prilaren.gifjaw.R;

public class UserModel {

    public String profile = "";
    public String name = "";
    /**
     * Starts white for both sides, and the constructor leaves it unchanged.
     */
    public int textColor = Color.parseColor("#ffffff");
    public String sendPath = "";
    public int bubbleColor;

    static {
        ResUtil.instance.getResources().getColor(R.color.left_bubble);
    }

    public UserModel(boolean isRight){

        int profileId = isRight ? R.drawable.user_2 : R.drawable.user_1;
        profile = ResUtil.getUrifromResId(profileId);
        name = isRight ? "Jack" : "Rose";

        int colorId = isRight ? R.color.right_bubble : R.color.left_bubble;
        bubbleColor = ResUtil.instance.getResources().getColor(colorId);

    }

}
