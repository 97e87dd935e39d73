/*
 * Sends page-view tracking: setPVPoint copies a BuryingArgs' begin and end dates into a map for
 * the presenter's userPVCollector.
 */
package com.valvatro.qualityassurancesystem.component;

import android.app.Activity;

import com.valvatro.qualityassurancesystem.presenter.BuryingPointPresenter;

import java.util.HashMap;
import java.util.Map;

public class BuryingPointComponent {
    private BuryingPointPresenter pointPresenter;

    public BuryingPointComponent() {
        pointPresenter = new BuryingPointPresenter();
    }

    /**
     * Null args sends nothing; activity is never put into the map.
     */
    public void setPVPoint(BuryingArgs args) {
        if (args != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("dateBegin", args.dateBegin);
            map.put("dateEnd", args.dateEnd);
            pointPresenter.userPVCollector(map);
        }
    }


    /**
     * Non-static inner class: create it through a component, as component.new BuryingArgs().
     */
    public class BuryingArgs {
        public Activity activity;
        public String dateBegin;
        public String dateEnd;
    }
}
