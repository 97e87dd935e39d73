package com.valvatro.qualityassurancesystem.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valvatro.qualityassurancesystem.QmsTestBase;
import com.valvatro.qualityassurancesystem.activity.LoginActivity;
import com.valvatro.qualityassurancesystem.activity.supplier.SupplierMainActivity;

import org.junit.Test;

/** C1 start and C2 log in. */
public class StartJobsTest extends QmsTestBase
{
    @Test
    public void startWithoutSavedUserShowsLogin()
    {
        startApp();
        LoginActivity login = follow(LoginActivity.class);
        assertTrue(visibleTexts(login.getWindow().getDecorView()).toString(), login.findViewById(com.valvatro.qualityassurancesystem.R.id.btn_login).isShown());
    }

    @Test
    public void supplierLogsIn()
    {
        SupplierMainActivity home = loginAs("S10001", "Supplier1", SupplierMainActivity.class);
        System.out.println(visibleTexts(home.getWindow().getDecorView()));
    }
}
