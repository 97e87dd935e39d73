package com.valvatro.qualityassurancesystem.presenter.auditman;

import com.valvatro.qualityassurancesystem.presenter.BasePresenter;

//TODO 审计出行计划
public class AuditTripPresenter extends BasePresenter {
}
