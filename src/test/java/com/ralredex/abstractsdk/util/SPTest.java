/*
 * Checks that a LoginInfo saved through SP reads back field for field, and that the money
 * conversions round half up.
 */
package com.ralredex.abstractsdk.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.king.zfypdc.kw9665.AppHost;
import com.ralredex.abstractsdk.bean.Slm;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class SPTest extends AppHost {

    @Test
    public void loginInfoIsSavedAndReadBack() {
        Context context = RuntimeEnvironment.getApplication();
        Slm.LoginInfo login = new Slm.LoginInfo();
        login.setName("player");
        login.setUserid("10000");
        login.setOpenid("op10000");
        login.setToken("token");
        SP.saveLoginInfo(context, login);

        Slm.LoginInfo saved = SP.getLoginInfo(context);
        assertEquals("player", saved.getName());
        assertEquals("10000", saved.getUserid());
        assertEquals("op10000", saved.getOpenid());
        assertEquals("token", saved.getToken());
    }

    @Test
    public void fenAndYuanRoundHalfUp() {
        // 199 gives 1.99 and 1 gives 0.01, compared with zero tolerance.
        assertEquals(1.99, SP.fenToyuan("199"), 0);
        assertEquals(0.01, SP.fenToyuan("1"), 0);
        assertEquals(600, SP.yuanToFen("6"));
        // 6 gives 600, and 0.015 is 1.5 after scaling by 100, which rounds half up to 2.
        assertEquals(2, SP.yuanToFen("0.015"));
    }
}
