/*
 * Shows the user's membership page. When a MyMember arrives through the MemberView method
 * showMyMember, it parses user_level to pick a badge image, a grade label and the text for
 * reaching the next grade. It also fills in experience, points, a joined row of the duanwei
 * entries and an HTML block in the WebView. initThings sets up the title bar and asks the
 * presenter to load; tapping the title bar's right text opens PrivilegeRewardActivity.
 */
package com.vallavel.lida.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.githang.statusbar.StatusBarCompat;
import com.vallavel.lida.R;
import com.vallavel.lida.ui.base.BaseActivity;
import com.vallavel.lida.ui.mvp.presenter.MemberPresenter;
import com.vallavel.lida.ui.mvp.model.MyMember;
import com.vallavel.lida.ui.mvp.view.MemberView;
import com.tellelia.common.mvp.BasePresenter;
import com.tellelia.utils.ActivityNavigator;
import com.tellelia.widget.TitleBar;
import com.utils.WebViewUtils;

import java.util.List;

public class MyMemberActivity extends BaseActivity implements MemberView {
    /**
     * Set in showMyMember from one of five string resources by level band; levels of 22 and above
     * leave it unchanged.
     */
    String memberName = "";
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.img_grade)
    ImageView imgGrade;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_exper)
    TextView tvExper;
    @BindView(R.id.tv_ticket)
    TextView tvTicket;
    @BindView(R.id.tv_now_grade)
    TextView tvNowGrade;
    @BindView(R.id.tv_upgrade)
    TextView tvUpgrade;
    @BindView(R.id.lay_body)
    LinearLayout layBody;
    @BindView(R.id.webview)
    WebView webview;

    /**
     * Returns a new presenter on each call; createPresenter delegates here, which is why
     * initThings can cast the presenter back to MemberPresenter.
     */
    public MemberPresenter createMemberPresenter() {
        return new MemberPresenter();
    }


    @Override
    protected void setStatusBar() {
        super.setStatusBar();
        StatusBarUtil.setTranslucentForImageView(this, 1, ll);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#00ffffff"));
    }

    @Override
    public void initListeners() {
        titleBar.getTvRight().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityNavigator.startActivity(MyMemberActivity.this, PrivilegeRewardActivity.class);
            }
        });
    }


    @Override
    protected void initThings(Bundle savedInstanceState) {
        // Labels the right text with the rank privilege string in a dark colour before starting
        // the load, so initListeners' tap target is in place when data arrives.
        titleBar.setView(this);
        titleBar.setRightText(getString(R.string.rank_privilege));
        titleBar.getTvRight().setTextColor(Color.parseColor("#142C4A"));
        ((MemberPresenter) presenter).loadMember();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_member;
    }

    @Override
    public BasePresenter createPresenter() {
        return createMemberPresenter();
    }


    @Override
    public void showMyMember(MyMember member) {
        // TextUtils.isEmpty also covers null, so a missing level skips the badge, grade and
        // upgrade text, which keep their previous contents. The rest of the page is still filled.
        if (!TextUtils.isEmpty(member.user_level)) {
            // Integer.parseInt throws NumberFormatException on non-numeric text, so user_level
            // must be a plain integer string.
            int user_level = Integer.parseInt(member.user_level);
            // Bands exclude their upper bound: 1–3, 4–7, 8–11, 12–16, 17–21, then 22 and up. For
            // example, level 9 fails < 4 and < 8 but passes < 12, so it takes the third image and
            // name. Zero and negative levels land in the first band.
            if (user_level < 4) {
                memberName = getString(R.string.silver_member);
                imgGrade.setBackgroundResource(R.drawable.ic_member_qingtong);
            } else if (user_level < 8) {
                memberName = getString(R.string.gold_member);
                imgGrade.setBackgroundResource(R.drawable.ic_member_by);
            } else if (user_level < 12) {
                memberName = getString(R.string.platinum_member);
                imgGrade.setBackgroundResource(R.drawable.ic_member_huangjin);
            } else if (user_level < 17) {
                memberName = getString(R.string.diamond_members);
                imgGrade.setBackgroundResource(R.drawable.ic_member_bojin);
            } else if (user_level < 22) {
                memberName = getString(R.string.supreme_king);
                imgGrade.setBackgroundResource(R.drawable.ic_member_zuanshi);
            } else {
                imgGrade.setBackgroundResource(R.drawable.ic_member_wangzhe);
            }

            // Called only after a successful parse, so the grade label and upgrade text always
            // come from the same number as the badge.
            showGradeUpgrade(member, user_level);
        }
        // String concatenation appends the field as it is, so a null user_exper or points shows as
        // the text null.
        tvExper.setText(getString(R.string.experience_value_colon) + member.user_exper);
        tvTicket.setText(getString(R.string.food_stamps_colon) + member.points);

        // Joins the entries with "──" between neighbours and none after the last, so ["A","B","C"]
        // gives "A──B──C". One entry gives itself, an empty list gives an empty label, and a null
        // list throws at size().
        List<String> duanwei = member.duanwei;
        String ss = "";
        for (int i = 0; i < duanwei.size(); i++) {
            if (i == duanwei.size() - 1) {
                ss = ss + duanwei.get(i);
            } else {
                ss = ss + duanwei.get(i) + "──";
            }
        }
        tvNowGrade.setText(ss);

        // With a null base URL the WebView loads the markup as about:blank. The content is
        // member.webview passed through WebViewUtils.getHtmlData2 and declared as UTF-8 text/html.
        webview.loadDataWithBaseURL(null, WebViewUtils.getHtmlData2(member.webview), "text/html", "utf-8", null);
    }

    //显示当前会员等级 晋升条件
    private void showGradeUpgrade(MyMember member, int user_level) {
        // Levels 1–21 each get their own label and a sentence built as even_worse + up_level + the
        // resource for the next grade. For example, level 11 shows gold_one and ends with
        // upgrade_platinum_five.
        switch (user_level) {
            case 1:
                tvGrade.setText(R.string.bronze_three);
                tvUpgrade.setText(getString(R.string.even_worse) + member.up_level + getString(R.string.upgrade_bronze_two));
                break;
            case 2:
                tvGrade.setText(R.string.bronze_two);
                tvUpgrade.setText(getString(R.string.even_worse) + member.up_level + getString(R.string.upgrade_bronze_one));
                break;
            case 3:
                tvGrade.setText(R.string.bronze_one);
                tvUpgrade.setText(getString(R.string.even_worse) + member.up_level + getString(R.string.upgrade_silver_four));
                break;
            case 4:
                tvGrade.setText(R.string.silver_four);
                tvUpgrade.setText(getString(R.string.even_worse) + member.up_level + getString(R.string.upgrade_silver_three));
                break;
            case 5:
                tvGrade.setText(R.string.silver_three);
                tvUpgrade.setText(getString(R.string.even_worse) + member.up_level + getString(R.string.upgrade_silver_two));
                break;
            case 6:
                tvGrade.setText(R.string.silver_two);
                tvUpgrade.setText(getString(R.string.even_worse) + member.up_level + getString(R.string.upgrade_silver_one));
                break;
            case 7:
                tvGrade.setText(R.string.silver_one);
                tvUpgrade.setText(getString(R.string.even_worse) + member.up_level + getString(R.string.upgrade_gold_four));
                break;
            case 8:
                tvGrade.setText(R.string.gold_four);
                tvUpgrade.setText(getString(R.string.even_worse) + member.up_level + getString(R.string.upgrade_gold_three));
                break;
            case 9:
                tvGrade.setText(R.string.gold_three);
                tvUpgrade.setText(getString(R.string.even_worse) + member.up_level + getString(R.string.upgrade_gold_two));
                break;
            case 10:
                tvGrade.setText(R.string.gold_two);
                tvUpgrade.setText(getString(R.string.even_worse) + member.up_level + getString(R.string.upgrade_gold_one));
                break;
            case 11:
                tvGrade.setText(R.string.gold_one);
                tvUpgrade.setText(getString(R.string.even_worse) + member.up_level + getString(R.string.upgrade_platinum_five));
                break;
            case 12:
                tvGrade.setText(R.string.platinum_five);
                tvUpgrade.setText(getString(R.string.even_worse) + member.up_level + getString(R.string.upgrade_platinum_four));
                break;
            case 13:
                tvGrade.setText(R.string.platinum_four);
                tvUpgrade.setText(getString(R.string.even_worse) + member.up_level + getString(R.string.upgrade_platinum_three));
                break;
            case 14:
                tvGrade.setText(R.string.platinum_three);
                tvUpgrade.setText(getString(R.string.even_worse) + member.up_level + getString(R.string.upgrade_platinum_two));
                break;
            case 15:
                tvGrade.setText(R.string.platinum_two);
                tvUpgrade.setText(getString(R.string.even_worse) + member.up_level + getString(R.string.upgrade_platinum_one));
                break;
            case 16:
                tvGrade.setText(R.string.platinum_one);
                tvUpgrade.setText(getString(R.string.even_worse) + member.up_level + getString(R.string.upgrade_diamonds_five));
                break;
            case 17:
                tvGrade.setText(R.string.diamond_five);
                tvUpgrade.setText(getString(R.string.even_worse) + member.up_level + getString(R.string.upgrade_diamonds_four));
                break;
            case 18:
                tvGrade.setText(R.string.diamond_four);
                tvUpgrade.setText(getString(R.string.even_worse) + member.up_level + getString(R.string.upgrade_diamonds_three));
                break;
            case 19:
                tvGrade.setText(R.string.diamond_three);
                tvUpgrade.setText(getString(R.string.even_worse) + member.up_level + getString(R.string.upgrade_diamonds_two));
                break;
            case 20:
                tvGrade.setText(R.string.diamond_two);
                tvUpgrade.setText(getString(R.string.even_worse) + member.up_level + getString(R.string.upgrade_diamonds_one));
                break;
            case 21:
                tvGrade.setText(R.string.diamond_one);
                tvUpgrade.setText(getString(R.string.even_worse) + member.up_level + getString(R.string.upgrade_extreme));
                break;
            default:
                // Only levels above 21 get the top label and the highest-grade text. Zero or
                // negative levels also reach default but change neither view.
                if (user_level > 21) {
                    tvGrade.setText(R.string.the_supreme_king);
                    tvUpgrade.setText(R.string.highest_grade);
                }
                break;
        }
    }
}
