package com.valvatro.qualityassurancesystem.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valvatro.qualityassurancesystem.QmsTestBase;
import com.valvatro.qualityassurancesystem.R;
import com.valvatro.qualityassurancesystem.activity.GoodDetailActivity;
import com.valvatro.qualityassurancesystem.activity.MemorandumListActivity;
import com.valvatro.qualityassurancesystem.activity.PersonalDataShowActivity;
import com.valvatro.qualityassurancesystem.activity.QualityStandardTypeActivity;
import com.valvatro.qualityassurancesystem.activity.SettingActivity;
import com.valvatro.qualityassurancesystem.activity.auditman.AuditManMainActivity;
import com.valvatro.qualityassurancesystem.activity.auditman.QrcodeActivity;
import com.valvatro.qualityassurancesystem.activity.auditmanager.OneKeyCallPoliceActivity;
import com.valvatro.qualityassurancesystem.fragment.auditman.AuditMainFragment;
import com.valvatro.qualityassurancesystem.fragment.auditman.AuditMyCenterFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The inspector's jobs I11, I15 and I16: the one-key alarm, a scanned goods code, the personal centre. */
public class InspectorMoreJobsTest extends QmsTestBase
{
    static void click(View v)
    {
        v.performClick();
        idle();
    }

    /** Forgets the screens started so far, so that the next one looked for is the one a click starts. */
    static void forgetStarted()
    {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    static <T extends Fragment> T fragment(AuditManMainActivity home, Class<T> type)
    {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " shown");
    }

    /** The home's drop-down of the add icon, as the user sees it after tapping the icon. */
    static View homePopup(AuditMainFragment main) throws Exception
    {
        java.lang.reflect.Field f = AuditMainFragment.class.getDeclaredField("popupWindow");
        f.setAccessible(true);
        PopupWindow popup = (PopupWindow) f.get(main);
        assertTrue("the drop-down is showing", popup != null && popup.isShowing());
        return popup.getContentView();
    }

    static String text(Activity a, int id)
    {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The texts of the rows of a list, laid out as far as a user scrolls. */
    static List<String> rowTexts(RecyclerView rv)
    {
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 20000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(String.join("|", visibleTexts(rv.getChildAt(i))));
        }
        return out;
    }

    static boolean hasRow(List<String> rows, String row)
    {
        return rows.contains(row);
    }

    /** I11: the add icon of the home drops down the alarm entry; the alarm screen opens with its map and goes back. */
    @Test
    public void i11_oneKeyAlarmScreenOpensWithItsMap() throws Exception
    {
        AuditManMainActivity home = loginAs("A00001", "Audit3201", AuditManMainActivity.class);
        AuditMainFragment main = fragment(home, AuditMainFragment.class);
        click(home.findViewById(R.id.iv_add_1));
        View drop = homePopup(main);
        forgetStarted();
        click(drop.findViewById(R.id.ll_alarm));
        OneKeyCallPoliceActivity alarm = follow(OneKeyCallPoliceActivity.class);
        assertEquals("一键报警", text(alarm, R.id.tv_middle));
        assertTrue(visibleTexts(alarm.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("地址", "工厂名称", "确认")));
        View map = alarm.findViewById(R.id.mv_view);
        assertTrue(map instanceof com.tencent.tencentmap.mapsdk.map.MapView);
        assertEquals(View.VISIBLE, map.getVisibility());
        click(alarm.findViewById(R.id.ll_left));
        assertTrue(alarm.isFinishing());
    }

    /** I15: my centre's scan button opens the scanner; the code it reads shows that product's detail. */
    @Test
    public void i15_scanAGoodsCodeAndSeeTheProduct()
    {
        System.setProperty("qms.qrcode", "6901234500011");
        AuditManMainActivity home = loginAs("A00001", "Audit3201", AuditManMainActivity.class);
        click(home.findViewById(R.id.ll_my_center));
        View centre = fragment(home, AuditMyCenterFragment.class).getView();
        forgetStarted();
        click(centre.findViewById(R.id.ivw_qrcode));
        follow(QrcodeActivity.class);
        waitFor("the scanned product", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        GoodDetailActivity detail = follow(GoodDetailActivity.class);
        waitFor("the product", () -> "不锈钢保温杯500ml".equals(text(detail, R.id.tvw_good_name)));
        assertEquals("商品信息", text(detail, R.id.tv_middle));
        assertEquals("Stainless Vacuum Cup 500ml", text(detail, R.id.tvw_good_name_en));
        // the code has two entries (two channels): a switcher is offered
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_right).getVisibility());
        assertEquals("渠道", text(detail, R.id.tv_right));
        List<String> rows = rowTexts(detail.findViewById(R.id.rcy_list));
        assertTrue(rows.toString(), hasRow(rows, "品牌|优品"));
        assertTrue(rows.toString(), hasRow(rows, "供应商名称|广州优品日用制品有限公司"));
        assertTrue(rows.toString(), hasRow(rows, "商品代码|100245"));
        assertTrue(rows.toString(), hasRow(rows, "商品材质|304不锈钢"));
        assertTrue(rows.toString(), hasRow(rows, "生命周期|正常销售"));
        assertTrue("no 'not found' toast", !"查无此商品".equals(ShadowToast.getTextOfLatestToast()));
        click(detail.findViewById(R.id.tvw_secifications));
        List<String> specs = rowTexts(detail.findViewById(R.id.rcy_list));
        assertTrue(specs.toString(), hasRow(specs, "中包规格|6件/中包"));
        assertTrue(specs.toString(), hasRow(specs, "中包尺寸|30*20*18"));
    }

    /** I16: my centre shows the user's name and job, and its entries open their screens. */
    @Test
    public void i16_myCentreAndItsLinks()
    {
        AuditManMainActivity home = loginAs("A00001", "Audit3201", AuditManMainActivity.class);
        click(home.findViewById(R.id.ll_my_center));
        View centre = fragment(home, AuditMyCenterFragment.class).getView();
        assertEquals("张伟", ((TextView) centre.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("验货员", ((TextView) centre.findViewById(R.id.tv_job)).getText().toString());
        assertEquals("已完成：100", ((TextView) centre.findViewById(R.id.tv_progress_text_show)).getText().toString());
        assertTrue(visibleTexts(centre).containsAll(java.util.Arrays.asList("设置", "质量标准", "备忘录", "个人资料", "扫码")));

        forgetStarted();
        click(centre.findViewById(R.id.rl_quality_standard));
        follow(QualityStandardTypeActivity.class);
        forgetStarted();
        click(centre.findViewById(R.id.rl_memorandum));
        follow(MemorandumListActivity.class);
        forgetStarted();
        click(centre.findViewById(R.id.iv_setting));
        follow(SettingActivity.class);
        forgetStarted();
        click(centre.findViewById(R.id.ll_personal_data));
        Activity personal = follow(PersonalDataShowActivity.class);
        waitFor("the personal data", () -> visibleTexts(personal.getWindow().getDecorView()).contains("a00001@qms.example"));
        assertTrue(visibleTexts(personal.getWindow().getDecorView()).contains("13900320001"));
        forgetStarted();
        click(centre.findViewById(R.id.ivw_qrcode));
        follow(QrcodeActivity.class);
    }
}
