package com.valvatro.qualityassurancesystem.bean;

import com.valvatro.minisocodelibrary.bean.BaseBean;

import java.io.Serializable;

public class InspectionTaskDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        public static class ApplyListBean implements Serializable {

            public static class FollowBean implements Serializable {
            }

            public static class GoodsReportBean implements Serializable {
            }
        }

        public static class AssistListBean implements Serializable {
        }

        public static class PaperBean implements Serializable {

            public static class AnswerListBean implements Serializable {
            }
        }
    }
}
