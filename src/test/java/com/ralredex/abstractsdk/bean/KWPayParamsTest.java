/*
 * Writes a filled KWPayParams to a Parcel and reads it back through CREATOR, the path the
 * payParams extra takes to HFShow.
 */
package com.ralredex.abstractsdk.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;

import com.king.zfypdc.kw9665.AppHost;

import org.junit.Test;

public class KWPayParamsTest extends AppHost {

    @Test
    public void travelsThroughParcel() {
        KWPayParams params = new KWPayParams();
        params.setGameOrderId("order-1");
        params.setProductName("元宝");
        params.setPrice(600);
        params.setBuyNum(60);
        params.setServerId("s1");
        params.setServerName("server 1");
        params.setRoleId("r1");
        params.setRoleName("hero");
        params.setExtension("ext");
        Parcel parcel = Parcel.obtain();
        params.writeToParcel(parcel, 0);
        // Reading must restart at position 0; otherwise createFromParcel would start after the
        // written data.
        parcel.setDataPosition(0);

        KWPayParams read = KWPayParams.CREATOR.createFromParcel(parcel);
        assertEquals(params.getShowMsg(), read.getShowMsg());
        assertEquals("server 1", read.getServerName());
        assertEquals("ext", read.getExtension());
        // Role level was never set and comes back null, not empty.
        assertNull(read.getRoleLevel());
    }
}
