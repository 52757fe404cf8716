package com.vallavel.lida.shop;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.Servers;
import com.vallavel.lida.ui.activity.MyRechargeActivity;
import com.vallavel.lida.ui.widget.WechatWithdrawal;
import com.tellelia.utils.BundleBuilder;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 55: withdraw from the account balance. */
@RunWith(RobolectricTestRunner.class)
public class BalanceTest {

    @BeforeClass
    public static void startServer() {
        Servers.get();
    }

    /** More than the balance is cut to the balance; the withdrawal is asked for and stays unpaid. */
    @Test
    public void withdrawalIsCappedAndUnpaid() {
        Shop.logIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyRechargeActivity.class)
                .putExtras(new BundleBuilder().put("amount", "50.00").put("chatName", "Demo").put("type", "2").getBundle());
        Activity recharge = Host.launch(intent);
        WechatWithdrawal withdrawal = recharge.findViewById(R.id.withdrawal);
        withdrawal.getRectPay().performClick();
        Host.settle();
        assertEquals(recharge.getString(R.string.enter_present_amount), ShadowToast.getTextOfLatestToast());

        withdrawal.getEditMoney().setText("80");
        assertEquals(recharge.getString(R.string.insufficient_amount), ShadowToast.getTextOfLatestToast());
        assertEquals("50.00", withdrawal.getEditMoney().getText().toString());
        withdrawal.getRectPay().performClick();
        Host.settle();
        assertEquals("未支付", ShadowToast.getTextOfLatestToast());
    }
}
