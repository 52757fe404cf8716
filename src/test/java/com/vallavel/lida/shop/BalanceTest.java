package com.vallavel.lida.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.widget.WechatWithdrawal;
import com.vallavel.lida.ui.widgetfile.MineUserBasicInfoView;
import com.tellelia.widget.TitleBar;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 55: the account balance: its records, and a withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class BalanceTest {

    /**
     * My profile's balance opens the balance page; its records list the top-up and the withdrawal; a
     * withdrawal needs an amount, more than the balance is cut to the balance, and it stays unpaid.
     */
    @Test
    public void recordsAndACappedWithdrawal() {
        Activity main = Host.main();
        Host.tapText(main, "Mine");
        // the Mine page's scroll comes to rest before the finger taps
        Host.advance(1000);
        Host.tap(main.findViewById(R.id.img_avatar_new));
        Activity profile = Host.follow(main);
        Host.tap(((MineUserBasicInfoView) profile.findViewById(R.id.basic_info)).getInfoMoney());
        Activity balance = Host.follow(profile);
        assertTrue(Host.texts(balance).toString(), Host.texts(balance).contains("30.00"));

        Host.tap(((TitleBar) balance.findViewById(R.id.title_bar)).getTvRight());
        Activity records = Host.follow(balance);
        Host.lay(records.getWindow().getDecorView());
        List<String> texts = Host.texts(records);
        assertTrue(texts.toString(), texts.containsAll(List.of("WeChat top-up", "+50.00", "WeChat withdrawal", "-20.00")));

        Host.tapText(balance, balance.getString(R.string.withdraw));
        Activity recharge = Host.follow(balance);
        WechatWithdrawal withdrawal = recharge.findViewById(R.id.withdrawal);
        Host.tap(withdrawal.getRectPay());
        assertEquals(recharge.getString(R.string.enter_present_amount), ShadowToast.getTextOfLatestToast());
        withdrawal.getEditMoney().setText("80");
        assertEquals(recharge.getString(R.string.insufficient_amount), ShadowToast.getTextOfLatestToast());
        assertEquals("30.00", withdrawal.getEditMoney().getText().toString());
        Host.tap(withdrawal.getRectPay());
        assertEquals("未支付", ShadowToast.getTextOfLatestToast());
    }
}
