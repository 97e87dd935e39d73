/*
 * Holds the code and msg status strings of a response as plain get/set properties that response
 * subclasses inherit and add their own data field to.
 */
package com.valvatro.minisocodelibrary.bean;

/**
 * 网络请求返回数据的基类
 * code 为 "200" 时请求成功，其它值时 msg 为服务器给出的提示；
 * data 由各子类按接口返回的结构自行声明。
 */
public class BaseBean {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
