/*
 * Carries the quality-standard categories as a three-level tree. The DataBean list holds one
 * ListBean per category, each ListBean holds QualityCategoryListBeanX groups, and each group holds
 * QualityCategoryListBean entries with an id and a name. The same field name, qualityCategoryList,
 * appears at two levels with different element types, so the class name shows which level a list
 * belongs to. Besides the data, each ListBean carries a select flag for the tab strip. Accessors
 * store and return values as given.
 */
package com.valvatro.qualityassurancesystem.bean;

import com.valvatro.minisocodelibrary.bean.BaseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 质检标准分类 (app/quality/category/list): categories, each with its groups (order 1 domestic, 2 abroad) of standard types.
 */
public class CategoryListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Null until set, and returned without copying, so edits through getList() change this
         * bean.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One category tab. select is local state of the tab strip, not sent by the server.
         */
        public static class ListBean implements Serializable {

            private String categoryName;
            /**
             * Defaults to false. Nothing here keeps at most one tab selected, so code that selects
             * one must clear the others.
             */
            private boolean select;
            /**
             * Groups of this category. A reader finds the domestic group by order 1, not by
             * position, since nothing here sorts the groups.
             */
            private List<QualityCategoryListBeanX> qualityCategoryList;

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public List<QualityCategoryListBeanX> getQualityCategoryList() {
                return qualityCategoryList;
            }

            public void setQualityCategoryList(List<QualityCategoryListBeanX> qualityCategoryList) {
                this.qualityCategoryList = qualityCategoryList;
            }

            public static class QualityCategoryListBeanX implements Serializable {

                /**
                 * An int, so a missing order reads 0 and matches neither 1 nor 2.
                 */
                private int order;
                private List<QualityCategoryListBean> qualityCategoryList;

                public int getOrder() {
                    return order;
                }

                public void setOrder(int order) {
                    this.order = order;
                }

                public List<QualityCategoryListBean> getQualityCategoryList() {
                    return qualityCategoryList;
                }

                public void setQualityCategoryList(List<QualityCategoryListBean> qualityCategoryList) {
                    this.qualityCategoryList = qualityCategoryList;
                }

                public static class QualityCategoryListBean implements Serializable {

                    /**
                     * Id of one standard type, kept as text. categoryName here names the type,
                     * while the field of the same name in ListBean names the tab.
                     */
                    private String qualityCategoryId;
                    private String categoryName;

                    public String getQualityCategoryId() {
                        return qualityCategoryId;
                    }

                    public void setQualityCategoryId(String qualityCategoryId) {
                        this.qualityCategoryId = qualityCategoryId;
                    }

                    public String getCategoryName() {
                        return categoryName;
                    }

                    public void setCategoryName(String categoryName) {
                        this.categoryName = categoryName;
                    }
                }
            }
        }
    }
}
