/*
 * Carries the factories of one supplier. The outer bean holds a DataBean whose list has one
 * ListBean per factory, with no paging total. Every factory field is plain text kept in a field
 * and returned unchanged by its getter. A DataBean or list that was never set stays null.
 */
package com.valvatro.qualityassurancesystem.bean;

import com.valvatro.minisocodelibrary.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 工厂列表 of one supplier (app/factory/getPlantOfVendor/{vendorId}).
 */
public class AuditFactoryItemBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Not copied on get or set, so a caller that edits the returned list edits this bean's
         * list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One factory. area and employerNum are display strings.
         */
        public static class ListBean implements Serializable {

            /**
             * Identifier of the factory, held as text and read through getPlantId().
             */
            private String plantId;
            private String name;
            private String address;
            /**
             * Because these are strings, any arithmetic on area or employerNum needs parsing
             * first, and parsing fails on text that is not a number.
             */
            private String area;
            private String employerNum;
            /**
             * Date kept as text in whatever form it arrives; nothing here parses or checks it.
             */
            private String registDate;

            public String getPlantId() {
                return plantId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getArea() {
                return area;
            }

            public void setArea(String area) {
                this.area = area;
            }

            public String getEmployerNum() {
                return employerNum;
            }

            public void setEmployerNum(String employerNum) {
                this.employerNum = employerNum;
            }

            public String getRegistDate() {
                return registDate;
            }

            public void setRegistDate(String registDate) {
                this.registDate = registDate;
            }
        }
    }
}
