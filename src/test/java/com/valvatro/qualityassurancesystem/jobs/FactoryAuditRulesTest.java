package com.valvatro.qualityassurancesystem.jobs;

import static org.junit.Assert.assertEquals;

import com.valvatro.qms.stubserver.StubServer;
import com.valvatro.qualityassurancesystem.QmsTestBase;

import org.junit.Before;
import org.junit.Test;

/** Rules the factory-audit reviews (jobs A4, A5, P2) rest on, asked of the stand-in as the app asks it. */
public class FactoryAuditRulesTest extends QmsTestBase
{
    @Before
    public void freshStandIn()
    {
        StubServer.stop();
        StubServer.ensureStarted();
    }

    /** Each role decides its own step only, and only once; a confirmed report has a grade. */
    @Test
    public void eachRoleDecidesItsOwnStepOnce()
    {
        String product = QapSteps.tokenOf("P00001", "Product04");
        String manager = QapSteps.tokenOf("F00001", "Factory05");
        String managerPass = "{\"applyId\":\"7001\",\"ifAudit\":\"1\",\"indusType\":\"轻工\",\"roleType\":5}";
        assertEquals("403", QapSteps.post("app/factory/applyAudit", product, managerPass).get("code").getAsString());
        assertEquals("the product department has not passed it yet", "40901",
                QapSteps.post("app/factory/applyAudit", manager, managerPass).get("code").getAsString());
        String productPass = "{\"applyId\":\"7001\",\"ifAudit\":\"1\",\"goodsType\":\"家居\",\"roleType\":4}";
        assertEquals("200", QapSteps.post("app/factory/applyAudit", product, productPass).get("code").getAsString());
        assertEquals("40901", QapSteps.post("app/factory/applyAudit", product, productPass).get("code").getAsString());
        assertEquals("200", QapSteps.post("app/factory/applyAudit", manager, managerPass).get("code").getAsString());
        String gradeMissing = "{\"reportId\":\"7501\",\"ifAudit\":\"1\",\"inconfType\":\"0\"}";
        assertEquals("400", QapSteps.post("app/factory/auditReport", manager, gradeMissing).get("code").getAsString());
    }
}
