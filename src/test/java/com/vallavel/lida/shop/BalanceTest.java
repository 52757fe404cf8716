package com.vallavel.lida.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.vallavel.lida.Host;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.activity.MyRechargeRecordingActivity;
import com.vallavel.lida.ui.widget.WechatTopUp;
import com.vallavel.lida.ui.widget.WechatWithdrawal;
import com.vallavel.lida.ui.widgetfile.MineUserBasicInfoView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The account balance: its records, and a withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class BalanceTest {

    /**
     * My profile's balance opens the balance page; its Records list the top-up and the withdrawal
     * once each, and the Withdrawal filter lists the withdrawal alone, the Top-up filter the top-up, Income and Expenditure
     * by sign, the last 7 days none of 2020; a withdrawal to my WeChat
     * wallet needs an amount, more than the balance is cut to the balance, and it stays unpaid (its Records' tabs list by sign); a
     * top-up hands the server's pay answer to WeChat, which has no pay order to start, so the
     * balance stays as it was. On a 720 x 1280 phone (xhdpi) the filter's OK is reached by scrolling.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void recordsAndACappedWithdrawal() {
        Activity main = Host.main();
        Host.tapText(main, "Mine");
        Activity profile = Host.fromMine(main, R.id.img_avatar_new);
        Host.tap(((MineUserBasicInfoView) profile.findViewById(R.id.basic_info)).getInfoMoney());
        Activity balance = Host.follow(profile);
        assertTrue(Host.texts(balance).toString(), Host.texts(balance).contains("30.00"));

        Host.tapText(balance, "Records");
        Activity records = Host.follow(balance);
        Host.lay(records.getWindow().getDecorView());
        List<String> texts = Host.texts(records);
        assertEquals(texts.toString(), 1, Collections.frequency(texts, "WeChat top-up"));
        assertEquals(texts.toString(), 1, Collections.frequency(texts, "WeChat withdrawal"));
        assertTrue(texts.toString(), texts.containsAll(List.of("+50.00", "-20.00")));
        texts = filter(records, "Withdrawal");
        assertTrue(texts.toString(), texts.contains("-20.00") && !texts.contains("+50.00"));
        // the filter's kinds read what they list: Top-up lists the top-up alone
        texts = filter(records, "Top-up");
        assertTrue(texts.toString(), texts.contains("+50.00") && !texts.contains("-20.00"));
        // Income lists the + records, Expenditure the - ones; all kinds in the last 7 days, none of 2020
        texts = filter(records, "Income");
        assertTrue(texts.toString(), texts.contains("+50.00") && !texts.contains("-20.00"));
        texts = filter(records, "Expenditure");
        assertTrue(texts.toString(), texts.contains("-20.00") && !texts.contains("+50.00"));
        texts = filter(records, records.getString(R.string.all), "Last 7 days");
        assertTrue(texts.toString(), !texts.contains("-20.00") && !texts.contains("+50.00"));
        // reset, amounts from 30 to 60 list the top-up of 50 alone
        Host.tap(records.findViewById(R.id.img_choose));
        Shop.amounts("30", "60");
        Host.lay(records.getWindow().getDecorView());
        texts = Host.texts(records);
        assertTrue(texts.toString(), texts.contains("+50.00") && !texts.contains("-20.00"));

        Host.tapText(balance, balance.getString(R.string.withdraw));
        Activity recharge = Host.follow(balance);
        assertTrue(Host.texts(recharge).toString(), Host.texts(recharge).contains(
                recharge.getString(R.string.micro_letter_wallet) + "(Demo)"));
        assertFalse(Host.texts(recharge).toString(), Host.texts(recharge).contains("Hite"));
        WechatWithdrawal withdrawal = recharge.findViewById(R.id.withdrawal);
        Host.tap(withdrawal.getRectPay());
        assertEquals(recharge.getString(R.string.enter_present_amount), ShadowToast.getTextOfLatestToast());
        withdrawal.getEditMoney().setText("80");
        assertEquals(recharge.getString(R.string.insufficient_amount), ShadowToast.getTextOfLatestToast());
        assertEquals("30.00", withdrawal.getEditMoney().getText().toString());
        Host.tap(withdrawal.getRectPay());
        assertEquals("未支付", ShadowToast.getTextOfLatestToast());
        // the withdrawal's Records open its records
        Host.tapText(recharge, "Records");
        Activity tabs = Host.follow(recharge);
        assertTrue(String.valueOf(tabs), tabs instanceof MyRechargeRecordingActivity);
        // its tabs: the recharge records list the top-up (+), the expenditure records the withdrawal (-)
        Host.lay(tabs.getWindow().getDecorView());
        for (Fragment tab : ((FragmentActivity) tabs).getSupportFragmentManager().getFragments()) {
            List<TextView> rows = new ArrayList<>();
            Host.views(tab.getView(), TextView.class, rows);
            String shown = rows.stream().map(v -> v.getText().toString()).collect(Collectors.joining("|"));
            boolean income = "1".equals(tab.getArguments().getString("type"));
            assertTrue(shown, shown.contains(income ? "+50.00" : "-20.00") && !shown.contains(income ? "-20.00" : "+50.00"));
        }

        Host.tapText(balance, "Top up");
        Activity topUp = Host.follow(balance);
        WechatTopUp pay = topUp.findViewById(R.id.top_up);
        pay.getEditMoney().setText("42.50");
        Host.tap(pay.getRectPay());
        // the unpaid answer carries no pay order: WeChatShare.pay says so and nothing is paid
        assertEquals(topUp.getString(R.string.server_request_error), ShadowToast.getTextOfLatestToast());
        assertEquals("30.00", pay.getTvBalance().getText().toString());
    }

    /** The records listed once the filter picks the kind (and period). */
    private static List<String> filter(Activity records, String... picks) {
        Host.tap(records.findViewById(R.id.img_choose));
        for (String pick : picks) {
            Host.tapTextInDialog(pick);
        }
        Host.tapTextInDialog(records.getString(R.string.ensure));
        Host.lay(records.getWindow().getDecorView());
        return Host.texts(records);
    }
}
