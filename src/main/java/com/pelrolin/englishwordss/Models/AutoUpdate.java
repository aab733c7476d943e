/*
 * Holds an update-prompt record as plain fields, with two getters per field: a short-named getter
 * paired with a setter, and a longer-named read-only getter that returns the same value. The
 * no-arg constructor leaves every String null and auf false, so code that reads an instance before
 * it is filled gets those defaults.
 */
package com.pelrolin.englishwordss.Models;

public class AutoUpdate {
    private String tp;
    private String lv;
    private String dt;
    private String dd;
    private String bo;
    private String bc;
    private boolean auf;

    public AutoUpdate() {
    }

    /**
     * Stores each argument as given; no value is checked, so null strings are kept.
     */
    public AutoUpdate(String tp, String lv, String dt, String dd, String bo, String bc, boolean auf) {
        this.tp = tp;
        this.lv = lv;
        this.dt = dt;
        this.dd = dd;
        this.bo = bo;
        this.bc = bc;
        this.auf = auf;
    }

    public String getTp() {
        return tp;
    }

    public void setTp(String tp) {
        this.tp = tp;
    }

    public String getLv() {
        return lv;
    }

    public void setLv(String lv) {
        this.lv = lv;
    }

    public String getDt() {
        return dt;
    }

    public void setDt(String dt) {
        this.dt = dt;
    }

    public String getDd() {
        return dd;
    }

    public void setDd(String dd) {
        this.dd = dd;
    }

    public String getBo() {
        return bo;
    }

    public void setBo(String bo) {
        this.bo = bo;
    }

    public String getBc() {
        return bc;
    }

    public void setBc(String bc) {
        this.bc = bc;
    }

    public boolean isAuf() {
        return auf;
    }

    public void setAuf(boolean auf) {
        this.auf = auf;
    }

    // Names the app's screens call; each reads one of the JSON fields above.
    public String getType() { return tp; }

    public String getLast_playstore_version() { return lv; }

    public String getDialog_title() { return dt; }

    public String getDialog_description() { return dd; }

    public String getButton_ok_text() { return bo; }

    public String getButton_cancel_text() { return bc; }

    /**
     * isForce and isAuf read the same flag, so a call to setAuf changes what isForce returns.
     */
    public boolean isForce() { return auf; }
}
