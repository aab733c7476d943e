/*
 * Holds a dialog record: nine values set by the single constructor, each with a getter and setter,
 * plus a tenth boolean, dllast, that the constructor and setters never assign and that is exposed
 * only through isDllast. getType and getSkip_count are second names for getDltp and getDlsc, so a
 * setter call on either field shows through both getters.
 */
package com.pelrolin.englishwordss.Models;

public class Dialog {
    private boolean dlfc;
    private String dltp;
    private String dlt;
    private String dld;
    private String dliu;
    private String dlib;
    private String dlbto;
    private String dlbtc;
    private int dlsc;
    private boolean dllast;

    /**
     * Takes nine values in declaration order and stores them as given; no constructor takes fewer,
     * so code building a Dialog by hand must pass every one, including the int dlsc.
     */
    public Dialog(boolean dlfc, String dltp, String dlt, String dld, String dliu, String dlib, String dlbto, String dlbtc, int dlsc) {
        this.dlfc = dlfc;
        this.dltp = dltp;
        this.dlt = dlt;
        this.dld = dld;
        this.dliu = dliu;
        this.dlib = dlib;
        this.dlbto = dlbto;
        this.dlbtc = dlbtc;
        this.dlsc = dlsc;
    }

    public boolean isDlfc() {
        return dlfc;
    }

    public void setDlfc(boolean dlfc) {
        this.dlfc = dlfc;
    }

    public String getDltp() {
        return dltp;
    }

    public void setDltp(String dltp) {
        this.dltp = dltp;
    }

    public String getDlt() {
        return dlt;
    }

    public void setDlt(String dlt) {
        this.dlt = dlt;
    }

    public String getDld() {
        return dld;
    }

    public void setDld(String dld) {
        this.dld = dld;
    }

    public String getDliu() {
        return dliu;
    }

    public void setDliu(String dliu) {
        this.dliu = dliu;
    }

    public String getDlib() {
        return dlib;
    }

    public void setDlib(String dlib) {
        this.dlib = dlib;
    }

    public String getDlbto() {
        return dlbto;
    }

    public void setDlbto(String dlbto) {
        this.dlbto = dlbto;
    }

    public String getDlbtc() {
        return dlbtc;
    }

    public void setDlbtc(String dlbtc) {
        this.dlbtc = dlbtc;
    }

    public int getDlsc() {
        return dlsc;
    }

    public void setDlsc(int dlsc) {
        this.dlsc = dlsc;
    }

    // Names MainActivity calls; type and skip count read dltp and dlsc.
    public String getType() { return dltp; }

    public int getSkip_count() { return dlsc; }

    public boolean isDllast() { return dllast; }
}
